/*
 * Shows an incoming-call screen for a CallCustomBean loaded through LitePal by the "sqlId" intent
 * extra, with the caller's name, number, area and head image. initAction starts bouncing
 * animations, an optional looping ringtone and vibration, and wires two exits. The hang-up button
 * broadcasts the shared action and finishes. The XiaoMiView's top-scroll event opens
 * XiaomiPhoneAnswerActivity with the bean and finishes. The "iswencall" preference is set true on
 * entry, and onDestroy clears it only when the call was not answered.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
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
import callnumber.gtdev5.com.analogTelephone.customview.XiaoMiView;
import callnumber.gtdev5.com.analogTelephone.utils.Vibratorutils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.litepal.crud.DataSupport;

public class XiaomiPhoneCallActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.tx_area)
    TextView txArea;
    @BindView(R.id.lv_lay)
    LinearLayout lvLay;
    @BindView(R.id.img_xiaomi)
    XiaoMiView imgXiaomi;
    @BindView(R.id.img_duanxin)
    ImageView imgDuanxin;
    @BindView(R.id.img_guanduan)
    ImageView imgGuanduan;
    private CallCustomBean bean;
    private MediaPlayer mediaPlayer;
    /**
     * Set when the answer screen is started: that screen then holds the in-call flag.
     */
    private boolean answered;


    /**
     * Has the same value as XiaomiPhoneAnswerActivity.action; both screens broadcast it on
     * hang-up.
     */
    public static final String action = "jason.broadcast.action";
    @Override
    protected int getLayouId() {
        // Turn-screen-on and show-when-locked let the screen appear over the lock screen. The
        // title request must come before the content is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        return R.layout.activity_xiaomi_phone_call;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        SpUtils.getInstance().putBoolean("iswencall", true);
        // A missing extra gives id 0. The lookup must still yield a bean, because initDatas and
        // initAction use it without a null check.
        long sqlId = getIntent().getLongExtra("sqlId", 0);
        bean = DataSupport.find(CallCustomBean.class, sqlId);
    }

    @Override
    protected void initDatas() {
        txtName.setText(bean.getCall_user());
        txtNumber.setText(bean.getCall_number());
        txArea.setText(bean.getCall_area());
        if (!TextUtils.isEmpty(bean.getCall_headUrl())) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.head)
                    .error(R.mipmap.head)
                    .priority(Priority.HIGH);
            Glide.
                    with(XiaomiPhoneCallActivity.this).
                    load(bean.getCall_headUrl()).
                    apply(options).
                    into(imgHead);
        } else {
            imgHead.setImageResource(R.mipmap.head);
        }
    }

    @Override
    protected void initAction() {
        startBtnAnimotion();
        // Only null is checked here, not an empty string as on the answer screen.
        if (bean.getCall_RingUrl() != null) {
            mediaPlayerStart(bean.getCall_RingUrl());
        }
        // A shockType of 0 turns vibration on; any other value leaves it off.
        if (bean.getShockType() == 0) {
            Vibratorutils.getInstance().vibratorStart(this);
        }
        imgGuanduan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(action);
                sendBroadcast(intent);
                finish();
            }
        });
        imgXiaomi.setOnVivoViewScrollListener(new XiaoMiView.XiaoMiViewScrolllitener() {
            @Override
            public void onTopScrollListener() {
                Intent intent = new Intent(XiaomiPhoneCallActivity.this, XiaomiPhoneAnswerActivity.class);
                Bundle bundle = new Bundle();
                // The bean is passed whole under "bean", the key the answer screen reads, rather
                // than by id.
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                // Set before finish() so onDestroy sees it. The answer screen sets the flag in its
                // own initViews, and clearing it here could overwrite that value.
                answered = true;
                startActivity(intent);
                finish();
            }
        });
    }

    private void startBtnAnimotion() {
        // All three animations start and end at the hang-up button's current offset. A repeat
        // count of 100 means 101 runs. That is about 202 s for the two buttons at 2000 ms each,
        // and 151.5 s for the XiaoMiView at 1500 ms with twice the lift.
        float curTranslationY = imgGuanduan.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(imgGuanduan, "translationY",
                curTranslationY, -50f, curTranslationY);
        animator.setDuration(2000);
        animator.setRepeatCount(100);
        animator.start();

        ObjectAnimator animator11 = ObjectAnimator.ofFloat(imgDuanxin, "translationY",
                curTranslationY, -50f, curTranslationY);
        animator11.setDuration(2000);
        animator11.setRepeatCount(100);
        animator11.start();

        ObjectAnimator animator21 = ObjectAnimator.ofFloat(imgXiaomi, "translationY",
                curTranslationY, -100f, curTranslationY);
        animator21.setDuration(1500);
        animator21.setRepeatCount(100);
        animator21.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields through XiaomiPhoneCallActivity_ViewBinding after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled on every exit, whether the call was answered or hung up.
        Vibratorutils.getInstance().vibratorCancel();
        if (mediaPlayer != null) {
            try {
                // stop() comes before release(). Exceptions are only logged, so the flag handling
                // below still runs.
                mediaPlayer.stop();//停止音频的播放
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!answered) {
            SpUtils.getInstance().putBoolean("iswencall", false);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarting on completion keeps the ringtone looping until the screen is destroyed.
        mp.start();
    }

    private void mediaPlayerStart(String ringUrl) {
        // create returns null if the source can't be prepared. Then no ringtone plays, and
        // onDestroy skips the player.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(ringUrl));
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }
}
