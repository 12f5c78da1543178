/*
 * Runs one-time app setup on an IntentService worker thread. start sends an intent tagged with
 * ACTION_INIT_WHEN_APP_CREATE, and onHandleIntent runs initThirdPartySDK only for that action.
 * Setup turns off MDDLog output and then initialises the cache manager, the preferences helper,
 * the Fresco image pipeline and SmartShow, passing the BaseApplication instance where a context is
 * needed.
 */
package core.base.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.coder.zzq.smartshow.core.SmartShow;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;

import core.base.application.BaseApplication;
import core.base.cache.CacheManager;
import core.base.log.MDDLogUtil;
import core.base.utils.ABPrefsUtil;

import java.util.HashSet;
import java.util.Set;

public class BaseInitializeService extends IntentService {
    // an action name of the intent.
    public static final String ACTION_INIT_WHEN_APP_CREATE = "core.base.service.action.INIT";

    public BaseInitializeService() {
        super("BaseInitializeService");
    }

    /**
     * Starts this service to perform initialization tasks.
     *
     * @param context context of app
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BaseInitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    /**
     * Runs on the worker thread. A null intent, which a restarted service can receive, is ignored,
     * and so is any action other than the init one.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
            initThirdPartySDK();
        }
    }

    /**
     * Initialize third party sdk.
     */
    private void initThirdPartySDK() {
        // disable MDDLog output.
        MDDLogUtil.setLogEnabled(false);
        // Nothing here records that setup has already run, so every intent with the init action
        // repeats all of these steps in this order.
        CacheManager.getInstance().init();
        initPrefs(BaseApplication.getInstance());
        initFresco(BaseApplication.getInstance());

        SmartShow.init(BaseApplication.getInstance());
    }

    /**
     * Initialize Fresco.
     */
    private void initFresco(Context context) {
        // Sets Fresco logging to VERBOSE and registers a RequestLoggingListener as the pipeline's
        // only request listener, so image requests are logged.
        FLog.setMinimumLoggingLevel(Log.VERBOSE);
        Set<RequestListener> set = new HashSet();
        set.add(new RequestLoggingListener());
        Fresco.initialize(
                context,
                ImagePipelineConfig
                        .newBuilder(context)
                        .setRequestListeners(set)
                        .build());
    }

    public void initPrefs(Context ctx)
    {
        // Hands ABPrefsUtil the preferences name encrypt_prefs and private mode; both values are
        // fixed here.
        ABPrefsUtil.init(ctx, "encrypt_prefs", Context.MODE_PRIVATE);

        return;
    }
}
