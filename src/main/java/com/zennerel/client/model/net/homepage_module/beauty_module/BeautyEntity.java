/*
 * Describes one beauty service item: its prices, cover image, name, id and three code fields. No
 * field is annotated, so each JSON key must match a field name exactly, for example
 * "originalPrice". The two boolean helpers read the string codes to class the item.
 */
package com.zennerel.client.model.net.homepage_module.beauty_module;

import android.text.TextUtils;

public class BeautyEntity {

    /**
     * Both prices are strings, taken as the response formats them. Any comparison or sum needs a
     * parse step first.
     */
    public String originalPrice;
    public String price;
    public String serviceCover;
    public String serviceName;
    public String id;
    public String isPlatform;
    public String isPackage;
    public String genre;//是否是体检项目

    public String getOriginalPrice() {
        return originalPrice;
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

    public String getId() {
        return id;
    }

    public String getIsPlatform() {
        return isPlatform;
    }

    public String getIsPackage() {
        return isPackage;
    }

    public String getGenre() {
        return genre;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPlatform(String isPlatform) {
        this.isPlatform = isPlatform;
    }

    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * 套餐
     */
    public boolean isPackageProject() {
        // Only the exact string "2" gives true. A null isPackage gives false, because
        // TextUtils.equals compares null safely. This gives the same result as
        // StepCountHomeGoodsListInfo's check, which first tests for emptiness.
        return TextUtils.equals(isPackage, "2");
    }

    /**
     * 只有 genre 为1 and 平台服务(isPlatform 为2) 才走体检项目 其他都是服务项目
     */
    public boolean isDirectProject() {
        // Both codes must match exactly. For example, genre "1" with isPlatform "2" gives true,
        // while genre "1" with isPlatform null gives false. This gives the same outcomes as
        // StepCountHomeGoodsListInfo.isDirectProject, which adds explicit emptiness checks.
        return TextUtils.equals(genre, "1")&&TextUtils.equals(isPlatform, "2");
    }
}
