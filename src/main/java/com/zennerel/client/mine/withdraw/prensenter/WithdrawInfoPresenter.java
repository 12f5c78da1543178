/*
 * Posts a form request built from a list position plus any extra params set by the caller, then
 * passes the response bean to the view: setData on success, onError on failure. The view is fixed
 * in the constructor. params is public and has to be assigned before loadData for extras to go
 * out; otherwise only type is sent.
 */
package com.zennerel.client.mine.withdraw.prensenter;

import com.zennerel.client.mine.withdraw.Bean.WithdrawInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class WithdrawInfoPresenter implements WithdrawInfoMvp.Presenter {
    public WithdrawInfoMvp.View view;
    /**
     * Extras are added after type and each value goes through toString; a key named type here
     * replaces the position value but keeps its first slot in the map.
     */
    public LinkedHashMap<String, Object> params;

    public WithdrawInfoPresenter(WithdrawInfoMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int withdrawParamsListPosition) {
        LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();

        // The position is sent as its decimal text, so 2 becomes "2".
        requestParams.put("type", withdrawParamsListPosition + "");

        try {
            // A null params map makes entrySet throw, and the outer catch then lets the request go
            // out with type alone.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                String wrValue = "";
                try {
                    wrValue = entry.getValue().toString();
                } catch (Exception e) {
                    // a null value is sent as an empty string
                }

                requestParams.put(key, wrValue);
            }
        } catch (Exception e) {
            // no extra params set
        }

        NetRequestManager.getInstance().postFormBean("app.php?m=withdraw2&a=preview", requestParams, new NetRequestResponseBeanCallBack<WithdrawInfoBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<WithdrawInfoBean> responseBean, @NotNull Exception e) {
                try {
                    view.onError(responseBean);
                } catch (Exception ex) {
                    // view may already be gone
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<WithdrawInfoBean> responseBean) {
                try {
                    view.setData(responseBean);
                } catch (Exception ex) {
                    // view may already be gone
                }
            }
        });
    }
}
