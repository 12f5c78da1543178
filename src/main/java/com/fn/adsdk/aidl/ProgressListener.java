package com.fn.adsdk.aidl;

/**
 * 下载进度回调。
 */
public interface ProgressListener {
    /**
     * 进度回调方法。
     * @param progress 当前进度
     * @param totalSize 总大小
     */
    void onProgress(int progress, int totalSize);
}
