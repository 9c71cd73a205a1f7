/*
 * Wraps a wake lock that turns the screen on when acquired. Each instance creates its own lock in
 * the constructor, and screenOn acquires it.
 */
package callnumber.gtdev5.com.analogTelephone.utils;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

public class WakeAndLockUtils {
    PowerManager pm;
    Context mcontext;
    PowerManager.WakeLock wakeLock;

    public WakeAndLockUtils(Context context) {
        mcontext = context;
        pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The DIM lock keeps the screen on, and ACQUIRE_CAUSES_WAKEUP also switches it on at
        // acquire time.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                |PowerManager.ACQUIRE_CAUSES_WAKEUP, "WakeAndLock");
    }

    public void screenOn(){
        // Acquired with no timeout and reference-counted by default, so each call needs its own
        // release.
        wakeLock.acquire();
        Log.i("cxq","screenOn");
    }
}
