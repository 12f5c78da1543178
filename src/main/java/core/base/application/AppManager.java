package core.base.application;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.Stack;

/**
 * Stack of the open activities. The application's activity callbacks add each activity when it is
 * created and remove it when it is destroyed; the top of the stack is the current activity.
 */
public class AppManager {

    public static Stack<Activity> activityStack = new Stack<Activity>();
    public static AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public static AppManager getAppManager() {
        return getInstance();
    }

    /**
     * The live stack, bottom first.
     */
    public static List<Activity> getActivityStack() {
        return activityStack;
    }

    public static List<Activity> getActivityList() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The top activity, or null when none is open.
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * The topmost open activity of class cls, or null.
     */
    public Activity getActivity(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity of class cls.
     */
    public void finishActivity(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishActivityByClass(Class<?> cls) {
        finishActivity(cls);
    }

    public void finishAllActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public void finishAll() {
        finishAllActivity();
    }

    /**
     * Finishes every activity except those of class cls.
     */
    public void finishAllExcept(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes the activities above position index, so that the one at index (0 = bottom) is on
     * top again.
     */
    public void finishToIndex(int index) {
        for (int i = activityStack.size() - 1; i > index; i--) {
            finishActivity(activityStack.get(i));
        }
    }

    /**
     * Finishes the activities above the topmost one of class cls. Nothing is finished when none
     * of that class is open.
     */
    public void backToActivity(Class<?> cls) {
        backToActivity(cls, null);
    }

    /**
     * As backToActivity(cls); extras, when given, are added to that activity's intent.
     */
    public void backToActivity(Class<?> cls, Bundle extras) {
        Activity target = getActivity(cls);
        if (target == null) {
            return;
        }
        if (extras != null) {
            target.getIntent().putExtras(extras);
        }
        while (!activityStack.isEmpty() && !activityStack.lastElement().getClass().equals(cls)) {
            finishActivity(activityStack.lastElement());
        }
    }
}
