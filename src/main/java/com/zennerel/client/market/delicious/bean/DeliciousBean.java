/*
 * Models one page of the food-store list, with a paging flag and the store rows, and lazily reads
 * the banner and icon-row beans from the cache when they were not set.
 */
package com.zennerel.client.market.delicious.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.netRequest.BaseCacheBean;

import java.util.List;

public class DeliciousBean extends BaseBean {
    public String has_next;
    public DeliciousBannerItemBean bannerItemBean;
    public DeliciousOpItemBean opItemBean;
    public List<StoreInfoBean> list;

    /**
     * One store row as shown by DeliciousAdapter; c1 to c3 are joined there into the category
     * text.
     */
    public static class StoreInfoBean extends BaseBean {
        public String stoid;
        public String store_img;
        public String store_name;
        public String area;
        public String distance;
        public String c1;
        public String c2;
        public String c3;
    }

    public DeliciousBannerItemBean getBannerItemBean() {
        try {
            // Only a null field triggers the cache read, and a failed read leaves it null, so
            // callers must handle a null result.
            if (bannerItemBean == null) {
                bannerItemBean = BaseCacheBean.getCacheDataBean(DeliciousBannerItemBean.class);
            }
        } catch (Exception e) {
        }
        return bannerItemBean;
    }

    public DeliciousOpItemBean getOpItemBean() {
        try {
            if (opItemBean == null) {
                opItemBean = BaseCacheBean.getCacheDataBean(DeliciousOpItemBean.class);
            }
        } catch (Exception e) {
        }
        return opItemBean;
    }

    public void setBannerItemBean(DeliciousBannerItemBean bannerItemBean) {
        this.bannerItemBean = bannerItemBean;
    }

    public void setOpItemBean(DeliciousOpItemBean opItemBean) {
        this.opItemBean = opItemBean;
    }
}
