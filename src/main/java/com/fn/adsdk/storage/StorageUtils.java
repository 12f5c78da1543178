/*
 * Picks a writable directory for downloaded files and builds file paths inside it. getDownloadDir
 * tries, in order: the app's external files dir; a folder on the external storage root, when write
 * permission is granted and over 100 MB is free; and the internal files dir. The first two are
 * probed with resolveWritableDir. getFilePath appends a hash of a url to that directory. Every
 * context comes from MainThreadExecutor through getAppContext, and a missing context makes both
 * methods return null.
 */
package com.fn.adsdk.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.fn.adsdk.core.Constants;
import com.fn.adsdk.core.MainThreadExecutor;
import com.fn.adsdk.hash.Md5Utils;

import java.io.File;
import java.util.UUID;

/**
 * 存储路径计算
 */
public final class StorageUtils {

    public static final String downloadDirName = Constants.SDK_NAME + "_myoffer_download";

    /**
     * 获取下载目录
     */
    public static String getDownloadDir() {
        Context appContext = getAppContext();
        if (appContext == null) {
            return null;
        }
        File file = null;
        // app external files dir
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                // Any exception or error here just falls through to the next option.
                File externalFilesDir = getAppContext().getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    File realExternalDir = resolveWritableDir(externalFilesDir);
                    if (realExternalDir != null) {
                        file = new File(realExternalDir, downloadDirName);
                    }
                }
            } catch (Throwable ignored) {

            }
        }

        // external storage root, only with more than 100MB free
        if (file == null && hasStoragePermission()) {
            String path = Environment.getExternalStorageDirectory().getPath()
                    + File.separator
                    + downloadDirName
                    + File.separator
                    + getAppContext().getPackageName();

            // Probed before the space check. If probing fails this is null, and the internal dir
            // is used even when space suffices.
            File realDownloadDir = resolveWritableDir(new File(path));
            long availCount = 0;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                try {
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                    long blockSize = statFs.getBlockSize();
                    long availBlocks = statFs.getAvailableBlocks();
                    // Free bytes are block size times available blocks. For example, 4096 × 30000
                    // = 122,880,000 bytes passes the 104,857,600-byte (100 MB) limit below.
                    availCount = blockSize * availBlocks;
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error error) {

                }
            }
            boolean enoughSpace = (availCount > 100 * 1024 * 1024);
            if (enoughSpace) {
                file = realDownloadDir;
            }
        }

        // internal files dir
        if (file == null) {
            String path = getAppContext().getFilesDir().getAbsoluteFile()
                    + File.separator
                    + downloadDirName;
            // This fallback path is not probed or created here.
            file = new File(path);
        }

        return file.getAbsolutePath();
    }

    /**
     * 判断目录是否可写,可写时返回其绝对路径
     */
    public static File resolveWritableDir(File dir) {
        // A random UUID name keeps the probe from clashing with real entries. mkdirs also creates
        // dir itself if it is missing, so a successful probe leaves dir in place and deletes only
        // the probe. Returns null when mkdirs fails.
        File notExistFile = new File(dir, UUID.randomUUID() + "");
        if (notExistFile.exists()) {
            notExistFile.delete();
        }
        boolean mkdirs = notExistFile.mkdirs();
        File file = null;
        if (mkdirs) {
            notExistFile.delete();
            file = dir.getAbsoluteFile();
        }
        return file;
    }

    /**
     * 获取下载路径
     */
    public static String getFilePath(String url) {
        String downloadDir = getDownloadDir();
        if (downloadDir != null) {
            // The file name is Md5Utils.hash of the url, under whichever directory getDownloadDir
            // chose.
            return downloadDir + File.separator + Md5Utils.hash(url);
        }
        return null;
    }

    /**
     * 检查是否有外部存储写权限
     */
    public static boolean hasStoragePermission() {
        Context context = getAppContext();
        if (context == null) {
            return false;
        }

        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            // Checks the grant through PackageManager. A null context or any exception yields
            // false.
            boolean permission = (PackageManager.PERMISSION_GRANTED ==
                    pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName()));
            if (permission) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Context getAppContext() {
        Context context = null;
        try {
            // Any failure, such as MainThreadExecutor having no context, is printed, and null is
            // returned.
            context = MainThreadExecutor.getInstance().getContext().getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context;
    }
}
