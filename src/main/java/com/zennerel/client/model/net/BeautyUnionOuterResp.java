/*
 * Pairs a list of BannerResp entries with a list of BeautyUnionResp items; the accessors hand out
 * the same list references they hold.
 */
package com.zennerel.client.model.net;

import java.util.List;

public class BeautyUnionOuterResp {

    public List<BannerResp> banner;
    public List<BeautyUnionResp> list;

    public List<BannerResp> getBanner() {
        return banner;
    }

    public List<BeautyUnionResp> getList() {
        return list;
    }

    public void setBanner(List<BannerResp> banner) {
        this.banner = banner;
    }

    public void setList(List<BeautyUnionResp> list) {
        this.list = list;
    }
}
