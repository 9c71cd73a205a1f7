/*
 * Static help screen. It inflates activity_vivo_help, colors the header with topbar, sets the
 * header title text and back icon, and closes when the back icon is tapped. initDatas has no work,
 * because the screen loads no data.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;

public class VivoHelpActivity extends BaseActivity {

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
        return R.layout.activity_vivo_help;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Colors the header bar itself, unlike screens that color the system status bar.
        headRelative.setBackgroundColor(getResources().getColor(R.color.topbar));
        headTitles.setText("vivo权限设置帮助");
        headBack.setImageResource(R.mipmap.back);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initAction() {
        // finish returns to the screen that started this one. No result is set.
        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
