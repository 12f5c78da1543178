/*
 * Generic response wrapper that pairs a typed data payload with a status code, content, message
 * and time; respCode starts at -1 until it is assigned.
 */
package com.zennerel.client.model;

/**
 * 基础model
 */
public class BaseEntity<T> {
    /**
     * 响应请求数据体
     */
    public T data;
    /**
     * 响应请求状态码
     */
    public int respCode = -1;
    /**
     * 响应请求内容
     */
    public String respContent;
    /**
     * 响应请求提示信息
     */
    public String msg;
    /**
     * 响应请求时间
     */
    public String respTime;

    public BaseEntity() {
    }

    /**
     * Leaves data and msg null.
     */
    public BaseEntity(int respCode, String respContent, String respTime) {
        this.respCode = respCode;
        this.respContent = respContent;
        this.respTime = respTime;
    }

    /**
     * setTime and getTime are aliases that read and write the same respTime field as setRespTime
     * and getRespTime.
     */
    public void setTime(String time) {
        this.respTime = time;
    }

    public String getTime() {
        return respTime;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespContent(String respContent) {
        this.respContent = respContent;
    }

    public String getRespContent() {
        return respContent;
    }

    public void setRespTime(String respTime) {
        this.respTime = respTime;
    }

    public String getRespTime() {
        return respTime;
    }

    /**
     * msg has no setter here; being public, it is written directly through the field.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * msg is not included in this text.
     */
    @Override
    public String toString() {
        return "BaseEntity{" +
                "respCode=" + respCode +
                ", respContent='" + respContent + '\'' +
                ", respTime='" + respTime + '\'' +
                ", data=" + data +
                '}';
    }
}
