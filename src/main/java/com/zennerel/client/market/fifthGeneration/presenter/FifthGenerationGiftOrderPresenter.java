/*
 * Loads one page of FifthGenerationGiftOrderBean data. loadData records the requested page, builds
 * a form body from page, num, a fixed type field and the optional params map, then posts it. The
 * response bean goes to the view's setData or onError, and exceptions thrown by the view are
 * swallowed.
 */
package com.zennerel.client.market.fifthGeneration.presenter;

import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationGiftBean;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationGiftOrderBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FifthGenerationGiftOrderPresenter implements FifthGenerationGiftOrderMvp.Presenter{
    public FifthGenerationGiftOrderMvp.View view;
    public FifthGenerationGiftBean bean = new FifthGenerationGiftBean();
    public LinkedHashMap<String, Object> params;
    /**
     * This is the page of the latest loadData call, stored before the request is sent, so it need
     * not match the page of a response being handled.
     */
    public int page;

    public FifthGenerationGiftOrderPresenter(FifthGenerationGiftOrderMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int num) {
        this.page = page;
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        String pageString = page + "";
        String numString = num + "";
        body.put("page", pageString);
        body.put("num", numString);
        // type is written before params are copied, so a params entry named type replaces it. For
        // example, params {type=3} sends type=3, while page and num can be overridden the same
        // way.
        body.put("type","2");
        try {
            // If params is null, the loop throws and the catch sends only page, num and type.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = "";
                try {
                    value = entry.getValue().toString();
                } catch (Exception e) {
                }
                body.put(key, value);
            }
        } catch (Exception e) {
        }
        NetRequestManager.getInstance().postFormBean("app.php?c=user&m=vipser&a=appt_list", body,new NetRequestResponseBeanCallBack<FifthGenerationGiftOrderBean>() {

            @Override
            public void onFailure(NetRequestResponseBean<FifthGenerationGiftOrderBean> responseBean, @NotNull Exception exception) {
                try {
                    view.onError(responseBean);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<FifthGenerationGiftOrderBean> responseBean) {
                try {
                    view.setData(responseBean);
                } catch (Exception e) {
                }
            }
        });

    }
}
