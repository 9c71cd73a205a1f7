/*
 * Shows a simulated incoming-call screen that rings and vibrates until the user declines or
 * answers. Its CallCustomBean is loaded from the database by the "sqlId" extra. initViews sets the
 * "iswencall" preference and loads the bean, initDatas shows the caller details, and initAction
 * starts the ring and vibration and wires both buttons. Declining sends the shared broadcast
 * action and finishes. Answering hands the bean to OppoPhoneAnswerActivity. onDestroy stops
 * vibration and the ring.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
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
import callnumber.gtdev5.com.analogTelephone.utils.Vibratorutils;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.litepal.crud.DataSupport;

public class OppoPhoneCallActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    @BindView(R.id.txt_call_name)
    TextView txtCallName;
    @BindView(R.id.txt_call_number)
    TextView txtCallNumber;
    @BindView(R.id.txt_area)
    TextView txtArea;
    @BindView(R.id.img_end)
    ImageView imgEnd;
    @BindView(R.id.img_call)
    ImageView imgCall;
    private MediaPlayer mediaPlayer;
    /**
     * Set when the answer screen is started: that screen then holds the in-call flag.
     */
    private boolean answered;
    private CallCustomBean bean;

    @Override
    protected int getLayouId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_oppo_phone_call;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        SpUtils.getInstance().putBoolean("iswencall", true);
        long sqlId = getIntent().getLongExtra("sqlId", 0);
        // LitePal looks the record up by its row id. The bean is then read in initDatas and
        // initAction, so this lookup has to run first.
        bean = DataSupport.find(CallCustomBean.class, sqlId);


    }

    @Override
    protected void initDatas() {
        txtCallName.setText(bean.getCall_user());
        txtCallNumber.setText(bean.getCall_number());
        txtArea.setText(bean.getCall_area());

    }

    @Override
    protected void initAction() {
        if (bean.getCall_RingUrl() != null) {
            mediaPlayerStart(bean.getCall_RingUrl());
        }
        // Only shock type 0 vibrates. Any other value skips vibration.
        if (bean.getShockType() == 0) {
            Vibratorutils.getInstance().vibratorStart(this);
        }
        imgEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动广播
                Intent intent = new Intent(action);
                sendBroadcast(intent);
                finish();
            }
        });
        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OppoPhoneCallActivity.this, OppoPhoneAnswerActivity.class);
                Bundle bundle = new Bundle();
                // The bean travels as a Serializable extra, so the answer screen reads it from its
                // Intent instead of loading it from the database.
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                // Must be set before finish so that onDestroy sees it and leaves the in-call flag
                // alone.
                answered = true;
                startActivity(intent);
                finish();
            }
        });
    }

    public static final String action = "jason.broadcast.action";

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

        // A decline or back press ends the simulated call here. After an answer, the answer screen
        // writes false in its own onDestroy.
        if (!answered) {
            SpUtils.getInstance().putBoolean("iswencall", false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarting on completion loops the ring until the screen is destroyed.
        mp.start();
    }


    private void mediaPlayerStart(String ringUrl) {
        // No stream type is set, unlike the answer screen. create returns null if the ring URI
        // cannot be opened, leaving mediaPlayer null for onDestroy's check.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(ringUrl));
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }
}
