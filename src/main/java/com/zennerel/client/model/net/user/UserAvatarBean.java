/*
 * Carries the avatar image value from the JSON key headerimg in the camelCase field headerImg.
 */
package com.zennerel.client.model.net.user;

import com.google.gson.annotations.SerializedName;

public class UserAvatarBean {

    @SerializedName("headerimg")
    public String headerImg;

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }
}
