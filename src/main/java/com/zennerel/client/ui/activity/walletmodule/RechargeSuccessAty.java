/*
 * Shows the result screen after a recharge or a beauty-appointment payment. Callers open it
 * through the start overloads, which put order ids, a page source and a recharge type into the
 * intent. initViews reads these back, and initVariables sets the heading and chooses which button
 * rows are visible. loadData then requests the result for the order, and bindData fills either the
 * points section (normal type) or the gift and discount section (any other type). The bound
 * buttons all go through onClick, and the title bar's back arrow leads to the wallet screen.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.BalanceUpdateEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.recharge_module.RechargeSuccessResp;
import com.zennerel.client.model.net.scan_module.GiveResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.kotlin.MyWalletActivity;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.scan.GiveListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.GlobalUtils;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/****
 * 充值/支付成功结果页
 */
public class RechargeSuccessAty extends TitleBarAty {
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_ORDER_NUMBER = "orderNumber";

    /**
     * The pay-order extras are only logged on this screen; the result request uses orderId and
     * orderNumber.
     */
    public static final String EXTRA_PAY_ORDER_ID = "pay_order_id";
    public static final String EXTRA_PAY_ORDER_NUMBER = "pay_order_number";
    public static final String EXTRA_PAGE_SOURCE = "page_source";
    /**
     * 美容项目预约支付成功 type=2
     */
    public static final String EXTRA_RECHARGE_TYPE = "recharge_type";

    /**
     * Values for EXTRA_RECHARGE_TYPE. bindData takes the points branch only for the normal value,
     * so any other value, including a missing extra, takes the gift branch.
     */
    public static final String RECHARGE_TYPE_NORMAL = "1";
    public static final String RECHARGE_TYPE_BEAUTY = "2";

    @BindView(R.id.pay_success_TvCounts)
    public TextView tvIntegral; // 个人积分
    @BindView(R.id.tv_recharge_desc)
    public TextView tvRechargeDesc;
    @BindView(R.id.tv_success_title)
    public TextView tvSuccessTitle;
    @BindView(R.id.tv_award_value)
    public TextView tvAwardValue;

    @BindView(R.id.linear_integral)
    public LinearLayout integralLinear;
    @BindView(R.id.linear_recharge_desc)
    public LinearLayout rechargeDescLinear;

    @BindView(R.id.linear_back_home)
    public LinearLayout backHomeLinear; // 充值成功后的 返回首页

    @BindView(R.id.linear_free_recharge)
    public LinearLayout freeRechargeLinear; // 自助充值后的 继续充值、完成支付两个按钮

    @BindView(R.id.linear_beauty_recharge)
    public LinearLayout beautyRechargeLinear; // 美容预约充值后的按钮

    @BindView(R.id.rv_offer_list)
    public RecyclerView recyclerView;

    public TitleBar titleBar;
    /**
     * shopGiftUrl stays null until a non-normal result has been bound, and the receive-gifts
     * button opens whatever it holds.
     */
    public String orderId, orderNumber, shopGiftUrl;
    public String payOrderId, payOrderNumber;
    /**
     * The value 1, which is also the default when the extra is absent, shows the back arrow and
     * the back-home row. Any other value shows the continue-recharge and finish-pay row instead.
     */
    public int pageSource;

    /**
     * Replaced in initViews by the intent's value, so this default only holds before that point.
     */
    public String rechargeType = RECHARGE_TYPE_NORMAL;

    /**
     * 充值
     */
    public static void start(Context context, String orderId, String orderNumber) {
        // A plain recharge uses empty pay-order ids, page source 1 and the normal type, which
        // gives the back-home layout.
        start(context, orderId, orderNumber, "", "", 1);
    }

    public static void start(Context context, String orderId, String orderNumber, String payOrderId, String payOrderNumber,
                             int pageSource) {
        start(context, orderId, orderNumber, payOrderId, payOrderNumber, pageSource, RECHARGE_TYPE_NORMAL);
    }

    public static void start(Context context, String orderId
            , String orderNumber
            , String payOrderId
            , String payOrderNumber
            , int pageSource
            , String rechargeType) {
        Intent intent = new Intent(context, RechargeSuccessAty.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_ORDER_NUMBER, orderNumber);
        intent.putExtra(EXTRA_PAY_ORDER_ID, payOrderId);
        intent.putExtra(EXTRA_PAY_ORDER_NUMBER, payOrderNumber);

        intent.putExtra(EXTRA_PAGE_SOURCE, pageSource);
        intent.putExtra(EXTRA_RECHARGE_TYPE, rechargeType);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Log.i("RechargeSuccessAty", "---------------------------------------------initVariables");
        MDDLogUtil.v(EXTRA_ORDER_ID, orderId + ",orderNumber=" + orderNumber + ",pageSource=" + pageSource);
        MDDLogUtil.v(EXTRA_PAY_ORDER_ID, payOrderId + ",payOrderNumber=" + payOrderNumber);


        // The beauty type gets its heading from a string resource; every other type, including
        // null, gets the fixed text.
        if (TextUtils.equals(rechargeType, RECHARGE_TYPE_BEAUTY)) {
            tvSuccessTitle.setText(getString(R.string.text_you_recharge_successful));
        } else if (TextUtils.equals(rechargeType, RECHARGE_TYPE_BEAUTY)) {
            tvSuccessTitle.setText(getString(R.string.text_you_recharge_successful));
        } else {
            tvSuccessTitle.setText("充值成功");
        }

        // Needs rechargeType, pageSource, the bound views and titleBar to be set already.
        handlerViewState();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        Intent intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        orderNumber = intent.getStringExtra(EXTRA_ORDER_NUMBER);
        payOrderId = intent.getStringExtra(EXTRA_PAY_ORDER_ID);
        payOrderNumber = intent.getStringExtra(EXTRA_PAY_ORDER_NUMBER);
        // Falls back to 1 when the extra is absent, the same value the three-argument start
        // passes.
        pageSource = intent.getIntExtra(EXTRA_PAGE_SOURCE, 1);
        rechargeType = intent.getStringExtra(EXTRA_RECHARGE_TYPE);

        // The title is passed to setContentView together with the layout.
        String title = TextUtils.equals(rechargeType, RECHARGE_TYPE_BEAUTY) ? getString(R.string.title_pay_success) : getString(R.string.title_recharge);
        setContentView(R.layout.aty_recharge_success, title);

        titleBar = getTitleBar();
        // The back-arrow handler is attached only when the base class supplies a title bar.
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the wallet screen through its clear-top starter, then closes this
                    // screen.
                    MyWalletActivity.startForClearTop(mContext);
                    finish();
                }
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only orderId and orderNumber are sent; the pay-order ids are not part of the request.
        sendRequest(orderId, orderNumber);
    }

    @OnClick({R.id.btn_to_home, R.id.btn_continue_recharge, R.id.btn_finish_pay, R.id.btn_receive_gifts})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_home:
                // 返回首页
                MainTabAty.toMainTabActivity();
                break;
            case R.id.btn_continue_recharge:
                // Posts a BalanceUpdateEvent, then closes this screen to return to the one beneath
                // it.
                EventClient.postEvent(new BalanceUpdateEvent());
                finish();
                break;
            case R.id.btn_finish_pay:
                MainTabAty.toMainTabActivity();
                break;
            case R.id.btn_receive_gifts:
                // shopGiftUrl is still null if bindData has not yet handled a non-normal result.
                NoTitleWebAty.start(v.getContext(), shopGiftUrl, true);
                break;
            default:
                break;

        }
    }

    private void sendRequest(String orderId, String orderNumber) {
        // Results are delivered on the main thread because bindData changes views.
        HttpUtil.getRechargeIntegral2(orderId, orderNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<RechargeSuccessResp>>() {
                    // Timeouts and errors are left to NetSubscriber's default handling, and the
                    // screen keeps its initial content because bindData is not called.
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                    }

                    @Override
                    public void onError(int resultCode, String resultMsg, String hintMsg) {
                        super.onError(resultCode, resultMsg, hintMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<RechargeSuccessResp> rechargeSuccessRespBaseEntity) {
                        // Any exception while reading or binding the response is printed, for
                        // example a null message or a missing gift. The screen then stays partly
                        // filled.
                        try {
                            RechargeSuccessResp resp = rechargeSuccessRespBaseEntity.getData();
                            bindData(resp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindData(RechargeSuccessResp model) {
        // Only RECHARGE_TYPE_NORMAL takes the points branch; null or any other type reads the gift
        // and discount fields instead.
        boolean isNormal = TextUtils.equals(rechargeType, RECHARGE_TYPE_NORMAL);
        if (isNormal) {
            int integral = model.integral;
            String integralMsg = model.integralMsg;
            // 服务器给的数据带 ; 换行
            integralMsg = integralMsg.replace(";", "\n");

            // The points row shows only for a positive amount: 0 hides it, while 20 shows "20"
            // followed by the unit name from GlobalUtils.getDName. The description row stays
            // hidden even though its text is set below.
            integralLinear.setVisibility(integral > 0 ? View.VISIBLE : View.GONE);
            rechargeDescLinear.setVisibility(View.GONE);
            tvIntegral.setText(integral + GlobalUtils.getDName(this));
            tvRechargeDesc.setText(integralMsg);
        } else {
            // Expects shopGift to be present; if it is null, the exception stops binding and is
            // caught in onSuccess.
            RechargeSuccessResp.ShopGift shopGift = model.shopGift;
            String title = shopGift.getTitle();
            shopGiftUrl = shopGift.getUrl();
            tvAwardValue.setText(title);
            // 可以领取 优惠列表
            List<GiveResp> discountList = model.discountList;
            // A null or empty discount list hides the list completely instead of showing an empty
            // area.
            if (discountList != null && discountList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                initAdapterAndData(discountList);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

    }

    private void handlerViewState() {
        // 美容预约充值
        if (TextUtils.equals(rechargeType, RECHARGE_TYPE_BEAUTY)) {
            beautyRechargeLinear.setVisibility(View.VISIBLE);
        } else {
            beautyRechargeLinear.setVisibility(View.GONE);

            // Page source 1 keeps the back arrow and offers back-home. Any other source hides the
            // arrow, so the user leaves through the continue-recharge or finish-pay buttons.
            if (pageSource == 1) {
                titleBar.setLeftVisibility(View.VISIBLE);
                backHomeLinear.setVisibility(View.VISIBLE);
                freeRechargeLinear.setVisibility(View.GONE);
            } else {
                titleBar.setLeftVisibility(View.GONE);
                backHomeLinear.setVisibility(View.GONE);
                freeRechargeLinear.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initAdapterAndData(List<GiveResp> list) {
        // Each call creates a new adapter and layout manager. The adapter starts with an empty
        // list and receives the data through setNewData.
        GiveListAdapter listAdapter = new GiveListAdapter(new ArrayList<>(), mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        listAdapter.setNewData(list);
        recyclerView.setAdapter(listAdapter);
    }

}
