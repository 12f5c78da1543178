/*
 * Holds the member center profile on top of BaseBean: account, level and refund data as strings
 * from snake_case keys, plus a list of benefit entries. The is* methods turn string flags into
 * booleans. Each compares against a fixed literal, so a missing key reads as false.
 */
package com.zennerel.client.model.net.member;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class PlatformMemberCenterResp extends BaseBean {

    /**
     * id : 75
     * money : 0.00
     * level : 2
     * level_title : 普通用户
     * differ_number : 21
     * refund_radio : 58
     * is_refund : 2
     * open_refund : 1
     * community_amount : 305.9
     * fans : 15
     * ordinary_user : 5
     * high_level_title : 美到顶会员
     * is_show_mer : 1
     * total_income : 88.00
     * upgrade_item_id : 4
     */

    public String id;
    @SerializedName("nickname")
    public String nickName;
    @SerializedName("headerimg")
    public String headerImg;
    public String money;
    public String mobile;
    public String level;
    @SerializedName("differ_number")
    public String differNumber;
    @SerializedName("level_title")
    public String levelTitle;
    @SerializedName("buy_url")
    public String buyUrl;
    @SerializedName("refund_radio")
    public String refundRadio;
    @SerializedName("is_refund")
    public String isRefund;
    @SerializedName("open_refund")
    public String openRefund;
    @SerializedName("privilege_url")
    public String privilegeUrl;
    @SerializedName("community_amount")
    public String communityAmount;
    public String fans;
    @SerializedName("ordinary_user")
    public String normalUserCount;
    @SerializedName("high_level_title")
    public String highLevelTitle;
    @SerializedName("is_show_mer")
    public String showMember;
    @SerializedName("total_income")
    public String totalIncome;
    @SerializedName("upgrade_item_id")
    public String upgradeItemId;//升级服务项id
    @SerializedName("list")
    public List<MemberItemBenefitsEntity> dataList;

    /**
     * Returns true only when level is "1". The sample level 2 gives false, and a null level also
     * gives false.
     */
    public boolean isShowUpgrade() {
        return TextUtils.equals(level, "1");
    }

    /**
     * Reads is_show_mer through the showMember field, and only "1" counts as shown.
     */
    public boolean isShowMember() {
        return TextUtils.equals(showMember, "1");
    }

    /**
     * Refund visibility comes from is_refund, and enablement comes from open_refund below. Both
     * require exactly "1".
     */
    public boolean isShowRefund() {
        return TextUtils.equals(isRefund, "1");
    }

    public boolean isOpenRefund() {
        return TextUtils.equals(openRefund, "1");
    }

    /**
     * One benefit entry from the list array. Its icon comes from the key icons1.
     */
    public static class MemberItemBenefitsEntity {
        /**
         * id : 3
         * title : 保险赔偿
         * subtitle : 最高赔付100000元
         * url : #
         * type : 5
         * params :
         * is_web : 1
         */

        public String id;
        public String title;
        @SerializedName("subtitle")
        public String subTitle;
        public String url;
        public String type;
        public String params;
        @SerializedName("icons1")
        public String icon;
        @SerializedName("is_web")
        public String isWeb;

        /**
         * This method shares its name with the isWeb field. Gson fills the field, and this method
         * returns true only for "2", so the sample value 1 gives false.
         */
        public boolean isWeb() {
            return TextUtils.equals(isWeb, "2");
        }
    }

}
