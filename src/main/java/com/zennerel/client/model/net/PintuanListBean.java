/*
 * Holds one page of a group-buy list: ispage tells whether paging has ended, and list carries the
 * items. isLoadMoreEnd turns ispage into a boolean. Each ItemPintuanBean gives text fields for
 * price, distance, location and sales, plus two flag checks, isDirectProject and isPackageProject,
 * that compare coded strings. All numbers, including prices, distance and coordinates, stay
 * Strings, so callers must parse them before sorting or doing arithmetic.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import java.util.List;

/**
 * 拼团列表
 *
 */
public class PintuanListBean {

    /**
     * ispage : 1
     */
    public String ispage;
    /**
     * Null when the key is absent; check it before iterating.
     */
    public List<ItemPintuanBean> list;

    public String getIspage() {
        return ispage;
    }

    public List<ItemPintuanBean> getList() {
        return list;
    }

    public void setIspage(String ispage) {
        this.ispage = ispage;
    }

    public void setList(List<ItemPintuanBean> list) {
        this.list = list;
    }

    public boolean isLoadMoreEnd(){
        // Returns true only for ispage exactly "1", the sample value, so that sample page counts
        // as the end; null, empty or any other text gives false.
        if(TextUtils.isEmpty(ispage)){
            return false;
        }
        return TextUtils.equals(ispage,"1");
    }


    /**
     * In the sample above, price and pormotionPrice are both 2.00 against an originalPrice of
     * 4.00, all as two-decimal text; no price is computed from another here.
     */
    public static class ItemPintuanBean {
        /**
         * genre : 1
         * serviceName : 拼团
         * price : 2.00
         * isPlatform : 2
         * range : 1000.00
         * dcoin : 0.00
         * beautyId : 1
         * isPackage : 1
         * createtime : 1970/01/01
         * originalPrice : 4.00
         * serviceId : 213
         * limitNum : 1
         * distance : 5107.37
         * pormotionPrice : 2.00
         */

        public String serviceCover;
        public String genre;
        public String serviceName;
        public String price;
        public String isPlatform;
        /**
         * range and distance are separate text values (1000.00 and 5107.37 in the sample); nothing
         * here compares them or sets their units.
         */
        public String range;
        public String dcoin;
        public String beautyId;
        public String isPackage;
        public String createtime;
        public String beautyName;
        public String originalPrice;
        public String serviceId;
        /**
         * limitNum is text such as "1"; no bound is enforced in this class.
         */
        public String limitNum;
        public String distance;
        public String pormotionPrice;
        /**
         * longitude and latitude are kept as text and need parsing before they can be used as
         * coordinates.
         */
        public String longitude;
        public String latitude;
        public String saleNum;//已拼团次数

        public String getSaleNum() {
            return  saleNum;
        }

        public String getBeautyId() {
            return beautyId;
        }

        public String getBeautyName() {
            return beautyName;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDcoin() {
            return dcoin;
        }

        public String getDistance() {
            return distance;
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

        public String getLatitude() {
            return latitude;
        }

        public String getLimitNum() {
            return limitNum;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPormotionPrice() {
            return pormotionPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getRange() {
            return range;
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
        /**
         * 是否直营服务
         * return
         */
        public boolean isDirectProject(){
            // Both genre and isPlatform must be non-empty; if either is null or empty, the result
            // is false without any comparison.
            if(TextUtils.isEmpty(genre) || TextUtils.isEmpty(isPlatform)){
                return false;
            }
            // True only for genre "1" together with isPlatform "2", as in the sample item; genre
            // "1" with isPlatform "1", or genre "2" with isPlatform "2", gives false.
            return TextUtils.equals(genre,"1") && TextUtils.equals(isPlatform,"2");
        }

        /**
         * 是否是套餐
         * return
         */
        public boolean isPackageProject(){
            // A non-empty isPackage is compared with "2", so the sample value "1" gives false;
            // null or empty falls through to false.
            if(!TextUtils.isEmpty(isPackage)){
                return TextUtils.equals(isPackage,"2");
            }
            return false;
        }

        public void setBeautyId(String beautyId) {
            this.beautyId = beautyId;
        }

        public void setBeautyName(String beautyName) {
            this.beautyName = beautyName;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDcoin(String dcoin) {
            this.dcoin = dcoin;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLimitNum(String limitNum) {
            this.limitNum = limitNum;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPormotionPrice(String pormotionPrice) {
            this.pormotionPrice = pormotionPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRange(String range) {
            this.range = range;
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

        public void setSaleNum(String saleNum){
            this.saleNum = saleNum;
        }
    }
}
