/*
 * Stand-in for the maker's SDK helper com.gtdev5.geetolsdk.mylibrary.util.SpUtils, written for
 * this app from its callers: the app's settings, kept in the SharedPreferences file "sdk_sp" of
 * the context given to Utils.init.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private static final String NAME = "sdk_sp";
    private static SpUtils instance;

    private final Context context;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        this.context = context;
        this.sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance() {
        Context context = Utils.getContext();
        if (instance == null || instance.context != context) {
            instance = new SpUtils(context);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** The stored int, or 0. */
    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /** The stored String, or null. */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
