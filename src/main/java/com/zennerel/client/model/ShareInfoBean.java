/*
 * A flat holder of share text, image, title and URL strings, with no accessors or logic.
 */
package com.zennerel.client.model;

public class ShareInfoBean {

    public String share_content;
    public String share_img;
    public String share_title;
    public String share_url;
    public String url;
    public String img;
    public String title;
    public String subtitle;
}
