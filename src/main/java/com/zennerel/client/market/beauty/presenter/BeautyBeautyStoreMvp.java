/*
 * Contract between the store-list presenter and its screen. The presenter loads a page of rows.
 * The view receives the store data, refreshed banner and nav data, or the failed response.
 */
package com.zennerel.client.market.beauty.presenter;

import com.zennerel.client.market.beauty.bean.BeautyStoreBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public interface BeautyBeautyStoreMvp {
    interface Presenter {
        void loadData(int page, final int rows);
    }
    interface View {
        void qiniuData(final NetRequestWildcardInfoBean bannersNetRequest, final NetRequestWildcardInfoBean navsNetRequest);
        void setData(BeautyStoreBean storeBean);
        void onError(final NetRequestResponseBean<BeautyStoreBean> stringNetRequestResponseBean);
    }
}
