/*
 * Reasons a task run stops or waits: no status, pause, cancel, error, immediate end, async wait,
 * an existing file, or a retry of all chunks after a reset.
 */
package com.fn.adsdk.config;

/**
 * task run status
 */
public enum RunStatus {
    RUN_STATUS_NONE,                                           //..非状态
    RUN_STATUS_PAUSE,                                          //..暂停
    RUN_STATUS_CANCELED,                                       //..取消
    RUN_STATUS_ERROR,                                          //..错误
    RUN_STATUS_END_RIGHT_NOW,                                  //..立即结束
    /**
     * Kept though deprecated. Removing it would shift the ordinal of every later constant.
     */
    @Deprecated
    RUN_STATUS_RETRY_DELAY,                                    //..延迟重试
    RUN_STATUS_WAITING_ASYNC_HANDLER,                          //..等待异步处理
    RUN_STATUS_END_FOR_FILE_EXIST,                             //..因为文件存在原因而结束
    RUN_STATUS_ALL_CHUNK_RETRY_WITH_RESET                      //..重置后所有chunk重试

}
