/*
 * Adds three things to the shared base order detail: the partner_service_id key, a nested service
 * summary and a numeric storeScore, all read as public fields.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.BaseOrderDetailResp;

/**
 * 1对1订单详情.
 *
 */
public class PartnerOrderDetailResp extends BaseOrderDetailResp {
    @SerializedName("partner_service_id")
    public String partnerServiceId;
    public Service service;
    public float storeScore;

    public static class Service {
        public String id;
        public String serviceName;
        public String serviceCover;
        public String price;
    }
}
