package com.obrazo.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the measurement SDK's database, sdk_database, with the members the app's NativeObraZo
 * module calls.
 */
public final class DatabaseClient {

    /** The open database; null until a(context) has opened it. */
    public static SQLiteDatabase b;

    private DatabaseClient() {
    }

    /** Opens the database once and returns it; null when it cannot be opened. */
    public static synchronized SQLiteDatabase a(Context context) {
        if (b == null || !b.isOpen()) {
            try {
                b = context.getApplicationContext().openOrCreateDatabase("sdk_database", Context.MODE_PRIVATE, null);
            } catch (Exception e) {
                b = null;
            }
        }
        return b;
    }
}
