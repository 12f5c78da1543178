/*
 * Loads one page of experience goods by posting page and num to a fixed goods list endpoint
 * through the shared NetRequestManager instance. Unlike the other list presenters, loadData does
 * not read params, so only those two fields are sent. The callback passes the response to setData
 * along with the requested page, or to onError on failure. Any exception the view throws is
 * swallowed.
 */
package com.zennerel.client.market.ShoppingEarnGroup.presenter;

import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEgpExperienceBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShoppingEgpExperiencePresenter implements ShoppingEgpExperienceMvp.Presenter {

    public ShoppingEgpExperienceMvp.View view;
    public LinkedHashMap<String, Object> params = null;
    /**
     * Holds the page from the most recent loadData call. Each call overwrites it.
     */
    public int page = 0;

    public ShoppingEgpExperiencePresenter(ShoppingEgpExperienceMvp.View view) {
        this.view = view;
    }

    private ShoppingEgpExperienceBean createSampleBean() {
        ShoppingEgpExperienceBean bean = new ShoppingEgpExperienceBean();
        List<ShoppingEgpExperienceBean.EgpGoodsInfoBean> tmp = new ArrayList<>();
        for (int i = 0; i < 20; i ++) {
            ShoppingEgpExperienceBean.EgpGoodsInfoBean item = new ShoppingEgpExperienceBean.EgpGoodsInfoBean();
            item.name = "namenamenamename";
            item.price = "1." + i;
            item.market_price = "100." + i;
            item.store_name = "门店" + i;
            tmp.add(item);
        }
        bean.list =  tmp;
        return bean;
    }

    @Override
    public void loadData(int page, int num) {
        this.page = page;

        LinkedHashMap<String, String> parameter = new LinkedHashMap<String, String>();
        parameter.put("page", page + "");
        parameter.put("num", num + "");

        NetRequestManager.getInstance().postFormBean("app.php?c=ex&m=goods&a=list", parameter, new NetRequestResponseBeanCallBack<ShoppingEgpExperienceBean>() {

            @Override
            public void onFailure(NetRequestResponseBean<ShoppingEgpExperienceBean> result, @NotNull Exception e) {
                try {
                    view.onError(result);
                } catch (Exception ex) {}
            }

            @Override
            public void onSuccess(NetRequestResponseBean<ShoppingEgpExperienceBean> result) {
                try {
                    // Here page is the method parameter, which shadows the field. Each response
                    // therefore carries the page its own request asked for, even if a later call
                    // has already changed the field.
                    view.setData(result, page);
                } catch (Exception ex) {}
            }
        });
    }
}
