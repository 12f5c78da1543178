package com.fn.adsdk.api;

import com.fn.adsdk.aidl.UriResolver;
import com.fn.adsdk.model.KeyValue;
import com.fn.adsdk.model.Placeholder;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * An ad request as the download and callback side sees it: ids, device, targeting, timing and
 * tracking of one ad.
 */
public interface AdSession {

    Placeholder getLoader();

    int getPlatform();

    String getReferrer();

    int getRequestCount();

    String getUserAgent();

    String getCampaignId();

    long getTimeout();

    long getCreatedAt();

    long getExpiry();

    UriResolver getTracker();

    String getRequestId();

    String getAppId();

    String getSlotId();

    String getSessionId();

    String getDeviceId();

    String getLocale();

    String getLanguage();

    String getCountry();

    Map<String, String> getHeaders();

    JSONObject getExtras();

    boolean isTestMode();

    boolean isPreloadEnabled();

    boolean isTrackingEnabled();

    boolean isSecure();

    boolean isAutoPlay();

    KeyValue getAdSource();

    List<String> getKeywords();

    List<String> getCategories();

    int getPriority();

    boolean isVerbose();

    int getRetryCount();

    String getIpAddress();

    AdSession setIpAddress(String ipAddress);

    boolean matchesUserAgent();

    String getPackageName();

    JSONObject getMetadata();

    /**
     * The key that tells one ad's downloads apart: the request id.
     */
    default String getKey() {
        return getRequestId();
    }
}
