/*
 * Loads one item's detail by posting a form to the detail endpoint and forwards the result to the
 * view. loadData starts the form with opid and then copies in every entry of params, converted to
 * strings. Success goes to view.setData and failure goes to view.onError; exceptions thrown by the
 * view are swallowed.
 */
package com.zennerel.client.market.FamousBrandFood.presenter;

import com.zennerel.client.market.FamousBrandFood.bean.FamousBrandFoodInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class FamousBrandFoodInfoPresenter implements FamousBrandFoodInfoMvp.Presenter {

    public   LinkedHashMap<String, Object>                   params;
    public FamousBrandFoodInfoMvp.View view ;
    public FamousBrandFoodInfoPresenter(FamousBrandFoodInfoMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(String opid) {
        LinkedHashMap<String, String> paramArr = new LinkedHashMap<>();

        // String concatenation turns a null id into the text "null" instead of failing.
        paramArr.put("opid", "" + opid);

        try {
            // params must be set before loadData; if it is null, the call throws, the catch skips
            // the merge, and the request is sent with only opid.
            Set<Map.Entry<String, Object>> entrys = params.entrySet();
            if (entrys != null) {
                for (Map.Entry<String, Object> entry : entrys) {
                    //参数值统一转为字符串
                    String value = "";
                    try{
                        // A null value becomes "". Because opid is added first, a params entry
                        // with the key "opid" overwrites it.
                        value = entry.getValue().toString();
                    }catch (Exception e){

                    }
                    paramArr.put(entry.getKey(), value);
                }
            }
        } catch (Exception e) {

        }
        NetRequestManager.getInstance().postFormBean("app.php?c=o2o&m=o2odis&a=detail", paramArr, new NetRequestResponseBeanCallBack<FamousBrandFoodInfoBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<FamousBrandFoodInfoBean> netRequestResponseBean) {
                try {
                    FamousBrandFoodInfoPresenter.this.view.setData(netRequestResponseBean);
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<FamousBrandFoodInfoBean> netRequestResponseBean, @NotNull Exception e) {
                try {
                    FamousBrandFoodInfoPresenter.this.view.onError(netRequestResponseBean);
                }catch (Exception e1){

                }
            }
        });


    }


}
