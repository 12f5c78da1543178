/*
 * Contract for the upgrade screen, which covers two flows. loadData fetches the upgrade options
 * and reports through setData or onError. upgradeIdentify creates an order and reports through
 * upgradeIdentifySucceed or upgradeIdentifyFail.
 */
package com.zennerel.client.mine.partner.presenter;

import com.zennerel.client.mine.partner.bean.PartnerUpgradeBean;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

public interface PartnerUpgradeMvp {
    interface View {
        void setData(NetRequestResponseBean<PartnerUpgradeBean> responseBean);

        void onError(NetRequestResponseBean<PartnerUpgradeBean> responseBean);

        void upgradeIdentifySucceed(NetRequestResponseBean<NetRequestPayInfoBean> infoBeanResponse);

        void upgradeIdentifyFail(NetRequestResponseBean<NetRequestPayInfoBean> infoBeanResponse);
    }

    interface Presenter {
        void loadData();
        void upgradeIdentify(String money, String invate_mobile);
    }
}
