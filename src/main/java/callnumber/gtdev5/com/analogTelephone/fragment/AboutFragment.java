/*
 * About screen: shows the installed version name and a contact line from the first locally stored
 * Contract record, and offers feedback and update-check actions. The feedback row opens
 * SuggestListActivity. The update row posts a news request through HttpUtils, and when a newer
 * version is reported it shows a download dialog whose confirmation passes the download URL to
 * openActionView. onCreateView binds the views with ButterKnife once the root view exists, and
 * onDestroyView releases them.
 */
package callnumber.gtdev5.com.analogTelephone.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.activity.SuggestListActivity;
import callnumber.gtdev5.com.analogTelephone.base.BaseFragment;
import callnumber.gtdev5.com.analogTelephone.bean.Contract;
import callnumber.gtdev5.com.analogTelephone.bean.GetNewBean;
import callnumber.gtdev5.com.analogTelephone.bean.UpdateBean;
import callnumber.gtdev5.com.analogTelephone.widget.DialogDownLoadAPK;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import okhttp3.Request;
import okhttp3.Response;

import org.litepal.crud.DataSupport;

public class AboutFragment extends BaseFragment{
    /**
     * First UpdateBean row read from the LitePal store in initDatas.
     */
    private UpdateBean bean;
    Contract contractBean;

    @Override
    protected int getLayouId() {
        return R.layout.fragment_about;
    }

    @BindView(R.id.lv_feedback)
    LinearLayout lvFeedback;

    @BindView(R.id.lv_checkUpdate)
    LinearLayout lvCheckUpdate;

    @BindView(R.id.version_code)
    TextView versionCode;

    @BindView(R.id.app_name)
    TextView appName;

    @BindView(R.id.img_icon)
    ImageView imgIcon;

    @BindView(R.id.txt_conract)
    TextView txtConract;

    @BindView(R.id.rv_icon)
    RelativeLayout rvIcon;


    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;


    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initDatas() {
        String version = getVersionCode();
        // Shows the version name with a "v" prefix, for example "v1.2.0".
        versionCode.setText("v"+version);
        bean = DataSupport.findFirst(UpdateBean.class);
        contractBean = DataSupport.findFirst(Contract.class);
        // When the store has no Contract row, the contact text keeps its layout default.
        if (contractBean!=null) {
            txtConract.setText("联系方式:"+contractBean.getTxt() + "-" + contractBean.getNum());
        }
    }

    @Override
    protected void initAction() {
        lvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SuggestListActivity.class);
                startActivity(intent);
            }
        });
        lvCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
            }
        });

    }

    /**
     * Returns the versionName string despite the method's name, or null if the package lookup
     * throws NameNotFoundException.
     */
    private String getVersionCode() {
        String version = null;
        try {
            PackageInfo packageInfo = getActivity().getApplicationContext().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private void update() {
        //更新
        if (Utils.isNetworkAvailable(getActivity())) {
            HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {
                }

                @Override
                public void onSuccess(Response response, GetNewBean news) {
                    // Only successful HTTP responses are acted on; the failure and error callbacks
                    // are empty, so those outcomes show nothing to the user.
                    if (response.isSuccessful()) {
                        if (news.isHasnew()) {
                            // The dialog title is the new version name followed by "来啦".
                            DialogDownLoadAPK dialogDownLoadAPK = new DialogDownLoadAPK(getActivity(),news.getVername()+"来啦");dialogDownLoadAPK.show();
                            dialogDownLoadAPK.setOnClickListener(result -> {
                                // A true result means the user confirmed, so the download URL is
                                // opened; any other result leaves the dialog's outcome unused.
                                if (result) {
                                    openActionView(news.getDownurl());
                                }
                            });
                        } else {
                            ToastUtils.showShortToast("已经是最新版本");
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                }
            });
        } else {
            ToastUtils.showLongToast("请检查网络链接");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

            // Binding has to wait until the superclass returns the root view, because the
            // @BindView fields are looked up inside it.
            unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

            // Unbinding clears the bound view fields so the fragment does not keep references to
            // the destroyed view hierarchy.
            unbinder.unbind();

    }
}
