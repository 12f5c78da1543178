package com.fn.adsdk.builder;

import android.support.annotation.NonNull;

import com.bytedance.sdk.openadsdk.downloadnew.a.a.a;
import com.fn.adsdk.callback.DialogFactory;
import com.fn.adsdk.callback.DownloadListener;
import com.fn.adsdk.callback.JsonSource;
import com.fn.adsdk.callback.NetworkRequester;
import com.fn.adsdk.callback.PermissionHandler;
import com.fn.adsdk.model.DownloadConfig;
import com.ss.android.socialbase.downloader.downloader.for_;

/**
 * SDK 构建器接口
 */
public interface ConfigBuilder {

    /**
     * Key 密钥设置
     * @param key
     */
    ConfigBuilder setKey(String key);

    /**
     * 设置下载回调
     * @param callback
     */
    ConfigBuilder setDownloadCallback(@NonNull a callback);

    /**
     * 下载所需配置
     * @param adSlot
     */
    ConfigBuilder setAdSlot(@NonNull DownloadConfig adSlot);

    /**
     * 权限申请接口对接
     * @param handler
     */
    ConfigBuilder setPermissionHandler(@NonNull PermissionHandler handler);

    /**
     * 加入自定义参数
     * @param jsonSource
     */
    ConfigBuilder setJsonSource(@NonNull JsonSource jsonSource);

    /**
     * 弹窗调用接口对接
     * @param dialogFactory
     */
    ConfigBuilder setDialogFactory(@NonNull DialogFactory dialogFactory);

    /**
     * 下载回调接口对接
     * @param downloadListener
     */
    ConfigBuilder setDownloadListener(@NonNull DownloadListener downloadListener);

    /**
     * 网络请求回调接口对接
     * @param networkRequester
     */
    ConfigBuilder setNetworkRequester(@NonNull NetworkRequester networkRequester);

    /**
     * 设置下载任务
     * @param downloadTask
     */
      ConfigBuilder setDownloadTask(for_ downloadTask);

}
