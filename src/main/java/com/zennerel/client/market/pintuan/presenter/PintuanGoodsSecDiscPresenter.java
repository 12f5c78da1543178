/*
 * Requests one page of the api/index/miaoshalist list and reports the outcome to the view. Page
 * number, page size and any extraParams entries are posted as form fields. Only a reply for page 1
 * replaces dataBean, while every successful reply is handed to view.setData and every failure to
 * view.onError. Entries put into extraParams after loadData has run only take effect on the next
 * call.
 */
package com.zennerel.client.market.pintuan.presenter;

import com.zennerel.client.market.pintuan.bean.PintuanGoodsMiaoShaBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PintuanGoodsSecDiscPresenter implements PintuanGoodsSecDiscMvp.Presenter {

    /**
     * MVP-view
     */
    public PintuanGoodsSecDiscMvp.View view;

    /**
     * 处理数据
     */
    public PintuanGoodsMiaoShaBean dataBean = new PintuanGoodsMiaoShaBean();

    /**
     * 当前页面
     */
    public int page;

    /**
     * 外部传参
     */
    public LinkedHashMap<String, Object> extraParams;

    //**** 构造函数
    //view：拼团商品
    public PintuanGoodsSecDiscPresenter(PintuanGoodsSecDiscMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadData(int page, int pageCount) {

        // The field records the latest requested page; the callback judges a reply by the page
        // of its own request.
        this.page = page;

        //**** 准备所有字段
        LinkedHashMap<String, String> allParams;

        //**** 字段1：默认的
        allParams = new LinkedHashMap<>();
        // Both values are sent as decimal strings, e.g. page 3 with 20 per page gives page=3 and
        // num=20.
        allParams.put("page", "" + page);
        allParams.put("num", "" + pageCount);

        //**** 字段2：外部传的
        try {
            // A null extraParams throws here, and the outer catch still lets the request go out
            // with just page and num.
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                String key = entry.getKey();
                String val;
                try {
                    // A null value throws on toString and is replaced by an empty string rather
                    // than dropping the key.
                    val = entry.getValue().toString();
                } catch (Exception e) {
                    val = "";
                }
                // Because put overwrites, an extra entry keyed page or num wins over the defaults
                // set above.
                allParams.put(key, val);
            }
        } catch (Exception ignored) {
        }

        //**** 请求
        NetRequestManager.getInstance().postFormRaw("api/index/miaoshalist", allParams, new NetRequestResponseBeanCallBack<PintuanGoodsMiaoShaBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<PintuanGoodsMiaoShaBean> bean) {

                //**** 数据保存
                if (page == 1) {
                    try {
                        // Replies for page 2 onward are not stored here; a null bean throws and
                        // leaves the earlier dataBean untouched.
                        PintuanGoodsSecDiscPresenter.this.dataBean = bean.dataBean;
                    } catch (Exception ignored) {
                    }
                }

                //**** 页面更新
                try {
                    // A failing or null view cannot break the callback, since any exception is
                    // caught and dropped.
                    PintuanGoodsSecDiscPresenter.this.view.setData(bean);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<PintuanGoodsMiaoShaBean> bean, @NotNull Exception e) {
                //**** ErrorView更新
                try {
                    // Only the failed reply reaches the view; the exception object is not passed
                    // on.
                    PintuanGoodsSecDiscPresenter.this.view.onError(bean);
                } catch (Exception ignored) {
                }
            }
        });

    }
}
