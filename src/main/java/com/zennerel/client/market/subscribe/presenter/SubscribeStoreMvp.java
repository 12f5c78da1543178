/*
 * Pairs a view that receives a page of store results or an error with a presenter that requests
 * pages by number, page size and industry id.
 */
package com.zennerel.client.market.subscribe.presenter;

import com.zennerel.client.market.subscribe.bean.SubscribeStoreBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;


public interface SubscribeStoreMvp {


    interface View {

        /**
         * page is the page number the request was made with.
         */
        void setData(NetRequestResponseBean<SubscribeStoreBean> responseBean, int page);
        void onError(NetRequestResponseBean<SubscribeStoreBean> responseBean);

    }

    interface Presenter {
        void loadData(int curPageNo,int pagePerNum,String  industry_id);


    }
}
