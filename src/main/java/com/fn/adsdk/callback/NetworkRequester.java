package com.fn.adsdk.callback;

import java.util.Map;

/**
 * 自定义网络请求接口
 */
public interface NetworkRequester {

    /**
     * 发送请求
     *
     * @param method
     * @param url
     * @param headers
     * @param resultCallback
     */
    void sendRequest(String url, String method, Map<String, Object> headers, ResultCallback resultCallback);

    /**
     * 数据上传
     * @param url
     * @param data
     * @param type
     * @param timeout
     * @param resultCallback
     */
    void uploadData(String url, byte[] data, String type, int timeout, ResultCallback resultCallback);

}
