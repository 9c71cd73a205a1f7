/*
 * Stand-in for the maker's SDK helper com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils,
 * written for this app from its callers: runtime permission checks and requests. A permission
 * already granted runs the callback at once; otherwise the request goes out and the activity's
 * onRequestPermissionsResult passes the answer back here, where it is sorted into granted, turned
 * down, or turned down with "don't ask again".
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    private PermissionUtils() {
    }

    /** Runs callBack when the permission is granted, else asks for it with this request code. */
    public static void checkAndRequestPermission(Activity activity, String permission, int requestCode,
                                                 PermissionRequestSuccessCallBack callBack) {
        if (isGranted(activity, permission)) {
            callBack.onHasPermission();
        } else {
            requestPermission(activity, permission, requestCode);
        }
    }

    /** Asks for those of the permissions not yet granted; nothing when all are. */
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = missing(activity, permissions);
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /** Runs callBack when all are granted, else asks for the missing ones with this request code. */
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        if (missing(activity, permissions).isEmpty()) {
            callBack.onHasPermission();
        } else {
            checkAndRequestMorePermissions(activity, permissions, requestCode);
        }
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** Sorts the answer to a one-permission request (the grantResults of onRequestPermissionsResult). */
    public static void onRequestPermissionResult(Activity activity, String permission, int[] grantResults,
                                                 PermissionCheckCallBack callBack) {
        if (grantResults != null && grantResults.length > 0) {
            boolean granted = true;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callBack.onHasPermission();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                callBack.onUserHasAlreadyTurnedDown(permission);
            } else {
                callBack.onUserHasAlreadyTurnedDownAndDontAsk(permission);
            }
        } else {
            // An interrupted request has no answer: it counts as turned down, not as final.
            callBack.onUserHasAlreadyTurnedDown(permission);
        }
    }

    /**
     * Sorts the answer to a several-permission request by what is granted now: all granted, some
     * turned down for good (reported with those), or some turned down (reported with those).
     */
    public static void onRequestMorePermissionsResult(Activity activity, String[] permissions,
                                                      PermissionCheckCallBack callBack) {
        List<String> refused = missing(activity, permissions);
        if (refused.isEmpty()) {
            callBack.onHasPermission();
            return;
        }
        List<String> dontAsk = new ArrayList<>();
        for (String permission : refused) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                dontAsk.add(permission);
            }
        }
        if (dontAsk.isEmpty()) {
            callBack.onUserHasAlreadyTurnedDown(refused.toArray(new String[0]));
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(dontAsk.toArray(new String[0]));
        }
    }

    /** Opens the system settings page of this app, where permissions can be switched on. */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /** Told when the permissions asked for are already granted. */
    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    /** Told how a permission request was answered. */
    public interface PermissionCheckCallBack {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }
}
