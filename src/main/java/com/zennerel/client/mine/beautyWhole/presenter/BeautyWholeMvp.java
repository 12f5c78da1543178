/*
 * Pairs a view contract and a presenter contract: the presenter loads one page by page number and
 * page size, and the view receives the response or the error.
 */
package com.zennerel.client.mine.beautyWhole.presenter;

import com.zennerel.client.mine.beautyWhole.bean.BeautyWholeBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

/**
 * 微整形
 */
public interface BeautyWholeMvp {
    interface View {
        void setData(NetRequestResponseBean<BeautyWholeBean> beautyWholeBeanData);
        void onError (NetRequestResponseBean<BeautyWholeBean> beautyWholeBeanData);
    }
    interface Presenter{
        void loadData(int p_page,int pageNum);
    }
}
