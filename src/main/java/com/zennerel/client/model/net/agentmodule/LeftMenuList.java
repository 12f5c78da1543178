/*
 * First level of a two-level filter menu: a title, a vname value and, under the detail key, the
 * nested RightMenuList entries. Getters and setters pass the fields through unchanged.
 */
package com.zennerel.client.model.net.agentmodule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeftMenuList {

    public String title;
    public String vname;

    /**
     * A missing detail key leaves this null, not an empty list.
     */
    @SerializedName("detail")
    public List<RightMenuList> rightMenuList;

    public List<RightMenuList> getRightMenuList() {
        return rightMenuList;
    }

    public String getTitle() {
        return title;
    }

    public String getVname() {
        return vname;
    }

    public void setRightMenuList(List<RightMenuList> rightMenuList) {
        this.rightMenuList = rightMenuList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

}
