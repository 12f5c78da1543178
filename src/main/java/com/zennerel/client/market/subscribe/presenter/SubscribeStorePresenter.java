/*
 * Requests a page of stores from the server as a form POST and forwards the response to the view.
 * The request combines paging, the industry filter, the stored location and city, and any extra
 * parameters. The view receives the same page number that was requested, so results can be matched
 * to their page.
 */
package com.zennerel.client.market.subscribe.presenter;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.market.subscribe.bean.SubscribeStoreBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SubscribeStorePresenter implements SubscribeStoreMvp.Presenter {

    public SubscribeStoreMvp.View view;
    /**
     * Optional entries added to every request after the fixed ones. A key equal to a fixed key
     * such as page replaces that value, and LinkedHashMap keeps the key in its original position.
     */
    public LinkedHashMap<String, Object> extraParams;

    public SubscribeStorePresenter(SubscribeStoreMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int curPageNo,int pagePerNum,String industry_id) {
        // Empty strings are sent if reading location fails. A failure partway leaves the later
        // values empty, e.g. if the latitude lookup throws, lat and cityId stay empty while lng is
        // kept.
        String lng="";
        String lat="";
        String cityId="";
        try {
            lng = LoginController.getLongitude();
            lat = LoginController.getLatitude();
            cityId = LoginController.getCityAreaId();
        } catch (Exception e) {
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", curPageNo + "");
        params.put("num", pagePerNum + "");
        // A null industry_id becomes the string "null" through concatenation.
        params.put("type", industry_id + "");
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("city", cityId);
        try {
            if (extraParams != null)
            {
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    String str = "";
                    try {
                        // A null value throws here and is sent as an empty string instead.
                        str = entry.getValue().toString();
                    } catch (Exception e) {

                    }
                    params.put(entry.getKey(), str);
                }
            }
        } catch (Exception e) {

        }

        NetRequestManager.getInstance().postFormBean("app.php?c=o2o&m=ser", params, new NetRequestResponseBeanCallBack<SubscribeStoreBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<SubscribeStoreBean> response) {
                try {
                    // Exceptions from the view's handlers are caught so they do not propagate into
                    // the request manager's callback.
                    view.setData(response, curPageNo);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<SubscribeStoreBean> response, @NotNull Exception error) {
                try {
                    view.onError(response);
                } catch (Exception e) {
                }

            }
        });

    }

}
