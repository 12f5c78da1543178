/*
 * Contract for the Pintuan order list: the presenter loads a page by index and size, and the view
 * receives the response through setData or onError.
 */
package com.zennerel.client.mine.order.presenter;

import com.zennerel.client.mine.order.bean.PintuanOrderBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface PintuanOrderMvp {

    interface View {

        void setData(NetRequestResponseBean<PintuanOrderBean> responseBean);

        void onError(NetRequestResponseBean<PintuanOrderBean> responseBean);
    }

    interface Presenter {

        void loadData(int pageIndex, int pageSize);
    }
}
