/*
 * Holds one entry of a service list as ten public text fields, with a plain getter and setter for
 * each and no derived values.
 */
package com.zennerel.client.model.net;

public class ServiceMoreListResp {
    public String serviceId;
    public String serviceName;
    /**
     * Here active is a single String, unlike the list or generic active fields in the other
     * service classes, so it cannot be copied across without conversion.
     */
    public String active;
    /**
     * isPackage is raw text; unlike ServiceInfoResp, no method here turns it into a boolean.
     */
    public String isPackage;
    public String serviceSubtitle;
    /**
     * appointTotal is also text, not a count stored as a number.
     */
    public String appointTotal;
    /**
     * originalPrice and price stay as text, so callers parse them before any arithmetic or
     * comparison.
     */
    public String originalPrice;
    public String price;
    public String serviceCover;
    public String serviceTime;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }

    public String getServiceSubtitle() {
        return serviceSubtitle;
    }

    public void setServiceSubtitle(String serviceSubtitle) {
        this.serviceSubtitle = serviceSubtitle;
    }

    public String getAppointTotal() {
        return appointTotal;
    }

    public void setAppointTotal(String appointTotal) {
        this.appointTotal = appointTotal;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getServiceCover() {
        return serviceCover;
    }

    public void setServiceCover(String serviceCover) {
        this.serviceCover = serviceCover;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
}
