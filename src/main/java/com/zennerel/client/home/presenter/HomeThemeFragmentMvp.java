/*
 * Contract for a themed home screen: the presenter loads goods by a tag and a count, and the view
 * receives the response bean on success or failure.
 */
package com.zennerel.client.home.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupGoodsBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface HomeThemeFragmentMvp {
    interface Presenter {
        /**
         * tag picks what to load and num how many items to ask for.
         */
        void loadData(int tag,int num);
    }

    interface View {
        void setData(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> bean);
        void onError(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> bean);
    }

}
