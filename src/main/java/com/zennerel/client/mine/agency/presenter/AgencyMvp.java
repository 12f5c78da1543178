/*
 * Pairs a presenter with no arguments with a view that gets the agency response on success, or the
 * failed response on error.
 */
package com.zennerel.client.mine.agency.presenter;

import com.zennerel.client.mine.agency.bean.AgencyBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface AgencyMvp {
    interface Presenter {
        void loadData();
    }

    interface View {
        void setData(NetRequestResponseBean<AgencyBean> bean);
        void onError(NetRequestResponseBean<AgencyBean> bean);
    }
}
