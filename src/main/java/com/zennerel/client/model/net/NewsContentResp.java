/*
 * Carries a message's title, content, creation time and url as strings, plus the havaDeatil flag,
 * which defaults to false when unset.
 */
package com.zennerel.client.model.net;

/**
 * 消息详情
 */
public class NewsContentResp {

    public boolean havaDeatil;
    public String content;
    public String createtime;
    public String title;
    public String url;

    public boolean isHavaDeatil() {
        return havaDeatil;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
