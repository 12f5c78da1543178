/*
 * Keeps bids in a concurrent in-memory map keyed by tag, with network firm 66 bids also written as
 * JSON strings to a key-value store reached through the application context. Saving writes to
 * memory first and then to storage, and lookup falls back to storage only on a memory miss.
 * Removal clears memory, and clears storage only when the caller passes firm id 66. The firm id
 * given to getBid and removeBid must match the one the bid was saved with, or the stored copy is
 * neither read nor removed.
 */
package com.fn.adsdk.floatad;

import android.content.Context;
import android.text.TextUtils;

import com.fn.adsdk.cache.CacheHelper;
import com.fn.adsdk.core.Constants;
import com.fn.adsdk.core.MainThreadExecutor;
import com.fn.adsdk.loader.Bid;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class BidCache {

    public ConcurrentHashMap<String,Bid> bids;
    public static BidCache instance;

    public BidCache() {
        this.bids = new ConcurrentHashMap<>();
    }

    public static BidCache getInstance() {
        if(null == instance) {
            instance = new BidCache();
        }
        return instance;
    }

    // Bids of network firm 66 are also persisted, so they are restored from storage on a miss
    public final Bid getBid(String tag, int networkFirmId){
        // Memory is checked first, so a stored bid is parsed at most once until it is removed from
        // the map.
        Bid ret = bids.get(tag);
        if(null == ret && networkFirmId == 66){
            Context context = MainThreadExecutor.get().getContext();
            // The empty default marks a missing entry, which the isEmpty check skips without
            // parsing.
            String ext = CacheHelper.getString(context,Constants.bidTableName,tag,"");
            if (!TextUtils.isEmpty(ext)) {
                ret = Bid.parse(ext);
            }
            // A null parse result is not cached, so the next miss reads storage again.
            if(null != ret) {
                bids.put(tag,ret);
            }
        }
        return ret;
    }

    public final void saveBid(String tag,Bid bid){
        bids.put(tag,bid);

        if(bid.nwFirmId == 66) {
            Context context = MainThreadExecutor.get().getContext();
            JSONObject ext = new JSONObject();
            try {
                ext.put("bid_id",bid.bidId);
                ext.put("cur",bid.currency);
                ext.put("price",bid.price);
                ext.put("nurl",bid.nurl);
                ext.put("lurl",bid.lurl);
                ext.put("unit_id",bid.unitId);
                ext.put("nw_firm_id",bid.nwFirmId);
                // The boolean is stored as 1 or 0 rather than true or false.
                ext.put("is_success",bid.isSuccess?1:0);
                ext.put("err_code",bid.errCode);
                ext.put("err_msg",bid.errMsg);
                ext.put("expire",bid.expire);
                ext.put("out_data_time",bid.outDataTime);
                ext.put("is_send_winurl",bid.isSendWinurl);
                ext.put("offer_data",bid.offerData);
            }
            catch (Throwable ignore) {}

            CacheHelper.putString(context,Constants.bidTableName,tag,ext.toString());
        }
    }

    public final void removeBid(String tag,int networkFirmId) {
        bids.remove(tag);
        // A bid saved under firm 66 but removed with another id stays in storage and can return on
        // a later getBid with id 66.
        if(networkFirmId == 66) {
            Context context = MainThreadExecutor.get().getContext();
            CacheHelper.remove(context,Constants.bidTableName,tag);
        }
    }
}
