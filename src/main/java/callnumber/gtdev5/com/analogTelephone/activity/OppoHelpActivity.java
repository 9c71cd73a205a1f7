/*
 * Shows a static permission-settings help page whose body comes entirely from its layout.
 * initViews fills the shared header with a fixed title, the top-bar colour and a back icon, and
 * initAction makes that icon close the screen.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;

public class OppoHelpActivity extends BaseActivity {


    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_titles)
    TextView headTitles;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_right_title)
    TextView headRightTitle;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @Override
    protected int getLayouId() {
        return R.layout.activity_oppo_help;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Only the title, background and back icon of the header are set. The centre title, right
        // image and right title are bound but keep whatever the layout gives them.
        headTitles.setText("oppo权限设置帮助");
        headRelative.setBackgroundColor(getResources().getColor(R.color.topbar));
        headBack.setImageResource(R.mipmap.back);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initAction() {
        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
