/*
 * Holds share path, desc, image, title and user_name strings with getters only; being Serializable
 * lets it be placed in an Intent or Bundle extra.
 */
package com.zennerel.client.model.net.healthwalking;

import java.io.Serializable;

/**
 * 小程序分享信息
 */
public class AppletsShareInfoBean implements Serializable {

    public String path;
    public String desc;
    public String image;
    public String title;
    public String user_name;

    public String getPath() {
        return path;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_name() {
        return user_name;
    }
}
