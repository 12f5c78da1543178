/*
 * Holds a collected-shop count and a list of ListBean entries, each with id, name, cover, address,
 * tag list and score and total values. Values are stored exactly as received and read back through
 * getters, with no checks or conversion.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 收藏的店铺
 */
public class CollectionBeautyResp {

    /**
     * Kept as text rather than a number, so parse it before comparing or adding.
     */
    public String collectNum;
    /**
     * Has no initializer and stays null until filled, so callers must handle null before
     * iterating.
     */
    public List<ListBean> list;

    public String getCollectNum() {
        return collectNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String address;
        public String beautyCover;
        public String beautyId;
        public String beautyName;
        public List<String> beautyTag;
        public String commentTotal;
        public String range;
        public String serviceTotal;
        public String storeScore;

        public String getAddress() {
            return address;
        }

        public String getBeautyCover() {
            return beautyCover;
        }

        public String getBeautyId() {
            return beautyId;
        }

        public String getBeautyName() {
            return beautyName;
        }

        public List<String> getBeautyTag() {
            return beautyTag;
        }

        public String getCommentTotal() {
            return commentTotal;
        }

        public String getRange() {
            return range;
        }

        public String getServiceTotal() {
            return serviceTotal;
        }

        public String getStoreScore() {
            return storeScore;
        }
    }
}
