/*
 * Pairs a view that takes a freeze log response, on success or failure, with a presenter that
 * starts a paged load; PlatformCoinMddFreezePresenter implements the presenter and calls back into
 * View.
 */
package com.zennerel.client.mine.coin.presenter;

import com.zennerel.client.mine.coin.bean.PlatformCoinMddFreezeBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface PlatformCoinMddFreezeMvp
{
    public interface View
    {
        /** 接口请求回调 */
        void setData(NetRequestResponseBean<PlatformCoinMddFreezeBean> responseBean);

        /** 接口请求失败 */
        void onError(NetRequestResponseBean<PlatformCoinMddFreezeBean> responseBean);
    }

    public interface Presenter
    {
        /** 加载数据，接口请求 */
        void loadData(int page, int num);
    }
}
