/*
 * Posts a paging form to the moneychange action and passes the typed response to the view supplied
 * to the constructor. Success calls setData and failure calls onError. There is no other state, so
 * each loadData call is an independent request whose callback reaches whatever view the field
 * holds at that moment.
 */
package com.zennerel.client.mine.agency.presenter;

import com.zennerel.client.mine.agency.bean.AgencyIncomeRecordBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public class AgencyIncomeRecordPresenter implements AgencyIncomeRecordMvp.Presenter {
    public AgencyIncomeRecordMvp.View view;

    public AgencyIncomeRecordPresenter(AgencyIncomeRecordMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int num) {
        // Insertion order puts page before num. With page 1 and num 20, the form carries "1" and
        // "20".
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("page", "" + page);
        params.put("num", "" + num);
        NetRequestManager.getInstance().postFormBean("app.php?c=daili3&a=moneychange", params, new NetRequestResponseBeanCallBack<AgencyIncomeRecordBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<AgencyIncomeRecordBean> bean) {
                // Exceptions from the view, or a null view, are caught and discarded, so nothing
                // propagates out of the callback.
                try {
                    view.setData(bean);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<AgencyIncomeRecordBean> bean, @NotNull Exception exception) {
                // Only the response wrapper reaches the view on failure. The exception parameter
                // is ignored.
                try {
                    view.onError(bean);
                } catch (Exception e) {
                }
            }
        });
    }
}
