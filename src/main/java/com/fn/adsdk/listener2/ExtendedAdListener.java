package com.fn.adsdk.listener2;

import com.fn.adsdk.core.AdData;

/**
 * 扩展广告监听接口
 */
public interface ExtendedAdListener extends AdListener {
    /**
     * 广告结果回调
     */
    void onAdResult(AdData adData, boolean isLoad);
}
