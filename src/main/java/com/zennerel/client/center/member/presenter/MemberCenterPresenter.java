/*
 * Loads the member center data and hands it to a view. The presenter starts from the stored bean
 * returned by MemberCenterBean.db_memberCenterBean(). loadData builds one request from two lists
 * paired by index: wildcard keys, and the cache versions already held for them. It posts that
 * request to the member index endpoint. On success it merges or replaces the held bean, then gives
 * the view a deep copy. Later edits by the view therefore never reach the presenter's bean.
 */
package com.zennerel.client.center.member.presenter;

import com.zennerel.client.center.member.bean.MemberCenterBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MemberCenterPresenter implements MemberCenterMvp.Presenter {

    public MemberCenterMvp.View view;
    /**
     * Presenter-owned state reused across loadData calls; its cacheVersion values are sent with
     * the next request.
     */
    public MemberCenterBean memberCenterBean;

    public MemberCenterPresenter(MemberCenterMvp.View view) {
        this.memberCenterBean = MemberCenterBean.db_memberCenterBean();
        this.view = view;
    }

    /**
     * Api Method
     */
    @Override
    public void loadData() {
        LinkedHashMap param = new LinkedHashMap<>();
        LinkedHashMap<String, String> param_filter = new LinkedHashMap<>();
        // If anything here throws, the request below is still sent, with the empty param_filter
        // created above.
        try {
            // Both lists must keep the same length and order, because entry i of
            // cacheVersionForWildcardList is the version for key i. Here that is 7 keys and 7
            // versions.
            List<String> wildcardList = new ArrayList<String>();
            List<String> cacheVersionForWildcardList = new ArrayList<String>();
            wildcardList.add(MemberCenterBean.Wallet_Wildcard_Key);
            wildcardList.add(MemberCenterBean.Dcoin_Wildcard_Key);
            wildcardList.add(MemberCenterBean.MD_Wildcard_Key);
            // The wallet, coin and MD sections send no cache version, so they are always requested
            // without a version.
            cacheVersionForWildcardList.add("");
            cacheVersionForWildcardList.add("");
            cacheVersionForWildcardList.add("");
            wildcardList.add(MemberCenterBean.Banner_Wildcard_Key);
            wildcardList.add(MemberCenterBean.MemberNav_Wildcard_Key);
            wildcardList.add(MemberCenterBean.EcardNav_Wildcard_Key);
            wildcardList.add(MemberCenterBean.PartnerNav_Wildcard_Key);
            String bannerCacheVersion = "";
            // Each version read has its own try, so a null sub-bean sends an empty version for
            // that key only and leaves the other keys as they are.
            try {
                bannerCacheVersion = memberCenterBean.bannerBean.cacheVersion;
            } catch (Exception e) {
            }
            cacheVersionForWildcardList.add(bannerCacheVersion);
            String memberBannerListItemCacheVersion = "";
            try {
                memberBannerListItemCacheVersion = memberCenterBean.memberBean.cacheVersion;
            } catch (Exception e) {
            }
            cacheVersionForWildcardList.add(memberBannerListItemCacheVersion);
            String ecardBannerListItemCacheVersion = "";
            try {
                ecardBannerListItemCacheVersion = memberCenterBean.ecardBean.cacheVersion;
            } catch (Exception e) {
            }
            cacheVersionForWildcardList.add(ecardBannerListItemCacheVersion);
            // This empty version pairs with PartnerNav_Wildcard_Key, the seventh key.
            cacheVersionForWildcardList.add("");
            param_filter = PreferencesCenter.paramsList(wildcardList, false, cacheVersionForWildcardList);
            param.putAll(param_filter);
        } catch (Exception e) {
        }

        NetRequestManager.getInstance().request("/app.php?c=member&m=index&a=new_member", param_filter, new NetRequestResponseBeanCallBack<MemberCenterBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<MemberCenterBean> response) {
                // Guards against a null bean so the field assignments below have a target.
                if (memberCenterBean == null) {
                    memberCenterBean = new MemberCenterBean();
                }

                // Exceptions here, such as a null dataBean, are ignored and leave the previous
                // title and URL in place.
                try {
                    memberCenterBean.level_title = response.dataBean.level_title;
                    memberCenterBean.buy_url= response.dataBean.buy_url;
                } catch (Exception e) {
                }

                // When the response carries wildcard sections, the held bean is replaced by one
                // built from the response rather than merged field by field.
                if (response.wildcardListBean != null && response.wildcardListBean.size() > 0) {
                    MemberCenterBean memberCenterBeanWithResponse = MemberCenterBean.memberCenterBeanWithResponse(response);
                    memberCenterBean = memberCenterBeanWithResponse;
                }

                MemberCenterBean clone = CloneObjectUtil.deepCopy(memberCenterBean);
                view.setData(response, clone);
            }
            @Override
            public void onFailure(NetRequestResponseBean<MemberCenterBean> response, @NotNull Exception data) {
                // Exceptions thrown by the view while handling the error are swallowed.
                try {
                    view.onError(response);
                } catch (Exception e) {
                }
            }
        });
    }
}
