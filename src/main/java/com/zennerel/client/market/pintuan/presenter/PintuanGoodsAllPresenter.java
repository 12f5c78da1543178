/*
 * Fetches one page of goods from api/index/goodslist and passes the reply to the attached view.
 * loadData sends page, num and every extraParams entry as form fields. A successful reply for page
 * 1 is kept in dataBean and every successful reply goes to view.setData; failures go to
 * view.onError. extraParams must be set before loadData for its entries to be sent.
 */
package com.zennerel.client.market.pintuan.presenter;

import com.zennerel.client.market.pintuan.bean.PintuanGoodsAllBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PintuanGoodsAllPresenter implements PintuanGoodsAllMvp.Presenter {

    /*
     * MVP-view
     */
    public PintuanGoodsAllMvp.View view;

    /*
     * 处理数据
     */
    public PintuanGoodsAllBean dataBean = new PintuanGoodsAllBean();

    /*
     * 当前页面
     */
    public int page;

    /*
     * 外部传参
     */
    public LinkedHashMap<String, Object> extraParams;

    //**** 构造函数
    //view：拼团商品
    public PintuanGoodsAllPresenter(PintuanGoodsAllMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int pageCount) {

        // Records the latest requested page; the callback judges each reply by the page it
        // was requested for.
        this.page = page;

        //**** 准备所有字段
        LinkedHashMap<String, String> allParams;

        //**** 字段1：默认的
        allParams = new LinkedHashMap<>();
        // Numbers become form strings by concatenation, so loadData(2, 10) sends page=2 and
        // num=10.
        allParams.put("page", "" + page);
        allParams.put("num", "" + pageCount);

        //**** 字段2：外部传的
        try {
            // If extraParams is null, the loop throws at once and the outer catch lets the request
            // go out with only page and num.
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                String key = entry.getKey();
                String val;
                try {
                    // A null value makes toString throw, so that key is sent with an empty string.
                    val = entry.getValue().toString();
                } catch (Exception e) {
                    val = "";
                }
                // An extra key named page or num replaces the default value but keeps its first
                // position in the map.
                allParams.put(key, val);
            }
        } catch (Exception ignored) {
        }

        //**** 请求
        NetRequestManager.getInstance().postFormRaw("api/index/goodslist", allParams, new NetRequestResponseBeanCallBack<PintuanGoodsAllBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<PintuanGoodsAllBean> bean) {

                //**** 数据保存
                if (page == 1) {
                    try {
                        // Later pages reach the view but are not merged into dataBean; a null bean
                        // throws here and keeps the previous data.
                        PintuanGoodsAllPresenter.this.dataBean = bean.dataBean;
                    } catch (Exception ignored) {
                    }
                }

                //**** 页面更新
                try {
                    // Exceptions from the view, including a null view, are swallowed here.
                    PintuanGoodsAllPresenter.this.view.setData(bean);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<PintuanGoodsAllBean> bean, @NotNull Exception e) {
                //**** ErrorView更新
                try {
                    PintuanGoodsAllPresenter.this.view.onError(bean);
                } catch (Exception ignored) {
                }
            }
        });
    }
}
