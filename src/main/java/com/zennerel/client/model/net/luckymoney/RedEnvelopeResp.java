/*
 * Groups two popup configs, redpackAd and memberAd, each decoded from a JSON object of the same
 * name.
 */
package com.zennerel.client.model.net.luckymoney;

import com.google.gson.annotations.SerializedName;

public class RedEnvelopeResp {

    public RedEnvelopeBean redpackAd;

    public MemberADBean memberAd;

    public static class RedEnvelopeBean {

        /**
         * 红包弹窗延迟
         */
        public int popTime;

        /**
         * 是否开启红包（2 -> 开启红包）
         */
        public int isOpen;

        public String image;
        public String url;

        /**
         * The method and the field share the name isOpen. A missing key leaves the int at 0, so
         * only an explicit 2 reports open.
         */
        public boolean isOpen() {
            return isOpen == 2;
        }
    }

    /**
     * Member popup config. Unlike RedEnvelopeBean it has no derived flag, so callers read popTime
     * and the type fields directly.
     */
    public static class MemberADBean {

        public String img;
        public String title;

        /**
         * 跳转类型
         */
        public String type;

        /**
         * 请求参数
         */
        public String url;

        /**
         * 副标题
         */
        @SerializedName("subtitle")
        public String subTitle;

        /**
         * 跳转类型
         */
        public String jumpType;

        /**
         * 弹窗延迟
         */
        public int popTime;
    }

}
