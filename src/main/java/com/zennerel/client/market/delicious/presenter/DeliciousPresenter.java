/*
 * Requests one page of the Delicious list and hands the server response to the view. The page-1
 * data is kept as a model that later wildcard downloads patch. loadData builds a form-parameter
 * map from paging, location and caller-supplied extraParams, adds cache-version monitor entries on
 * page 1, then posts it. On a page-1 success the response's data bean becomes deliciousBean, and
 * each wildcard entry whose rs is not "1" and whose file7 is non-empty is fetched by loadWildcard.
 * Each fetched file updates the banner or op part of deliciousBean and is cached, and a deep copy
 * of the model is sent to the view as page 1.
 */
package com.zennerel.client.market.delicious.presenter;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.market.delicious.bean.DeliciousBannerItemBean;
import com.zennerel.client.market.delicious.bean.DeliciousBean;
import com.zennerel.client.market.delicious.bean.DeliciousOpItemBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.log.PrintLog;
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

/**
 * Describe：Delicious页面presenter
 */
public class DeliciousPresenter implements DeliciousMvp.Presenter{
    /**
     * Last page passed to loadData; the success callback compares the captured parameter instead,
     * so a later call does not change which branch an earlier response takes.
     */
    public int                  page;
    public DeliciousMvp.View    view;
    /**
     * Model for page 1; it is replaced by each page-1 response and then patched by loadWildcard,
     * which sends the view copies rather than this instance.
     */
    public DeliciousBean        deliciousBean = new DeliciousBean();
    /**
     * Nothing in this class assigns it; while it is null, both places that read it throw inside
     * their try blocks and add nothing.
     */
    public  LinkedHashMap<String, Object> extraParams;


    public DeliciousPresenter(DeliciousMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int num) {
        this.page = page;
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("page", page + "");
        headers.put("num", num + "");
        String lng = LoginController.getLongitude();
        String lat = LoginController.getLatitude();

        headers.put("city",LoginController.getCityAreaId());
        headers.put("lng",lng);//经度
        headers.put("lat",lat);
        try {
            // Extra entries are put after page, num, city, lng and lat, so a key such as "page"
            // overrides the computed value while keeping its earlier position in the LinkedHashMap
            // order; a null value fails at toString and is sent as "".
            for (Map.Entry<String,Object> entry : extraParams.entrySet()) {
                String key = entry.getKey();
                String value = "";
                try {
                    value = entry.getValue().toString();
                } catch (Exception e) {
                }
                headers.put(key, value);
            }
        } catch (Exception e) {
        }
        //监控
        if (this.page == 1) {
            // Only page 1 carries the monitor entries: two parallel lists pair each wildcard key
            // with its cached version, banner first then op, and a missing cache leaves that
            // version as "".
            try {
                List<String> monitorStrings = new ArrayList<>();
                List<String> monitorVersions = new ArrayList<>();
                monitorStrings.add(DeliciousBannerItemBean.DeliciousBannerItemBean_Key);
                String cacheVersionBanner = "";
                try {
                    cacheVersionBanner = BaseCacheBean.getCacheDataBean(DeliciousBannerItemBean.class).cacheVersion;
                } catch (Exception e) {
                }
                monitorVersions.add(cacheVersionBanner);
                monitorStrings.add(DeliciousOpItemBean.DeliciousOpItemBean_Key);
                String cacheVersionOp = "";
                try {
                    cacheVersionOp = BaseCacheBean.getCacheDataBean(DeliciousOpItemBean.class).cacheVersion;
                } catch (Exception e) {
                }
                monitorVersions.add(cacheVersionOp);



                // These entries are merged after the paging, location and extra values and can
                // replace any same-named key already in the map.
                headers.putAll(PreferencesCenter.paramsList(monitorStrings, true, monitorVersions));
            } catch (Exception e) {
            }
        }
        try {
            // Put after everything else; if extraParams is null or the value is not a String the
            // exception skips it, and a missing key puts a null value.
            headers.put("nid", (String) extraParams.get("extra_industry_type"));
        } catch (Exception e) {

        }
        NetRequestManager.getInstance().postFormBean("app.php?c=o2o&a=stolist3", headers, new NetRequestResponseBeanCallBack<DeliciousBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<DeliciousBean> result) {


                // Uses the page captured for this request, so only page-1 responses reset the
                // model and trigger wildcard downloads.
                if (page == 1) {
                    try {
                        // Replaces the model before any wildcard download starts, so files fetched
                        // afterwards patch this response's data.
                        deliciousBean = result.dataBean;
                    } catch (Exception e) {
                    }
                    //解析通配数据
                    try {
                        if (null != result.wildcardListBean&& result.wildcardListBean.size() > 0) {
                            for (int index = 0; index < result.wildcardListBean.size(); index++) {
                                // An entry is fetched only when rs differs from "1" and file7 is
                                // non-empty; a null rs or file7 throws and ends the whole loop
                                // through the outer catch.
                                if (!result.wildcardListBean.get(index).rs.equals("1") && !result.wildcardListBean.get(index).file7.isEmpty()) {
                                    NetRequestResponseBean.WildcardInfoBean wildcard = result.wildcardListBean.get(index);
                                    //通过file7取到七牛返回的文件
                                    loadWildcard(wildcard);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                try {
                    // Called for every successful page, including page 1 before its wildcard
                    // downloads finish; each finished download calls setData again.
                    view.setData(result, page);
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(NetRequestResponseBean<DeliciousBean> result, @NotNull Exception e) {
                try {
                    // Exceptions thrown by the view are swallowed so they never leave the request
                    // callback.
                    view.onError(result);
                } catch (Exception ex) {

                }
            }
        });
    }



    /**
     * 抓取七牛上的数据，更新到现有的model中后，将model的副本传给view
     */
    private void loadWildcard(final NetRequestResponseBean.WildcardInfoBean wildcard) {
        // file7 is used as the complete URL for the download.
        String sourceURL = wildcard.file7;
        NetRequestManager.getInstance().getAny(sourceURL, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object result, String responseText) {
                PrintLog.debug("===");
                // uk selects which part of the model the file replaces; a file matching neither
                // key still triggers the copy sent below, with the model unchanged.
                if (wildcard.uk.equals(DeliciousBannerItemBean.DeliciousBannerItemBean_Key)) {
                    try {
                        DeliciousBannerItemBean itemBean = DeliciousBannerItemBean.wildcardBean(wildcard.v,responseText);
                        deliciousBean.setBannerItemBean(itemBean);
                        // Saved only after being set on the model; a parse failure skips both the
                        // set and the save.
                        itemBean.saveCache();
                    } catch (Exception ex) {
                    }

                }

                if (wildcard.uk.equals(DeliciousOpItemBean.DeliciousOpItemBean_Key)) {
                    try {
                        DeliciousOpItemBean opItemBean  = DeliciousOpItemBean.wildcardBean(wildcard.v,responseText);
                        deliciousBean.setOpItemBean(opItemBean);
                        opItemBean.saveCache();
                    } catch (Exception ex) {
                    }
                }
                try {
                    // A deep copy is sent so the view never holds the instance that later
                    // downloads keep mutating; the response is built locally with page 1 because
                    // it stands for the whole first page.
                    DeliciousBean copy= CloneObjectUtil.deepCopy(deliciousBean);
                    NetRequestResponseBean<DeliciousBean> response=new NetRequestResponseBean<>();

                    response.respContent = "七牛返回成功";
                    response.dataBean = copy;
                    view.setData(response, 1);
                } catch (Exception ex) {
                }
            }

            // A failed download leaves both the model and the view as they were.
            @Override
            public void onFailure(Object result, String info, @NotNull Exception e) {
            }
        });

    }
}
