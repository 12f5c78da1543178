/*
 * Flat record for one list entry, with every value kept as a string and no methods. The annotated
 * fields map the JSON keys add_time, headerimg, level_title, money_buy_all, nickname, createtime
 * and level_str onto the Java names.
 */
package com.zennerel.client.model.net.member;

import com.google.gson.annotations.SerializedName;

public class MemberFriendListResp {

      @SerializedName("add_time")
      public   String addTime;
      public   String userLevel;
      public   String userLevelStr;

      @SerializedName("headerimg")
      public   String headerImg;

      @SerializedName("level_title")
      public   String levelTitle;

      public   String memberDate;
      public   String memberTime;
      public   String money;

      @SerializedName("money_buy_all")
      public   String buyMoney;

      public   String totalIncome;
      public   String totalCardPrice;
      public   String id;
      public   String uid;
      public   String userId;
      @SerializedName("nickname")
      public   String nickName;
      public   String mobile;
      public   String consumeMoney;

      @SerializedName("createtime")
      public   String createTime;

      /**
       * levelName and levelTitle come from different keys, level_str and level_title, so each
       * holds whatever its own key carries.
       */
      @SerializedName("level_str")
      public   String levelName;

      public   String userType;

      public   String typeName;
      public   String hm;
      public   String ymd;
      public   String proxyLevel;
      public   String icon;

}
