package com.fn.adsdk.base;

import android.content.Context;

import com.fn.adsdk.config.PlacementStrategy;
import com.fn.adsdk.loader.TrackingInfo;

import java.util.Map;

/**
 * A network adapter: loads one ad source of a placement through its ad network and reports to
 * an AdLoadListener. The mediation loader makes one per ad source (factory.AdapterFactory).
 */
public abstract class AdBase {

    public TrackingInfo trackingInfo;
    public PlacementStrategy.AdConfig mUnitgroupInfo;

    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public PlacementStrategy.AdConfig getmUnitgroupInfo() {
        return mUnitgroupInfo;
    }

    public void setmUnitgroupInfo(PlacementStrategy.AdConfig unitgroupInfo) {
        this.mUnitgroupInfo = unitgroupInfo;
    }

    /**
     * Starts the load with the placement's request parameters and the app's local extras.
     */
    public abstract void internalLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, AdLoadListener listener);

    /**
     * Frees what the load held once its result was handed on.
     */
    public abstract void releaseLoadResource();

    /**
     * Passes the user's data consent to the network; true when the network took it.
     */
    public boolean setUserDataConsent(Context context, boolean consent, boolean personalized) {
        return false;
    }

    /**
     * The network's token for a header-bidding request.
     */
    public String getBiddingToken(Context context) {
        return "";
    }

    public abstract String getNetworkSDKVersion();
}
