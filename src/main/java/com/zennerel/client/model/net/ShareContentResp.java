/*
 * Holds share title, content, url, desc and two picture fields, image and img. Being Serializable
 * lets it travel in an Intent or Bundle extra.
 */
package com.zennerel.client.model.net;

import java.io.Serializable;

/**
 * 分享内容
 */
public class ShareContentResp implements Serializable {

    public String title;
    public String content;
    public String image;
    public String url;
    /**
     * desc and img have getters only, so they can be set only through the public fields.
     */
    public String desc;
    public String img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }
}
