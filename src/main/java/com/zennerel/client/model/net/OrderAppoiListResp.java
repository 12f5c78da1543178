/*
 * Serializable row for an order list that stores raw codes such as state, serviceType, industryId
 * and btId exactly as received. Boolean helpers turn these codes into the checks the list needs,
 * such as whether an order can be paid, called, reviewed or deleted. Status helpers compare the
 * int state, and type helpers compare the string serviceType. setCommentTxt() chooses the review
 * button text from state and isComment together.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderAppoiListResp implements Serializable {
    public int orderType;               //订单类型
    public String id;
    public int state;
    public String orderNumber;
    public String image;
    public String serviceName;

    public String serviceType;         // 服务类型 1: 全部 2: 点钟 3: 拼团, 4:闪送, 5:会员, 7:代金券
    public String industryId;          // 所属行业ID:1首页点钟,2按摩
    public String industry;            // 所属行业，"技师点钟","按摩"
    public String beautyName;
    public String variousStatus;       // 各种状态含义为  0删除,1已呼叫,2已支付,3已接单,4已服务,5已评价 6已取消 7申请退单  8退单成功 9改单确认 10改单待确认
    public String actualPrice;         // 订单实付价
    public String dcoin;               // 动态扣币额
    public String reserveTimeStr;
    public String reserveTime;
    public String stateNotes;
    public String serviceTime;
    public String telphone;
    public String beautyId;
    public String btId;
    public String btName;

    @SerializedName("iscomment")
    public int isComment;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getBeautyId() {
        return beautyId;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public String getBtId() {
        return btId;
    }

    public String getBtName() {
        return btName;
    }

    public String getDcoin() {
        return dcoin;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryId() {
        return industryId;
    }

    public int getIsComment() {
        return isComment;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public String getReserveTimeStr() {
        return reserveTimeStr;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getState() {
        return state;
    }

    public String getStateNotes() {
        return stateNotes;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getVariousStatus() {
        return variousStatus;
    }

    public boolean isBt() {
        // A null or empty btId gives false without parsing. Otherwise btId must be a decimal
        // integer string, because Integer.valueOf throws NumberFormatException on any other text.
        // For example, "0" gives false and "12" gives true.
        return !TextUtils.isEmpty(btId) && Integer.valueOf(btId) != 0;
    }

    //可呼叫
    public boolean isCaller() {
        // True for state 1, 9 or 10. Every other state, including 0, returns false.
        return state == 1 || state == 9 || state == 10;
    }

    //可点评
    public boolean isComment() {
        // State 4 also drives setCommentTxt(), which then uses isComment to choose between viewing
        // a review and writing one.
        return state == 4;
    }

    //可删除
    public boolean isDelete() {
        // True for state 0 or 5. The state sets of isCaller, isComment, isDelete, isReBack and
        // isToPay do not overlap, so any one state passes at most one of these checks, and states
        // 3 and 6 pass none.
        return state == 0 || state == 5;
    }

    /**
     * 订单所属类型   所属行业ID:1首页点钟,2按摩
     */
    public boolean isIndustry() {
        // Any industryId other than exactly "1" gives true, including null and "2", so an order
        // with no industry id counts as not being in industry 1.
        return !TextUtils.equals(industryId, "1");
    }

    //会员类型
    public boolean isMember() {
        // True only when serviceType is exactly "5". Null or empty returns false.
        if (!TextUtils.isEmpty(serviceType)) {
            return TextUtils.equals("5", serviceType);
        }
        return false;
    }

    //是否是优惠券或者月服务
    public boolean isMemberCardAndBill(){
        // True for code "12" or "13". Null or any other value gives false.
        return TextUtils.equals("12", serviceType) || TextUtils.equals("13", serviceType);
    }

    //拼团项目类型
    public boolean isPintuanProject() {
        if (!TextUtils.isEmpty(serviceType)) {
            // Same pattern as isMember, with code "3".
            return TextUtils.equals("3", serviceType);
        }
        return false;
    }

    //代金券类型
    public boolean isProxy() {
        if (!TextUtils.isEmpty(serviceType)) {
            // Same pattern, with code "7".
            return TextUtils.equals("7", serviceType);
        }
        return false;
    }

    //可退单
    public boolean isReBack() {
        // True for state 7 or 8 only.
        return state == 7 || state == 8;
    }

    //可支付
    public boolean isToPay() {
        return state == 2;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setBeautyId(String beautyId) {
        this.beautyId = beautyId;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setBtId(String btId) {
        this.btId = btId;
    }

    public void setBtName(String btName) {
        this.btName = btName;
    }

    /**
     * Despite the set prefix, this changes no field and returns the review button text. State 4
     * with isComment 2 gives "查看评论". Any other combination, such as state 4 with isComment 1 or
     * state 5 with isComment 2, gives "去评论".
     */
    public String setCommentTxt() {
        // iscomment  1:非会员/待评价 2:已评价
        if (state == 4 && getIsComment() == 2) {
            return "查看评论";
        }
        return "去评论";
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    /**
     * Writes the field that Gson reads from the JSON key iscomment. The lowercase c in this
     * setter's name differs from getIsComment.
     */
    public void setIscomment(int iscomment) {
        isComment = iscomment;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public void setReserveTimeStr(String reserveTimeStr) {
        this.reserveTimeStr = reserveTimeStr;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Changing state changes the result of every status helper at once, and of setCommentTxt().
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setStateNotes(String stateNotes) {
        this.stateNotes = stateNotes;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setVariousStatus(String variousStatus) {
        this.variousStatus = variousStatus;
    }
}
