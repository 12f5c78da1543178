/*
 * Posts a paged form request for the share list and passes the outcome to the view set in the
 * constructor. loadData sends page and num, then appends each extraParams entry. It routes success
 * to view.setData and failure to view.onError.
 */
package com.zennerel.client.mine.beautyWhole.presenter;

import com.zennerel.client.mine.beautyWhole.bean.BeautyWholeShareBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 微整形分享
 */
public class BeautyWholeSharePresenter implements BeautyWholeShareMvp.Presenter{

    public BeautyWholeShareMvp.View view;
    /**
     * Extra form fields added after page and num; null until a caller assigns it, and while null
     * the loop below throws and is skipped.
     */
    public LinkedHashMap<String ,Object> extraParams;
    public BeautyWholeSharePresenter (BeautyWholeShareMvp.View view){
        this.view = view;
    }

    @Override
    public void loadData(int page ,int pageNum){
        LinkedHashMap<String ,String> params = new LinkedHashMap<>();
        params.put("page",""+page);
        params.put("num",""+pageNum);
        try {
            for (Map.Entry<String, Object> obj : extraParams.entrySet()) {
                String value = "";
                try{
                    // A null value throws here and is caught, so that key is still sent with an
                    // empty string.
                    value = ""+obj.getValue().toString();
                }catch (Exception e){

                }
                params.put(obj.getKey(),value);
            }
        }catch (Exception e){
        }
        // Any exception the view throws while handling the result is caught and dropped.
        NetRequestManager.getInstance().postFormBean("app.php?c=medical&m=info&a=share_list", params, new NetRequestResponseBeanCallBack<BeautyWholeShareBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<BeautyWholeShareBean> responseBody, @NotNull Exception error) {
                try {
                    view.onError(responseBody);
                }catch (Exception e){

                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<BeautyWholeShareBean> response) {
                try {
                    view.setData(response);
                }catch (Exception e){

                }
            }
        });
    }
}
