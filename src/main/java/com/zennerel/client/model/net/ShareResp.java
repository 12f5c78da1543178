/*
 * Holds share text and links as public fields; toString prints each, and a null field shows as
 * url='null'.
 */
package com.zennerel.client.model.net;

public class ShareResp {

    public String url;
    public String title;
    public String content;
    public String imgUrl;

    @Override
    public String toString() {
        return "ShareResp{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
