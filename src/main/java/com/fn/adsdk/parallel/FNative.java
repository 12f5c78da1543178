/*
 * Wraps a native ad loader for one placement: release starts the request, and load results pass
 * through NativeAdCallback to the given FNativeAdListener, with AdError turned into a message and
 * code. getNativeAd wraps the loader's ad in an FNativeAd on the first call and caches it, and
 * destroy frees that wrapper only if it was created.
 */
package com.fn.adsdk.parallel;

import android.content.Context;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.fn.adsdk.common.listener.FNativeAdListener;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.parallel.component.FNativeAd;
import com.fn.adsdk.parallel.extend.FNErrors;

import java.util.Map;

public final class FNative {

    public final ATNative atNative;
    public final FNativeAdListener listener;
    public FNativeAd nativeAd;

    /**
     * Local extra keys for the requested ad width and height, filled in by FNDrawInfoAd.
     */
    public static final String KEY_WIDTH = "key_width";
    public static final String KEY_HEIGHT = "key_height";

    public FNative(Context context, String placementId, FNativeAdListener listener)
    {
        this.listener = listener;
        atNative = new ATNative(context, placementId, new NativeAdCallback());
    }

    public FNativeAd getNativeAd() {
        // Cached after the first call, so later calls return the same wrapper without asking the
        // loader again.
        if (nativeAd == null) {
            nativeAd = new FNativeAd(atNative.getNativeAd());
        }
        return nativeAd;
    }

    public void destroy()
    {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Starts the ad request; local extras should be set before this call so they apply to it.
     */
    public void release()
    {
        atNative.makeAdRequest();
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
        atNative.setLocalExtra(localExtras);
    }

    public class NativeAdCallback implements ATNativeNetworkListener<AdError> {
        private NativeAdCallback() {}

        @Override
        public void onNativeAdLoadFail(AdError adError) {
            if (getListener(FNative.this) != null) {
                getListener(FNative.this).onLoadFail(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
            }
        }

        @Override
        public void onNativeAdLoaded() {
            if (getListener(FNative.this) != null) {
                getListener(FNative.this).onLoadSuccess();
            }
        }
    }

    public static FNativeAdListener getListener(FNative _this)
    {
        return _this.listener;
    }
}
