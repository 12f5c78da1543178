/*
 * Shows a paged list of reimbursement orders of type "3" (refund/return) in a pull-to-refresh
 * RecyclerView. The first time the fragment becomes visible, it registers for events, builds the
 * adapter and the load-state view, and requests page 1. Later pages come from load-more, while
 * refresh, retry and a refresh event reload page 1. sendReimburseOrderListReq is the single path
 * to the server. Its callback replaces or appends adapter rows, switches between empty, error and
 * content states, and turns off load-more with an end footer when there is no next page. Row
 * buttons route to payment, reimbursement, queue or red-envelope screens according to the row's
 * status fields.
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
import com.zennerel.client.model.event.RefreshReimburseOrderAndDetailDataEvent;
import com.zennerel.client.model.net.order_module.BaiYeOrderInfoEntity;
import com.zennerel.client.model.net.order_module.BaiYeOrderListEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.ApplyReimburseActivity;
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
 * 退款退货的报销订单列表
 */
public class ReimburseRefundGoodsOrderListFragment extends MddBaseFragment implements OnRefreshListener,
        OnLoadMoreListener {
    /**
     * Created on first visibility and replaced by each dialog that operation builds; dialog
     * buttons dismiss whichever instance this field holds when clicked.
     */
    public CommonDialog commonDialog;
    /**
     * Milliseconds the refresh spinner stays up after a page-1 response; load-more responses use
     * no delay.
     */
    public static final int REFRESH_MIN_TIME = 1500;//最小刷新时间
    public static final String ORDER_TYPE_REFUND = "3";//3-退款退货
    /**
     * Created in initLoadingStatus over the refresh layout; it switches the list area between
     * loading, empty, error and content states.
     */
    public LoadViewHelper loadViewHelper;
    public BaiYeOrderListAdapter adapter;
    /**
     * Page last loaded successfully. Load-more asks for page + 1 and writes the number back only
     * on success, so a failed load-more retries the same page.
     */
    public int page = 1;
    /**
     * Set in initView; context below is the same object and is used for the dialog and the layout
     * manager.
     */
    public Activity activity;
    public Context context;

    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;

    /**
     * The arguments bundle is empty because the order type is fixed by ORDER_TYPE_REFUND.
     */
    public static ReimburseRefundGoodsOrderListFragment newInstance() {
        Bundle args = new Bundle();
        ReimburseRefundGoodsOrderListFragment fragment = new ReimburseRefundGoodsOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reimburse_order;
    }

    @Override
    public void initView() {
        activity = getActivity();
        // When the fragment has no activity yet, the application context is used instead.
        if (null == activity) {
            activity = (Activity) BaseApplication.getContext();
        }
        context = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerSafely, which runs on the first visible transition.
        EventClient.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(
            RefreshReimburseOrderAndDetailDataEvent event) {
        // Reloads the first page as a non-load-more request, so its rows replace
        // the adapter's list and the minimum refresh delay applies.
        page = 1;
        sendReimburseOrderListReq(ORDER_TYPE_REFUND, page, false);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        MDDLogUtil.log("onFragmentVisibleChange--isVisible=" + isVisible + ",isFirst=" + isFirst);
        // Hidden transitions do nothing.
        if (!isVisible) {
            return;
        }
        try {
            // isFirst is set true on the first visible call, so event registration, adapter setup
            // and the initial request run once per fragment instance; any exception during setup
            // is only printed.
            if (!isFirst) {
                isFirst = true;
                EventClient.registerSafely(this);
                commonDialog = new CommonDialog(context);
                initAdapterAndLoadMoreListener(context);
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                sendReimburseOrderListReq(ORDER_TYPE_REFUND, page, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is requested. onSuccess writes pageNum back into page.
        sendReimburseOrderListReq(ORDER_TYPE_REFUND, page + 1, true);
    }

    @Override
    public void onRefresh() {
        //刷新请求发送
        page = 1;
        refreshContentLayout.setLoadingMore(true);
        // Re-enables load-more, which a previous last-page or empty response may have turned off.
        refreshContentLayout.setLoadMoreEnabled(true);
        sendReimburseOrderListReq(ORDER_TYPE_REFUND, page, false);
    }

    /**
     * 初始化加载状态页，点击重试时重新请求
     */
    private void initLoadingStatus(View root) {
        // Retry reloads page 1 as a first-page request.
        loadViewHelper = new LoadViewHelper(root);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                //重试
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                page = 1;
                sendReimburseOrderListReq(ORDER_TYPE_REFUND, page, false);
            }
        });
    }

    /**
     * 初始化Adapter设置刷新和Adapter
     */
    private void initAdapterAndLoadMoreListener(Context context) {
        //设置刷新和加载更多
        refreshContentLayout.setOnRefreshListener(this);
        // The layout calls back onRefresh and onLoadMore on this fragment.
        refreshContentLayout.setOnLoadMoreListener(this);
        //初始化空白页
        initLoadingStatus(refreshContentLayout);
        //初始化Adapter
        adapter = new BaiYeOrderListAdapter(new ArrayList<BaiYeOrderInfoEntity>());
        // The adapter starts empty; the first response fills it via setNewData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Enables the adapter's load-more footer, drawn with MddLoadMoreView.
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        addItemClickListener(adapter);
        addItemChildViewClickListener(adapter);
    }

    /**
     * Item点击事件
     */
    private void addItemClickListener(BaiYeOrderListAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int
                    position) {
                try {
                    // Casting getData to ArrayList and indexing by position can throw; any
                    // exception is printed and the click is ignored. The position is passed to the
                    // detail screen with the order id and type.
                    ArrayList<BaiYeOrderInfoEntity> data = (ArrayList<BaiYeOrderInfoEntity>) adapter
                            .getData();
                    BaiYeOrderInfoEntity info = data.get(position);
                    String orderType = info.getOrderType();
                    ReimburseOrderDetailActivity.start(view.getContext(), info.getOrderId(), orderType,
                            position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 子条目点击事件
     */
    private void addItemChildViewClickListener(BaiYeOrderListAdapter adapter) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Only the operation button is handled. Status "0" opens payment, "1" or "2"
                    // branch on lineUp, and any other status does nothing.
                    if (view.getId() == R.id.btn_order_operation) {
                        ArrayList<BaiYeOrderInfoEntity> data = (ArrayList<BaiYeOrderInfoEntity>) adapter
                                .getData();
                        BaiYeOrderInfoEntity info = data.get(position);
                        String status = info.getStatus();
                        if (TextUtils.equals(status, "0")) {
                            //去支付
                            PayOrderAty.start(mContext, info.getOrderId(), info.getOrderNumber(), "13", 16, 16);
                        } else if (TextUtils.equals(status, "1") || TextUtils.equals(status, "2")) {
                            String lineUp = info.getLineUp();
                            String orderId = info.getOrderId();
                            // For lineUp "0", messageType "0" shows the amount dialog, "1" opens
                            // the application screen, "2" the info screen, and any other value
                            // does nothing. lineUp "1" opens the queue. Any other lineUp, null
                            // included since TextUtils.equals accepts null, opens the second
                            // red-envelope tab.
                            if (TextUtils.equals(lineUp, "0")) {
                                String messageType = info.getMessageType();
                                if (TextUtils.equals(messageType, "0")) {
                                    //报销金额不足提醒
                                    showAmountApplyDialog(orderId);
                                } else if (TextUtils.equals(messageType, "1")) {
                                    //申请报销
                                    ApplyReimburseActivity.start(mContext, orderId, false);
                                } else if (TextUtils.equals(messageType, "2")) {
                                    //报销信息
                                    ReimburseInfoActivity.start(mContext, orderId, false);
                                }
                            } else if (TextUtils.equals(lineUp, "1")) {
                                //排队中
                                QueueListActivity.start(mContext, orderId);
                            } else {
                                TabRedEnvelopeActivity.start(mContext, TabRedEnvelopeActivity.TAB_TWO_INDEX);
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
     * 发送报销订单列表请求
     *
     * @param orderType  3-退款退货
     * @param pageNum    页码
     * @param isLoadMore 是否为加载更多
     */
    private void sendReimburseOrderListReq(final String orderType, final int pageNum, final boolean isLoadMore) {
        // The page number is sent as a string, and callbacks run on the main thread so they can
        // touch views. isLoadMore decides both how rows are merged and how long the spinner
        // lingers.
        HttpUtil.getBaiYeOrderList2(String.valueOf(pageNum), orderType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BaiYeOrderListEntity>>() {
                    @Override
                    public void onFinish(int code, String msg, BaseEntity<BaiYeOrderListEntity> entity) {
                        super.onFinish(code, msg, entity);
                        // Stops the spinner, immediately for load-more and after REFRESH_MIN_TIME
                        // for page-1 requests.
                        delayCompleted(isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // A timeout shows the error state, whose retry reloads page 1; other
                        // errors show the empty state instead.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String message, String title) {
                        super.onError(code, message, title);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BaiYeOrderListEntity> entity) {
                        try {
                            BaiYeOrderListEntity orderEntity = entity.getData();
                            List<BaiYeOrderInfoEntity> data = orderEntity.getBaiYeOrderList();
                            boolean isNextPage = orderEntity.isNextPage();
                            //设置数据
                            if (isLoadMore) {
                                // page advances only here, so it tracks the last appended page.
                                // Example: page is 2, onLoadMore requests 3, and on success page
                                // becomes 3.
                                page = pageNum;
                                // An empty page ends paging. Load-more is switched off, and the
                                // end footer is added only if none is attached yet, so repeated
                                // end responses never stack footers.
                                if (data.size() <= 0) {
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                    }
                                } else {
                                    adapter.addData(data);
                                    // Rows are appended first. When the server reports no next
                                    // page, paging ends the same way as for an empty page.
                                    if (!isNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                }
                            } else {
                                // A page-1 response replaces all rows. With no rows, the empty
                                // state shows and load-more is turned off, but no footer is added.
                                if (null == data || data.size() <= 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                } else {
                                    // Rows replace the adapter list; if this is also the last
                                    // page, the end footer is added once.
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    adapter.setNewData(data);
                                    if (!isNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response or updating views is only
                            // printed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 延时刷新，保证刷新动画至少显示REFRESH_MIN_TIME毫秒
     */
    private void delayCompleted(boolean isLoadMore) {
        // Example: load-more ends after 0 ms; refresh, retry and event reloads end after 1500 ms.
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * 刷新完成
     */
    private void refreshCompleted(final boolean isLoadMore, long delayTime) {
        // The view binding's unbind sets this field to null, so it is checked before posting and
        // again inside the runnable, which may run after the view is gone.
        if (refreshContentLayout == null) {
            return;
        }
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == refreshContentLayout) {
                    return;
                }
                // Only the flag matching the request kind is cleared, so a load-more completion
                // leaves a running refresh spinner alone.
                if (isLoadMore) {
                    refreshContentLayout.setLoadingMore(false);
                } else {
                    refreshContentLayout.setRefreshing(false);
                }
            }
        }, delayTime);
    }

    /**
     * 显示报销金额申请提醒dialog
     */
    private void showAmountApplyDialog(final String orderId) {
        // Because operation takes the content before the button texts, leftStr becomes the dialog
        // content and RightStr labels the left button. The left button applies directly and the
        // right one opens recharge; each then dismisses the dialog.
        String title = "报销金额限定为整数倍\n不足的可充值成整数倍后再申请";
        String leftStr = "";
        String RightStr = "直接申请";
        operation(context, title, leftStr, RightStr,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ApplyReimburseActivity.start(mContext, orderId, false);
                        dismissDialog(commonDialog);
                    }
                }, "充值金额", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RechargeReimbursementActivity.start(mContext, orderId);
                        dismissDialog(commonDialog);
                    }
                });
    }

    private void operation(Context context, String content1, String content2, String btnText1, View.OnClickListener
            listener1, String btnText2, View.OnClickListener listener2) {
        // Each call builds a new cancelable dialog and stores it in commonDialog, replacing the
        // earlier instance; it is shown only if not already showing.
        commonDialog = new CommonDialog.Builder(context).setLeftButton(btnText1, listener1)
                .setRightButton(btnText2, listener2).setTitle(content1)
                .setContent(content2).setCancelable(true)
                .create();
        if (commonDialog == null) {
            return;
        }
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    private void dismissDialog(Dialog dialog) {
        // Accepts null and dismisses only a showing dialog, so a dialog that was already cancelled
        // is left alone.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
