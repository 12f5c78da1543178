/*
 * Declares one hook that the implementer fills in to display an ad for a given session.
 */
package com.fn.adsdk.callback;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fn.adsdk.core.AdError;
import com.fn.adsdk.ad.AdListener;
import com.fn.adsdk.api.AdSession;

/**
 * 显示广告回调接口
 *
 */
public interface AdPresenter {
    /**
     * Only session and nativeUrl are marked non-null.
     */
    void show( @Nullable Context context, @NonNull AdSession session, @Nullable AdError adError,
               @Nullable AdListener adListener, String key, @NonNull String nativeUrl);
}
