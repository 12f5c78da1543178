/*
 * One page of MyDownlineCustomerBean rows, plus the ispage flag that isLoadMoreEnd reads.
 */
package com.zennerel.client.model.net.scan_module;

import android.text.TextUtils;

import java.util.List;

public class MyDownlineCustomerResp {
    public String ispage;
    public List<MyDownlineCustomerBean> list;

    public boolean isLoadMoreEnd() {
        // ispage 1 gives true and 0 gives false, and a null or empty flag also gives true, so a
        // missing flag stops further loading.
        if (!TextUtils.isEmpty(ispage)) {
            return TextUtils.equals(ispage,"1");
        }
        return true;
    }

    public String getIspage() {
        return ispage;
    }

    public void setIspage(String ispage) {
        this.ispage = ispage;
    }

    public List<MyDownlineCustomerBean> getList() {
        return list;
    }

    public void setList(List<MyDownlineCustomerBean> list) {
        this.list = list;
    }


}
