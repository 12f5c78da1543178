/*
 * Wraps a list of DDCollegeChildInfo items with a page-mode string, which Gson fills from the keys
 * list and ispage. From that string it derives whether more items can be loaded.
 */
package com.zennerel.client.model.net;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DDCollegeParentInfo {
    /**
     * 子项
     */
    @SerializedName("list")
    public List<DDCollegeChildInfo> dataList;
    /**
     * 1 没有分页，2 有分页
     */
    @SerializedName("ispage")
    public String page;

    public List<DDCollegeChildInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<DDCollegeChildInfo> dataList) {
        this.dataList = dataList;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * 是否有加载更多
     */
    public boolean isHasLoadMore() {
        // True only when page is exactly "2". Null, empty, "1" or any other value gives false, so
        // an absent ispage means no load-more.
        return !TextUtils.isEmpty(page) && TextUtils.equals(page, "2");
    }
}
