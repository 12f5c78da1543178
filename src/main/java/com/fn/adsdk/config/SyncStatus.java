package com.fn.adsdk.config;

/**
 * Progress marker: none, then started by some thread, then success. There is no failure constant.
 */
public enum SyncStatus {
    SYNC_NONE,       //.....初始状态, 没有被执行过.
    SYNC_START,      //.....被某个线程开始做操作
    SYNC_SUCCESS;    //.....成功

}
