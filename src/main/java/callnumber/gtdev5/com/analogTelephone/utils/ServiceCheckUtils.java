/*
 * Answers whether a named service is running by scanning ActivityManager's list of running
 * services; a missing system service or a null list counts as not running.
 */
package callnumber.gtdev5.com.analogTelephone.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceCheckUtils {

    /**
     * True when a service with this fully qualified class name is among the running services.
     */
    public static boolean isServiceWorked(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for the whole list rather than a capped number of entries, so a
        // match late in the list is not missed.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // Only the class name is compared, not the package part of the component; entries
            // without a component are skipped.
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
