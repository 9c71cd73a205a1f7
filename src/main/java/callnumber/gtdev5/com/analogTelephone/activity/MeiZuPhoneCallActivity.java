/*
 * Shows a simulated incoming-call screen for a CallCustomBean row loaded from the database by the
 * "sqlId" intent extra. It loops the row's ringtone, vibrates when its shock type is 0, and runs
 * staggered animations on six views. A left swipe on the MeizuView ends the call screen, and a
 * right swipe opens MeizuPhoneAnswerActivity with the same bean and then finishes. The "iswencall"
 * preference is set true on start. onDestroy resets it to false only when the call was not
 * answered, because the answer screen sets it true again and takes over clearing it. initDatas and
 * initAction both read bean, so initViews must have loaded it before either runs.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.CallCustomBean;
import callnumber.gtdev5.com.analogTelephone.customview.MeizuView;
import callnumber.gtdev5.com.analogTelephone.utils.Vibratorutils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.litepal.crud.DataSupport;

public class MeiZuPhoneCallActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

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
    @BindView(R.id.img_jieting)
    MeizuView imgJieting;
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
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    private CallCustomBean bean;
    /**
     * Broadcast action string with the same value as the one declared in MeizuPhoneAnswerActivity.
     */
    public static final String action = "jason.broadcast.action";
    /**
     * Stays null when no ringtone URL is set or MediaPlayer.create fails; onDestroy checks for
     * that before stopping.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set when the answer screen is started: that screen then holds the in-call flag.
     */
    private boolean answered;

    @Override
    protected int getLayouId() {
        // Lets the call screen show above the lock screen and wake the display. The flags are
        // added before the layout id is handed back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        return R.layout.activity_mei_zu_phone_call;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        //标记来电悬浮窗开启状态,编辑信息界面关闭悬浮窗
        SpUtils.getInstance().putBoolean("iswencall", true);
        // Falls back to id 0 when the extra is missing.
        long sqlId = getIntent().getLongExtra("sqlId", 0);
        bean = DataSupport.find(CallCustomBean.class, sqlId);
    }

    @Override
    protected void initDatas() {
        txtCallName.setText(bean.getCall_user());
        txtCallNumber.setText(bean.getCall_number());
        txtCallArea.setText(bean.getCall_area());

        // A null or empty head URL goes straight to the default avatar. Otherwise Glide loads the
        // image and shows that same avatar while loading and on failure.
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

        imgJieting.setMeizuViewScrolllitener(new MeizuView.MeizuViewScrolllitener() {
            @Override
            public void onLeftScrollListener() {
                finish();
            }

            @Override
            public void onRightScrollListener() {
                Intent intent = new Intent(MeiZuPhoneCallActivity.this, MeizuPhoneAnswerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                // Must be set before finish(), so that onDestroy sees the call as answered and
                // leaves "iswencall" true for the answer screen.
                answered = true;
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void initAction() {
        startAnimotion();//开启动画
        // Only a null URL skips the ringtone; any other string, empty included, is parsed into a
        // Uri and passed to MediaPlayer.create.
        if (bean.getCall_RingUrl() != null) {//开启铃声
            mediaPlayerStart(bean.getCall_RingUrl());
        }
        //开启震动
        if (bean.getShockType() == 0) {
            Vibratorutils.getInstance().vibratorStart(MeiZuPhoneCallActivity.this);
        }
    }

    //开启动画效果
    private void startAnimotion() {
        // The six views are paired from the outside in: view0 and view5 use view_anim, view1 and
        // view4 use view_anim_wait, and view2 and view3 use view_anim_wait2. This gives a
        // symmetric, staggered pulse.
        Animation mAnimation0 = AnimationUtils.loadAnimation(MeiZuPhoneCallActivity.this, R.anim.view_anim);
        view0.setAnimation(mAnimation0);
        mAnimation0.start();

        Animation mAnimation1 = AnimationUtils.loadAnimation(MeiZuPhoneCallActivity.this, R.anim.view_anim_wait);
        view1.setAnimation(mAnimation1);
        mAnimation1.start();

        Animation mAnimation2 = AnimationUtils.loadAnimation(MeiZuPhoneCallActivity.this, R.anim.view_anim_wait2);
        view2.setAnimation(mAnimation2);
        mAnimation2.start();

        Animation mAnimation3 = AnimationUtils.loadAnimation(MeiZuPhoneCallActivity.this, R.anim.view_anim_wait2);
        view3.setAnimation(mAnimation3);
        mAnimation3.start();

        Animation mAnimation4 = AnimationUtils.loadAnimation(MeiZuPhoneCallActivity.this, R.anim.view_anim_wait);
        view4.setAnimation(mAnimation4);
        mAnimation4.start();

        Animation mAnimation5 = AnimationUtils.loadAnimation(MeiZuPhoneCallActivity.this, R.anim.view_anim);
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
        // If stop throws, release is skipped, but the exception is printed and destroy carries on
        // to the preference update below.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //标记来电悬浮窗开启状态,编辑信息界面关闭悬浮窗
        if (!answered) {
            SpUtils.getInstance().putBoolean("iswencall", false);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarting on each completion makes the ringtone loop until onDestroy stops the player.
        mp.start();
    }

    private void mediaPlayerStart(String ringUrl) {//开启铃声
        // MediaPlayer.create returns a prepared player, or null when the source cannot be opened,
        // and in that case no sound plays.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(ringUrl));
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }

    }
}
