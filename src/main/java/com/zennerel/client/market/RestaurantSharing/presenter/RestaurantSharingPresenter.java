/*
 * Loads one page of restaurant group deals near the user's location. loadData reads longitude,
 * latitude and city area id from LoginController. It posts them with page, num and every
 * extraParams entry to the list endpoint. It then returns the response to the view together with
 * the page it asked for, or calls onError. The view is fixed at construction; the caller sets
 * extraParams beforehand.
 */
package com.zennerel.client.market.RestaurantSharing.presenter;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class RestaurantSharingPresenter implements RestaurantSharingMvp.Presenter {
    public RestaurantSharingMvp.View view;
    public LinkedHashMap<String, Object> extraParams;

    public RestaurantSharingPresenter(RestaurantSharingMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int num) {
        // Location fields default to empty strings. The reads below run in order, so if one
        // throws, the values already read are kept and the rest stay empty. For example, a failing
        // getLatitude leaves lng set and lat and city empty.
        String lat = "";
        String lng = "";
        String cityAreaId = "";
        try {
            lng = LoginController.getLongitude();
            lat = LoginController.getLatitude();
            cityAreaId = LoginController.getCityAreaId();

        } catch (Exception ex) {
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // page and num are sent as decimal text; page 2 and num 10 become "2" and "10".
        params.put("page", page + "");
        params.put("num", num + "");
        params.put("city", cityAreaId);
        params.put("lng", lng);
        params.put("lat", lat);
        // Extras are added last, so an extra with a key such as "page" or "city" replaces the
        // value set above.
        try {
            Set<Map.Entry<String, Object>> set = extraParams.entrySet();
            Iterator<Map.Entry<String, Object>> entries = set.iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Object> entry = entries.next();
                String key = entry.getKey();
                String value = "";
                try {
                    value = entry.getValue().toString();
                } catch (Exception ex) {
                }

                params.put(key, value);
            }

        } catch (Exception ex) {
        }

        NetRequestManager.getInstance().postFormBean("app.php?c=ptm&m=goods&a=list",
                params,
                new NetRequestResponseBeanCallBack<RestaurantSharingBean>() {
                    @Override
                    public void onSuccess(NetRequestResponseBean<RestaurantSharingBean> respBean) {
                        try {
                            // The page argument is passed back unchanged so the view knows which
                            // request this response answers.
                            getView(RestaurantSharingPresenter.this).setData(respBean, page);
                        } catch (Exception ex) {
                        }

                    }

                    @Override
                    public void onFailure(NetRequestResponseBean<RestaurantSharingBean> respBean, @NotNull Exception e) {
                        try {
                            getView(RestaurantSharingPresenter.this).onError(respBean);

                        } catch (Exception ex) {
                        }
                    }
                });
    }

    public static RestaurantSharingMvp.View getView(RestaurantSharingPresenter nearLifePresenter) {

        return nearLifePresenter.view;
    }
}
