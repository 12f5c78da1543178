/*
 * Holds one page of exchange records together with the server's has_next flag, and turns that flag
 * into a check for whether paging is finished.
 */
package com.zennerel.client.model.net.healthwalking;

import android.text.TextUtils;

import java.util.List;

/**
 * <p> 健步圈兑换记录响应实体 </p>
 */
public class ExchangeRecordResp {
    public String has_next;
    public List<ExchangeRecordBean> list;

    public String getHas_next() {
        return has_next;
    }

    public List<ExchangeRecordBean> getList() {
        return list;
    }

    /**
     * Returns true only when has_next is exactly "0". Null, empty or any other value, for example
     * "1", gives false, meaning more pages remain.
     */
    public boolean isLoadMoreEnd() {
        boolean isLoadMoreEnd = false;
        if (!TextUtils.isEmpty(has_next)) {
            isLoadMoreEnd = TextUtils.equals(has_next, "0");
        }
        return isLoadMoreEnd;
    }

    public void setHas_next(String has_next) {
        this.has_next = has_next;
    }

    public void setList(List<ExchangeRecordBean> list) {
        this.list = list;
    }
}
