/*
 * Stand-in for the maker's SDK helper com.gtdev5.geetolsdk.mylibrary.util.Utils, written for this
 * app from its callers: it keeps the application context for the SDK's other helpers (SpUtils,
 * ToastUtils, the HTTP client) and answers small checks.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    private static Context context;

    private Utils() {
    }

    /** Keeps the application context; the app's Application class calls it before any screen. */
    public static void init(Context context) {
        Context app = context.getApplicationContext();
        Utils.context = app != null ? app : context;
    }

    /** The application context given to init. */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(Context) has not been called");
        }
        return context;
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True for a string with at least one character. */
    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }
}
