/*
 * States of an asynchronous handling step for a task: none, waiting, restart needed, downloading,
 * or downloaded.
 */
package com.fn.adsdk.config;

public enum AsyncHandleStatus {
    ASYNC_HANDLE_NONE,                                              //..非状态
    ASYNC_HANDLE_WAITING,                                           //..需要等待
    ASYNC_HANDLE_RESTART,                                           //..需要重启
    ASYNC_HANDLE_DOWNLOADING,                                       //..正在下载中,
    ASYNC_HANDLE_DOWNLOADED                                         //..已经下载完成
}
