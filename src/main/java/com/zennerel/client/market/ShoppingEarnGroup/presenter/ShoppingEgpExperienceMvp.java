/*
 * Sets the contract for an experience goods list. The presenter loads one page, and the view's
 * setData also gets that page number so it can tell which page a response belongs to.
 */
package com.zennerel.client.market.ShoppingEarnGroup.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEgpExperienceBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface ShoppingEgpExperienceMvp {
    interface View {
        /**
         * 列表数据加载成功
         * */
        void setData(NetRequestResponseBean<ShoppingEgpExperienceBean> bean, int page);
        /**
         * 列表数据加载失败
         * */
        void onError(NetRequestResponseBean<ShoppingEgpExperienceBean> bean);
    }

    interface Presenter {
        /**
         * 加载列表数据
         * */
        void loadData(int page, int num);
    }
}
