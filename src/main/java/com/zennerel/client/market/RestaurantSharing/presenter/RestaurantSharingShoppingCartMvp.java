/*
 * Contract for the confirm-order preview: the presenter loads it by id, and the view receives the
 * response through setData on success or onError on failure.
 */
package com.zennerel.client.market.RestaurantSharing.presenter;

import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingShoppingCartBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface RestaurantSharingShoppingCartMvp {
    interface View {
        void onError(NetRequestResponseBean<RestaurantSharingShoppingCartBean> respBean);

        //拿到数据显示到view
        void setData(NetRequestResponseBean<RestaurantSharingShoppingCartBean> respBean);
    }

    interface Presenter {
        //获取details数据
        void loadData(String id);
    }
}
