/*
 * Full-screen ringing screen for a simulated incoming call. It loads a CallCustomBean row by the
 * "sqlId" extra, shows the caller, area and optional SIM info, animates six views, loops the ring
 * file and vibrates if the bean asks. The VivoView2 swipe listener decides the outcome: swiping up
 * sends the hang-up broadcast and finishes, and swiping down hands the bean to
 * VIVOPhoneAnswerActivity and finishes. initViews loads bean, and initDatas and initAction depend
 * on it being set first. onDestroy stops vibration and sound, and clears "iswencall" unless the
 * call was answered.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.CallCustomBean;
import callnumber.gtdev5.com.analogTelephone.customview.VivoView2;
import callnumber.gtdev5.com.analogTelephone.utils.PhoneUtil;
import callnumber.gtdev5.com.analogTelephone.utils.Vibratorutils;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.litepal.crud.DataSupport;

public class ViVOPhoneCallActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {


    @BindView(R.id.img_vivo) VivoView2 imgVivo;
    @BindView(R.id.img_guaduan)
    ImageView imgGuaduan;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.txt_Number)
    TextView txtNumber;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.txt_simCardInfo)
    TextView txtSimCardInfo;
    @BindView(R.id.view0)
    TextView view0;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.view2)
    TextView view2;
    @BindView(R.id.view3)
    TextView view3;
    @BindView(R.id.view4)
    TextView view4;
    @BindView(R.id.view5)
    TextView view5;
    private PhoneUtil phoneUtil;
    /**
     * Identical to the action used by VIVOPhoneAnswerActivity, so rejecting here and hanging up
     * there send the same broadcast.
     */
    public static final String action = "jason.broadcast.action";

    private MediaPlayer mediaPlayer;
    /**
     * Set when the answer screen is started: that screen then holds the in-call flag.
     */
    private boolean answered;

    private static final long setDuration = 1000;
    private static final int setRepeatCount = 1000;
    private CallCustomBean bean;

    @Override
    protected int getLayouId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_vi_vophone_call;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        phoneUtil = new PhoneUtil(this);

        SpUtils.getInstance().putBoolean("iswencall", true);
        // getLongExtra yields 0 when "sqlId" is absent. The row is read from the LitePal database
        // rather than passed in the intent.
        bean=DataSupport.find(CallCustomBean.class,getIntent().getLongExtra("sqlId",0));
    }

    @Override
    protected void initDatas() {
        boolean hasSIMPermisson = SpUtils.getInstance().getBoolean("hassimkpermissopn", false);
        // Same rule as the answer screen: the number replaces the name when the name equals the
        // marker string.
        if (bean.getCall_user().equals("未知来电")) {
            txtNumber.setText(bean.getCall_number());
        } else {
            txtNumber.setText(bean.getCall_user());
        }
        if (hasSIMPermisson) {
            txtSimCardInfo.setText(phoneUtil.getSimCardKInfo());
        }
        txtArea.setText(bean.getCall_area());
    }

    @Override
    protected void initAction() {
        startAnimotion();

        // A null ring URL skips playback entirely; a non-null one that can't be opened is handled
        // by mediaPlayerStart's null check.
        if (bean.getCall_RingUrl() != null) {
            mediaPlayerStart(bean.getCall_RingUrl());
        }
        // Shock type 0 is the only value that starts vibration; onDestroy cancels it whenever this
        // screen is destroyed.
        if (bean.getShockType() == 0){
            Vibratorutils.getInstance().vibratorStart(this);
        }


        imgVivo.setViVOViewScrolllitener(new VivoView2.ViVOViewScrolllitener() {
            @Override
            public void onTopScrollListener() {
                // Swipe up broadcasts the hang-up action and closes without opening the answer
                // screen, so answered stays false and onDestroy clears the flag.
                Intent intent = new Intent(action);
                sendBroadcast(intent);
                finish();
            }

            @Override
            public void onBottomScrollListener() {
                // Swipe down sends the bean as a Serializable under "bean", the key
                // VIVOPhoneAnswerActivity reads. answered is set before finish, so this screen's
                // onDestroy leaves the flag to the answer screen.
                Intent intent = new Intent(ViVOPhoneCallActivity.this,VIVOPhoneAnswerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                intent.putExtras(bundle);
                answered = true;
                startActivity(intent);
                finish();
            }
        });
    }

    private void startAnimotion() {
        // Views are paired from the outside in: 0 and 5 share view_anim, 1 and 4 share
        // view_anim_wait, and 2 and 3 share view_anim_wait2. Each view gets its own Animation
        // instance, so each runs on its own.
        Animation mAnimation0 = AnimationUtils.loadAnimation(this, R.anim.view_anim);
        view0.setAnimation(mAnimation0);
        mAnimation0.start();

        Animation mAnimation1 = AnimationUtils.loadAnimation(this, R.anim.view_anim_wait);
        view1.setAnimation(mAnimation1);
        mAnimation1.start();

        Animation mAnimation2 = AnimationUtils.loadAnimation(this, R.anim.view_anim_wait2);
        view2.setAnimation(mAnimation2);
        mAnimation2.start();

        Animation mAnimation3 = AnimationUtils.loadAnimation(this, R.anim.view_anim_wait2);
        view3.setAnimation(mAnimation3);
        mAnimation3.start();

        Animation mAnimation4 = AnimationUtils.loadAnimation(this, R.anim.view_anim_wait);
        view4.setAnimation(mAnimation4);
        mAnimation4.start();

        Animation mAnimation5 = AnimationUtils.loadAnimation(this, R.anim.view_anim);
        view5.setAnimation(mAnimation5);
        mAnimation5.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Vibratorutils.getInstance().vibratorCancel();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Skipping the reset when answered keeps the flag true across the hand-off. The answer
        // screen sets it again on start and clears it in its own onDestroy.
        if (!answered) {
            SpUtils.getInstance().putBoolean("iswencall",false);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarting on completion makes the ring loop until onDestroy stops it.
        mp.start();
    }


    private void mediaPlayerStart(String ringUrl) {
        // create returns null when the URI can't be played, which leaves mediaPlayer null so that
        // onDestroy skips it.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(ringUrl));

        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

}
