/*
 * Shows a paged list of orders fetched with status "2", with pull-to-refresh, load-more, and taps
 * that open order screens. Setup runs once, the first time the fragment becomes visible: it
 * registers for events, builds the adapter, the load-state helper and a dialog, then requests page
 * 1. Refresh, load-more, retry and the refresh event all go through sendReimburseOrderListReq. Its
 * success callback either replaces the list or appends to it, and it moves page only for
 * load-more. The swipe listeners, event registration and retry hook are all installed in that
 * setup, so no request can start before it. Row buttons route by the order's status, lineUp and
 * messageType fields.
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
 * 待使用订单列表
 */
public class ReimburseTobeUsedGoodsOrderListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Sent as the status filter on every list request this fragment makes.
     */
    public static final String ORDER_TYPE_USED = "2"; // 待使用

    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;

    /**
     * Created in first-visibility setup with an empty list, then filled or replaced by the success
     * callback.
     */
    public BaiYeOrderListAdapter adapter;
    /**
     * Delay in milliseconds before the pull-to-refresh spinner is hidden after a non-load-more
     * response; load-more uses no delay.
     */
    public static final int REFRESH_MIN_TIME = 1500;
    /**
     * Last page loaded. It starts at 1, refresh and the refresh event reset it to 1, and it
     * advances only when a load-more response succeeds.
     */
    public int page = 1;
    public LoadViewHelper loadViewHelper;
    public Activity activity;
    public Context context;
    /**
     * Replaced by each call to operation, so the dialog button listeners dismiss whichever dialog
     * was built last.
     */
    public CommonDialog commonDialog;

    public static ReimburseTobeUsedGoodsOrderListFragment newInstance() {
        Bundle args = new Bundle();
        ReimburseTobeUsedGoodsOrderListFragment fragment = new ReimburseTobeUsedGoodsOrderListFragment();
        // The arguments bundle is empty, and nothing in this class reads it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reimburse_order;
    }

    @Override
    public void initView() {
        // The activity and context set here are used by first-visibility setup for the dialog and
        // the layout manager.
        activity = getActivity();
        if (activity == null) {
            activity = (Activity) BaseApplication.getContext();
        }
        context = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration done in first-visibility setup, so the event handler stops
        // receiving events once the fragment is destroyed.
        EventClient.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshReimburseOrderAndDetailDataEvent event) {
        // Reloads from the first page as a non-load-more request, so setNewData replaces
        // the whole list.
        page = 1;
        sendReimburseOrderListReq(ORDER_TYPE_USED, page, false);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        MDDLogUtil.log("onFragmentVisibleChange--isVisible=" + isVisible + ",isFirst=" + isFirst);
        if (isVisible) {
            try {
                // isFirst guards one-time setup; once it is set to true, later visibility changes
                // skip this block. The adapter and loadViewHelper must exist before the request,
                // because its callbacks write to both. An exception during setup is printed and
                // ignored, and isFirst stays true.
                if (!isFirst) {
                    isFirst = true;
                    EventClient.registerSafely(this);
                    commonDialog = new CommonDialog(context);
                    initAdapterAndLoadMoreListener(context);

                    // The loading view stays up until the first response switches it to content,
                    // empty or error.
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    sendReimburseOrderListReq(ORDER_TYPE_USED, page, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is requested without moving the page counter. On success, onSuccess
        // writes the requested page into it.
        sendReimburseOrderListReq(ORDER_TYPE_USED, page + 1, true);
    }


    @Override
    public void onRefresh() {
        page = 1;
        // Re-enables load-more, which the success callback turns off once the last page has
        // arrived.
        refreshContentLayout.setLoadingMore(true);
        refreshContentLayout.setLoadMoreEnabled(true);
        sendReimburseOrderListReq(ORDER_TYPE_USED, page, false);
    }

    /**
     * add recyclerView's click listener
     *
     * @param baseQuickAdapter BaiYeOrderListAdapter
     */
    private void addItemClickListener(BaiYeOrderListAdapter baseQuickAdapter) {


        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The adapter position is passed to the detail screen along with the order id
                    // and type.
                    BaiYeOrderInfoEntity bean = (BaiYeOrderInfoEntity) adapter.getData().get(position);
                    String orderId = bean.getOrderId();
                    String orderType = bean.getOrderType();
                    ReimburseOrderDetailActivity.start(view.getContext(), orderId, orderType, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 添加 Item子View的点击事件监听
     *
     * @param baseQuickAdapter adapter
     */
    private void addItemChildViewClickListener(BaiYeOrderListAdapter baseQuickAdapter) {
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                try {
                    int viewId = view.getId();
                    // Only the operation button is handled, so taps on other child views do
                    // nothing. TextUtils.equals is null-safe, so a null status falls through to
                    // the final else branch.
                    if (viewId == R.id.btn_order_operation) {
                        List<BaiYeOrderInfoEntity> data = adapter.getData();
                        BaiYeOrderInfoEntity bean = data.get(position);
                        String orderStatus = bean.getStatus();
                        // 待付款
                        if (TextUtils.equals(orderStatus, "0")) {
                            // Status "0" opens the payment screen for this order with fixed extra
                            // arguments.
                            String orderId = bean.getOrderId();
                            String orderNum = bean.getOrderNumber();
                            // 进入支付页
                            PayOrderAty.start(
                                    mContext,
                                    orderId,
                                    orderNum,
                                    "13",
                                    16,
                                    16
                            );
                        } else if (TextUtils.equals(orderStatus, "1") || TextUtils.equals(orderStatus, "2")) {
                            // Statuses "1" and "2" route on lineUp. A value of "0" goes on to
                            // messageType and "1" opens the queue list. Any other value, null
                            // included, opens the red-envelope screen at TAB_TWO_INDEX.
                            String lineUp = bean.getLineUp();
                            String orderId = bean.getOrderId();
                            if (TextUtils.equals(lineUp, "0")) {
                                // A messageType of "0" shows the amount dialog, "1" opens the
                                // apply screen and "2" opens the reimbursement info screen; any
                                // other value does nothing.
                                String messageType = bean.getMessageType();
                                if (TextUtils.equals(messageType, "0")) {
                                    showAmountApplyDialog(orderId);

                                } else if (TextUtils.equals(messageType, "1")) {
                                    // 可以直接申请
                                    ApplyReimburseActivity.start(mContext, orderId, false);

                                } else if (TextUtils.equals(messageType, "2")) {
                                    // 查看报销信息
                                    ReimburseInfoActivity
                                            .start(
                                                    mContext,
                                                    orderId,
                                                    false
                                            );
                                }
                            } else if (TextUtils.equals(lineUp, "1")) {
                                QueueListActivity.start(mContext, orderId);
                            } else {
                                TabRedEnvelopeActivity.start(mContext, TabRedEnvelopeActivity.TAB_TWO_INDEX);
                            }

                        } else {
                            // Any other status opens the detail screen only when a voucher code is
                            // present; otherwise the tap does nothing.
                            String confirmCode = bean.getVoucherCode();
                            if (!TextUtils.isEmpty(confirmCode)) {
                                // 有券码时进入订单详情
                                ReimburseOrderDetailActivity.start(
                                        view.getContext(),
                                        bean.getOrderId(),
                                        bean.getOrderType(),
                                        position
                                );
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
     * 加载 adapter和 loadMoreListener
     */
    private void initAdapterAndLoadMoreListener(Context mContext) {
        // The fragment itself handles refresh and load-more from the swipe layout.
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        // Must run before any request, since the request callbacks show states through
        // loadViewHelper.
        initLoadingStatus(refreshContentLayout);
        adapter = new BaiYeOrderListAdapter(new ArrayList<BaiYeOrderInfoEntity>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // MddLoadMoreView is the adapter's load-more view; the end-of-list footer is added
        // separately by the success callback.
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        addItemClickListener(adapter);
        addItemChildViewClickListener(adapter);
    }

    /**
     * 初始化加载状态视图
     *
     * @param view view
     */
    private void initLoadingStatus(View view) {
        loadViewHelper = new LoadViewHelper(view);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry repeats the request for the current value of page as a replacing load, so
                // its result goes through setNewData.
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                sendReimburseOrderListReq(ORDER_TYPE_USED, page, false);
            }
        });
    }

    /**
     * 添加延迟结束刷新动画
     *
     * @param isLoadMore isLoadMore
     */
    private void delayCompleted(boolean isLoadMore) {
        // Load-more ends its spinner at once, while a refresh keeps its spinner for
        // REFRESH_MIN_TIME longer. For example, a reply at 200 ms hides it at about 1700 ms.
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * 刷新结束
     *
     * @param isLoadMore isLoadMore
     * @param value      value
     */
    private void refreshCompleted(final boolean isLoadMore, long value) {
        // unbind nulls the bound views, so this check and the one inside the runnable avoid
        // touching a view that is gone. The inner check covers an unbind during the delay.
        if (refreshContentLayout == null) {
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
        }, value);
    }

    /**
     * 请求数据
     *
     * @param orderStatus 订单状态
     * @param pageNum     页数
     * @param isLoadMore  是否加载更多
     */
    private void sendReimburseOrderListReq(String orderStatus, final int pageNum, final boolean isLoadMore) {
        // The page number is sent as a string. Results are observed on the main thread because
        // every callback below touches views.
        HttpUtil.getBaiYeOrderList2(String.valueOf(pageNum), orderStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BaiYeOrderListEntity>>() {
                    @Override
                    public void onFinish(int code, String msg, BaseEntity<BaiYeOrderListEntity> result) {
                        super.onFinish(code, msg, result);
                        // Stops the spinner that matches the kind of request.
                        delayCompleted(isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A timeout shows the error state; onRetryClick on the load helper
                        // re-sends the request from there.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String source) {
                        super.onError(errorCode, msg, source);
                        // Other errors show the empty state instead of the error state.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BaiYeOrderListEntity> result) {
                        try {
                            BaiYeOrderListEntity baiYeOrderListEntity = result.getData();
                            List<BaiYeOrderInfoEntity> dataList = baiYeOrderListEntity.getBaiYeOrderList();
                            boolean isNextPage = baiYeOrderListEntity.isNextPage();
                            if (isLoadMore) {
                                // Only a successful load-more moves page. With page 1, onLoadMore
                                // asks for 2 and this line sets page to 2. If that request fails,
                                // page stays 1 and the next load-more asks for 2 again.
                                page = pageNum;
                                if (dataList.size() > 0) {
                                    adapter.addData(dataList);
                                    // When the server reports no next page, load-more is switched
                                    // off and the end footer is added. The footer-count check
                                    // keeps it from being added twice.
                                    if (!isNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                } else {
                                    // An empty page ends load-more the same way, with the same
                                    // single footer.
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                    }
                                }

                            } else {
                                if (dataList != null && dataList.size() > 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    // The new rows replace the list, and any old end footer is
                                    // removed before the last-page check may add it back.
                                    adapter.setNewData(dataList);
                                    adapter.removeAllFooterView();
                                    if (!isNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                } else {
                                    // An empty or null first page shows the empty state and turns
                                    // load-more off; the adapter keeps whatever rows it already
                                    // held.
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading the result is printed and ignored, and
                            // the update stops at that point.
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 展示提示报销的dialog
     *
     * @param orderId 订单id
     */
    private void showAmountApplyDialog(String orderId) {
        // The message goes in as the dialog title with empty content. The left button opens the
        // apply screen and the right opens recharge, and each then dismisses the dialog.
        operation(context, "报销金额限定为整数倍\n不足的可充值成整数倍后再申请", "", "直接申请", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


    /**
     * 弹窗的相关
     *
     * @param context       上下文
     * @param title         标题
     * @param content       内容
     * @param leftText      左按钮文字
     * @param leftListener  左按钮点击监听
     * @param rightText     右按钮文字
     * @param rightListener 右按钮点击监听
     */
    private void operation(Context context,
                           String title,
                           String content,
                           String leftText,
                           View.OnClickListener leftListener,
                           String rightText,
                           View.OnClickListener rightListener
    ) {
        // A new dialog is built on every call and stored in commonDialog, so
        // dismissDialog(commonDialog) in the listeners reaches the one shown here.
        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(leftText, leftListener)
                .setRightButton(rightText, rightListener)
                .setTitle(title)
                .setContent(content)
                .setCancelable(true).create();
        if (null != commonDialog && !commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    /**
     * dismiss Dialog
     *
     * @param dialog 要关闭的dialog
     */
    private void dismissDialog(Dialog dialog) {
        // Null-safe, and it only dismisses a dialog that is showing.
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
