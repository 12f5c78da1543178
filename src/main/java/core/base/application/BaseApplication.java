package core.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application. It keeps the running instance so that code without a Context
 * can reach one.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * The activity on top of the AppManager stack when there is one, else the application. Callers
     * that need an Activity (dialogs, start activity for result) cast the result.
     */
    public static Context getContext() {
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity != null) {
            return activity;
        }
        return instance;
    }
}
