/*
 * Edits one stored CallCustomBean row. It loads the row by the "longId" extra, shows its time in
 * hour, minute and second pickers, and shows its other settings in labelled rows. Picker screens
 * opened from those rows send back replacement values through onActivityResult. Saving joins
 * today's date to the picked time and refuses a time that has already passed. When vip.isIsout()
 * is true and the stored no-VIP use count is at least 1, it shows a membership dialog instead of
 * saving. Otherwise it writes the fields back to the same row, starts LockService if it is not
 * running, and sets an AlarmManager broadcast to AlarmReceiver for the chosen time, keyed by the
 * row id.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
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

public class UpdateCallActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.date_h)
    DatePickerView dateH;
    @BindView(R.id.date_m)
    DatePickerView dateM;
    @BindView(R.id.date_s)
    DatePickerView dateS;
    @BindView(R.id.txt_user)
    TextView txtUser;
    @BindView(R.id.txt_bizhi)
    TextView txtBizhi;
    @BindView(R.id.txt_yuyin)
    TextView txtYuyin;
    @BindView(R.id.txt_ring)
    TextView txtRing;
    @BindView(R.id.rv_user)
    RelativeLayout rvUser;
    @BindView(R.id.rv_bizhi)
    RelativeLayout rvBizhi;
    @BindView(R.id.rv_yuyin)
    RelativeLayout rvYuyin;
    @BindView(R.id.rv_ring)
    RelativeLayout rvRing;
    @BindView(R.id.rv_zhendong)
    RelativeLayout rvZhendong;
    @BindView(R.id.rv_moni)
    RelativeLayout rvMoni;

    /**
     * 最小值小时
     */
    private static final int MIN_HOUR = 0;
    /**
     * 最大值小时
     */
    private static final int MAX_HOUR = 23;
    /**
     * 最小值分钟
     */
    private static final int MIN_MINUTE = 0;
    /**
     * 最大值分钟
     */
    private static final int MAX_MINUTE = 59;
    /**
     * 最小值秒
     */
    private static final int MIN_S = 0;
    /**
     * 最大值秒
     */
    private static final int MAX_S = 59;

    /**
     * Zero-padded labels for the three pickers, built in initDatas.
     */
    private List<String> hour;
    private List<String> minute;
    private List<String> secend;


    /**
     * Parts of the date and time as two-digit strings, filled by formatTimeshap; the year, month
     * and day parts are reused when saving.
     */
    private String yearFormat;
    private String monthFormat;
    private String dayFormat;
    private String hourFormat;
    private String minuteFormat;
    private String secondFormat;


    /**
     * Primary key of the row being edited; it is 0 when the "longId" extra is missing.
     */
    private long longId;

    /**
     * These fields start from the stored row and are replaced by the results of the picker
     * screens, so what is not picked again keeps its stored value.
     */
    private String call_headUrl;
    private String call_user;
    private String call_number;
    private String call_area;
    private int wallpaperType;
    private String voiceFilePath;
    private String voiceName;
    private String call_RingUrl;
    private String call_RingName;
    private int shockType;
    @BindView(R.id.swicth_ring)
    SwitchCompat swicthRing;
    @BindView(R.id.lv_wheelView)
    LinearLayout lvWheelView;

    /**
     * The loaded row; it is changed in place and written back with update(longId).
     */
    CallCustomBean bean;
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.head_right_title)
    TextView headRightTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.head_titles)
    TextView headTitles;

    @Override
    protected int getLayouId() {
        return R.layout.activity_add_call;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        headBack.setImageResource(R.mipmap.cha);
        headRightImg.setImageResource(R.mipmap.gou);
        headCenterTitle.setText("修改来电");

        rvMoni.setOnClickListener(this);
        rvUser.setOnClickListener(this);
        rvBizhi.setOnClickListener(this);
        rvYuyin.setOnClickListener(this);
        rvRing.setOnClickListener(this);
        rvZhendong.setOnClickListener(this);

        // The row is read here in initViews, so initDatas can rely on bean being set.
        longId = getIntent().getLongExtra("longId", 0);
        Log.e("TAG", longId + "longId+UpdateCallActivity");
        bean = DataSupport.find(CallCustomBean.class, longId);
        call_headUrl = bean.getCall_headUrl();
        call_user = bean.getCall_user();
        call_number = bean.getCall_number();
        call_area = bean.getCall_area();
        wallpaperType = bean.getWallpaperType();
        voiceFilePath = bean.getVoiceFilePath();
        voiceName = bean.getVoiceName();
        call_RingUrl = bean.getCall_RingUrl();
        call_RingName = bean.getRingName();
        shockType = bean.getShockType();
    }

    @Override
    protected void initDatas() {
        hour = new ArrayList<>();
        minute = new ArrayList<>();
        secend = new ArrayList<>();

        // Example: the hour list runs "00", "01" … "23", and minutes and seconds run "00" … "59".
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


        // formatTimeshap must run before the setSelected calls, and the lists must already be in
        // the pickers so the selected strings match an entry.
        formatTimeshap(bean.getCall_Timeshap());
        dateH.setSelected(hourFormat);
        dateM.setSelected(minuteFormat);
        dateS.setSelected(secondFormat);

        txtUser.setText(bean.getCall_user());
        // Codes 0 to 4 map to fixed labels; any other code leaves the label as it is.
        // onActivityResult uses the same mapping.
        switch (bean.getWallpaperType()) {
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
            default:
                break;
        }
        txtYuyin.setText(bean.getVoiceName());
        txtRing.setText(bean.getRingName());
        // A shockType of 0 shows as checked; the listener in initAction keeps this mapping when
        // saving.
        if (bean.getShockType() == 0) {
            swicthRing.setChecked(true);
        } else {
            swicthRing.setChecked(false);
        }
    }

    @Override
    protected void initAction() {
        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateCallActivity.this.finish();
                // Passing 0 as the enter animation means only the closing animation plays;
                // onBackPressed does the same.
                overridePendingTransition(0, R.anim.activity_close);
            }
        });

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

        headRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: pickers at 08, 05 and 30 give today's date followed by " 08:05:30", so
                // the call is always on the current day. A time earlier today than now is refused
                // with a toast.
                String dateString = yearFormat + "-" + monthFormat + "-"
                        + dayFormat + " " + dateH.getCurentString() + ":" + dateM.getCurentString()
                        + ":" + dateS.getCurentString();
                long selectTime = getStringToDate(dateString, "yyyy-MM-dd HH:mm:ss");

                if (selectTime < System.currentTimeMillis()) {
                    ToastUtils.showShortToast("来电时间不能小于当前时间哦！");
                } else {
                    // Nothing in this class changes the use count; it is only read here.
                    int noVipCount = SpUtils.getInstance().getInt("no_vip_use_count", 0);
                    if (vip.isIsout() && noVipCount >= 1) {
                        showVipDialog();
                    } else {
                        bean.setCall_headUrl(call_headUrl);
                        // Empty caller, number and area get fixed default text, while empty voice
                        // and ring names are stored as "" so they are never null.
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
                        if (TextUtils.isEmpty(voiceName)) {
                            bean.setVoiceName("");
                        } else {
                            bean.setVoiceName(voiceName);
                        }
                        if (TextUtils.isEmpty(call_RingName)) {
                            bean.setRingName("");
                        } else {
                            bean.setRingName(call_RingName);
                        }
                        // The time is stored twice: as an "HH:mm:ss" string for display and as
                        // epoch milliseconds for scheduling.
                        bean.setCall_Time(dateH.getCurentString() + ":" + dateM.getCurentString() + ":" + dateS.getCurentString());
                        bean.setCall_Timeshap(selectTime);
                        bean.setWallpaperType(wallpaperType);
                        bean.setVoiceFilePath(voiceFilePath);
                        bean.setCall_RingUrl(call_RingUrl);
                        bean.setShockType(shockType);
                        // The call-done flag is reset to 0 so the edited entry counts as pending
                        // again.
                        bean.setIsCall(0);
                        bean.update(longId);
                        UpdateCallActivity.this.setResult(RESULT_CANCELED);
                        // finish only asks for the screen to close, so the service check and alarm
                        // setup below still run in this click.
                        finish();
                        // The service is found by its fully qualified class name, so renaming or
                        // moving LockService would make this check always start a new instance.
                        if (!ServiceCheckUtils.isServiceWorked(UpdateCallActivity.this, "callnumber.gtdev5.com.analogTelephone.service.LockService")) {
                            startService(new Intent(UpdateCallActivity.this, LockService.class));
                        }

                        startAlarmReceiver(selectTime, bean.getId());
                    }
                }
            }
        });
    }


    /**
     * Pads values below 10 with a leading zero, for example 7 becomes "07" and 12 stays "12", so
     * the strings match the picker entries.
     */
    private String formatTimeUnit(int unit) {
        return unit < 10 ? "0" + String.valueOf(unit) : String.valueOf(unit);
    }

    /**
     * Hour, minute and second come from the stored timestamp, but year, month and day come from a
     * fresh Calendar and so are today's date.
     */
    private void formatTimeshap(long times_remain) {

        Date date = new Date(times_remain);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = date.getHours();
        int minutes = date.getMinutes();
        int seconds = date.getSeconds();
        yearFormat = formatTimeUnit(year);
        monthFormat = formatTimeUnit(month);
        dayFormat = formatTimeUnit(day);
        hourFormat = formatTimeUnit(hours);
        minuteFormat = formatTimeUnit(minutes);
        secondFormat = formatTimeUnit(seconds);
    }

    /**
     * If parsing fails, the result falls back to the moment of the call, which the save check
     * treats as not in the future.
     */
    public long getStringToDate(String dateString, String pattern) {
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
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rv_bizhi:
                // Request codes 0 to 3 pair each picker screen with its case in onActivityResult.
                startActivityForResult(new Intent(UpdateCallActivity.this, CallBackgroundActivity.class), 1);
                break;

            case R.id.rv_ring:
                startActivityForResult(new Intent(UpdateCallActivity.this, RingAndShockActivity.class), 3);
                break;
            case R.id.rv_moni:
                // Opens the preview screen without waiting for a result, so nothing here changes.
                openActivity(HuaweiPhoneCallActivity.class);
                break;
            case R.id.rv_user:
                startActivityForResult(new Intent(UpdateCallActivity.this, CallerActivity.class), 0);
                break;
            case R.id.rv_yuyin:
                // Code 120 links this request to onRequestPermissionsResult. When both permissions
                // are already granted, the voice picker opens at once.
                PermissionUtils.checkAndRequestMorePermissions(this, permisions, 120, new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        startActivityForResult(new Intent(UpdateCallActivity.this, VoiceActivity.class), 2);
                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A null result intent, for example when the picker is closed with back, keeps the
                // current values.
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
                    // When the extra is missing, the type falls back to 0, the first label.
                    wallpaperType = data.getIntExtra("wallpaperType", 0);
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
                        default:
                            break;
                    }
                }
                break;
            case 2:
                if (data != null) {
                    voiceFilePath = data.getStringExtra("voiceFilePath");
                    voiceName = data.getStringExtra("voiceName");
                    txtYuyin.setText(voiceName);
                }
                break;

            case 3:
                if (data != null) {
                    call_RingUrl = data.getStringExtra("call_RingUrl");
                    call_RingName = data.getStringExtra("call_RingName");
                    txtRing.setText(call_RingName);
                }
                break;
        }
    }

    private String[] permisions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 120) {
            // When access is granted, the voice picker opens. When it is denied, the request is
            // made again. When it is denied with "don't ask again", the app settings page opens.
            PermissionUtils.onRequestMorePermissionsResult(this, permissions, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    startActivityForResult(new Intent(UpdateCallActivity.this, VoiceActivity.class), 2);
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    PermissionUtils.checkAndRequestMorePermissions(UpdateCallActivity.this, permissions, 120);
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    PermissionUtils.toAppSetting(UpdateCallActivity.this);
                }
            });
        }
    }

    private void showVipDialog() {
        DialogShowMember dialog = new DialogShowMember(UpdateCallActivity.this);
        dialog.show();
        // Payment starts only when the dialog reports a click, and uses the id it returns.
        dialog.setOnClickListener((isClicked, id) -> {
            if (isClicked) {
                pay(id);
            }
        });
    }

    private void startAlarmReceiver(long selecTime, long id) {
        Intent intent = new Intent(this, AlarmReceiver.class);
        // The row id is used as both the action and the request code, so each row gets its own
        // PendingIntent. Setting an alarm again for the same row replaces the earlier alarm rather
        // than adding one.
        intent.setAction(String.valueOf(id));
        intent.putExtra("longid", id);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                (int) id, intent, 0);
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP fires at the given wall-clock time in milliseconds and wakes the device if it
        // is asleep.
        manager.set(AlarmManager.RTC_WAKEUP, selecTime, pendingIntent);
    }
}
