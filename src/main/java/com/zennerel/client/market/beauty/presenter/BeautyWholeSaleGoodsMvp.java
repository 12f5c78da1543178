/*
 * Contract for paged wholesale goods lists. The presenter loads a page filtered by trait. The view
 * receives the response with its page number, or the failed response.
 */
package com.zennerel.client.market.beauty.presenter;

import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface BeautyWholeSaleGoodsMvp {
    interface Presenter {
        void loadData(final int page, final int rows, final String trait);
    }

    interface View {
        void setData(final NetRequestResponseBean<BeautyWholeSaleGoodsBean> stringNetRequestResponseBean, int page);

        void onError(final NetRequestResponseBean<BeautyWholeSaleGoodsBean> stringNetRequestResponseBean);
    }
}
