/*
 * Requests one page of lucky-money ranking entries as a form POST and passes the response on to
 * the view. The form holds page, num, a fixed project_type value and the stringified extraParams.
 * The callback sends failures to view.onError and successes to view.setData, and swallows any
 * exception those calls raise.
 */
package com.zennerel.client.market.ShoppingEarnGroup.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupLuckyMoneyRankBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ShoppingEarnGroupLuckyMoneyRankPresenter implements ShoppingEarnGroupLuckyMoneyRankMvp.Presenter {

    // View设置数据
    public ShoppingEarnGroupLuckyMoneyRankMvp.View view;

    // 额外参数
    public LinkedHashMap<String, Object> extraParams;


    /**
     * 构造方法
     *
     * @param pView p层传来的view接口
     */
    public ShoppingEarnGroupLuckyMoneyRankPresenter(ShoppingEarnGroupLuckyMoneyRankMvp.View pView) {
        view = pView;
    }

    // 获取数据
    @Override
    public void loadData(int currentReferentPage, int pageCount) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", "" + currentReferentPage);
        params.put("num", "" + pageCount);
        // 项目类型
        params.put("project_type", "1euwkdsx");
        // extraParams are added after the fixed project_type entry, so an extra with that key
        // replaces it, just as page and num can be replaced. Null values are sent as empty
        // strings, and a null extraParams leaves only these three fields.
        try {
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                String value = "";
                try {
                    value = entry.getValue().toString();
                } catch (Exception ignored) {
                }
                params.put(entry.getKey(), value);
            }
        } catch (Exception ignored) {
        }
        NetRequestManager.getInstance().postFormBean("app.php?c=rb&m=redpack&a=pipelines", params, new NetRequestResponseBeanCallBack<ShoppingEarnGroupLuckyMoneyRankBean>() {
            // 失败的时候需要设置视图中
            @Override
            public void onFailure(NetRequestResponseBean<ShoppingEarnGroupLuckyMoneyRankBean> pBean, @NotNull Exception pE) {
                try {
                    view.onError(pBean);
                } catch (Exception igg) {
                }
            }

            // 成功的时候设置视图数据
            @Override
            public void onSuccess(NetRequestResponseBean<ShoppingEarnGroupLuckyMoneyRankBean> pBean) {
                // An exception from the view is swallowed here, so a failure inside setData leaves
                // no trace in the presenter.
                try {
                    view.setData(pBean);
                } catch (Exception igg) {
                }
            }
        });
    }

}
