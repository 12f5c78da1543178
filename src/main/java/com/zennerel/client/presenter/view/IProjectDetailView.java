/*
 * Extends the shared request callbacks with one success callback that delivers a ServiceInfoResp
 * holding a list of ActiveBean entries.
 */
package com.zennerel.client.presenter.view;

import android.support.annotation.NonNull;

import com.zennerel.client.model.net.ServiceInfoResp;

import java.util.ArrayList;

public interface IProjectDetailView extends IBaseView {

    void onRequestSuccess(@NonNull ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> resp);

}
