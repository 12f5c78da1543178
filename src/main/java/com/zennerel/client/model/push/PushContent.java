/*
 * Gson model of a push payload: id, tag, url, attachment, time and an int jump flag read from
 * is_jump.
 */
package com.zennerel.client.model.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//后台str
public class PushContent implements Serializable {
    public String id;
    public String tag;
    public String url;
    public String attach;
    public String time;
    //是否直接跳转  1: 是   0：否
    @SerializedName("is_jump")
    public int jump;

}
