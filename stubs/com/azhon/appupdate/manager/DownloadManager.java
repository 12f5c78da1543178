// Stand-in for AppUpdate (azhon) 2.x com.azhon.appupdate.manager.DownloadManager: when the offered
// version is newer than the installed one it asks in a dialog, downloads the APK with
// HttpURLConnection, reports progress to the OnDownloadListener and opens the installer.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Button;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static DownloadManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private String downloadPath;
    private boolean showNewerToast;
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String authorities;
    private String apkDescription = "";
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private boolean downloading;

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * The library first checks its parameters (a url, an apk name ending in .apk, a small icon)
     * and stops with a logged error; this stub checks none of them.
     */
    public void download() {
        if (apkVersionCode != Integer.MIN_VALUE && apkVersionCode <= installedVersionCode()) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!configuration.forcedUpgrade)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        buttonClicked(OnButtonClickListener.UPDATE);
                        startDownload();
                    }
                });
        if (configuration.dialogImage != -1) {
            builder.setIcon(configuration.dialogImage);
        }
        if (!configuration.forcedUpgrade) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    buttonClicked(OnButtonClickListener.CANCEL);
                }
            });
        }
        AlertDialog dialog = builder.show();
        Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (update != null && configuration.dialogButtonColor != -1) {
            update.setBackground(new ColorDrawable(configuration.dialogButtonColor));
        }
        if (update != null && configuration.dialogButtonTextColor != -1) {
            update.setTextColor(configuration.dialogButtonTextColor);
        }
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void buttonClicked(int id) {
        if (configuration.onButtonClickListener != null) {
            configuration.onButtonClickListener.onButtonClick(id);
        }
    }

    /**
     * The library downloads in a service and, with showNotification, posts a progress notification
     * using smallIcon; here a plain thread downloads, and showNotification, smallIcon and
     * enableLog are never read.
     */
    private synchronized void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        final OnDownloadListener listener = configuration.onDownloadListener;
        final File apk = new File(downloadPath == null ? context.getExternalCacheDir().getPath() : downloadPath, apkName);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.start();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(apk, listener);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.done(apk);
                            }
                            if (configuration.jumpInstallPage) {
                                install(apk);
                            }
                        }
                    });
                } catch (final IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.error(e);
                            }
                        }
                    });
                } finally {
                    downloading = false;
                }
            }
        }, "appupdate-download").start();
    }

    private void fetch(File apk, final OnDownloadListener listener) throws IOException {
        File dir = apk.getParentFile();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
        connection.setConnectTimeout(30 * 1000);
        connection.setReadTimeout(30 * 1000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + apkUrl);
            }
            final int max = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                int read;
                int done = 0;
                int lastPercent = -1;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    int percent = max > 0 ? (int) (done * 100L / max) : -1;
                    if (percent != lastPercent || max <= 0) {
                        lastPercent = percent;
                        final int progress = done;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.downloading(max, progress);
                                }
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, authorities, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
