/*
 * Holds two lists of image strings with plain accessors; the setters keep the given list object,
 * so later changes to that list show through here.
 */
package com.zennerel.client.model;

import java.util.List;

/**
 * 店铺图集类
 */
public class BeautyPhotoModel {
    public List<String> environment;// 环境图
    public List<String> facade;// 外观图

    public void setEnvironment(List<String> environment) {
        this.environment = environment;
    }

    public void setFacade(List<String> facade) {
        this.facade = facade;
    }

    public List<String> getEnvironment() {
        return environment;
    }

    public List<String> getFacade() {
        return facade;
    }
}
