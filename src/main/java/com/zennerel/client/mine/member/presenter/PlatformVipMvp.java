/*
 * Contract between the member page view and its presenter: loadData reports back through setData
 * when the request succeeds or onError when it fails.
 */
package com.zennerel.client.mine.member.presenter;

import com.zennerel.client.mine.member.bean.PlatformVipBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface PlatformVipMvp {

    //相关view层操作
    interface View {
        void setData(PlatformVipBean vipBean);
        void onError(NetRequestResponseBean<PlatformVipBean> wildcardResponseBeanResponseBean);
    }

    //相关model层处理及与view交互
    interface Presenter {
        /**
         * 加载数据
         */
        void loadData();
    }
}
