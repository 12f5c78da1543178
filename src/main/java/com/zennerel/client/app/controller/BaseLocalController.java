/*
 * Owns the one static sharedWrapper, opened under SP_NAME, through which every controller subclass
 * reads and writes.
 */
package com.zennerel.client.app.controller;

import com.zennerel.client.util.SharedWrapper;

public class BaseLocalController {


    public static final String SP_NAME = "com_zennerel_android";

    /**
     * 本地数据存储
     */
    public static SharedWrapper sharedWrapper;


    /**
     * The synchronized null check keeps concurrent first calls from opening it twice, and later
     * calls keep the first instance.
     */
    public static synchronized void init() {
        if (sharedWrapper == null) {
            sharedWrapper = SharedWrapper.getInstance(SP_NAME);
        }
    }
}
