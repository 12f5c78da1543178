/*
 * One entry of id, title and total, all strings; total needs parsing before use as a number.
 */
package com.zennerel.client.model.net;

/**
 * 搜索结果
 */
public class SearchResultResp {

    public String id;
    public String title;
    public String total;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }
}
