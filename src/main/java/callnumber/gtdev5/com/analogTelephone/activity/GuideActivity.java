package callnumber.gtdev5.com.analogTelephone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;

/**
 * Static guide telling how to allow auto-start, display over the lock screen and notifications.
 * Only the header is set in code; the body comes from the layout.
 */
public class GuideActivity extends BaseActivity {

    private ImageView headBack;
    private TextView headTitles;
    private RelativeLayout headRelative;

    @Override
    protected int getLayouId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        headBack = (ImageView) findViewById(R.id.head_back);
        headTitles = (TextView) findViewById(R.id.head_titles);
        headRelative = (RelativeLayout) findViewById(R.id.head_relative);
        headRelative.setBackgroundColor(getResources().getColor(R.color.topbar));
        headTitles.setText("权限设置引导");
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
}
