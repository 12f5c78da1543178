/*
 * Carries a friends count, a header image, share info and a friends list. None of the fields has a
 * SerializedName annotation, so each is filled from the JSON key spelled like the field. The
 * getters and setters read and write one field each.
 */
package com.zennerel.client.model.net.healthwalking;

import java.util.List;

public class StealStepResp {

    public String friends_num;
    public String headerimg;
    public AppletsShareInfoBean share_info;

    public String getHeaderimg() {
        return headerimg;
    }

    public void setHeaderimg(String headerimg) {
        this.headerimg = headerimg;
    }

    /**
     * This field sits between the methods but is deserialized like the others. It is null when the
     * response lacks "friends_list".
     */
    public List<StealStepBean> friends_list;

    public String getFriends_num() {
        return friends_num;
    }

    public AppletsShareInfoBean getShare_info() {
        return share_info;
    }

    public List<StealStepBean> getFriends_list() {
        return friends_list;
    }

    public void setFriends_num(String friends_num) {
        this.friends_num = friends_num;
    }

    public void setShare_info(AppletsShareInfoBean share_info) {
        this.share_info = share_info;
    }

    public void setFriends_list(List<StealStepBean> friends_list) {
        this.friends_list = friends_list;
    }
}
