/*
 * One income detail row with text, top, time, money, total and a real name read from realname, all
 * kept as strings.
 */
package com.zennerel.client.model.net.agentmodule;

import com.google.gson.annotations.SerializedName;

/**
 * FileName: MakerDetailEntity<br>
 */

public class MakerDetailEntity {

    public String text;
    public String top;
    public String time;
    public String money;
    public String total;
    @SerializedName("realname")
    public String realName;

}
