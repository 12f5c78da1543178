/*
 * Runs one ad unit's load for an AdRequestManager. It marks the request as loading, resolves the
 * manager's Context, and may pass the user's consent state to the request. It then starts the
 * request's internal load with a callback bound to the manager. Failures before or during the
 * start of the load are reported through the manager's onLoadError instead of being thrown.
 */
package com.fn.adsdk.loader;

import android.content.Context;

import com.fn.adsdk.base.AdBase;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.strategy.PrivacyHelper;
import com.fn.adsdk.core.MainThreadExecutor;
import com.fn.adsdk.core.UserConsent;

import java.util.Map;

/**
 * 实际的广告加载任务
 */
public final class AdLoadTask implements Runnable {
    public final AdRequestManager adManager;
    public final AdBase request;
    public final AdConfig.UnitConfig unitConfig;
    public final Map extras;

    public AdLoadTask(AdRequestManager adManager, AdBase
            adRequest, AdConfig.UnitConfig unitConfig, Map extras) {
        this.adManager = adManager;
        this.request = adRequest;
        this.unitConfig = unitConfig;
        this.extras = extras;
    }

    @Override
    public void run() {
        // Runs before the context check, so a request that fails on a null context has already
        // been marked loading.
        adManager.markLoading(request);
        // contextRef.get() may return null; in that case the task stops with error 2006 and
        // internalLoad is never called.
        final Context context = adManager.contextRef.get();
        if (null == context) {
            adManager.onLoadError(request, AdError.create("2006", "", "Request Context is null! Please check the Ad init Context."));
            return;
        }
        if (PrivacyHelper.isGdprEnabled()) {
            UserConsent userConsent = UserConsent.of(MainThreadExecutor.getInstance().getContext());
            try {
                // Consent is pushed only when it is not yet recorded for this consentKey, and it
                // is recorded only if setUserDataConsent returns true, so a false result means it
                // is tried again on the next load.
                if (!userConsent.hasConsent(unitConfig.consentKey)
                        && request.setUserDataConsent(context, userConsent.getConsentValue(),
                        UserConsent.of(adManager.appId).isPersonalized())) {
                    userConsent.markConsent(unitConfig.consentKey);
                }
            } catch (Throwable t) {
                // Any consent exception is printed and swallowed, so the load below still starts.
                t.printStackTrace();
            }
        }
        try {
            Map localParams = AdDataCache.getInstance().getExtras(adManager.placementId);
            // For ad types other than "4", the request is tracked in runningTasks under its
            // unitId; a later put for the same unitId replaces it.
            if (!"4".equals(adManager.adConfig.getAdType())) {
                adManager.runningTasks.put(unitConfig.unitId, request);
            }
            // Exceptions thrown synchronously here or by getExtras become onLoadError with the
            // exception message; later results arrive through the InternalCallback made for this
            // request.
            request.internalLoad(context, extras, localParams, adManager.new InternalCallback(request));
        } catch (Throwable e) {
            adManager.onLoadError(request, AdError.create("2006", "", e.getMessage()));
        }
    }
}
