/*
 * Describes one home title entry by id and name, with the RouterConfigEntity held in mapinfos.
 * Unlike the banner and button entities, it is not Serializable.
 */
package com.zennerel.client.model.net.qiniu_module;

/**
 * 对应首页导航title实体
 */
public class HomeTitleEntity {
    public String id;
    public String name;
    public RouterConfigEntity mapinfos;

    public String getId() {
        return id;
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

    public void setMapinfos(RouterConfigEntity mapinfos) {
        this.mapinfos = mapinfos;
    }

    public void setName(String name) {
        this.name = name;
    }
}
