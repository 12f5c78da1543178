/*
 * Holds one service entry from a search result as public text fields plus a list of ProjectActive
 * items. It has a getter and setter for each field and one derived flag, Member(), computed from
 * isMember.
 */
package com.zennerel.client.model.net;

import java.util.List;

public class SearchServiceResp {

    public String serviceCover;
    public String beautyName;
    public String serviceName;
    public String serviceTime;
    /**
     * beauty_id keeps its underscore in both the field and its accessors, unlike the camel-case
     * names around it.
     */
    public String beauty_id;
    /**
     * price and originalPrice are text, so any arithmetic or comparison needs the caller to parse
     * them first.
     */
    public String price;
    public String originalPrice;
    public String serviceId;
    public String ranges;
    public String appointTotal;
    /**
     * isPackage has no boolean helper in this class; callers compare the raw text themselves.
     */
    public String isPackage;
    /**
     * isMember is read only through Member() and its own getter.
     */
    public String isMember;
    /**
     * active starts as null and is never replaced by an empty list here, so callers must check for
     * null before iterating.
     */
    public List<ProjectActive> active;

    /**
     * Only the exact lowercase "yes" gives true, so "Yes" or "1" give false. A null isMember
     * gives false.
     */
    public boolean Member() {
        return "yes".equals(isMember);
    }

    public String getServiceCover() {
        return serviceCover;
    }

    public void setServiceCover(String serviceCover) {
        this.serviceCover = serviceCover;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getBeauty_id() {
        return beauty_id;
    }

    public void setBeauty_id(String beauty_id) {
        this.beauty_id = beauty_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getRanges() {
        return ranges;
    }

    public void setRanges(String ranges) {
        this.ranges = ranges;
    }

    public String getAppointTotal() {
        return appointTotal;
    }

    public void setAppointTotal(String appointTotal) {
        this.appointTotal = appointTotal;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public List<ProjectActive> getActive() {
        return active;
    }

    /**
     * The setter stores the caller's list reference directly, so later changes to that list show
     * through getActive.
     */
    public void setActive(List<ProjectActive> active) {
        this.active = active;
    }

}
