/*
 * Builds a scheduled fake incoming call. The user picks caller details, a background style, a
 * recorded voice and a ring tone in child screens, sets hour, minute and second on three wheel
 * pickers, and confirms with the check icon. Child screens report back through onActivityResult,
 * which copies their extras into the call_* and related fields. Confirming turns the date plus the
 * picked time into a timestamp and rejects past times, the membership case and more than five
 * stored calls. It then saves a CallCustomBean with LitePal, makes sure LockService runs, and sets
 * an RTC_WAKEUP alarm that sends the record id to AlarmReceiver.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.CallCustomBean;
import callnumber.gtdev5.com.analogTelephone.customview.DatePickerView;
import callnumber.gtdev5.com.analogTelephone.receiver.AlarmReceiver;
import callnumber.gtdev5.com.analogTelephone.service.LockService;
import callnumber.gtdev5.com.analogTelephone.utils.ServiceCheckUtils;
import callnumber.gtdev5.com.analogTelephone.widget.DialogShowMember;

import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AddCallActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.rv_moni)
    RelativeLayout rvMoni;
    @BindView(R.id.rv_user)
    RelativeLayout rvUser;
    @BindView(R.id.txt_user)
    TextView txtUser;
    @BindView(R.id.rv_bizhi)
    RelativeLayout rvBizhi;
    @BindView(R.id.rv_ring)
    RelativeLayout rvRing;
    @BindView(R.id.txt_ring)
    TextView txtRing;
    @BindView(R.id.rv_zhendong)
    RelativeLayout rvZhendong;
    @BindView(R.id.swicth_ring)
    SwitchCompat swicthRing;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.rv_yuyin)
    RelativeLayout rvYuyin;

    /**
     * Caller fields filled from the caller screen's result. When the call is saved, empty values
     * fall back to fixed placeholders.
     */
    private String call_user;
    private String call_headUrl;
    private String call_number;
    private String call_area;
    /**
     * Background style index from the background screen, expected to be 0 to 4. It stays 0 until a
     * result arrives.
     */
    private int wallpaperType;
    private String voiceFilePath;
    private String call_RingUrl;
    private String call_Time;
    private long call_Timeshap;
    /**
     * Zero-padded date and time parts set by formatTimeshap. Only the date parts feed the saved
     * timestamp; the time parts only preselect the pickers.
     */
    private String yearFormat;
    private String monthFormat;
    private String dayFormat;
    private String hourFormat;
    private String minuteFormat;
    private String secondFormat;
    /**
     * Set by the switch: 0 when checked and 1 when unchecked. It starts at 0 before the switch is
     * touched.
     */
    private int shockType;
    private String currentStringForHour;
    private String currentStringForMinute;
    private String currentStringForSenconds;

    @BindView(R.id.date_h)
    DatePickerView dateH;
    @BindView(R.id.date_m)
    DatePickerView dateM;
    @BindView(R.id.date_s)
    DatePickerView dateS;
    @BindView(R.id.lv_wheelView)
    LinearLayout lvWheelView;

    /**
     * Zero-padded labels for the three pickers, built once in initDatas: 24 hours, and 60 entries
     * each for minutes and seconds.
     */
    private List<String> hour;
    private List<String> minute;
    private List<String> secend;

    private static final int MAX_HOUR = 23;
    private static final int MIN_HOUR = 0;
    private static final int MAX_MINUTE = 59;
    private static final int MIN_MINUTE = 0;
    private static final int MAX_S = 59;
    private static final int MIN_S = 0;

    CallCustomBean bean;
    /**
     * Both storage write and audio recording must be granted before the voice screen opens.
     * Request code 120 links this request to onRequestPermissionsResult.
     */
    private String[] permisions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    @BindView(R.id.txt_bizhi)
    TextView txtBizhi;
    @BindView(R.id.txt_yuyin)
    TextView txtYuyin;
    @BindView(R.id.head_titles)
    TextView headTitles;
    @BindView(R.id.head_right_title)
    TextView headRightTitle;

    @Override
    protected int getLayouId() {
        return R.layout.activity_add_call;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        headBack.setImageResource(R.mipmap.cha);
        headRightImg.setImageResource(R.mipmap.gou);
        headCenterTitle.setText("添加来电");
        rvMoni.setOnClickListener(this);
        rvUser.setOnClickListener(this);
        rvBizhi.setOnClickListener(this);
        rvYuyin.setOnClickListener(this);
        rvRing.setOnClickListener(this);
        rvZhendong.setOnClickListener(this);

    }

    @Override
    protected void initDatas() {

        // Fills the lists from the MIN and MAX bounds, so i = 7 becomes 07. Every picker string
        // has two digits and can be joined straight into a time string.
        hour = new ArrayList<>();
        minute = new ArrayList<>();
        secend = new ArrayList<>();
        //时间循环
        for (int i = MIN_HOUR; i <= MAX_HOUR; i++) {
            hour.add(formatTimeUnit(i));
        }
        for (int i = MIN_MINUTE; i <= MAX_MINUTE; i++) {
            minute.add(formatTimeUnit(i));
        }
        for (int i = MIN_S; i <= MAX_S; i++) {
            secend.add(formatTimeUnit(i));
        }
        dateH.setData(hour);
        dateM.setData(minute);
        dateS.setData(secend);
        // Captures the present moment so each picker opens on it; for example, 14:05:09 preselects
        // 14, 05 and 09.
        formatTimeshap(System.currentTimeMillis());
        Log.e("TAG", System.currentTimeMillis() + "系统当前时间");

        dateH.setSelected(hourFormat);
        dateM.setSelected(minuteFormat);
        dateS.setSelected(secondFormat);
    }

    @Override
    protected void initAction() {
        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(0, R.anim.activity_close);
            }
        });

        swicthRing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    shockType = 0;
                } else {
                    shockType = 1;
                }
            }
        });


        headRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds yyyy-MM-dd HH:mm:ss from the date captured when the screen opened plus
                // the picked time, so the call always falls on that day. A picked time earlier
                // than now is rejected rather than moved to the next day.
                String TIME = yearFormat + "-" + monthFormat + "-" + dayFormat + " " + dateH.getCurentString() + ":" + dateM.getCurentString()
                        + ":" + dateS.getCurentString();
                long result = getStringToDate(TIME, "yyyy-MM-dd HH:mm:ss");
                // A parse failure also ends here, because getStringToDate then returns a time
                // taken just before this comparison.
                if (result < System.currentTimeMillis()) {
                    ToastUtils.showShortToast("来电时间不能小于当前时间哦！");
                } else {

                    int noVipUseCount = SpUtils.getInstance().
                            getInt("no_vip_use_count", 0);
                    // Shows the membership dialog instead of saving when vip.isIsout() is true and
                    // the stored no_vip_use_count is at least 1. With a count of 0, the save goes
                    // ahead.
                    if ((vip.isIsout() && noVipUseCount >= 1)) {
                        showVipDialog();
                    } else {

                        List<CallCustomBean> mList = DataSupport.findAll(CallCustomBean.class);
                        // Caps stored calls at five, whatever their times. With five rows already
                        // saved, a sixth is refused with a toast.
                        if (mList != null && mList.size() >= 5) {
                            ToastUtils.showShortToast("您最多可设置5个时间点哦");
                        } else {
                            bean = new CallCustomBean();
                            bean.setCall_headUrl(call_headUrl);
                            // An empty caller name, number or area is replaced with a fixed
                            // placeholder, so the call record always has text in these fields.
                            if (TextUtils.isEmpty(call_user)) {
                                bean.setCall_user("未知来电");
                            } else {
                                bean.setCall_user(call_user);
                            }
                            if (TextUtils.isEmpty(call_number)) {
                                bean.setCall_number("10086");
                            } else {
                                bean.setCall_number(call_number);
                            }

                            if (TextUtils.isEmpty(call_area)) {
                                bean.setCall_area("北京移动");
                            } else {
                                bean.setCall_area(call_area);
                            }
                            // Keeps the displayed HH:mm:ss text separate from the timestamp; the
                            // alarm is scheduled from the timestamp.
                            bean.setCall_Time(dateH.getCurentString() + ":" + dateM.getCurentString() + ":" + dateS.getCurentString());
                            bean.setCall_Timeshap(result);
                            bean.setWallpaperType(wallpaperType);
                            bean.setVoiceFilePath(voiceFilePath);
                            bean.setCall_RingUrl(call_RingUrl);
                            bean.setShockType(shockType);
                            bean.setIsCall(0);
                            // Saving first gives the record its database id, which getId then
                            // passes to the alarm. finish only requests closing, so the code after
                            // it still runs.
                            bean.save();
                            setResult(RESULT_CANCELED);
                            finish();
                            // Starts LockService only when ServiceCheckUtils does not find it
                            // running under its full class name.
                            boolean isLockServiceStart = ServiceCheckUtils.isServiceWorked(AddCallActivity.this,
                                    "callnumber.gtdev5.com.analogTelephone.service.LockService");
                            if (!isLockServiceStart) {

                                startService(new Intent(AddCallActivity.this, LockService.class));
                            }

                            startAlarmReceiver(result, bean.getId());
                        }
                    }
                }
            }
        });

    }

    /**
     * 格式化单位时间
     */
    private String formatTimeUnit(int unit) {
        // Pads single digits with a leading zero: 5 gives 05, and 12 stays 12. A four-digit year
        // passes through unchanged.
        return unit < 10 ? "0" + String.valueOf(unit) : String.valueOf(unit);
    }


    /**
     * Takes year, month and day from a fresh Calendar, which holds the present moment, and hours,
     * minutes and seconds from the passed milliseconds. The only caller passes the current time,
     * so both halves agree. Calendar months count from 0, hence the +1.
     */
    private void formatTimeshap(long times_remain) {
        Date time = new Date(times_remain);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);
        int hours = time.getHours();
        int minutes = time.getMinutes();
        int seconds = time.getSeconds();
        yearFormat = formatTimeUnit(year);
        monthFormat = formatTimeUnit(month);
        dayFormat = formatTimeUnit(date);
        hourFormat = formatTimeUnit(hours);
        minuteFormat = formatTimeUnit(minutes);
        secondFormat = formatTimeUnit(seconds);
    }

    /**
     * 将字符串转为时间戳
     */
    public long getStringToDate(String dateString, String pattern) {
        // Parses with the default locale and time zone. If parsing fails, the Date created just
        // before is kept, so the result is the moment of the call.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same closing animation as the back arrow, so both ways out look alike.
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public void onClick(View view) {
        // Request codes 0 to 3 tie each child screen to its branch in onActivityResult. The
        // simulation row only opens a preview and expects no result.
        switch (view.getId()) {
            case R.id.rv_moni:
                openActivity(HuaweiPhoneCallActivity.class);
                break;
            case R.id.rv_user:
                startActivityForResult(new Intent(this, CallerActivity.class), 0);
                break;
            case R.id.rv_bizhi:
                startActivityForResult(new Intent(this, CallBackgroundActivity.class), 1);
                break;
            case R.id.rv_ring:
                startActivityForResult(new Intent(this, RingAndShockActivity.class), 3);
                break;
            case R.id.rv_yuyin:

                // Opens the voice screen at once when both permissions are already held. Otherwise
                // a system prompt is shown, and the answer arrives in onRequestPermissionsResult.
                PermissionUtils.checkAndRequestMorePermissions(this, permisions, 120, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        startActivityForResult(new Intent(AddCallActivity.this, VoiceActivity.class), 2);
                    }
                });

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the request code only and ignores resultCode, so any returned Intent is
        // applied. A null Intent leaves the earlier choice in place.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    call_headUrl = bundle.getString("call_headUrl");
                    call_user = bundle.getString("call_user");
                    call_number = bundle.getString("call_number");
                    call_area = bundle.getString("call_area");
                    txtUser.setText(call_user);
                }
                break;

            case 1:
                if (data != null) {
                    wallpaperType = data.getIntExtra("wallpaperType", 0);
                    // Maps style index 0 to 4 onto a label. Any other value still updates
                    // wallpaperType but leaves the label unchanged.
                    switch (wallpaperType) {
                        case 0:
                            txtBizhi.setText("华为");
                            break;
                        case 1:
                            txtBizhi.setText("小米");
                            break;
                        case 2:
                            txtBizhi.setText("魅族");
                            break;
                        case 3:
                            txtBizhi.setText("oppo");
                            break;
                        case 4:
                            txtBizhi.setText("vivo");
                            break;
                    }
                }
                break;
            case 2:
                if (data != null) {
                    voiceFilePath = data.getStringExtra("voiceFilePath");
                    String voiceName = data.getStringExtra("voiceName");
                    txtYuyin.setText(voiceName);
                }
                break;
            case 3:
                if (data != null) {
                    call_RingUrl = data.getStringExtra("call_RingUrl");
                    String call_RingName = data.getStringExtra("call_RingName");
                    txtRing.setText(call_RingName);
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 120) {
            // Passes the outcome to PermissionUtils. A plain refusal asks again with the same
            // code, and a refusal marked don't ask again opens the app's system settings page.
            PermissionUtils.onRequestMorePermissionsResult(this, permissions, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    startActivityForResult(new Intent(AddCallActivity.this, VoiceActivity.class), 2);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    PermissionUtils.checkAndRequestMorePermissions(AddCallActivity.this, permissions, 120);
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    PermissionUtils.toAppSetting(AddCallActivity.this);
                }
            });
        }
    }


    /**
     * The dialog returns a clicked flag and an id. Only a confirming click forwards that id to the
     * inherited pay method.
     */
    private void showVipDialog() {
        DialogShowMember dialog = new DialogShowMember(AddCallActivity.this);
        dialog.show();
        dialog.setOnClickListener((isClicked, id) -> {
            if (isClicked) {
                pay(id);
            }
        });
    }

    /**
     * Uses the record id both as the Intent action and as the PendingIntent request code, so each
     * saved call gets its own PendingIntent rather than replacing another's. The id also travels
     * as the longid extra. RTC_WAKEUP fires at the wall-clock time selecTime and wakes the device.
     */
    private void startAlarmReceiver(long selecTime, long id) {
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.setAction(String.valueOf(id));
        intent.putExtra("longid", id);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, (int) id, intent, 0);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, selecTime, pendingIntent);
    }

}
