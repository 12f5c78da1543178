/*
 * Holds one page of user bargain rows parsed from JSON. No field is annotated, so every field name
 * is also its JSON key. The page flag drives isLoadMoreEnd, and each row carries its own type
 * tests that tell direct projects and package projects apart. The paging test here runs the other
 * way from the other bargain responses: those ask whether another page exists, while this one asks
 * whether loading should stop.
 */
package com.zennerel.client.model.net.bargain_module;

import android.text.TextUtils;

import java.util.List;

public class UserBargainBean {

    public String ispage;
    public List<UserBargainListBean> list;

    public String getIspage() {
        return ispage;
    }

    public List<UserBargainListBean> getList() {
        return list;
    }

    /**
     * Returns true when ispage is null, empty or exactly "1". Only a non-empty value other than
     * "1", such as "2", gives false and lets loading continue.
     */
    public boolean isLoadMoreEnd() {
        if (!TextUtils.isEmpty(ispage)) {
            return TextUtils.equals(ispage, "1");
        }
        return true;
    }

    public void setIspage(String ispage) {
        this.ispage = ispage;
    }

    public void setList(List<UserBargainListBean> list) {
        this.list = list;
    }

    /**
     * One bargain row. Prices, counts, times and status are all kept as raw strings with no
     * parsing.
     */
    public static class UserBargainListBean {
        /**
         * bargainNum : 还需多少人砍价
         */

        public String bargainNum;
        public String bId;
        public String serviceId;
        public String serviceName;
        public String serviceCover;
        public String minimumPrice;
        public String price;
        public String status;
        public String pastTime;
        /**
         * The underscore stays in the name because the field name is also the JSON key.
         */
        public String now_price;
        public String genre;
        public String isPlatform;
        public String isPackage;

        public String getBId() {
            return bId;
        }

        public String getBargainNum() {
            return bargainNum;
        }

        public String getGenre() {
            return genre;
        }

        public String getIsPackage() {
            return isPackage;
        }

        public String getIsPlatform() {
            return isPlatform;
        }

        public String getMinimumPrice() {
            return minimumPrice;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getPastTime() {
            return pastTime;
        }

        public String getPrice() {
            return price;
        }

        public String getServiceCover() {
            return serviceCover;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Same rule as the list model: true only when genre is "1" and isPlatform is "2". The
         * empty checks do not change the result, since an empty string never equals either value.
         */
        public boolean isDirectProject() {
            return !TextUtils.isEmpty(genre) && !TextUtils.isEmpty(isPlatform) &&
                    TextUtils.equals(genre, "1") && TextUtils.equals(isPlatform, "2");
        }

        /**
         * Gives the same answer as a plain equality test with "2". Null or empty returns false
         * early, and any other text compares unequal.
         */
        public boolean isPackageProject() {
            if (!TextUtils.isEmpty(isPackage)) {
                return TextUtils.equals(isPackage, "2");
            }
            return false;
        }

        public void setBId(String bId) {
            this.bId = bId;
        }

        public void setBargainNum(String bargainNum) {
            this.bargainNum = bargainNum;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public void setIsPackage(String isPackage) {
            this.isPackage = isPackage;
        }

        public void setIsPlatform(String isPlatform) {
            this.isPlatform = isPlatform;
        }

        public void setMinimumPrice(String minimumPrice) {
            this.minimumPrice = minimumPrice;
        }

        public void setNow_price(String now_price) {
            this.now_price = now_price;
        }

        public void setPastTime(String pastTime) {
            this.pastTime = pastTime;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setServiceCover(String serviceCover) {
            this.serviceCover = serviceCover;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
