/*
 * Holds one page of the store listing: the operation items shown above it, the stores in `list`,
 * and `has_next`. StoreFiltrateFragment compares `has_next` with "0" to stop load-more. It also
 * opens a store's detail page by `stoid`.
 */
package com.zennerel.client.market.store.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class StoreFiltrateBean extends BaseBean{

    public StoreFiltrateOpItemBean opItemBean;
    public List<StoreInfoBean> list;

    public StoreFiltrateOpItemBean getOpItemBean() {
        return opItemBean;
    }

    public void setOpItemBean(StoreFiltrateOpItemBean opItemBean) {
        this.opItemBean = opItemBean;
    }

    public String has_next;

    public static class StoreInfoBean extends BaseBean{

        public String c1;
        public String c2;
        public String c3;
        public String area;
        public String stoid;
        public String store_name;
        public String store_img;
        public String distance;

    }


}
