/*
 * Passes each setting in the ConfigBuilder chain to the static SdkConfig2 store and returns
 * itself, so calls can be chained. setDownloadCallback also registers a TaskStatusChecker that
 * wraps the same callback with TaskCheckRegistry. setDownloadTask fills in defaults for anything
 * the task lacks, then hands the task to the downloader. One default is a notification interceptor
 * that decides what deleting or clicking a download notification does. A click on a download
 * linked to an ad model opens the app by URL or package name and reports the outcome; otherwise it
 * tries to open the downloaded file.
 */
package com.fn.adsdk.download;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.downloadnew.a.a.a;
import com.fn.adsdk.builder.ConfigBuilder;
import com.fn.adsdk.cache.EventJsonHelper;
import com.fn.adsdk.callback.DialogFactory;
import com.fn.adsdk.callback.DownloadListener;
import com.fn.adsdk.callback.JsonSource;
import com.fn.adsdk.callback.NetworkRequester;
import com.fn.adsdk.callback.PermissionHandler;
import com.fn.adsdk.check.TaskCheckRegistry;
import com.fn.adsdk.model.DownloadConfig;
import com.fn.adsdk.core.DownloadDefaults;
import com.fn.adsdk.core.DownloadModelRegistry;
import com.fn.adsdk.core.OpenResult;
import com.fn.adsdk.core.SdkConfig2;
import com.fn.adsdk.entity.NativeDownloadModel;
import com.fn.adsdk.model.DownloadInfo;
import com.fn.adsdk.aidl.NotificationCallback;
import com.fn.adsdk.aidl.NotificationClickCallback;
import com.fn.adsdk.notify.NotificationInterceptor;
import com.fn.adsdk.settings.FeatureFlags;
import com.fn.adsdk.jump.AppJumper;
import com.fn.adsdk.jump.IntentUtils;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;

import org.json.JSONObject;

/**
 * DownloadRequestBuilder 类实现 ConfigBuilder 接口。
 */
public class DownloadRequestBuilder implements ConfigBuilder {

    /**
     * 设置平台key
     *
     * @param key 平台key
     * @return 当前 ConfigBuilder 对象，以便进行链式调用
     */
    @Override
    public ConfigBuilder setKey(String key) {
        SdkConfig2.setKey(key);
        return this;
    }

    /**
     * 设置下载任务的回调监听器。
     *
     * @param downloadCallback 回调监听器
     * @return 当前 ConfigBuilder 以支持链式调用
     */
    @Override
    public ConfigBuilder setDownloadCallback(@NonNull a downloadCallback) {
        SdkConfig2.setDownloadCallback(downloadCallback);
        // The checker holds the same callback stored in SdkConfig2, so readiness is asked of that
        // object.
        TaskCheckRegistry.getInstance().register(new TaskStatusChecker(this, downloadCallback));
        return this;
    }

    /**
     * 设置下载任务的配置信息。
     *
     * @param adSlot 下载广告位配置
     * @return 当前 ConfigBuilder 以支持链式调用
     */
    @Override
    public ConfigBuilder setAdSlot(@NonNull DownloadConfig adSlot) {
        SdkConfig2.setAdSlot(adSlot);
        return this;
    }

    /**
     * 设置权限处理器。
     *
     * @param permissionHandler 权限处理器
     * @return 当前的ConfigBuilder实例，支持链式调用
     */
    @Override
    public ConfigBuilder setPermissionHandler(@NonNull PermissionHandler permissionHandler) {
        SdkConfig2.setPermissionHandler(permissionHandler);
        return this;
    }

    /**
     * 设置JSON数据源。
     *
     * @param jsonSource JSON数据源
     * @return ConfigBuilder 当前ConfigBuilder对象，以便链式调用
     */
    @Override
    public ConfigBuilder setJsonSource(@NonNull JsonSource jsonSource) {
        SdkConfig2.setJsonSource(jsonSource);
        return this;
    }

    /**
     * 设置对话框工厂。
     *
     * @param dialogFactory 对话框工厂
     * @return 当前 ConfigBuilder 实例，以支持链式调用。
     */
    @Override
    public ConfigBuilder setDialogFactory(@NonNull DialogFactory dialogFactory) {
        SdkConfig2.setDialogFactory(dialogFactory);
        return this;
    }

    /**
     * 设置下载监听器。
     *
     * @param downloadListener 下载监听器
     * @return 当前ConfigBuilder实例，支持链式调用
     */
    @Override
    public ConfigBuilder setDownloadListener(@NonNull DownloadListener downloadListener) {
        SdkConfig2.setDownloadListener(downloadListener);
        return this;
    }

    /**
     * 设置网络请求器
     *
     * @param networkRequester 网络请求器
     * @return 当前ConfigBuilder实例，支持链式调用
     */
    @Override
    public ConfigBuilder setNetworkRequester(@NonNull NetworkRequester networkRequester) {
        SdkConfig2.setNetworkRequester(networkRequester);
        return this;
    }

    /**
     * 设置下载任务
     *
     * @param task 下载任务
     * @return 当前ConfigBuilder对象，以支持链式调用
     */
    @Override
    public ConfigBuilder setDownloadTask(com.ss.android.socialbase.downloader.downloader.for_ task) {
        // Each default below is filled in only when the task has no value of its own, so
        // caller-supplied values win.
        if (task.i() == null) {
            task.h(DownloadDefaults.getDefault());
        }

        // 未设置时使用默认的通知拦截处理
        if (task.a() == null) {
            // Installed only when the task has none, so an interceptor the caller set is kept.
            task.d(new NotificationInterceptor() {
                @Override
                public boolean interceptDelete(DownloadInfo info) {
                    // Flags are read per download id, so the same key can give different results
                    // for different downloads.
                    FeatureFlags instance = FeatureFlags.forDownload(info.getId());

                    // With notification_opt_2 at 1, every delete is intercepted. Only a download
                    // with status -2 also gets the handler service call with the click callback
                    // and that download's notification.
                    if (instance.getInt("notification_opt_2", 0) == 1) {
                        if (info.getStatus() == -2) {
                            NotificationClickCallback notificationClickCallback = com.ss.android.socialbase.appdownloader.case_.b().q();
                            NotificationCallback downloadOutNotificationRaw = com.ss.android.socialbase.downloader.downloader.if_.e(SdkConfig2.getContext()).r(info.getId());
                            DownloadHandlerService.do__3(SdkConfig2.getContext(), info, notificationClickCallback, downloadOutNotificationRaw);
                        }
                        return true;
                    }

                    SdkConfig2.getConfig();
                    // Otherwise interception depends on disable_delete_dialog; both flags default
                    // to 0, which makes this return false.
                    return instance.getInt("disable_delete_dialog", 0) == 1;
                }

                @Override
                public boolean interceptClick(DownloadInfo info) {
                    // A null info is not intercepted. Every other path ends by calling h on the
                    // notification singleton for this id and returning true.
                    if (info == null) {
                        return false;
                    }

                    // A matching ad model leads to opening the app; no match falls back to opening
                    // the downloaded file.
                    NativeDownloadModel downloadInfo = DownloadModelRegistry.getInstance().findByDownloadInfo(info);

                    if (downloadInfo != null) {
                        String openUrl = downloadInfo.getOpenUrl();
                        // The payload is built from the model, tagged applink_source =
                        // notify_click_by_sdk, and sent as applink_click before any open attempt.
                        JSONObject gray = EventJsonHelper.appendModelInfo(new JSONObject(), downloadInfo);
                        IntentUtils.putSafely(gray, "applink_source", "notify_click_by_sdk");
                        EventReporter.getInstance().sendEvent(null, "applink_click", gray, downloadInfo);

                        // The ad's URL is tried first. A result of type 2 sends control to the
                        // package fallback, with a failure report only when a URL was actually
                        // given.
                        OpenResult openResult = AppJumper.openWebUrl(openUrl, downloadInfo);
                        if (openResult.getType() == 2) {
                            // 打开失败上报
                            if (!TextUtils.isEmpty(openUrl)) {
                                JumpReporter.reportUrlOpenFailure("notify_by_url", openResult, gray, downloadInfo);
                            }
                            // The package result replaces the URL result, so the switch reports
                            // whichever attempt ran last.
                            openResult = AppJumper.launchPackage(SdkConfig2.getContext(), downloadInfo.getPackageName(), downloadInfo);
                        }
                        // Types 3 and 1 are reported as package and URL successes, 4 as a package
                        // failure, and any other type only calls checkState. For example, URL type
                        // 2 followed by package type 3 reports notify_by_package success.
                        switch (openResult.getType()) {
                            case 3:
                                JumpReporter.reportPackageOpenSuccess("notify_by_package", gray, downloadInfo);
                                break;
                            case 1:
                                JumpReporter.reportUrlOpenSuccess("notify_by_url", gray, downloadInfo);
                                break;
                            case 4:
                                JumpReporter.reportPackageOpenFailure("notify_by_package", openResult, gray, downloadInfo);
                                break;
                            default:
                                IntentUtils.checkState();
                        }
                    } else {
                        Context context = SdkConfig2.getContext();
                        String downloadedFile = info.getTargetFilePath();
                        if (TextUtils.isEmpty(downloadedFile)) {
                            new OpenResult(4, 11, null);
                        } else {
                            if (context == null) {
                                context = SdkConfig2.getContext();
                            }

                            // createOpenIntent builds the intent from the file path; a null intent
                            // means nothing is started.
                            Intent intent = IntentUtils.createOpenIntent(context, downloadedFile);
                            if (intent == null) {
                                new OpenResult(4, 22, null);
                            } else {
                                intent.putExtra("start_only_for_android", true);

                                // A failure to start the activity is caught, the notification
                                // still gets the h call, and the click counts as handled, so the
                                // exception does not leave this callback.
                                try {
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    new OpenResult(4, 23, null);
                                    com.ss.android.socialbase.downloader.notification.for_ notificationInstance = com.ss.android.socialbase.downloader.notification.for_.f();
                                    notificationInstance.h(info.getId());
                                    return true;
                                }
                                new OpenResult(3);
                            }
                        }
                    }
                    // Both the model path and the file path end here, so they finish with the same
                    // h call and a true return.
                    com.ss.android.socialbase.downloader.notification.for_ notificationManager = com.ss.android.socialbase.downloader.notification.for_.f();
                    notificationManager.h(info.getId());
                    return true;
                }

                // Notification actions are never intercepted.
                @Override
                public boolean interceptNotificationAction(DownloadInfo info) {
                    return false;
                }
            });
        }
        // When j() is empty a DefaultDownloadInterceptor is added through e. The task reaches the
        // downloader only after all defaults are in place.
        if (task.j().isEmpty()) {
            task.e(new DefaultDownloadInterceptor());
        }
        com.ss.android.socialbase.downloader.downloader.if_.j(task);
        return this;
    }
}
