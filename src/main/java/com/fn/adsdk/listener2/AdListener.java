/*
 * Callbacks for a general ad's lifecycle: loading success, load failure with an AdError, and show,
 * click and dismiss events that each carry the ad's AdData.
 */
package com.fn.adsdk.listener2;

import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdError;

public interface AdListener {
    /**
     * 广告加载成功
     */
    void onAdLoaded();

    /**
     * 广告加载过程中出现错误
     *
     * @param throwable 错误
     */
    void onNoAdError(AdError throwable);

    /**
     * 广告展示的回调
     */
    void onAdShow(AdData adData);

    /**
     * 广告点击回调
     */
    void onAdClick(AdData adData);

    /**
     * 广告关闭监听器
     */
    void onAdDismiss(AdData adData);

}
