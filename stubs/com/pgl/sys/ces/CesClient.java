// Stand-in for the Pangle security SDK's client (com.pgl.sys.ces): keeps the params and custom
// info it is given; the signature and version answers are empty, as no security service runs.
package com.pgl.sys.ces;

import java.util.HashMap;
import java.util.Map;

public class CesClient {

    public final String appKey;
    public final int appId;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Object> customInfo = new HashMap<>();
    public String lastReport;

    CesClient(String appKey, int appId) {
        this.appKey = appKey;
        this.appId = appId;
    }

    public void reportNow(String extraInfo) {
        lastReport = extraInfo;
    }

    public void setParams(String key, String value) {
        params.put(key, value);
    }

    public void setCustomInfo(HashMap<String, Object> info) {
        if (info != null) {
            customInfo.putAll(info);
        }
    }

    public String pullSg() {
        return "";
    }

    public String pullVer(String sg) {
        return "";
    }

    public String onEvent() {
        return "";
    }
}
