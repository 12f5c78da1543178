// Stand-in for an ad network SDK's ad loader as the AnyThink mediation adapters drive it
// (com.anythink.core.api): a load for a unit id reports loaded on the main thread, or fails
// with code "-1" when there is no unit id. No ad is fetched.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATNetworkAdLoader {

    public static final String SDK_VERSION = "stand-in";

    private final Context context;
    private final String unitId;

    public ATNetworkAdLoader(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void load(final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.length() == 0) {
                    listener.onFailed("-1", "no unit id");
                } else {
                    listener.onLoaded();
                }
            }
        });
    }

    public String getBiddingToken() {
        return unitId == null ? "" : "token_" + unitId;
    }

    public interface Listener {
        void onLoaded();

        void onFailed(String code, String message);
    }
}
