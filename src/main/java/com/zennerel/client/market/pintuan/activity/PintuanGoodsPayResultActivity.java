/*
 * Shows the result screen after paying for a pintuan item. onCreate inflates the layout, binds the
 * annotated fields, switches the status bar to dark mode and offsets the nav bar below it. Tapping
 * the back icon or the op text both end the screen through finishToDesignateRootActivity.
 */
package com.zennerel.client.market.pintuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;

import core.base.views.statusbar.MddStatusBarUtils;

import java.util.LinkedHashMap;

/**
 * 拼团商品支付结果
 */
public class PintuanGoodsPayResultActivity extends BaseRootActivity {

    //==========Variate

    @BindView(R.id.rl_pintuan_goods_pay_result_nav_bar)
    public RelativeLayout rlPintuanGoodsPayResultNavBar;
    @BindView(R.id.imgv_pintuan_goods_pay_result_back)
    public ImageView imgvPintuanGoodsPayResultBack;
    @BindView(R.id.txv_pintuan_goods_pay_result_title)
    public TextView txvPintuanGoodsPayResultTitle;
    @BindView(R.id.txv_pintuan_goods_pay_result_sub_title)
    public TextView txvPintuanGoodsPayResultSubTitle;
    @BindView(R.id.txv_pintuan_goods_pay_result_op)
    public TextView txvPintuanGoodsPayResultOp;
    @BindView(R.id.ll_pintuan_goods_pay_result_loadingView)
    public LinearLayout llPintuanGoodsPayResultLoadingView;

    //==========Init

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_goods_pay_result);
        // Must follow setContentView, since binding searches the inflated layout; the fields stay
        // null until this runs.
        ButterKnife.bind(this);
        MddStatusBarUtils.setStatusBarDarkMode(true, this);
        // Offsets the nav bar so it does not sit under the status bar.
        MddStatusBarUtils.setPaddingForStatusBar(this, rlPintuanGoodsPayResultNavBar, 20);
    }

    /**
     * Reads orderNo straight from requestBean, so requestBean must not be null; the LinkedHashMap
     * keeps parameters in insertion order.
     */
    private void loadOrderInfoData(NetRequestPayInfoBean requestBean) {
        final String orderNo = requestBean.orderNo;
        LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
        try {
            paramsMap.put("order_no", orderNo);
        } catch (Exception e) {
        }
        // Registers the loading view with the base activity's helper, which loadHelperShowFinish
        // then acts on.
        setLoadViewHelperForView(llPintuanGoodsPayResultLoadingView);
        loadHelperShowFinish();//避免加载结束后空界面
    }

    //==========ButtonEvent

    @OnClick({R.id.imgv_pintuan_goods_pay_result_back,
            R.id.txv_pintuan_goods_pay_result_op,})
    public void onClick(View view) {
        // Both handled ids lead to the same finish call; any other id falls through and does
        // nothing.
        int viewId = view.getId();
        try {
            if (viewId == R.id.imgv_pintuan_goods_pay_result_back) {
                finishToDesignateRootActivity();
                return;
            } else if (viewId == R.id.txv_pintuan_goods_pay_result_op){
                finishToDesignateRootActivity();
                return;
            }

        } catch (Exception e) {
        }
    }
}
