package com.fn.adsdk.model;

/**
 * Makes the errors of a video ad's show.
 */
public final class VideoErrors {

    private VideoErrors() {
    }

    public static VideoShowError create(String code, String message) {
        return new VideoShowError(code, message);
    }
}
