/*
 * Contract between the store list screen and its presenter: the presenter's loadData requests a
 * page, and the reply comes back through setData or onError.
 */
package com.zennerel.client.mine.collection.presenter;

import com.zennerel.client.mine.collection.bean.CollectionStoreBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

/**
 * MVP模式
 */

public interface CollectionStoreMvp {

    interface View {


        void onError(NetRequestResponseBean<CollectionStoreBean> t);

        void setData(NetRequestResponseBean<CollectionStoreBean> t);

    }

    interface Presenter {
        void loadData(int page,final int num);
    }
}
