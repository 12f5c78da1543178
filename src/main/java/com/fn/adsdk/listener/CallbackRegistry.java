/*
 * Holds one AdCallback per ad unit id in a single shared registry obtained through getInstance.
 * setCallback replaces any callback already stored for the id, getCallback returns null for an
 * unknown id, and removeCallback drops the entry. The backing map is a plain HashMap.
 */
package com.fn.adsdk.listener;

import com.fn.adsdk.core.AdError;
import com.fn.adsdk.model.VideoShowError;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 回调函数寄存器
 */
public class CallbackRegistry {

    /**
     * 获取指定的回调函数
     */
    public final AdCallback getCallback(String adUnitId) {
        return this.callbacks.get(adUnitId);
    }

    /**
     * 设置指定的回调函数
     */
    public final void setCallback(String adUnitId, AdCallback callback) {
        this.callbacks.put(adUnitId, callback);
    }

    /**
     * 回调接口
     */
    public interface AdCallback extends Serializable {

        /**
         * Default methods do nothing, so implementers must supply only the abstract ones.
         */
        default void onAdLoading() {
        }

        default void onAdLoaded() {
        }

        void onAdClick();

        void onAdShow();

        default void onAdReward() {
        }

        default void onAdClose() {
        }

        default void onAdFailed(AdError adError) {
        }

        default void onAdComplete(boolean rewarded) {
        }

        void onAdClosed();

        void onVideoShowFailed(VideoShowError videoShowError);

        void onVideoAdPlayStart();

        void onVideoAdPlayEnd();

        void onVideoAdPlayPause();

        void onDeeplinkCallback(boolean success);
    }

    /**
     * 存储回调接口
     */
    public Map<String, AdCallback> callbacks = new HashMap<>(2);

    public CallbackRegistry() {
    }

    public static CallbackRegistry getInstance() {
        return Holder2.get();
    }

    /**
     * The instance is built when Holder2 is first initialized, on the first getInstance call, and
     * class initialization runs that only once.
     */
    public static final class Holder2 {

        public static final CallbackRegistry instance = new CallbackRegistry();

        public static CallbackRegistry get() {
            return instance;
        }
    }

    public final void removeCallback(String adUnitId) {
        this.callbacks.remove(adUnitId);
    }
}
