/*
 * Loads one page of order records. It posts to one of two endpoints, chosen by the p_orderType
 * entry in params. The form is built in order: page, num, a fixed project_type, then every params
 * entry, with null values sent as empty strings. The response goes to the view's setData on
 * success and onError on failure. Any exception the view throws is swallowed.
 */
package com.zennerel.client.market.ShoppingEarnGroup.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupOrderBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ShoppingEarnGroupOrderPresenter implements ShoppingEarnGroupOrderMvp.Presenter {

    public ShoppingEarnGroupOrderMvp.View view;
    public LinkedHashMap<String, Object> params = null;
    /**
     * Starts at 0 and keeps its last parsed value between calls. A later call without a parsable
     * p_orderType reuses the previous endpoint choice.
     */
    public int orderType = 0;

    public ShoppingEarnGroupOrderPresenter(ShoppingEarnGroupOrderMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int num) {
        LinkedHashMap<String, String> parameter = new LinkedHashMap<String, String>();
        parameter.put("page", page + "");
        parameter.put("num", num + "");
        parameter.put("project_type", "1euwkdsx");
        try {
            // A null params throws here and is swallowed, so the request carries only the three
            // fixed fields.
            for (Map.Entry<String, Object> item : params.entrySet()) {
                String value = "";
                try { value = item.getValue().toString(); } catch (Exception ex) { }
                parameter.put(item.getKey(), value);
            }
        } catch (Exception ex) { }

        // The cast needs a String: "1" gives 1. An Integer 1, a missing key or a null params
        // throws, which is swallowed and leaves orderType unchanged. p_orderType is also sent as a
        // form field by the loop above.
        try { orderType = Integer.parseInt((String) params.get("p_orderType")); } catch (Exception ex) { }

        String url = "";
        // Only 1 picks the ex order endpoint. 0, 2 or any other value picks the rb one.
        if (orderType == 1) { url = "app.php?c=ex&m=order"; } else { url = "app.php?c=rb&m=order"; }

        NetRequestManager.getInstance().postFormBean(url, parameter, new NetRequestResponseBeanCallBack<ShoppingEarnGroupOrderBean>() {

            @Override
            public void onFailure(NetRequestResponseBean<ShoppingEarnGroupOrderBean> result, @NotNull Exception e) {
                try {
                    view.onError(result);
                } catch (Exception ex) {}
            }

            @Override
            public void onSuccess(NetRequestResponseBean<ShoppingEarnGroupOrderBean> result) {
                try {
                    view.setData(result);
                } catch (Exception ex) {}
            }
        });
    }
}
