/*
 * Holds a title and content pair with an isExpand flag that defaults to false. The flag's
 * accessors follow the boolean naming pattern, isExpand and setExpand, rather than getIsExpand.
 */
package com.zennerel.client.model.net;

public class DDCollegeChildInfo {

    public String title;//标题
    public String content;//内容
    public boolean isExpand;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }





}
