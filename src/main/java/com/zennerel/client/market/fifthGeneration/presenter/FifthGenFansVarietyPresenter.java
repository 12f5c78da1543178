/*
 * Loads one page of FifthGenFansVarietyBean data. loadData builds a form body from the page values
 * plus the optional params map, posts it, and hands the response bean to the view's setData on
 * success or onError on failure. Set params before calling loadData if extra fields must go out.
 */
package com.zennerel.client.market.fifthGeneration.presenter;

import com.zennerel.client.market.fifthGeneration.bean.FifthGenFansVarietyBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FifthGenFansVarietyPresenter implements FifthGenFansVarietyMvp.Presenter{
    public FifthGenFansVarietyMvp.View view;
    public LinkedHashMap<String, Object> params;

    public FifthGenFansVarietyPresenter(FifthGenFansVarietyMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int num) {

        // Worked example: page 2, num 10 and params {num=20, uid=null} give the body {page=2,
        // num=20, uid=empty}. Params are applied last and overwrite same-named keys, and a null
        // value falls back to the empty string.
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        String pageString = page + "";
        String numString = num + "";
        body.put("page", pageString);
        body.put("num", numString);
        try {
            // If params is null, iterating it throws, and the outer catch sends a body with only
            // page and num.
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
        NetRequestManager.getInstance().postFormBean("app.php?c=5g&m=user&a=fans", body,new NetRequestResponseBeanCallBack<FifthGenFansVarietyBean>() {

            @Override
            public void onFailure(NetRequestResponseBean<FifthGenFansVarietyBean> responseBean, @NotNull Exception exception) {
                try {
                    view.onError(responseBean);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<FifthGenFansVarietyBean> responseBean) {
                try {
                    view.setData(responseBean);
                } catch (Exception e) {
                }
            }
        });

    }
}
