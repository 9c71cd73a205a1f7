/*
 * Shows a simulated in-call screen for the CallCustomBean passed in the "bean" extra. It counts
 * the call time and can loop a recorded voice. Opening sets the "iswencall" preference to true and
 * switches audio to communication mode with the speaker off; onDestroy writes the flag back to
 * false and calls PlayManager. initViews must load the bean before initDatas shows the caller
 * name, number and area and starts playback. Hanging up stops playback, sends a broadcast with the
 * shared action string and finishes, while a java.util.Timer posts the elapsed time to a Handler
 * every second.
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

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class OppoPhoneAnswerActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    @BindView(R.id.txt_call_name)
    TextView txtCallName;
    @BindView(R.id.txt_call_number)
    TextView txtCallNumber;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.lv_numberinfo)
    LinearLayout lvNumberinfo;
    @BindView(R.id.txt_call_time)
    TextView txtCallTime;
    @BindView(R.id.img_end)
    ImageView imgEnd;
    private long baseTimer;
    private Timer timer;

    private MediaPlayer mediaPlayer;
    private CallCustomBean bean;
    AudioManager audioManager;


    @Override
    protected int getLayouId() {
        // requestWindowFeature only works before any content is set, so the flags are applied
        // here, ahead of returning the layout. The lock-screen flags let the screen show over the
        // lock screen and turn the display on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_oppo_phone_answer;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        bean = (CallCustomBean) getIntent().getSerializableExtra("bean");
        SpUtils.getInstance().putBoolean("iswencall", true);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);


    }


    @Override
    protected void initDatas() {
        mediaPlayerStart();
        txtCallName.setText(bean.getCall_user());
        txtCallNumber.setText(bean.getCall_number());
        txtArea.setText(bean.getCall_area());

    }

    public static final String action = "jason.broadcast.action";

    @Override
    protected void initAction() {
        imgEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                //启动广播
                Intent intent = new Intent(action);
                sendBroadcast(intent);
                finish();
            }
        });
        // elapsedRealtime is monotonic and keeps counting through sleep, so changing the wall
        // clock does not skew the shown duration.
        baseTimer = SystemClock.elapsedRealtime();
        Timer1();
    }

    private void Timer1() {
        // Built without a Looper argument, this Handler binds to the thread that calls Timer1, so
        // text updates run there rather than on the Timer thread. The null check skips ticks once
        // the field has been cleared.
        Handler startTimehandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (txtCallTime != null)
                    txtCallTime.setText((String) msg.obj);
            }
        };
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                String timeFormat;
                // Whole seconds since baseTimer. For example, 3725 gives 01 hours, 02 minutes
                // (3725 % 3600 = 125, and 125 / 60 = 2) and 05 seconds, shown as 01:02:05. 75
                // shows 01:15, because hours appear only from one hour on.
                final int time = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);
                String hh, mm, ss;
                hh = new DecimalFormat("00").format(time / 3600);
                mm = new DecimalFormat("00").format(time % 3600 / 60);
                ss = new DecimalFormat("00").format(time % 60);
                if (time / 3600 > 0) {
                    timeFormat = new String(hh + ":" + mm + ":" + ss);
                } else {
                    timeFormat = new String(mm + ":" + ss);
                }
                Message msg = new Message();
                msg.obj = timeFormat;
                startTimehandler.sendMessage(msg);
            }

        };
        // The first tick runs at once, so the display starts at 00:00. It then repeats every 1000
        // ms until onDestroy cancels the timer.
        timer.schedule(task, 0, 1000);

    }

    private void mediaPlayerStart() {
        // An empty path plays nothing and leaves mediaPlayer null. create also returns null when
        // the file cannot be opened, which is why every later use checks for null.
        if (!TextUtils.isEmpty(bean.getVoiceFilePath())) {
            mediaPlayer = MediaPlayer.create(this, Uri.parse(bean.getVoiceFilePath()));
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

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarting on completion loops the voice until hang-up, back or onDestroy stops it.
        mp.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            try {
                // Wrapped because stop can throw in an invalid player state. The timer cancel and
                // flag reset below must still run.
                mediaPlayer.stop();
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
        // Only stops playback. The player is released later in onDestroy.
        super.onBackPressed();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
