/*
 * Member card record with nested renewal info (MemberCardRenew) and gift details (GiftEntity). The
 * state field drives isVipCardEnable. Only a few fields have setters, which let callers change the
 * beauty, creation time, industry and state values after construction.
 */
package com.zennerel.client.model.net.member;

public class MemberCarResp {

    public String createtime;
    public String name;

    public String industryName;
    /**
     * 权益内容
     */
    public String cardNumber;

    /**
     * 会员卡状态（1 -> 正常）
     */
    public int state;

    /**
     * 赠送美粒妹子信息
     */
    public String description;

    /**
     * 美粒妹子id
     */
    public String beautyId;

    /**
     * 会员卡名称
     */
    public String cardName;

    /**
     * 美粒妹子名称
     */
    public String beautyName;

    /**
     * 会员卡失效时间
     */
    public String expireTime;

    /**
     * 会员卡续费信息
     */
    public MemberCardRenew renew;
    /**
     * Same GiftEntity type as BeautyMemberResp.gift, so both carry identical gift fields.
     */
    public GiftEntity gift;
    public String inviteMobile;

    /**
     * Reads through getState, so a later setState changes the result. It is true only when state
     * is 1, and an unset int defaults to 0, which gives false.
     */
    public boolean isVipCardEnable() {
        return getState() == 1;
    }

    public MemberCardRenew getRenew() {
        return renew;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getName() {
        return name;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getBeautyId() {
        return beautyId;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public GiftEntity getGift() {
        return gift;
    }

    public int getState() {
        return state;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public String getCardName() {
        return cardName;
    }

    public String getInviteMobile() {
        return inviteMobile;
    }

    /**
     * These setters each overwrite a single field. cardName, expireTime and description have no
     * setter and change only through direct field assignment.
     */
    public void setBeautyId(String beautyId) {
        this.beautyId = beautyId;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setState(int state) {
        this.state = state;
    }
}
