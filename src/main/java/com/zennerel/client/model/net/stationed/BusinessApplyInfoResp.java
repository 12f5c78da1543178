/*
 * Holds an application item's id, number, name and explanation as strings with getters and
 * setters. Being Serializable, all four fields take part in Java serialization.
 */
package com.zennerel.client.model.net.stationed;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape, and adding or
 * removing a field changes that value.
 */
public class BusinessApplyInfoResp implements Serializable {

    /**
     * id : 11
     * beautyNumber : add
     * beautyName : 这是一个测试数据
     */

    public String id;
    public String beautyNumber;
    public String beautyName;
    public String explain;

    public String getBeautyName() {
        return beautyName;
    }

    public String getId() {
        return id;
    }

    public String getBeautyNumber() {
        return beautyNumber;
    }

    public String getExplain() {
        return explain;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBeautyNumber(String beautyNumber) {
        this.beautyNumber = beautyNumber;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
