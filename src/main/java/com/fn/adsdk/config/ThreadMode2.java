package com.fn.adsdk.config;

/**
 * Thread kinds, where SUB covers any thread other than the main one.
 */
public enum ThreadMode2 {
    MAIN, //主线程
    SUB,    //子线程(非主线程)
    NOTIFICATION  // 通知线程
}
