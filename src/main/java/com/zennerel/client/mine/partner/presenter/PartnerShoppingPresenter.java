/*
 * Loads one page of partner shopping data. It sends page, num and every entry of the optional
 * params map as form strings, and forwards the response to the view.
 */
package com.zennerel.client.mine.partner.presenter;

import com.zennerel.client.mine.partner.bean.PartnerShoppingBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class PartnerShoppingPresenter implements PartnerShoppingMvp.Presenter {
    public PartnerShoppingMvp.View view;
    //额外的传参,必要的传参
    public LinkedHashMap<String, Object> params;

    public PartnerShoppingPresenter(PartnerShoppingMvp.View view) {
        this.view = view;
    }

    /**
     * 获取 合伙人列表
     *
     * @param page
     * @param n
     */
    @Override
    public void loadData(int page, int n) {

        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        paramsMap.put("page", "" + page);
        paramsMap.put("num", "" + n);
        //add额外的传参
        try {
            // The extra params are added after page and num, so a "page" or "num" key here
            // overrides those values while keeping their place in the map. For example, page 1
            // with params {page=3} sends page="3".
            Set<Map.Entry<String, Object>> sets = params.entrySet();
            for (Map.Entry<String, Object> entry : sets) {
                String key = entry.getKey();
                String value = "";
                try {
                    // A null value throws on toString and is sent as an empty string. For example,
                    // {type=null} sends type="".
                    value = entry.getValue().toString();
                } catch (Exception e) {

                }
                paramsMap.put(key, value);
            }
        } catch (Exception e) {

        }

        NetRequestManager
                .getInstance()
                .postFormBean("app.php?c=pay&m=paypartner&a=index",
                        paramsMap, new NetRequestResponseBeanCallBack<PartnerShoppingBean>() {
                            @Override
                            public void onSuccess(NetRequestResponseBean<PartnerShoppingBean> responseBean) {
                                try {
                                    // Exceptions from the view in either callback are swallowed.
                                    view.setData(responseBean);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFailure(NetRequestResponseBean<PartnerShoppingBean> responseBean, @NotNull Exception e) {
                                try {
                                    view.onError(responseBean);
                                } catch (Exception ee) {
                                }
                            }
                        });
    }
}
