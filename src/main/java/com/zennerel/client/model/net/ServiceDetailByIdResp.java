/*
 * Holds the detail of one service: text fields, an int collect flag, a nested ShowBean for
 * descriptive text, a BelongBeautyBean, a list of banner strings and a list of ActiveBean entries.
 * Apart from the accessors, isCollect is the only derived value. The nested ShowBean and
 * ActiveBean are separate types from the same-named classes inside ServiceInfoResp, so one cannot
 * be assigned to the other.
 */
package com.zennerel.client.model.net;

import java.util.List;

public class ServiceDetailByIdResp {

    /**
     * checkCollect is a primitive int, so it starts at 0 on a new instance; isCollect reads it.
     */
    public int checkCollect;
    public String serviceId;
    public String serviceName;
    public String serviceTime;
    public String originalPrice;
    /**
     * price and originalPrice stay as text; nothing here parses or compares them.
     */
    public String price;
    public String tag;
    public String beautyId;
    public String appointTotal;
    public ShowBean show;
    public BelongBeautyBean belongBeauty;
    public String isPackage;
    /**
     * banner and active start as null; the getters return them as stored, with no empty-list
     * fallback.
     */
    public List<String> banner;
    public List<ActiveBean> active;

    public int getCheckCollect() {
        return checkCollect;
    }

    /**
     * isPackage is returned as raw text; unlike ServiceInfoResp, this class has no boolean
     * isPackage helper.
     */
    public String getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(String isPackage) {
        this.isPackage = isPackage;
    }

    /**
     * True for every value except 1: 0 gives true, 1 gives false and 2 gives true.
     * ServiceInfoResp.isCollect uses the opposite test on its own checkCollect, so the same number
     * gives opposite answers in the two classes.
     */
    public boolean isCollect() {
        return checkCollect != 1; // checkCollect:1 不是已收藏
    }

    public void setCheckCollect(int checkCollect) {
        this.checkCollect = checkCollect;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getBeautyId() {
        return beautyId;
    }

    public void setBeautyId(String beautyId) {
        this.beautyId = beautyId;
    }

    public String getAppointTotal() {
        return appointTotal;
    }

    public void setAppointTotal(String appointTotal) {
        this.appointTotal = appointTotal;
    }

    public ShowBean getShow() {
        return show;
    }

    public void setShow(ShowBean show) {
        this.show = show;
    }

    public BelongBeautyBean getBelongBeauty() {
        return belongBeauty;
    }

    public void setBelongBeauty(BelongBeautyBean belongBeauty) {
        this.belongBeauty = belongBeauty;
    }

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public List<ActiveBean> getActive() {
        return active;
    }

    public void setActive(List<ActiveBean> active) {
        this.active = active;
    }

    /**
     * Groups the descriptive text sections of the service; all five fields are independent strings
     * with plain accessors.
     */
    public static class ShowBean {

        public String serviceDesc;
        public String note;
        public String serviceStep;
        public String effect;
        public String peopleUse;

        public String getServiceDesc() {
            return serviceDesc;
        }

        public void setServiceDesc(String serviceDesc) {
            this.serviceDesc = serviceDesc;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getServiceStep() {
            return serviceStep;
        }

        public void setServiceStep(String serviceStep) {
            this.serviceStep = serviceStep;
        }

        public String getEffect() {
            return effect;
        }

        public void setEffect(String effect) {
            this.effect = effect;
        }

        public String getPeopleUse() {
            return peopleUse;
        }

        public void setPeopleUse(String peopleUse) {
            this.peopleUse = peopleUse;
        }
    }

    /**
     * One promotion entry in the active list, holding only its type and title as text.
     */
    public static class ActiveBean {

        public String actType;
        public String title;

        public String getActType() {
            return actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
