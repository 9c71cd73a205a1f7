/*
 * Shows a static help screen whose header gets the top-bar colour, a fixed title and a back icon
 * that closes the screen. Butter Knife binds the header views in onCreate, after the base class's
 * creation, and the base-class hooks fill them in.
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

public class HuaWeiHelpActivity extends BaseActivity {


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
        return R.layout.activity_hua_wei_help;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The header background colour comes from the topbar colour resource rather than from the
        // layout.
        headRelative.setBackgroundColor(getResources().getColor(R.color.topbar));
        headTitles.setText("HUAWEI权限设置帮助");
        headBack.setImageResource(R.mipmap.back);

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initAction() {
        // The back icon only finishes this screen; no result is passed back to whatever started
        // it.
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
