/*
 * Loads one page of special offer goods and passes the response to the view. loadData posts the
 * paging values as form fields, and the callback hands the bean to setData on success or to
 * onError on failure.
 */
package com.zennerel.client.home.fragment.specialoffer;

import com.zennerel.client.home.bean.SpecialOfferGoodsAllBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public class SpecialOfferPresenter implements SpecialOfferMvp.Presenter {

    public SpecialOfferMvp.View view;

    public SpecialOfferPresenter(SpecialOfferMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int num) {
        LinkedHashMap<String, String> mapString = new LinkedHashMap<>();
        // Both values are sent as strings, under the field names pages and pagenum.
        mapString.put("pages", page + "");
        mapString.put("pagenum", num + "");
        NetRequestManager.getInstance().postFormRaw("api/index/miaoshalist", mapString, new NetRequestResponseBeanCallBack<SpecialOfferGoodsAllBean>() {

            @Override
            public void onSuccess(NetRequestResponseBean<SpecialOfferGoodsAllBean> bean) {
                // The view is called without a null check, so it must stay valid until the request
                // answers.
                view.setData(bean);
            }

            @Override
            public void onFailure(NetRequestResponseBean<SpecialOfferGoodsAllBean> bean, @NotNull Exception e) {
                // The exception is dropped; the view only receives the response bean.
                view.onError(bean);
            }
        });
    }
}
