/*
 * Holds the personal-centre data for the logged-in user as parsed by Gson: account flags,
 * counters, links, a nested UserBean with balances and levels, and optional recharge and promotion
 * blocks. Most flags arrive as string or int codes and are turned into booleans by methods that
 * compare against one fixed value. That value differs from flag to flag ("1" for some, "2" for
 * others), so each check must be read on its own. Int fields missing from the JSON stay 0 and
 * object fields stay null, so user, rechargeActive and partnerIncome must be checked before use.
 */
package com.zennerel.client.model.net.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import core.base.utils.StringUtil;

import java.math.BigDecimal;

/**
 * 用户信息表对象
 */
public class UserInfoResp {

    public String isOpenBankCard;

    public String getIsOpenBankCard() {
        return isOpenBankCard;
    }

    /**
     * True only when isOpenBankCard is "1"; null and empty short-circuit to false.
     */
    public boolean isOpenBankCard() {
        return !TextUtils.isEmpty(getIsOpenBankCard()) ? TextUtils.equals(getIsOpenBankCard(), "1") : false;
    }

    public String getIsOpenMember() {
        return isOpenMember;
    }

    public String isOpenMember;

    /**
     * Decided by isOpenJoin alone: "2" means open, unlike isOpenMember, where "1" does.
     */
    public boolean isOpenCityLife() {
        return !TextUtils.isEmpty(isOpenJoin) && TextUtils.equals(isOpenJoin, "2");
    }

    /**
     * Open only for "1"; any other code, null or empty gives false.
     */
    public boolean isOpenMember() {
        return !TextUtils.isEmpty(getIsOpenMember()) ? TextUtils.equals(getIsOpenMember(), "1") : false;
    }

    /**
     * Read by isMerchant(), which treats "2" as a merchant.
     */
    public String isMerchant;

    /**
     * isProxy() treats "1" as a proxy, while UserBean.isProxy decides from proxyLevel instead, so
     * the two can disagree.
     */
    public String isProxy;
    public UserBean user;

    public String getMerDcoin() {
        return merDcoin;
    }

    public String merDcoin;

    public int getPackageCount() {
        return packageCount;
    }

    /**
     * package is a Java keyword, so the JSON key is mapped onto packageCount; it stays 0 when the
     * key is absent.
     */
    @SerializedName("package")
    public int packageCount;
    public String serviceTel;

    public String applyProxyUrl;
    /**
     * 代言人申请入口
     */
    @SerializedName("bcUrl")
    public String spokesmanUrl;

    public String getApplyProxyUrl() {
        return applyProxyUrl;
    }

    /**
     * isReadOrder compares this to 2, so there it works as a status code; 0, left when the key is
     * missing, counts as not read.
     */
    public int noReadOrder;

    /**
     * 消息条数
     */
    public int msgCount;

    /**
     * 优惠券个数
     */
    public int couponCount;

    // 会员
    public int memberCard;

    public int getMemberCard() {
        return memberCard;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    /**
     * True only for 2 (agent still valid); 1 and the default 0 give false.
     */
    public boolean isRenewAgent() {
        return isRenewAgent == 2;
    }

    /**
     * 1-非代理,2-代理(有效期内)
     */
    public int isRenewAgent;

    public boolean isProxy() {
        return TextUtils.equals(isProxy, "1");
    }


    public boolean isMerchant() {
        return !TextUtils.isEmpty(isMerchant) && TextUtils.equals(isMerchant, "2");
    }

    public int getNoReadOrder() {
        return noReadOrder;
    }

    public void setNoReadOrder(int noReadOrder) {
        this.noReadOrder = noReadOrder;
    }

    /**
     * 扩展效果
     */
    public RechargeActiveBean rechargeActive;

    public RechargeActiveBean getRechargeActive() {
        return rechargeActive;
    }

    public void setRechargeActive(RechargeActiveBean rechargeActive) {
        this.rechargeActive = rechargeActive;
    }

    /**
     * 推广奖励
     */
    public PartnerIncomeBean partnerIncome;

    public PartnerIncomeBean getPartnerIncome() {
        return partnerIncome;
    }

    public void setPartnerIncome(PartnerIncomeBean partnerIncome) {
        this.partnerIncome = partnerIncome;
    }

    public String getSpokesmanUrl() {
        return spokesmanUrl;
    }

    /**
     * 是否开通社区内购
     */
    public String isOpenJoin;

    public boolean isReadOrder() {
        return noReadOrder == 2;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }


    /**
     * Recharge promotion shown by id and title; null when the response has no rechargeActive
     * block.
     */
    public static class RechargeActiveBean {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * 推广奖励
     * 规则查看
     */
    public static class PartnerIncomeBean {
        /**
         * 进行中累计推广收益
         */
        public BigDecimal income;

        /**
         * Kept as BigDecimal so money amounts keep exact decimals; null when income is absent.
         */
        public BigDecimal getIncome() {
            return income;

        }

        /**
         * 是否是推广人 1是 2不是
         */
        public String ispartner;

        /**
         * 规则url
         */
        public String partnerUrl;


        public void setIncome(BigDecimal income) {
            this.income = income;
        }

        public String getIspartner() {
            return ispartner;
        }

        public void setIspartner(String ispartner) {
            this.ispartner = ispartner;
        }

        public String getPartnerUrl() {
            return partnerUrl;
        }

        public void setPartnerUrl(String partnerUrl) {
            this.partnerUrl = partnerUrl;
        }
    }

    /**
     * Holds the user's identity, level, agent codes and balances; dcoin is a BigDecimal while the
     * other balances stay strings.
     */
    public static class UserBean {

        /**
         * 用户表id
         */
        public String id;

        public String userid;
        public String mobile;
        public String nickname;
        public String province;
        public String city;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String headerimg;

        /**
         * Defaults to an empty string, which isMember maps to false; isMember switches on this
         * value, so setting it to null makes that call throw NullPointerException.
         */
        public String userLevel = "";
        public String beautyIds;
        /**
         * md币
         */
        @SerializedName("Dcoin")
        public BigDecimal dcoin;
        /**
         * 会员金
         */
        @SerializedName("md_balance")
        public String mdBalance;
        /**
         * 美城金
         */
        @SerializedName("mdd_balance")
        public String mddBalance;

        /**
         * Mapped from pc_balance and kept as a string like the other balance fields.
         */
        @SerializedName("pc_balance")
        public String consumerGoldBalance;

        public String integral;
        public String token;
        /**
         * 是否是医美公司，相当于代理
         */
        public int isAgent;
        /**
         * isPaying returns true only for 2; the default 0 and any other code give false.
         */
        public int agentBuying;
        /**
         * Parsed by isProxy with Integer.valueOf, so when not empty it must hold a decimal
         * integer.
         */
        public String proxyLevel;
        public String wallet;

        public String getWallet() {
            return wallet;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }

        public String wxBinding;
        /**
         * 是否是代言人 1是 0不是
         */
        public String isBcuser;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }

        public String getBeautyIds() {
            return beautyIds;
        }

        public void setBeautyIds(String beautyIds) {
            this.beautyIds = beautyIds;
        }

        public BigDecimal getDcoin() {
            return dcoin;
        }

        public void setDcoin(BigDecimal dcoin) {
            this.dcoin = dcoin;
        }


        public String getMdBalance() {
            return mdBalance;
        }

        public String getMddBalance() {
            return mddBalance;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getApiv() {
            return apiv;
        }

        public String apiv;


        /**
         * True only when the int isAgent equals 2; the 0 left by a missing key gives false.
         */
        public boolean isBeautyHui() {
            return getIsAgent() == 2;
        }

        /**
         * Accepts exactly the text "0" through "7"; "8", the default "" or " 1" return false.
         * Level "0" counts as a member here, while isRealMember asks for a number above 0, so the
         * two checks differ for that value.
         */
        public boolean isMember() {
            switch (userLevel) {
                case "0":
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                    return true;
                default:
                    return false;
            }
        }

        public boolean isPaying() {
            return agentBuying == 2;
        }

        /**
         * Empty or null gives false; otherwise the value is parsed, so "3" gives true and "0"
         * false, and a non-numeric value such as "a" throws NumberFormatException.
         */
        public boolean isProxy() {
            return !TextUtils.isEmpty(proxyLevel) && Integer.valueOf(proxyLevel) > 0;
        }

        /**
         * Needs a positive level number from StringUtil.toInt; compare isMember, which accepts "0"
         * as well.
         */
        public boolean isRealMember() {
            return StringUtil.toInt(userLevel) > 0;
        }

        public void setApiv(String apiv) {
            this.apiv = apiv;
        }

        public int getIsAgent() {
            return isAgent;
        }

        public void setIsAgent(int isAgent) {
            this.isAgent = isAgent;
        }

        public int getAgentBuying() {
            return agentBuying;
        }

        public void setAgentBuying(int agentBuying) {
            this.agentBuying = agentBuying;
        }

        public String getProxyLevel() {
            return proxyLevel;
        }

        public void setProxyLevel(String proxyLevel) {
            this.proxyLevel = proxyLevel;
        }

        public String getWxBinding() {
            return wxBinding;
        }

        public void setWxBinding(String wxBinding) {
            this.wxBinding = wxBinding;
        }


        public String getMemberName() {
            return memberName;
        }

        /**
         * Only "1" marks a spokesman, matching the field's 1/0 codes; TextUtils.equals makes null
         * give false.
         */
        public boolean isSpokesman() {
            return TextUtils.equals(isBcuser, "1");
        }

        /**
         * Has a getter but no setter, so it is filled only by parsing or direct field access.
         */
        public String memberName;

        public String getConsumerGoldBalance() {
            return consumerGoldBalance;
        }
    }
}
