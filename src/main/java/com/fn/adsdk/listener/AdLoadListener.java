package com.fn.adsdk.listener;

import com.fn.adsdk.core.AdError;

/**
 * 广告加载进度回调
 */
public interface AdLoadListener {
    /**
     * 广告缓存加载成功
     */
    void onAdCacheLoaded();

    /**
     * 广告数据加载成功
     */
    void onAdDataLoaded();

    /**
     * 广告加载失败
     */
    void onAdLoadFailed(AdError adError);
}
