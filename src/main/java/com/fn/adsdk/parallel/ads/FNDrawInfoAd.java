/*
 * Requests a native ad of a given size and reports the result to an FNDrawLoadListener. The
 * constructor does all the work: it registers itself as the native loader's listener, passes width
 * and height as local extras, then starts the request. The callbacks forward either the failure or
 * the loaded FNativeAd, only when the listener is non-null.
 */
package com.fn.adsdk.parallel.ads;

import android.content.Context;

import com.fn.adsdk.common.listener.FNativeAdListener;
import com.fn.adsdk.common.tools.AdSize;
import com.fn.adsdk.parallel.FNative;
import com.fn.adsdk.parallel.listener.FNDrawLoadListener;

import java.util.HashMap;

public final class FNDrawInfoAd implements FNativeAdListener {

    public final FNative nativeLoader;
    public final FNDrawLoadListener listener;

    public FNDrawInfoAd(Context context, String placementId, AdSize adSize, FNDrawLoadListener listener)
    {
        nativeLoader = new FNative(context, placementId, this);
        this.listener = listener;

        HashMap<String, Object> localExtras = new HashMap<>();
        localExtras.put(FNative.KEY_WIDTH, adSize.getWidth());
        localExtras.put(FNative.KEY_HEIGHT, adSize.getHeight());
        nativeLoader.setLocalExtras(localExtras);

        // The extras are set before the request starts, so the size is part of it.
        nativeLoader.release();
    }

    public static void load(Context context, String placementId, AdSize adSize, FNDrawLoadListener listener)
    {
        // The instance is not returned; results reach the caller only through listener.
        new FNDrawInfoAd(context, placementId, adSize, listener);
    }

    @Override
    public void onLoadFail(String msg, int errorCode) {
        if (listener != null) {
            listener.onLoadFail(msg, errorCode);
        }
    }

    @Override
    public void onLoadSuccess() {
        if (listener != null) {
            listener.onLoadSuccess(nativeLoader.getNativeAd());
        }
    }
}
