package callnumber.gtdev5.com.analogTelephone.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.litepal.crud.DataSupport;

import java.util.List;

import callnumber.gtdev5.com.analogTelephone.bean.CallCustomBean;
import callnumber.gtdev5.com.analogTelephone.constants.AppConstans;

/**
 * Disabled in the manifest until MainActivity.decide() enables it. Alarms do not survive a
 * reboot, so after one it sets again the alarm of every stored row that is switched on (isCall 0)
 * and still ahead, the way AddCallActivity sets one.
 */
public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        long now = System.currentTimeMillis();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        List<CallCustomBean> beans = DataSupport.findAll(CallCustomBean.class);
        for (CallCustomBean bean : beans) {
            if (bean.getIsCall() != 0 || bean.getCall_Timeshap() <= now) {
                continue;
            }
            long id = bean.getId();
            Intent alarm = new Intent(context, AlarmReceiver.class);
            alarm.setAction(String.valueOf(id));
            alarm.putExtra(AppConstans.LONGID, id);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) id, alarm, 0);
            am.set(AlarmManager.RTC_WAKEUP, bean.getCall_Timeshap(), pendingIntent);
        }
    }
}
