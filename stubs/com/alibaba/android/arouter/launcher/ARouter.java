// Stand-in for ARouter com.alibaba.android.arouter.launcher.ARouter: finds the activity whose
// @Route path matches among the activities the app's manifest declares (no generated route
// tables needed) and starts it through a Postcard.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {

    private static final String TAG = "ARouter";
    private static ARouter instance;
    private static Context appContext;

    private Map<String, Class<?>> routes;

    private ARouter() {
    }

    public static void init(Application application) {
        appContext = application;
    }

    public static synchronized ARouter getInstance() {
        if (instance == null) {
            // Works before init in this stub, and context() then falls back to the running
            // application; ARouter's getInstance throws until init has been called.
            instance = new ARouter();
        }
        return instance;
    }

    public Postcard build(String path) {
        // This stub takes any path as given, while ARouter rejects a null or empty path with an
        // exception.
        return new Postcard(path);
    }

    /** The application context given to init, or else the running application's. */
    public static synchronized Context context() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("ARouter.init(application) was not called", e);
            }
        }
        return appContext;
    }

    /** The activity class routed at path, or null when none is declared. */
    public synchronized Class<?> find(String path) {
        if (routes == null) {
            routes = new HashMap<>();
            Context context = context();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                if (info.activities != null) {
                    for (ActivityInfo activity : info.activities) {
                        try {
                            Class<?> type = Class.forName(activity.name);
                            Route route = type.getAnnotation(Route.class);
                            if (route != null) {
                                routes.put(route.path(), type);
                            }
                        } catch (ClassNotFoundException e) {
                            Log.w(TAG, "declared activity not found: " + activity.name);
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(TAG, "cannot read the activities of " + context.getPackageName(), e);
            }
        }
        return routes.get(path);
    }
}
