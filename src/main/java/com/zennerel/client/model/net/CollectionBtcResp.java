/*
 * Holds a count and a list of ListBean entries, each with ids, names, a tag list, a picture and
 * score and total values, all read through plain getters.
 */
package com.zennerel.client.model.net;

import java.util.List;

/**
 * 收藏的美容师
 */
public class CollectionBtcResp {

    /**
     * Text, not a number; parse before arithmetic.
     */
    public String collectNum;
    public List<ListBean> list;

    public String getCollectNum() {
        return collectNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public List<String> btTag;
        public String beautyName;
        public String btId;
        public String btName;
        /**
         * The only int field here: it defaults to 0 when unset, so a missing score and a real zero
         * look the same.
         */
        public int goodScore;
        public String headpic;
        public String serviceTotal;
        public String storeScore;

        public List<String> getBtTag() {
            return btTag;
        }

        public String getBeautyName() {
            return beautyName;
        }

        public String getBtId() {
            return btId;
        }

        public String getBtName() {
            return btName;
        }

        public int getGoodScore() {
            return goodScore;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getServiceTotal() {
            return serviceTotal;
        }

        public String getStoreScore() {
            return storeScore;
        }
    }
}
