/*
 * Contract for a paged order list filtered by status: the presenter loads one page, and the view
 * gets the response through setData, with the page index, or through onError.
 */
package com.zennerel.client.mine.order.presenter;

import com.zennerel.client.mine.order.bean.OrderSubscribeStoreBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface OrderSubscribeStoreMvp {

    interface View {

        void setData(NetRequestResponseBean<OrderSubscribeStoreBean> responseBean, int page);

        void onError(NetRequestResponseBean<OrderSubscribeStoreBean> responseBean);
    }

    interface Presenter {

        void loadData(int pageIndex, int pageSize, int status);
    }
}
