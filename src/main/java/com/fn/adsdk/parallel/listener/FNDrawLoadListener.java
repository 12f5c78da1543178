package com.fn.adsdk.parallel.listener;

import com.fn.adsdk.parallel.component.FNativeAd;

/**
 * Load result of a draw (native) ad.
 */
public interface FNDrawLoadListener {

    void onLoadSuccess(FNativeAd ad);

    void onLoadFail(String msg, int code);
}
