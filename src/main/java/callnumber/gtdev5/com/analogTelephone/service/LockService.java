package callnumber.gtdev5.com.analogTelephone.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the scheduling screens (unless ServiceCheckUtils finds it running) to keep the app's
 * process alive until the alarm reaches AlarmReceiver. Sticky, so the system starts it again after
 * killing it; nothing binds it.
 */
public class LockService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
