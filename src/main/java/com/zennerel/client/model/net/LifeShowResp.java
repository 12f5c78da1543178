/*
 * Plain serializable holder for one entry with an id, a name, a URL, an integer isCheck flag and a
 * category name. Every field is public and also has a getter and setter, and none of them adds
 * logic beyond storing the value.
 */
package com.zennerel.client.model.net;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LifeShowResp implements Serializable {
    public String id;
    public String name;
    public String url;
    public int isCheck;
    /**
     * Gson fills this from the JSON key cat_name, while the other fields bind to keys spelled like
     * their Java names.
     */
    @SerializedName("cat_name")
    public String catName;

    public String getCatName() {
        return catName;
    }

    public String getId() {
        return id;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
