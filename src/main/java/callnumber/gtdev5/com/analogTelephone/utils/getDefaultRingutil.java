package callnumber.gtdev5.com.analogTelephone.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import callnumber.gtdev5.com.analogTelephone.R;

public class getDefaultRingutil {

    /**
     * The player is shared across calls. Each PlayRingTone releases the previous one before it
     * replaces it, so stopRing reaches the only one that rings.
     */
    private static MediaPlayer mMediaPlayer;

    /**
     * 获取系统默认铃声的Uri
     * @param type RingtoneManager.TYPE_RINGTONE 电话铃声
     *             RingtoneManager.TYPE_NOTIFICATION 通知铃声
     *             RingtoneManager.TYPE_ALARM 闹铃声
     *             RingtoneManager.TYPE_ALL 全部
     */
    public static Uri getDefaultRingtoneUri(Context ctx, int type){
        // This can be null when no default is set for the type.
        return RingtoneManager.getActualDefaultRingtoneUri(ctx, type);
    }

    /**
     * 获取系统默认铃声
     */
    public Ringtone getDefaultRingtone(Context ctx, int type){
        return RingtoneManager.getRingtone(ctx,
                RingtoneManager.getActualDefaultRingtoneUri(ctx, type));
    }

    public static void PlayRingTone(Context ctx, int type){
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        // Xiaomi plays the bundled raw sound instead of the system default.
        if(MobileInfoUtils.getMobileType().equals("Xiaomi")){
            mMediaPlayer = MediaPlayer.create(ctx, R.raw.xiaomiring);
            mMediaPlayer.start();
        }else{
            mMediaPlayer = MediaPlayer.create(ctx, getDefaultRingtoneUri(ctx, type));
            // MediaPlayer.create returns null for a null or unplayable URI. The catch turns that
            // into no playback.
            try {
                if(!mMediaPlayer.isPlaying()) {
                    mMediaPlayer.start();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The player is stopped but not released, and it needs prepare before it can start again.
     */
    public static void stopRing(){
        if(mMediaPlayer != null)
            mMediaPlayer.stop();
    }
}
