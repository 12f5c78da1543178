/*
 * Holds one page of collected stores: a has_next flag and a list of items, each carrying rid, img
 * and title.
 */
package com.zennerel.client.mine.collection.bean;

import com.zennerel.client.base.bean.BaseBean;

import java.util.List;

public class CollectionStoreBean extends BaseBean {
    public String has_next;
    public List<StoreInfoBean> list;

    public class StoreInfoBean extends BaseBean {
        public String rid;
        public String img;
        public String title;
    }
}
