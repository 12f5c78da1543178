package com.zennerel.client.model.net.mlf_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennerel.client.model.net.ShareContentResp;

import java.util.List;

/**
 * 数量	类型	描述	示例值
 * team_num	string		PK团队
 * money	string		本月高级卡升级差额
 * rights_url	string		会员权益说明
 * level_title	string		等级名称
 * total_income	string		累积收入
 * headerimg	string		头像
 * nickname	string		用户名
 * is_upgrade	string		1=可升级0=不可升级
 * expire_time	int		到期时间
 * upgrade_title	string		升级按钮文本
 * high_level_title	string		高级卡名称
 * upgrade_item_id	int		商品id
 * list	array		背书资料列表
 * id	string		信息id
 * url	string		背书资料地址
 * icons1	string		缩略图地址
 * type	string		类型:1=私密,2=外链
 * params	string		分享内容
 * title	string		标题
 * subtitle	string		副标题
 */
public class MLFPrivilegeResp {
    /**
     * team_num	string		PK团队
     * money	string		本月高级卡升级差额
     * rights_url	string		会员权益说明
     * level_title	string		等级名称
     * total_income	string		累积收入
     * headerimg	string		头像
     * nickname	string		用户名
     * is_upgrade	int		是否升级:1=可升级,0=不可升级
     * upgrade_title	string		升级按钮文本
     * high_level_title	string		高级卡名称
     * item_id	string		商品id
     * expire_time	int		到期日期
     * differ_number	string		相差人数
     * share_arr	array		分享内容
     * title	string		标题
     * desc	string		描述
     * image	string		分享图标
     * link	string		分享链接
     * list	array		背书资料列表
     */


    @SerializedName("ulist")
    public List<MemberLevel> memberLevelList;

    /**
     * Member privilege page. ulist fills memberLevelList, and list fills dataList with
     * PrivilegeEntity items.
     */
    @SerializedName("team_num")
    public String teamNum;
    public String money;
    @SerializedName("rights_url")
    public String rightsUrl;
    @SerializedName("level_title")
    public String levelTitle;
    @SerializedName("total_income")
    public String totalIncome;
    @SerializedName("headerimg")
    public String headerImg;
    @SerializedName("nickname")
    public String nickName;
    /**
     * Raw code: "1" can upgrade, "0" cannot. No helper parses it, so compare it as a string.
     */
    @SerializedName("is_upgrade")
    public String isUpgrade;
    @SerializedName("upgrade_title")
    public String upgradeTitle;
    @SerializedName("high_level_title")
    public String highLevelTitle;
    /**
     * upgrade_item_id and item_id are separate keys and land in separate fields.
     */
    @SerializedName("upgrade_item_id")
    public String upgradeItemId;
    @SerializedName("expire_time")
    public String expireTime;
    @SerializedName("differ_number")
    public String differNumber;
    /**
     * Bound to a single ShareContentResp, so Gson expects share_arr to be a JSON object.
     */
    @SerializedName("share_arr")
    public ShareContentResp shareInfo;
    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("list")
    public List<PrivilegeEntity> dataList;
    @SerializedName("item_id")
    public String itemId;
    /**
     * isBcuser, bcUrl and level bind to JSON keys with exactly these spellings.
     */
    public String isBcuser;
    public String bcUrl;
    public String level;

    /**
     * One endorsement item. icons1 maps to icon.
     */
    public static class PrivilegeEntity {

        /**
         * id	string		信息id
         * url	string		背书资料地址
         * icon	string		缩略图地址
         * type	int		类型:1=私密,2=外链
         * params	string		分享内容
         * title	string		标题
         * subtitle	string		副标题
         */

        public String id;
        public String url;
        @SerializedName("icons1")
        public String icon;
        public String type;
        public String params;
        public String title;
        public String subtitle;

        /**
         * isWeb() reads is_web, not type, even though the field list uses "2" for an external link
         * in both.
         */
        @SerializedName("is_web")
        public String isWeb;

        /**
         * True only for "2". Null, "1" or other values mean the item is not a web link.
         */
        public boolean isWeb() {
            return TextUtils.equals("2", isWeb);
        }
    }

    /**
     * One entry of ulist.
     */
    public static class MemberLevel {

        /**
         * title	string		名称
         */

        public String id;
        public String title;

    }
}
