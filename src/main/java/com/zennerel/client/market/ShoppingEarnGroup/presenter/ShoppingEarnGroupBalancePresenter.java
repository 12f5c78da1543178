/*
 * Requests one page of balance data as a form POST and passes the response on to the view.
 * loadData builds the form from page, num and the stringified extraParams, then hands it to
 * NetRequestManager. The callback sends a failure to view.onError and a success to view.setData,
 * and swallows any exception the view throws.
 */
package com.zennerel.client.market.ShoppingEarnGroup.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupBalanceBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ShoppingEarnGroupBalancePresenter implements ShoppingEarnGroupBalanceMvp.Presenter {

    // View设置数据
    public ShoppingEarnGroupBalanceMvp.View view;

    // 额外参数
    public LinkedHashMap<String, Object> extraParams;


    /**
     * 构造方法
     *
     * @param pView p层传来的view接口
     */
    public ShoppingEarnGroupBalancePresenter(ShoppingEarnGroupBalanceMvp.View pView) {
        view = pView;
    }

    // 获取数据
    @Override
    public void loadData(int currentReferentPage, int pageCount) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", "" + currentReferentPage);
        params.put("num", "" + pageCount);
        try {
            // extraParams are added after page and num, so an entry with either key replaces it. A
            // null extraParams throws, is swallowed, and the request goes out with page and num
            // only.
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                String value = "";
                try {
                    // A null value throws here and is sent as an empty string.
                    value = entry.getValue().toString();
                } catch (Exception ignored) {
                }
                params.put(entry.getKey(), value);
            }
        } catch (Exception ignored) {
        }
        NetRequestManager.getInstance().postFormBean("app.php?c=rb&m=user&a=balance", params, new NetRequestResponseBeanCallBack<ShoppingEarnGroupBalanceBean>() {
            // 失败的时候需要设置视图中
            @Override
            public void onFailure(NetRequestResponseBean<ShoppingEarnGroupBalanceBean> pBean, @NotNull Exception pE) {
                try {
                    // If view is null or onError throws, the failure is silently dropped.
                    view.onError(pBean);
                } catch (Exception igg) {
                }
            }

            // 成功的时候设置视图数据
            @Override
            public void onSuccess(NetRequestResponseBean<ShoppingEarnGroupBalanceBean> pBean) {
                try {
                    view.setData(pBean);
                } catch (Exception igg) {
                }
            }
        });
    }

}
