/*
 * Posts a paged form request and hands the response bean to the view: setData on success, onError
 * on failure. The page, num and type values come first in the map, and the entries of the public
 * params map follow. params has to be set before loadData for extras to be included; while it is
 * null, only the three fixed fields are sent.
 */
package com.zennerel.client.mine.withdraw.prensenter;

import com.zennerel.client.mine.withdraw.Bean.WithdrawRecordBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class WithdrawRecordPresenter implements WithdrawRecordMvp.Presenter {
    public WithdrawRecordMvp.View view;
    /**
     * Extra fields appended after page, num and type; a matching key overwrites one of those
     * values in place.
     */
    public LinkedHashMap<String, Object> params;

    public WithdrawRecordPresenter(WithdrawRecordMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int num, String type) {
        LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();

        requestParams.put("page", page + "");
        requestParams.put("num", num + "");
        // String concatenation turns a null type into the text "null", and page 3 with num 20
        // become "3" and "20".
        requestParams.put("type", type + "");

        try {
            // A null params map throws here, and the outer catch skips all extras without stopping
            // the request.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                String wrValue = "";
                try {
                    wrValue = entry.getValue().toString();
                } catch (Exception e) {
                    // a null value is sent as an empty string
                }

                requestParams.put(key, wrValue);
            }
        } catch (Exception e) {
            // no extra params set
        }

        NetRequestManager.getInstance().postFormBean("app.php?m=withdraw2&a=log", requestParams, new NetRequestResponseBeanCallBack<WithdrawRecordBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<WithdrawRecordBean> responseBean, @NotNull Exception e) {
                try {
                    view.onError(responseBean);
                } catch (Exception ex) {
                    // view may already be gone
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<WithdrawRecordBean> responseBean) {
                try {
                    view.setData(responseBean);
                } catch (Exception ex) {
                    // view may already be gone
                }
            }
        });
    }
}
