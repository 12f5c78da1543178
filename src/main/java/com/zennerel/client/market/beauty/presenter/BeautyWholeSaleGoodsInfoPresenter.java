/*
 * Loads one wholesale goods detail by posting id, m_type and any extraParams as a form, then
 * passes the raw response to the view's setData or onError. The presenter keeps no per-request
 * state; only the view and extraParams fields persist between calls.
 */
package com.zennerel.client.market.beauty.presenter;

import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BeautyWholeSaleGoodsInfoPresenter implements BeautyWholeSaleGoodsInfoMvp.Presenter {

    public BeautyWholeSaleGoodsInfoMvp.View view;
    /**
     * Extra form fields, set by the caller before loadData. A null map means only id and m_type
     * are sent, because the copy loop's exception is swallowed.
     */
    public LinkedHashMap<String, Object> extraParams;

    public BeautyWholeSaleGoodsInfoPresenter(final BeautyWholeSaleGoodsInfoMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(final String id, final String mType) {
        final LinkedHashMap<String, String> multiValueMap = new LinkedHashMap<>();
        // Concatenating with "" turns a null argument into the text "null" rather than throwing.
        multiValueMap.put("id", id + "");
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
        NetRequestManager.getInstance().postFormBean("app.php?c=medical&m=goods&a=detail", multiValueMap,
                new NetRequestResponseBeanCallBack<BeautyWholeSaleGoodsInfoBean>() {
                    @Override
                    public void onSuccess(final NetRequestResponseBean<BeautyWholeSaleGoodsInfoBean> stringNetRequestResponseBean) {
                        // Exceptions thrown by the view are swallowed so they do not escape into
                        // the network callback.
                        try {
                            view.setData(stringNetRequestResponseBean);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(final NetRequestResponseBean<BeautyWholeSaleGoodsInfoBean> stringNetRequestResponseBean, @NotNull final Exception e) {
                        try {
                            // Only the failed response reaches the view; the exception is dropped.
                            view.onError(stringNetRequestResponseBean);
                        } catch (Exception e2) {
                        }
                    }
                });
    }
}
