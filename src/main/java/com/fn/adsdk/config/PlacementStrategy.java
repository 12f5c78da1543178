package com.fn.adsdk.config;

import java.util.HashMap;
import java.util.Map;

/**
 * How a placement's ad sources are requested: the parameters each network adapter gets.
 */
public class PlacementStrategy {

    public final String placementId;
    public final Map<String, Object> extraParams = new HashMap<>();

    public PlacementStrategy(String placementId) {
        this.placementId = placementId;
    }

    /**
     * The request parameters for one ad source: the placement's extras, the ids and the
     * source's unit and network settings.
     */
    public Map<String, Object> getRequestParams(String placementId, String requestId, AdConfig unitGroup) {
        Map<String, Object> params = new HashMap<>(extraParams);
        params.put("placement_id", placementId);
        params.put("request_id", requestId);
        if (unitGroup != null) {
            params.put("unit_id", unitGroup.unitId);
            params.put("nw_firm_id", unitGroup.nwFirmId);
            params.put("content", unitGroup.adExtra);
        }
        return params;
    }

    /**
     * An ad source (unit group) of the placement, with its refresh settings; refreshType 1 means
     * the ad refreshes itself every getRefreshInterval() ms.
     */
    public static class AdConfig extends com.fn.adsdk.config.model.AdConfig {
    }
}
