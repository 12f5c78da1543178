/*
 * Shows the paid reimbursement order list in a pull-to-refresh, load-more RecyclerView and routes
 * taps on each order's operation button to the next screen. Setup waits until the fragment first
 * becomes visible: it builds the adapter, the load-state helper and the listeners, then requests
 * page 1 of order type "2". Refresh, retry and load-more all call sendReimburseOrderListReq, whose
 * isLoadMore flag decides whether results replace or extend the list. The page field holds the
 * last page that loaded. Each request's onFinish ends the swipe indicator, and a refresh indicator
 * stays up REFRESH_MIN_TIME milliseconds longer.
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
import com.zennerel.client.model.net.order_module.RedPackageOrderListEntity;
import com.zennerel.client.model.net.order_module.RedPackageOrderListItemEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.ApplyReimburseActivity;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.QueueListActivity;
import com.zennerel.client.ui.activity.RechargeReimbursementActivity;
import com.zennerel.client.ui.activity.ReimburseInfoActivity;
import com.zennerel.client.ui.adapter.order_module.ReimburseOrderListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.application.BaseApplication;
import core.base.log.MDDLogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 已支付-报销订单列表页
 */
public class ReimburseAlreadyPayGoodsOrderListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Both are set in initView, and context always ends up equal to activity; it is later passed
     * to the layout manager and the dialogs.
     */
    public Context context;
    public Activity activity;

    /**
     * Created in initLoadingStatus during the first visible setup, so it is null until the
     * fragment has been shown once.
     */
    public LoadViewHelper loadViewHelper;

    /**页码*/
    public int page = 1;
    /**订单类型*/
    public static final String ORDER_TYPE_ALREADY_PAY = "2";

    /**
     * Milliseconds that delayCompleted waits before hiding the refresh indicator after a page-1
     * request; load-more requests wait 0.
     */
    public static final int REFRESH_MIN_TIME = 1500;

    /**
     * Filled by the generated binding class; the swipe_target id is the child that
     * SwipeToLoadLayout scrolls.
     */
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;

    /**订单列表适配器*/
    public ReimburseOrderListAdapter adapter;

    /**
     * Replaced on every showOperationDialog call, so dismissDialog(commonDialog) in the button
     * listeners always acts on the most recently built dialog.
     */
    public CommonDialog commonDialog;

    /**
     * @return instance of ReimburseAlreadyPayGoodsOrderListFragment
     */
    public static ReimburseAlreadyPayGoodsOrderListFragment newInstance() {
        // The Bundle is empty; nothing in this class reads arguments.
        Bundle args = new Bundle();
        ReimburseAlreadyPayGoodsOrderListFragment fragment = new ReimburseAlreadyPayGoodsOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reimburse_order;
    }

    @Override
    public void initView() {
        // Runs before the list setup in onFragmentVisibleChange, which passes the context field on
        // to the layout manager and CommonDialog.
        activity = getActivity();
        if (activity == null) {
            activity = (Activity) BaseApplication.getContext();
        }

        context = activity;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        MDDLogUtil.v("onFragmentVisibleChange--isVisible=" + isVisible + ",isFirst=" + isFirst);

        // Hiding the fragment does nothing; only a visible change can start setup.
        if (isVisible) {
            try {
                // isFirst comes from the base class and is set true here, so the adapter,
                // listeners and first request are created once per fragment instance rather than
                // on every return to this tab.
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndLoadMoreListener(context);
                    //显示加载中状态
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    //发送订单列表请求
                    sendReimburseOrderListReq(ORDER_TYPE_ALREADY_PAY, page, false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 初始化列表显示相关参数及监听
     *
     * @param context 上下文
     */
    private void initAdapterAndLoadMoreListener(Context context) {
        // This instance is only a placeholder until showOperationDialog assigns a built dialog to
        // the field.
        commonDialog = new CommonDialog(context);

        // onRefresh resets page to 1. onLoadMore asks for the next page; page advances when it loads.
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        // Wrapping the refresh layout lets loading, error and empty states cover the list until
        // content arrives.
        initLoadingStatus(refreshContentLayout);

        adapter = new ReimburseOrderListAdapter(new ArrayList<RedPackageOrderListItemEntity>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Load-more paging is driven by SwipeToLoadLayout's onLoadMore, while the adapter's own
        // load-more view is set to MddLoadMoreView.
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());

        // Both listeners are attached to the same adapter; the child listener handles
        // btn_order_operation.
        addItemClickListener(adapter);
        addItemChildViewClickListener(adapter);
    }

    /**
     * 状态监听
     *
     * @param view 布局
     */
    private void initLoadingStatus(View view) {
        loadViewHelper = new LoadViewHelper(view);
        // Retry resends page 1 as a non-load-more request, so its result replaces the
        // list instead of appending to it.
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                page = 1;
                sendReimburseOrderListReq(ORDER_TYPE_ALREADY_PAY, page, false);
            }
        });
    }


    /**
     * 操作提示dialog
     */
    private void showOperationDialog(Context context, String title, String content,
                                     String btnLeftTxt, View.OnClickListener listenerLeft,
                                     String btnRightTxt, View.OnClickListener listenerRight
    ) {
        // Each call builds a fresh dialog. setCancelable(false) means it closes only through a
        // button listener calling dismissDialog.
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        commonDialog = builder.setLeftButton(btnLeftTxt, listenerLeft)
                .setRightButton(btnRightTxt, listenerRight)
                .setTitle(title)
                .setContent(content)
                .setCancelable(false)
                .create();
        // Shown only if the builder returned a dialog that is not already on screen.
        if(commonDialog!=null && !commonDialog.isShowing()){
            commonDialog.show();
        }
    }

    /**
     * 监听点击所有项或子项(除子项中有点击事件外，所有子项的点击事件需要在此监听)
     *
     * @param adapter adapter
     */
    private void addItemClickListener(final ReimburseOrderListAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<RedPackageOrderListItemEntity> list = adapter.getData();
                    RedPackageOrderListItemEntity entity = list.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 监听子项点击事件
     */
    private void addItemChildViewClickListener(final ReimburseOrderListAdapter adapter) {
        // Positions index into adapter.getData(), which holds every page loaded so far.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    //获取子view的id
                    int viewId = view.getId();

                    //点击按钮事件
                    if (viewId == R.id.btn_order_operation) {
                        List<RedPackageOrderListItemEntity> list = adapter.getData();
                        RedPackageOrderListItemEntity entity = list.get(position);
                        // Status "0" opens payment; "1" or "2" go on to the queue check; any other
                        // status does nothing.
                        String status = entity.getStatus();

                        //等待支付状态(未支付)
                        if(TextUtils.equals(status, "0")){
                            // 等待支付
                            PayOrderAty.start(mContext, entity.getId(), entity.getTradeNo(), "13", 16, 16);
                        }else if(TextUtils.equals(status, "1") || TextUtils.equals(status, "2")){
                            //审核状态(status:1=通过;2=待审核)
                            boolean queue = entity.isQueue();
                            // The order id is the key that every target screen and the recharge
                            // dialog receive.
                            String redPackageOrderId = entity.getId();
                            // When queue is false, messageType picks the screen; a value other
                            // than "0", "1" or "2" leaves the tap with no effect.
                            if(!queue){
                                //等待报销,进入申请等待报销列表

                                /**消息类型(messageType:0=金额限定,点击去充值;1=申请已发出;2=大额金额)*/
                                String messageType = entity.getMessageType();
                                if(TextUtils.equals(messageType, "0")){
                                    //按照消息类型进入不同的页面
                                    //0=金额限定,不符合申请金额,提示去充值
                                    showAmountApplyDialog(redPackageOrderId);
                                }else if(TextUtils.equals(messageType, "1")){
                                    //1=申请已发出,进入申请详情,可以取消申请(申请中状态)
                                    ApplyReimburseActivity.start(mContext, redPackageOrderId, false);
                                }else if(TextUtils.equals(messageType, "2")){
                                    //大额,进入申请详情,等待承保
                                    ReimburseInfoActivity.start(mContext, redPackageOrderId, false);
                                }

                            }else{
                                //审核通过--等待排队
                                QueueListActivity.start(mContext, redPackageOrderId);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 不符合申请额度时--允许充值或直接申请提示--弹框
     */
    private void showAmountApplyDialog(String redPackageOrderId) {
        // The message goes in the title and the content is empty, so the dialog shows one text
        // block above two buttons.
        String title = "报销金额限定为整数倍\n不足的可充值成整数倍后再申请";
        String content = "";

        String btnLeftTxt = "直接申请";
        // The listener captures redPackageOrderId and starts the same apply screen that
        // messageType "1" opens, before closing the dialog.
        View.OnClickListener listenerLeft = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplyReimburseActivity.start(mContext, redPackageOrderId, false);

                dismissDialog(commonDialog);
            }
        };


        // The right button leads to recharge for the same order instead of applying right away.
        String btnRightTxt = "充值金额";
        View.OnClickListener listenerRight = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RechargeReimbursementActivity.start(mContext, redPackageOrderId);

                dismissDialog(commonDialog);
            }
        };


        // Uses the context field set in initView rather than mContext, which the listeners above
        // use to start activities.
        showOperationDialog(context, title, content,
                btnLeftTxt, listenerLeft,
                btnRightTxt, listenerRight);
    }


    /**
     * dialog dismiss
     *
     * @param dialog Dialog
     */
    private void dismissDialog(Dialog dialog) {
        // Skips null or already hidden dialogs, so a second tap or a missing dialog does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * page is not changed here, so a failed load-more leaves page unchanged and the next attempt
     * asks for the same number again.
     */
    @Override
    public void onLoadMore() {
        // The next page is requested. For example, page 2 requests "3".
        // onSuccess writes that value back to page.
        sendReimburseOrderListReq(ORDER_TYPE_ALREADY_PAY, page + 1, true);
    }

    @Override
    public void onRefresh() {
        // Restarts paging at 1 and turns load-more back on, because reaching the last page
        // disables it.
        page = 1;
        refreshContentLayout.setLoadingMore(false);
        refreshContentLayout.setLoadMoreEnabled(true);
        sendReimburseOrderListReq(ORDER_TYPE_ALREADY_PAY, page, false);

    }

    /**
     * 发送报销订单列表请求
     *
     * @param status      订单类型
     * @param pageNum     页码
     * @param isLoadMore  是否是加载更多
     */
    private void sendReimburseOrderListReq(String status, int pageNum, final boolean isLoadMore) {
        // The API takes the page number as a string, for example 3 becomes "3".
        String pageStr = String.valueOf(pageNum);

        // Callbacks run on the Android main thread, which lets them change the adapter and layouts
        // directly.
        HttpUtil.getRedPackageOrderList(status, pageStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<RedPackageOrderListEntity>>() {

                    @Override
                    public void onFinish(int requestCode, String message, BaseEntity<RedPackageOrderListEntity> result) {
                        super.onFinish(requestCode, message, result);
                        // Stops the indicator that matches the request: the load-more spinner at
                        // once, the refresh spinner after REFRESH_MIN_TIME.
                        delayCompleted(isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String desc) {
                        super.onConnectionTimeout(desc);
                        // A timeout shows the error state, whose retry button reloads page 1
                        // through the listener set in initLoadingStatus.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int requestCode, String message, String desc) {
                        super.onError(requestCode, message, desc);
                        // Other failures show the empty state instead of the error state.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<RedPackageOrderListEntity> result) {
                        try {
                            // If data or the list is null, the exception is caught below and the
                            // list and page stay as they were.
                            RedPackageOrderListEntity entity = result.getData();
                            List<RedPackageOrderListItemEntity> list = entity.getRedPackageOrderList();
                            boolean nextPage = entity.isNextPage();

                            if (isLoadMore) {
                                // page advances only here, after a successful load-more; for
                                // example page 2 becomes 3 once the request for "3" succeeds,
                                // whether or not that page has items.
                                page = pageNum;
                                // An empty load-more page is treated like the last page: load-more
                                // is switched off and the end footer is shown.
                                if (list.size() > 0) {
                                    adapter.addData(list);
                                    //没有下一页时禁用加载更多
                                    if (!nextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false); //禁用加载更多
                                        // The footer count check adds the end footer at most once,
                                        // even if several responses reach the last-page branches.
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                } else {
                                    //没有更多数据
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false); //禁用加载更多
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                    }
                                }
                            } else {
                                // A page-1 result replaces the adapter data, which clears any
                                // earlier pages after a refresh or retry.
                                if (list != null && list.size() > 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    adapter.setNewData(list);

                                    //没有下一页时禁用加载更多
                                    if (!nextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false); //禁用加载更多
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            // When the first page is already the last, the footer
                                            // is added right away and load-more is turned off.
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                } else {
                                    // An empty first page shows the empty state and turns off
                                    // load-more, without adding a footer.
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false); //禁用加载更多
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Chooses the delay: 0 for load-more, REFRESH_MIN_TIME for refresh, retry and the first load.
     */
    private void delayCompleted(final boolean isLoadMore) {
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    private void refreshCompleted(final boolean isLoadMore, long delayTime) {
        // The binding's unbind sets this field to null, so a late response after the view is gone
        // does nothing.
        if (refreshContentLayout == null) {
            return;
        }
        // The runnable checks the field again when it runs, because the view can be unbound during
        // the delay.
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
        }, delayTime);
    }
}
