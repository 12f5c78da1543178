/*
 * Contract between the member center screen and its presenter: the presenter's loadData answers
 * with exactly one of setData or onError on the View.
 */
package com.zennerel.client.center.member.presenter;

import com.zennerel.client.center.member.bean.MemberCenterBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

/**
 * 会员中心
 */
public interface MemberCenterMvp {

    interface View {
        void setData(NetRequestResponseBean<MemberCenterBean> response, MemberCenterBean memberCenterBean);
        void onError(NetRequestResponseBean<MemberCenterBean> response);
        void qiniuData(MemberCenterBean memberCenterBean);
    }

    interface Presenter {
        void loadData();
    }
}
