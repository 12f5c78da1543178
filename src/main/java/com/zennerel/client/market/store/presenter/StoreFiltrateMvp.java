/*
 * Contract for the store filter screen: the presenter's loadData requests a page, and the view
 * gets either setData with the response and its page number or onError with the failed response.
 */
package com.zennerel.client.market.store.presenter;

import com.zennerel.client.market.store.bean.StoreFiltrateBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

/**
 * @Desc 门店筛选
 */
public interface StoreFiltrateMvp {

    interface View{
        /**
         * 刷新数据
         */
        void setData(NetRequestResponseBean<StoreFiltrateBean> bean, int page);
        /**
         * 刷新失败
         */
        void onError(NetRequestResponseBean<StoreFiltrateBean> bean);
    }

    interface Presenter{
        /**
         * 加载数据
         * @param page
         */
        void loadData(int page,int typeEnum);
    }
}
