/*
 * Describes one coupon entirely as strings: titles, type and use-type codes, a validity window,
 * descriptive texts, the ids it applies to, and a nested JumpBean with a target and a type. Codes
 * and money stay text, so comparisons and arithmetic are left to callers. Getters and setters read
 * and write the public fields directly, with no checks or defaults, and any unset field is null.
 */
package com.zennerel.client.model.net;

public class CouponResp {

    public String couponTitle;
    public String id;
    /**
     * type and useType are string codes, so compare them with equals rather than ==. A null value
     * means the field was never set.
     */
    public String type;   //优惠券类型（1 满减券 2 减免券）
    public String useType;   //适用类型（0 通用 1 特殊服务类表）
    public String expiresTime;   //优惠券结束时间
    public String startTime;   //优惠券开始时间
    public String useDesc;//使用说明
    public String typeNotes;// 1.满减券时 有值("满{$money}减...")
    public String prompt;// 提示语
    public String money;//满减券时 有值
    public String typeDesc;//类型文字描述
    public String overtime;//过期提示信息
    public String title;// 弹层title
    /**
     * The accessor names keep the underscore (getService_id), following the field name rather than
     * camel case.
     */
    public String service_id;// 商家id
    public String serviceType;// 项目id
    /**
     * Null when unset. JumpBean keeps jumpType as a String, so code that compares it must use
     * string values.
     */
    public JumpBean jump;//跳转链接（"jumpType":3,"jumpTarget":"优惠券可用的项目或套餐列表"）
    public String popTitle;//弹窗的title,0通用券返回的不一样

    public String getPopTitle() {
        return popTitle;
    }

    public void setPopTitle(String popTitle) {
        this.popTitle = popTitle;
    }
    /**
     * Builds a debug string of thirteen fields with id first. title, service_id, serviceType and
     * popTitle are left out. jump is printed through JumpBean's inherited Object.toString, because
     * JumpBean does not override it.
     */
    @Override
    public String toString() {
        return "CouponResp{" +
                "id='" + id + '\'' +
                ", couponTitle='" + couponTitle + '\'' +
                ", type='" + type + '\'' +
                ", useType='" + useType + '\'' +
                ", expiresTime='" + expiresTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", useDesc='" + useDesc + '\'' +
                ", typeNotes='" + typeNotes + '\'' +
                ", prompt='" + prompt + '\'' +
                ", money='" + money + '\'' +
                ", jump=" + jump +
                ", typeDesc='" + typeDesc + '\'' +
                ", overtime='" + overtime + '\'' +
                '}';
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    /**
     * Nested jump data for a coupon: two string fields with plain accessors and no toString
     * override.
     */
    public static class JumpBean{

        public String jumpTarget;
        public String jumpType;

        public String getJumpTarget() {
            return jumpTarget;
        }

        public void setJumpTarget(String jumpTarget) {
            this.jumpTarget = jumpTarget;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }
    }
    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(String expiresTime) {
        this.expiresTime = expiresTime;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public void setUseDesc(String useDesc) {
        this.useDesc = useDesc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTypeNotes() {
        return typeNotes;
    }

    public void setTypeNotes(String typeNotes) {
        this.typeNotes = typeNotes;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public JumpBean getJump() {
        return jump;
    }

    public void setJump(JumpBean jump) {
        this.jump = jump;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }
}
