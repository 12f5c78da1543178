// Stand-in for the Kuaishou content SDK's SdkConfig (com.kwad.sdk.api): the app id it starts with.
package com.kwad.sdk.api;

public class SdkConfig {

    public final String appId;

    private SdkConfig(Builder builder) {
        this.appId = builder.appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
