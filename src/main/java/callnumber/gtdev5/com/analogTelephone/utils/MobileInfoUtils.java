package callnumber.gtdev5.com.analogTelephone.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

import callnumber.gtdev5.com.analogTelephone.receiver.BootBroadcastReceiver;

/**
 * The device maker and its auto-start (launch at boot) settings screen.
 */
public class MobileInfoUtils {

    /**
     * The maker's name exactly as the system reports it: "Xiaomi", "HUAWEI", "OPPO", "vivo", ...
     */
    public static String getMobileType() {
        return Build.MANUFACTURER;
    }

    /**
     * True for the makers whose auto-start settings screen jumpStartInterface knows.
     */
    public static boolean getMoblie() {
        return autoStartComponent(getMobileType()) != null;
    }

    /**
     * 1 once BootBroadcastReceiver has been enabled (MainActivity.decide() does that after
     * sending the user to the auto-start setting), else 0.
     */
    public static int backTtype(Context context) {
        ComponentName receiver = new ComponentName(context.getPackageName(), BootBroadcastReceiver.class.getName());
        int state = context.getPackageManager().getComponentEnabledSetting(receiver);
        return state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ? 1 : 0;
    }

    /**
     * The maker's auto-start settings screen; where none is known, or this system does not have
     * it, the app's own details page in the system settings.
     */
    public static Intent jumpStartInterface(Context context) {
        ComponentName componentName = autoStartComponent(getMobileType());
        if (componentName != null) {
            Intent intent = new Intent();
            intent.setComponent(componentName);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                return intent;
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    /**
     * The auto-start screen of each maker's own security app, or null for other makers.
     */
    private static ComponentName autoStartComponent(String mobileType) {
        switch (String.valueOf(mobileType).toLowerCase(Locale.US)) {
            case "xiaomi":
                return new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity");
            case "huawei":
            case "honor":
                return new ComponentName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            case "oppo":
                return new ComponentName("com.coloros.safecenter",
                        "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            case "vivo":
                return new ComponentName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            case "meizu":
                return new ComponentName("com.meizu.safe",
                        "com.meizu.safe.permission.SmartBGActivity");
            default:
                return null;
        }
    }
}
