package com.fn.adsdk.downloadbridge;

import android.text.TextUtils;

import com.fn.adsdk.config.RunStatus;
import com.fn.adsdk.config.ThreadMode2;
import com.fn.adsdk.hash.Md5Utils;
import com.fn.adsdk.model.DownloadChunk;

import java.io.File;
import java.util.List;

/**
 * Helpers of the download bridge: the hash of a download key, the bytes done over chunks, the
 * enum forms of the ints that cross the Binder, and whether a finished download's file is there.
 */
public final class StringCrypto {

    private StringCrypto() {
    }

    public static String hashString(String text) {
        return Md5Utils.hash(text);
    }

    public static long sumChunkBytes(List<DownloadChunk> chunks) {
        long sum = 0;
        if (chunks != null) {
            for (DownloadChunk chunk : chunks) {
                if (chunk != null) {
                    sum += chunk.getDownloadedBytes();
                }
            }
        }
        return sum;
    }

    /**
     * The thread mode of its ordinal; MAIN for an unknown one.
     */
    public static ThreadMode2 toSlot(int ordinal) {
        ThreadMode2[] modes = ThreadMode2.values();
        return ordinal >= 0 && ordinal < modes.length ? modes[ordinal] : ThreadMode2.MAIN;
    }

    /**
     * The run status of its ordinal; RUN_STATUS_NONE for an unknown one.
     */
    public static RunStatus toStatus(int ordinal) {
        RunStatus[] statuses = RunStatus.values();
        return ordinal >= 0 && ordinal < statuses.length ? statuses[ordinal] : RunStatus.RUN_STATUS_NONE;
    }

    /**
     * True when the download finished (status -3) and its file exists.
     */
    public static boolean verify(int status, String savePath, String fileName) {
        if (status != -3 || TextUtils.isEmpty(savePath) || TextUtils.isEmpty(fileName)) {
            return false;
        }
        return new File(savePath, fileName).exists();
    }
}
