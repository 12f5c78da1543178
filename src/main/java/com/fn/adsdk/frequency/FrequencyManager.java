/*
 * Enforces per-slot daily show limits and minimum intervals. Records are kept in a memory map
 * keyed by slot id; each is loaded lazily from ShowRecordStore or created fresh, and its count
 * drops to zero when its date differs from today's yyyyMMdd string. recordShow updates the cached
 * record at once and saves it through TaskExecutor. The limit and interval checks read through the
 * same cache, so they see a show as soon as it is recorded.
 */
package com.fn.adsdk.frequency;

import android.content.Context;
import android.text.TextUtils;

import com.fn.adsdk.db.ShowRecordStore;
import com.fn.adsdk.display.AdOffer;
import com.fn.adsdk.loader.AdSlot;
import com.fn.adsdk.task.TaskExecutor;
import com.fn.adsdk.record.ShowRecord;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.config.AdConfigManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/**
 * 频次管理器。
 * 管理广告的展示频次，判断是否可以展示广告。
 */
public final class FrequencyManager {
    public static FrequencyManager instance;
    public Context context;
    public SimpleDateFormat dateFormat;
    // 内存缓存
    public ConcurrentHashMap<String, ShowRecord> recordCache = new ConcurrentHashMap<>();
    
    /**
     * 获取 FrequencyManager 单例实例。
     * @param context 应用上下文，不能为 null。
     * @return FrequencyManager 实例
     */
    public static synchronized FrequencyManager getInstance(Context context) {
        // Synchronized so that concurrent first calls create only one instance; the context passed
        // on later calls is ignored.
        if (instance == null) {
            instance = new FrequencyManager(context);
        }
        return instance;
    }

    /**
     * 初始化频次管理器。
     * @param context 应用上下文，不能为 null
     */
    public FrequencyManager(Context context) {
        // Keeps the application context, so passing an Activity does not hold on to it.
        this.context = context.getApplicationContext();
        this.dateFormat = new SimpleDateFormat("yyyyMMdd");
    }

    /**
     * 获取当天所有展示记录的广告位ID。
     * @return 广告位ID组成的 JSON 数组字符串
     */
    public String getTodayRecordIds() {
        long now = System.currentTimeMillis();
        String today = dateFormat.format(new Date(now));
        // Reads the store, not recordCache, so a record that exists only in the cache is not
        // listed; a null or empty result gives "[]".
        List<ShowRecord> records = ShowRecordStore.getInstance(context).getRecordsByDate(today);
        JSONArray array = new JSONArray();
        if (records != null) {
            for (ShowRecord record : records) {
                array.put(record.adId);
            }
        }
        return array.toString();
    }

    /**
     * 检查指定配置下的所有广告位是否都已达到每日展示上限。
     * @param configId 广告配置ID
     * @return 所有广告位都达到上限时返回 true
     */
    public boolean isSlotCapped(String configId) {
        // Returns true only when every configured slot is at its daily limit, and a missing config
        // or empty slot list returns false. Example: slots with limits 3 and -1 never cap, because
        // the unlimited slot returns false.
        AdConfig config = AdConfigManager.getInstance(context).getConfig(configId);
        if (config == null) return false;
        List<AdSlot> slots = config.getSlots();
        if(slots==null || slots.size()==0) return false; // 没有广告位配置，直接不限制
        // 遍历所有广告位，检查是否达到限制次数
        for (AdSlot slot : slots) {
            if (!isLimitReached(slot)) return false;
        }
        return true; // 所有广告位都达到限制次数
    }

    /**
     * 记录广告展示，增加展示次数并更新时间记录
     * @param slot 广告位
     */
    public void recordShow(AdSlot slot) {
        // 获取当前时间信息
        long now = System.currentTimeMillis();
        String today = dateFormat.format(new Date(now));

        // 获取或创建记录并更新
        ShowRecord record = getOrCreateRecord(slot);
        // 同一天则累加，否则重置计数器
        if (record.showDate.equals(today)) {
            // getOrCreateRecord has already set showDate to today, so the else branch runs only if
            // the date changes between its format call and the one above.
            record.showCount++;
        } else {
            record.showCount = 1;
            record.showDate = today;
        }
        // 更新最后展示时间
        record.lastShowTime = now;

        // 在异步线程中执行数据库操作
        TaskExecutor.getInstance().execute(new Runnable() {
            // The save runs later on TaskExecutor, but the cached record already holds the new
            // count.
            @Override
            public void run() {
                // 保存记录
                ShowRecordStore.getInstance(context).save(record);
            }
        });
    }

    /**
     * 检查是否在间隔时间内。
     * @param slot AdSlot 实例
     * @return 是否在间隔时间内
     */
    /**
     * Records a show of a first-party ad: counted for the offer's slot.
     */
    public void recordShow(AdOffer adInfo) {
        // Offers without a slot id are ignored. If no record exists yet, the new record's
        // dailyLimit and intervalTime are copied from this bare slot, which sets only slotId and
        // placementId.
        if (adInfo == null || adInfo.getSlotId() == null) {
            return;
        }
        AdSlot slot = new AdSlot();
        slot.slotId = adInfo.getSlotId();
        slot.placementId = adInfo.getPlacementId();
        recordShow(slot);
    }

    public boolean isWithinInterval(AdSlot slot) {
        long now = System.currentTimeMillis();
        ShowRecord record = getOrCreateRecord(slot);
        // Milliseconds since the last show are compared with slot.interval, inclusive; example:
        // interval 30000 and a show 10000 ms ago gives true.
        if ((now - record.lastShowTime) <= slot.interval) {
            return true;
        }
        return false;
    }
    
    /**
     * 检查是否达到每日限制。
     * @param slot AdSlot 实例
     * @return 是否达到每日限制
     */
    public boolean isLimitReached(AdSlot slot) {
        ShowRecord record = getOrCreateRecord(slot);
        // -1 turns the limit off, and a limit of 0 blocks from the start because 0 >= 0. Example:
        // limit 3 with showCount 3 returns true. The slot's limit is used, not the record's
        // dailyLimit.
        if(slot.limit==-1) return false; // -1表示无限制
        if(record.showCount>=slot.limit) return true;
        return false;
    }
    
    /**
     * 获取或创建广告记录。
     * @param slot 广告位
     * @return ShowRecord实例
     */
    public ShowRecord getOrCreateRecord(AdSlot slot) {
        long now = System.currentTimeMillis();
        String today = dateFormat.format(new Date(now));

        // 先从缓存获取
        ShowRecord record = recordCache.get(slot.getId());
        // Lookup order is cache, then store, then a fresh zero-count record; whatever is found is
        // cached, so later calls skip the store.
        if (record == null) {
            // 缓存中没有，从数据库获取
            record = ShowRecordStore.getInstance(context).getRecord(slot.getId());
            if (record == null) {
                // 数据库也没有，创建新记录
                record = new ShowRecord();
                //设置广告id
                record.adId = slot.getId();
                record.dailyLimit = slot.limit;
                record.intervalTime = slot.interval;
                record.lastShowTime = 0L;
                record.showCount = 0;
                record.showDate = today;
            }
            // 更新缓存
            recordCache.put(slot.getId(), record);
        }
        // 检查日期是否需要重置
        if (!TextUtils.equals(today, record.showDate)) {
            // Runs for cached and stored records alike, so a record last shown yesterday comes
            // back with a count of 0; the reset is saved only by the next recordShow.
            record.showDate = today;
            record.showCount = 0;
        }
        return record;
    }
}
