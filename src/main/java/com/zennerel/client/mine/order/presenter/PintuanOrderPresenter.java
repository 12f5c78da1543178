/*
 * Loads one page of the Pintuan order list for the logged-in user and passes the response to the
 * view. loadData records the page index in a public field. It then builds pages, pagenum, a fixed
 * status of 0 and userid, and merges in extraParams. Finally it posts the form through
 * postFormRaw. Success goes to View.setData and failure to View.onError.
 */
package com.zennerel.client.mine.order.presenter;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.mine.order.bean.PintuanOrderBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 当前类注释:拼团
 */
public class PintuanOrderPresenter implements PintuanOrderMvp.Presenter {


    private PintuanOrderMvp.View view;

    // 携带参数
    public LinkedHashMap<String, Object> extraParams;

    public PintuanOrderBean orderBean = new PintuanOrderBean();

    public int pageIndex;

    public PintuanOrderPresenter(PintuanOrderMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int pageIndex, int pageSize) {
        // Kept in a public field because, unlike OrderSubscribeStorePresenter, the page index is
        // not passed to View.setData with the response.
        this.pageIndex = pageIndex;
        // 组织参数
        LinkedHashMap<String, String> tempsMap = new LinkedHashMap<>();
        tempsMap.put("pages", "" + pageIndex);
        // 设置每页多少条
        tempsMap.put("pagenum", "" + pageSize);
        tempsMap.put("status", "0");
        // 用户id
        try {
            // If reading the user id throws, the request is still sent, just without a userid
            // field.
            tempsMap.put("userid", LoginController.getUserId());
        } catch (Exception e) {
        }
        // 携带参数
        try {
            // Runs after userid is put, so an extra key named pages, pagenum, status or userid
            // replaces the value set above. A null extraParams skips the merge, and a null value
            // is sent as an empty string.
            for (Map.Entry<String, Object> stringStringEntry : extraParams.entrySet()) {
                String key = stringStringEntry.getKey();
                String value = "";
                try {
                    value = stringStringEntry.getValue().toString();
                } catch (Exception e) {
                }
                tempsMap.put(key, value);
            }
        } catch (Exception e) {
        }
        // Posts through postFormRaw, not postFormBean, to a different path and with different
        // parameter names than the store-order presenter.
        NetRequestManager.getInstance().postFormRaw("api/index/orderslist", tempsMap,
                new NetRequestResponseBeanCallBack<PintuanOrderBean>() {
                    @Override
                    public void onFailure(NetRequestResponseBean<PintuanOrderBean> mNetRequestResponseBean0,@NotNull Exception e) {
                        try {
                            view.onError(mNetRequestResponseBean0);
                        } catch (Exception e1) {
                        }
                    }

                    @Override
                    public void onSuccess(NetRequestResponseBean<PintuanOrderBean> mNetRequestResponseBean) {
                        try {
                            view.setData(mNetRequestResponseBean);
                        } catch (Exception e) {
                        }
                    }
                });
    }

}
