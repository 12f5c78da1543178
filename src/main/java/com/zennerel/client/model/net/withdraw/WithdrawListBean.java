/*
 * Benefit list entry holding an open flag, a link for opening membership, a linked item id, a
 * title and a type, all mapped by field name. isOpen() turns the String flag into a boolean.
 */
package com.zennerel.client.model.net.withdraw;

import android.text.TextUtils;

public class WithdrawListBean{
    public String isOpen;
    public String openMemberUrl;
    public String memberItemId;
    public String title;
    public String type;

    /**
     * Returns the raw flag, while isOpen() interprets it; the two methods differ only by their
     * prefix.
     */
    public String getIsOpen() {
        return isOpen;
    }

    public String getMemberItemId() {
        return memberItemId;
    }

    public String getOpenMemberUrl() {
        return openMemberUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns true only for "2", which the setter doc marks as opened. "1", null or any other
     * value counts as not opened.
     */
    public boolean isOpen(){
       return TextUtils.equals(isOpen,"2");
    }


    /**
     * - 设置：是否开通权益1=没有开通，2=开通
     **/
    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * - 设置：关联权益ID
     **/
    public void setMemberItemId(String memberItemId) {
        this.memberItemId = memberItemId;
    }

    /**
     * - 设置：针对非开通会员用户，查看权益需要开通地址
     **/
    public void setOpenMemberUrl(String openMemberUrl) {
        this.openMemberUrl = openMemberUrl;
    }

    /**
     * - 设置：权益标题
     **/
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * - 设置：权益类型
     **/
    public void setType(String type) {
        this.type = type;
    }
}
