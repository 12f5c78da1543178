/*
 * Fetches one service project's detail for a store and reports the start, the result data, a
 * timeout or an error to IProjectDetailView. Results are observed on the Android main thread.
 */
package com.zennerel.client.presenter.implement;

import android.app.Activity;

import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.presenter.contract.IProjectDetailPresenter;
import com.zennerel.client.presenter.view.IProjectDetailView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 加盟店服务项目交互层实现类，实现IProjectDetailPresenter的所有方法
 */

public class ProjectDetailPresenter implements IProjectDetailPresenter {
    public final IProjectDetailView view;
    public final Activity activity;

    public ProjectDetailPresenter(Activity act, IProjectDetailView v) {
        activity = act;
        view = v;
    }

    @Override
    public void sendProjectDetailHttpRequest(String storeId, String serviceId) {
        // Signals the start before the request is subscribed, so it comes before any result
        // callback.
        view.onRequestStart();
        HttpUtil.getServiceShow2(storeId, serviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>>>() {
                    @Override
                    public void onSuccess(BaseEntity<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> response) {
                        // The payload is a ServiceInfoResp whose generic part is a list of
                        // ActiveBean, passed to the view unwrapped from BaseEntity.
                        ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> data = response.getData();
                        view.onRequestSuccess(data);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        view.onRequestTimeout(msg);
                    }

                    @Override
                    public void onError(int errCode, String msg, String trace) {
                        // Errors skip the base onError and pass the code, message and trace to the
                        // view.
                        view.onRequestFailed(errCode, msg, trace);
                    }
                });
    }
}
