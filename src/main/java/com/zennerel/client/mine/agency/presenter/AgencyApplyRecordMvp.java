/*
 * Pairs a presenter that is asked for one page of apply records with a view that receives either
 * the parsed response or the failed one.
 */
package com.zennerel.client.mine.agency.presenter;

import com.zennerel.client.mine.agency.bean.AgencyApplyRecordBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface AgencyApplyRecordMvp {
    interface Presenter {
        void loadData(int page,int num);
    }

    interface View {
        void setData(NetRequestResponseBean<AgencyApplyRecordBean> bean);
        void onError(NetRequestResponseBean<AgencyApplyRecordBean> bean);
    }
}
