/*
 * Contract for loading banner and nav data with no arguments. Both success and error deliver a
 * BeautyWholeSaleGoodsWildcardBean to the view.
 */
package com.zennerel.client.market.beauty.presenter;

import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsWildcardBean;

public interface BeautyWholeSaleGoodstWildcardMvp {
    interface Presenter {
        void loadData();
    }

    interface View {
        void setData(final BeautyWholeSaleGoodsWildcardBean goodsWildcardBean);

        void onError(final BeautyWholeSaleGoodsWildcardBean goodsWildcardBean);
    }
}
