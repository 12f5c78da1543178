/*
 * Holds one route entry for Router: resource is a class name when type is Router.TYPE_NATIVE and a
 * web address otherwise. It is Serializable, so an entry can be put into a Bundle or Intent as a
 * whole.
 */
package com.zennerel.lib_mdd_router;

import java.io.Serializable;

/**
 * 路由表的一项：id 为页面标识，resource 为页面类名（原生）或网页地址，type 为页面类型（见 Router.TYPE_*）
 */
public class ViewMapInfo implements Serializable {
    public String id;
    public int type;
    public String resource;
    public String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Router prints this text in its warning logs, so all four fields appear there.
        return "ViewMapInfo{id='" + id + "', type=" + type + ", resource='" + resource + "', description='" + description + "'}";
    }
}
