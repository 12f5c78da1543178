/*
 * Contract for the paged restaurant group-deal list: the presenter loads a page of num items and
 * calls setData with the same page number, or onError on failure.
 */
package com.zennerel.client.market.RestaurantSharing.presenter;

import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface RestaurantSharingMvp {
    interface View {
        void onError(NetRequestResponseBean<RestaurantSharingBean> respBean);

        //拿到数据显示到view
        void setData(NetRequestResponseBean<RestaurantSharingBean> respBean, int page);
    }

    interface Presenter {
        void loadData(int page, int num);
    }
}
