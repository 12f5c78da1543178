/*
 * Defines the contract for loading one page of the item list: the presenter is asked for a page
 * number and page size, and the view gets back the response together with the page that was
 * requested.
 */
package com.zennerel.client.market.FamousBrandFood.presenter;

import com.zennerel.client.market.FamousBrandFood.bean.FamousBrandFoodBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface FamousBrandFoodMvp {
    interface Presenter{
        /**
         * 页面的请求
         */
        void loadData(int page,int pageNum);

    }

    interface  View{
        /**
         * 返回的数据
         * @param netRequestResponseBean
         */
        void setData(NetRequestResponseBean<FamousBrandFoodBean> netRequestResponseBean, int page);

        void onError(NetRequestResponseBean<FamousBrandFoodBean> netRequestResponseBean);

    }
}
