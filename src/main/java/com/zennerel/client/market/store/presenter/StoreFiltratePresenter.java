/*
 * Requests a page of filtered stores by posting a form built from paging, location and the
 * caller's extra parameters, then passes the response to the view. On page 1 it keeps the response
 * data in filtrateBean. For each wildcard entry with rs other than "1" and a non-empty file7, it
 * fetches file7 and attaches the parsed op-item to filtrateBean. Each such fetch that succeeds
 * calls setData again with page 1 and a copy of filtrateBean, so the first page can reach the view
 * more than once. extraParameter must be assigned before loadData for the filter keys to be sent.
 */
package com.zennerel.client.market.store.presenter;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.market.store.bean.StoreFiltrateBean;
import com.zennerel.client.market.store.bean.StoreFiltrateOpItemBean;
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

/**
 * @Desc 门店筛选P层
 */
public class StoreFiltratePresenter implements StoreFiltrateMvp.Presenter {

    public StoreFiltrateMvp.View view;
    /**
     * Filter keys and values copied into every request. When it is null, both the loop and the nid
     * lookup throw and are skipped, so only page, num, city, lng and lat are sent.
     */
    public LinkedHashMap<String,Object> extraParameter;
    public int page;
    /**
     * Holds page-1 data shared with the op-item callbacks, which attach their results to it;
     * requests for later pages never replace it.
     */
    public StoreFiltrateBean filtrateBean = new StoreFiltrateBean();


    /**
     * Extra-parameter key whose value names the wildcard op-item; that entry is still sent as an
     * ordinary form field as well.
     */
    public static String wildcardOpItemKey = "p_wildcardOpItemKey";

    public StoreFiltratePresenter(StoreFiltrateMvp.View view){
        this.view= view;
    }

    @Override
    public void loadData(int page, int numsEnum) {
        // Recorded before the request, but the callbacks below read the method's own page
        // argument, not this field.
        this.page = page;
        LinkedHashMap<String,String> parameter = new LinkedHashMap<>();
        parameter.put("page",page+"");
        parameter.put("num",numsEnum+"");

        String lng = LoginController.getLongitude();
        String lat = LoginController.getLatitude();
        parameter.put("city", LoginController.getCityAreaId());
        parameter.put("lng",lng);
        parameter.put("lat",lat);

        String wildcardOpItem_nid = "";
        try{
            for(Map.Entry<String,Object> entry : extraParameter.entrySet()){
                String parameterKey = entry.getKey();
                String parameterValue = "";
                // A null value makes toString throw, so that key is sent with an empty string.
                try{
                    parameterValue = entry.getValue().toString();
                }catch (Exception e){
                }
                try{
                    if(parameterKey.equals(wildcardOpItemKey)){
                        wildcardOpItem_nid = parameterValue;
                    }
                }catch (Exception e){
                }
                parameter.put(parameterKey,parameterValue);
            }
        }catch (Exception e){
        }
        try{
            // nid is sent from extra_industry_type when it holds a String; a non-String value
            // fails the cast and nid is left out, while a missing key puts a null value.
            parameter.put("nid",(String) extraParameter.get("extra_industry_type"));
        }catch (Exception e){
        }




        // For example, page 1 with p_wildcardOpItemKey set sends that id plus its cached version,
        // or an empty version if no cache entry can be read, in the fields returned by
        // PreferencesCenter.paramsList; other pages skip this.
        if(this.page == 1 && !TextTool.isEmpty(wildcardOpItem_nid)){
            //第一页时附带通配符的缓存版本信息
            try {
                List<String> fetchList_cacheKeyList = new ArrayList<>();
                List<String> fetchList_cacheVersionList = new ArrayList<>();
                fetchList_cacheKeyList.add(wildcardOpItem_nid);
                String cacheVersion = "";
                try {
                    cacheVersion = BaseCacheBean.getCacheDataBean(StoreFiltrateOpItemBean.class,wildcardOpItem_nid).cacheVersion;
                } catch (Exception e) {
                }
                fetchList_cacheVersionList.add(cacheVersion);
                parameter.putAll(PreferencesCenter.paramsList(fetchList_cacheKeyList,true,fetchList_cacheVersionList));
            } catch (Exception e) {
            }
        }

        NetRequestManager.getInstance().<StoreFiltrateBean>postFormBean("app.php?c=o2o&a=stolist3", parameter, new NetRequestResponseBeanCallBack<StoreFiltrateBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<StoreFiltrateBean> responseBean) {
                //合并服务器返回数据;
                if(page ==1){
                    try {
                        filtrateBean = responseBean.dataBean;
                    } catch (Exception e) {
                    }

                    try {
                        //获取通配符的op-item信息
                        if(responseBean.wildcardListBean!=null && responseBean.wildcardListBean.size()>0){
                            for (int i = 0; i < responseBean.wildcardListBean.size(); i++) {
                                if(!responseBean.wildcardListBean.get(i).rs.equals("1") && !responseBean.wildcardListBean.get(i).file7.isEmpty()){
                                    //cache 已经失效;
                                    fetchWildcardOpItem(responseBean.wildcardListBean.get(i));
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                }
                try {
                    // The view gets this response whether or not any op-item fetch was started;
                    // those fetches report through their own setData call.
                    view.setData(responseBean, page);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<StoreFiltrateBean> responseBean, @NotNull Exception e) {
                try {
                    view.onError(responseBean);
                } catch (Exception exception) {
                }
            }
        });
    }

    /**
     * Desc:获取通配符数据op-item
     */
    private void fetchWildcardOpItem(NetRequestResponseBean.WildcardInfoBean wildcardInfo){
        // file7 serves as the download address, and v, uk and the raw body build the op-item bean.
        String url = wildcardInfo.file7;
        NetRequestManager.getInstance().getAny(url, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object requestTag, String response) {
                PrintLog.debug("===");
                try {
                    StoreFiltrateOpItemBean opItemBean = StoreFiltrateOpItemBean.wildcardBean(wildcardInfo.v,wildcardInfo.uk,response);
                    filtrateBean.setOpItemBean(opItemBean);
                }catch (Exception e){
                }
                try{
                    // The view gets the result of CloneObjectUtil.deepCopy, not filtrateBean
                    // itself, which later op-item callbacks still modify.
                    StoreFiltrateBean dataBean = CloneObjectUtil.deepCopy(filtrateBean);
                    NetRequestResponseBean<StoreFiltrateBean> responseBean = new NetRequestResponseBean<>();
                    responseBean.respContent = "七牛返回成功";
                    responseBean.dataBean = dataBean;
                    // Reported as page 1 so the view treats it as a first-page refresh; if
                    // building or attaching the op-item threw, the unchanged data is still sent.
                    StoreFiltratePresenter.this.view.setData(responseBean, 1);
                }catch (Exception e){
                }
            }
            @Override
            public void onFailure(Object requestTag, String response, @NotNull Exception e) {
            }
        });
    }
}
