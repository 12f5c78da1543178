/*
 * Describes one home-page banner by id, image URL and name, and carries the RouterConfigEntity
 * held in mapinfos. Its accessors only read or replace fields.
 */
package com.zennerel.client.model.net.qiniu_module;

import java.io.Serializable;

/**
 * 对应首页banners实体
 */
public class HomeBannerEntity implements Serializable {
    public String id;
    public String imgUrl;
    public String name;
    /**
     * When the banner is serialized, this nested entity is written along with it;
     * RouterConfigEntity implements Serializable itself.
     */
    public RouterConfigEntity mapinfos;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public RouterConfigEntity getMapinfos() {
        return mapinfos;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMapinfos(RouterConfigEntity mapinfos) {
        this.mapinfos = mapinfos;
    }

    public void setName(String name) {
        this.name = name;
    }
}
