/*
 * Lets the user set a vibration type and pick a ringtone, then returns them to the caller with
 * result code 4. The ringtone comes from RingAndShockActivity, started with request code 3.
 * onActivityResult stores its URL and name and turns swicth_ls on. The done image and the back key
 * both finish with shockType, call_RingUrl and call_RingName as extras. The done path sends empty
 * strings when swicth_ls is off.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;

/**
 * 震动界面
 */
public class ShockActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.swicth_ring)
    SwitchCompat swicthRing;
    @BindView(R.id.rv_lingsheng)
    RelativeLayout rv_lingsheng;
    @BindView(R.id.swicth_ls)
    SwitchCompat swicth_ls;

    /**
     * 0 while swicthRing is checked and 1 once it is unchecked; it stays at its default 0 until
     * the switch changes.
     */
    private int shockType;
    int open = 0;
    /**
     * A single intent is kept for the activity, and onClick puts its extras into it before
     * finishing.
     */
    Intent intent = new Intent();
    String call_RingUrl;
    String call_RingName;

    @Override
    protected int getLayouId() {
        return R.layout.activity_shock;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        ivDis.setOnClickListener(this);

    }

    @Override
    protected void initDatas() {


    }

    @Override
    protected void initAction() {

        swicthRing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    shockType = 0;
                } else {
                    shockType = 1;
                }

            }
        });

        //选择来电铃声
        rv_lingsheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ShockActivity.this, RingAndShockActivity.class), 3);
            }
        });
        //铃声开关：未选铃声时不可点击
        if (swicth_ls.isChecked()) {
            swicth_ls.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    swicth_ls.setChecked(false);

                }
            });
        } else {
            swicth_ls.setClickable(false);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dis://完成
                // Both paths send the int shockType; only the checked one sends the picked ringtone.
                if (swicth_ls.isChecked()) {
                    intent.putExtra("shockType", shockType);
                    intent.putExtra("call_RingUrl", call_RingUrl);
                    intent.putExtra("call_RingName", call_RingName);
                    setResult(4, intent);
                    finish();
                    break;
                } else {
                    intent.putExtra("shockType", shockType);
                }
                // Reached only when swicth_ls is off, so the caller gets empty strings instead of
                // a ringtone.
                intent.putExtra("call_RingUrl", "");
                intent.putExtra("call_RingName", "");

                setResult(4, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:

                // data is null when the ringtone list closes through its back image without
                // setting a result, so the switch is turned off and the stored URL and name are
                // kept.
                if (data == null) {
                    swicth_ls.setChecked(false);
                } else if (data != null) {
                    call_RingUrl = data.getStringExtra("call_RingUrl");
                    call_RingName = data.getStringExtra("call_RingName");
                    // A checked switch makes the done image send the URL and name just stored.
                    swicth_ls.setChecked(true);
                    swicth_ls.setClickable(true);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike onClick, this ignores swicth_ls and sends whatever URL and name are stored. Both
        // are null if no ringtone was ever picked.
        Intent intent = new Intent();
        intent.putExtra("shockType", shockType);
        intent.putExtra("call_RingUrl", call_RingUrl);
        intent.putExtra("call_RingName", call_RingName);
        setResult(4, intent);
        finish();
        super.onBackPressed();
    }
}
