/*
 * States of the byte-invalid retry path: none, restart needed, downloading again, or finished.
 * Unlike DelayRetryStatus, it has a restart state and no waiting state.
 */
package com.fn.adsdk.config;

public enum ByteInvalidRetryStatus {
    BYTE_INVALID_RETRY_STATUS_NONE,                                                             //..非状态
    BYTE_INVALID_RETRY_STATUS_RESTART,                                                          //..需要重启
    BYTE_INVALID_RETRY_STATUS_DOWNLOADING,                                                      //..正在下载中,
    BYTE_INVALID_RETRY_STATUS_DOWNLOADED                                                        //..已经下载完成
}
