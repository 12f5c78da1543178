/*
 * Pairs a presenter that is asked for one page of income records with a view that receives either
 * the parsed response or the failed one.
 */
package com.zennerel.client.mine.agency.presenter;

import com.zennerel.client.mine.agency.bean.AgencyIncomeRecordBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface AgencyIncomeRecordMvp {
    interface Presenter {
        void loadData(int page,int num);
    }

    interface View {
        void setData(NetRequestResponseBean<AgencyIncomeRecordBean> bean);
        void onError(NetRequestResponseBean<AgencyIncomeRecordBean> bean);
    }
}
