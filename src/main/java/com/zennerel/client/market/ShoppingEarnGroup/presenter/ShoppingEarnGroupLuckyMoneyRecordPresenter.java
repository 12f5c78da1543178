/*
 * Loads one page of lucky money records by posting a form to a fixed endpoint and handing the
 * typed response back to the view. loadData builds the form and sends it through the shared
 * NetRequestManager instance. The callback passes the result to setData or onError. Callers fill
 * the public params map before calling loadData.
 */
package com.zennerel.client.market.ShoppingEarnGroup.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupLuckyMoneyRecordBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ShoppingEarnGroupLuckyMoneyRecordPresenter implements ShoppingEarnGroupLuckyMoneyRecordMvp.Presenter {

    public ShoppingEarnGroupLuckyMoneyRecordMvp.View view;
    /**
     * Extra form fields copied into every request. A null value in this map is sent as an empty
     * string.
     */
    public LinkedHashMap<String, Object> params = null;

    public ShoppingEarnGroupLuckyMoneyRecordPresenter(ShoppingEarnGroupLuckyMoneyRecordMvp.View view) { this.view = view; }

    @Override
    public void loadData(int page, int num) {
        // LinkedHashMap keeps the fixed fields first. If params has the same key, such as "page",
        // that entry replaces the value but keeps its place.
        LinkedHashMap<String, String> parameter = new LinkedHashMap<String, String>();
        parameter.put("page", page + "");
        parameter.put("num", num + "");
        parameter.put("project_type", "1euwkdsx");
        try {
            // If params is null, the NullPointerException from entrySet is swallowed and only
            // page, num and project_type are sent.
            for (Map.Entry<String, Object> item : params.entrySet()) {
                String value = "";
                try { value = item.getValue().toString(); } catch (Exception ex) { }
                parameter.put(item.getKey(), value);
            }
        } catch (Exception ex) { }

        NetRequestManager.getInstance().postFormBean("app.php?c=rb&m=redpack", parameter, new NetRequestResponseBeanCallBack<ShoppingEarnGroupLuckyMoneyRecordBean>() {

            @Override
            public void onFailure(NetRequestResponseBean<ShoppingEarnGroupLuckyMoneyRecordBean> result, @NotNull Exception e) {
                try {
                    // Any exception thrown by the view is swallowed here, so a failing update
                    // never leaves the callback.
                    view.onError(result);
                } catch (Exception ex) {}
            }

            @Override
            public void onSuccess(NetRequestResponseBean<ShoppingEarnGroupLuckyMoneyRecordBean> result) {
                try {
                    view.setData(result);
                } catch (Exception ex) {}
            }
        });
    }
}
