package com.fn.adsdk.callback;

import com.fn.adsdk.core.AdError;
import com.fn.adsdk.ad.AdListener;
import com.fn.adsdk.api.AdSession;

/**
 * 自定义广告加载器
 */
public interface AdLoader {

    /**
     * 加载广告
     * @param session
     * @param adListener
     * @param error
     */
    void loadAd(AdSession session, AdListener adListener, AdError error);

}
