/*
 * Contract for loading one wholesale goods detail by id and type. On success the view gets the
 * whole response; on error it gets the failed response.
 */
package com.zennerel.client.market.beauty.presenter;

import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface BeautyWholeSaleGoodsInfoMvp {
    interface Presenter {
        void loadData(String id, final String mType);
    }

    interface View {
        void setData(final NetRequestResponseBean<BeautyWholeSaleGoodsInfoBean> stringNetRequestResponseBean);

        void onError(final NetRequestResponseBean<BeautyWholeSaleGoodsInfoBean> stringNetRequestResponseBean);
    }
}
