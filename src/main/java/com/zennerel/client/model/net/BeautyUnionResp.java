/*
 * Holds one service item with id, name, cover, price and three string flags. isPrepaid derives a
 * boolean from isBook, while genre and isPlatform are only returned as stored.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

public class BeautyUnionResp {

    public String id;
    public String serviceName;
    public String serviceCover;
    /**
     * A string, so any numeric use needs conversion by the caller.
     */
    public String price;
    public String genre;
    public String isPlatform;
    public String isBook;

    public String getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceCover() {
        return serviceCover;
    }

    public String getPrice() {
        return price;
    }

    public String getGenre() {
        return genre;
    }

    public String getIsPlatform() {
        return isPlatform;
    }

    public String getIsBook() {
        return isBook;
    }

    /**
     * True only when isBook is exactly "1"; null, empty or "2" give false. Here "1" is the true
     * value, whereas AddressInfoResp treats "2" as true.
     */
    public boolean isPrepaid() {
        if (!TextUtils.isEmpty(isBook)) {
            return TextUtils.equals(isBook, "1");
        }
        return false;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceCover(String serviceCover) {
        this.serviceCover = serviceCover;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setIsPlatform(String isPlatform) {
        this.isPlatform = isPlatform;
    }

    public void setIsBook(String isBook) {
        this.isBook = isBook;
    }
}
