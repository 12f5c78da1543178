/*
 * Backs the upgrade screen with two requests. loadData posts empty page and num fields to
 * get_paypartner_page and returns the PartnerUpgradeBean through setData or onError.
 * upgradeIdentify posts money and invate_mobile to create_paypartner_order and returns the pay
 * info through upgradeIdentifySucceed or upgradeIdentifyFail.
 */
package com.zennerel.client.mine.partner.presenter;

import com.zennerel.client.mine.partner.bean.PartnerUpgradeBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public class PartnerUpgradePresenter implements PartnerUpgradeMvp.Presenter {
    public PartnerUpgradeMvp.View view;

    public PartnerUpgradePresenter(PartnerUpgradeMvp.View view) {
        this.view = view;
    }

    /**
     * 获取 合伙人升级数据
     *
     */
    @Override
    public void loadData() {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        // The option list is not paged, so page and num are sent as empty strings.
        paramsMap.put("page","");
        paramsMap.put("num","");
        NetRequestManager
                .getInstance()
                .postFormBean("app.php?c=pay&m=payconsume&a=get_paypartner_page",
                        paramsMap, new NetRequestResponseBeanCallBack<PartnerUpgradeBean>() {
                            @Override
                            public void onSuccess(NetRequestResponseBean<PartnerUpgradeBean> responseBean) {
                                try {
                                    view.setData(responseBean);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFailure(NetRequestResponseBean<PartnerUpgradeBean> responseBean, @NotNull Exception e) {
                                try {
                                    view.onError(responseBean);
                                } catch (Exception ee) {
                                }
                            }
                        });
    }

    /**下单
     * @param money  金额
     * @param invate_mobile 邀请手机号
     */
    @Override
    public void upgradeIdentify(String money, String invate_mobile) {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();

        try {
            // The fragment passes the selected option's startMoney here.
            paramsMap.put("money", money);
        } catch (Exception e) {
        }
        try {
            // The fragment passes an empty string when the user leaves the phone number blank.
            paramsMap.put("invate_mobile", invate_mobile);
        } catch (Exception e) {
        }

        NetRequestManager
                .getInstance()
                .postFormBean("app.php?c=pay&m=payconsume&a=create_paypartner_order",
                        paramsMap, new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>() {
                            @Override
                            public void onSuccess(NetRequestResponseBean<NetRequestPayInfoBean> responseBean) {
                                // Unlike loadData's callbacks, these two do not catch exceptions
                                // from the view, so anything the view throws propagates into the
                                // network callback. The fragment's handlers catch their own
                                // errors.
                                view.upgradeIdentifySucceed(responseBean);
                            }

                            @Override
                            public void onFailure(NetRequestResponseBean<NetRequestPayInfoBean> responseBean, @NotNull Exception e) {
                                view.upgradeIdentifyFail(responseBean);
                            }
                        });
    }

}
