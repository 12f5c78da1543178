package com.fn.adsdk.ad;

/**
 * The host's listener of one downloadable ad, passed along with its download.
 */
public interface AdListener {
}
