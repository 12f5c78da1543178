/*
 * Sets the contract for a recommend list. The presenter's loadData asks for one page. The view
 * gets the response through setData on success or onError on failure.
 */
package com.zennerel.client.market.ShoppingEarnGroup.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupRecommendBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface ShoppingEarnGroupRecommendMvp {

    interface View {
        /**
         * 列表数据加载成功
         * */
        void setData(NetRequestResponseBean<ShoppingEarnGroupRecommendBean> bean);
        /**
         * 列表数据加载失败
         * */
        void onError(NetRequestResponseBean<ShoppingEarnGroupRecommendBean> bean);
    }

    interface Presenter {
        /**
         * 加载列表数据
         * */
        void loadData(int page, int num);
    }
}
