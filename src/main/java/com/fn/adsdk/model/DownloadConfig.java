/*
 * Collects a download's save path, title, url, icon url and description in a builder through
 * chained setters and static getters. The DownloadConfig constructor then reads each of those five
 * values from the builder through the getters.
 */
package com.fn.adsdk.model;

public class DownloadConfig {
    public DownloadConfig(DownloadConfigBuilder builder) {
        DownloadConfigBuilder.getSavePath(builder);
        DownloadConfigBuilder.getTitle(builder);
        DownloadConfigBuilder.getUrl(builder);
        DownloadConfigBuilder.getIconUrl(builder);
        DownloadConfigBuilder.getDescription(builder);
    }

    /**
     * All five fields are public and start as null, and each setter returns the builder so that
     * calls can be chained. The url field has no setter, so it is set by assigning the field
     * directly.
     */
    public static class DownloadConfigBuilder {
        public String savePath;
        public String title;
        public String url;
        public String iconUrl;
        public String description;

        /**
         * These static accessors take the builder as a parameter, so a null builder throws
         * NullPointerException.
         */
        public static String getSavePath(DownloadConfigBuilder builder) {
            return builder.savePath;
        }

        public static String getTitle(DownloadConfigBuilder builder) {
            return builder.title;
        }

        public static String getUrl(DownloadConfigBuilder builder) {
            return builder.url;
        }

        public static String getIconUrl(DownloadConfigBuilder builder) {
            return builder.iconUrl;
        }

        public static String getDescription(DownloadConfigBuilder builder) {
            return builder.description;
        }

        public DownloadConfigBuilder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public DownloadConfigBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DownloadConfigBuilder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public DownloadConfigBuilder setDescription(String description) {
            this.description = description;
            return this;
        }
    }
}
