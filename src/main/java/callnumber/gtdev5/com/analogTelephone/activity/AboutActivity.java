/*
 * Shows the app's about screen: the installed version name, a contact line read from the local
 * database, and rows that open feedback, a permission guide and per-manufacturer help screens.
 * When the screen starts, and again when the update row is tapped, it asks the server for a newer
 * release through the shared HttpUtils client. A positive answer opens a download dialog, and a
 * negative one marks the version label as current. The layout id and the initViews, initDatas and
 * initAction hooks are supplied to BaseActivity, while onCreate binds the annotated view fields.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.Contract;
import callnumber.gtdev5.com.analogTelephone.bean.GetNewBean;
import callnumber.gtdev5.com.analogTelephone.bean.UpdateBean;
import callnumber.gtdev5.com.analogTelephone.utils.MobileInfoUtils;
import callnumber.gtdev5.com.analogTelephone.widget.DialogDownLoadAPK;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import okhttp3.Request;
import okhttp3.Response;

import org.litepal.crud.DataSupport;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.app_name)
    TextView appName;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.version_code)
    TextView versionCode;
    @BindView(R.id.edition)
    TextView edition;
    @BindView(R.id.lv_feedback)
    RelativeLayout lvFeedback;
    @BindView(R.id.lv_checkUpdate)
    RelativeLayout lvCheckUpdate;
    @BindView(R.id.lv_zhidao)
    RelativeLayout lv_zhidao;
    @BindView(R.id.lv_quanxian)
    RelativeLayout lv_quanxian;
    Unbinder unbinder;
    @BindView(R.id.rv_icon)
    RelativeLayout rvIcon;
    @BindView(R.id.txt_conract)
    TextView txtConract;
    private UpdateBean bean;

    /**
     * Contact record read from the first Contract row. It stays null when that table is empty, and
     * then the contact label keeps its layout text.
     */
    Contract contractBean;

    @Override
    protected int getLayouId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ivDis.setOnClickListener(view -> finish());
    }


    @Override
    protected void initDatas() {
        // Runs an update check every time the screen opens, so the network toast or the download
        // dialog can appear without a tap.
        update();
        // Prefixes the version name with v, so versionName 1.2.0 shows as v1.2.0. If
        // getVersionCode returns null, string concatenation prints null after the v.
        versionCode.setText("v" + getVersionCode());

        bean = DataSupport.findFirst(UpdateBean.class);
        contractBean = DataSupport.findFirst(Contract.class);
        if (contractBean != null) {
            // Joins text and number with a dash; for example, txt Office and num 123 give
            // 联系方式:Office-123.
            txtConract.setText("联系方式:" + contractBean.getTxt() + "-" + contractBean.getNum());
        }

    }

    @Override
    protected void initAction() {

        lvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getApplication(), SuggestListActivity.class));
            }
        });
        lvCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update();
            }
        });
        lv_zhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Chooses a help screen by an exact, case-sensitive match of the manufacturer
                // string from MobileInfoUtils against four known values. Any other device only
                // gets a short toast.
                if (MobileInfoUtils.getMobileType().equals("Xiaomi")) {
                    openActivity(XiaoMiHelpActivity.class);
                } else if (MobileInfoUtils.getMobileType().equals("OPPO")) {
                    openActivity(OppoHelpActivity.class);
                } else if (MobileInfoUtils.getMobileType().equals("vivo")) {
                    openActivity(VivoHelpActivity.class);
                } else if (MobileInfoUtils.getMobileType().equals("HUAWEI")) {
                    openActivity(HuaWeiHelpActivity.class);
                } else {
                    ToastUtils.showShortToast("暂无引导,请点击设置自行开启");
                }
            }
        });
        lv_quanxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(GuideActivity.class);
            }
        });

    }


    /**
     * Returns the package's versionName string from PackageManager, not a numeric code. On
     * NameNotFoundException it prints the stack trace and returns null.
     */
    private String getVersionCode() {

        String localVersion = null;
        try {
            PackageInfo packageInfo = getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }


    /**
     * Checks connectivity first and shows a long toast instead of calling out when offline. The
     * callback ignores failures and errors, so a failed check is silent, and only a response whose
     * isSuccessful is true gets inspected.
     */
    private void update() {
        //检查更新
        if (Utils.isNetworkAvailable(getApplicationContext())) {
            HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

                @Override
                public void onSuccess(Response response, GetNewBean gets) {
                    if (response.isSuccessful()) {

                        if (gets.isHasnew()) {

                            // The dialog title is the server's version name plus a suffix. Only a
                            // confirming tap passes the download URL to openActionView.
                            DialogDownLoadAPK loadAPK = new DialogDownLoadAPK(AboutActivity.this,
                                    gets.getVername() + "来啦");
                            loadAPK.show();
                            loadAPK.setOnClickListener(isClicked -> {
                                if (isClicked) {
                                    openActionView(gets.getDownurl());
                                }
                            });
                        } else {

                            // Marks the version label as latest and confirms with a toast, which
                            // also appears after the automatic check when the screen opens.
                            edition.setText("已是最新版");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field to this activity's views.
        ButterKnife.bind(this);
    }

}
