/*
 * Describes one user package record: order, package and upId ids, names, price and times, the
 * beauty as both id and name strings and a BelongBeautyBean, and an ArrayList of ChildBean items
 * with service fields, counts and a checked flag. Both classes are Serializable so the whole
 * record can be written as one object graph.
 */
package com.zennerel.client.model.net;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户套餐
 */
public class UserPackResp implements Serializable {

    public String orderId;
    public String packageId;
    public String upId;
    public String name;
    public String serviceName;
    public String beautyId;
    public String beautyName;
    /**
     * Java serialization of this object throws NotSerializableException if this field is non-null
     * and BelongBeautyBean is not Serializable.
     */
    public BelongBeautyBean beauty;
    public String createtime;
    public String effecttime;
    public String price;
    /**
     * Declared as the concrete, Serializable ArrayList; setChild stores the given list reference
     * without copying it.
     */
    public ArrayList<ChildBean> child;

    public String getOrderId() {
        return orderId;
    }

    public String getPackageId() {
        return packageId;
    }

    /**
     * Changes only this outer packageId; each ChildBean keeps its own packageId field, which is
     * not updated.
     */
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getUpId() {
        return upId;
    }

    public String getName() {
        return name;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getBeautyId() {
        return beautyId;
    }

    public void setBeautyId(String beautyId) {
        this.beautyId = beautyId;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public BelongBeautyBean getBeauty() {
        return beauty;
    }

    public void setBeauty(BelongBeautyBean beauty) {
        this.beauty = beauty;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEffecttime() {
        return effecttime;
    }

    public String getPrice() {
        return price;
    }

    public ArrayList<ChildBean> getChild() {
        return child;
    }

    public void setChild(ArrayList<ChildBean> child) {
        this.child = child;
    }

    /**
     * Must remain Serializable, since its instances are written out with the outer object's child
     * list.
     */
    public static class ChildBean implements Serializable {

        public String id;
        public String packageId;
        public String serviceId;
        public String serviceName;
        public String serviceCover;
        public String serviceTime;
        /**
         * Both counts are strings; parse them before comparing.
         */
        public String surplusTotal;
        public String total;
        /**
         * Defaults to false and is flipped by setChecked on this instance, so every holder of the
         * same child list sees the change; it is serialized with the other fields.
         */
        public boolean checked;

        public String getId() {
            return id;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceCover() {
            return serviceCover;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getSurplusTotal() {
            return surplusTotal;
        }

        public String getTotal() {
            return total;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
