/*
 * Builds and sends one report for a request. App, placement and config fields are copied into a
 * ReportEvent. Each unit's sort position, sort value, bid outcome, bid price and error message are
 * written into a JSON array stored on the event. The event is then passed to ReportSender.
 * LoadResultHandler.onLoadFailed queues it on TaskExecutor.
 */
package com.fn.adsdk.loader;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.fn.adsdk.config.AdConfig;

/**
 * 上报数据
 */
public final class ReportTask implements Runnable {
    public final AdRequest owner;
    public final String unitKey;
    public final AdConfig config;
    public final int sortType;
    public final long timeCost;
    public final int layerLevel;
    /**
     * A raw list; each element is cast to AdConfig.UnitConfig, so any other element type throws
     * and ends the report before it is sent.
     */
    public final List units;

    public ReportTask(AdRequest ad, String unitId, AdConfig
            config, int sortType, long timeCost, int
               layerLevel, List units) {
        this.owner = ad;
        this.unitKey = unitId;
        this.config = config;
        this.sortType = sortType;
        this.timeCost = timeCost;
        this.layerLevel = layerLevel;
        this.units = units;
    }

    @Override
    public void run() {
        // logRequest is called once here and again for each unit in the loop.
        AdRequest.logRequest(owner);
        final JSONArray array = new JSONArray();
        final ReportEvent event = new ReportEvent();
        event.setAppId(owner.appKey);
        event.setUnitKey(unitKey);
        event.setAdId(config.getAdId() + "");
        event.setPlatform(config.getPlatform());
        event.setRequestType(sortType);
        event.setTimeCost(timeCost);
        event.setTimestamp(System.currentTimeMillis());
        event.setPlacementId(config.getRequestId());
        event.setBidType(config.getBidType());
        event.setLayerLevel(layerLevel);
        AdConfig.UnitConfig unit;
        for (int i = 0; i < units.size(); i++) {
            unit = (AdConfig.UnitConfig) units.get(i);
            AdRequest.logRequest(owner);
            final StringBuilder builder = new StringBuilder("UnitGroupInfo ");
            builder.append("requestLevel:")
                    .append(i)
                    .append(" || layer:")
                    .append(unit.layer);
            try {
                final JSONObject object = new JSONObject();
                // sortpriority is the unit's index in the list, or -1 when its priority is -1;
                // e.g. the third unit with priority 5 reports 2.
                object.put("sortpriority", unit.priority == -1 ? -1 : i);
                // sorttype is sortValue only when the unit's sortType is 1, otherwise the constant
                // 1.
                object.put("sorttype", unit.sortType == 1 ? unit.sortValue : 1);
                object.put("unit_id", unit.unitId);
                // bidresult is 1 for any positive bidPrice, else 0; e.g. a bid of 0.0 gives 0.
                object.put("bidresult", unit.bidPrice > 0 ? 1 : 0);
                object.put("bidprice", unit.bidPrice);
                object.put("errormsg", unit.errorMsg);
                // A JSON error on one unit drops only that unit; the others are still added.
                array.put(object);
            } catch (Exception ignore) {

            }
        }
        event.setUnitsJson(array.toString());
        ReportSender.getInstance(owner.context).send(11, event);
    }
}
