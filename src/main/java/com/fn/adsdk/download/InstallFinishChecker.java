/*
 * Checks, for one download id, which app was installed after the download, and reports
 * install_finish_hijack or install_finish_may_hijack when InstallHijackChecker names an app. The
 * model is looked up by id when the task runs. A missing model, one that shouldSkipCheck accepts,
 * or one already flagged installChecked is skipped. Failures inside the check, including JSON
 * errors, go to IntentUtils.handleException instead of escaping the runnable.
 */
package com.fn.adsdk.download;

import android.util.Pair;

import com.fn.adsdk.cache.EventJsonHelper;
import com.fn.adsdk.core.DownloadModelRegistry;
import com.fn.adsdk.core.InstallHijackChecker;
import com.fn.adsdk.entity.NativeDownloadModel;
import com.fn.adsdk.jump.IntentUtils;

import org.json.JSONObject;

/**
 * 安装结束检查，获取被劫持的包名和应用名称并上报
 */
public class InstallFinishChecker implements Runnable {

    /**
     * Id used to find the download model at run time.
     */
    public final long downloadId;

    public InstallFinishChecker(DownloadCompletionHandler handler, long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void run() {
        DownloadCompletionHandler handler = DownloadCompletionHandler.getInstance();
        // The null check throws before the try block, so this exception is not caught below.
        if (handler == null) {
            throw new NullPointerException();
        }
        try {
            NativeDownloadModel downloadInfo = DownloadModelRegistry.getInstance().findById(downloadId);
            if (downloadInfo == null || IntentUtils.shouldSkipCheck(downloadInfo) || downloadInfo.installChecked.get()) {
                return;
            }
            // A hijack result supplies both the app and an error code. Without one,
            // findInstalledApp may still name an app, and code stays -1.
            Pair<InstallHijackChecker.InstalledApp, Integer> hijackInfo = InstallHijackChecker.getInstance().findHijack(downloadInfo);
            InstallHijackChecker.InstalledApp installAppInfo = null;
            int code = -1;
            if (hijackInfo != null) {
                installAppInfo = hijackInfo.first;
                code = (int) hijackInfo.second;
            } else {
                installAppInfo = InstallHijackChecker.getInstance().findInstalledApp(downloadInfo);
            }
            // When no app is found, nothing is reported; a found app is marked by package name
            // before its event is sent.
            if (installAppInfo != null) {
                InstallHijackChecker.getInstance().markReported(installAppInfo.packageName);

                JSONObject manifestExtra = new JSONObject();
                manifestExtra.put("installed_app_name", installAppInfo.appName);
                manifestExtra.put("installed_pkg_name", installAppInfo.packageName);
                // A real code adds error_code and the model's extra and reports
                // install_finish_hijack; -1 reports install_finish_may_hijack with only the app
                // name and package.
                if (code != -1) {
                    manifestExtra.put("error_code", code);
                    EventJsonHelper.putDownloadExtra(manifestExtra, downloadInfo.getExtra());
                    EventReporter.getInstance().sendEvent(null, "install_finish_hijack", manifestExtra, downloadInfo);
                } else {
                    EventReporter.getInstance().sendEvent(null, "install_finish_may_hijack", manifestExtra, downloadInfo);
                }

            }
        } catch (Throwable e) {

            IntentUtils.handleException(e);
        }
    }
}
