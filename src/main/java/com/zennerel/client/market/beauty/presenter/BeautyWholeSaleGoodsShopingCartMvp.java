/*
 * Contract for loading wholesale shopping-cart data for a member id and type. The view receives
 * the full response on success or the failed response on error.
 */
package com.zennerel.client.market.beauty.presenter;

import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsShopingCartBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface BeautyWholeSaleGoodsShopingCartMvp {
    interface Presenter {
        void loadData(String memberId, final String mType);
    }

    interface View {
        void setData(final NetRequestResponseBean<BeautyWholeSaleGoodsShopingCartBean> stringNetRequestResponseBean);

        void onError(final NetRequestResponseBean<BeautyWholeSaleGoodsShopingCartBean> stringNetRequestResponseBean);
    }
}
