/*
 * Loads one page of the recommend list. It posts a form to the user recommend_list endpoint
 * through the shared NetRequestManager instance. The form holds page, num and an empty oid, then
 * every entry of the public params map, with null values sent as empty strings. The callback
 * passes the result to setData or onError and swallows any exception the view throws.
 */
package com.zennerel.client.market.ShoppingEarnGroup.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupRecommendBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ShoppingEarnGroupRecommendPresenter implements ShoppingEarnGroupRecommendMvp.Presenter {

    public ShoppingEarnGroupRecommendMvp.View view;
    public LinkedHashMap<String, Object> params = null;

    public ShoppingEarnGroupRecommendPresenter(ShoppingEarnGroupRecommendMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int num) {
        LinkedHashMap<String, String> parameter = new LinkedHashMap<String, String>();
        parameter.put("page", page + "");
        parameter.put("num", num + "");
        // oid is sent empty unless params has an oid entry, which overwrites it in place.
        parameter.put("oid", "");
        try {
            // A null params throws here and is swallowed, so only page, num and the empty oid are
            // sent.
            for (Map.Entry<String, Object> item : params.entrySet()) {
                String value = "";
                try { value = item.getValue().toString(); } catch (Exception ex) { }
                parameter.put(item.getKey(), value);
            }
        } catch (Exception ex) { }

        NetRequestManager.getInstance().postFormBean("app.php?c=rb&m=user&a=recommend_list", parameter, new NetRequestResponseBeanCallBack<ShoppingEarnGroupRecommendBean>() {

            @Override
            public void onFailure(NetRequestResponseBean<ShoppingEarnGroupRecommendBean> result, @NotNull Exception e) {
                try {
                    view.onError(result);
                } catch (Exception ex) {}
            }

            @Override
            public void onSuccess(NetRequestResponseBean<ShoppingEarnGroupRecommendBean> result) {
                try {
                    view.setData(result);
                } catch (Exception ex) {}
            }
        });
    }
}
