/*
 * Posts a paging form to the apply-log endpoint and passes the typed response to the view given at
 * construction. Success goes to setData and failure goes to onError, each carrying the same
 * response wrapper type. The view must be set before loadData runs.
 */
package com.zennerel.client.mine.agency.presenter;

import com.zennerel.client.mine.agency.bean.AgencyApplyRecordBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public class AgencyApplyRecordPresenter implements AgencyApplyRecordMvp.Presenter {
    public AgencyApplyRecordMvp.View view;

    public AgencyApplyRecordPresenter(AgencyApplyRecordMvp.View view){
        this.view = view;
    }

    @Override
    public void loadData(int page,int num) {
        // The LinkedHashMap keeps page ahead of num in the form. Each int is sent as its decimal
        // text, so page 2 becomes "2".
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("page", "" + page);
        params.put("num", "" + num);
        NetRequestManager.getInstance().postFormBean("app.php?c=daili3&m=apply&a=log", params, new NetRequestResponseBeanCallBack<AgencyApplyRecordBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<AgencyApplyRecordBean> bean) {
                // Any exception the view throws, including a null-pointer one when view is null,
                // is caught and dropped. It never leaves the network callback.
                try {
                    view.setData(bean);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<AgencyApplyRecordBean> bean, @NotNull Exception exception) {
                try {
                    // Failure passes only the response wrapper to the view. The exception argument
                    // is not forwarded.
                    view.onError(bean);
                } catch (Exception e) {
                }
            }
        });
    }
}
