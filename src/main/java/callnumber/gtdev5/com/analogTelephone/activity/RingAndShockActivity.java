/*
 * Loads the device's ringtones from RingtoneManager into a RecyclerView, lets the user preview one
 * on a looping MediaPlayer, and returns the tapped row to the caller. initDatas fills datas
 * through getListRingtong and builds the adapter; initAction then reads adapter, so it depends on
 * initDatas having run. The row listeners share isPlay, playPosition and call_RingUrl, updating
 * them before mediaPlayerStart or mediaPlayerStop reads call_RingUrl. A tap on a row's body
 * finishes with result code 3 and the extras call_RingUrl and call_RingName.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.adapter.RingAdapter;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.utils.RingtongBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 铃声列表界面
 */
public class RingAndShockActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    @BindView(R.id.head_back)
    ImageView headBack;//返回
    @BindView(R.id.head_titles)
    TextView headTitles;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;//标题
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_right_title)
    TextView headRightTitle;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;//top布局
    @BindView(R.id.rect_ringtong)
    RecyclerView rectRingtong;


    /**
     * At most one player is held at a time; mediaPlayerStart releases the old one before replacing
     * it, and onDestroy releases the last.
     */
    private MediaPlayer mediaPlayer;
    /**
     * One flag for the whole list, not one per row: true means the next tap on a play button
     * starts playback; while a row plays, a tap on another row's button plays that row instead.
     */
    private boolean isPlay = true;
    /**
     * Adapter position of the row last started, compared with each tapped position to tell "same
     * row again" from "another row".
     */
    private int playPosition;
    /**
     * Filled in cursor order, so an adapter position indexes both this list and the manager's
     * cursor.
     */
    private List<RingtongBean> datas;

    private RingAdapter adapter;

    /**
     * Uri string read from the tapped view's tag; mediaPlayerStart parses it and the row result
     * sends it back.
     */
    private String call_RingUrl;

    @Override
    protected int getLayouId() {
        return R.layout.activity_ring_and_shock;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        headRelative.setBackgroundColor(getResources().getColor(R.color.topbar));
        headBack.setImageResource(R.mipmap.back);
        headCenterTitle.setText("来电铃声");
    }

    @Override
    protected void initDatas() {

        getListRingtong();
        // getListRingtong leaves datas as an empty list when there are no ringtones, so the
        // adapter is still built and shows no rows.
        if (datas != null) {
            adapter = new RingAdapter(R.layout.item_ring, datas);
            rectRingtong.setLayoutManager(new LinearLayoutManager(this));
            rectRingtong.setAdapter(adapter);
        }
    }

    @Override
    protected void initAction() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter madapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.img_paly:
                        call_RingUrl = (String) view.getTag();
                        // Example: with isPlay true, tapping row 2 starts it and sets playPosition
                        // to 2. Tapping row 2 again takes the else branch and stops it. Tapping
                        // row 5 while row 2 plays starts row 5, and mediaPlayerStart releases row
                        // 2's player.
                        if (isPlay || position != playPosition) {
                            adapter.setPlay(position, true);
                            isPlay = false;
                            playPosition = position;
                            mediaPlayerStart();
                        } else {
                            adapter.setPlay(position, false);
                            isPlay = true;
                            mediaPlayerStop();
                        }
                        break;
                    case R.id.rv_ringParent:
                        call_RingUrl = (String) view.getTag();
                        Intent intent = new Intent();
                        intent.putExtra("call_RingUrl", call_RingUrl);
                        // The uri comes from the view's tag, and the name comes from datas at the
                        // same position.
                        intent.putExtra("call_RingName", datas.get(position).getRingName());
                        setResult(3, intent);
                        finish();
                        break;
                }
            }
        });
        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    private void getListRingtong() {

        RingtoneManager ringtoneManager = new RingtoneManager(getApplicationContext());
        ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = ringtoneManager.getCursor();
        datas = new ArrayList<>();
        // moveToFirst is false for an empty cursor, so the loop body never runs and datas stays
        // empty.
        if (cursor.moveToFirst()) {
            do {
                RingtongBean mRingtongBean = new RingtongBean();
                //手机铃声名称
                String ringName = ringtoneManager.getRingtone(cursor.getPosition()).getTitle(getApplicationContext());
                //手机铃声路径
                String ringPath = ringtoneManager.getRingtoneUri(cursor.getPosition()).toString();
                mRingtongBean.setRingName(ringName);
                mRingtongBean.setRingPath(ringPath);
                datas.add(mRingtongBean);
            } while (cursor.moveToNext());

        }
        // Built on the application context, the manager leaves its cursor to be closed here.
        cursor.close();
    }

    /**
     * Restarting on completion makes the preview loop until mediaPlayerStop or onDestroy.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.start();
    }

    private void mediaPlayerStart() {
        // A new player is built from call_RingUrl on every start and replaces the field, once the
        // one it replaces is released. create returns null when the ringtone cannot be opened.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(RingAndShockActivity.this, Uri.parse(call_RingUrl));
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(this);
        // The player is freshly created and not yet started, so this check passes each time and
        // start runs.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    private void mediaPlayerStop() {
        // Stop leaves the player unreleased; the next mediaPlayerStart or onDestroy releases it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A failure in stop or release is printed, not thrown out of onDestroy.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
