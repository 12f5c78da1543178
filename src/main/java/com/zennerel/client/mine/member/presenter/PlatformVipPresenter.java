/*
 * Builds the member page request, posts it as a form, and turns the response into a
 * PlatformVipBean for the view. The parameters are group keys, each paired with a version and
 * turned into entries by PreferencesCenter.paramsList, followed by every entry of exParameter. The
 * three coin groups always send an empty version. The banner, common-operation, partner and
 * booster groups send the version of their cached data, or an empty one when nothing is cached or
 * the lookup throws. On success it replaces vipBean only when wildcard entries came back. It then
 * copies level title, buy url and share from the response data and passes the bean to the view.
 */
package com.zennerel.client.mine.member.presenter;

import com.zennerel.client.mine.member.bean.PlatformBannerOpItemBean;
import com.zennerel.client.mine.member.bean.PlatformEcardOpItemBean;
import com.zennerel.client.mine.member.bean.PlatformPartnerOpItemBean;
import com.zennerel.client.mine.member.bean.PlatformVipBean;
import com.zennerel.client.mine.member.bean.PlatformVipCoinBean;
import com.zennerel.client.mine.member.bean.PlatformVipOpItemBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class PlatformVipPresenter implements PlatformVipMvp.Presenter {

    public PlatformVipMvp.View view;
    public PlatformVipBean vipBean = new PlatformVipBean();
    /**
     * Must be set before loadData; if it is null, the extra-parameter step throws inside its try
     * block and no extra entries are sent.
     */
    public LinkedHashMap<String,Object> exParameter;

    public PlatformVipPresenter(PlatformVipMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData() {

        LinkedHashMap<String,String> keyVersionList = new LinkedHashMap<>();
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        try {
            List<String> groupInfoList = new ArrayList<>();
            List<String> groupInfoList_version = new ArrayList<>();
            // groupInfoList and groupInfoList_version are parallel: the version at index i belongs
            // to the key at index i, so each key and its version must be added together.
            groupInfoList.add(PlatformVipCoinBean.PlatformVipCoinBean_Wallet_Key);
            groupInfoList.add(PlatformVipCoinBean.PlatformVipCoinBean_Ecard_Key);
            groupInfoList.add(PlatformVipCoinBean.PlatformVipCoinBean_MDD_Key);
            groupInfoList_version.add("");
            groupInfoList_version.add("");
            groupInfoList_version.add("");

            //banner
            groupInfoList.add(PlatformBannerOpItemBean.PlatformBannerOpItemBean_Key);
            // For example, a cached banner whose cacheVersion is empty or null sends "", and so
            // does a banner with no cache entry.
            String cacheVersion = "";
            try {
                BaseCacheBean cacheDataBean = BaseCacheBean.getCacheDataBean(PlatformBannerOpItemBean.class);
                if(cacheDataBean != null) {
                    cacheVersion = TextTool.defaultIfEmpty(cacheDataBean.cacheVersion,"");
                }
            }catch (Exception e) {}
            groupInfoList_version.add(cacheVersion);

            //常用操作
            groupInfoList.add(PlatformVipOpItemBean.PlatformVipOpItemBean_Key);
            cacheVersion = "";
            try {
                BaseCacheBean cacheDataBean = BaseCacheBean.getCacheDataBean(PlatformVipOpItemBean.class);
                if(cacheDataBean != null) {
                    cacheVersion = TextTool.defaultIfEmpty(cacheDataBean.cacheVersion,"");
                }
            }catch (Exception e) {}
            groupInfoList_version.add(cacheVersion);

            //合伙人
            groupInfoList.add(PlatformPartnerOpItemBean.PlatformPartnerOpItemBean_Key);
            cacheVersion = "";
            try {
                BaseCacheBean cacheDataBean = BaseCacheBean.getCacheDataBean(PlatformPartnerOpItemBean.class);
                if(cacheDataBean != null) {
                    cacheVersion = TextTool.defaultIfEmpty(cacheDataBean.cacheVersion,"");
                }
            }catch (Exception e) {}
            groupInfoList_version.add(cacheVersion);

            //助力商
            groupInfoList.add(PlatformEcardOpItemBean.PlatformEcardOpItemBean_Key);
            cacheVersion = "";
            try {
                BaseCacheBean cacheDataBean = BaseCacheBean.getCacheDataBean(PlatformEcardOpItemBean.class);
                if(cacheDataBean != null) {
                    cacheVersion = TextTool.defaultIfEmpty(cacheDataBean.cacheVersion,"");
                }
            }catch (Exception e) {}
            groupInfoList_version.add(cacheVersion);

            keyVersionList = PreferencesCenter.paramsList(groupInfoList, false, groupInfoList_version);
            // If paramsList throws, params gets no group entries, but the request is still sent
            // with only the extra parameters.
            params.putAll(keyVersionList);
            
        }catch (Exception e) {}


        //扩展参数处理
        try {
            Set<Map.Entry<String, Object>> entrySet = exParameter.entrySet();
            Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator();
            // Extra parameters are added after the group entries; a key already present gets the
            // new value but keeps its earlier position in the LinkedHashMap.
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                String k = next.getKey();
                String v = "";
                try {
                    // A null value throws here and is caught, so it is sent as "".
                    v = next.getValue().toString();
                }catch (Exception e) {}
                params.put(k, v);
            }
        }catch (Exception e) {}

        NetRequestManager.getInstance().postFormBean("app.php?c=member&m=index&a=new_member",
                params, new NetRequestResponseBeanCallBack<PlatformVipBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<PlatformVipBean> wildcardResponseBeanResponseBean, @NotNull Exception e) {
                try {
                    // Failures are only forwarded; vipBean is left unchanged.
                    view.onError(wildcardResponseBeanResponseBean);
                }catch (Exception e1) {}
            }

            @Override
            public void onSuccess(NetRequestResponseBean<PlatformVipBean> wildcardResponseBeanResponseBean) {
                // level_title and buy_url come from dataBean, not from the grouped wildcard data.
                String level_title = wildcardResponseBeanResponseBean.dataBean.level_title;
                String buy_url = wildcardResponseBeanResponseBean.dataBean.buy_url;

                try {
                    // With a null or empty wildcard list, vipBean keeps the sections from the last
                    // successful load, or the initial empty bean.
                    if(wildcardResponseBeanResponseBean.wildcardListBean != null) {
                        if(wildcardResponseBeanResponseBean.wildcardListBean.size() > 0) {
                            PlatformVipBean temp_vipbean = PlatformVipBean.configurationGroup(PlatformVipBean.yw_configuratoinWildcardBean(wildcardResponseBeanResponseBean.wildcardListBean, wildcardResponseBeanResponseBean.wildcardListJson));
                            vipBean = temp_vipbean;
                        }
                    }
                }catch (Exception e) {}

                // Set after the possible replacement so they land on whichever bean is sent to the
                // view.
                vipBean.level_title = level_title;
                vipBean.buy_url = buy_url;
                vipBean.share = wildcardResponseBeanResponseBean.dataBean.share;

                view.setData(vipBean);
            }
        });


    }
}
