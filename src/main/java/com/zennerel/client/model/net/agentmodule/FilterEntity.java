/*
 * Filter option with a real name, area and identity, where realname is the only renamed key.
 */
package com.zennerel.client.model.net.agentmodule;

import com.google.gson.annotations.SerializedName;

/**
 * FileName:FilterEntity<br>
 */

public class FilterEntity {

    @SerializedName("realname")
    public String realName;

    public String area;
    public String identity;
}
