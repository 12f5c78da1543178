/*
 * Pairs a paged loader with its screen for PintuanGoodsMiaoShaBean data: the presenter fetches a
 * page by number and size, and the view gets replies through setData and failures through onError.
 */
package com.zennerel.client.market.pintuan.presenter;

import com.zennerel.client.market.pintuan.bean.PintuanGoodsMiaoShaBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface PintuanGoodsSecDiscMvp {

    //***** 数据处理层
    interface Presenter{
        //请求拼团商品活动列表
        void loadData(int page, int pageCount);
    }

    //***** 视图层
    interface View{
        //对页面状态进行显示处理、对空页面进行判断、尾页显示处理
        void setData(NetRequestResponseBean<PintuanGoodsMiaoShaBean> bean);
        //错误页面显示处理--非加载更多出现错误时需要跳转错误页面(静态页面)
        void onError(NetRequestResponseBean<PintuanGoodsMiaoShaBean> bean);
    }


}
