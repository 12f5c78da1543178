/*
 * Drives the home recommendation screen for an MVP view. loadData either builds initial parameters
 * or calls requestRecommendList, which posts location, paging and the cached versions of five home
 * sections to the promotion endpoint. The response's list and has_next are merged into the shared
 * recommendBean field, and a deep copy is pushed to the view. Wildcard entries in the response
 * trigger requestWildcard, which downloads one section, stores it into the same recommendBean,
 * caches it and pushes another copy. Because both callbacks change recommendBean, the view can
 * receive several setData calls per load: first with the list, then once per downloaded section.
 */
package com.zennerel.client.home.fragment;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.home.bean.HomeAdOpBean;
import com.zennerel.client.home.bean.HomeBannerOpBean;
import com.zennerel.client.home.bean.HomeHotOpBean;
import com.zennerel.client.home.bean.HomeNavOpBean;
import com.zennerel.client.home.bean.HomeRecommendBean;
import com.zennerel.client.home.bean.HomeSaleActivityOpBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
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

import org.jetbrains.annotations.NotNull;

public class HomeRecommendPresenter implements HomeRecommendMvp.Presenter {

    /**
     * Receives setData after the list request and after each wildcard download, and receives
     * onError only when the list request fails.
     */
    public HomeRecommendMvp.View view;
    public LinkedHashMap<String, Object> params;
    /**
     * Holds state across responses: list responses replace only list and has_next, while
     * requestWildcard fills the section beans, so neither update erases the other. If it is set to
     * null, the next list response adopts its whole dataBean.
     */
    public HomeRecommendBean recommendBean = new HomeRecommendBean();
    /**
     * Last page number passed to loadData.
     */
    public int page;

    public HomeRecommendPresenter(HomeRecommendMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int pageSize, int initData) {
        this.page = page;
        String lng = "";
        String lat = "";
        String city = "";
        // A failed location lookup leaves the empty-string defaults instead of aborting the load.
        try {
            lng = LoginController.getLongitude();
            lat = LoginController.getLatitude();
            city = LoginController.getCityAreaId();
        }
        catch(Exception exp)
        {
        }


        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // An initData of 1 only fills this local map, including the banner cache parameters. Any
        // other value hands off to requestRecommendList, which reads the location again itself.
        if(initData == 1)
        {
            params.put("city", city);
            params.put("nid", "");
            params.put("p_catesecond", "");
            params.put("p_catethird", "");
            params.put("whtype", "");
            params.put("ntype", "7");
            params.put("lng", lng);
            params.put("lat", lat);
            params.put("page", "" + page);
            params.put("num", "" + pageSize);
            params.putAll(PreferencesCenter.singleParams("cache_api_banners_file_8", true, ""));
            PrintLog.debug("=====");
        }
        else
        {
            requestRecommendList(page, pageSize, initData);
        }
        PrintLog.debug("=====");
    }

    /**
     * Paging values are sent as strings, so page 2 with pageSize 10 sends page=2 and num=10.
     * initData is not read here.
     */
    public void requestRecommendList(int page, int pageSize, int initData)
    {
        // keys and keyVersions are parallel lists. Entry i of keyVersions is the cached version
        // for wildcard key i, in the order banner, nav, hot, sale activity, ad.
        List<String> keys = new ArrayList<String>();
        List<String> keyVersions = new ArrayList<String>();
        String lng = "";
        String lat = "";
        String city = "";
        try {
            lng = LoginController.getLongitude();
            lat = LoginController.getLatitude();
            city = LoginController.getCityAreaId();
        }
        catch(Exception exp)
        {
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("city", city);
        params.put("type", "all");
        params.put("has_ptm", "1");
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("page", "" + page);
        params.put("num", "" + pageSize);
        try {
            // A missing cached bean or an empty cacheVersion adds an empty version, so both lists
            // always grow together and stay the same length.
            HomeBannerOpBean adPositionBannerOpBean = BaseCacheBean.getCacheDataBean(HomeBannerOpBean.class);
            keys.add(HomeBannerOpBean.HomeBannerOpBean_Op_Wildcard_Key);
            keyVersions.add(adPositionBannerOpBean!=null?TextTool.defaultIfEmpty(adPositionBannerOpBean.cacheVersion,""):"");

            HomeNavOpBean adPositionNavOpBean = BaseCacheBean.getCacheDataBean(HomeNavOpBean.class);
            keys.add(HomeNavOpBean.HomeNavOpBean_Op_Wildcard_Key);
            keyVersions.add(adPositionNavOpBean!=null?TextTool.defaultIfEmpty(adPositionNavOpBean.cacheVersion,""):"");

            HomeHotOpBean adPositionHotOpBean = BaseCacheBean.getCacheDataBean(HomeHotOpBean.class);
            keys.add(HomeHotOpBean.HomeHotOpBean_Op_Wildcard_Key);
            keyVersions.add(adPositionHotOpBean!=null?TextTool.defaultIfEmpty(adPositionHotOpBean.cacheVersion,""):"");

            HomeSaleActivityOpBean adPositionSaleActivityOpBean = BaseCacheBean.getCacheDataBean(HomeSaleActivityOpBean.class);
            keys.add(HomeSaleActivityOpBean.HomeSaleActivityOpBean_Op_Wildcard_Key);
            keyVersions.add(adPositionSaleActivityOpBean!=null?TextTool.defaultIfEmpty(adPositionSaleActivityOpBean.cacheVersion,""):"");

            HomeAdOpBean adPositionAdOpBean = BaseCacheBean.getCacheDataBean(HomeAdOpBean.class);
            keys.add(HomeAdOpBean.HomeAdOpBean_Op_Wildcard_Key);
            keyVersions.add(adPositionAdOpBean!=null?TextTool.defaultIfEmpty(adPositionAdOpBean.cacheVersion,""):"");
            // If any cache read above throws, nothing from the lists is merged and the request
            // goes out with only the basic parameters.
            params.putAll(PreferencesCenter.paramsList(keys, true, keyVersions));
        }
        catch(Exception exp)
        {
        }
        NetRequestManager.getInstance().postFormBean("app.php?c=o2o&m=promotion&a=index", params, new NetRequestResponseBeanCallBack<HomeRecommendBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean< HomeRecommendBean> result) {


                try
                {
                    // When recommendBean already exists, only list and has_next are copied, which
                    // keeps the section beans set by requestWildcard. A failure here, such as a
                    // null dataBean, is ignored and the previous bean is still shown.
                    if(recommendBean == null) {
                        recommendBean = result.dataBean;
                    }
                    else
                    {
                        recommendBean.list = result.dataBean.list;
                        recommendBean.has_next = result.dataBean.has_next;
                    }
                }
                catch(Exception exp)
                {
                }

                // The view gets the result of CloneObjectUtil.deepCopy instead of the field, which
                // later callbacks keep changing.
                HomeRecommendBean tempBean = CloneObjectUtil.deepCopy(recommendBean);

                view.setData(tempBean);


                // A section is downloaded only when its rs is not "1" and its file7 URL is
                // non-empty. An exception on one entry ends the loop for all remaining entries.
                try {
                    if (result.wildcardListBean != null && result.wildcardListBean.size() > 0) {
                        for (int i = 0; i < result.wildcardListBean.size(); i++) {
                            if (result.wildcardListBean.get(i).rs.equals("1") == false) {
                                if (result.wildcardListBean.get(i).file7.isEmpty() == false) {
                                    requestWildcard(result.wildcardListBean.get(i));
                                }
                            }
                        }
                    }
                } catch (Exception exp) {
                }

            }

            @Override
            public void onFailure(NetRequestResponseBean< HomeRecommendBean> result, @NotNull Exception exception) {
                PrintLog.debug("===");
                // Only the list request reports errors to the view; wildcard failures are just
                // logged.
                view.onError(result);
            }
        });
    }

    
    /**
     * Static accessors that let other code read or replace the shared bean. setRecommendBean
     * returns the bean it assigned.
     */
    public static HomeRecommendBean getRecommendBean(HomeRecommendPresenter presenter) {
        return presenter.recommendBean;
    }

    public static HomeRecommendBean setRecommendBean(HomeRecommendPresenter presenter, HomeRecommendBean bean) {
        return presenter.recommendBean = bean;
    }

    /**
     * 加载自定义接口
     * 替换缓存
     *
     */
    public static void loadWildcard(HomeRecommendPresenter homeRecommendPresenter,NetRequestResponseBean.WildcardInfoBean wildcard)
    {
        // Static entry point that lets other code start the private download for a single wildcard
        // entry.
        homeRecommendPresenter.requestWildcard(wildcard);
    }


    /**
     * Fetches the file7 URL with GET and sends the body to the one section type whose wildcard key
     * equals uk, parsing it with the version v.
     */
    private void requestWildcard(final NetRequestResponseBean.WildcardInfoBean wildcardInfo) {

        String file7url = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(file7url, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object callBackTagObject, String result) {
                try {
                    // Each section has its own try, so a parse or cache failure for one key does
                    // not stop the final setData. saveCache persists the bean so the next
                    // requestRecommendList can read it back through
                    // BaseCacheBean.getCacheDataBean.
                    if (wildcardInfo.uk.equals(HomeBannerOpBean.HomeBannerOpBean_Op_Wildcard_Key)) {
                        HomeBannerOpBean adPositionBannerOpBean = HomeBannerOpBean.wildcardBean(wildcardInfo.v, result);
                        recommendBean.setBannerItemBean(adPositionBannerOpBean);
                        adPositionBannerOpBean.saveCache();
                    }
                } catch (Exception exp) {

                }
                try {
                    if (wildcardInfo.uk.equals(HomeNavOpBean.HomeNavOpBean_Op_Wildcard_Key)) {
                        HomeNavOpBean adPositionNavOpBean = HomeNavOpBean.wildcardBean(wildcardInfo.v, result);
                        recommendBean.setNavItemBean(adPositionNavOpBean);
                        adPositionNavOpBean.saveCache();
                    }
                } catch (Exception exp) {

                }
                try {
                    if (wildcardInfo.uk.equals(HomeHotOpBean.HomeHotOpBean_Op_Wildcard_Key)) {
                        HomeHotOpBean adHomeHotOpBean = HomeHotOpBean.wildcardBean(wildcardInfo.v, result);
                        recommendBean.setHotItemBean(adHomeHotOpBean);
                        adHomeHotOpBean.saveCache();
                    }
                } catch (Exception exp) {

                }
                try {
                    if (wildcardInfo.uk.equals(HomeSaleActivityOpBean.HomeSaleActivityOpBean_Op_Wildcard_Key)) {
                        HomeSaleActivityOpBean adHomeSaleActivityOpBean = HomeSaleActivityOpBean.wildcardBean(wildcardInfo.v, result);
                        recommendBean.setSaleActivityItemBean(adHomeSaleActivityOpBean);
                        adHomeSaleActivityOpBean.saveCache();
                    }
                } catch (Exception exp) {

                }
                try {
                    if (wildcardInfo.uk.equals(HomeAdOpBean.HomeAdOpBean_Op_Wildcard_Key)) {
                        HomeAdOpBean adHomeAdOpBean = HomeAdOpBean.wildcardBean(wildcardInfo.v, result);
                        recommendBean.setAdItemBean(adHomeAdOpBean);
                        adHomeAdOpBean.saveCache();
                    }
                } catch (Exception exp) {

                }
                // A fresh copy is pushed after every successful download, even when uk matched
                // none of the five keys.
                try {
                    HomeRecommendBean tempBean = CloneObjectUtil.deepCopy(recommendBean);
                    view.setData(tempBean);
                } catch (Exception exp) {

                }
            }

            @Override
            public void onFailure(Object callBackTagObject, String exception, @NotNull Exception e) {
                // The view is not notified and keeps whatever it last received.
                PrintLog.debug("=====");
            }
        });
    }
}
