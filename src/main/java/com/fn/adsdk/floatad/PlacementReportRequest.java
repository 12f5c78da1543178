/*
 * Builds a request whose body carries a placement's bid requests and context as one JSON object.
 * The constructor serialises each given request's toJson into an encoded hb_list, encodes the
 * channel info, and copies template and group ids from the placement's config. getBody calls
 * buildBody, which wraps the encoded base JSON from buildBaseJson and the encoded cache info as p
 * and p2 next to hb_list, request_id and ch_info. parseResponse pulls the "data" array out of the
 * reply.
 */
package com.fn.adsdk.floatad;

import android.text.TextUtils;

import com.fn.adsdk.cache.AdCache;
import com.fn.adsdk.common.EncodingUtils;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.config.AdConfigManager;
import com.fn.adsdk.core.MainThreadExecutor;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.loader.BaseRequest;
import com.fn.adsdk.request.BaseAdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlacementReportRequest extends BaseRequest {

    public String url;
    public String placementId;
    public String requestId;
    public String hbList;
    public String chInfo;
    public int templateGroupId;
    public int groupId;

    @Override
    public final int getRequestType() {
        return 1;
    }

    @Override
    public final Object parseResponse(String response) {
        try {
            // Returns the top-level "data" array, or null when the reply is not valid JSON or has
            // no array under that key.
            JSONObject root = new JSONObject(response);
            return root.optJSONArray("data");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void onRequestError(AdError error) {
    }

    @Override
    public final void onRequestFailed(AdError error) {
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept-Encoding", "gzip");
        headers.put("Content-Type", "application/json;charset=utf-8");
        return headers;
    }

    @Override
    public final String getPostData() {
        return null;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final byte[] getBody() {
        return buildBody().getBytes();
    }

    @Override
    public final JSONObject buildBaseJson() {
        // Fields are added to the shared base params one by one; if any put throws, the remaining
        // fields are skipped and the partly filled object is still returned.
        JSONObject json = AdCache.createBaseParams();
        try {
            json.put("app_id", MainThreadExecutor.getInstance().getAppId());
            json.put("pl_id", placementId);
            json.put("session_id", MainThreadExecutor.getInstance().getSessionId(placementId));
            json.put("t_g_id", templateGroupId);
            json.put("gro_id", groupId);
            String syncId = MainThreadExecutor.getInstance().getSyncId();
            // sy_id is only sent when a sync id exists, so the key is absent rather than empty.
            if (!TextUtils.isEmpty(syncId)) {
                json.put("sy_id", syncId);
            }
            String bkId = MainThreadExecutor.getInstance().getBkId();
            // The bk_id is generated once and stored, so later requests reuse the same value.
            if (TextUtils.isEmpty(bkId)) {
                bkId = MainThreadExecutor.getInstance().generateId();
                MainThreadExecutor.getInstance().setBkId(bkId);
            }
            json.put("bk_id", bkId);
        } catch (Exception ignored) {
        }
        return json;
    }

    @Override
    public final String buildBody() {
        Map<String, String> params = new HashMap<String, String>();
        // Both JSON payloads go through EncodingUtils.encodeText before being placed in the body
        // as plain strings.
        String p = EncodingUtils.encodeText(buildBaseJson().toString());
        String p2 = EncodingUtils.encodeText(AdCache.getCacheInfo().toString());
        params.put("p", p);
        params.put("p2", p2);
        params.put("hb_list", hbList);
        params.put("request_id", requestId);
        params.put("ch_info", chInfo);
        Set<String> keys = params.keySet();
        JSONObject body = new JSONObject();
        try {
            for (String key : keys) {
                // String.valueOf turns a null field into the text "null"; for example, a null
                // request_id is sent as "request_id":"null" rather than being omitted.
                body.put(key, String.valueOf(params.get(key)));
            }
            return body.toString();
        } catch (Exception ignored) {
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the method requests garbage collection and returns null instead
            // of a body.
            System.gc();
        }
        return null;
    }

    /**
     * chInfo and requests must be non-null, because the constructor iterates requests and calls
     * getBytes on chInfo.
     */
    public PlacementReportRequest(String url, String placementId, String requestId, List<BaseAdRequest> requests, String chInfo) {
        this.requestId = requestId;
        this.url = url;
        this.placementId = placementId;

        JSONArray array = new JSONArray();
        for (BaseAdRequest request : requests) {
            array.put(request.toJson());
        }

        // hb_list is the JSON array of every request's toJson output, converted to bytes and
        // encoded.
        hbList = EncodingUtils.encodeBytes(array.toString().getBytes());
        this.chInfo = EncodingUtils.encodeBytes(chInfo.getBytes());

        AdConfigManager configManager = AdConfigManager.forContext(MainThreadExecutor.getInstance().getContext());
        AdConfig config = configManager.getConfig(placementId);
        // With no config for the placement, templateGroupId and groupId keep their default of 0.
        if (config != null) {
            this.templateGroupId = config.getTemplateGroupId();
            this.groupId = config.getGroupId();
        }
    }
}
