/*
 * Loads one page of a status-filtered order list by posting a form to a fixed server path, then
 * hands the result to the view. loadData builds the page, num and status fields and merges
 * extraParams into them. It then posts asynchronously. The callback forwards the response and the
 * requested page index to View.setData, or the failure response to View.onError.
 */
package com.zennerel.client.mine.order.presenter;

import com.zennerel.client.mine.order.bean.OrderSubscribeStoreBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 当前类注释:门店订单
 */
public class OrderSubscribeStorePresenter implements OrderSubscribeStoreMvp.Presenter {


    private OrderSubscribeStoreMvp.View view;

    // 携带参数
    public LinkedHashMap<String, Object> extraParams;

    public OrderSubscribeStorePresenter(OrderSubscribeStoreMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int pageIndex, int pageSize, final int status) {
        // 组织参数
        LinkedHashMap<String, String> tempsMap = new LinkedHashMap<>();
        tempsMap.put("page", "" + pageIndex);
        // 设置每页多少条
        tempsMap.put("num", "" + pageSize);
        tempsMap.put("status", "" + status);
        // 携带参数
        try {
            // extraParams is not set by the constructor; while it is null this loop throws and is
            // skipped, so only the three paging fields are sent. An extra key named page, num or
            // status overwrites the value put above.
            for (Map.Entry<String, Object> stringStringEntry : extraParams.entrySet()) {
                String key = stringStringEntry.getKey();
                // A null entry value makes toString throw, and the key is then sent with this
                // empty string.
                String value = "";
                try {
                    value = stringStringEntry.getValue().toString();
                } catch (Exception e) {
                }
                tempsMap.put(key, value);
            }
        } catch (Exception e) {
        }
        NetRequestManager.getInstance().postFormBean("app.php?c=o2o&m=ser&a=apptlist", tempsMap,
                new NetRequestResponseBeanCallBack<OrderSubscribeStoreBean>() {
                    @Override
                    public void onFailure(NetRequestResponseBean<OrderSubscribeStoreBean> mNetRequestResponseBean0,@NotNull Exception e) {
                        try {
                            // Exceptions thrown by the view are caught and dropped, so they do not
                            // reach the network layer's callback code.
                            view.onError(mNetRequestResponseBean0);
                        } catch (Exception e1) {
                        }
                    }

                    @Override
                    public void onSuccess(NetRequestResponseBean<OrderSubscribeStoreBean> mNetRequestResponseBean) {
                        try {
                            // pageIndex is captured from loadData, so each response reaches the
                            // view with the page it was requested for.
                            view.setData(mNetRequestResponseBean, pageIndex);
                        } catch (Exception e) {
                        }
                    }
                });
    }

}
