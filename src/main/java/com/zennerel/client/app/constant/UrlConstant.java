/*
 * Holds the base URL for the life home page.
 */
package com.zennerel.client.app.constant;

public class UrlConstant {

    /**
     * 小猪生活首页地址
     */
    public static final String LIFE_BASE_URL = "http://life.app.example/";
}
