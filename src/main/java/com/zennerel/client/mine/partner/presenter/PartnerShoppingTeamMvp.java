/*
 * Contract for the partner team list. The presenter loads a page and the view receives the result
 * through setData or onError.
 */
package com.zennerel.client.mine.partner.presenter;

import com.zennerel.client.mine.partner.bean.PartnerShoppingTeamBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface PartnerShoppingTeamMvp {
    interface View {
        void setData(NetRequestResponseBean<PartnerShoppingTeamBean> responseBean);

        void onError(NetRequestResponseBean<PartnerShoppingTeamBean> responseBean);
    }

    interface Presenter {
        void loadData(int page, int n);
    }
}
