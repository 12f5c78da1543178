/*
 * Hands out readable and writable handles from one DatabaseManager, synchronized on the wrapper so
 * calls through one wrapper run one at a time.
 */
package com.fn.adsdk.database;

import android.database.sqlite.SQLiteDatabase;

public class DbWrapper<T> {
    public DatabaseManager helper = null;

    public DbWrapper(DatabaseManager helper) {
        this.helper = helper;
    }

    public final synchronized SQLiteDatabase getReadable() {
        return helper.getReadableDatabase();
    }

    public final synchronized SQLiteDatabase getWritable() {
        return helper.getWritableDatabase();
    }
}
