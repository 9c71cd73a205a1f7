/*
 * Stand-in for the maker's SDK helper com.gtdev5.geetolsdk.mylibrary.util.ToastUtils, written
 * for this app from its callers: toasts shown with the application context (Utils.init), on the
 * main thread whatever thread asks.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getContext(), message, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
