/*
 * Describes one home navigation button by id, name and icon URL, and carries the
 * RouterConfigEntity held in mapinfos. Its accessors only read or replace fields.
 */
package com.zennerel.client.model.net.qiniu_module;

import java.io.Serializable;

/**
 * 对应首页导航按钮实体
 */
public class HomeNavMenuEntity implements Serializable {
    public String id;
    public String name;
    public String iconUrl;
    /**
     * When the button is serialized, this nested entity is written along with it, since
     * RouterConfigEntity is Serializable too.
     */
    public RouterConfigEntity mapinfos;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public RouterConfigEntity getMapinfos() {
        return mapinfos;
    }

    public String getName() {
        return name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMapinfos(RouterConfigEntity mapinfos) {
        this.mapinfos = mapinfos;
    }

    public void setName(String name) {
        this.name = name;
    }
}
