/*
 * Defines the contract for loading the order confirmation data: the presenter takes an item id,
 * and the view receives either the parsed confirmation response or the failed response.
 */
package com.zennerel.client.market.FamousBrandFood.presenter;

import com.zennerel.client.market.FamousBrandFood.bean.FamousBrandFoodShoppingCartBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface FamousBrandFoodShoppingCartMvp {
    interface Presenter{
        /**
         * 页面的请求
         */
        void loadData(String id);



    }

    interface  View{
        /**
         * 返回的数据
         * @param netRequestResponseBean
         */
        void setData(NetRequestResponseBean<FamousBrandFoodShoppingCartBean> netRequestResponseBean);

        /**
         * On failure the view gets the response object, which the fragment uses only to end its
         * loading state.
         */
        void onError(NetRequestResponseBean<FamousBrandFoodShoppingCartBean> netRequestResponseBean);



    }
}
