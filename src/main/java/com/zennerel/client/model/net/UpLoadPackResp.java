/*
 * Holds a package id, an order id and child entries pairing a serviceId with an id, set through
 * public fields or setters.
 */
package com.zennerel.client.model.net;

import java.util.List;

public class UpLoadPackResp {

    public String packageId;
    public String orderId;
    public List<ChildBean> child;

    /**
     * Named setPackId, yet it writes the packageId field.
     */
    public void setPackId(String packageId) {
        this.packageId = packageId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public static class ChildBean {

        public String serviceId;
        public String id;

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
