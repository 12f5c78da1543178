package com.fn.adsdk.model;

/**
 * The result of an ad's download request, handed to callback.DownloadListener.
 */
public class AdResult {
}
