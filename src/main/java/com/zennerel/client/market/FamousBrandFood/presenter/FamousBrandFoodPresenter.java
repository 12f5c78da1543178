/*
 * Loads one page of the item list near the user's stored location. loadData reads longitude,
 * latitude and city id from LoginController. It builds a form with paging and location, copies in
 * every entry of params as a string and posts it to the list endpoint. The result is handed to the
 * view along with the requested page.
 */
package com.zennerel.client.market.FamousBrandFood.presenter;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.market.FamousBrandFood.bean.FamousBrandFoodBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class FamousBrandFoodPresenter implements FamousBrandFoodMvp.Presenter {
    public FamousBrandFoodMvp.View view ;
    public LinkedHashMap<String, Object>               params;

    public FamousBrandFoodPresenter(FamousBrandFoodMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page,int pageNum) {

        String lon = "";
        String lat = "";
        String cityId = "";
        // If any of these getters throws, that value and every value after it stay "": a failing
        // getLongitude leaves all three empty.
        try {
            lon = LoginController.getLongitude();
            lat = LoginController.getLatitude();
            cityId = LoginController.getCityAreaId();

        }catch (Exception e){

        }


        LinkedHashMap<String, String> paramArr = new LinkedHashMap<>();

        // For example, page 2 with pageNum 10 sends page=2 and num=10.
        paramArr.put("page", "" + page);

        paramArr.put("num", "" + pageNum);

        paramArr.put("city", cityId);

        paramArr.put("lng", lon);

        paramArr.put("lat", lat);


        try {
            // params is merged after the fixed keys, so an entry named page, num, city, lng or lat
            // replaces the computed value. A null params skips the merge entirely.
            Set<Map.Entry<String, Object>> entrys = params.entrySet();
            if (entrys != null) {
                for (Map.Entry<String, Object> entry : entrys) {
                    //参数值统一转为字符串
                    String value = "";
                    try{
                        value = entry.getValue().toString();
                    }catch (Exception e){

                    }
                    paramArr.put(entry.getKey(), value);
                }
            }
        } catch (Exception e) {

        }
        NetRequestManager.getInstance().postFormBean("app.php?c=o2o&m=o2odis&a=list", paramArr, new NetRequestResponseBeanCallBack<FamousBrandFoodBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<FamousBrandFoodBean> netRequestResponseBean) {
                try {
                    // page is the method parameter captured by the callback, so each response is
                    // paired with the page that requested it, even if calls overlap.
                    FamousBrandFoodPresenter.this.view.setData(netRequestResponseBean, page);
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<FamousBrandFoodBean> netRequestResponseBean, @NotNull Exception e) {
                try {
                    FamousBrandFoodPresenter.this.view.onError(netRequestResponseBean);
                }catch (Exception e1){

                }
            }
        });
    }

}
