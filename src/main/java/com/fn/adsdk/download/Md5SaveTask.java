/*
 * Computes a downloaded file's MD5 and stores it in private SharedPreferences, keyed by the
 * download model's id as a string.
 */
package com.fn.adsdk.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fn.adsdk.core.SdkConfig2;
import com.fn.adsdk.entity.NativeDownloadModel;
import com.fn.adsdk.hash.Md5Utils;

import java.io.File;

/**
 * 计算文件的MD5并将其保存到SharedPreferences。
 */
public class Md5SaveTask implements Runnable {
    public final String filePath;
    public final NativeDownloadModel downloadInfo;

    public Md5SaveTask(DownloadCompletionHandler handler, String filePath, NativeDownloadModel downloadInfo) {
        this.filePath = filePath;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void run() {
        String filePath = this.filePath;
        // An empty path skips hashing, and a null or empty hash stores nothing.
        String fileMD5 = TextUtils.isEmpty(filePath) ? null : Md5Utils.fileMd5(new File(filePath));

        if (TextUtils.isEmpty(fileMD5)) {
            return;
        }
        final SharedPreferences sharedPreferences = SdkConfig2.getContext().getSharedPreferences("sp_ttdownloader_md5", Context.MODE_PRIVATE);
        // apply writes in the background, and a later save for the same id overwrites this value.
        sharedPreferences.edit()
                .putString(String.valueOf(downloadInfo.getId()), fileMD5)
                .apply();
    }
}
