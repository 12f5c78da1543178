/*
 * Builds the data model behind the member VIP page. yw_configuratoinWildcardBean walks a batch of
 * keyed response entries, keeps the balances in a PlatformVipCoinBean and hands each
 * operation-item list to its own cached bean class. Later, getOpItemBeanList reads those cached
 * lists back into named groups, and falls back to a hardcoded set from loadManualWildcard when
 * none are found. configurationGroup copies a bean and flattens its groups into
 * BaseRecyclerItemGroup rows for the adapter: a banner row, one row per group and a closing bottom
 * row. The cache is the shared state, so the parse step has to run before the read step for server
 * data to show; otherwise the fallback items are used. Exceptions are swallowed by empty catch
 * blocks throughout, so a failure drops only the piece being built at that moment.
 */
package com.zennerel.client.mine.member.bean;

import com.zennerel.client.base.bean.BaseBean;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardCoinInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlatformVipBean extends BaseCacheBean {

    /**
     * Set by yw_configuratoinWildcardBean only when the response list is non-empty; otherwise it
     * stays null until getCoinInfoBean loads it from the cache.
     */
    public PlatformVipCoinBean coinInfoBean;//资产信息
    /**
     * Starts empty and is filled by getOpItemBeanList on first use, then kept, so later calls
     * return it without reading the cache again.
     */
    public List<PlatformIdentityOpItemBean> opItemBeanList = new ArrayList<>();//操作集合
    /**
     * Replaced as a whole by configurationGroup on the bean it returns; nothing here adds to it in
     * place.
     */
    public List<BaseRecyclerItemGroup> groups = new ArrayList<>();//转换成Adapter的集合
    public ShareInfoBean share;
    public String level_title;
    public String buy_url;

    public class ShareInfoBean extends BaseBean{

        public String title;
        public String description;
        public String shareUrl;
        public String shareImage;

    }

    public PlatformVipBean() {
    }

    /**
     * Loads the cached balances the first time they are asked for. If the lookup throws or finds
     * nothing, null is returned, and the next call tries again because the field is still null.
     */
    public PlatformVipCoinBean getCoinInfoBean() {
        try {
            if (this.coinInfoBean == null) {
                this.coinInfoBean = PlatformVipCoinBean.getCacheDataBean(PlatformVipCoinBean.class);
            }
        } catch (Exception e) {
        }
        return coinInfoBean;
    }

    /**
     * Works on the object returned by CloneObjectUtil.deepCopy, so the op items and groups built
     * below are attached to that object and returned with it. A null groups list on the copy is
     * tolerated, because the catch covers the clear() call and the field is reassigned right
     * after.
     */
    public static PlatformVipBean configurationGroup(PlatformVipBean vipBean) {

        PlatformVipBean tempVipBean = CloneObjectUtil.deepCopy(vipBean);
        //移除数据
        try {
            tempVipBean.groups.clear();
        } catch (Exception e) {
        }
        // Building the rows also calls getOpItemBeanList on the copy, which may load cached op
        // items or the fallback set into it as a side effect.
        tempVipBean.groups = configurationGroupForRecord(tempVipBean);
        return tempVipBean;
    }

    /**
     * Flattens a bean into adapter rows in a fixed order. A banner row always comes first, in
     * section 0. If op-item groups exist, section becomes 1 and each group adds one row whose
     * itemPosition is its index, and after the last group a single bottom row reuses that last
     * index. Example: three groups give five rows, which are the banner, positions 0, 1 and 2, and
     * then the bottom row at 2. With no groups, or if getOpItemBeanList throws, only the banner
     * row is returned.
     */
    public static List<BaseRecyclerItemGroup> configurationGroupForRecord(PlatformVipBean vipBean) {
        List<BaseRecyclerItemGroup> result = new ArrayList<>();
        List<PlatformIdentityOpItemBean> opItemBeans = new ArrayList<>();
        int index = 0;
        int section = 0;

        {
            BaseRecyclerItemGroup bannerGroup = new BaseRecyclerItemGroup();
            bannerGroup.tag = 1;
            bannerGroup.itemPosition = 0;
            bannerGroup.section = section;
            bannerGroup.name = "轮播信息";
            bannerGroup.groupType = 6000;
            result.add(bannerGroup);
        }

        // Stays false when getOpItemBeanList throws or returns an empty list, which skips section
        // 1 entirely.
        Boolean hasOI = false;
        try {
            // When nothing usable is cached, this returns the two fallback groups from
            // loadManualWildcard.
            opItemBeans = vipBean.getOpItemBeanList();
            if (opItemBeans.size() > 0) {
                hasOI = true;
            }
        } catch (Exception e) {
        }

        if (hasOI) {
            section += 1;
            for (index = 0; index < opItemBeans.size(); index++) {
                PlatformIdentityOpItemBean opItemBean = opItemBeans.get(index);

                //会员信息section
                {
                    BaseRecyclerItemGroup userInfoGroup = new BaseRecyclerItemGroup();
                    userInfoGroup.tag = 2;
                    // itemPosition counts within section 1 from 0, not across the whole result
                    // list, which begins with the banner row.
                    userInfoGroup.itemPosition = index;
                    userInfoGroup.section = section;
                    userInfoGroup.name = opItemBean.opItemName;
                    userInfoGroup.groupType = 6001;
                    result.add(userInfoGroup);
                }

                //最底部间隔section
                {
                    // Only the last iteration adds the bottom row, so it appears once and only
                    // after all group rows.
                    if (index == opItemBeans.size() - 1) {
                        BaseRecyclerItemGroup bottomGroup = new BaseRecyclerItemGroup();
                        bottomGroup.tag = 3;
                        bottomGroup.itemPosition = index;
                        bottomGroup.section = section;
                        bottomGroup.name = "底部操作";
                        bottomGroup.groupType = 6002;
                        result.add(bottomGroup);
                    }
                }

            }
        }
        return result;
    }

    public List<BaseRecyclerItemGroup> getGroups() {
        return groups;
    }


    //缓存中没有操作项时使用的默认操作项
    private List<PlatformIdentityOpItemBean> loadManualWildcard() {
        // Builds two fixed groups. The first holds eleven items whose resource names
        // NoTitleWebAty, each with a "url" parameter. The second holds a single item whose
        // resource names PartnerActivity and which has no parameters. Every item sits in its own
        // try block, so an item that fails to build is left out while the rest are kept.
        List<PlatformIdentityOpItemBean> result = new ArrayList<>();
        {
            //服务套餐组
            PlatformIdentityOpItemBean newGroup = new PlatformIdentityOpItemBean();
            newGroup.opItemName = "一卡通VIP会员";
            // Reused for every item below; each block assigns a fresh instance before filling it,
            // so no item shares state with the previous one.
            NetRequestWildcardInfoBean.MapinfosBean wokerMapinfosBean;

            try {
                {
                    wokerMapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    wokerMapinfosBean.name = "VIP特权";
                    wokerMapinfosBean.iconUrl = "http://img.shop.example/navs2/5f3c8d93aa76eFQNzkDXQfq1oadqS.png";

                    NetRequestWildcardInfoBean.OpItemBean opItemBean = new NetRequestWildcardInfoBean.OpItemBean();
                    opItemBean.id = "activity_";
                    opItemBean.isLogin = "1";
                    opItemBean.description = "VIP特权";
                    opItemBean.resource = "com.zennerel.client.ui.activity.web.NoTitleWebAty";
                    // If setParams fails, this item only loses its parameters; it is still added
                    // to the group.
                    try {
                        // A LinkedHashMap keeps insertion order; here it carries just the url
                        // entry.
                        Map<String, Object> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("url", "http://wap.shop.example/index.php/MemberWap/agentRights?m=4");
                        opItemBean.setParams(paramsMap);
                    } catch (Exception e) {
                    }
                    wokerMapinfosBean.setOpItemBean(opItemBean);
                    newGroup.opItems.add(wokerMapinfosBean);
                }
            } catch (Exception e) {
            }

            try {
                {
                    wokerMapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    wokerMapinfosBean.name = "消费主权";
                    wokerMapinfosBean.iconUrl = "http://img.shop.example/navs2/5f3c8db286081TWpLgypNOlDNfB1l.png";

                    NetRequestWildcardInfoBean.OpItemBean opItemBean = new NetRequestWildcardInfoBean.OpItemBean();
                    opItemBean.id = "activity_";
                    opItemBean.isLogin = "1";
                    opItemBean.description = "消费主权";
                    opItemBean.resource = "com.zennerel.client.ui.activity.web.NoTitleWebAty";
                    try {
                        Map<String, Object> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("url", "http://wap.shop.example/index.php/MemberWap/agentRights?m=5");
                        opItemBean.setParams(paramsMap);
                    } catch (Exception e) {
                    }
                    wokerMapinfosBean.setOpItemBean(opItemBean);
                    newGroup.opItems.add(wokerMapinfosBean);
                }
            } catch (Exception e) {
            }

            try {
                {
                    wokerMapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    wokerMapinfosBean.name = "消费奖现";
                    wokerMapinfosBean.iconUrl = "http://img.shop.example/navs2/5f3c8dcd1d747SekCiITXylM9YCri.png";

                    NetRequestWildcardInfoBean.OpItemBean opItemBean = new NetRequestWildcardInfoBean.OpItemBean();
                    opItemBean.id = "activity_";
                    opItemBean.isLogin = "1";
                    opItemBean.description = "消费奖现";
                    opItemBean.resource = "com.zennerel.client.ui.activity.web.NoTitleWebAty";
                    try {
                        Map<String, Object> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("url", "http://wap.shop.example/index.php/MemberWap/agentRights?m=12");
                        opItemBean.setParams(paramsMap);
                    } catch (Exception e) {
                    }
                    wokerMapinfosBean.setOpItemBean(opItemBean);
                    newGroup.opItems.add(wokerMapinfosBean);
                }
            } catch (Exception e) {
            }

            try {
                {
                    wokerMapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    wokerMapinfosBean.name = "一卡通用";
                    wokerMapinfosBean.iconUrl = "http://img.shop.example/navs2/5f3c8de11a575ZhuFgkTu5WHLX8wf.png";

                    NetRequestWildcardInfoBean.OpItemBean opItemBean = new NetRequestWildcardInfoBean.OpItemBean();
                    opItemBean.id = "activity_";
                    opItemBean.isLogin = "1";
                    opItemBean.description = "一卡通用";
                    opItemBean.resource = "com.zennerel.client.ui.activity.web.NoTitleWebAty";
                    try {
                        Map<String, Object> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("url", "http://wap.shop.example/index.php/MemberWap/agentRights?m=13");
                        opItemBean.setParams(paramsMap);
                    } catch (Exception e) {
                    }
                    wokerMapinfosBean.setOpItemBean(opItemBean);
                    newGroup.opItems.add(wokerMapinfosBean);
                }
            } catch (Exception e) {
            }

            try {
                {
                    wokerMapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    wokerMapinfosBean.name = "分享赚钱";
                    wokerMapinfosBean.iconUrl = "http://img.shop.example/navs2/5f3c8e0fd88f5xpCd9W7FifQGNNl1.png";

                    NetRequestWildcardInfoBean.OpItemBean opItemBean = new NetRequestWildcardInfoBean.OpItemBean();
                    opItemBean.id = "activity_";
                    opItemBean.isLogin = "1";
                    opItemBean.description = "分享赚钱";
                    opItemBean.resource = "com.zennerel.client.ui.activity.web.NoTitleWebAty";
                    try {
                        Map<String, Object> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("url", "http://wap.shop.example/index.php/MemberWap/agentRights?m=6");
                        opItemBean.setParams(paramsMap);
                    } catch (Exception e) {
                    }
                    wokerMapinfosBean.setOpItemBean(opItemBean);
                    newGroup.opItems.add(wokerMapinfosBean);
                }
            } catch (Exception e) {
            }

            try {
                {
                    wokerMapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    wokerMapinfosBean.name = "健康爆品";
                    wokerMapinfosBean.iconUrl = "http://img.shop.example/navs2/5f3c8e245de23u4Xk5g8SMw4kMZiJ.png";

                    NetRequestWildcardInfoBean.OpItemBean opItemBean = new NetRequestWildcardInfoBean.OpItemBean();
                    opItemBean.id = "activity_";
                    opItemBean.isLogin = "1";
                    opItemBean.description = "健康爆品";
                    opItemBean.resource = "com.zennerel.client.ui.activity.web.NoTitleWebAty";
                    try {
                        Map<String, Object> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("url", "http://wap.shop.example/index.php/MemberWap/agentRights?m=6");
                        opItemBean.setParams(paramsMap);
                    } catch (Exception e) {
                    }
                    wokerMapinfosBean.setOpItemBean(opItemBean);
                    newGroup.opItems.add(wokerMapinfosBean);
                }
            } catch (Exception e) {
            }

            try {
                {
                    wokerMapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    wokerMapinfosBean.name = "超市购物卡";
                    wokerMapinfosBean.iconUrl = "http://img.shop.example/navs2/5f3c8e3a47ffeOlnnHVtpAJvOXhfR.png";

                    NetRequestWildcardInfoBean.OpItemBean opItemBean = new NetRequestWildcardInfoBean.OpItemBean();
                    opItemBean.id = "activity_";
                    opItemBean.isLogin = "1";
                    opItemBean.description = "超市购物卡";
                    opItemBean.resource = "com.zennerel.client.ui.activity.web.NoTitleWebAty";
                    try {
                        Map<String, Object> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("url", "http://wap.shop.example/index.php/MemberWap/agentRights?m=7");
                        opItemBean.setParams(paramsMap);
                    } catch (Exception e) {
                    }
                    wokerMapinfosBean.setOpItemBean(opItemBean);
                    newGroup.opItems.add(wokerMapinfosBean);
                }
            } catch (Exception e) {
            }

            try {
                {
                    wokerMapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    wokerMapinfosBean.name = "防护口罩";
                    wokerMapinfosBean.iconUrl = "http://img.shop.example/navs2/5f3c8e4cebe72LDBhjaAv64giuYsI.png";

                    NetRequestWildcardInfoBean.OpItemBean opItemBean = new NetRequestWildcardInfoBean.OpItemBean();
                    opItemBean.id = "activity_";
                    opItemBean.isLogin = "1";
                    opItemBean.description = "防护口罩";
                    opItemBean.resource = "com.zennerel.client.ui.activity.web.NoTitleWebAty";
                    try {
                        Map<String, Object> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("url", "http://wap.shop.example/index.php/MemberWap/agentRights?m=8");
                        opItemBean.setParams(paramsMap);
                    } catch (Exception e) {
                    }
                    wokerMapinfosBean.setOpItemBean(opItemBean);
                    newGroup.opItems.add(wokerMapinfosBean);
                }
            } catch (Exception e) {
            }

            try {
                {
                    wokerMapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    wokerMapinfosBean.name = "免费洗车";
                    wokerMapinfosBean.iconUrl = "http://img.shop.example/navs2/5f3c900e01dc6JgwQBpGCzCQWjweu.png";

                    NetRequestWildcardInfoBean.OpItemBean opItemBean = new NetRequestWildcardInfoBean.OpItemBean();
                    opItemBean.id = "activity_";
                    opItemBean.isLogin = "1";
                    opItemBean.description = "免费洗车";
                    opItemBean.resource = "com.zennerel.client.ui.activity.web.NoTitleWebAty";
                    try {
                        Map<String, Object> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("url", "http://wap.shop.example/index.php/MemberWap/agentRights?m=9");
                        opItemBean.setParams(paramsMap);
                    } catch (Exception e) {
                    }
                    wokerMapinfosBean.setOpItemBean(opItemBean);
                    newGroup.opItems.add(wokerMapinfosBean);
                }
            } catch (Exception e) {
            }

            try {
                {
                    wokerMapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    wokerMapinfosBean.name = "免费美容";
                    wokerMapinfosBean.iconUrl = "http://img.shop.example/navs2/5f3c902804c29zgcjQcenHV6BjYKt.png";

                    NetRequestWildcardInfoBean.OpItemBean opItemBean = new NetRequestWildcardInfoBean.OpItemBean();
                    opItemBean.id = "activity_";
                    opItemBean.isLogin = "1";
                    opItemBean.description = "免费美容";
                    opItemBean.resource = "com.zennerel.client.ui.activity.web.NoTitleWebAty";
                    try {
                        Map<String, Object> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("url", "http://wap.shop.example/index.php/MemberWap/agentRights?m=10");
                        opItemBean.setParams(paramsMap);
                    } catch (Exception e) {
                    }
                    wokerMapinfosBean.setOpItemBean(opItemBean);
                    newGroup.opItems.add(wokerMapinfosBean);
                }
            } catch (Exception e) {
            }

            try {
                {
                    wokerMapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    wokerMapinfosBean.name = "大理豪华游";
                    wokerMapinfosBean.iconUrl = "http://img.shop.example/navs2/5f3bc9d025e59SbIsGYFiQCmaiAxN.png";

                    NetRequestWildcardInfoBean.OpItemBean opItemBean = new NetRequestWildcardInfoBean.OpItemBean();
                    opItemBean.id = "activity_";
                    opItemBean.isLogin = "1";
                    opItemBean.description = "大理豪华游";
                    opItemBean.resource = "com.zennerel.client.ui.activity.web.NoTitleWebAty";
                    try {
                        Map<String, Object> paramsMap = new LinkedHashMap<>();
                        paramsMap.put("url", "http://wap.shop.example/index.php/MemberWap/agentRights?m=11");
                        opItemBean.setParams(paramsMap);
                    } catch (Exception e) {
                    }
                    wokerMapinfosBean.setOpItemBean(opItemBean);
                    newGroup.opItems.add(wokerMapinfosBean);
                }
            } catch (Exception e) {
            }

            // The group is added whether or not its items were built.
            result.add(newGroup);
        }

        //联盟合伙人
        {
            //公共聚合组
            PlatformIdentityOpItemBean newGroup = new PlatformIdentityOpItemBean();
            newGroup.opItemName = "联盟合伙人";
            NetRequestWildcardInfoBean.MapinfosBean wokerMapinfosBean;

            try {
                {
                    wokerMapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
                    wokerMapinfosBean.name = "合伙人";
                    wokerMapinfosBean.iconUrl = "http://img.shop.example/navs2/5f3c957c4eb05sc91NOkd308gKowv.png";

                    NetRequestWildcardInfoBean.OpItemBean opItemBean = new NetRequestWildcardInfoBean.OpItemBean();
                    opItemBean.id = "activity_";
                    opItemBean.isLogin = "1";
                    opItemBean.description = "合伙人";
                    // Unlike the items in the first group, this one carries no params map, only
                    // the resource class name.
                    opItemBean.resource = "com.zennerel.client.mine.partner.PartnerActivity";
                    wokerMapinfosBean.setOpItemBean(opItemBean);

                    newGroup.opItems.add(wokerMapinfosBean);
                }
            } catch (Exception e) {
            }

            result.add(newGroup);
        }
        return result;
    }


    /**
     * Returns the stored groups if there are any. Otherwise it loads three cached item lists in a
     * fixed order (VIP, Ecard, then partner), and each becomes one group. If all three are missing
     * or empty, it falls back to loadManualWildcard. Each group takes its name from the first
     * item's tag when that tag is non-empty, and keeps its default name otherwise.
     */
    public List<PlatformIdentityOpItemBean> getOpItemBeanList() {
        //单独接口的情况
        if (this.opItemBeanList.size() < 1) {
            this.opItemBeanList.clear();
            //初始化VIP数据
            try {
                {
                    PlatformIdentityOpItemBean newGroup = new PlatformIdentityOpItemBean();
                    newGroup.opItemName = "示例会员";
                    // If this lookup returns null, reading bean.json throws, and the outer catch
                    // skips this group without affecting the other two.
                    PlatformVipOpItemBean bean = BaseCacheBean.getCacheDataBean(PlatformVipOpItemBean.class);
                    List<NetRequestWildcardInfoBean.MapinfosBean> mapinfosBeanList = bean.json;

                    try {
                        // On an empty list get(0) throws; the inner catch swallows it so that the
                        // size check below can still reject the group.
                        if (!TextTool.isEmpty(mapinfosBeanList.get(0).tag)) {
                            newGroup.opItemName = mapinfosBeanList.get(0).tag;
                        }
                    } catch (Exception e) {
                    }


                    // Groups with no items are not added, so a cached but empty list is treated
                    // the same as a missing one.
                    if (bean.json.size() > 0) {
                        newGroup.opItems = mapinfosBeanList;
                        this.opItemBeanList.add(newGroup);
                    }
                }
            } catch (Exception e) {
            }

            //初始化Ecard数据
            try {
                {
                    PlatformIdentityOpItemBean newGroup = new PlatformIdentityOpItemBean();
                    newGroup.opItemName = "一卡通会员";
                    // Same steps as the VIP block, using the Ecard cache; when present, this group
                    // follows the VIP group.
                    PlatformEcardOpItemBean bean = BaseCacheBean.getCacheDataBean(PlatformEcardOpItemBean.class);
                    List<NetRequestWildcardInfoBean.MapinfosBean> mapinfosBeanList = bean.json;

                    try {
                        if (!TextTool.isEmpty(mapinfosBeanList.get(0).tag)) {
                            newGroup.opItemName = mapinfosBeanList.get(0).tag;
                        }
                    } catch (Exception e) {
                    }


                    if (bean.json.size() > 0) {
                        newGroup.opItems = mapinfosBeanList;
                        this.opItemBeanList.add(newGroup);
                    }
                }
            } catch (Exception e) {
            }

            //初始化创客代理运营数据
            try {
                {
                    PlatformIdentityOpItemBean newGroup = new PlatformIdentityOpItemBean();
                    newGroup.opItemName = "创客代理运营";
                    // Same steps again, using the partner cache; when present, this group comes
                    // last.
                    PlatformPartnerOpItemBean bean = BaseCacheBean.getCacheDataBean(PlatformPartnerOpItemBean.class);
                    List<NetRequestWildcardInfoBean.MapinfosBean> mapinfosBeanList = bean.json;

                    try {
                        if (!TextTool.isEmpty(mapinfosBeanList.get(0).tag)) {
                            newGroup.opItemName = mapinfosBeanList.get(0).tag;
                        }
                    } catch (Exception e) {
                    }

                    if (bean.json.size() > 0) {
                        newGroup.opItems = mapinfosBeanList;
                        this.opItemBeanList.add(newGroup);
                    }
                }
            } catch (Exception e) {
            }
        }

        // Checked both after the cache attempt and when the list was already filled. Only an empty
        // result swaps in the fallback, which is then stored and returned by later calls as well,
        // so cache updates made afterwards are not picked up by this bean.
        if (this.opItemBeanList.size() < 1) {
            this.opItemBeanList = loadManualWildcard();
        }
        return opItemBeanList;
    }

    /**
     * Parses one batch of keyed response entries. wildcardInfos and jsonStrArray are read at the
     * same index x, so the string at x must be the raw JSON of entry x. The outer loop walks the
     * seven known keys in a fixed order and the inner loop scans every entry for each key. As a
     * result, entries are handled in key order rather than response order, and entries with other
     * keys are ignored. Only entries whose rs equals "0" are used. Balances go into one
     * PlatformVipCoinBean, and each item list is parsed and cached by its own bean class.
     */
    public static PlatformVipBean yw_configuratoinWildcardBean(List<? extends NetRequestResponseBean.WildcardInfoBean> wildcardInfos, List<String> jsonStrArray) {
        PlatformVipBean bean = new PlatformVipBean();
        try {
            PlatformVipCoinBean infoBean = new PlatformVipCoinBean();
            // The order of this list sets the processing order: the three balances first, then the
            // banner, VIP, Ecard and partner item lists.
            List<String> keyWords = new ArrayList<>();
            keyWords.add(infoBean.PlatformVipCoinBean_Wallet_Key);
            keyWords.add(infoBean.PlatformVipCoinBean_Ecard_Key);
            keyWords.add(infoBean.PlatformVipCoinBean_MDD_Key);
            keyWords.add(PlatformBannerOpItemBean.PlatformBannerOpItemBean_Key);
            keyWords.add(PlatformVipOpItemBean.PlatformVipOpItemBean_Key);
            keyWords.add(PlatformEcardOpItemBean.PlatformEcardOpItemBean_Key);
            keyWords.add(PlatformPartnerOpItemBean.PlatformPartnerOpItemBean_Key);

            // A null or empty list skips everything. The returned bean's coinInfoBean is then left
            // null and no balances are saved.
            if (wildcardInfos != null && wildcardInfos.size() > 0) {

                for (int y = 0; y < keyWords.size(); y++) {

                    String currKeyWord = keyWords.get(y);

                    for (int x = 0; x < wildcardInfos.size(); x++) {

                        String entryKey = wildcardInfos.get(x).uk;
                        String resaultStr = wildcardInfos.get(x).rs;
                        String entryVersion = wildcardInfos.get(x).v;
                        wildcardInfos.get(x).getJsonObj();

                        // If jsonStrArray is shorter than wildcardInfos this throws, and the outer
                        // catch ends the whole parse, so the coin bean is neither attached nor
                        // saved.
                        String jsonString = jsonStrArray.get(x);

                        // Duplicate entries for one key are each handled in turn, so for a balance
                        // the last matching entry wins.
                        if (currKeyWord.equals(entryKey)) {
                            // A null rs or uk on a matched entry would throw here or above and end
                            // the whole parse through the outer catch.
                            if (resaultStr.equals("0")) {
                                if (entryKey.equals(infoBean.PlatformVipCoinBean_Wallet_Key)) {
                                    //缓存钱包数据
                                    try {
                                        NetRequestWildcardCoinInfoBean coinInfoBean = NetRequestWildcardCoinInfoBean.wildcardBean(jsonString);

                                        // A missing balance becomes "0.00". If the JSON can't be
                                        // parsed, the exception is dropped and the field keeps its
                                        // default of null.
                                        infoBean.wallet_balance = TextTool.valueOrDefault(coinInfoBean.json.balance, "0.00");
                                    } catch (Exception e) {
                                    }

                                } else if (entryKey.equals(infoBean.PlatformVipCoinBean_Ecard_Key)) {
                                    //缓存一卡通数据
                                    try {
                                        NetRequestWildcardCoinInfoBean coinInfoBean = NetRequestWildcardCoinInfoBean.wildcardBean(jsonString);

                                        infoBean.ecard_balance = TextTool.valueOrDefault(coinInfoBean.json.balance, "0.00");
                                    } catch (Exception e) {
                                    }

                                } else if (entryKey.equals(infoBean.PlatformVipCoinBean_MDD_Key)) {
                                    //缓存mdd_balance数据
                                    try {
                                        NetRequestWildcardCoinInfoBean coinInfoBean = NetRequestWildcardCoinInfoBean.wildcardBean(jsonString);

                                        infoBean.mdd_balance = TextTool.valueOrDefault(coinInfoBean.json.balance, "0.00");
                                    } catch (Exception e) {
                                    }

                                } else if (entryKey.equals(PlatformBannerOpItemBean.PlatformBannerOpItemBean_Key)) {
                                    //缓存轮播图数据
                                    try {
                                        // Banner items are cached together with the entry's
                                        // version. configurationGroupForRecord adds its banner row
                                        // without reading them.
                                        PlatformBannerOpItemBean infoBean_Banner = PlatformBannerOpItemBean.wildcardBean(entryVersion, jsonString);

                                        infoBean_Banner.saveCache();
                                    } catch (Exception e) {
                                    }

                                } else if (entryKey.equals(PlatformVipOpItemBean.PlatformVipOpItemBean_Key)) {
                                    //缓存套餐数据
                                    try {
                                        // wildcardBean already writes the cache with this version.
                                        // If it fails it returns null, and the saveCache call that
                                        // follows throws into the catch, so this entry is skipped.
                                        PlatformVipOpItemBean infoBean_Vip_OtherGroup = PlatformVipOpItemBean.wildcardBean(entryVersion, jsonString);

                                        infoBean_Vip_OtherGroup.saveCache();
                                    } catch (Exception e) {
                                    }

                                } else if (entryKey.equals(PlatformEcardOpItemBean.PlatformEcardOpItemBean_Key)) {
                                    //缓存一卡通数据
                                    try {
                                        PlatformEcardOpItemBean infoBean_Ecard_OtherGroup = PlatformEcardOpItemBean.wildcardBean(entryVersion, jsonString);

                                        infoBean_Ecard_OtherGroup.saveCache();
                                    } catch (Exception e) {
                                    }

                                } else if (entryKey.equals(PlatformPartnerOpItemBean.PlatformPartnerOpItemBean_Key)) {
                                    //缓存合伙人数据

                                    try {
                                        PlatformPartnerOpItemBean infoBean_Partner_OtherGroup = PlatformPartnerOpItemBean.wildcardBean(entryVersion, jsonString);

                                        infoBean_Partner_OtherGroup.saveCache();
                                    } catch (Exception e) {
                                    }

                                }
                            }
                        }
                    }
                }
                // Attached and saved only after every key has been processed, so the saved bean
                // reflects the whole batch. Any balance without a matching entry stays null in the
                // bean that is saved.
                bean.coinInfoBean = infoBean;
                infoBean.saveCache();
            }
        } catch (Exception e) {
        }

        return bean;
    }
}
