/*
 * Loads pages of a store's order list and deletes single orders, forwarding each outcome to
 * IOrderListView. Both requests pass the fixed type argument "2" to HttpUtil and observe results
 * on the Android main thread. The list request echoes pageCode and isRefresh back in its
 * callbacks, and the delete request echoes the adapter position. This lets the view match each
 * result to the page or row that asked for it.
 */
package com.zennerel.client.presenter.implement;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.OrderAppoiListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.presenter.contract.IO2OOrderListPresenter;
import com.zennerel.client.presenter.view.IOrderListView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 加盟店订单列表交互层实现类，实现IO2OOrderListPresenter的所有方法
 */

public class O2OOrderListPresenter implements IO2OOrderListPresenter {
    public final IOrderListView view;
    public final Activity activity;

    public O2OOrderListPresenter(@NonNull Activity activity, @NonNull IOrderListView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void sendO2OOrderListHttpRequest(String token, final int pageCode, final boolean isRefresh) {

        view.onRequestStart();
        // The page number travels as a string, so pageCode 3 becomes "3". The last argument is
        // left null.
        HttpUtil.fetchOrderList(token, "2", String.valueOf(pageCode), null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<OrderAppoiListResp>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<OrderAppoiListResp>> response) {
                        List<OrderAppoiListResp> list = response.getData();
                        // The list goes to the view unchanged, together with the page and mode it
                        // was requested for.
                        view.onRequestOrderListSuccess(list, pageCode, isRefresh);
                    }

                    @Override
                    public void onFinish(int code, String msg, BaseEntity<List<OrderAppoiListResp>> response) {
                        // After the base handling, the view is told the request has finished, with
                        // the same refresh flag.
                        super.onFinish(code, msg, response);
                        view.onRequestFinish(isRefresh);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        view.onRequestTimeout(msg);
                    }

                    @Override
                    public void onError(int errCode, @NonNull String msg, String trace) {
                        super.onError(errCode, msg, trace);
                        view.onRequestFailed(errCode, msg, trace, isRefresh);
                    }
                });
    }

    @Override
    public void sendDeleteOrderHttpRequest(String orderId, String storeId, final int adapterPos) {
        HttpUtil.doDeleteOrCancel(orderId, "2", storeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity response) {
                        // The raw BaseEntity is enough here, since only the response code is read.
                        view.onDeleteOrderSuccess(response.getRespCode(), adapterPos);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        view.onDeleteOrderFailed(msg);
                    }

                    @Override
                    public void onError(int errCode, @NonNull String msg, String trace) {
                        // Errors go straight to the view with the message alone, without calling
                        // the base onError.
                        view.onDeleteOrderFailed(msg);
                    }
                });
    }
}
