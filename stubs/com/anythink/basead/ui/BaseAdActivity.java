// Stand-in for the AnyThink base-ad SDK's full-screen ad activity (com.anythink.basead.ui).
// No such activity is declared in this app, so start() only records the request it was given.
package com.anythink.basead.ui;

import android.content.Context;

public class BaseAdActivity {

    public static Object lastRequest;

    public static void start(Context context, Object request) {
        lastRequest = request;
    }
}
