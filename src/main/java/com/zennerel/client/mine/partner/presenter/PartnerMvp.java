/*
 * Contract between the partner list view and its presenter. The presenter loads one page and
 * answers with setData or onError.
 */
package com.zennerel.client.mine.partner.presenter;

import com.zennerel.client.mine.partner.bean.PartnerBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface PartnerMvp {
    interface View {
        void setData(NetRequestResponseBean<PartnerBean> responseBean);

        void onError(NetRequestResponseBean<PartnerBean> responseBean);
    }

    interface Presenter {
        void loadData(int page, int n);
    }
}
