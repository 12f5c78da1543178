/*
 * Loads a paged coin log and keeps every page loaded so far in one PlatformCoinMddBean. loadData
 * takes a type from params to choose the endpoint and sends page, num and last_id. On success it
 * replaces or extends the held bean, sets the total from the cached PlatformCoinBean and passes
 * the bean to the view. A request for page 0 also starts loadOpItem, which sends the same held
 * bean to the view again once the op items arrive.
 */
package com.zennerel.client.mine.coin.presenter;

import com.zennerel.client.mine.coin.bean.PlatformCoinBean;
import com.zennerel.client.mine.coin.bean.PlatformCoinMddBean;
import com.zennerel.client.mine.coin.bean.PlatformCoinMddOpItemBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestAnyResponseCallBack;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PlatformCoinMddPresenter implements PlatformCoinMddMvp.Presenter
{
    public PlatformCoinMddMvp.View view;
    /**
     * Holds the accumulated pages; its last_id feeds the next request, and every setData call here
     * passes this object, not the raw response.
     */
    public PlatformCoinMddBean mddBean;
    /**
     * Read once from the cache in the constructor and never refreshed in this class, so every
     * page's total comes from that same snapshot.
     */
    public PlatformCoinBean coinBean;
    public LinkedHashMap<String, Object> params;
    /**
     * Chooses both the endpoint and the balance used as the total; it starts at 0 and keeps its
     * last parsed value whenever params has no numeric "type".
     */
    public int type;

    public PlatformCoinMddPresenter(PlatformCoinMddMvp.View view) {
        this.view = view;
        mddBean = new PlatformCoinMddBean();
        coinBean = BaseCacheBean.getCacheDataBean(PlatformCoinBean.class);
    }

    @Override
    public void loadData(final int page, int num) {
        LinkedHashMap<String, String> maps = new LinkedHashMap<>();
        maps.put("page", "" + page);
        maps.put("num", "" + num);
        maps.put("last_id", "" + TextTool.defaultIfEmpty(mddBean.last_id,"0"));

        //第0页时last_id为0
        if (page == 0) maps.put("last_id", "" + page);
        // A first page also loads the grid of op items the header shows.
        if (page == 0) loadOpItem();

        //附加参数
        try {
            for (Map.Entry<String, Object> set : params.entrySet())
            {
                String key = set.getKey();
                String val = "";
                try {
                    val = set.getValue().toString();
                } catch (Exception e) {
                }
                maps.put(key, val);
            }
            // This parse comes after the loop in the same try, so a null params, or one without a
            // numeric "type", leaves type unchanged; the same "type" entry is also sent as a form
            // field.
            type = Integer.parseInt(params.get("type").toString());
        } catch (Exception e) {
        }

        // Types 1 and 2 get their own log paths; every other value, 3 included, uses this default
        // path.
        String action = "/easyapi/user/dcoinLog";
        if (type == 1) action = "/easyapi/user/mddCoinLog";
        else if (type == 2) action = "/easyapi/user/integralGoldLog";

        NetRequestManager.getInstance().postFormWap(action, maps, new NetRequestResponseBeanCallBack<PlatformCoinMddBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<PlatformCoinMddBean> responseBean, @NotNull Exception e) {
                try {
                    // The failed response goes to the view as it is, and mddBean is left alone, so
                    // a retry of the same page sends the same last_id.
                    view.onError(responseBean);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<PlatformCoinMddBean> responseBean) {
                try {
                    // Page 0 replaces the data, later pages append to the held list, regroup it and
                    // take their own has_next and last_id, and a missing bean is rebuilt from the
                    // response. If coinBean is null, the total step throws after the list is updated
                    // and the total is left as it was.
                    if (page == 0) {
                        mddBean = PlatformCoinMddBean.configurationGroup(responseBean.dataBean);
                    } else if (mddBean == null) {
                        mddBean = PlatformCoinMddBean.configurationGroup(responseBean.dataBean);
                    } else {
                        mddBean.list.addAll(responseBean.dataBean.list);
                        mddBean.groups = PlatformCoinMddBean.configurationGroupForRecord(mddBean);
                        mddBean.has_next = responseBean.dataBean.has_next;
                        mddBean.last_id = responseBean.dataBean.last_id;
                    }
                    //总计
                    if (type == 1) {
                        // The total depends only on type: 1 takes getMdcoin, 2 getCoin_val1, 3
                        // getCoin_val2, and any other value, 0 included, getDcoin; the explanation
                        // text is overwritten on every response.
                        mddBean.card_price_total = coinBean.getMdcoin();
                        mddBean.card_price_total_explain = "MDD释放后变成D币，D币可用于兑换及购买商品";
                    } else if (type == 2) {
                        mddBean.card_price_total = coinBean.getCoin_val1();
                        mddBean.card_price_total_explain = "";
                    } else if (type == 3) {
                      mddBean.card_price_total = coinBean.getCoin_val2();
                      mddBean.card_price_total_explain = "";
                    } else {
                        mddBean.card_price_total = coinBean.getDcoin();
                        mddBean.card_price_total_explain = "D币可用户兑换购买商品";
                    }
                } catch (Exception e) {
                }
                //输出
                try {
                    // Runs even if the block above threw, so the view still gets the held bean;
                    // the wrapper is new and only its dataBean is set, so none of the server
                    // response's other fields come with it.
                    NetRequestResponseBean<PlatformCoinMddBean> result = new NetRequestResponseBean<>();
                    result.dataBean = mddBean;
                    view.setData(result);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Loads the header grid's op items in two steps, as the withdraw variety list does: a cache
     * check, then a download of the file its response names. The bean caches them, and the view
     * gets the log held so far again, now with the grid.
     */
    public void loadOpItem() {
        List<String> keyList = new ArrayList<>();
        keyList.add(PlatformCoinMddOpItemBean.PlatformCoinMddOpItemBean_OpItem_Wildcard_Key);
        List<String> versionList = new ArrayList<>();
        String cacheVersion = "";
        try {
            // Stays "" when no cached op item bean exists or reading it throws.
            cacheVersion = BaseCacheBean.getCacheDataBean(PlatformCoinMddOpItemBean.class).cacheVersion;
        } catch (Exception e) {
        }
        versionList.add(cacheVersion);

        // Each list holds one entry at index 0: the wildcard key and that key's cached version.
        LinkedHashMap<String, String> wrParams = PreferencesCenter.paramsListFlag(keyList, true, false, versionList);
        NetRequestManager.getInstance().postFormBean("app.php?m=ppage", wrParams, new NetRequestResponseBeanCallBack<Object>() {
            // A failed check is ignored, and nothing reaches the view.
            @Override
            public void onFailure(NetRequestResponseBean<Object> responseBean, @NotNull Exception e) {
            }

            @Override
            public void onSuccess(NetRequestResponseBean<Object> responseBean) {
                try {
                    // "1" in rs means the cached copy is still valid, and the bean reads it from the cache.
                    for (final NetRequestResponseBean.WildcardInfoBean bean : responseBean.wildcardListBean) {
                        // Only the entry for this key, with rs other than "1" and a non-empty
                        // file7, starts a download; every other entry is skipped.
                        if (bean.uk.equals(PlatformCoinMddOpItemBean.PlatformCoinMddOpItemBean_OpItem_Wildcard_Key) && !bean.rs.equals("1") && !bean.file7.isEmpty()) {
                            NetRequestManager.getInstance().getAny(bean.file7, new NetRequestAnyResponseCallBack() {
                                @Override
                                public void onSuccess(Object tag, String wrResponseObj) {
                                    try {
                                        // Writes into whatever bean mddBean holds when the
                                        // download finishes, which may be a bean that a later
                                        // page-0 response put in place.
                                        mddBean.setOpItemBean(PlatformCoinMddOpItemBean.wildcardBean(bean.v, wrResponseObj));
                                        NetRequestResponseBean<PlatformCoinMddBean> result = new NetRequestResponseBean<>();
                                        result.dataBean = mddBean;
                                        view.setData(result);
                                    } catch (Exception e) {
                                    }
                                }

                                // A failed download is ignored, and the view is not called again.
                                @Override
                                public void onFailure(Object tag, String wrResponseObj, @NotNull Exception e) {
                                }
                            });
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }
}
