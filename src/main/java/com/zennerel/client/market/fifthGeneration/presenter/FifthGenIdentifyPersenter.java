/*
 * Loads the identify screen data, then fills in up to five sections that arrive as separate files.
 * loadData posts params plus a cache key and cached version for each section. The response's data
 * bean is shown at once and kept as a deep copy in bean. Each listed wildcard entry that has a
 * file7 address is fetched by fetchWildcardFile. Its result is parsed by the section whose key
 * equals uk, merged into bean, saved to cache and pushed to the view as a new copy, so one load
 * can produce several setData calls.
 */
package com.zennerel.client.market.fifthGeneration.presenter;

import com.zennerel.client.market.fifthGeneration.bean.FifthGenIdentifyExRightBean;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenIdentifyImageBean;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenIdentifyOtherBean;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenIdentifyRightBean;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenIdentifyShareBean;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationIdentifyBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestAnyResponseCallBack;
import com.zennerel.client.utils.netRequest.NetRequestCustomWildcardInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FifthGenIdentifyPersenter implements FifthGenerationIdentifyMvp.Presenter{
    public FifthGenerationIdentifyMvp.View view;
    /**
     * bean is the merge target shared by loadData's success handler and every file fetch. It is
     * replaced on each successful load, and the view only ever gets deep copies of it, never this
     * object.
     */
    public FifthGenerationIdentifyBean bean = new FifthGenerationIdentifyBean();
    public LinkedHashMap<String, Object> params;

    public FifthGenIdentifyPersenter(FifthGenerationIdentifyMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        LinkedHashMap<String, String> body = new LinkedHashMap<>();

        try {
            // Null values become the empty string. A null params map makes this loop throw, which
            // leaves body empty before the cache fields are added.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = "";
                try {
                    value = entry.getValue().toString();
                } catch (Exception e) {
                }
                body.put(key, value);
            }
        } catch (Exception e) {
        }

        try {
            // uniqueKey_Arr and version_Arr are parallel lists. Index i pairs a section's key with
            // the cacheVersion of its cached copy, or the empty string when nothing is cached or
            // the version is null. Both lists then go to PreferencesCenter.paramsList.
            List<String> uniqueKey_Arr = new ArrayList<>();
            List<String> version_Arr = new ArrayList<>();
            FifthGenIdentifyRightBean cacheMineRightInfo = BaseCacheBean.getCacheDataBean(FifthGenIdentifyRightBean.class);
            uniqueKey_Arr.add(FifthGenIdentifyRightBean.FifthGenIdentifyRightBean_OpItem_Wildcard_Key);
            version_Arr.add(cacheMineRightInfo == null ? "" : TextTool.orDefault(cacheMineRightInfo.cacheVersion, ""));


            FifthGenIdentifyExRightBean experienceRightsBean = BaseCacheBean.getCacheDataBean(FifthGenIdentifyExRightBean.class);
            uniqueKey_Arr.add(FifthGenIdentifyExRightBean.FifthGenIdentifyExRightBean_OpItem_Wildcard_Key);
            version_Arr.add(experienceRightsBean == null ? "" : TextTool.orDefault(experienceRightsBean.cacheVersion, ""));



            FifthGenIdentifyOtherBean identifyOtherBean = BaseCacheBean.getCacheDataBean(FifthGenIdentifyOtherBean.class);
            uniqueKey_Arr.add(FifthGenIdentifyOtherBean.FifthGenIdentifyOtherBean_OpItem_Wildcard_Key);
            version_Arr.add(identifyOtherBean == null ? "" : TextTool.orDefault(identifyOtherBean.cacheVersion, ""));



            FifthGenIdentifyShareBean shareBean = BaseCacheBean.getCacheDataBean(FifthGenIdentifyShareBean.class);
            uniqueKey_Arr.add(FifthGenIdentifyShareBean.FifthGenIdentifyShareBean_OpItem_Wildcard_Key);
            version_Arr.add(shareBean == null ? "" : TextTool.orDefault(shareBean.cacheVersion, ""));

            // The image section has its own try, so an exception while reading its cache still
            // lets the four earlier key-version pairs be sent.
            try{
                FifthGenIdentifyImageBean imageBean = BaseCacheBean.getCacheDataBean(FifthGenIdentifyImageBean.class);
                uniqueKey_Arr.add(FifthGenIdentifyImageBean.FifthGenIdentifyImageBean_Image_Key);
                version_Arr.add(imageBean == null ? "" : TextTool.orDefault(imageBean.cacheVersion, ""));
            }catch (Exception e){

            }

            Map<String, String> cacheMap = PreferencesCenter.paramsList(uniqueKey_Arr, true, version_Arr);
            // putAll runs after params were copied, so a key returned by paramsList overrides a
            // params entry of the same name. If any of the first four cache lookups throws, the
            // outer catch skips this line and no cache fields are sent.
            body.putAll(cacheMap);
        } catch (Exception e) {
        }



        NetRequestManager.getInstance().postFormBean("app.php?c=5g", body,new NetRequestResponseBeanCallBack<FifthGenerationIdentifyBean>() {

            @Override
            public void onFailure(NetRequestResponseBean<FifthGenerationIdentifyBean> responseBean, @NotNull Exception exception) {
                PrintLog.debug("===");
                try {
                    view.onError(responseBean);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<FifthGenerationIdentifyBean> responseBean) {
                // showBean goes to the view and bean is a separate copy, so later merges into bean
                // never change the object the view holds.
                FifthGenerationIdentifyBean showBean = CloneObjectUtil.deepCopy(responseBean.dataBean);
                bean = CloneObjectUtil.deepCopy(showBean);
                view.setData(showBean);

                try{
                    // Entries whose rs equals "1" are skipped, as are entries with an empty file7.
                    // Each remaining entry starts its own fetch, and an exception anywhere in the
                    // loop stops the entries after it.
                    if(responseBean.wildcardListBean != null && responseBean.wildcardListBean.size() > 0){
                        for (int i=0;i<responseBean.wildcardListBean.size();i++){
                            if(responseBean.wildcardListBean.get(i).rs.equals("1")){
                                continue;
                            }
                            NetRequestResponseBean.WildcardInfoBean infoBean = responseBean.wildcardListBean.get(i);
                            if(infoBean.file7.isEmpty()){
                                continue;
                            }
                            fetchWildcardFile(infoBean);
                        }
                    }
                }catch (Exception e){
                }
            }
        });

    }

    /**
     * Downloads the file at info.file7 and hands the text to the section whose key matches
     * info.uk. A failed download only logs, so bean and the view stay as they were.
     */
    private void fetchWildcardFile(NetRequestResponseBean.WildcardInfoBean info){
        String url = info.file7;
        NetRequestManager.getInstance().getAny(url, new NetRequestAnyResponseCallBack() {
            @Override
            public void onFailure(Object obj, String exception, @NotNull Exception e) {
                PrintLog.debug("=====");
            }
            @Override
            public void onSuccess(Object obj, String response) {
                //我的
                try{
                    // Each section check has its own try, so a parse or save failure in one
                    // section does not block the others or the final view update. The setter runs
                    // before saveCache, so a failed save still leaves the parsed section in bean.
                    if(info.uk.equals(FifthGenIdentifyRightBean.FifthGenIdentifyRightBean_OpItem_Wildcard_Key)){
                        FifthGenIdentifyRightBean rightBean = FifthGenIdentifyRightBean.wildcardBean(info.v,response);
                        bean.setMineRightsBean(rightBean);
                        rightBean.saveCache();
                    }
                }catch (Exception e){

                }

                //我的其他
                try{
                    if(info.uk.equals(FifthGenIdentifyOtherBean.FifthGenIdentifyOtherBean_OpItem_Wildcard_Key)){
                        FifthGenIdentifyOtherBean wildcardBean = FifthGenIdentifyOtherBean.wildcardBean(info.v,response);
                        bean.setIdentifyOtherBean(wildcardBean);
                        wildcardBean.saveCache();
                    }
                }catch (Exception e){

                }

                //体验权益
                try{
                    if(info.uk.equals(FifthGenIdentifyExRightBean.FifthGenIdentifyExRightBean_OpItem_Wildcard_Key)){
                        FifthGenIdentifyExRightBean wildcardBean = FifthGenIdentifyExRightBean.wildcardBean(info.v,response);
                        bean.setExperienceRightsBean(wildcardBean);
                        wildcardBean.saveCache();
                    }
                }catch (Exception e){

                }

                try{
                    if(info.uk.equals(FifthGenIdentifyShareBean.FifthGenIdentifyShareBean_OpItem_Wildcard_Key)){
                        FifthGenIdentifyShareBean wildcardBean = FifthGenIdentifyShareBean.wildcardBean(info.v,response);
                        bean.setIdentifyShareBean(wildcardBean);
                        wildcardBean.saveCache();
                    }
                }catch (Exception e){

                }

                try{
                    if(info.uk.equals(FifthGenIdentifyImageBean.FifthGenIdentifyImageBean_Image_Key)){
                        // The image section differs from the other four: the raw response is first
                        // parsed as a NetRequestCustomWildcardInfoBean, and only the
                        // getMapinfosJson result of its data is passed on together with info.v.
                        NetRequestCustomWildcardInfoBean customInfoBean = NetRequestCustomWildcardInfoBean.wildcardBean(true,response);
                        FifthGenIdentifyImageBean wildcardBean = FifthGenIdentifyImageBean.wildcardBean(info.v,customInfoBean.data.getMapinfosJson());
                        bean.setImageBean(wildcardBean);
                        wildcardBean.saveCache();
                    }
                }catch (Exception e){

                }

                // Runs after all five checks, even when uk matched no section or parsing failed,
                // so every successful download gives the view a fresh deep copy of bean. The copy
                // keeps later merges from changing what the view already holds.
                FifthGenerationIdentifyBean showBean = CloneObjectUtil.deepCopy(bean);
                view.setData(showBean);
            }
        });
    }

}
