/*
 * Posts page and num to the paypartner_info endpoint and passes the PartnerBean response to the
 * view.
 */
package com.zennerel.client.mine.partner.presenter;

import com.zennerel.client.mine.partner.bean.PartnerBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public class PartnerPresenter implements PartnerMvp.Presenter {
    /**
     * Receives every callback. It is held for the presenter's lifetime, so it is still called if a
     * response arrives after the view is gone.
     */
    public PartnerMvp.View view;

    public PartnerPresenter(PartnerMvp.View view) {
        this.view = view;
    }

    /**
     * 获取 合伙人列表
     *
     * @param page
     * @param n
     */
    @Override
    public void loadData(int page, int n) {
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        // The form map holds strings, so the ints are converted first. For example, page 2 and n
        // 10 are sent as page="2" and num="10".
        paramsMap.put("page", "" + page);
        paramsMap.put("num", "" + n);
        NetRequestManager
                .getInstance()
                .postFormBean("app.php?c=pay&m=payconsume&a=paypartner_info",
                        paramsMap, new NetRequestResponseBeanCallBack<PartnerBean>() {
                            @Override
                            public void onSuccess(NetRequestResponseBean<PartnerBean> responseBean) {
                                // Any exception thrown by the view is swallowed, so it never
                                // reaches the network callback.
                                try {
                                    view.setData(responseBean);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFailure(NetRequestResponseBean<PartnerBean> responseBean, @NotNull Exception e) {
                                try {
                                    view.onError(responseBean);
                                } catch (Exception ee) {
                                }
                            }
                        });
    }
}
