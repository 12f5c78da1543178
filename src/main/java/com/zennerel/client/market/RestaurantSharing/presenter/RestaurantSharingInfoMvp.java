/*
 * Contract for loading a restaurant group-deal detail by id: the presenter fetches it and returns
 * the response through setData on success or onError on failure.
 */
package com.zennerel.client.market.RestaurantSharing.presenter;

import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface RestaurantSharingInfoMvp {
    interface View {
        void onError(NetRequestResponseBean<RestaurantSharingInfoBean> respBean);

        //拿到数据显示到view
        void setData(NetRequestResponseBean<RestaurantSharingInfoBean> respBean);
    }

    interface Presenter {
        //获取details数据
        void loadData(String id);
    }
}
