/*
 * Holds a shared int constant for scan-to-pay orders.
 */
package com.zennerel.client.app.constant;

public class AppConstant {

    /**
     * 扫码付款订单的项目类型
     */
    public static final int DEFAULT_EIGHT = 8;
}
