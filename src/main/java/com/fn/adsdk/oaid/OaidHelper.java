package com.fn.adsdk.oaid;

import android.content.Context;

/**
 * Fetches the device's OAID through the vendor's identifier service. No identifier service is
 * bundled with this build, so every fetch ends in onError.
 */
public final class OaidHelper {

    private OaidHelper() {
    }

    public static void fetch(Context context, FetchCallback callback) {
        if (callback != null) {
            callback.onError();
        }
    }
}
