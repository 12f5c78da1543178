/*
 * Holds the fields of one load report, filled through the setters, and turns them into the JSON
 * object that ReportSender.upload logs. type has no setter; ReportSender.send writes it before
 * queuing the event.
 */
package com.fn.adsdk.loader;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One report of a placement's load: ids, type, timing, bid type, layer and the units tried.
 */
public class ReportEvent implements BatchItem {

    /**
     * Static, so every ReportEvent draws from the same counter across the process; the first
     * nextSeq call returns 1.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    public int type;
    public String appId;
    public String unitKey;
    public String adId;
    public String platform;
    public int requestType;
    public long timeCost;
    public long timestamp;
    public String placementId;
    public int bidType;
    public int layerLevel;
    public String unitsJson;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setTimeCost(long timeCost) {
        this.timeCost = timeCost;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setLayerLevel(int layerLevel) {
        this.layerLevel = layerLevel;
    }

    public void setUnitsJson(String unitsJson) {
        this.unitsJson = unitsJson;
    }

    /**
     * The next sequence number of the process's reports.
     */
    public int nextSeq() {
        // incrementAndGet keeps the numbers distinct when reports are built on several threads.
        return SEQ.incrementAndGet();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            // org.json drops a key whose value is null, so unset string fields are absent from the
            // output rather than written as null.
            json.put("app_id", appId);
            json.put("unit_key", unitKey);
            json.put("ad_id", adId);
            json.put("platform", platform);
            json.put("request_type", requestType);
            json.put("time_cost", timeCost);
            json.put("timestamp", timestamp);
            json.put("placement_id", placementId);
            json.put("bid_type", bidType);
            json.put("layer_level", layerLevel);
            // unitsJson is put as a string, so units appears as quoted JSON text, not as a nested
            // array or object.
            json.put("units", unitsJson);
        } catch (Exception ignored) {
        }
        return json;
    }
}
