/*
 * Loads a paged grocery listing from the server, gives the view deep copies of it, then refreshes
 * the banner and navigation sections separately. loadData builds form fields from paging,
 * location, caller-supplied extras and cached section versions, then posts them. The first
 * successful response becomes the shared groceriesBean, and later pages replace only its list and
 * has_next, so the section data stays in place. Each wildcard entry that is not skipped leads to
 * requestWildcardBean. That method fetches the section, stores it into groceriesBean, caches it
 * and pushes another copy to the view.
 */
package com.zennerel.client.market.groceries.presenter;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.market.groceries.bean.GroceriesBannerItemBean;
import com.zennerel.client.market.groceries.bean.GroceriesBean;
import com.zennerel.client.market.groceries.bean.GroceriesOpItemBean;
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
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class GroceriesPresenter implements GroceriesMvp.Presenter {

    public GroceriesMvp.View view;

    /**
     * Extra form fields set by the caller. Each value is sent as its toString, or as an empty
     * string when the value is null. If the map itself is null, the loop throws, the exception is
     * caught, and no extras are sent.
     */
    public LinkedHashMap<String, Object> extraParams;

    public GroceriesPresenter(GroceriesMvp.View profileView) {
        view = profileView;
    }

    /**
     * Result shared by both network callbacks. It is null until the first successful load. After
     * that it is only changed in place, never reassigned, so sections filled by wildcard fetches
     * survive later pages.
     */
    public GroceriesBean groceriesBean;

    /**
     * wildcard加载
     */
    private void requestWildcardBean(final NetRequestResponseBean.WildcardInfoBean info){
        // Download URL for the section; loadData calls this method only when file7 is non-empty.
        String url = info.file7;

        NetRequestManager.getInstance().getAny(url,new NetRequestAnyResponseCallBack(){

            @Override
            public void onSuccess(Object request, String responseString) {
                try{
                    // The entry's uk decides which section the response fills. An entry that
                    // matches neither key is still fetched, but it only triggers another view
                    // update.
                    if(info.uk.equals(GroceriesBannerItemBean.GroceriesBannerItemBean_Banner_Wildcard_Key)){
                        GroceriesBannerItemBean btBean = GroceriesBannerItemBean.wildcardBean(info.v, responseString);
                        groceriesBean.setBannerItemBean(btBean);

                        // save
                        btBean.saveCache();
                    }
                }catch (Exception ee){

                }
                try{
                    if(info.uk.equals(GroceriesOpItemBean.GroceriesOpItemBean_Op_Wildcard_Key)){
                        GroceriesOpItemBean navBean = GroceriesOpItemBean.wildcardBean(info.v, responseString);
                        groceriesBean.setNavItemBean(navBean);

                        // save
                        navBean.saveCache();
                    }
                }catch (Exception ee){

                }

                // callback
                try{
                    // The view gets a deep copy so that its changes cannot touch groceriesBean,
                    // which later pages and section fetches keep changing.
                    GroceriesBean respBean = CloneObjectUtil.deepCopy(groceriesBean);
                    view.setData(respBean);
                }catch (Exception ee){

                }
            }

            @Override
            public void onFailure(Object request, String responseString, @NotNull Exception e) {
                // A failed section fetch is only logged, and the view keeps the data from the main
                // request.
                PrintLog.debug("=====");
            }
        });
    }

    @Override
    public void loadData(int page, int num) {
        // Fields are kept in insertion order; for example, page 2 with num 20 starts the form with
        // page=2, num=20, type=all.
        LinkedHashMap<String, String> dataParams = new LinkedHashMap<>();
        dataParams.put("page", page + "");
        dataParams.put("num", num + "");
        dataParams.put("type", "all");
        // Location is best effort. If any LoginController call throws, the rest of this block is
        // skipped and the request is still sent.
        try {
            String lng = LoginController.getLongitude();
            String lat = LoginController.getLatitude();
            dataParams.put("city", LoginController.getCityAreaId());
            dataParams.put("lng", lng);
            dataParams.put("lat", lat);
        } catch (Exception e) {

        }

        try {
            // Extras are put after the fixed fields, so an extra with the same key, such as page,
            // overwrites that field.
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                String eKey = entry.getKey();

                String eVal = "";
                try{
                    eVal = entry.getValue().toString();
                }catch (Exception ee){

                }
                dataParams.put(eKey, eVal);
            }
        } catch (Exception e) {

        }

        // cache
        try{
            List<String> uniqueKeyList = new ArrayList<>();
            List<String> versionList = new ArrayList<>();

            // For each section, the unique key and its cached cacheVersion are appended at the
            // same index, pairing the two lists. The version is empty when nothing is cached.
            GroceriesBannerItemBean btBean = BaseCacheBean.getCacheDataBean(GroceriesBannerItemBean.class);
            uniqueKeyList.add(GroceriesBannerItemBean.GroceriesBannerItemBean_Banner_Wildcard_Key);
            versionList.add( (btBean != null) ? TextTool.valueOrDefault(btBean.cacheVersion, "") : "");

            GroceriesOpItemBean oiBean = BaseCacheBean.getCacheDataBean(GroceriesOpItemBean.class);
            uniqueKeyList.add(GroceriesOpItemBean.GroceriesOpItemBean_Op_Wildcard_Key);
            versionList.add( (oiBean != null) ? TextTool.valueOrDefault(oiBean.cacheVersion, "") : "");

            // PreferencesCenter.paramsList turns the paired keys and versions into form fields
            // that are merged into the request.
            LinkedHashMap<String, String> cMap = PreferencesCenter.paramsList(uniqueKeyList, true, versionList);
            dataParams.putAll(cMap);
        }catch (Exception ee){

        }

        String url = "app.php?c=o2o&m=baiye&a=index";
        NetRequestManager.getInstance().postFormBean(url, dataParams, new NetRequestResponseBeanCallBack<GroceriesBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<GroceriesBean> request, @NotNull Exception e) {
                try {
                    view.onError(request);
                } catch (Exception ee) {

                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<GroceriesBean> response) {
                try{
                    // The first success adopts the whole response bean. Later successes copy over
                    // only list and has_next, which keeps the banner and nav data already loaded.
                    if(groceriesBean == null){
                        groceriesBean = response.dataBean;
                    }else{
                        groceriesBean.list = response.dataBean.list;
                        groceriesBean.has_next = response.dataBean.has_next;
                    }
                }catch (Exception ee){

                }

                // callback
                GroceriesBean respBean = CloneObjectUtil.deepCopy(groceriesBean);
                // The view is updated with the main data before any section fetch starts, and each
                // finished fetch calls setData again.
                view.setData(respBean);

                // wildcard加载
                try{
                    if(response.wildcardListBean != null && response.wildcardListBean.size() > 0){
                        for(int i = 0; i < response.wildcardListBean.size(); i++){
                            // Entries whose rs equals "1" start no fetch.
                            if(response.wildcardListBean.get(i).rs.equals("1")){
                                continue;
                            }

                            if(response.wildcardListBean.get(i).file7.isEmpty()){
                                // 无效url
                                continue;
                            }

                            // Each remaining entry starts its own asynchronous request, so
                            // sections can arrive and update the view in any order.
                            requestWildcardBean(response.wildcardListBean.get(i));
                        }
                    }
                }catch (Exception ee){

                }
            }
        });
    }
}
