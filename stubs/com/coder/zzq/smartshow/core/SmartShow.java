// Stand-in for SmartShow com.coder.zzq.smartshow.core.SmartShow: init keeps the Application that
// SmartShow's toasts and dialogs are shown from.
package com.coder.zzq.smartshow.core;

import android.app.Application;

public class SmartShow {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
