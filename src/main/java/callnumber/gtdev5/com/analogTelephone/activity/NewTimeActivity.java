/*
 * Lets the user pick one of ten fixed delays and returns it to the calling activity as an int
 * "time" extra in seconds, then closes. Every option row shares one click handler. The handler
 * maps the row's id to a number of seconds, writes it into the shared result Intent and finishes.
 * The dismiss icon finishes without setting a result. Two private static helpers can turn a
 * seconds offset into a formatted clock time.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NewTimeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_dis)
    ImageView ivDis;
    @BindView(R.id.time_3)
    LinearLayout time_3;
    @BindView(R.id.time_10)
    LinearLayout time_10;
    @BindView(R.id.time_30)
    LinearLayout time_30;
    @BindView(R.id.time_60)
    LinearLayout time_60;
    @BindView(R.id.time_2m)
    LinearLayout time_2m;
    @BindView(R.id.time_5m)
    LinearLayout time_5m;
    @BindView(R.id.time_10m)
    LinearLayout time_10m;
    @BindView(R.id.time_20m)
    LinearLayout time_20m;
    @BindView(R.id.time_30m)
    LinearLayout time_30m;
    @BindView(R.id.time_1h)
    LinearLayout time_1h;
    /**
     * One result Intent is reused by every option, and only one value is ever applied, because
     * each branch finishes the activity right after setting it.
     */
    Intent intent = new Intent();

    @Override
    protected int getLayouId() {
        return R.layout.activity_new_time;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Finishing without setResult gives the caller result code 0 and no data. The options use
        // the same code, so only the missing "time" extra marks a dismissal.
        ivDis.setOnClickListener(view -> finish());
        time_3.setOnClickListener(this);
        time_10.setOnClickListener(this);
        time_30.setOnClickListener(this);
        time_60.setOnClickListener(this);
        time_2m.setOnClickListener(this);
        time_5m.setOnClickListener(this);
        time_10m.setOnClickListener(this);
        time_20m.setOnClickListener(this);
        time_30m.setOnClickListener(this);
        time_1h.setOnClickListener(this);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch stores the delay in seconds under "time" with result code 0 and then
        // finishes. For example, time_2m gives 120 and time_1h gives 3600.
        switch (v.getId()) {
            case R.id.time_3:
                intent.putExtra("time", 3);
                setResult(0, intent);
                finish();
                break;

            case R.id.time_10:
                intent.putExtra("time", 10);
                setResult(0, intent);
                finish();
                break;
            case R.id.time_30:
                intent.putExtra("time", 30);
                setResult(0, intent);
                finish();
                break;

            case R.id.time_60:
                intent.putExtra("time", 60);
                setResult(0, intent);
                finish();
                break;
            case R.id.time_2m:
                intent.putExtra("time", 120);
                setResult(0, intent);
                finish();
                break;

            case R.id.time_5m:
                intent.putExtra("time", 300);
                setResult(0, intent);
                finish();
                break;
            case R.id.time_10m:
                intent.putExtra("time", 600);
                setResult(0, intent);
                finish();
                break;

            case R.id.time_20m:
                intent.putExtra("time", 1200);
                setResult(0, intent);
                finish();
                break;

            case R.id.time_30m:
                intent.putExtra("time", 1800);
                setResult(0, intent);
                finish();
                break;
            case R.id.time_1h:
                intent.putExtra("time", 3600);
                setResult(0, intent);
                finish();
                break;
        }
    }
    /**
     * Formats in the device's default time zone and locale as year-month-day and 24-hour time,
     * with a new formatter built on every call.
     */
    private  static String formatDate(Date date){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }
    /**
     * Adds time seconds to now by setting the seconds field past its range and letting Calendar's
     * lenient normalization carry it over. At 10:00:50 with time 30, the field becomes 80 and
     * reads back as 10:01:20.
     */
    private  static String show(int time){
        Calendar ca = Calendar.getInstance();
        // current time moved forward by the given number of seconds
        ca.set(Calendar.SECOND,ca.get(Calendar.SECOND)+time);
        return formatDate(ca.getTime());
    }
}
