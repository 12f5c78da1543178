/*
 * Holds one package record entry: an id, the service name, the btName and beautyName labels, a
 * creation date as text, and the list of child items with their counts. The nested ChildBean pairs
 * a child service name with nums, kept as a String such as "1" in the sample, so any total across
 * children means parsing each value first.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 套餐记录
 *
 */
public class PackRecordResp {

    /**
     * id : 744
     * serviceName : 黑瓶子
     * createtime : 1970/01/01
     * child : [{"serviceName":"黑瓶子56","nums":"1"}]
     */

    public String id;
    public String serviceName;
    public String btName;
    public String beautyName;
    /**
     * createtime is kept as preformatted text, as in the sample 1970/01/01, and is not parsed into
     * a date here.
     */
    public String createtime;
    /**
     * May be null when the key is absent, so check it before iterating.
     */
    public List<ChildBean> child;

    public String getBeautyName() {
        return beautyName;
    }

    public String getBtName() {
        return btName;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setBtName(String btName) {
        this.btName = btName;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public static class ChildBean {
        /**
         * serviceName : 黑瓶子56
         * nums : 1
         */

        public String serviceName;
        /**
         * nums stays text; summing across children means parsing each value, and a non-numeric one
         * would fail that parse.
         */
        public String nums;

        public String getNums() {
            return nums;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }
}
