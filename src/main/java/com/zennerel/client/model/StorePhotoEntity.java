/*
 * A serializable pair of a store cover URL and a list of indoor photo strings. The setter keeps
 * the given list reference, so Java serialization needs that list to be serializable.
 */
package com.zennerel.client.model;

import java.io.Serializable;
import java.util.List;

public class StorePhotoEntity implements Serializable {

    public String storeCoverUrl;
    public List<String> storeIndoorPhotos;

    public String getStoreCoverUrl() {
        return storeCoverUrl;
    }

    public List<String> getStoreIndoorPhotos() {
        return storeIndoorPhotos;
    }

    public void setStoreCoverUrl(String storeCoverUrl) {
        this.storeCoverUrl = storeCoverUrl;
    }

    public void setStoreIndoorPhotos(List<String> storeIndoorPhotos) {
        this.storeIndoorPhotos = storeIndoorPhotos;
    }
}
