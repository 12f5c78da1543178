/*
 * Shows a paged list of retail orders fetched with the fixed filter argument "0", with
 * pull-to-refresh, load-more, and per-row pay and cancel buttons. The list is built lazily the
 * first time the fragment becomes visible: initAdapterAndListener wires the swipe layout, the
 * adapter and the load-state helper, and then loadData fetches page 1. loadData handles both
 * refresh and load-more, chosen by its boolean flag; on success it either replaces or appends the
 * adapter's rows, and when the server reports no next page it turns load-more off and adds an end
 * footer once. The shared page field holds the last page loaded, and onRefresh, the retry button
 * and a status-2 RetailPiFaOrderListEvent all reset it to 1. Cancelling an order removes its row
 * and posts a status-0 RetailPiFaOrderListEvent through EventClient.
 */
package com.zennerel.client.ui.fragment.order_module;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.OrderMallEvent;
import com.zennerel.client.model.event.RetailPiFaOrderListEvent;
import com.zennerel.client.model.net.CancelReasonListResp;
import com.zennerel.client.model.net.NewRetailOrderListResp;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.OrderCauseAdapter;
import com.zennerel.client.ui.adapter.order_module.NewRetailOrderListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.ConfirmReceiptDialog;
import com.zennerel.client.ui.dialog.OrderCauseListDialog;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class NewRetailOrderPendingPayListFragment extends MddBaseFragment
        implements OnRefreshListener, OnLoadMoreListener, OrderCauseAdapter.OnCheckedListener {

    /**
     * These are the two values of loadData's isLoadMore flag. REFRESH (false) replaces the whole
     * list and switches the load-state view; LOADMORE (true) appends rows and reports failures
     * only as toasts.
     */
    public static final boolean REFRESH = false;
    public static final boolean LOADMORE = true;
    public static final String INSTANCE_TYPE = "InstanceType";
    /**
     * Delay in milliseconds before the refresh spinner is hidden once a refresh request finishes.
     * Load-more hides its spinner with no delay (see delayCompleted).
     */
    public static final int REFRESH_MIN_TIME = 1000;

    /**
     * Filled by the generated view binding and set back to null by its unbind. That is why
     * refreshCompleted null-checks mSwipeToLoadLayout.
     */
    @BindView(R.id.swipe_target)
    public RecyclerView mRe;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Created plainly in initView. showReceiptDialog and bindData's operation call replace them
     * with builder-made dialogs.
     */
    public ConfirmReceiptDialog receiptDialog;
    public OrderCauseListDialog causeListDialog;
    /**
     * Replaced by a new builder dialog on each cancel click. The button listeners read this field
     * rather than a local, so they act on whichever dialog was stored last.
     */
    public Dialog commonDialog;
    public Context context;
    public NewRetailOrderListAdapter mAdapter;
    public LoadViewHelper mViewHelper;
    /**
     * Last page loaded successfully. It starts at 1 and goes back to 1 on refresh, on retry and on
     * a status-2 event. A load-more writes it only after success, so a failed load-more asks for
     * the same next page again.
     */
    public int page = 1;
    public List<CancelReasonListResp> reasonList;
    public OrderCauseAdapter orderCauseAdapter;

    /**
     * Takes no arguments and sets none. All state is built later in initView and on first
     * visibility.
     */
    public static NewRetailOrderPendingPayListFragment newInstance() {
        NewRetailOrderPendingPayListFragment fragment = new NewRetailOrderPendingPayListFragment();
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_order_service_recycler;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so both @Subscribe handlers can fire
        // before the list is set up. The status-2 handler therefore checks mAdapter for null.
        EventClient.registerSafely(this);
        // Host activity, kept for the dialogs built here and for bindData's layout inflater.
        context = this.getActivity();
        receiptDialog = new ConfirmReceiptDialog(context);
        causeListDialog = new OrderCauseListDialog(context);
    }

    /**
     * Runs once, on first visibility, and must finish before any loadData call. loadData's
     * callbacks use mAdapter, mViewHelper and mSwipeToLoadLayout without null checks.
     */
    private void initAdapterAndListener() {
        commonDialog = new CommonDialog(getActivity());
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRe.setLayoutManager(linearLayoutManager);
        // Starts empty. The first successful refresh fills it through setNewData.
        mAdapter = new NewRetailOrderListAdapter(new ArrayList<NewRetailOrderListResp>());
        mAdapter.setActivity(getActivity());

        mRe.setAdapter(mAdapter);
        // Wraps the swipe layout so the loading, empty, error and content states are shown in its
        // place.
        mViewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // The retry button on the error or empty view shows loading and restarts from page
                // 1 as a full refresh.
                LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_LOADING);
                page = 1;
                loadData(page, REFRESH);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // go to order detail page
                NewRetailOrderListResp resp = (NewRetailOrderListResp) adapter.getData().get(position);
                String url = "http://wap.shop.example/index.php/AntWap/orderDetail?id=" + resp.id;
                NoTitleWebAty.start(view.getContext(), url, true);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Kept final so the dialog's confirm listener can use the order id and row
                // position after the click returns.
                final NewRetailOrderListResp resp = (NewRetailOrderListResp) adapter.getData().get(position);
                final String orderId = resp.id;
                switch (view.getId()) {
                    case R.id.btn_to_pay:
                        // go to pay
                        PayOrderAty.start(view.getContext(), resp.id, resp.orderNumber,
                                "14",
                                27, 272);
                        break;
                    case R.id.btn_cancel_order:
                        // Both buttons dismiss the dialog. Only the right-hand confirm button goes
                        // on to send the cancel request for this row.
                        commonDialog = new CommonDialog.Builder(view.getContext())
                                .setTitle("确认取消该订单?")
                                .setLeftButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (commonDialog != null && commonDialog.isShowing()) {
                                            commonDialog.dismiss();
                                        }
                                    }
                                })
                                .setRightButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (commonDialog != null && commonDialog.isShowing()) {
                                            commonDialog.dismiss();
                                        }
                                        // Dismisses first, then sends. The position is the row
                                        // index captured at click time, and the request's success
                                        // handler removes that index.
                                        sendCancelOrderRequest(orderId, position);
                                    }
                                })
                                .create();
                        // Shows the dialog only when the builder returned one and it is not
                        // already on screen.
                        if (commonDialog != null && !commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void sendOrderCauseListRequest(final int position) {
        HttpUtil.getCancelReasonList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<CancelReasonListResp>>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        ToastUtil.showToast(getActivity(), msg);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        ToastUtil.showToast(getActivity(), msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<CancelReasonListResp>> entity) {
                        try {
                            reasonList = entity.getData();
                            bindData(reasonList, position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void sendDelOrderRequest(final String orderId, final int position) {
        String mid = LoginController.getUserId();
        String token = LoginController.getToken();
        String mobile = LoginController.getMobile();
        HttpUtil.deleteShopOrder(mid, token, mobile, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        ToastUtil.showToast(getActivity(), msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        try {
                            if (entity.getRespCode() == RespCode.CODE_SUCCESS) {
                                ToastUtil.showToast(getActivity(), "删除成功");
                                mAdapter.getData().remove(position);
                                mAdapter.notifyItemRemoved(position);
                            } else {
                                ToastUtil.showToast(getActivity(), "删除失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void sendConfirmReceiveRequest(final String orderId, final int position) {
        HttpUtil.confirmReceive2(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        ToastUtil.showToast(getActivity(), "操作失败!");
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        try {
                            if (entity.getRespCode() == RespCode.CODE_SUCCESS) {
                                NewRetailOrderListResp resp = mAdapter.getData().get(position);
                                mAdapter.notifyItemChanged(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showReceiptDialog(Context context,
                                   String disableCancel,
                                   String message,
                                   boolean cancelable,
                                   String leftBtnContent,
                                   String rightBtnContent,
                                   View.OnClickListener rightClickListener) {
        receiptDialog = (ConfirmReceiptDialog) new ConfirmReceiptDialog.Builder(context)
                .setLeftButton(leftBtnContent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(receiptDialog);
                    }
                })
                .setRightButton(rightBtnContent, rightClickListener)
                .setTitle(disableCancel)
                .setContent(message)
                .setCancelable(cancelable)
                .create();
        receiptDialog.show();
    }

    /**
     * Dismisses the dialog only when it exists and is showing. Null or already hidden dialogs are
     * left alone.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onChecked(int position, boolean isChecked) {
        MDDLogUtil.v("onChecked", isChecked);
    }

    private void operation(Context context,
                           String leftBtnContent,
                           String rightBtnContent,
                           View customView,
                           View.OnClickListener cancelListener,
                           View.OnClickListener okListener) {
        causeListDialog = (OrderCauseListDialog)
                new OrderCauseListDialog.Builder(context)
                        .setCancelButton(leftBtnContent, cancelListener)
                        .setOkButton(rightBtnContent, okListener)
                        .setCustomView(customView)
                        .setCancelable(false)
                        .create();
        causeListDialog.show();
    }

    private void bindData(final List<CancelReasonListResp> list, final int position) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_layout_cause_list, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_order_cause_list);
        orderCauseAdapter = new OrderCauseAdapter(list);
        orderCauseAdapter.setOnCheckedListener(NewRetailOrderPendingPayListFragment.this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(orderCauseAdapter);

        operation(context, "取消", "确定", view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(causeListDialog);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = orderCauseAdapter.getSelectedPos();
                if (index == -1) {
                    ToastUtil.showToast(getActivity(), "请选择取消订单的理由!");
                } else {
                    int cancelId = list.get(index).cancelId;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so no events are delivered to this fragment after
        // it is destroyed.
        EventClient.unregisterSafely(this);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst comes from the base fragment, and this method sets it true on first
                // visibility. Setup and the first load therefore happen once, and later visibility
                // changes do not reload. Any exception during setup is only printed.
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndListener();
                    // Shows the loading state before the request, so the full-screen loader is
                    // visible until loadData's callbacks switch to content, empty or error.
                    LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    loadData(page, REFRESH);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadData(final int pageIndex, final boolean isLoadMore) {
        // Requests the given page with the fixed filter "0". The callbacks run on the main thread
        // because they touch views and the adapter.
        HttpUtil.getNewRetailOrderList(pageIndex, "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<NewRetailOrderListResp>>>() {
                    @Override
                    public void onFinish(int respCode, String msg, BaseEntity<LoadMoreListResp<NewRetailOrderListResp>> entity) {
                        super.onFinish(respCode, msg, entity);
                        // Hides the spinner for the gesture that started the request: the refresh
                        // spinner after REFRESH_MIN_TIME, the load-more spinner at once.
                        delayCompleted(System.currentTimeMillis(), isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // A load-more failure only shows a toast and keeps the rows already shown.
                        // A refresh failure replaces the list with the error state.
                        if (isLoadMore) {
                            ToastUtil.showMessage(mContext, message);
                        } else {
                            LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int respCode, String msg, String data) {
                        super.onError(respCode, msg, data);
                        // For a refresh, a server error shows the empty state rather than the
                        // error state used for a timeout.
                        if (isLoadMore) {
                            ToastUtil.showMessage(mContext, msg);
                        } else {
                            LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<NewRetailOrderListResp>> entity) {
                        try {
                            LoadMoreListResp<NewRetailOrderListResp> respList = entity.getData();
                            List<NewRetailOrderListResp> list = respList.getDataList();
                            boolean hasNextPage = respList.hasNextPage();
                            if (isLoadMore) {
                                // page moves forward only here. Example: page is 2 and onLoadMore
                                // asks for 3; once page 3 arrives, page becomes 3 and the next
                                // swipe asks for 4.
                                page = pageIndex;
                                // Example: page 3 returns 5 rows and hasNextPage is false. The
                                // rows are appended, load-more is turned off and the end footer is
                                // added. A page with no rows also ends paging, whatever
                                // hasNextPage says.
                                if (list.size() > 0) {
                                    mAdapter.addData(list);
                                    if (!hasNextPage) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        // The footer count check keeps a second end footer from
                                        // being added when the end is reached again.
                                        if (mAdapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooter(mContext, mRe, mAdapter);
                                        }
                                    }
                                } else {
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                    if (mAdapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooter(mContext, mRe, mAdapter);
                                    }
                                }
                            } else {
                                // The response time is parsed with StringUtil.toLong and handed to
                                // the adapter as its current time before the new rows are set.
                                String respTime = entity.getRespTime();
                                mAdapter.setCurrentTime(StringUtil.toLong(respTime));
                                // A refresh replaces every row, so rows from earlier pages are
                                // dropped along with the old footer state.
                                mAdapter.setNewData(list);
                                if (list != null && list.size() > 0) {
                                    LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    // A first page that is already the last one ends paging at
                                    // once, with the footer, so no load-more request is ever made.
                                    if (!hasNextPage) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (mAdapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooter(mContext, mRe, mAdapter);
                                        }
                                    }
                                } else {
                                    // An empty first page shows the empty state and turns
                                    // load-more off without adding a footer.
                                    LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                            }

                        } catch (Exception e) {
                            // Errors while reading the response, such as missing data, are caught
                            // here. A refresh then shows the error state; a load-more leaves the
                            // current rows as they are.
                            e.printStackTrace();
                            if (!isLoadMore) {
                                LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_ERROR);
                            }
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderMallEvent event) {
        MDDLogUtil.v("onEventMainThread", "refresh-data");
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1. loadData moves page forward only on load-more, so the next load-more
        // after this refresh asks for page 2.
        page = 1;
        // Load-more is turned back on and its footer removed, because reaching the end of the
        // previous list turned it off.
        mAdapter.removeAllFooterView();
        mSwipeToLoadLayout.setLoadingMore(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        loadData(page, REFRESH);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded. page itself is written only when that
        // request succeeds.
        loadData(page + 1, LOADMORE);
    }

    private void delayCompleted(long start, final boolean isLoadMore) {
        // The refresh spinner is hidden after REFRESH_MIN_TIME, and the load-more spinner is
        // hidden at once (delay 0).
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    private void refreshCompleted(final boolean isLoadMore, long delay) {
        // Returns when the views are already unbound. The null check is repeated inside the
        // runnable because unbind can run during the delay.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    if (isLoadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RetailPiFaOrderListEvent event) {
        // Only status 2 reloads, once the list is set up. The list restarts from page 1 as a full
        // refresh.
        if (event.getStatus() == 2 && mAdapter != null) {
            page = 1;
            // Same reset as onRefresh: the footer is removed and load-more is turned back on,
            // since reaching the end turned it off. This handler does not call
            // setLoadingMore(true).
            mAdapter.removeAllFooterView();
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
            loadData(page, REFRESH);
        }
    }

    /**
     * The success handler removes the row at position from the adapter data, so the position must
     * still point to the cancelled order when the response arrives.
     */
    private void sendCancelOrderRequest(String orderId, final int position) {
        HttpUtil.cancelNewRetailOrder(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        ToastUtil.showToast(getActivity(), message);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        ToastUtil.showToast(getActivity(), msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        try {

                            List<NewRetailOrderListResp> list = mAdapter.getData();
                            list.remove(position);
                            mAdapter.notifyItemRemoved(position);
                            // When the last row is removed, the list shows the empty state and
                            // load-more is turned off, just as for an empty first page.
                            if (list.size() <= 0) {
                                LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            }
                            // Posts a status-0 event through EventClient. This fragment's own
                            // handler ignores it, because only status 2 reloads the list.
                            RetailPiFaOrderListEvent event = new RetailPiFaOrderListEvent();
                            event.setStatus(0);
                            EventClient.postEvent(event);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
