/*
 * Holds one ad configuration: an ad type, a count, several flags and two opaque objects, data and
 * extra. Callers fill an AdConfigBuilder through chained setters and call build(), which hands the
 * builder to the private constructor. The constructor copies the builder's fields through the
 * builder's static accessors and keeps no reference to the builder, so later builder changes never
 * reach a config already built. After construction only adType, count and skipEnabled can still
 * change, through the setters that AdError declares.
 */
package com.fn.adsdk.model2;

import com.fn.adsdk.api.AdError;

import org.json.JSONObject;

public class AdConfig implements AdError {

    private int adType;

    private int count;

    private boolean cacheable;

    private boolean clickable;

    /**
     * The constructor runs after field initializers and always assigns this field, so the
     * builder's enabled value is the one a config reports.
     */
    private boolean enabled = true;

    private Object data;

    private Object extra;

    private boolean verified;

    private boolean skipEnabled = true;

    /**
     * Private, so configs come only from AdConfigBuilder.build(). The builder has no setter for
     * data, verified or skipEnabled, so these arrive as null, false and true.
     */
    private AdConfig(AdConfigBuilder builder) {
        // 从builder中获取各值并赋值
        this.adType = AdConfigBuilder.getAdType(builder);
        this.count = AdConfigBuilder.getCount(builder);
        this.cacheable = AdConfigBuilder.isCacheable(builder);
        this.clickable = AdConfigBuilder.isClickable(builder);
        // extra and data are assigned by reference. The config and the code that built it
        // therefore share the same objects.
        this.extra = AdConfigBuilder.getExtra(builder);
        AdConfigBuilder.isForced(builder);
        AdConfigBuilder.getVersion(builder);
        AdConfigBuilder.getSettings(builder);
        this.data = AdConfigBuilder.getData(builder);
        this.enabled = AdConfigBuilder.isEnabled(builder);
        this.verified = AdConfigBuilder.isVerified(builder);
        this.skipEnabled=AdConfigBuilder.isSkipEnabled(builder);
    }

    @Override
    public int getAdType() {
        return adType;
    }
    @Override
    public int getCount() {
        return count;
    }
    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean isCacheable() {
        return cacheable;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isVerified() {
        return verified;
    }

    @Override
    public boolean isSkipEnabled() {
        return skipEnabled;
    }

    /**
     * This is the only way to change skipEnabled, because the builder always passes its default of
     * true.
     */
    @Override
    public void setSkipEnabled(boolean skipEnabled) {
        this.skipEnabled = skipEnabled;
    }


    /**
     * A mutable collector whose setters each return this for chaining. build() can be called more
     * than once; each call makes a separate AdConfig from the builder's current values.
     */
    public static final class AdConfigBuilder {
        private int adType;

        private int count;

        private boolean cacheable;

        private boolean clickable;

        /**
         * Starts true, so a built config is enabled unless setEnabled(false) is called first.
         */
        private boolean enabled = true;

        private Object data;

        private boolean verified;

        private boolean skipEnabled = true;

        public AdConfigBuilder() {

        }

        public AdConfigBuilder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public AdConfigBuilder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        private Object extra;


        public AdConfigBuilder setCacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }

        private boolean forced;

        /**
         * These static accessors take the builder as an argument. The AdConfig constructor reads
         * every builder field through them instead of through instance getters.
         */
        public static boolean isVerified(AdConfigBuilder builder) {
            return builder.verified;
        }

        public static boolean isSkipEnabled(AdConfigBuilder builder) {
            return builder.skipEnabled;
        }

        public AdConfigBuilder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public AdConfigBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        /*
            set和get方法
         */

        private static int getAdType(AdConfigBuilder builder) {
            return builder.adType;
        }

        private static int getCount(AdConfigBuilder builder) {
            return builder.count;
        }

        private static boolean isCacheable(AdConfigBuilder builder) {
            return builder.cacheable;
        }

        private static boolean isClickable(AdConfigBuilder builder) {
            return builder.clickable;
        }

        private static boolean isEnabled(AdConfigBuilder builder) {
            return builder.enabled;
        }

        private static Object getExtra(AdConfigBuilder builder) {
            return builder.extra;
        }

        private static boolean isForced(AdConfigBuilder builder) {
            return builder.forced;
        }

        private static int getVersion(AdConfigBuilder builder) {
            return builder.version;
        }

        private static JSONObject getSettings(AdConfigBuilder builder) {
            return builder.settings;
        }

        private static Object getData(AdConfigBuilder builder) {
            return builder.data;
        }


        public AdConfigBuilder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        private int version;

        private JSONObject settings;

        public AdConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }
}
