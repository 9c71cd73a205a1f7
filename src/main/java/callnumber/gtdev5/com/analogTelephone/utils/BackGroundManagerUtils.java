/*
 * Picks a vendor system screen to send the user to, based on the device type string from
 * MobileInfoUtils.getMobileType. Both methods recognise the same two values, "Xiaomi" and
 * "HUAWEI". isNeedSetPhone reports whether the device is one of them. jumpStartInterface builds an
 * explicit Intent for that vendor's activity, or returns null.
 */
package callnumber.gtdev5.com.analogTelephone.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;


public class BackGroundManagerUtils {
    /**
     * 获取小米/华为后台管理界面 intent，其他机型返回 null
     */
    public static Intent jumpStartInterface(Context context) {
        Intent intent = new Intent();
        try {
            // NEW_TASK lets the Intent be started from a non-Activity Context, such as an
            // application or service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = null;
            // The comparisons are exact and case-sensitive, so a value such as "xiaomi" falls
            // through to the null result.
            if(MobileInfoUtils.getMobileType().equals("Xiaomi")){
                componentName = new ComponentName("com.miui.securitycenter", "com.miui.optimizemanage.MainActivity");
            }else if (MobileInfoUtils.getMobileType().equals("HUAWEI")) {
                componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.spacecleanner.SpaceCleanActivity");
            }
            if (componentName != null) {
                intent.setComponent(componentName);
            } else {
                // Null tells the caller that no screen is known for this device. Whether the named
                // activity is installed is not checked here.
                intent = null;
            }
        } catch (Exception e) {
            // Any exception while building the Intent is swallowed and also yields null.
            intent = null;
        }
        return intent;
    }

    public static boolean isNeedSetPhone() {
        boolean need;
        // A null type would make this String switch throw NullPointerException, because nothing
        // here catches it.
        switch (MobileInfoUtils.getMobileType()) {
            case "Xiaomi":
                need = true;
                break;
            case "HUAWEI":
                need = true;
                break;
            default:
                need = false;
                break;
        }
        return need;
    }

}
