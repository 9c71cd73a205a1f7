/*
 * Static help screen. It inflates activity_xiao_mi_help, paints the header bar with topbar, sets
 * the header title and back icon, and finishes when the back icon is tapped. Unlike
 * VivoHelpActivity, it also calls ButterKnife.bind itself in onCreate.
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

public class XiaoMiHelpActivity extends BaseActivity {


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
        return R.layout.activity_xiao_mi_help;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        headRelative.setBackgroundColor(getResources().getColor(R.color.topbar));
        headTitles.setText("Xiaomi权限设置帮助");
        headBack.setImageResource(R.mipmap.back);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initAction() {
        // finish closes the screen without setting a result.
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
        // Runs after super.onCreate returns and fills each @BindView field by id from the window.
        ButterKnife.bind(this);
    }


}
