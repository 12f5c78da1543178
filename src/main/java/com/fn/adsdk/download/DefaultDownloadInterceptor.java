package com.fn.adsdk.download;

import com.fn.adsdk.model.DownloadInfo;

/**
 * The interceptor a download task gets when it has none: it lets every download start.
 */
public class DefaultDownloadInterceptor {

    public boolean intercept(DownloadInfo info) {
        return false;
    }
}
