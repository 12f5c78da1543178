/*
 * Requests banner and nav data for two fixed cache keys and delivers them together in one
 * BeautyWholeSaleGoodsWildcardBean. loadData first resets both parts to empty beans with empty
 * cache versions. It then replaces each part with a bean built from the matching response entry.
 * Success and failure both hand the view a deep copy, so on failure the view normally gets the
 * empty placeholders.
 */
package com.zennerel.client.market.beauty.presenter;

import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsWildcardBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BeautyWholeSaleGoodstWildcardPresenter implements BeautyWholeSaleGoodstWildcardMvp.Presenter {
    public BeautyWholeSaleGoodstWildcardMvp.View view;
    /**
     * Shared result holder. Each loadData call resets its banner and nav parts and the callbacks
     * fill them in; the view only ever receives copies.
     */
    public BeautyWholeSaleGoodsWildcardBean goodsWildcardBean = new BeautyWholeSaleGoodsWildcardBean();

    public BeautyWholeSaleGoodstWildcardPresenter(final BeautyWholeSaleGoodstWildcardMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Empty placeholders with empty cache versions, so the view gets non-null banner and nav
        // beans even if the response lacks an entry or building one fails.
        NetRequestWildcardInfoBean bannersNetRequest = new NetRequestWildcardInfoBean();
        bannersNetRequest.cacheVersion = "";
        this.goodsWildcardBean.bannerBean = bannersNetRequest;

        final List<NetRequestWildcardInfoBean.MapinfosBean> mapinfosBeanList = new ArrayList<>();
        NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
        mapinfosBean.tag = "a";
        mapinfosBeanList.add(mapinfosBean);
        mapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
        mapinfosBean.tag = "b";
        mapinfosBeanList.add(mapinfosBean);
        mapinfosBean = new NetRequestWildcardInfoBean.MapinfosBean();
        mapinfosBean.tag = "c";
        mapinfosBeanList.add(mapinfosBean);

        NetRequestWildcardInfoBean navsNetRequest = new NetRequestWildcardInfoBean();
        navsNetRequest.cacheVersion = "";
        this.goodsWildcardBean.navItemBean = navsNetRequest;

        final List<String> uniqueIds = new ArrayList<>();
        final List<String> cacheVersions = new ArrayList<>();
        // Keys and cache versions are added in matching order, two of each, each version being
        // "0". paramsList is called here with false.
        uniqueIds.add("cache_api_banners_file_13");
        cacheVersions.add("0");
        uniqueIds.add("cache_api_navs_file_13");
        cacheVersions.add("0");

        // The form holds only what paramsList builds from these keys and versions; no paging or
        // location is sent.
        final LinkedHashMap<String, String> multiValueMap = PreferencesCenter.paramsList(uniqueIds,
                false, cacheVersions);
        NetRequestManager.getInstance().postFormBean("app.php?m=ppage", multiValueMap, new
                NetRequestResponseBeanCallBack<Object>() {
                    @Override
                    public void onSuccess(NetRequestResponseBean<Object> stringNetRequestResponseBean) {
                        // An absent or empty wildcard list leaves both placeholders in place.
                        if (stringNetRequestResponseBean.wildcardListBean != null && stringNetRequestResponseBean.wildcardListBean.size() > 0) {
                            String cacheVersion = "";
                            for (int i = 0; i < stringNetRequestResponseBean.wildcardListBean.size(); i++) {
                                final NetRequestResponseBean.WildcardInfoBean wildcardInfoBean = stringNetRequestResponseBean.wildcardListBean.get(i);
                                // Entries are matched by uk. For a match, getJsonObj supplies the
                                // cache version and wildcardBean builds the bean from v; a failure
                                // keeps the previous bean for that part. Other uk values are
                                // ignored, and a repeated key lets the last matching entry win.
                                if (wildcardInfoBean.uk.equals("cache_api_banners_file_13")) {
                                    try {
                                        cacheVersion = wildcardInfoBean.getJsonObj();
                                        final NetRequestWildcardInfoBean cacheBean = NetRequestWildcardInfoBean.wildcardBean(false, wildcardInfoBean.v, cacheVersion);
                                        goodsWildcardBean.bannerBean = cacheBean;
                                    } catch (Exception e) {
                                    }
                                } else if (wildcardInfoBean.uk.equals("cache_api_navs_file_13")) {
                                    try {
                                        cacheVersion = wildcardInfoBean.getJsonObj();
                                        final NetRequestWildcardInfoBean cacheBean = NetRequestWildcardInfoBean.wildcardBean(false, wildcardInfoBean.v, cacheVersion);
                                        goodsWildcardBean.navItemBean = cacheBean;
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                        PrintLog.debug("====");
                        // The deep copy detaches the view's bean from goodsWildcardBean, which the
                        // next loadData resets.
                        final BeautyWholeSaleGoodsWildcardBean goodsWildcardBeanCopy = CloneObjectUtil.deepCopy(goodsWildcardBean);
                        PrintLog.debug("====");
                        view.setData(goodsWildcardBeanCopy);
                    }

                    @Override
                    public void onFailure(NetRequestResponseBean<Object> stringNetRequestResponseBean, @NotNull final Exception e) {
                        // The copy carries whatever goodsWildcardBean holds at this point,
                        // normally the placeholders set at the start of loadData; the exception is
                        // not passed on.
                        final BeautyWholeSaleGoodsWildcardBean goodsWildcardBeanCopy = CloneObjectUtil.deepCopy(goodsWildcardBean);
                        PrintLog.debug("====");
                        view.onError(goodsWildcardBeanCopy);
                    }
                });
    }
}
