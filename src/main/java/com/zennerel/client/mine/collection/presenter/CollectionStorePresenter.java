/*
 * Sends the collected-store list request and relays the reply to the view. loadData builds form
 * parameters for page, num and a fixed type, merges in extraParams, then posts through
 * NetRequestManager. The callback forwards a failure to onError and a success to setData.
 */
package com.zennerel.client.mine.collection.presenter;

import com.zennerel.client.mine.collection.bean.CollectionStoreBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * MVP模式中的presenter
 */

public class CollectionStorePresenter implements CollectionStoreMvp.Presenter{
    public CollectionStoreMvp.View view;

    public LinkedHashMap<String,Object> extraParams ;

    public CollectionStorePresenter(CollectionStoreMvp.View view){
        this.view   = view;
    }

    @Override
    public void loadData(int page, final int num) {
        LinkedHashMap<String,String> params   = new LinkedHashMap<String,String>();
        params.put("page", page + "");
        params.put("num", num + "");
        params.put("type", 1 + "");
        try {
            // Extra entries go in after the fixed ones, so an entry with the same key overwrites
            // page, num or type. A null extraParams throws and is skipped, and only the fixed
            // three are sent.
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                String key = entry.getKey();
                String value = "";
                try {
                    // A null value turns into an empty string, and its key is still sent.
                    value = entry.getValue().toString();
                } catch (Exception e) {

                }
                params.put(key, value);
            }
        }catch (Exception e){

        }
        NetRequestManager.getInstance().postFormBean("app.php?c=user&m=fav", params, new NetRequestResponseBeanCallBack<CollectionStoreBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<CollectionStoreBean> t, @NotNull Exception e) {
                // Exceptions thrown by the view are swallowed, so a failing view callback cannot
                // escape the network callback.
                try {
                    view.onError(t);
                } catch (Exception mE) {

                }
            }


            @Override
            public void onSuccess(NetRequestResponseBean<CollectionStoreBean> t) {
                try {
                    view.setData(t);
                } catch (Exception e) {

                }

            }
        });
    }
}
