/*
 * Shows an in-call screen for a CallCustomBean passed in the intent, with the caller's name,
 * number, area and head image. It loops an optional voice recording with the speakerphone off and
 * counts the call time upward every second. getLayouId sets up the window, onCreate binds the
 * views, and the initViews, initDatas and initAction hooks fill and wire the screen. Hanging up
 * broadcasts the shared action string and finishes. The "iswencall" preference is true while the
 * screen lives. onDestroy stops the timer and player, calls PlayManager's changeToSpeakerMode and
 * clears the flag.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class XiaomiPhoneAnswerActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {
    @BindView(R.id.img_guanduan)
    ImageView imgGuanduan;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.tx_area)
    TextView txArea;
    @BindView(R.id.lv_lay)
    LinearLayout lvLay;
    @BindView(R.id.txt_call_time)
    TextView txtCallTime;
    @BindView(R.id.lv_1)
    LinearLayout lv1;
    @BindView(R.id.lv_2)
    LinearLayout lv2;
    @BindView(R.id.lv_bottom)
    LinearLayout lvBottom;
    private CallCustomBean bean;
    private MediaPlayer mediaPlayer;
    /**
     * Runs the call-time task off the main thread. It is cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * The elapsedRealtime() value taken in initAction, from which the shown duration is measured.
     */
    private long baseTimer;
    /**
     * Action of the broadcast sent on hang-up; XiaomiPhoneCallActivity broadcasts the same string.
     */
    public static final String action = "jason.broadcast.action";
    AudioManager audioManager;

    @Override
    protected int getLayouId() {
        // These window features must be requested before the content view is set, which is why
        // they sit in the method that supplies the layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        return R.layout.activity_xiaomi_phone_answer;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The launching intent must carry the bean under "bean", because initDatas reads its
        // fields without a null check.
        bean = (CallCustomBean) getIntent().getSerializableExtra("bean");
        SpUtils.getInstance().putBoolean("iswencall", true);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // With the speakerphone off and communication mode set, playback is routed as in a call
        // rather than to the loudspeaker.
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    @Override
    protected void initDatas() {
        mediaPlayerStart();
        txtName.setText(bean.getCall_user());
        txtNumber.setText(bean.getCall_number());
        txArea.setText(bean.getCall_area());
        // Without a head URL the default head image is set directly. With one, Glide shows that
        // same default while loading and if loading fails.
        if (!TextUtils.isEmpty(bean.getCall_headUrl())) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .priority(Priority.HIGH);
            Glide.
                    with(XiaomiPhoneAnswerActivity.this).
                    load(bean.getCall_headUrl()).
                    apply(options).
                    into(imgHead);
        } else {
            imgHead.setImageResource(R.mipmap.head);
        }
    }

    @Override
    protected void initAction() {
        imgGuanduan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping here silences the voice at once; the player is released later in
                // onDestroy.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                Intent intent =new Intent(action);
                sendBroadcast(intent);
                finish();
            }
        });
        // The base time is taken just before the timer starts, so the first tick shows 00:00.
        baseTimer = SystemClock.elapsedRealtime();
        Timer1();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarting on completion makes the voice recording loop until the screen is closed.
        mp.start();
    }

    private void mediaPlayerStart() {
        if (!TextUtils.isEmpty(bean.getVoiceFilePath())) {
            mediaPlayer = MediaPlayer.create(this, Uri.parse(bean.getVoiceFilePath()));
            // MediaPlayer.create returns null when the source can't be prepared, and then the
            // screen stays silent.
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnCompletionListener(this);
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
        }
    }


    private void Timer1() {
        final Handler startTimehandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The handler belongs to the thread that ran initAction, so setText runs there.
                // The null check skips a tick when the view field is cleared.
                if (txtCallTime != null) {
                    txtCallTime.setText((String) msg.obj);
                }
            }
        };
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // Example: 3725 s elapsed gives hh "01", mm "02", ss "05" and the text "01:02:05";
                // 125 s gives hh "00", so only "02:05" is shown.
                int time = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);  //获取毫秒转换成秒时间
                String hh = new DecimalFormat("00").format(time / 3600);     //时
                String mm = new DecimalFormat("00").format(time % 3600 / 60);   //分
                String ss = new DecimalFormat("00").format(time % 60);       //秒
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
        // With no delay and a 1000 ms period, the first tick runs at once and then one runs each
        // second.
        timer.schedule(task, 0, 1000);     //开始计时
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Errors from stop or release are only logged, so the timer cancel and the flag reset
        // below still run.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();//停止音频的播放
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (timer != null) {
            timer.cancel();
        }
        PlayManager.getManager().changeToSpeakerMode();
        SpUtils.getInstance().putBoolean("iswencall", false);
    }

    @Override
    public void onBackPressed() {
        // By default super.onBackPressed finishes the screen. The player is stopped here and
        // released in onDestroy.
        super.onBackPressed();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through XiaomiPhoneAnswerActivity_ViewBinding, which throws
        // if any of those ids is missing from the layout.
        ButterKnife.bind(this);
    }
}
