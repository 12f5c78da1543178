/*
 * A Serializable key and value string pair, readable only through getters or the public fields.
 */
package com.zennerel.client.model.net.qiniu_module;

import java.io.Serializable;

/**
 * 路由参数
 */
public class RouterParamEntity implements Serializable {

    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
