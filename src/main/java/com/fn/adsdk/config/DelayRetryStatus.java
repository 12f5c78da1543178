/*
 * States of a delayed retry: none, waiting out the delay, downloading again, or downloaded. It has
 * no restart state.
 */
package com.fn.adsdk.config;

public enum DelayRetryStatus {
    DELAY_RETRY_NONE,                                              //..非状态
    DELAY_RETRY_WAITING,                                         //..需要等待
    DELAY_RETRY_DOWNLOADING,                                         //..正在下载中,
    DELAY_RETRY_DOWNLOADED                                          //..已经下载完成
}
