/*
 * Lets the user put together a scheduled fake incoming call and set it with AlarmManager, and also
 * hosts a three-page tab pager and the update and auto-start prompts shown at startup. Each option
 * row opens a picker activity under its own request code (0 time, 1 wallpaper, 2 caller, 3 voice,
 * 4 ringtone), and onActivityResult copies the returned extras into fields. Pressing start turns
 * those fields into a saved CallCustomBean, sets a wake-up alarm that fires AlarmReceiver, and
 * resets the fields. The num field tracks whether a time is chosen and whether a task is set; the
 * clear action and the "sample.broadcast.action" broadcast both reset it. At startup checkNews
 * runs a chain of dialogs driven by the update result.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.adapter.TabFragmentPagerAdapter;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.CallCustomBean;
import callnumber.gtdev5.com.analogTelephone.bean.EventBusBean;
import callnumber.gtdev5.com.analogTelephone.bean.GetNewBean;
import callnumber.gtdev5.com.analogTelephone.customview.LazyViewPager;
import callnumber.gtdev5.com.analogTelephone.fragment.AboutFragment;
import callnumber.gtdev5.com.analogTelephone.fragment.SettingFragment;
import callnumber.gtdev5.com.analogTelephone.fragment.VipFragment;
import callnumber.gtdev5.com.analogTelephone.receiver.AlarmReceiver;
import callnumber.gtdev5.com.analogTelephone.service.LockService;
import callnumber.gtdev5.com.analogTelephone.utils.MobileInfoUtils;
import callnumber.gtdev5.com.analogTelephone.utils.ServiceCheckUtils;
import callnumber.gtdev5.com.analogTelephone.widget.DialogDownLoadAPK;
import callnumber.gtdev5.com.analogTelephone.widget.DialogPermissionBoot;
import callnumber.gtdev5.com.analogTelephone.widget.DialogShowMember;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * Implements the click listener itself, so every clickable row goes through the single onClick
 * switch on view id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.re_time)
    RelativeLayout re_time;
    @BindView(R.id.re_yonghu)
    RelativeLayout re_yonghu;
    @BindView(R.id.ringtone)
    LinearLayout ringtone;
    @BindView(R.id.rv_setting)
    RelativeLayout rvSetting;
    @BindView(R.id.rv_vip)
    RelativeLayout rvVip;
    @BindView(R.id.rv_about)
    RelativeLayout rvAbout;
    @BindView(R.id.txt_setting)
    TextView txtSetting;
    @BindView(R.id.txt_vip)
    TextView txtVip;
    @BindView(R.id.txt_about)
    TextView txtAbout;
    @BindView(R.id.myViewpager)
    LazyViewPager myViewpager;
    @BindView(R.id.re_bizhi)
    RelativeLayout re_bizhi;
    @BindView(R.id.shezhi)
    ImageView shezhi;
    @BindView(R.id.main_fb)
    FloatingActionButton mainFb;
    @BindView(R.id.re_huiyuan)
    RelativeLayout re_huiyuan;                             //会员
    @BindView(R.id.re_zhendong)
    RelativeLayout re_zhendong;

    /**
     * Fragment pages in tab order: index 0 settings, 1 VIP, 2 about. These indexes match the ones
     * used by the rv_* clicks and by onPageSelected.
     */
    private List<Fragment> list;
    private SettingFragment settingFragment;
    private TabFragmentPagerAdapter adapter;
    /**
     * Time of the last back press that showed the exit toast. It stays 0 until then, so the first
     * press always falls outside the 2000 ms window.
     */
    private long exitTime = 0L;
    @BindView(R.id.text_start)
    TextView textstart;
    @BindView(R.id.text_clean)
    TextView text_clean;
    /**
     * Choices carried from picker results to the start action. All are set back to null after
     * scheduling, after clearing and on the reset broadcast. Start replaces a null or empty caller
     * name, number or area with fixed defaults.
     */
    String call_headUrl, call_user, call_number, call_area, time, voiceFilePath, call_RingUrl, call_RingName;
    /**
     * Last bean scheduled by start. The clear action uses its id to rebuild the matching alarm
     * PendingIntent and cancel it.
     */
    CallCustomBean bean;

    /**
     * Both default to 0. Unlike the string fields, start, clear and the broadcast never reset
     * them, so they carry over to the next task.
     */
    private int wallpaperType, shockType;//获取壁纸选择的的类型

    /**
     * 定义数组—包含需要申请的权限
     */
    private String[] permisions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Loaded once when the activity object is built. This class only ever calls clear on this
     * in-memory list, which does not delete any stored rows.
     */
    List<CallCustomBean> datas = DataSupport.findAll(CallCustomBean.class);

    @Override
    protected int getLayouId() {
        return R.layout.activity_main;
    }

    IntentFilter filter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rvSetting.setOnClickListener(this);
        re_yonghu.setOnClickListener(this);
        ringtone.setOnClickListener(this);
        re_time.setOnClickListener(this);
        rvVip.setOnClickListener(this);
        rvAbout.setOnClickListener(this);
        mainFb.setOnClickListener(this);
        re_bizhi.setOnClickListener(this);
        re_zhendong.setOnClickListener(this);
        shezhi.setOnClickListener(this);
        re_huiyuan.setOnClickListener(this);
        textstart.setOnClickListener(this);
        text_clean.setOnClickListener(this);
        // The receiver listens only for this action and stays registered until onDestroy.
        filter = new IntentFilter("sample.broadcast.action");
        filter = new IntentFilter("sample.broadcast.action");
        filter = new IntentFilter("sample.broadcast.action");
        filter = new IntentFilter("sample.broadcast.action");
        filter = new IntentFilter("sample.broadcast.action");
        filter = new IntentFilter("sample.broadcast.action");
        filter = new IntentFilter("sample.broadcast.action");
        filter = new IntentFilter("sample.broadcast.action");
        filter = new IntentFilter("sample.broadcast.action");
        filter = new IntentFilter("sample.broadcast.action");
        registerReceiver(broadcastReceiver, filter);

        // Colours the status bar on Lollipop and later. The draw-system-bar-backgrounds flag must
        // be set for setStatusBarColor to take effect, and any failure is only printed.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.topbar1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the tab label colours in step with swipes as well as taps.
        myViewpager.setOnPageChangeListener(new MyPagerChangeListener());
        // Registers for EventBusBean posts; onDestroy does the matching unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initDatas() {
        // Builds a fresh fragment list and adapter on every call. When the EventBus handler calls
        // this again, the pager also resets to page 0 with the first tab highlighted.
        settingFragment = new SettingFragment();
        list = new ArrayList<>();
        list.add(settingFragment);
        list.add(new VipFragment());
        list.add(new AboutFragment());

        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        myViewpager.setAdapter(adapter);
        myViewpager.setCurrentItem(0);
        txtSetting.setTextColor(getResources().getColor(R.color.index_color_select));
        txtVip.setTextColor(getResources().getColor(R.color.index_color_noSelect));
        txtAbout.setTextColor(getResources().getColor(R.color.index_color_noSelect));
    }

    @Override
    protected void initAction() {
        // Only starts the update check; every later startup dialog comes from its callback.
        checkNews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(MainActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_bizhi:
                // The request code passed here selects the onActivityResult branch that reads this
                // picker's extras.
                startActivityForResult(new Intent(MainActivity.this, CallBackgroundActivity.class), 1);
                break;
            case R.id.re_huiyuan:
                startActivity(new Intent(MainActivity.this, VipPayActivity.class));
                break;
            case R.id.re_time:      //定时
                // num equal to 1 means start has already set a task, so a new time can only be
                // picked after clearing.
                if (num == 1) {
                    ToastUtils.showShortToast("重新创建请先清除！");
                    return;
                }
                startActivityForResult(new Intent(MainActivity.this, NewTimeActivity.class), 0);
                break;
            case R.id.re_yonghu:    //选择用户
                startActivityForResult(new Intent(MainActivity.this, CallerActivity.class), 2);
                break;
            case R.id.re_zhendong:  //语音
                {
                    // Asks for storage write and audio record together under request code 120.
                    // VoiceActivity opens from the callback once the library reports that the
                    // permissions are held.
                    PermissionUtils.checkAndRequestMorePermissions(this, permisions, 120, new PermissionUtils.PermissionRequestSuccessCallBack() {
                        @Override
                        public void onHasPermission() {
                            startActivityForResult(new Intent(MainActivity.this, VoiceActivity.class), 3);
                        }
                    });
                }
                break;
            case R.id.ringtone:     //铃声
                startActivityForResult(new Intent(MainActivity.this, ShockActivity.class), 4);
                break;
            case R.id.rv_setting:
                myViewpager.setCurrentItem(0);
                break;
            case R.id.rv_vip:
                myViewpager.setCurrentItem(1);
                break;
            case R.id.rv_about:
                myViewpager.setCurrentItem(2);
                break;
            case R.id.shezhi:       //设置
                startActivity(new Intent(MainActivity.this, AboutActivity.class));
                break;
            case R.id.text_clean:
                // Acts only when a task is set (num is 1). It resets num to 0 and every string
                // choice to null, then cancels the alarm. The PendingIntent is rebuilt with the
                // same receiver class and the bean id as request code, so it matches the one
                // passed to set and cancel removes that alarm.
                if (num == 1) {
                    num = 0;
                    time = null;
                    call_RingUrl = null;
                    call_RingName = null;
                    call_headUrl = null;
                    call_user = null;
                    call_number = null;
                    call_area = null;
                    voiceFilePath = null;
                    datas.clear();
                    Intent intent_old = new Intent(this, AlarmReceiver.class);
                    PendingIntent pendingIntent_old = PendingIntent.getBroadcast(this, (int) bean.getId(), intent_old, 0);
                    AlarmManager manager_old = (AlarmManager) getSystemService(ALARM_SERVICE);
                    manager_old.cancel(pendingIntent_old);
                    ToastUtils.showShortToast("清除完成！");
                } else {
                    ToastUtils.showShortToast("没有任务！");
                }
                break;
            case R.id.text_start:
                {
                    // Empties the cached list before any check, so the list is cleared even when a
                    // check below returns early.
                    datas.clear();
                    // 0 means no time has been chosen yet.
                    if (num == 0) {
                        ToastUtils.showShortToast("请先选择时间哦！");
                        return;
                    }

                    if (num == 1) {
                        ToastUtils.showShortToast("重新创建请先清除！");
                        return;
                    }
                    // Here num is a seconds offset. show adds it to the current time and formats
                    // the result to whole seconds, and parsing that string back gives the trigger
                    // time in epoch millis. Example: at 10:00:50 with num 30, show returns a
                    // string ending in 10:01:20, and selectTime is that instant in millis.
                    time = MainActivity.show(num);
                    if (time == null || "".equals(time)) {
                        ToastUtils.showShortToast("请先选择时间哦！");
                        return;
                    }
                    long selectTime = getStringToDate(time, "yyyy-MM-dd HH:mm:ss");
                    // Rejects a trigger time that is earlier than the clock at this point.
                    if (selectTime < System.currentTimeMillis()) {
                        ToastUtils.showShortToast("来电时间不能小于当前时间哦！");
                        return;
                    }
                    // Non-members are gated by a count stored under no_vip_use_count. When
                    // vip.isIsout() is true and the count is at least 1, the membership dialog
                    // opens instead of scheduling.
                    int count = SpUtils.getInstance().getInt("no_vip_use_count", 0);
                    if (vip.isIsout() && count >= 1) {
                        showVipDialog();
                        return;
                    }
                    // save assigns the row id, which is used below as the alarm request code and
                    // is also stored in SpUtils.
                    bean = new CallCustomBean();
                    // 头像
                    bean.setCall_headUrl(call_headUrl);
                    bean.setCall_user(TextUtils.isEmpty(call_user) ? "未知来电" : call_user);
                    bean.setCall_number(TextUtils.isEmpty(call_number) ? "10086" : call_number);
                    bean.setCall_area(TextUtils.isEmpty(call_area) ? "北京移动" : call_area);
                    bean.setCall_Timeshap(selectTime);
                    bean.setWallpaperType(wallpaperType);
                    bean.setVoiceFilePath(voiceFilePath);
                    bean.setCall_RingUrl(call_RingUrl);
                    bean.setShockType(shockType);
                    bean.setIsCall(0);
                    bean.save();
                    ToastUtils.showShortToast("将于" + time + "响铃");
                    setResult(RESULT_CANCELED);
                    // Starts LockService only when ServiceCheckUtils does not find it running by
                    // its class name.
                    if (!ServiceCheckUtils.isServiceWorked(this, "callnumber.gtdev5.com.analogTelephone.service.LockService")) {
                        startService(new Intent(MainActivity.this, LockService.class));
                    }
                    // Cancels any alarm already held under this id before setting the new one.
                    // Both PendingIntents use the same request code and an equal intent, so they
                    // match.
                    Intent intent_old = new Intent(this, AlarmReceiver.class);
                    PendingIntent pendingIntent_old = PendingIntent.getBroadcast(this, (int) bean.getId(), intent_old, 0);
                    AlarmManager manager_old = (AlarmManager) getSystemService(ALARM_SERVICE);
                    manager_old.cancel(pendingIntent_old);
                    Intent intent = new Intent(MainActivity.this, AlarmReceiver.class);
                    // Stores the new row id under updatesqlId in SpUtils.
                    SpUtils.getInstance().putLong("updatesqlId", bean.getId());
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this, (int) bean.getId(), intent, 0);
                    AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    // RTC_WAKEUP reads selectTime as wall-clock epoch millis and lets the alarm
                    // wake the device to deliver the broadcast to AlarmReceiver.
                    manager.set(AlarmManager.RTC_WAKEUP, selectTime, pendingIntent);
                    // 清空参数
                    num = 1;
                    time = null;
                    call_RingUrl = null;
                    call_RingName = null;
                    call_headUrl = null;
                    call_user = null;
                    call_number = null;
                    call_area = null;
                    voiceFilePath = null;
                }
                break;
        }
    }

    /**
     * 将字符串转为时间戳
     */
    public long getStringToDate(String dateString, String pattern) {
        // Parses with the default locale and time zone. If parsing fails, the Date made before the
        // try is kept, so the method returns roughly the current time instead of throwing.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 切换监听器
     */
    public class MyPagerChangeListener implements LazyViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            Log.e("TAG", "onPageScrollStateChanged");
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Log.e("TAG", "onPageScrolled");
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    myViewpager.setCurrentItem(0);
                    txtSetting.setTextColor(getResources().getColor(R.color.index_color_select));
                    txtVip.setTextColor(getResources().getColor(R.color.index_color_noSelect));
                    txtAbout.setTextColor(getResources().getColor(R.color.index_color_noSelect));
                    break;
                case 1:
                    myViewpager.setCurrentItem(1);
                    txtSetting.setTextColor(getResources().getColor(R.color.index_color_noSelect));
                    txtVip.setTextColor(getResources().getColor(R.color.index_color_select));
                    txtAbout.setTextColor(getResources().getColor(R.color.index_color_noSelect));
                    break;
                case 2:
                    myViewpager.setCurrentItem(2);
                    txtSetting.setTextColor(getResources().getColor(R.color.index_color_noSelect));
                    txtVip.setTextColor(getResources().getColor(R.color.index_color_noSelect));
                    txtAbout.setTextColor(getResources().getColor(R.color.index_color_select));
                    break;
            }
        }
    }

    /**
     * 开通会员
     */
    private void showVipDialog() {
        DialogShowMember dialog = new DialogShowMember(this);
        dialog.show();
        dialog.setOnClickListener((isClicked, position) -> {
            if (isClicked) {
                pay(position);
            }
        });
    }

    /**
     * 广播接收
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            num = 0;
            time = null;
            call_RingUrl = null;
            call_RingName = null;
            call_headUrl = null;
            call_user = null;
            call_number = null;
            call_area = null;
            voiceFilePath = null;
            datas.clear();
        }
    };
    /**
     * State of the time choice: 0 means none, 1 is treated as a task already set, and any other
     * value is the seconds offset returned by NewTimeActivity.
     */
    int num = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        EventBus.getDefault().unregister(this);
    }


    /**
     * @param date 时间转换
     */
    private static String formatDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * @param num 当前时间加上的秒数，返回格式化后的时间
     */
    private static String show(int num) {
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.SECOND, ca.get(Calendar.SECOND) + num);
        return formatDate(ca.getTime());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (data != null) {
                    num = data.getIntExtra("time", 0);
                }
                break;
            case 1:
                // 获取选择的类型
                if (data != null) {
                    wallpaperType = data.getIntExtra("wallpaperType", 0);
                }
                break;
            case 2:
                if (data != null) {
                    // Caller details arrive as a Bundle of four strings. A missing key gives null,
                    // which start later replaces with a default for name, number and area, but not
                    // for the head URL.
                    Bundle bundle = data.getExtras();
                    call_headUrl = bundle.getString("call_headUrl");
                    call_user = bundle.getString("call_user");      // 来电名称
                    call_number = bundle.getString("call_number");  // 手机号码
                    call_area = bundle.getString("call_area");      // 手机归属地
                }
                break;
            case 3:
                if (data != null) {
                    voiceFilePath = data.getStringExtra("voiceFilePath");
                }
                break;
            case 4:
                if (data != null) {
                    shockType = data.getIntExtra("shockType", 0);
                    call_RingUrl = data.getStringExtra("call_RingUrl");
                    call_RingName = data.getStringExtra("call_RingName");
                }
                break;
        }
    }

    /**
     * 更新提示
     */
    public void checkNews() {
        HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, GetNewBean news) {
                if (response.isSuccessful() && news != null && news.isHasnew()) {
                    DialogDownLoadAPK loadAPK = new DialogDownLoadAPK(MainActivity.this, "发现新版本，" + news.getVername() + "来啦");
                    loadAPK.show();
                    loadAPK.setOnClickListener(isClicked -> {
                        if (isClicked) {
                            openActionView(news.getDownurl());
                        } else {
                            // The auto-start prompt appears only when MobileInfoUtils.getMoblie()
                            // is true and backTtype is not 1.
                            if (MobileInfoUtils.getMoblie() && MobileInfoUtils.backTtype(MainActivity.this) != 1) {
                                showBoot();
                            } else {
                                showNewMemberMind();
                            }
                        }
                    });
                } else {
                    if (MobileInfoUtils.getMoblie() && MobileInfoUtils.backTtype(MainActivity.this) != 1) {
                        showBoot();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 添加 自启动
     */
    private void showBoot() {
        DialogPermissionBoot dialog = new DialogPermissionBoot(this);
        dialog.show();
        dialog.setOnClickListener(i -> {
            switch (i) {
                case 0:
                    openActivity(GuideActivity.class);
                    break;
                case 1:
                    openSelfStrArt();
                    break;
            }
        });
    }

    /**
     * 跳转自启动
     */
    private void openSelfStrArt() {
        // onActivityResult has no branch for request code 222, so that result is ignored. decide
        // runs right after the launch, without waiting for the user to return.
        Intent intent = MobileInfoUtils.jumpStartInterface(mContext);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);         //非服务调用需要新建一个task
        startActivityForResult(intent, 222);
        decide();
    }

    /**
     * 设置广播接收器为可用状态
     */
    private void decide() {
        PackageManager pm = getPackageManager();
        ComponentName mComponentName = new ComponentName("com.junruy.analogTelephone", "callnumber.gtdev5.com.analogTelephone.receiver.BootBroadcastReceiver");
        int state = pm.getComponentEnabledSetting(mComponentName);
        if (state != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            pm.setComponentEnabledSetting(mComponentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }

    }

    /**
     * Returns unless vip is set, isIsout() is true and the count is at least 1. Apart from the
     * null check, this is the same gate start uses before scheduling.
     */
    private void showNewMemberMind() {
        int count = SpUtils.getInstance().getInt("no_vip_use_count", 0);
        if (vip == null || (!vip.isIsout() || count < 1)) return;
        DialogShowMember dialog = new DialogShowMember(this);
        dialog.show();
        dialog.setOnClickListener((isClicked, position) -> {
            if (isClicked) {
                pay(position);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShortToast("再按一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread for each EventBusBean post and rebuilds the pages through initDatas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventBusBean message) {
        initDatas();
    }
}
