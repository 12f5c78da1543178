/*
 * Pairs a presenter contract that loads data for a page index, page size and type with a view
 * contract that receives either the parsed data or the failed response.
 */
package com.zennerel.client.home.fragment;

import com.zennerel.client.home.bean.HomeRecommendBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public class HomeRecommendMvp {
    public interface Presenter {
        //加载数据
        void loadData(int pageIndex, int pageSize, int type);
    }

    public interface View {
        /**
         * Receives the whole failed response rather than only a message, so the view can inspect
         * any part of it.
         */
        void onError(NetRequestResponseBean<HomeRecommendBean> results);

        void setData(HomeRecommendBean data);
    }
}
