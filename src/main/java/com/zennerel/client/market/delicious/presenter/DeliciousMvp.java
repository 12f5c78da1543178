package com.zennerel.client.market.delicious.presenter;

import com.zennerel.client.market.delicious.bean.DeliciousBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

/**
 * Describe：Delicious页面MVP接口
 */
public interface DeliciousMvp {
    /**
     * Contract between the Delicious page and its presenter.
     */
    interface View{
        /**
         * Called with the server response and the page it was requested for, and again, as page
         * 1, with a response wrapping a deep copy of the model after each wildcard file loads.
         */
        void setData(NetRequestResponseBean<DeliciousBean> result, int page);
        void onError(NetRequestResponseBean<DeliciousBean> result);
    }

    interface Presenter{
        void loadData(int page,int num);
    }
}
