/*
 * Defines the contract for loading an item's detail: the presenter takes an item id, and the view
 * receives either the parsed response or the failed response.
 */
package com.zennerel.client.market.FamousBrandFood.presenter;

import com.zennerel.client.market.FamousBrandFood.bean.FamousBrandFoodInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

/**
 * 名店名品详情的M V P
 */
public interface FamousBrandFoodInfoMvp {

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
        void setData(NetRequestResponseBean<FamousBrandFoodInfoBean> netRequestResponseBean);

        /**
         * Receives the response object from the failure callback, which may hold the server
         * message.
         */
        void onError(NetRequestResponseBean<FamousBrandFoodInfoBean> netRequestResponseBean);



    }
}
