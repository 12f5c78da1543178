/*
 * Captures the parameters of one ad request. These cover timing values, device and locale data,
 * app, slot, session and request identifiers, targeting lists, headers, JSON extras and metadata,
 * and several behaviour flags. AdRequestBuilder gathers values with chained setters, and build()
 * passes the builder to the private constructor, which copies each field through static accessors.
 * A built request is mostly read through AdSession getters, though timeout, requestId, slotId,
 * ipAddress and requestCount can still be changed. matchesUserAgent is the one method with logic:
 * it combines the metadata JSON and the user-agent string through FeatureFlags and ValueMatcher.
 */
package com.fn.adsdk.model2;

import com.fn.adsdk.api.AdSession;
import com.fn.adsdk.aidl.UriResolver;
import com.fn.adsdk.cache.ValueMatcher;
import com.fn.adsdk.model.KeyValue;
import com.fn.adsdk.model.Placeholder;
import com.fn.adsdk.settings.FeatureFlags;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdRequest implements AdSession {
    private long createdAt;

    private long timeout;

    private long expiry;

    private boolean testMode;

    private boolean preloadEnabled;

    private boolean trackingEnabled;

    private boolean secure;

    private boolean autoPlay;

    private int platform;

    private String ipAddress;

    private String referrer;

    private String userAgent;

    /**
     * Starts at 1 and is never taken from the builder. Only setRequestCount changes it after
     * construction.
     */
    private int requestCount = 1;

    private int retryCount;

    private String appId;

    private String slotId;

    private String sessionId;

    private String requestId;

    private String deviceId;

    private String locale;

    private String language;

    private String country;

    /**
     * headers, extras, metadata, keywords and categories hold the caller's map, JSON and list
     * objects by reference. Edits made to those objects after build show through the getters.
     */
    private Map<String, String> headers;

    private JSONObject extras;

    private JSONObject metadata;

    private Placeholder loader;

    private KeyValue adSource;

    private UriResolver tracker;

    private String packageName;

    private String campaignId;

    private List<String> keywords;

    private List<String> categories;

    private int priority;

    private boolean verbose;

    /**
     * Each line reads one builder field and writes one field, so the order of the lines has no
     * effect. Fields with no builder setter keep the builder's initial values. These are autoPlay
     * (true), secure (false), priority (2), expiry (0), and tracker, deviceId, locale, language,
     * keywords, categories, headers, metadata, campaignId, referrer and ipAddress (null).
     */
    private AdRequest(AdRequestBuilder builder) {
        // 从builder中获取各值并赋值
        this.createdAt = AdRequestBuilder.getCreatedAt(builder);
        this.timeout = AdRequestBuilder.getTimeout(builder);
        this.testMode = AdRequestBuilder.isTestMode(builder);
        this.platform = AdRequestBuilder.getPlatform(builder);
        this.appId = AdRequestBuilder.getAppId(builder);
        this.slotId = AdRequestBuilder.getSlotId(builder);
        this.sessionId = AdRequestBuilder.getSessionId(builder);
        this.adSource = AdRequestBuilder.getAdSource(builder);
        this.keywords = AdRequestBuilder.getKeywords(builder);
        this.extras = AdRequestBuilder.getExtras(builder);
        this.requestId = AdRequestBuilder.getRequestId(builder);
        this.categories = AdRequestBuilder.getCategories(builder);
        this.language = AdRequestBuilder.getLanguage(builder);
        this.country = AdRequestBuilder.getCountry(builder);
        this.userAgent = AdRequestBuilder.getUserAgent(builder);
        this.headers = AdRequestBuilder.getHeaders(builder);
        this.autoPlay = AdRequestBuilder.isAutoPlay(builder);
        this.preloadEnabled = AdRequestBuilder.isPreloadEnabled(builder);
        this.secure = AdRequestBuilder.isSecure(builder);
        this.metadata = AdRequestBuilder.getMetadata(builder);
        AdRequestBuilder.isLegacy(builder);
        this.ipAddress = AdRequestBuilder.getIpAddress(builder);
        this.deviceId = AdRequestBuilder.getDeviceId(builder);
        this.verbose = AdRequestBuilder.isVerbose(builder);
        this.retryCount = AdRequestBuilder.getRetryCount(builder);
        this.packageName = AdRequestBuilder.getPackageName(builder);
        // loader is not read from the builder, which has no such field.
        this.loader = null;
        this.trackingEnabled = AdRequestBuilder.isTrackingEnabled(builder);
        this.tracker = AdRequestBuilder.getTracker(builder);
        this.locale = AdRequestBuilder.getLocale(builder);
        this.expiry = AdRequestBuilder.getExpiry(builder);
        this.priority = AdRequestBuilder.getPriority(builder);
        this.referrer = AdRequestBuilder.getReferrer(builder);
        this.campaignId = AdRequestBuilder.getCampaignId(builder);
    }

    /**
     * Returns null for every request without reading the loader field.
     */
    @Override
    public Placeholder getLoader() {
        return null;
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    @Override
    public String getReferrer() {
        return referrer;
    }

    @Override
    public int getRequestCount() {
        return requestCount;
    }

    /**
     * Returns this so it can be chained after build(). No check rejects zero or negative totals.
     */
    public AdRequest setRequestCount(int total) {
        requestCount = total;
        return this;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public String getCampaignId() {
        return campaignId;
    }

    @Override
    public long getTimeout() {
        return timeout;
    }

    /**
     * Changes the timeout after construction. Unlike the other setters on a built request it
     * returns void, so it cannot be chained.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public long getExpiry() {
        return expiry;
    }

    @Override
    public UriResolver getTracker() {
        return tracker;
    }

    /*
        set和get方法
     */

    /**
     * 请求id
     */
    @Override
    public String getRequestId() {
        return requestId;
    }

    /**
     * Replaces the id given to the builder and returns this for chaining.
     */
    public AdRequest setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getSlotId() {
        return slotId;
    }

    /**
     * Overrides the slot id copied from the builder. Other holders of this same request see the
     * change.
     */
    public AdRequest setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public JSONObject getExtras() {
        return extras;
    }

    @Override
    public boolean isTestMode() {
        return testMode;
    }

    @Override
    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    @Override
    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    @Override
    public boolean isSecure() {
        return secure;
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public KeyValue getAdSource() {
        return adSource;
    }

    @Override
    public List<String> getKeywords() {
        return keywords;
    }

    @Override
    public List<String> getCategories() {
        return categories;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public boolean isVerbose() {
        return verbose;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Returns the request typed as AdSession, so calls chained after it see only AdSession
     * methods.
     */
    @Override
    public AdSession setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        return this;
    }

    /**
     * Parses metadata with FeatureFlags.fromJson, then asks ValueMatcher whether userAgent matches
     * the result. The outcome, including what happens for null metadata or a null userAgent, is
     * decided by those two classes.
     */
    @Override
    public boolean matchesUserAgent() {
        return ValueMatcher.matches(FeatureFlags.fromJson(metadata), userAgent);
    }


    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public JSONObject getMetadata() {
        return metadata;
    }

    /**
     * Several defaults differ from Java's: autoPlay, preloadEnabled and testMode start true, and
     * priority starts at 2. A builder with no setter calls therefore yields a test-mode request
     * that preloads and autoplays. Every setter returns this. build() can be called repeatedly,
     * giving separate requests that share any list, map or JSON references.
     */
    public static final class AdRequestBuilder {
        private boolean autoPlay = true;

        private boolean preloadEnabled = true;

        /**
         * A built request stays in test mode unless setTestMode(false) is called before build().
         */
        private boolean testMode = true;

        private boolean secure = false;

        private boolean trackingEnabled;

        private UriResolver tracker;

        private int priority = 2;

        private boolean verbose;

        @Deprecated
        private boolean legacy = true;

        private String userAgent;

        private int retryCount;

        private String packageName;

        private String appId;

        private long createdAt;

        private long timeout;

        private long expiry;

        private String slotId;

        private String sessionId;

        private String requestId;

        private String deviceId;

        private String locale;

        private String language;

        private String country;

        private int platform;

        private KeyValue adSource;

        private List<String> keywords;

        private List<String> categories;

        private Map<String, String> headers;

        private JSONObject extras;

        private JSONObject metadata;

        private String campaignId;

        private String referrer;

        private String ipAddress;

        public AdRequestBuilder() {

        }

        /**
         * Copied unchanged into AdRequest, with no unit conversion or range check.
         */
        public AdRequestBuilder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public AdRequestBuilder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public AdRequestBuilder setPreloadEnabled(boolean preloadEnabled) {
            this.preloadEnabled = preloadEnabled;
            return this;
        }

        public AdRequestBuilder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public AdRequestBuilder setTrackingEnabled(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
            return this;
        }

        public AdRequestBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public AdRequestBuilder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public AdRequestBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public AdRequestBuilder setPlatform(int platform) {
            this.platform = platform;
            return this;
        }

        /**
         * Stored as given. Nothing fills in the current time, so a request built without this call
         * reports 0 from getCreatedAt.
         */
        public AdRequestBuilder setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public AdRequestBuilder setAdSource(KeyValue adSource) {
            this.adSource = adSource;
            return this;
        }

        public AdRequestBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AdRequestBuilder setExtras(JSONObject extras) {
            this.extras = extras;
            return this;
        }

        public AdRequestBuilder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        /**
         * Passes this builder to the private constructor. The builder stays usable and can build
         * further requests.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }

        public AdRequestBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Copied into AdRequest.retryCount. requestCount is a separate counter that starts at 1
         * and is not set through the builder.
         */
        public AdRequestBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public AdRequestBuilder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        /* -------------------  set和get方法 ------------------- */

        private static long getCreatedAt(AdRequestBuilder builder) {
            return builder.createdAt;
        }

        /**
         * These static accessors take the builder as an argument and serve only the AdRequest
         * constructor, which reads every field through them.
         */
        private static String getRequestId(AdRequestBuilder builder) {
            return builder.requestId;
        }

        private static long getTimeout(AdRequestBuilder builder) {
            return builder.timeout;
        }

        private static KeyValue getAdSource(AdRequestBuilder builder) {
            return builder.adSource;
        }

        private static boolean isAutoPlay(AdRequestBuilder builder) {
            return builder.autoPlay;
        }

        private static int getRetryCount(AdRequestBuilder builder) {
            return builder.retryCount;
        }

        private static boolean isSecure(AdRequestBuilder builder) {
            return builder.secure;
        }

        private static boolean isVerbose(AdRequestBuilder builder) {
            return builder.verbose;
        }

        private static long getExpiry(AdRequestBuilder builder) {
            return builder.expiry;
        }

        private static boolean isLegacy(AdRequestBuilder builder) {
            return builder.legacy;
        }

        private static boolean isTrackingEnabled(AdRequestBuilder builder) {
            return builder.trackingEnabled;
        }

        private static boolean isPreloadEnabled(AdRequestBuilder builder) {
            return builder.preloadEnabled;
        }

        private static UriResolver getTracker(AdRequestBuilder builder) {
            return builder.tracker;
        }

        private static boolean isTestMode(AdRequestBuilder builder) {
            return builder.testMode;
        }

        private static String getReferrer(AdRequestBuilder builder) {
            return builder.referrer;
        }

        private static int getPriority(AdRequestBuilder builder) {
            return builder.priority;
        }

        private static List<String> getKeywords(AdRequestBuilder builder) {
            return builder.keywords;
        }

        private static List<String> getCategories(AdRequestBuilder builder) {
            return builder.categories;
        }

        private static String getSessionId(AdRequestBuilder builder) {
            return builder.sessionId;
        }

        private static String getUserAgent(AdRequestBuilder builder) {
            return builder.userAgent;
        }

        private static int getPlatform(AdRequestBuilder builder) {
            return builder.platform;
        }

        private static String getAppId(AdRequestBuilder builder) {
            return builder.appId;
        }

        private static String getSlotId(AdRequestBuilder builder) {
            return builder.slotId;
        }

        private static String getDeviceId(AdRequestBuilder builder) {
            return builder.deviceId;
        }

        private static String getCountry(AdRequestBuilder builder) {
            return builder.country;
        }

        private static String getPackageName(AdRequestBuilder builder) {
            return builder.packageName;
        }

        private static JSONObject getMetadata(AdRequestBuilder builder) {
            return builder.metadata;
        }

        private static String getCampaignId(AdRequestBuilder builder) {
            return builder.campaignId;
        }

        private static String getLocale(AdRequestBuilder builder) {
            return builder.locale;
        }

        /**
         * No builder setter assigns ipAddress, so this returns null. A built request gets its
         * address through AdRequest.setIpAddress.
         */
        private static String getIpAddress(AdRequestBuilder builder) {
            return builder.ipAddress;
        }

        /**
         * Returns the stored map itself, not a copy.
         */
        private static Map<String, String> getHeaders(AdRequestBuilder builder) {
            return builder.headers;
        }

        private static String getLanguage(AdRequestBuilder builder) {
            return builder.language;
        }

        private static JSONObject getExtras(AdRequestBuilder builder) {
            return builder.extras;
        }
    }
}
