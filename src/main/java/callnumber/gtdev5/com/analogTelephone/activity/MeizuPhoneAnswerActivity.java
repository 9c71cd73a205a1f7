/*
 * Plays a simulated answered-call screen for a CallCustomBean passed as a Serializable "bean"
 * extra. On start it sets the "iswencall" preference to true and puts audio into communication
 * mode with the speaker off. It loops the bean's voice file and updates a call timer every second
 * from a background Timer through a UI Handler. The end button finishes the screen. onDestroy
 * stops the player, cancels the timer, switches PlayManager to speaker mode and clears
 * "iswencall", and it does this on every exit path.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.CallCustomBean;
import callnumber.gtdev5.com.analogTelephone.utils.PlayManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 魅族来电-通话界面
 */
public class MeizuPhoneAnswerActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {
    private CallCustomBean bean;

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_call_name)
    TextView txtCallName;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.txt_call_number)
    TextView txtCallNumber;
    @BindView(R.id.txt_call_area)
    TextView txtCallArea;
    @BindView(R.id.linear_number)
    LinearLayout linearNumber;
    @BindView(R.id.txt_call_time)
    TextView txtCallTime;
    @BindView(R.id.img_end)
    ImageView imgEnd;
    /**
     * Start instant on the SystemClock.elapsedRealtime millisecond clock. It is set in initAction
     * before the timer is scheduled, so elapsed time counts from when the timer is first shown.
     */
    private long baseTimer;
    /**
     * Created in Timer1 and cancelled in onDestroy. Without that cancel, its thread keeps posting
     * ticks after the screen is gone.
     */
    private Timer timer;
    //定义手机AudioManager对象
    AudioManager audioManager;

    public static final String action = "jason.broadcast.action";
    private MediaPlayer mediaPlayer;

    @Override
    protected int getLayouId() {
        // requestWindowFeature only works before the content view is added, so the no-title and
        // fullscreen setup has to stay ahead of the layout being applied.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_meizu_phone_answer;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Filled by the call screen's right-swipe handler. initDatas reads it directly, so a start
        // without this extra gives a null bean.
        bean = (CallCustomBean) getIntent().getSerializableExtra("bean");
        //标记来电悬浮窗开启状态,编辑信息界面关闭悬浮窗
        SpUtils.getInstance().putBoolean("iswencall", true);
        //获取手机AudioManager对象
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        //设置为非免提模式
        audioManager.setSpeakerphoneOn(false);
        //设置声音播放类型
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    @Override
    protected void initDatas() {
        // Voice playback starts before the labels and avatar are filled in.
        mediaPlayerStart();

        txtCallName.setText(bean.getCall_user());
        txtCallNumber.setText(bean.getCall_number());
        txtCallArea.setText(bean.getCall_area());
        if (!TextUtils.isEmpty(bean.getCall_headUrl())) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.touxiang)
                    .error(R.mipmap.touxiang)
                    .priority(Priority.HIGH);
            Glide.with(this).load(bean.getCall_headUrl()).apply(options).into(imgHead);
        } else {
            imgHead.setImageResource(R.mipmap.touxiang);
        }
    }

    @Override
    protected void initAction() {
        imgEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        baseTimer = SystemClock.elapsedRealtime();
        Timer1();
    }

    private void Timer1() {
        // With no Looper argument the Handler binds to the thread that calls Timer1, so setText
        // runs there and not on the timer thread. The null check skips a tick that arrives when
        // the field has been cleared.
        Handler startTimehandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (txtCallTime != null) {
                    txtCallTime.setText((String) msg.obj);
                }
            }
        };
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Whole seconds since baseTimer, split with DecimalFormat("00"). For example, 3725
                // s gives hh 01, mm 02, ss 05, shown as "01:02:05". At 125 s hh is "00", so the
                // hour part is dropped and "02:05" is shown.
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
        // First tick runs at once, then every 1000 ms on the Timer's own thread, which is why the
        // text goes through the Handler.
        timer.schedule(task, 0, 1000);
    }

    private void mediaPlayerStart() {//播放通话语音
        // A null or empty voice path means the call runs silently while the timer still counts.
        if (!TextUtils.isEmpty(bean.getVoiceFilePath())) {
            mediaPlayer = MediaPlayer.create(this, Uri.parse(bean.getVoiceFilePath()));
            if (mediaPlayer != null) {
                //模式
                //STREAM_VOICE_CALL   STREAM_RING   STREAM_ALARM   STREAM_NOTIFICATION  STREAM_MUSIC
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // The completion listener restarts playback, so the voice repeats until the screen
                // stops it.
                mediaPlayer.setOnCompletionListener(this);
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If stop throws, release is skipped, but the exception is printed and the timer and audio
        // mode are still restored below.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (timer != null) {
            timer.cancel();
        }

        // Puts audio back to speaker output after the in-communication mode set in initViews.
        // Unlike the call screen, this activity clears "iswencall" unconditionally.
        PlayManager.getManager().changeToSpeakerMode();
        //标记来电悬浮窗开启状态,编辑信息界面关闭悬浮窗
        SpUtils.getInstance().putBoolean("iswencall", false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the voice right away on back. The player is released later in onDestroy, which
        // calls stop again inside its try block.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.start();
    }
}
