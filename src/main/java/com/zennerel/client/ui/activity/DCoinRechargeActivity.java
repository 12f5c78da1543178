/*
 * Shows the current D-value balance and a list of recharge options, then starts payment for the
 * one tapped. loadData fetches the list, and bindData stores the balance and customer service
 * number and fills the adapter. Tapping an option's amount requires a logged-in member, requests
 * order parameters for that option's id, and opens PayOrderAty with the resulting order id and
 * number. customerServiceTel stays null until the list reply has been bound.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.DcoinRechargeInfoResp;
import com.zennerel.client.model.net.OrderInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.DcoinRechargeListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.holder.MemberPrivilegesHolder;

import core.base.system.ABPhone;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * D值充值活动界面
 */
public class DCoinRechargeActivity extends TitleBarAty {
    @BindView(R.id.tv_current_dcoin) public TextView tvCurrentDcoin;
    @BindView(R.id.tv_call_customer_service) public TextView tvCallCustomerService;
    @BindView(R.id.tv_dcoin_amount_desc) public TextView tvDcoinAmountDesc;
    @BindView(R.id.rv_recharge_list) public RecyclerView rvRechargeList; // d值充值列表

    public DcoinRechargeListAdapter adapter;
    /** 页面入口标识 */
    public String identification;
    public String currentDcoin; // 当前D值余额
    /**
     * Still null if the call button is pressed before the list reply arrives; clickEvent passes it
     * on as it is.
     */
    public String customerServiceTel; // 联系客服电话，后台返回

    @Override
    public void initVariables() {
        super.initVariables();

        identification = getIntent().getStringExtra("identification");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.activity_deecoin_recharge, "充D值");

        initRecyclerViewAndAdapter(this, rvRechargeList);
    }

    private void initRecyclerViewAndAdapter(Context context, RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty and is filled only by bindData when the reply carries at least one option.
        adapter = new DcoinRechargeListAdapter(new ArrayList<>());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);

        // Only taps on the tv_dcoin_number child react. A user who is not logged in or not a
        // member gets the membership dialog, and an option with an empty id is ignored without
        // feedback.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if(view.getId() == R.id.tv_dcoin_number) {
                if (LoginController.isLogin() && LoginController.isMember()) {
                    List<DcoinRechargeInfoResp.DcoinRechargeInfo> datas = adapter1.getData();
                    DcoinRechargeInfoResp.DcoinRechargeInfo docinRechargeInfo = datas.get(position);
                    String dcoinRechargeId = docinRechargeInfo.getId();
                    if(!TextUtils.isEmpty(dcoinRechargeId)) { // 点击具体D值充值项去请求订单信息
                        sendHttpPayParamInfoRequest(dcoinRechargeId);
                    }
                } else {
                    showMemberPromptDialog();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        sendDcoinRechargeListHttpReq();
    }

    /**
     * Errors and timeouts only show a toast; nothing retries, so the list stays empty until the
     * screen is loaded again.
     */
    private void sendDcoinRechargeListHttpReq() {
        HttpUtil.fetchDcoinRechargeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<DcoinRechargeInfoResp>>(){
                    @Override
                    public void onSuccess(BaseEntity<DcoinRechargeInfoResp> data) {
                        // A missing data object throws inside bindData; the exception is only
                        // printed and the screen keeps its previous contents.
                        try {
                            DcoinRechargeInfoResp resp = data.getData();
                            bindData(resp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }
                });
    }

    private void bindData(DcoinRechargeInfoResp resp) {
        currentDcoin = resp.getDcoin();
        customerServiceTel = resp.getServiceTel(); // 联系客服电话

        tvCurrentDcoin.setText(currentDcoin);
        tvDcoinAmountDesc.setText(resp.getDcoinRatioStr());

        List<DcoinRechargeInfoResp.DcoinRechargeInfo> docinRechargeList = resp.getDocinRechargeList();
        // A null or empty option list leaves the adapter's current data unchanged and shows a
        // no-data toast.
        if(docinRechargeList != null && docinRechargeList.size() > 0) {
            adapter.setNewData(docinRechargeList);
        } else {
            showToast(getString(R.string.text_no_data)); // 无数据
        }
    }

    /** 点击具体D值价格去请求支付参数信息，得到订单ID */
    private void sendHttpPayParamInfoRequest(String docinId) {
        HttpUtil.getOrderParamInfo(docinId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OrderInfoResp>>(){
                    @Override
                    public void onSuccess(BaseEntity<OrderInfoResp> data) {
                        try {
                            final OrderInfoResp orderInfoResp = data.getData();
                            final int orderId = orderInfoResp.getOrderId(); // 订单ID
                            final String orderNumber = orderInfoResp.getOrderNumber();
                            final String orderTyoe = "4"; // 订单类型
                            // The order type string "4" is parsed into payType 4, and the same "4"
                            // is also passed to PayOrderAty as a string.
                            final int payType = Integer.valueOf(orderTyoe);
                            PayOrderAty.start(DCoinRechargeActivity.this, String.valueOf(orderId),
                                    orderNumber,"4", payType, 8, identification); // 跳转至支付界面
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                    }
                });
    }

    /**
     * Called through the debouncing listener set up in DCoinRechargeActivity_ViewBinding; any
     * exception from the call attempt is printed and swallowed.
     */
    @OnClick({R.id.tv_call_customer_service})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_call_customer_service:
                try {
                    Context context = v.getContext();
                    ABPhone.callPhone(context, customerServiceTel); // 联系客服电话
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /** 显示成为会员对话弹框 */
    private void showMemberPromptDialog() {
        // The holder receives the member description URL before the dialog is built, and it gets
        // its events after the ConfigBean exists, because assingDatasAndEvents takes that bean.
        final MemberPrivilegesHolder memeberPrivilegesHolder = new MemberPrivilegesHolder(DCoinRechargeActivity.this);
        memeberPrivilegesHolder.setUrl(LoginController.getMemberDescUrl());
        ConfigBean configBean = StyledDialog.buildCustom(memeberPrivilegesHolder);
        memeberPrivilegesHolder.assingDatasAndEvents(DCoinRechargeActivity.this, configBean);
        configBean.setCancelable(true, true);
        configBean.show();
    }

    /**
     * Opens the screen without an identification extra; when resetTaskStack is true,
     * FLAG_ACTIVITY_CLEAR_TOP is added.
     */
    public static void start(Context context, boolean resetTaskStack) {
        Intent starter = new Intent(context, DCoinRechargeActivity.class);
        if(resetTaskStack) { // 是否清空顶部活动栈
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(starter);
    }

    public static void start(Context context, String identification) {
        Intent intent = new Intent(context, DCoinRechargeActivity.class);
        intent.putExtra("identification", identification);
        context.startActivity(intent);
    }
}
