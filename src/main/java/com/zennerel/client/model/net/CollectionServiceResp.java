/*
 * Holds a count and a list of ListBean entries, each with service id, name, cover, time, two
 * prices, a total and two boolean flags, all read through getters with no conversion.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 收藏的服务
 */
public class CollectionServiceResp {

    public String collectNum;
    public List<ListBean> list;

    public String getCollectNum() {
        return collectNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String appointTotal;
        /**
         * Both prices are strings; parse them before comparing, and treat null as not supplied.
         */
        public String originalPrice;
        public String price;
        public String serviceCover;
        public String serviceId;
        public String serviceName;
        public String serviceTime;
        /**
         * Both flags default to false when unset, so a false here may also mean the value was
         * absent.
         */
        public boolean directProject;
        public boolean packageProject;

        public String getAppointTotal() {
            return appointTotal;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getServiceCover() {
            return serviceCover;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public boolean isDirectProject() {
            return directProject;
        }

        public boolean isPackageProject() {
            return packageProject;
        }
    }
}
