/*
 * Manages voice clips stored as .amr files in the record folder on external storage. It lists
 * them, records new ones while the talk button is held, plays a clip from its row, deletes a clip
 * after a long press and confirmation, and returns the chosen clip to the caller. getFileListData
 * fills beans, which the adapter shows and the record-stop callback appends to. Before each play,
 * pick or delete, the tapped view's tag is copied into voiceFilePath, and mediaPlayerStart reads
 * the path from there. isPlay and playPosition track which row was last started, and mediaPlayer
 * holds the one player in use.
 */
package callnumber.gtdev5.com.analogTelephone.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import callnumber.gtdev5.com.analogTelephone.R;
import callnumber.gtdev5.com.analogTelephone.adapter.VoiceListAdapter;
import callnumber.gtdev5.com.analogTelephone.base.BaseActivity;
import callnumber.gtdev5.com.analogTelephone.bean.VoiceFileBean;
import callnumber.gtdev5.com.analogTelephone.utils.AudioRecoderUtils;
import callnumber.gtdev5.com.analogTelephone.utils.DeleteFileUtil;
import callnumber.gtdev5.com.analogTelephone.utils.PopupWindowFactory;
import callnumber.gtdev5.com.analogTelephone.utils.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoiceActivity extends BaseActivity implements View.OnClickListener, MediaPlayer.OnCompletionListener {


    @BindView(R.id.btn_moni)
    Button btnMoni;
    @BindView(R.id.head_back)
    ImageView headBack;
    @BindView(R.id.head_center_title)
    TextView headCenterTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    private String[] permisions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Path of the row being played, picked or deleted, taken from the tapped view's tag.
     * mediaPlayerStart plays whatever path it holds.
     */
    private String voiceFilePath;
    @BindView(R.id.recy_voiceList)
    RecyclerView recyVoiceList;

    private AudioRecoderUtils mAudioRecoderUtils;
    private MediaPlayer mediaPlayer;
    private VoiceListAdapter adapter;
    private List<VoiceFileBean> beans;
    /**
     * Folder that getFileListData lists at startup. If the folder is missing, the list is empty.
     */
    private String filePath = Environment.getExternalStorageDirectory()
            .toString() + "/record";

    private ImageView mImageView;
    private TextView mTextView;
    /**
     * Popup with the microphone icon and elapsed time, shown while the talk button is held.
     */
    private PopupWindowFactory mPop;
    /**
     * One flag for the whole list, not one per row. True means the next tap on a play button
     * starts playback; while a row plays, a tap on another row's button plays that row instead.
     */
    private boolean isPlay = true;
    /**
     * Row index of the clip last started. It is compared with the tapped row to decide between
     * stopping and switching.
     */
    private int playPosition;

    @Override
    protected int getLayouId() {
        return R.layout.activity_voice;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        //更改上方状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // Let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Status bar background color change
            window.setStatusBarColor(getResources().getColor(R.color.topbar2));
        }

        headBack.setImageResource(R.mipmap.back);
        headCenterTitle.setText("来电语音");
        headBack.setOnClickListener(this);
        //录音弹出布局
        View view = View.inflate(this, R.layout.layout_microphone, null);
        mPop = new PopupWindowFactory(this, view);
        mImageView = (ImageView) view.findViewById(R.id.iv_recording_icon);
        mTextView = (TextView) view.findViewById(R.id.tv_recording_time);
        //语音类
        mAudioRecoderUtils = new AudioRecoderUtils();

    }

    @Override
    protected void initDatas() {

        //录音状态监听
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {

            //录音中....db为声音分贝，time为录音时长
            @Override
            public void onUpdate(double db, long time) {
                // Maps decibels onto the drawable level, which runs from 0 to 10000: db 0 gives
                // 3000, db 50 gives 6000 and db 100 gives 9000.
                mImageView.getDrawable().setLevel((int) (3000 + 6000 * db / 100));
                mTextView.setText(TimeUtils.long2String(time));
            }

            //录音结束，filePath为保存路径
            @Override
            public void onStop(String filePath) {
                Toast.makeText(VoiceActivity.this, "录音保存成功" + filePath, Toast.LENGTH_SHORT).show();
                File file = new File(filePath);
                VoiceFileBean bean = new VoiceFileBean();
                // Takes the text after the last dot, lowercased, so 'a.AMR' gives 'amr'. A name
                // with no dot has lastIndexOf -1, so the whole name is used, and only a file named
                // amr in any case passes.
                String endName = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase();

                if (endName.equals("amr")) {
                    bean.setFileName(file.getName());
                    bean.setFilePath(file.getPath());
                    beans.add(bean);
                }
                // The list is redrawn even when the file was not .amr and nothing was added.
                adapter.notifyDataSetChanged();
            }
        });

        //录音文件列表
        getFileListData();
        adapter = new VoiceListAdapter(this, beans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        recyVoiceList.setLayoutManager(linearLayoutManager);
        //设置Adapter
        recyVoiceList.setAdapter(adapter);
    }

    @Override
    protected void initAction() {


        // The adapter listeners below need the adapter that initDatas creates. Without it, this
        // throws NullPointerException.
        StartListener();


        //播放或选择来电语音
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_btn:
                        voiceFilePath = (String) view.getTag();
                        // Three cases. With nothing playing (isPlay true), the tapped row starts.
                        // With row 3 playing and a tap on row 5, position differs from
                        // playPosition, so row 5 starts and the old player is released. A second
                        // tap on row 3 stops it and sets isPlay back to true.
                        if (isPlay || position != playPosition) {
                            VoiceActivity.this.adapter.setPlay(position, true);
                            isPlay = false;
                            playPosition = position;
                            mediaPlayerStart();
                        } else {
                            VoiceActivity.this.adapter.setPlay(position, false);
                            isPlay = true;
                            mediaPlayerStop();
                        }
                        break;

                    case R.id.item_parent:
                        voiceFilePath = (String) view.getTag();
                        Intent intent = new Intent();
                        intent.putExtra("voiceFilePath", voiceFilePath);
                        intent.putExtra("voiceName", beans.get(position).getFileName());
                        // The caller gets result code 3 with the clip's path and its file name
                        // from beans, and then this screen closes.
                        setResult(3, intent);
                        finish();
                        break;
                }
            }
        });

        //删除来电语音
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.item_parent:


                        AlertDialog.Builder builder = new AlertDialog.Builder(VoiceActivity.this);
                        builder.setTitle("删除录音?");
                        builder.setMessage("您是否要删除此条录音?");

                        //设置正面按钮
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The tag is read only when deletion is confirmed. The file is
                                // removed from storage before its row is dropped from the list.
                                voiceFilePath = (String) view.getTag();
                                DeleteFileUtil.deleteFile(voiceFilePath);
                                VoiceActivity.this.adapter.removeData(position);
                            }
                        });


                        //设置反面按钮
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();

                        break;

                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills each @BindView field from this activity's views by id.
        ButterKnife.bind(this);
    }


    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, in initViews.
        switch (v.getId()) {
            case R.id.head_back:
                finish();
                break;

        }

    }

    /******************************
     * 录音
     **********************************************/

    @SuppressLint("ClickableViewAccessibility")
    public void StartListener() {
        btnMoni.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing shows the recording popup centered over rl and starts
                        // recording. The popup's icon and time are then driven by onUpdate.
                        mPop.showAtLocation(rl, Gravity.CENTER, 0, 0);
                        btnMoni.setText("松开保存");
                        mAudioRecoderUtils.startRecord();
                        break;

                    case MotionEvent.ACTION_UP:
                    // CANCEL is handled like UP, so a gesture taken over by a parent view still
                    // stops the recording and hides the popup.
                    case MotionEvent.ACTION_CANCEL:
                        mAudioRecoderUtils.stopRecord();
                        mPop.dismiss();
                        btnMoni.setText("按住说话");

                        break;
                }
                // Returning true keeps the later events of the gesture, including ACTION_UP or
                // ACTION_CANCEL, coming to this listener.
                return true;
            }
        });

    }


    /**
     * @description : 从指定文件得到文件列表
     */
    private void getFileListData() {
        // Starts from a fresh list on each call. A missing folder, an empty one, or a null from
        // listFiles leaves the list empty; java.io.File returns null on an I/O error or when the
        // path is not a directory.
        beans = new ArrayList<>();
        File mfile = new File(filePath);
        if (mfile.exists()) {
            File[] files = mfile.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    VoiceFileBean bean = new VoiceFileBean();
                    String endName = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase();
                    // Only names ending in .amr are kept; other files in the folder are skipped.
                    if (endName.equals("amr")) {
                        bean.setFileName(file.getName());
                        bean.setFilePath(file.getPath());
                        beans.add(bean);
                    }

                }
            }
        }
    }

    //播放格式为amr的音频
    private void mediaPlayerStart() {
        // The player of the last play is released before a new one is made. MediaPlayer.create
        // already prepares the player, and it returns null when the source cannot be opened.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, Uri.parse(voiceFilePath));
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(this);
        // A freshly created player is prepared but not playing, so start runs.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start(); // no need to call prepare(); create() does that for you
        }
    }

    private void mediaPlayerStop() {
        // Stops the player only while it is playing. The stopped player is not released here; the
        // next mediaPlayerStart or onDestroy releases it.
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Calling start after completion replays from the beginning, so a clip loops until it is
        // stopped or replaced.
        mp.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // stop throws IllegalStateException in some player states. The catch keeps that from
            // escaping onDestroy, though release is then skipped.
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
