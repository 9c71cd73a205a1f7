/*
 * Shows a full-screen ringing screen for a simulated incoming call. It loads a CallCustomBean from
 * LitePal by the "sqlId" extra, fills the caller views, loops a ringtone on the alarm stream and
 * may vibrate. Declining sends the "jason.broadcast.action" broadcast and closes the screen, while
 * answering passes the bean on to HuaweiPhoneAnswerActivity and closes. initViews sets the shared
 * "iswencall" flag. onDestroy stops the vibration and the player, and it clears the flag only when
 * the call was not answered.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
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
import callnumber.gtdev5.com.analogTelephone.utils.Vibratorutils;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import org.litepal.crud.DataSupport;

/**
 * 华为手机正常响铃界面
 */
public class HuaweiPhoneCallActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Same broadcast action as the answer screen's hang-up; it is sent here when the call is
     * declined.
     */
    public static final String action = "jason.broadcast.action";

    @BindView(R.id.rv_icon)
    RelativeLayout rvIcon;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_Number)
    TextView txtNumber;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.img_end)
    ImageView imgEnd;
    @BindView(R.id.img_call)
    ImageView imgCall;

    /**
     * Created in initViews and given at most one data source; it is set to null if preparing that
     * source fails.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set when the answer screen is started: that screen then holds the in-call flag.
     */
    private boolean answered;

    /**
     * Null when the stored row is missing; initAction then plays the bundled ring and always
     * vibrates.
     */
    private CallCustomBean bean;

    private PhoneUtil phoneUtil;

    @Override
    protected int getLayouId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);//显示在键盘锁之上
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏系统通知栏
        return R.layout.activity_huawei_phone_call;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {

        phoneUtil = new PhoneUtil(this);

        mediaPlayer = new MediaPlayer();
        // Volume keys then adjust the alarm stream, which is the stream the ring plays on.
        setVolumeControlStream(AudioManager.STREAM_ALARM);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);

        SpUtils.getInstance().putBoolean("iswencall",true);

        // Without the extra the id defaults to 0; initDatas and initAction both handle a null
        // bean.
        long sqlId = getIntent().getLongExtra("sqlId", 0);
        bean = DataSupport.find(CallCustomBean.class, sqlId);

    }

    @Override
    protected void initDatas() {
        boolean hasSIMPermisson = SpUtils.getInstance().getBoolean("hassimkpermissopn",false);
        if (bean != null) {
            if (bean.getCall_user().equals("未知来电")) {
                txtName.setText(bean.getCall_number());
            } else {
                txtName.setText(bean.getCall_user());
            }
            txtNumber.setText(bean.getCall_area());
            if (hasSIMPermisson) {
                txtArea.setText(phoneUtil.getSimCardKInfo());
            }
            if (!TextUtils.isEmpty(bean.getCall_headUrl())) {
                GlideLoadUtils.getInstance().glideLoad(HuaweiPhoneCallActivity.this, bean.getCall_headUrl(), imgHead, R.mipmap.icon_person);
            } else {
                imgHead.setImageResource(R.mipmap.head);
            }
        }
    }

    @Override
    protected void initAction() {
        if (bean != null) {
            // With a bean, a ring plays only if it has a ring URL, and vibration happens only when
            // its shock type is 0. Without a bean, the bundled ring plays and the phone vibrates.
            if (!TextUtils.isEmpty(bean.getCall_RingUrl())) {
                mediaPlayerStart(bean.getCall_RingUrl(), 0);
            }
            if (bean.getShockType() == 0) {
                Vibratorutils.getInstance().vibratorStart(HuaweiPhoneCallActivity.this);
            }
        } else {
            mediaPlayerStart("", R.raw.xiaomiring);
            Vibratorutils.getInstance().vibratorStart(HuaweiPhoneCallActivity.this);
        }

        imgEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(action);
                sendBroadcast(intent);
                finish();
            }
        });
        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HuaweiPhoneCallActivity.this, HuaweiPhoneAnswerActivity.class);
                Bundle bundle = new Bundle();
                // The bean travels as a Serializable extra and may be null; the answer screen then
                // shows its layout defaults.
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                // This has to be set before finish, which leads to onDestroy; otherwise onDestroy
                // would reset the flag that the answer screen has just set to true.
                answered = true;
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Vibration is stopped before the player so that a failure in the player cleanup cannot
        // leave the phone vibrating.
        Vibratorutils.getInstance().vibratorCancel();
        if (mediaPlayer != null) {
            // The catch covers a player that never received a data source, for example a bean with
            // an empty ring URL, whose stop can throw.
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An answered call leaves the flag to HuaweiPhoneAnswerActivity, whose own onDestroy
        // clears it.
        if (!answered) {
            SpUtils.getInstance().putBoolean("iswencall",false);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.start();
    }

    private void mediaPlayerStart(String ringUrl, int rawResId) {

        // An empty path selects the raw resource id. A non-empty path is parsed as a Uri. The
        // source goes into the alarm-stream player made in initViews; one that cannot be prepared
        // leaves mediaPlayer null.
        try {
            if (TextUtils.isEmpty(ringUrl)) {
                mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + rawResId));
            } else {
                mediaPlayer.setDataSource(this, Uri.parse(ringUrl));
            }
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            // The player is released before the reference is dropped; after that, the start below
            // and the cleanup in onDestroy see null and skip the player.
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    private void mediaPlayerStop() {
        if (mediaPlayer.isPlaying() || mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }
}
