package callnumber.gtdev5.com.analogTelephone.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.litepal.crud.DataSupport;

import callnumber.gtdev5.com.analogTelephone.activity.HuaweiPhoneCallActivity;
import callnumber.gtdev5.com.analogTelephone.activity.MeiZuPhoneCallActivity;
import callnumber.gtdev5.com.analogTelephone.activity.OppoPhoneCallActivity;
import callnumber.gtdev5.com.analogTelephone.activity.ViVOPhoneCallActivity;
import callnumber.gtdev5.com.analogTelephone.activity.XiaomiPhoneCallActivity;
import callnumber.gtdev5.com.analogTelephone.bean.CallCustomBean;
import callnumber.gtdev5.com.analogTelephone.bean.Vip;
import callnumber.gtdev5.com.analogTelephone.constants.AppConstans;
import callnumber.gtdev5.com.analogTelephone.utils.WakeAndLockUtils;

/**
 * Receives the scheduled call's alarm and opens the ringing screen of the row's style.
 * AddCallActivity and UpdateCallActivity put the row id in the "longid" extra; MainActivity puts
 * none and keeps its row id under "updatesqlId".
 */
public class AlarmReceiver extends BroadcastReceiver {

    /** Heard by MainActivity, which then clears its pending task. */
    private static final String ACTION_CALL_RANG = "sample.broadcast.action";

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(AppConstans.LONGID, -1);
        if (id == -1) {
            id = SpUtils.getInstance().getLong(AppConstans.UPDATESQLID, -1);
        }
        CallCustomBean bean = DataSupport.find(CallCustomBean.class, id);
        // Only a row that is switched on (isCall 0) rings.
        if (bean == null || bean.getIsCall() != 0) {
            return;
        }
        new WakeAndLockUtils(context).screenOn();

        Intent call = new Intent(context, screenOf(bean.getWallpaperType()));
        call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        call.putExtra("sqlId", bean.getId());
        context.startActivity(call);

        context.sendBroadcast(new Intent(ACTION_CALL_RANG));

        // A call that rang uses up the free use of a user who is not a member.
        Vip vip = DataSupport.findFirst(Vip.class);
        if (vip == null || vip.isIsout()) {
            int count = SpUtils.getInstance().getInt(AppConstans.NOVIPUSECOUNT, 0);
            SpUtils.getInstance().putInt(AppConstans.NOVIPUSECOUNT, count + 1);
        }
    }

    /**
     * The ringing screen for a wallpaperType, in CallBackgroundActivity's order: 0 Huawei,
     * 1 Xiaomi, 2 Meizu, 3 Oppo, 4 Vivo.
     */
    private static Class<? extends Activity> screenOf(int wallpaperType) {
        switch (wallpaperType) {
            case 1:
                return XiaomiPhoneCallActivity.class;
            case 2:
                return MeiZuPhoneCallActivity.class;
            case 3:
                return OppoPhoneCallActivity.class;
            case 4:
                return ViVOPhoneCallActivity.class;
            default:
                return HuaweiPhoneCallActivity.class;
        }
    }
}
