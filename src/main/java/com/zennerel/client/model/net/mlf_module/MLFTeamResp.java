package com.zennerel.client.model.net.mlf_module;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 数量	类型	描述	示例值
 * total_title	string		标题文本
 * total_fans	string		总会员数
 * hasNext	int		是否有下一页:1=有,0=无
 * list	array		获取从哪里开始
 * headerimg	string		头像
 * nickname	string		用户名
 * level_title	string		等级名称
 * hm	string		电话
 * ymd	string		注册日期
 */
public class MLFTeamResp {
    /**
     * total_title	string		标题文本
     * total_fans	string		总会员数
     * level_title	string		等级名称
     * nickname	string		用户名
     * headerimg	string		头像
     * has_next	string		是否下一页
     * list	array		获取从哪里开始
     */
    @SerializedName("total_title")
    public String totalTitle;
    @SerializedName("total_fans")
    public String totalFans;
    @SerializedName("has_next")
    public String hasNext;
    @SerializedName("list")
    public List<MLFTeamEntity> dataList;

    /**
     * Paging stops unless has_next is exactly "1".
     */
    public boolean hasNextPage() {
        return TextUtils.equals("1", hasNext);
    }

    /**
     * One team member. Per the field list, hm is the phone and ymd the sign-up date, both bound
     * under these short keys.
     */
    public static class MLFTeamEntity {

        /**
         * headerimg	string		头像
         * nickname	string		用户名
         * level_title	string		等级名称
         * hm	string		电话
         * ymd	string		注册日期
         */
        @SerializedName("headerimg")
        public String headerImg;

        @SerializedName("nickname")
        public String nickName;

        @SerializedName("level_title")
        public String levelTitle;
        public String hm;
        public String ymd;

        /**
         * mobile and money bind by their own names and do not appear in the field list above.
         */
        public String mobile;
        public String money;
    }
}
