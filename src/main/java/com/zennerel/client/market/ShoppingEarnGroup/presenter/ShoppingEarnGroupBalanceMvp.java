/*
 * Contract between the balance screen and its presenter. The view calls loadData with a page
 * number and page size, and the presenter reports each result back through setData or onError.
 */
package com.zennerel.client.market.ShoppingEarnGroup.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupBalanceBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface ShoppingEarnGroupBalanceMvp {

    // 获取页面数据
    interface Presenter {
        // 获取数据
        void loadData(int currentReferentPage, int pageCount);
    }

    // View设置数据
    interface View {
        // 适配数据内容
        void setData(NetRequestResponseBean<ShoppingEarnGroupBalanceBean> responseBean);
        // 报错逻辑
        void onError(NetRequestResponseBean<ShoppingEarnGroupBalanceBean> responseBean);
    }

}
