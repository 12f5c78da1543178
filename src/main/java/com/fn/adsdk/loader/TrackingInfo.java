package com.fn.adsdk.loader;

/**
 * What is tracked about one ad request: format, network, placement, request, session and unit
 * group ids, how long it took, and whether it was a refresh.
 */
public class TrackingInfo {

    public String adFormat;
    public int networkType;
    public String placementId;
    public String requestId;
    public String sessionId;
    public String unitGroupId;
    public long loadTime;
    public long dataLoadTime;
    public int refreshFlag;
    public int requestLevel;
    public int requestIndex;

    public String getAdFormat() {
        return adFormat;
    }

    public int getNetworkType() {
        return networkType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUnitGroupId() {
        return unitGroupId;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setDataLoadTime(long dataLoadTime) {
        this.dataLoadTime = dataLoadTime;
    }
}
