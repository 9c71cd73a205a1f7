/*
 * VIP screen: shows the membership state and expiry time from the inherited vip object, and opens
 * VipPayActivity when the type row is tapped. When that activity returns with request code 101,
 * initDatas runs again to refresh the labels from vip. Views are bound with ButterKnife in
 * onCreateView and unbound in onDestroyView.
 */
package callnumber.gtdev5.com.analogTelephone.fragment;

import android.content.Intent;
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
import callnumber.gtdev5.com.analogTelephone.activity.VipPayActivity;
import callnumber.gtdev5.com.analogTelephone.base.BaseFragment;

public class VipFragment extends BaseFragment{

    @Override
    protected int getLayouId() {
        return R.layout.fragment_vip;
    }

    @BindView(R.id.img_vip)
    ImageView imgVip;

    @BindView(R.id.txt_vip_type)
    TextView txtVipType;
    @BindView(R.id.rv_vip_type)
    RelativeLayout rvVipType;

    @BindView(R.id.txt_vip_time)
    TextView txtVipTime;
    @BindView(R.id.rv_vip_time)
    RelativeLayout rvVipTime;

    @BindView(R.id.rv_vip_tequan)
    LinearLayout rvVipTequan;

    Unbinder unbinder;

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initDatas() {
        // If vip is null, both labels keep their layout defaults.
        if (vip!=null){
            // isIsout true shows the "go activate" prompt; otherwise the membership is shown as
            // active.
            if (vip.isIsout()){
                txtVipType.setText("去开通");
            }else{
                txtVipType.setText("已开通");
            }
            txtVipTime.setText(vip.getTime());
        }
    }

    @Override
    protected void initAction() {
        rvVipType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 must match the check in onActivityResult, or the labels will
                // not refresh afterwards.
                startActivityForResult(new Intent(getActivity(), VipPayActivity.class),101);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        unbinder.unbind();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh runs for any result code, including a cancelled payment.
        if (requestCode==101){
            initDatas();
        }
    }
}
