/*
 * Shows the user's reimbursement orders as a paged list, with pull-to-refresh, load-more and a
 * loading/empty/error state view. Setup happens only on the first time the fragment becomes
 * visible: it subscribes to events, builds the adapter and requests page 1. Every load goes
 * through sendReimburseOrderListReq. Its isLoadMore flag decides whether results replace the list
 * or are appended, and whether the page counter moves. Item taps and the per-row operation button
 * route to other screens according to the order's status, type and queue fields. Two subscribed
 * events patch a single row on timeout or reload the list after a cancelled payment.
 */
package com.zennerel.client.ui.fragment.order_module;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.OrderTimeoutEvent;
import com.zennerel.client.model.event.RefreshReimburseOrderAndDetailDataEvent;
import com.zennerel.client.model.net.order_module.BaiYeOrderInfoEntity;
import com.zennerel.client.model.net.order_module.BaiYeOrderListEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.ApplyReimburseActivity;
import com.zennerel.client.ui.activity.BaiYePintuanInviteFriendActivity;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.QueueListActivity;
import com.zennerel.client.ui.activity.RechargeReimbursementActivity;
import com.zennerel.client.ui.activity.ReimburseInfoActivity;
import com.zennerel.client.ui.activity.ReimburseOrderDetailActivity;
import com.zennerel.client.ui.activity.TabRedEnvelopeActivity;
import com.zennerel.client.ui.adapter.order_module.BaiYeOrderListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.application.BaseApplication;
import core.base.log.MDDLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @description：报销订单—全部订单
 * @package：com.zennerel.client.ui.fragment.order_module
 */
public class ReimburseAllGoodsOrderListFragment extends MddBaseFragment
        implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Set in initView from the host activity. When the fragment has no activity yet, it falls back
     * to the application context cast to Activity. The dialogs use context.
     */
    public Activity activity;
    public Context context;
    /** 全部订单 */
    public static final String ORDER_TYPE_ALL = "0";

    /**数据请求页数*/
    public int page = 1;
    /**
     * Assigned by the generated view binding from the layout ids and set back to null when
     * unbinding, so code that runs late must null-check them.
     */
    @BindView(R.id.swipe_target) public RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout) public SwipeToLoadLayout refreshContentLayout;
    /**提示语*/
    public CommonDialog commonDialog;

    /**
     * Both are created on first visibility in initAdapterAndLoadMoreListener and stay null before
     * that.
     */
    public LoadViewHelper loadViewHelper;
    public BaiYeOrderListAdapter adapter;


    /**
     * Arguments are an empty bundle; the fragment always loads every order type.
     */
    public static ReimburseAllGoodsOrderListFragment newInstance(){
        Bundle args = new Bundle();
        ReimburseAllGoodsOrderListFragment fragment = new ReimburseAllGoodsOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ReimburseAllGoodsOrderListFragment(){

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reimburse_order;
    }

    @Override
    public void initView() {
        activity = getActivity();
        if (activity == null) {
            activity = (Activity) BaseApplication.getContext();
        }
        context = activity;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    /**
     * The event's timeoutType is used as an adapter position, and -1 means no row. For example,
     * timeoutType 3 rewrites row 3 to status "5" with the timeout text and redraws only that row.
     * The operation button then falls into its last branch for that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTimeoutEvent event) {
        int position = event.timeoutType;
        MDDLogUtil.v("position",position);
        if (position != -1) {
            BaiYeOrderInfoEntity orderInfo = adapter.getItem(position);
            if (orderInfo != null) {
                orderInfo.setStatusText("支付超时");
                orderInfo.setStatus("5");
            }
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * The guard on isFirst makes the setup below run once per fragment instance. Later visibility
     * changes do nothing, and refreshing is left to the gestures and events.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        MDDLogUtil.v("onFragmentVisibleChange--isVisible=" + isVisible +",isFirst=" + isFirst);
        if(isVisible){
            try {
                if(!isFirst){
                    isFirst = true;
                    EventClient.registerSafely(this);
                    commonDialog = new CommonDialog(context);
                    initAdapterAndLoadMoreListener(context);
                    // 1：加载中
                    LoadHelperUtils.showState(loadViewHelper,"", LoadHelperUtils.STATE_LOADING);
                    // The first load is page 1 as a non-load-more request, so its result replaces
                    // the empty adapter data.
                    sendReimburseOrderListReq(ORDER_TYPE_ALL, page, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化适配器以及加载的监听
     */
    private void initAdapterAndLoadMoreListener(Context context) {

        // The fragment itself handles both gestures: onRefresh reloads page 1 and onLoadMore
        // requests page + 1.
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        initLoadingStatus(refreshContentLayout);
        // Starts with an empty list; setNewData and addData in the request callback fill it.
        adapter = new BaiYeOrderListAdapter(new ArrayList<>());
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        addItemClickListener(adapter);
        addItemChildViewClickListener(adapter);
    }

    /**
     * 初始化加载状态视图及重试监听
     * @param view 状态视图所依附的布局
     */
    private void initLoadingStatus(View view) {
        // Retry reloads the current page value as a non-load-more request, so its result replaces
        // whatever the list holds.
        loadViewHelper = new LoadViewHelper(view);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(loadViewHelper,null, LoadHelperUtils.STATE_LOADING);
                sendReimburseOrderListReq(ORDER_TYPE_ALL, page, false);
            }
        });
    }

    /**
     * 点击事件
     * @param adapter
     */
    private void addItemClickListener(BaiYeOrderListAdapter adapter) {
        // The tapped row's id, type and adapter position are passed to the detail screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    BaiYeOrderInfoEntity orderInfo = (BaiYeOrderInfoEntity) adapter.getData().get(position);
                    String orderType = orderInfo.getOrderType();
                    ReimburseOrderDetailActivity.start(view.getContext(), orderInfo.getOrderId(), orderType, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加item内部的点击事件
     * @param adapter
     */
    private void addItemChildViewClickListener(BaiYeOrderListAdapter adapter) {
        // Only the row's operation button is handled. The target screen is picked first by status,
        // then by orderType, lineUp and messageType. For example, status "1", type "MJ" and
        // pintuanStatus "0" opens the invite-friend screen for that order number. Status "2" with
        // lineUp "1" opens the queue list instead.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (view.getId() == R.id.btn_order_operation) {//立即操作
                        BaiYeOrderInfoEntity orderInfo = (BaiYeOrderInfoEntity) adapter.getData().get(position);
                        String status = orderInfo.getStatus();
                        String orderType = orderInfo.getOrderType();
                        String pintuanStatus = orderInfo.getPintuanStatus();
                        // For unpaid orders, type "NB" and every other type open the same pay
                        // screen with different numeric arguments.
                        if(TextUtils.equals(status, "0")){//未支付
                            if(orderInfo.getOrderType().equals("NB")){
                                //外带支付页面
                                PayOrderAty.start(mContext, orderInfo.getOrderId(), orderInfo.getOrderNumber(), "13", 34, 34);
                            }else{
                                //拼团返利
                                PayOrderAty.start(mContext, orderInfo.getOrderId(), orderInfo.getOrderNumber(), "13", 16, 16);
                            }

                        }else if(TextUtils.equals(status, "1")||TextUtils.equals(status, "2")){//拼团中
                            // Free-order rows act only while pintuanStatus is "0" and an order
                            // number exists; otherwise the tap does nothing.
                            if(TextUtils.equals(orderType, "MJ")){//免单订单
                                if(!TextUtils.isEmpty(pintuanStatus)&&TextUtils.equals(pintuanStatus, "0")){//正在拼团中
                                    String orderNumber = orderInfo.getOrderNumber();
                                    if(TextUtils.isEmpty(orderNumber)){
                                        return;
                                    }
                                    BaiYePintuanInviteFriendActivity.start(view.getContext(), orderNumber, true);
                                }
                            }else{
                                // Any lineUp value other than "0" or "1", including null, opens
                                // the red-envelope screen on its second tab.
                                String lineUp = orderInfo.getLineUp();//0是直接领取，1是排队，2是拼团送免单
                                String orderId = orderInfo.getOrderId();
                                if(TextUtils.equals(lineUp, "0")){//直接领取，到下一级明细页面
                                    String messageType = orderInfo.getMessageType();
                                    // A messageType other than "0", "1" or "2" leaves the tap with
                                    // no effect.
                                    if(TextUtils.equals(messageType, "0")){//奖励金额不足
                                        showAmountApplyDialog(orderId);
                                    }else if(TextUtils.equals(messageType, "1")){//进入提货券申请页面
                                        ApplyReimburseActivity.start(mContext, orderId, false);
                                    }else if(TextUtils.equals(messageType, "2")){//直接领取明细页面
                                        ReimburseInfoActivity.start(mContext, orderId, false);
                                    }

                                }else if(TextUtils.equals(lineUp, "1")){//排队

                                    QueueListActivity.start(mContext, orderId);
                                }else{//否者红包拼团
                                    TabRedEnvelopeActivity.start(mContext, TabRedEnvelopeActivity.TAB_TWO_INDEX);
                                }
                            }
                        }else{
                            // Any other status, including "5" set by the timeout event, opens the
                            // detail screen only when the row has a voucher code.
                            if(!TextUtils.isEmpty(orderInfo.getVoucherCode())){
                                //红包详情
                                ReimburseOrderDetailActivity.start(view.getContext(), orderInfo.getOrderId(), orderInfo.getOrderType(), position);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //刷新获取取消支付后的数据刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshReimburseOrderAndDetailDataEvent event) {
        // Sent after a payment is cancelled. It reloads from page 1 as a non-load-more
        // request, which replaces the list.
        page = 1;
        // Load-more may have been turned off when the last page was reached, so it is turned back
        // on before reloading.
        refreshContentLayout.setLoadMoreEnabled(true);
        sendReimburseOrderListReq(ORDER_TYPE_ALL, page, false);
    }

    /**
     * Example: with page 2 this requests page 3, and page becomes 3 only in onSuccess. After a
     * failure page stays 2, so the next scroll asks for page 3 again.
     */
    @Override
    public void onLoadMore() {
        // The request asks for the next page; the counter advances only when that page loads.
        sendReimburseOrderListReq(ORDER_TYPE_ALL, page + 1, true);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 and re-enabling load-more undoes the end-of-list state set when
        // nextPage was false.
        page = 1;
        refreshContentLayout.setLoadingMore(true);
        refreshContentLayout.setLoadMoreEnabled(true);
        sendReimburseOrderListReq(ORDER_TYPE_ALL, page, false);
    }

    /**
     * Milliseconds a pull-to-refresh spinner stays up at minimum after the response arrives.
     */
    public static final int REFRESH_MIN_TIME = 1500;

    /**
     * 结束刷新或加载更多，刷新时至少延迟 REFRESH_MIN_TIME 毫秒
     * @param isLoadMore 是否为加载更多
     */
    private void delayCompleted(boolean isLoadMore) {
        // Load-more ends at once (delay 0), while refresh waits REFRESH_MIN_TIME, that is 1500 ms,
        // before hiding its spinner.
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * 延迟结束刷新或加载更多的状态
     * @param isLoadMore 是否为加载更多
     * @param refreshMinTime 延迟毫秒数
     */
    private void refreshCompleted(final boolean isLoadMore, long refreshMinTime) {
        // The layout is null once the views are unbound. It is checked again inside the runnable
        // because the view may be unbound during the delay.
        if (null == refreshContentLayout) {
            return;
        }
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshContentLayout != null) {
                    if (isLoadMore) {
                        refreshContentLayout.setLoadingMore(false);
                    } else {
                        refreshContentLayout.setRefreshing(false);
                    }
                }
            }
        }, refreshMinTime);
    }

    /**
     * 请求订单列表
     */
    private void sendReimburseOrderListReq( String orderType, int pageNum,boolean isLoadMore) {
        // Callbacks are observed on the Android main thread because they change views and adapter
        // data. onFinish hands isLoadMore to delayCompleted to stop the matching spinner.
        HttpUtil.getBaiYeOrderList2(String.valueOf(pageNum),orderType).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<BaiYeOrderListEntity>>() {
            @Override
            public void onFinish(int code, String msg, BaseEntity<BaiYeOrderListEntity> data) {
                super.onFinish(code, msg, data);
                delayCompleted(isLoadMore);
            }

            @Override
            public void onConnectionTimeout(String massage) {
                // A timeout shows the error state, which offers retry through initLoadingStatus,
                // for both first loads and load-more requests.
                super.onConnectionTimeout(massage);
                // 3：网络异常
                LoadHelperUtils.showState(loadViewHelper,"",LoadHelperUtils.STATE_ERROR);
            }

            @Override
            public void onError(int errorCode, String massage, String errorTip) {
                super.onError(errorCode, massage, errorTip);
                // 2：无数据
                if (!isLoadMore) {
                    LoadHelperUtils.showState(loadViewHelper,"",LoadHelperUtils.STATE_EMPTY);
                }
            }

            @Override
            public void onSuccess(BaseEntity<BaiYeOrderListEntity> result) {
                try {
                    BaiYeOrderListEntity  entity= result.getData();
                    List<BaiYeOrderInfoEntity> baiYeOrderList = entity.getBaiYeOrderList();
                    boolean nextPage = entity.isNextPage();
                    // Appending commits pageNum as the current page. An empty page, or a non-empty
                    // page with nextPage false, ends paging: load-more is disabled and the
                    // end-of-list footer is added. The footer count check keeps that footer from
                    // being added twice.
                    if (isLoadMore){
                        page = pageNum;
                        if (baiYeOrderList.size() <= 0) {
                            refreshContentLayout.setLoadingMore(false);
                            refreshContentLayout.setLoadMoreEnabled(false);
                            if (adapter.getFooterLayoutCount() <= 0) {
                                FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                            }
                        } else {
                            adapter.addData(baiYeOrderList);
                            if (!nextPage) {
                                refreshContentLayout.setLoadingMore(false);
                                refreshContentLayout.setLoadMoreEnabled(false);
                                if (adapter.getFooterLayoutCount() <= 0) {
                                    FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                }
                            }
                        }
                    }else {
                        // A replace-load swaps in the new rows. If nextPage is false it ends
                        // paging the same way, and an empty or null list shows the empty state
                        // with load-more off.
                        if (baiYeOrderList != null && baiYeOrderList.size() > 0) {
                            // 4：正常显示
                            LoadHelperUtils.showState(loadViewHelper,"",LoadHelperUtils.STATE_CONTENT);
                            adapter.setNewData(baiYeOrderList);
                            if (!nextPage) {
                                refreshContentLayout.setLoadingMore(false);
                                refreshContentLayout.setLoadMoreEnabled(false);
                                if (adapter.getFooterLayoutCount() <= 0) {
                                    FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                }
                            }
                        } else {
                            LoadHelperUtils.showState(loadViewHelper,"",LoadHelperUtils.STATE_EMPTY);
                            refreshContentLayout.setLoadingMore(false);
                            refreshContentLayout.setLoadMoreEnabled(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }




    /**
     * 弹窗
     */
    private void showAmountApplyDialog(String orderId) {
        // The message text goes into operation's title argument and the empty colorStr into its
        // content argument.
        String context = "奖励金额限定为10的整数倍\n不足的可充值成整数倍后再申请";
        String colorStr = "";
        String leftButton = "直接申请";
        String rightButton = "充值金额";
        // Left button goes to the apply screen and right button to the recharge screen, each with
        // the same order id. Both then dismiss the dialog that commonDialog refers to, which is
        // the one built here.
        operation(this.context, context, colorStr, leftButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请领取
                ApplyReimburseActivity.start(mContext, orderId, false);
                dismissDialog(commonDialog);
            }
        }, rightButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //充值
                RechargeReimbursementActivity.start(mContext, orderId);
                dismissDialog(commonDialog);

            }
        });
    }

    /**
     * 对话框
     *
     * @param context
     * @param title
     * @param content
     * @param btnLeftText  第一个按钮(左)
     * @param listener
     * @param btnRightText 第二个按钮(右)
     * @param listener1
     */
    private void operation(Context context, String title, String content, String btnLeftText, View.OnClickListener listener, String btnRightText, View.OnClickListener listener1) {
        // Each call builds a new dialog and replaces commonDialog, including the instance created
        // on first visibility. It is shown only if it is not already showing.
        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(btnLeftText, listener)
                .setRightButton(btnRightText, listener1)
                .setTitle(title)
                .setContent(content)
                .setCancelable(true)
                .create();

        if (commonDialog != null && !commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    /**
     * Dismisses only a non-null dialog that is showing, so calling it twice or before a dialog
     * exists does nothing.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
