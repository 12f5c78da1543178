package com.fn.adsdk.identity;

import java.util.HashMap;

/**
 * SDK 客户端接口
 */
public interface SdkClient {
    /**
     * 立即作上报
     * @param extraInfo
     */
    void reportNow(String extraInfo);

    /**
     * 设置参数
     * @param key
     * @param value
     */
    void setParams(String key, String value);

    /**
     * 添加客户自定义的信息
     * @param customInfo
     */
    void setCustomInfo(HashMap<String, Object> customInfo);

    /**
     * 获取sg
     */
    String pullSg();

    /**
     * 获取ver
     * @param sg
     */
    String pullVer(String sg);

    /**
     * 获取事件
     */
    String onEvent();
}
