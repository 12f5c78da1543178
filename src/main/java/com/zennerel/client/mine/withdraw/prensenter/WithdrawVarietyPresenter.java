/*
 * Loads variety data in two steps. First it posts the locally cached version under the bean's
 * wildcard key. Then, for each returned wildcard entry with that key whose rs is not "1" and whose
 * file7 is non-empty, it fetches file7 and parses the body into a WithdrawVarietyBean for the
 * view. Only the first request reports errors through onError. When the second fetch or the parse
 * fails, the view receives nothing.
 */
package com.zennerel.client.mine.withdraw.prensenter;

import com.zennerel.client.mine.withdraw.Bean.WithdrawVarietyBean;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestAnyResponseCallBack;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WithdrawVarietyPresenter implements WithdrawVarietyMvp.Presenter  {
    public WithdrawVarietyMvp.View view;
    public LinkedHashMap<String, Object> params;

    public WithdrawVarietyPresenter(WithdrawVarietyMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // headKeyList and headBeanList are filled in step, so each key sits at the same index as
        // its cached version.
        List<String> headKeyList = new ArrayList<>();
        headKeyList.add(WithdrawVarietyBean.WithdrawVarietyBean_OpItem_Wildcard_Key);
        List<String> headBeanList = new ArrayList<>();
        // Stays empty when the cache lookup throws, and it is still added so the two lists keep
        // the same length.
        String cacheVersion = "";
        try {
            cacheVersion = BaseCacheBean.getCacheDataBean(WithdrawVarietyBean.class).cacheVersion;
        } catch (Exception e) {
            // no cached bean yet
        }
        headBeanList.add(cacheVersion);

        LinkedHashMap<String, String> wrParams = PreferencesCenter.paramsListFlag(headKeyList, true, false, headBeanList);

        NetRequestManager.getInstance().postFormBean("app.php?m=ppage", wrParams, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onFailure(NetRequestResponseBean<Object> responseBean, @NotNull Exception e) {
                try{
                    view.onError(responseBean);
                }catch (Exception ex){
                    // view may already be gone
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<Object> responseBean) {
                try {

                    // Every entry is checked, so more than one matching entry would start more
                    // than one fetch.
                    if (responseBean.wildcardListBean != null && responseBean.wildcardListBean.size() > 0) {
                        for (int i = 0; i < responseBean.wildcardListBean.size(); i++) {

                            NetRequestResponseBean.WildcardInfoBean bean = responseBean.wildcardListBean.get(i);
                            // "1" in rs means the cached copy is still valid
                            if (bean.uk.equals(WithdrawVarietyBean.WithdrawVarietyBean_OpItem_Wildcard_Key) && !bean.rs.equals("1") && !bean.file7.isEmpty()) {
                                loadWildcard(bean);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // malformed response is ignored
                }
            }
        });
    }

    /**
     * The bean is captured by the callback, and its v value is passed together with the fetched
     * body to wildcardBean.
     */
    private void loadWildcard(NetRequestResponseBean.WildcardInfoBean bean) {
        String url = bean.file7;

        NetRequestManager.getInstance().getAny(url, new NetRequestAnyResponseCallBack() {
            @Override
            public void onSuccess(Object tag, String wrResponseObj) {
                // Repeats the key test that the caller made before starting the fetch.
                if (bean.uk.equals(WithdrawVarietyBean.WithdrawVarietyBean_OpItem_Wildcard_Key)) {
                    try {
                        // Parse errors and view errors both land in the catch, so in either case
                        // the view gets no data.
                        WithdrawVarietyBean withdrawVarietyBean = WithdrawVarietyBean.wildcardBean(bean.v, wrResponseObj);
                        view.setData(withdrawVarietyBean);
                    } catch (Exception e) {
                        // malformed response is ignored
                    }
                }
            }

            // A failed fetch is dropped here and never reported to the view.
            @Override
            public void onFailure(Object tag, String wrResponseObj, @NotNull Exception e) {

            }
        });
    }
}
