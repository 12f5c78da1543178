/*
 * Counts ad shows per day and per hour, and answers cap checks from those counts. Each method
 * formats the current time into a day key (yyyyMMdd) and an hour key (yyyyMMddHH) and passes both
 * to the RecordStore, so lookups are always for the current day and hour. recordShow reads the
 * stored counter, resets or increments its day and hour counts, and saves it. isCapReached and
 * isWithinCap compare stored counts with the configured caps, where -1 means no cap. getInstance
 * keeps one shared manager, built from the first context passed in.
 */
package com.fn.adsdk.capping;

import android.content.Context;
import android.text.TextUtils;

import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.database.AdSdkDatabase;
import com.fn.adsdk.database.RecordStore;
import com.fn.adsdk.loader.CountSummary;
import com.fn.adsdk.task.TaskExecutor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public final class CapRecordManager {

    public Context context;
    public SimpleDateFormat dayFormat;
    public SimpleDateFormat hourFormat;

    public RecordStore store;

    public static CapRecordManager instance;

    /**
     * The store is bound to the database singleton for this context. Both formatters use the
     * default locale and time zone.
     */
    public CapRecordManager(Context context) {
        AdSdkDatabase database = AdSdkDatabase.getInstance(context);
        this.store = RecordStore.create(database);
        this.context = context;
        this.dayFormat = new SimpleDateFormat("yyyyMMdd");
        this.hourFormat = new SimpleDateFormat("yyyyMMddHH");
    }

    /**
     * 在后台以当天日期更新记录存储
     */
    public final void syncRecords() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Uses its own formatter instead of dayFormat, and hands today's key to
                // store.cleanup on the task executor's thread.
                String today = new SimpleDateFormat("yyyyMMdd").format(new Date(now));
                store.cleanup(today);
            }
        });
    }

    /**
     * 是否到达触发频次容量
     */
    public final boolean isCapReached(AdConfig adConfig, String categoryId) {
        // With both caps at -1 nothing is limited, so the store is not queried at all.
        if (adConfig.getDailyCap() == -1 && adConfig.getHourlyCap() == -1) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String currentDayStr = dayFormat.format(new Date(currentTimeMillis));
        String currentHourStr = hourFormat.format(new Date(currentTimeMillis));

        CountSummary recordCounter = store.queryDaily(categoryId, currentDayStr, currentHourStr);

        // A missing summary counts as zero shows for both the day and the hour.
        int dailyCount = recordCounter != null ? recordCounter.dailyCount : 0;
        int hourlyCount = recordCounter != null ? recordCounter.hourlyCount : 0;
        // The daily cap is checked first. For example, dailyCap 5 with 5 shows today returns true
        // whatever the hourly count; otherwise hourlyCap 2 with 2 shows this hour also returns
        // true.
        if ( adConfig.getDailyCap() != -1 && dailyCount >= adConfig.getDailyCap() ) {
            return true;
        }
        return adConfig.getHourlyCap() != -1 && hourlyCount >= adConfig.getHourlyCap();
    }

    /**
     * 记录展示信息
     */
    public final void recordShow(String adType, String placementId, String category) {
        long currentTimeMillis = System.currentTimeMillis();
        String currentDayStr = dayFormat.format(new Date(currentTimeMillis));
        String currentHourStr = hourFormat.format(new Date(currentTimeMillis));
        // adType must be a decimal integer string; Integer.parseInt throws NumberFormatException
        // otherwise, before anything is saved.
        int adTypeInt = Integer.parseInt(adType);
        // A new counter is keyed by category and starts with null day and hour keys, so both
        // counts below start at 1.
        CountSummary.AdRecordCounter adRecordCounter = getPlacementCount(placementId, category);
        if (adRecordCounter == null) {
            adRecordCounter = new CountSummary.AdRecordCounter();
            adRecordCounter.key = category;
        }
        // A stored day key that differs from the current one means the count belongs to an earlier
        // day, so it restarts at 1. The hour key is handled the same way below, independently. For
        // example, dayCount 4 and hourCount 2 saved in the previous hour of the same day become
        // dayCount 5 and hourCount 1.
        if (!TextUtils.equals(currentDayStr, adRecordCounter.dayKey)) {
            adRecordCounter.dayCount = 1;
            adRecordCounter.dayKey = currentDayStr;
        } else {
            adRecordCounter.dayCount++;
        }

        if (!TextUtils.equals(currentHourStr, adRecordCounter.hourKey)) {
            adRecordCounter.hourCount = 1;
            adRecordCounter.hourKey = currentHourStr;
        } else {
            adRecordCounter.hourCount++;
        }
        adRecordCounter.timestamp = currentTimeMillis;

        store.save(adTypeInt, placementId, adRecordCounter);
    }

    /**
     * 获取记录
     */
    public final CountSummary getDailyCount(String adType) {
        long currentTimeMillis = System.currentTimeMillis();
        String currentDayStr = dayFormat.format(new Date(currentTimeMillis));
        String currentHourStr = hourFormat.format(new Date(currentTimeMillis));
        CountSummary adRecordCounter = store
                .queryDaily(adType, currentDayStr, currentHourStr);
        return adRecordCounter;
    }

    /**
     * 获取当天及当前小时的记录
     */
    public final CountSummary.AdRecordCounter getPlacementCount(String placementId, String category) {
        long currentTimeMillis = System.currentTimeMillis();
        String currentDayStr = dayFormat.format(new Date(currentTimeMillis));
        String currentHourStr = hourFormat.format(new Date(currentTimeMillis));
        CountSummary.AdRecordCounter adRecordCounter = store
                .queryRecord(placementId, category, currentDayStr, currentHourStr);
        return adRecordCounter;
    }

    /**
     * 获取指定广告类型下所有的记录
     */
    public final Map<String, CountSummary> getAllCounts(int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        String currentDayStr = dayFormat.format(new Date(currentTimeMillis));
        String currentHourStr = hourFormat.format(new Date(currentTimeMillis));
        Map<String, CountSummary> allCount = store.queryAll(adType, currentDayStr, currentHourStr);
        return allCount;
    }

    /**
     * Created lazily; later calls ignore their context argument and return the first instance.
     */
    public static CapRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new CapRecordManager(context);
        }
        return instance;
    }

    /**
     * 广告源限频次校验,到达上限时返回true
     */
    public final boolean isWithinCap(String adType, AdConfig.Placement adConfig) {

        AdConfig.Placement config = adConfig;
        // With both caps at -1 there is no limit, so this returns false without a query.
        if (config.hourlyCap == -1 && config.dailyCap == -1) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String dayStr = dayFormat.format(new Date(currentTimeMillis));
        String hourStr = hourFormat.format(new Date(currentTimeMillis));

        CountSummary.AdRecordCounter counter = store
                .queryRecord(adType, config.id, dayStr, hourStr);

        // No stored record counts as zero shows.
        if (counter == null) {
            counter = new CountSummary.AdRecordCounter();
        }

        // Returns false only while every configured cap still has room, so true means a cap is
        // reached. For example, hourlyCap 3 with hourCount 3 returns true even when dailyCap is
        // -1.
        if ((config.hourlyCap == -1 || counter.hourCount < config.hourlyCap) &&
                (config.dailyCap == -1
                        || counter.dayCount < config.dailyCap)) {
            return false;
        }
        return true;
    }

}
