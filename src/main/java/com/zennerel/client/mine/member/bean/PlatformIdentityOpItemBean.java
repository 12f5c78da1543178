/*
 * Plain cacheable holder for a named group of op items, with no parsing or saving logic of its
 * own.
 */
package com.zennerel.client.mine.member.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PlatformIdentityOpItemBean extends BaseCacheBean{


    public List<NetRequestWildcardInfoBean.MapinfosBean> opItems = new ArrayList<NetRequestWildcardInfoBean.MapinfosBean>();

    public String opItemName;

}
