/*
 * Pairs two wildcard blocks, one for banners and one for navigation items, in a single bean.
 */
package com.zennerel.client.market.beauty.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class BeautyWholeSaleGoodsWildcardBean extends BaseBean {

    public NetRequestWildcardInfoBean bannerBean;
    public NetRequestWildcardInfoBean navItemBean;
}
