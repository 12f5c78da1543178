/*
 * Contract between the recommended-stores screen and its presenter: the presenter is asked for one
 * page of stores, and the view gets the page data, a failure, or a later refresh with separately
 * fetched content.
 */
package com.zennerel.client.recommend.store.presenter;

import com.zennerel.client.recommend.store.bean.RecommendStoreBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

/**
 * 推荐门店
 */

public interface RecommendStoreMvp {

    /**
     *  View
     */
    interface View {
        void setData(NetRequestResponseBean<RecommendStoreBean> responseBean, RecommendStoreBean qiniuBean);
        void onError(NetRequestResponseBean<RecommendStoreBean> responseBean);
        void qiniuData(RecommendStoreBean qiniuBean);
    }

    /**
     *  Presenter
     */
    interface Presenter {
        void loadData(int page, int num);
    }
}
