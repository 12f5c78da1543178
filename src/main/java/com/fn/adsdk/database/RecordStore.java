/*
 * Keeps one row per format, placement and ad source in placement_ad_impression, holding a day key
 * and count, an hour key and count, and a last show time. save upserts a row from a counter; the
 * queries read or sum counts, using a stored count only when its day or hour key equals the one
 * asked for; cleanup deletes rows of other days. Every method is synchronized on the store and
 * catches database errors, printing the trace and returning an empty summary, empty map or null.
 */
package com.fn.adsdk.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fn.adsdk.loader.CountSummary;

import java.util.HashMap;
import java.util.Map;

/**
 * Show counts per ad type (format), placement and ad source, by day and hour, in the
 * placement_ad_impression table.
 */
public class RecordStore {

    private static final String TABLE = "placement_ad_impression";

    /**
     * Public field; this class opens a readable or writable database on each call.
     */
    public final AdSdkDatabase database;

    private RecordStore(AdSdkDatabase database) {
        this.database = database;
    }

    public static RecordStore create(AdSdkDatabase database) {
        return new RecordStore(database);
    }

    /**
     * Drops the records of other days.
     */
    public synchronized void cleanup(String day) {
        try {
            // Example: cleanup("d2") removes rows with date_time "d1" and keeps "d2" rows whatever
            // their hour key.
            database.getWritableDatabase().delete(TABLE, "date_time != ?", new String[]{day});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The day's and the hour's shows of a placement over all its ad sources.
     */
    public synchronized CountSummary queryDaily(String placementId, String day, String hour) {
        CountSummary summary = new CountSummary();
        Cursor cursor = null;
        try {
            // Filtered by placement only, so rows of every format and ad source of the placement
            // are summed.
            cursor = database.getReadableDatabase().query(TABLE, new String[]{"date_time", "date_imp", "hour_time", "hour_imp"},
                    "placement_id = ?", new String[]{placementId}, null, null, null);
            while (cursor.moveToNext()) {
                // Day and hour are checked separately, so one row adds to dailyCount, hourlyCount,
                // both or neither.
                if (day.equals(cursor.getString(0))) {
                    summary.dailyCount += cursor.getInt(1);
                }
                if (hour.equals(cursor.getString(2))) {
                    summary.hourlyCount += cursor.getInt(3);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return summary;
    }

    /**
     * The counter of one ad source of a placement; null when it has none. Counts of another day
     * or hour read as 0.
     */
    public synchronized CountSummary.AdRecordCounter queryRecord(String placementId, String key, String day, String hour) {
        Cursor cursor = null;
        try {
            cursor = database.getReadableDatabase().query(TABLE, new String[]{"date_time", "date_imp", "hour_time", "hour_imp", "show_time"},
                    "placement_id = ? AND adsource_id = ?", new String[]{placementId, key}, null, null, null);
            // Only the first matching row is read; no row means this source was never saved,
            // signalled by null rather than a zero counter.
            if (!cursor.moveToFirst()) {
                return null;
            }
            CountSummary.AdRecordCounter counter = new CountSummary.AdRecordCounter();
            counter.key = key;
            counter.dayKey = cursor.getString(0);
            // The stored keys are kept even when a count is zeroed: stored day "d1" with 5 shows,
            // asked for "d2", gives dayKey "d1" and dayCount 0.
            counter.dayCount = day.equals(counter.dayKey) ? cursor.getInt(1) : 0;
            counter.hourKey = cursor.getString(2);
            counter.hourCount = hour.equals(counter.hourKey) ? cursor.getInt(3) : 0;
            // show_time is read whatever the day, so the last show time carries over a day change.
            counter.timestamp = cursor.getLong(4);
            return counter;
        } catch (Exception e) {
            e.printStackTrace();
            // An error reads the same as a missing row.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The day's and hour's shows of each placement of an ad type.
     */
    public synchronized Map<String, CountSummary> queryAll(int format, String day, String hour) {
        Map<String, CountSummary> result = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = database.getReadableDatabase().query(TABLE, new String[]{"placement_id", "date_time", "date_imp", "hour_time", "hour_imp"},
                    "format = ?", new String[]{String.valueOf(format)}, null, null, null);
            while (cursor.moveToNext()) {
                // One summary per placement_id, filled from the rows of all its ad sources.
                CountSummary summary = result.get(cursor.getString(0));
                if (summary == null) {
                    summary = new CountSummary();
                    result.put(cursor.getString(0), summary);
                }
                if (day.equals(cursor.getString(1))) {
                    summary.dailyCount += cursor.getInt(2);
                }
                if (hour.equals(cursor.getString(3))) {
                    summary.hourlyCount += cursor.getInt(4);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public synchronized void save(int format, String placementId, CountSummary.AdRecordCounter counter) {
        try {
            SQLiteDatabase db = database.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("format", format);
            values.put("placement_id", placementId);
            values.put("adsource_id", counter.key);
            values.put("hour_time", counter.hourKey);
            values.put("hour_imp", counter.hourCount);
            values.put("date_time", counter.dayKey);
            values.put("date_imp", counter.dayCount);
            values.put("show_time", counter.timestamp);
            String[] args = new String[]{String.valueOf(format), placementId, counter.key};
            // update returns the number of rows changed; 0 means no row yet for this format,
            // placement and source, so one is inserted.
            if (db.update(TABLE, values, "format = ? AND placement_id = ? AND adsource_id = ?", args) == 0) {
                db.insert(TABLE, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
