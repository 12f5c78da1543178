/*
 * Contract between a view that receives grocery data or request errors and a presenter that loads
 * one page of it.
 */
package com.zennerel.client.market.groceries.presenter;

import com.zennerel.client.market.groceries.bean.GroceriesBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface GroceriesMvp {

    interface View {
        void setData(GroceriesBean bean);

        void onError(NetRequestResponseBean<GroceriesBean> bean);
    }

    interface Presenter {
        void loadData(int page, int num);
    }
}
