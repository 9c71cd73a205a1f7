/*
 * Lazily created singleton that starts and stops a repeating vibration. The Vibrator obtained in
 * vibratorStart is kept so vibratorCancel can stop it later. A cancel before any start does
 * nothing.
 */
package callnumber.gtdev5.com.analogTelephone.utils;

import android.content.Context;
import android.os.Vibrator;

public class Vibratorutils {
    private static Vibratorutils instance = null;
    private Vibrator vibrator;

    public static synchronized Vibratorutils getInstance() {
        if (instance == null) {
            instance = new Vibratorutils();
        }
        return instance;
    }

    public void vibratorStart(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern is in milliseconds: wait 1000, vibrate 2000, wait 1000, vibrate 2000. Repeat
        // index 0 loops from the start until cancelled.
        long[] patter = {1000, 2000, 1000, 2000};
        vibrator.vibrate(patter, 0);
    }

    public void vibratorCancel() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
