/*
 * Carries three filter values, aid, bid and cid, set together in the constructor.
 */
package com.zennerel.client.model.event;

/**
 * 推广收益筛选刷新事件
 */
public class PromoteMakerRefreshEvent {

    public String aid;
    public String bid;
    public String cid;

    public String getAid() {
        return aid;
    }

    public String getBid() {
        return bid;
    }

    public String getCid() {
        return cid;
    }

    /**
     * Argument order matters: the three strings are stored in the order aid, bid, cid.
     */
    public PromoteMakerRefreshEvent(String aid, String bid, String cid) {
        this.aid = aid;
        this.bid = bid;
        this.cid = cid;
    }
}
