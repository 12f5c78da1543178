/*
 * Posts a paged form request for the list and hands the outcome to the view given in the
 * constructor. loadData builds the parameters from the page, the page size and any extraParams set
 * beforehand. It then routes success to view.setData and failure to view.onError, catching and
 * dropping any exception the view throws.
 */
package com.zennerel.client.mine.beautyWhole.presenter;

import com.zennerel.client.mine.beautyWhole.bean.BeautyWholeBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 微整形
 */
public class BeautyWholePresenter  implements BeautyWholeMvp.Presenter{

    public BeautyWholeMvp.View view;
    /**
     * Optional extra form fields merged after page and num; left null unless a caller assigns it.
     */
    public LinkedHashMap<String ,Object> extraParams;

    public BeautyWholePresenter(BeautyWholeMvp.View view){
        this.view = view;
    }

    @Override
    public void loadData(int p_page, int pageNum) {
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("page",""+p_page);
        params.put("num",""+pageNum);
        try {
            // While extraParams is null this loop throws and the outer catch skips it, so only
            // page and num are sent. A key named page or num here replaces the built-in value, and
            // a null value is sent as an empty string.
            for (Map.Entry<String, Object> obj : extraParams.entrySet()) {
                String value = "";
                try{
                    value = ""+obj.getValue().toString();
                }catch (Exception e){

                }
                params.put(obj.getKey(),value);
            }
        }catch (Exception e){
        }
        NetRequestManager.getInstance().postFormBean("app.php?c=medical&m=info&a=index", params, new NetRequestResponseBeanCallBack<BeautyWholeBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<BeautyWholeBean> responseBody, @NotNull Exception error) {
                try {
                    view.onError(responseBody);
                }catch (Exception e){

                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<BeautyWholeBean> response) {
                try {
                    view.setData(response);
                }catch (Exception e){

                }
            }
        });
    }
}
