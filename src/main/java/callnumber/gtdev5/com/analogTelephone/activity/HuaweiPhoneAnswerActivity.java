/*
 * Shows the in-call screen of a simulated call that was answered on the ringing screen. It reads a
 * CallCustomBean from the "bean" extra, fills in the caller name, area and avatar, puts audio into
 * communication mode and loops an optional voice file. A Timer thread formats the elapsed time
 * every second and hands it to a main-thread Handler that updates the call-time label. Hanging up
 * stops the voice, sends the "jason.broadcast.action" broadcast and closes the screen. onDestroy
 * cancels the timer, releases the player, restores speaker mode and clears the "iswencall" flag
 * that initViews set.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.CallCustomBean;
import callnumber.gtdev5.com.analogTelephone.utils.GlideLoadUtils;
import callnumber.gtdev5.com.analogTelephone.utils.PhoneUtil;
import callnumber.gtdev5.com.analogTelephone.utils.PlayManager;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 华为接听界面
 */
public class HuaweiPhoneAnswerActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Broadcast action sent on hang-up; HuaweiPhoneCallActivity sends the same string when a call
     * is declined.
     */
    public static final String action = "jason.broadcast.action";

    @BindView(R.id.img_card)
    ImageView imgCard;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.toplv)
    RelativeLayout toplv;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_Number)
    TextView txtNumber;

    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.txt_call_time)
    TextView txtCallTime;

    /**
     * elapsedRealtime value taken in initAction; elapsed call time is measured from it, so changes
     * to the wall clock do not affect the display.
     */
    private long baseTimer;
    /**
     * Created in Timer1 and cancelled in onDestroy; without the cancel, its thread would keep
     * posting ticks after the screen is gone.
     */
    private Timer timer;

    /**
     * Stays null when the bean has no voice path or the file cannot be opened, so each use checks
     * for null first.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Null if the intent carries no "bean" extra; initDatas then leaves the views at their layout
     * defaults and no voice plays.
     */
    private CallCustomBean bean;

    AudioManager audioManager;

    private PhoneUtil phoneUtil;

    @Override
    protected int getLayouId() {
        // requestWindowFeature only takes effect before the content view is installed, so this
        // method has to be called before the layout is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);//显示在键盘锁之上
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏系统通知栏
        return R.layout.activity_huawei_phone_answer;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        phoneUtil = new PhoneUtil(this);

        bean = (CallCustomBean) getIntent().getSerializableExtra("bean");
        //获取AudioManager引用
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Turning the speaker off and switching to communication mode makes playback behave like a
        // phone call; onDestroy switches back through PlayManager.
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);

        // Shared preference flag marking that a simulated call screen is open; it is reset to
        // false in onDestroy.
        SpUtils.getInstance().putBoolean("iswencall",true);

    }

    @Override
    protected void initDatas() {
        // SIM card information is shown only when the stored preference says the permission was
        // granted; otherwise txtArea keeps its layout text.
        boolean hasSIMPermisson = SpUtils.getInstance().getBoolean("hassimkpermissopn",false);
        if (bean != null) {
            mediaPlayerStart();
            // When the stored caller name equals the placeholder literal, the number is shown as
            // the name instead. getCall_user must be non-null here, or equals throws.
            if (bean.getCall_user().equals("未知来电")) {
                txtName.setText(bean.getCall_number());
            } else {
                txtName.setText(bean.getCall_user());
            }
            // The number label is filled from the bean's area field.
            txtNumber.setText(bean.getCall_area());
            if (hasSIMPermisson) {
                txtArea.setText(phoneUtil.getSimCardKInfo());
            }
            if (!TextUtils.isEmpty(bean.getCall_headUrl())) {
                GlideLoadUtils.getInstance().glideLoad(HuaweiPhoneAnswerActivity.this, bean.getCall_headUrl(), imgHead, R.mipmap.icon_person);
            } else {
                imgHead.setImageResource(R.mipmap.head);
            }
        }
    }

    @Override
    protected void initAction() {
        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                Intent intent = new Intent(action);
                sendBroadcast(intent);
                finish();
            }
        });

        // The base time is taken just before scheduling, so the first tick, which runs
        // immediately, shows 00:00.
        baseTimer = SystemClock.elapsedRealtime();
        Timer1();

    }


    private void mediaPlayerStart() {
        if (!TextUtils.isEmpty(bean.getVoiceFilePath())) {
            mediaPlayer = MediaPlayer.create(this, Uri.parse(bean.getVoiceFilePath()));
            // create returns null when the file cannot be opened; then no voice plays.
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    private void Timer1() {
        // The Handler is created on the thread running initAction, so its messages are handled
        // there. The null check covers a tick that arrives after the views have been unbound.
        Handler startTimehandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (txtCallTime != null)
                    txtCallTime.setText((String) msg.obj);
            }
        };
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // Whole seconds since baseTimer. For example, 3725 s gives hh 01, mm 02 and ss 05,
                // so the label reads 01:02:05. At 75 s the hour part is zero and is dropped, so
                // the label reads 01:15.
                int time = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);
                String hh = new DecimalFormat("00").format(time / 3600);
                String mm = new DecimalFormat("00").format(time % 3600 / 60);
                String ss = new DecimalFormat("00").format(time % 60);
                String timeFormat;
                if (Integer.parseInt(hh) > 0) {
                    timeFormat = new String(hh + ":" + mm + ":" + ss);
                } else {
                    timeFormat = new String(mm + ":" + ss);
                }
                Message msg = new Message();
                msg.obj = timeFormat;
                startTimehandler.sendMessage(msg);
            }
        };
        //开始执行一个任务，执行0ms后，每隔1秒执行一次
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // However the screen was closed, the voice ends with it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Undoes the speaker-off, communication-mode setup from initViews so that later audio
        // plays through the speaker.
        PlayManager.getManager().changeToSpeakerMode();
        SpUtils.getInstance().putBoolean("iswencall",false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Restarting on completion loops the voice file until the screen stops or releases the player.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.start();
    }

    /**
     * 切换音频模式：普通模式打开扬声器，通话模式关闭扬声器
     *
     * @param ctx
     * @param mode AudioManager.MODE_xx
     */
    public void setAudioMode(Context ctx, int mode) {
        // Modes other than normal and communication are ignored. Normal mode turns the speaker on
        // and communication mode turns it off, and the mode itself is set after the speaker
        // change.
        if (mode == AudioManager.MODE_NORMAL || mode == AudioManager.MODE_IN_COMMUNICATION) {
            AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
            if (mode == AudioManager.MODE_NORMAL) {
                am.setSpeakerphoneOn(true);
            } else if (mode == AudioManager.MODE_IN_COMMUNICATION) {
                am.setSpeakerphoneOn(false);
            }
            am.setMode(mode);
        }
    }

}
