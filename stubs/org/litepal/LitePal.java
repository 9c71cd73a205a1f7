/*
 * Stand-in for LitePal's org.litepal.LitePal (the LitePal ORM library), written for this app.
 * It opens the app's SQLite database; the bean storage itself is in org.litepal.crud.DataSupport.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {

    /** File name of the database in the app's databases folder. */
    private static final String DB_NAME = "app_data.db";

    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    /**
     * Points the store at the app's database. Call it once, before any bean is saved or read
     * (the app's Application class does). Calling it again starts over with the new Context.
     */
    public static synchronized void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        // Tables are made by DataSupport when a bean class is first used, so the helper itself
        // creates nothing.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The open database; fails when initialize has not been called. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return helper.getWritableDatabase();
    }
}
