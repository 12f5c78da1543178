/*
 * Holds one beauty id and name pair with plain getters and setters. It implements Serializable, so
 * an instance can be stored or passed through Java serialization.
 */
package com.zennerel.client.model.net.beauty_module;

import java.io.Serializable;

public class BeautyInfo implements Serializable {

    public String beautyId;
    public String beautyName;

    public String getBeautyId() {
        return beautyId;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public void setBeautyId(String beautyId) {
        this.beautyId = beautyId;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }
}
