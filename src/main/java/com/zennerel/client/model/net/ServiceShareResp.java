/*
 * Holds one share link as text, with a plain getter and setter.
 */
package com.zennerel.client.model.net;

public class ServiceShareResp {

    public String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
