/*
 * Loads one page of wholesale goods by posting page, num, m_type and extraParams as a form, then
 * forwards the response to the view. The requested page travels back through setData, captured
 * from the argument, so each response is paired with the page it asked for.
 */
package com.zennerel.client.market.beauty.presenter;

import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BeautyWholeSaleGoodsPresenter implements BeautyWholeSaleGoodsMvp.Presenter {

    public BeautyWholeSaleGoodsMvp.View view;
    /**
     * Extra form fields, set by the caller before loadData. A null map leaves only page, num and
     * m_type in the form.
     */
    public LinkedHashMap<String, Object> extraParams;

    public BeautyWholeSaleGoodsPresenter(final BeautyWholeSaleGoodsMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(final int page, final int rows, final String trait) {
        final LinkedHashMap<String, String> multiValueMap = new LinkedHashMap<>();
        multiValueMap.put("page", page + "");
        multiValueMap.put("num", rows + "");
        // trait is sent as m_type; a null trait becomes the text "null".
        multiValueMap.put("m_type", trait + "");

        try {
            // Extra entries overwrite page, num or m_type if they reuse those keys. A null value
            // is sent as an empty string.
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

        NetRequestManager.getInstance().postFormBean("app.php?c=medical&m=goods&a=list", multiValueMap,
                new NetRequestResponseBeanCallBack<BeautyWholeSaleGoodsBean>() {
                    @Override
                    public void onSuccess(final NetRequestResponseBean<BeautyWholeSaleGoodsBean> stringNetRequestResponseBean) {
                        try {
                            // page is the final argument captured when this request was made, so
                            // overlapping calls each report their own page.
                            view.setData(stringNetRequestResponseBean, page);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(final NetRequestResponseBean<BeautyWholeSaleGoodsBean> stringNetRequestResponseBean, @NotNull final Exception e) {
                        try {
                            // View exceptions are swallowed, and the network exception is not
                            // forwarded.
                            view.onError(stringNetRequestResponseBean);
                        } catch (Exception e2) {
                        }
                    }
                });
    }
}
