/*
 * Holds the asset path of the offline error page.
 */
package com.zennerel.client.app.constant;

public class WebConstant {

    /**
     * 无网络时显示的本地错误页
     */
    public static final String NO_CONNECTION_PAGE_URL = "file:///android_asset/web_error/ShoppingMallNoConnection.html";
}
