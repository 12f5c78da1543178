/*
 * Posts a member id, m_type and extraParams as a form and forwards the resulting
 * BeautyWholeSaleGoodsShopingCartBean response to the view. Exceptions thrown by the view in
 * either callback are swallowed. The presenter holds nothing per request beyond its view and
 * extraParams fields.
 */
package com.zennerel.client.market.beauty.presenter;

import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsShopingCartBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BeautyWholeSaleGoodsShopingCartPresenter implements BeautyWholeSaleGoodsShopingCartMvp.Presenter {

    public BeautyWholeSaleGoodsShopingCartMvp.View view;
    /**
     * Extra form fields, set by the caller before loadData. If the map is null, only id and m_type
     * are sent.
     */
    public LinkedHashMap<String, Object> extraParams;

    public BeautyWholeSaleGoodsShopingCartPresenter(final BeautyWholeSaleGoodsShopingCartMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(final String memberId, final String mType) {
        final LinkedHashMap<String, String> multiValueMap = new LinkedHashMap<>();
        // The member id is sent under the form key id; a null argument becomes the text "null".
        multiValueMap.put("id", memberId + "");
        multiValueMap.put("m_type", mType + "");

        try {
            // Extra entries overwrite id or m_type if they reuse those keys. A null value is sent
            // as an empty string.
            for (Map.Entry<String, Object> e : this.extraParams.entrySet()) {
                String key = e.getKey();
                String value = "";
                try {
                    value = e.getValue().toString();
                } catch (Exception e3) {
                }
                multiValueMap.put(key, value);
            }
        } catch (Exception e) {
        }
        NetRequestManager.getInstance().postFormBean("app.php?c=medical&m=order&a=show", multiValueMap,
                new NetRequestResponseBeanCallBack<BeautyWholeSaleGoodsShopingCartBean>() {
                    @Override
                    public void onSuccess(final NetRequestResponseBean<BeautyWholeSaleGoodsShopingCartBean> stringNetRequestResponseBean) {
                        try {
                            // The raw response is passed on unchanged; any exception from the view
                            // stays inside this callback.
                            view.setData(stringNetRequestResponseBean);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(final NetRequestResponseBean<BeautyWholeSaleGoodsShopingCartBean> stringNetRequestResponseBean, @NotNull final Exception e) {
                        try {
                            // Only the failed response is forwarded; the exception is dropped.
                            view.onError(stringNetRequestResponseBean);
                        } catch (Exception e2) {
                        }
                    }
                });
    }
}
