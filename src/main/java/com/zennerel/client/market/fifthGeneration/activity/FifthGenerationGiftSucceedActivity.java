/*
 * Shows the screen after a successful gift pickup. onCreate sets the layout, binds views with
 * ButterKnife, switches the status bar to dark text and pads the nav bar below the status bar. It
 * then reads a NetRequestPayInfoBean from the "orderInfo" extra and, only if one is present, posts
 * its order number and shows a loading state. Success only hides the loading view; failure shows
 * the fail view while succeedBean is null. Both the back icon and the operation button return to
 * the root activity, and the button also opens FifthGenerationGiftOrderActivity.
 */
package com.zennerel.client.market.fifthGeneration.activity;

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
import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationGiftSucceedBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import core.base.views.statusbar.MddStatusBarUtils;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 第五代提货成功页
 */

public class FifthGenerationGiftSucceedActivity extends BaseRootActivity {
    @BindView(R.id.tv_gift_succeed_title)
    public TextView tvGiftSucceedTitle;
    @BindView(R.id.tv_gift_succeed_sub_title)
    public TextView tvGiftSucceedSubTitle;
    @BindView(R.id.txv_gift_info_op)
    public TextView txvGiftInfoOp;
    @BindView(R.id.ll_loadingView)
    public LinearLayout llLoadingView;
    @BindView(R.id.rl_paysucceed_nav_bar)
    public RelativeLayout rlPaysucceedNavBar;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    /**
     * Read by onFailure: the fail view is shown only while this is null.
     */
    public FifthGenerationGiftSucceedBean succeedBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fifth_generation_gift_succeed);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        MddStatusBarUtils.setStatusBarDarkMode(true, this);//设置状态栏文字颜色
        // Must run after binding, since rlPaysucceedNavBar is null until then.
        MddStatusBarUtils.setPaddingForStatusBar(this, rlPaysucceedNavBar, 20);

        //获取订单详情
        //1.获取订单号
        NetRequestPayInfoBean orderInfoBean = null;
        try {
            // A missing extra or a failed cast is caught and leaves null, so no request is made
            // and the loading view is never shown.
            orderInfoBean = (NetRequestPayInfoBean) getExtraParameterForKey("orderInfo");
        } catch (Exception ex) {
        }

        if (null != orderInfoBean) {
            loadOrderInfoData(orderInfoBean);
        }
    }


    /**
     * 加载订单信息
     */
    private void loadOrderInfoData(NetRequestPayInfoBean orderInfoBean) {
        // Precondition: orderInfoBean is non-null, which the caller checks. orderNo itself is not
        // checked.
        String serviceOrderNo = orderInfoBean.orderNo;

        LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();

        try {
            requestParams.put("order_no", serviceOrderNo);
        } catch (Exception ex) {
        }

        // The load helper is set up here, so the loading state appears only when a request is
        // actually made.
        setLoadViewHelperForView(llLoadingView);//设置正在加载view
        loadHelperShowLoading("正在加载...");

        NetRequestManager.getInstance().postFormBean("app.php?c=user&m=vipser&a=pay_success", requestParams,
                new NetRequestResponseBeanCallBack<FifthGenerationGiftSucceedBean>() {

                    @Override
                    public void onFailure(NetRequestResponseBean<FifthGenerationGiftSucceedBean> netRequestResponseBean, @NotNull Exception error) {
                        if (succeedBean == null) {
                            loadHelperShowFail();
                        }
                    }

                    @Override
                    public void onSuccess(NetRequestResponseBean<FifthGenerationGiftSucceedBean> netRequestResponseBean) {
                        // Only the loading view is hidden; the response data is not read here.
                        loadHelperShowFinish();
                    }

                });
    }

    @OnClick({R.id.iv_back, R.id.txv_gift_info_op})
    public void onClick(View view) {
        // Both ids route here through the binding class's listeners, which pass the clicked view.
        switch (view.getId()) {
            case R.id.iv_back:
                try {
                    finishToDesignateRootActivity();
                } catch (Exception ex) {
                }
                break;
            case R.id.txv_gift_info_op:
                try {
                    // The activity first finishes back to the root, then starts the order screen.
                    // Exceptions from either step are swallowed, so a failed start leaves the user
                    // at the root.
                    finishToDesignateRootActivity();
                    BaseRootActivity.start(mContext, null, FifthGenerationGiftOrderActivity.class);
                } catch (Exception ex) {
                }
                break;
            default:
                break;
        }
    }
}
