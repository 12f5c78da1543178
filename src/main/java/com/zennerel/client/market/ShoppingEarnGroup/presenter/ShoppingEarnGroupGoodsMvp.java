/*
 * Contract between the goods screen and its presenter. The view asks for a page with loadData, and
 * the presenter answers through setData or onError, with no page number passed back.
 */
package com.zennerel.client.market.ShoppingEarnGroup.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupGoodsBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface ShoppingEarnGroupGoodsMvp {

    // 获取页面数据
    interface Presenter {
        // 获取数据
        void loadData(int currentReferentPage, int pageCount);
    }

    // View设置数据
    interface View {
        // 适配数据内容
        void setData(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> responseBean);
        // 报错逻辑
        void onError(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> responseBean);
    }

}
