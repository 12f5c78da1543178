// Stand-in for the AnyThink native SDK's ATNativeAdRenderer (com.anythink.nativead.api).
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T> {

    View createView(Context context, int networkType);

    void renderAdView(View view, T ad);
}
