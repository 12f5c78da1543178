package com.fn.adsdk.base;

/**
 * What a network adapter reports about one load: the ad data arrived, the ad is cached and ready
 * (with the loaded ads), or the load failed with the network's code and message.
 */
public interface AdLoadListener {

    void onAdDataLoaded();

    void onAdCacheLoaded(LoadedAd... ads);

    void onAdLoadFail(String code, String msg);
}
