/*
 * Pairs a view that receives loaded gold goods data or a failed response with a presenter that
 * loads one page.
 */
package com.zennerel.client.market.gold.presenter;

import com.zennerel.client.market.gold.bean.GoldGoodsBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface GoldGoodsMvp {

    interface View {

        void onError(NetRequestResponseBean<GoldGoodsBean> netRequestResponseBean);

        void setData(GoldGoodsBean goldGoodsBean);
    }

    interface Presenter {

        void loadData(int page, int pageIndex);
    }
}
