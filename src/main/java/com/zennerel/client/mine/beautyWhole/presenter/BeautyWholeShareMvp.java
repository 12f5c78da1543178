/*
 * Pairs a view contract and a presenter contract for the share list: the presenter loads one page
 * by number and size, and the view gets the response or error.
 */
package com.zennerel.client.mine.beautyWhole.presenter;

import com.zennerel.client.mine.beautyWhole.bean.BeautyWholeShareBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

/**
 * 微整形分享
 */
public interface BeautyWholeShareMvp {
    interface View {
        void setData(NetRequestResponseBean<BeautyWholeShareBean> obj);

        void onError(NetRequestResponseBean<BeautyWholeShareBean> obj);
    }

    interface Presenter{
        void loadData(int page,int pageNum);
    }
}
