/*
 * Adapts a CesClient to SdkClient: each method passes its arguments straight to the same-named
 * CesClient method and returns its result unchanged. No call checks the client, so it must be
 * non-null when the adapter is built.
 */
package com.fn.adsdk.identity;

import com.pgl.sys.ces.CesClient;

import java.util.HashMap;

/**
 * SdkClient over the Pangle security SDK's client.
 */
public class PglSdkClient implements SdkClient {

    public final CesClient client;

    public PglSdkClient(CesClient client) {
        this.client = client;
    }

    @Override
    public void reportNow(String extraInfo) {
        client.reportNow(extraInfo);
    }

    @Override
    public void setParams(String key, String value) {
        client.setParams(key, value);
    }

    @Override
    public void setCustomInfo(HashMap<String, Object> customInfo) {
        client.setCustomInfo(customInfo);
    }

    @Override
    public String pullSg() {
        return client.pullSg();
    }

    @Override
    public String pullVer(String sg) {
        return client.pullVer(sg);
    }

    @Override
    public String onEvent() {
        return client.onEvent();
    }
}
