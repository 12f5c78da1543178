/*
 * Holds one service item of an order's detail: prices, type flags, a cover and a list of child
 * service entries. Every value is kept as a String, so flags are compared as text and prices must
 * be parsed before arithmetic. isAgents and isBook turn the genre and isBook strings into
 * booleans, and both treat null or empty as false. OrderNoPayResp uses this class for each element
 * of its service list, so these helpers are available on every booked item there. The nested
 * childServiceBean carries per-child counts (nums, total, surplusTotal), also as text.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import java.util.List;

/**
 * 预约单详情-项目信息
 *
 */
public class OrderInclueSeriviceResp {
    /**
     * id : 215
     * serviceName : 5分钟美容
     * memberPrice : 5
     * price : 10
     * partnerPrice : 5
     * genre : 1
     * isPackage : 1
     * serviceTime : 5分钟
     * isBook : 2
     * childService : []
     */

    public String id;
    public String serviceName;
    /**
     * Prices arrive as decimal text, such as 5 and 10 in the sample above; three separate price
     * strings are kept, and none is derived from another here.
     */
    public String memberPrice;
    public String price;
    public String partnerPrice;
    /**
     * genre is read by isAgents, which is true only for the text "3"; the sample value "1" gives
     * false.
     */
    public String genre;
    public String isPackage;
    public String serviceTime;
    /**
     * isBook is read by isBook(), which is true only for "1"; the sample value "2" gives false.
     */
    public String isBook;
    public String serviceCover;
    /**
     * May be null when the key is absent, and empty as in the sample; check for null before
     * iterating.
     */
    public List<childServiceBean> childService;

    public List<childServiceBean> getChildService() {
        return childService;
    }

    public String getGenre() {
        return genre;
    }

    public String getId() {
        return id;
    }

    public String getIsBook() {
        return isBook;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getPartnerPrice() {
        return partnerPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceCover() {
        return serviceCover;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setChildService(List<childServiceBean> childService) {
        this.childService = childService;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBook(String isBook) {
        this.isBook = isBook;
    }

    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setPartnerPrice(String partnerPrice) {
        this.partnerPrice = partnerPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServiceCover(String serviceCover) {
        this.serviceCover = serviceCover;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Compares the text exactly, so values such as " 3" or "03" give false as well as null or
     * empty.
     */
    public boolean isAgents(){
        if(TextUtils.isEmpty(genre)){
            return false;
        }
        return TextUtils.equals(genre,"3");
    }

    /**
     * 是否边预约 1 可边预约
     * return
     */
    public boolean isBook(){
        // Reads through getIsBook, not the field directly; a null or empty value returns false
        // before any comparison.
        if(TextUtils.isEmpty(getIsBook())){
            return false;
        }
        // Exact text match: "1" gives true, while "2" from the sample or any other value gives
        // false.
        return TextUtils.equals(getIsBook(),"1");
    }

    /**
     * The lowercase class name is used as written in the parent's List<childServiceBean> field and
     * accessors, so renaming it touches all of them.
     */
    public static class childServiceBean {
        /**
         * id : 262
         * nums : 5
         * serviceName : 5分钟美容
         * serviceTime : 5分钟
         */

        public String id;
        public String nums;
        public String serviceName;
        public String serviceTime;
        public String serviceCover;
        /**
         * total and surplusTotal are separate strings; nothing here ties one to the other, so any
         * comparison between them needs both parsed first.
         */
        public String total;
        public String surplusTotal;

        public String getId() {
            return id;
        }

        public String getNums() {
            return nums;
        }

        public String getServiceCover() {
            return serviceCover;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getSurplusTotal() {
            return surplusTotal;
        }

        public String getTotal() {
            return total;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public void setServiceCover(String serviceCover) {
            this.serviceCover = serviceCover;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public void setSurplusTotal(String surplusTotal) {
            this.surplusTotal = surplusTotal;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
