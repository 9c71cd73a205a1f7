package callnumber.gtdev5.com.analogTelephone.utils;

import android.content.Context;
import android.media.AudioManager;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;

/**
 * Audio routing over the application's AudioManager. The answered screens switch to the earpiece
 * (speaker off, MODE_IN_COMMUNICATION) when they open and hand back here when they close. The
 * callers hand no Context; the application context is the one MyApplication gives the SDK's Utils
 * at start, looked up on each call.
 */
public class PlayManager {

    private static final PlayManager manager = new PlayManager();

    private PlayManager() {
    }

    public static PlayManager getManager() {
        return manager;
    }

    /**
     * Back to the normal audio mode with the speaker on.
     */
    public void changeToSpeakerMode() {
        AudioManager audioManager = (AudioManager) Utils.getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }
}
