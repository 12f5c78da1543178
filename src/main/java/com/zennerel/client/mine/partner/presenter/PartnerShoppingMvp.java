/*
 * Contract for the partner shopping list. The presenter loads a page and reports back through
 * setData or onError.
 */
package com.zennerel.client.mine.partner.presenter;

import com.zennerel.client.mine.partner.bean.PartnerShoppingBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface PartnerShoppingMvp {
    interface View {
        void setData(NetRequestResponseBean<PartnerShoppingBean> responseBean);

        void onError(NetRequestResponseBean<PartnerShoppingBean> responseBean);
    }

    interface Presenter {
        void loadData(int page, int n);
    }
}
