/*
 * Sets the contract for a lucky money record list. The presenter's loadData asks for one page. The
 * view then gets the server response through setData when the load works or onError when it fails.
 */
package com.zennerel.client.market.ShoppingEarnGroup.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupLuckyMoneyRecordBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface ShoppingEarnGroupLuckyMoneyRecordMvp {

    interface View {
        /**
         * 列表数据加载成功
         * */
        void setData(NetRequestResponseBean<ShoppingEarnGroupLuckyMoneyRecordBean> bean);
        /**
         * 列表数据加载失败
         * */
        void onError(NetRequestResponseBean<ShoppingEarnGroupLuckyMoneyRecordBean> bean);
    }

    interface Presenter {
        /**
         * 加载列表数据
         * */
        void loadData(int page, int num);
    }
}
