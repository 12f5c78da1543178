/*
 * Holds a URL string and a list of MemberShareEarnBean.ServiceBean items, with getters and setters
 * over the public fields. The underscores in the field names carry into accessor names such as
 * getIndex_url.
 */
package com.zennerel.client.model.net;

import com.zennerel.client.model.net.member.MemberShareEarnBean;

import java.util.List;

public class DoubleIntegralBean {

    public String index_url;
    public List<MemberShareEarnBean.ServiceBean> product_list;

    public String getIndex_url() {
        return index_url;
    }

    public void setIndex_url(String index_url) {
        this.index_url = index_url;
    }

    public List<MemberShareEarnBean.ServiceBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<MemberShareEarnBean.ServiceBean> product_list) {
        this.product_list = product_list;
    }


}
