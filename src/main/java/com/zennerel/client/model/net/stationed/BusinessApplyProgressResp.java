/*
 * Holds the progress of a submitted application: name, facade, number, state, explanation, service
 * phone, mobile and failure reason. Each is a public string with a getter and setter, and no state
 * value is interpreted here.
 */
package com.zennerel.client.model.net.stationed;

public class BusinessApplyProgressResp {
    /**
     * 详情界面所入驻的服务名(ps:申请项目名)
     */
    public String beautyName;
    public String facade;
    /**
     * 门店地址
     */
    public String beautyNumber;

    /**
     * 申请结果
     */
    public String state;

    /**
     * 申请详情描述
     */
    public String explain;

    /**
     * 负责人电话
     */
    public String serviceTel;

    /**
     * Separate from serviceTel; both are plain strings with no format check.
     */
    public String beautyMobile;

    /**
     * 失败的详情描述
     */
    public String reason;

    public String getBeautyMobile() {
        return beautyMobile;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public String getBeautyNumber() {
        return beautyNumber;
    }

    public String getExplain() {
        return explain;
    }

    public String getFacade() {
        return facade;
    }

    /**
     * Nothing here ties reason to state, so reason may be set or null whatever state holds.
     */
    public String getReason() {
        return reason;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public String getState() {
        return state;
    }

    public void setBeautyMobile(String beautyMobile) {
        this.beautyMobile = beautyMobile;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setBeautyNumber(String beautyNumber) {
        this.beautyNumber = beautyNumber;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setFacade(String facade) {
        this.facade = facade;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    /**
     * Accepts any string, null included, with no validation against known states.
     */
    public void setState(String state) {
        this.state = state;
    }
}
