/*
 * Pairs a view that takes the coin log response, on success or failure, with a presenter that
 * starts a paged load; PlatformCoinMddPresenter implements the presenter and sends the view its
 * accumulated bean.
 */
package com.zennerel.client.mine.coin.presenter;

import com.zennerel.client.mine.coin.bean.PlatformCoinMddBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface PlatformCoinMddMvp
{
    public interface View
    {
        /** 接口请求回调 */
        void setData(NetRequestResponseBean<PlatformCoinMddBean> responseBean);

        /** 接口请求失败 */
        void onError(NetRequestResponseBean<PlatformCoinMddBean> responseBean);
    }

    public interface Presenter
    {
        /** 加载数据，接口请求 */
        void loadData(int page, int num);
    }
}
