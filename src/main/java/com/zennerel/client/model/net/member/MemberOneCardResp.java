/*
 * Describes the one-card membership: text fields plus the explainAry array, which Gson reads into
 * eventList as title and content pairs.
 */
package com.zennerel.client.model.net.member;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberOneCardResp {

    /**
     * name : 一卡通
     * description : 一卡通介绍描述
     * notes : 一卡通介绍备注
     * isMember : 1
     * explainAry : [{"title":"分享即有佣金，让会员也能成为推广达人","content":"分享即有佣金、向好友分享服务以及会员，若购买可获得高佣金。"},{"title":"分享即有佣金，让会员也能成为推广达人","content":"分享即有佣金、向好友分享服务以及会员，若购买可获得高佣金。"}]
     */

    public String name;
    public String description;
    public String notes;
    /**
     * Declared as an int, so a missing isMember key leaves it at 0 rather than null.
     */
    public int isMember;
    @SerializedName("explainAry")
    public List<EventBean> eventList;

    public static class EventBean {
        /**
         * title : 分享即有佣金，让会员也能成为推广达人
         * content : 分享即有佣金、向好友分享服务以及会员，若购买可获得高佣金。
         */

        public String title;
        public String content;

    }

}
