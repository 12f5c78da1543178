/*
 * Stores one show record per ad id in the show_record table of the shared SDK database, reached
 * through a singleton built on first use whose constructor creates the table if absent. Reads go
 * through a private query that maps every matching row to a ShowRecord: getRecord takes the first
 * match and getRecordsByDate returns all rows of a date. save writes every field and replaces any
 * row with the same ad id, since ad_id is the primary key.
 */
package com.fn.adsdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fn.adsdk.database.AdSdkDatabase;
import com.fn.adsdk.record.ShowRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The slots' show records in the SDK database (table show_record).
 */
public class ShowRecordStore {

    private static final String TABLE = "show_record";
    /**
     * Built on the first getInstance call; later calls ignore their context argument.
     */
    private static ShowRecordStore instance;

    public final AdSdkDatabase database;

    private ShowRecordStore(Context context) {
        database = AdSdkDatabase.getInstance(context);
        // Runs once when the singleton is built, so the table exists before any read or write
        // through this store.
        database.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + "(ad_id TEXT PRIMARY KEY, daily_limit INTEGER, interval_time INTEGER, last_show_time INTEGER, show_count INTEGER, show_date TEXT)");
    }

    public static synchronized ShowRecordStore getInstance(Context context) {
        if (instance == null) {
            instance = new ShowRecordStore(context);
        }
        return instance;
    }

    /**
     * Database errors are not caught here and reach the caller; the finally block still closes the
     * cursor.
     */
    private List<ShowRecord> query(String selection, String[] args) {
        List<ShowRecord> records = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.getReadableDatabase().query(TABLE, null, selection, args, null, null, null);
            while (cursor.moveToNext()) {
                ShowRecord record = new ShowRecord();
                // Columns are found by name, so the mapping does not depend on column order.
                record.adId = cursor.getString(cursor.getColumnIndex("ad_id"));
                record.dailyLimit = cursor.getInt(cursor.getColumnIndex("daily_limit"));
                record.intervalTime = cursor.getLong(cursor.getColumnIndex("interval_time"));
                record.lastShowTime = cursor.getLong(cursor.getColumnIndex("last_show_time"));
                record.showCount = cursor.getInt(cursor.getColumnIndex("show_count"));
                record.showDate = cursor.getString(cursor.getColumnIndex("show_date"));
                records.add(record);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return records;
    }

    public synchronized ShowRecord getRecord(String adId) {
        List<ShowRecord> records = query("ad_id = ?", new String[]{adId});
        // ad_id is the primary key, so there is at most one match; null when there is none.
        return records.isEmpty() ? null : records.get(0);
    }

    public synchronized List<ShowRecord> getRecordsByDate(String date) {
        return query("show_date = ?", new String[]{date});
    }

    public synchronized void save(ShowRecord record) {
        ContentValues values = new ContentValues();
        values.put("ad_id", record.adId);
        values.put("daily_limit", record.dailyLimit);
        values.put("interval_time", record.intervalTime);
        values.put("last_show_time", record.lastShowTime);
        values.put("show_count", record.showCount);
        values.put("show_date", record.showDate);
        // CONFLICT_REPLACE removes a row with the same ad_id before inserting, so save both
        // creates and updates.
        database.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
