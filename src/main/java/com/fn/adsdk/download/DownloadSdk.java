package com.fn.adsdk.download;

/**
 * The ad download SDK; its class name prefixes the names of the download thread pools.
 */
public final class DownloadSdk {

    private DownloadSdk() {
    }
}
