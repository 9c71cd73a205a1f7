package callnumber.gtdev5.com.analogTelephone.utils;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone as AMR-NB into the folder VoiceActivity lists (external storage,
 * "record"), each recording under a new name made from the start time ("1700000000000.amr").
 * While recording, the listener gets the loudness in dB and the elapsed milliseconds about every
 * 100 ms on the main thread; after a successful stop it gets the saved file's path.
 */
public class AudioRecoderUtils {

    private static final String TAG = "AudioRecoderUtils";

    /** Interval between two loudness updates, in milliseconds. */
    private static final int SPACE = 100;

    private final String folderPath;
    private String filePath;
    private MediaRecorder mMediaRecorder;
    /** The output file, opened here and handed to MediaRecorder as a descriptor. */
    private RandomAccessFile outputFile;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    public AudioRecoderUtils() {
        folderPath = Environment.getExternalStorageDirectory().toString() + "/record/";
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * Starts a new recording. Does nothing while one is already running. A recorder that cannot
     * start (no microphone, no storage) leaves no file behind.
     */
    public void startRecord() {
        if (mMediaRecorder != null) {
            return;
        }
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        filePath = folderPath + System.currentTimeMillis() + ".amr";
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            outputFile = new RandomAccessFile(filePath, "rw");
            mMediaRecorder.setOutputFile(outputFile.getFD());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            updateMicStatus();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startRecord failed", e);
            release();
            new File(filePath).delete();
            filePath = null;
        }
    }

    /**
     * Stops the running recording and reports the saved file through onStop. A recording too
     * short to hold any audio makes MediaRecorder.stop throw; its file is deleted and onStop is
     * not called.
     */
    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        boolean saved = true;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stopRecord failed", e);
            saved = false;
        }
        release();
        String path = filePath;
        filePath = null;
        if (!saved) {
            new File(path).delete();
        } else if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onStop(path);
        }
    }

    private void release() {
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (outputFile != null) {
            try {
                outputFile.close();
            } catch (IOException e) {
                Log.e(TAG, "close failed", e);
            }
            outputFile = null;
        }
    }

    /**
     * Reports the loudness and elapsed time, then schedules itself again. The loudness is
     * 20 * log10 of the peak amplitude since the last call (0 for silence); the recorder's 16-bit
     * peak tops out near 90 dB.
     */
    private void updateMicStatus() {
        if (mMediaRecorder == null) {
            return;
        }
        double ratio = mMediaRecorder.getMaxAmplitude();
        double db = 0;
        if (ratio > 1) {
            db = 20 * Math.log10(ratio);
        }
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
        }
        mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   loudness in dB
         * @param time elapsed recording time in milliseconds
         */
        void onUpdate(double db, long time);

        /**
         * @param filePath path of the saved .amr file
         */
        void onStop(String filePath);
    }
}
