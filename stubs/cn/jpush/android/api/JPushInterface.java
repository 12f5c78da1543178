// Stand-in for JPush cn.jpush.android.api.JPushInterface: a push service with no push server
// behind it. It keeps the alias and tags it was given and reports success (code 0) to the callback.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean stopped;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        // Only sets a flag in this stub; JPush starts its push service here.
        initialized = true;
    }

    public static void initCrashHandler(Context context) {
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static void setAliasAndTags(Context context, final String newAlias, Set<String> newTags, final TagAliasCallback callback) {
        alias = newAlias;
        tags = newTags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(newTags);
        final Set<String> given = tags;
        if (callback == null) {
            return;
        }
        // This stub always answers code 0 on the main thread, while JPush answers with the
        // server's result, which can be an error code such as a timeout.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, newAlias, given);
            }
        });
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
