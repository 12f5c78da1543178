/*
 * Wraps a payload of any type T together with an int response code; the accessors only read or
 * replace those two fields.
 */
package com.zennerel.client.model.net.qiniu_module;

import java.io.Serializable;

/**
 * 七牛返回实体基类
 */
public class QiniuBaseEntity<T> implements Serializable {
    public int respCode;
    public T data;

    public T getData() {
        return data;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }
}
