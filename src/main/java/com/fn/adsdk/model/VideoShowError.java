package com.fn.adsdk.model;

import com.fn.adsdk.core.AdError;

/**
 * Why a video ad could not be shown.
 */
public class VideoShowError extends AdError {

    public VideoShowError(String code, String message) {
        super(code, "", message, "");
    }
}
