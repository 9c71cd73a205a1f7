/*
 * Full-screen in-call screen shown over the lock screen: it shows the caller from a CallCustomBean
 * passed as the "bean" extra, loops an optional voice file, and counts up the elapsed call time
 * once per second. initViews reads the bean and puts the audio manager into communication mode,
 * initDatas fills the labels and starts playback, and initAction wires the hang-up image and
 * starts the timer. The shared "iswencall" preference is set true on entry and false in onDestroy.
 * onDestroy also stops the player, cancels the timer and switches audio back through PlayManager.
 * Hanging up sends a broadcast with the action string and then finishes.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.CallCustomBean;
import callnumber.gtdev5.com.analogTelephone.utils.PhoneUtil;
import callnumber.gtdev5.com.analogTelephone.utils.PlayManager;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class VIVOPhoneAnswerActivity extends BaseActivity
        implements MediaPlayer.OnCompletionListener {
    @BindView(R.id.txt_Number)
    TextView txtNumber;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.txt_simCardInfo)
    TextView txtSimCardInfo;
    @BindView(R.id.img_guanduan)
    ImageView imgGuanduan;
    @BindView(R.id.txt_call_time)
    TextView txtCallTime;
    private Timer timer;
    private CallCustomBean bean;
    private PhoneUtil phoneUtil;

    private MediaPlayer mediaPlayer;
    /**
     * Action of the broadcast sent on hang-up; a receiver must register for this exact string to
     * see it.
     */
    public static final String action = "jason.broadcast.action";

    AudioManager audioManager;

    @Override
    protected int getLayouId() {
        // These window flags light the screen and show this activity above the keyguard.
        // requestWindowFeature is only accepted before the content view is set, so this hook has
        // to run ahead of that.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_vivophone_answer;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        phoneUtil = new PhoneUtil(this);
        // Bean serialized into the "bean" extra by the ringing screen's swipe-down path.
        bean = (CallCustomBean) getIntent().getSerializableExtra("bean");
        SpUtils.getInstance().putBoolean("iswencall", true);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        // Speakerphone off plus communication mode set up call-style audio; onDestroy reverts this
        // through PlayManager.changeToSpeakerMode.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }


    @Override
    protected void initDatas() {
        boolean hasSIMPermisson = SpUtils.getInstance().getBoolean("hassimkpermissopn", false);
        mediaPlayerStart();
        // When the stored caller name equals the fixed marker string, the number is shown in its
        // place; otherwise the name is shown.
        if (bean.getCall_user().equals("未知来电")) {
            txtNumber.setText(bean.getCall_number());
        } else {
            txtNumber.setText(bean.getCall_user());
        }
        // SIM details are filled in only when the stored permission flag is set; otherwise the
        // label keeps its layout text.
        if (hasSIMPermisson) {
            txtSimCardInfo.setText(phoneUtil.getSimCardKInfo());
        }
        txtArea.setText(bean.getCall_area());

    }

    @Override
    protected void initAction() {

        imgGuanduan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                Intent intent = new Intent(action);
                sendBroadcast(intent);
                finish();
            }
        });
        // Start point for the count-up; elapsedRealtime is monotonic, so wall-clock changes don't
        // disturb the shown duration.
        baseTimer = SystemClock.elapsedRealtime();
        Timer1();
    }


    private void mediaPlayerStart() {
        // Nothing plays when the path is null or empty. create returns null if the source can't be
        // prepared, hence the second check.
        if (!TextUtils.isEmpty(bean.getVoiceFilePath())) {
            mediaPlayer = MediaPlayer.create(VIVOPhoneAnswerActivity.this
                    , Uri.parse(bean.getVoiceFilePath()));
            if (mediaPlayer != null) {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // onCompletion restarts the player, so the voice file loops until it is stopped.
                mediaPlayer.setOnCompletionListener(this);
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
        }
    }


    private void Timer1() {
        // The TimerTask runs on the Timer's own thread, so the text is posted through this
        // Handler. The Handler is tied to the looper of the thread calling Timer1, which is the UI
        // thread when called from initAction. The null check covers a view field that has been
        // cleared.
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
                // Whole seconds since baseTimer are split into padded hours, minutes and seconds.
                // For example, 75 s gives 00, 01, 15 and shows 01:15. 3725 s gives 01, 02, 05 and
                // shows 01:02:05, because the hour is non-zero.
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
        // First tick fires immediately, then every 1000 ms until timer.cancel in onDestroy.
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (timer!=null){
            timer.cancel();
        }
        // Undoes the audio setup from initViews; clearing "iswencall" ends the in-call state
        // handed over by the ringing screen.
        PlayManager.getManager().changeToSpeakerMode();
        SpUtils.getInstance().putBoolean("iswencall",false);
    }

    /**
     * Elapsed-realtime start of the call, set in initAction before Timer1 reads it.
     */
    private long baseTimer;

    @Override
    public void onBackPressed() {
        // Back finishes the screen without the hang-up broadcast; only the player is stopped here,
        // and the rest is left to onDestroy.
        super.onBackPressed();
        if (mediaPlayer!=null){
            mediaPlayer.stop();
        }
    }
}
