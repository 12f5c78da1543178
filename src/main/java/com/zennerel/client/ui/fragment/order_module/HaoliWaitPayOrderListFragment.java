/*
 * Shows a paged, pull-to-refresh list of orders, each row with pay and cancel buttons and a tap
 * that opens a detail web page. Setup is lazy: the first time the fragment becomes visible it
 * builds the adapter, the loading-state helper and the listeners, then fetches page 1. Every fetch
 * goes through sendHaoliMallOrderListReq. Its isLoadMore flag decides whether the result replaces
 * the list (fillFirstLoadData) or is appended to it (fillLoadMoreData), and mPage holds the last
 * page shown. A cancel updates the order's status, removes its row locally and posts an order-list
 * event, while an incoming event with status 2 reloads the list from page 1.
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
import com.zennerel.client.model.event.HailiMallOrderListEvent;
import com.zennerel.client.model.net.HaoliGoodsEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.order_module.HaoliOrderListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.application.BaseApplication;
import core.base.log.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 待付款订单列表界面
 *
 */

public class HaoliWaitPayOrderListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Delay in milliseconds before the pull-to-refresh spinner is stopped after a first-page load
     * finishes. Load-more results stop their spinner with no delay.
     */
    public static final int REFRESH_MIN_TIME = 1 * 1000;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvOrderList;

    /**
     * Last page number placed in the list. Load-more asks for mPage + 1 and stores the new page
     * only in fillLoadMoreData, once a response has been handled. A failed load-more therefore
     * leaves mPage unchanged, and the same page is asked for again next time.
     */
    public int mPage = 1;
    public Activity activity;
    public Context context;
    /**
     * List-type parameter passed unchanged to every fetch; nothing in this fragment changes it.
     */
    public String orderParamType = "0";
    /**
     * Holds whichever dialog was created last: first the one built in
     * initAdapterAndLoadMoreListener, then each confirmation dialog from showOperationOrderDialog.
     * The dismiss calls in the button listeners therefore act on the most recent one.
     */
    public Dialog commonDialog;
    public LoadViewHelper loadViewHelper;
    public HaoliOrderListAdapter orderListAdapter;

    public static HaoliWaitPayOrderListFragment newInstance() {
        Bundle args = new Bundle();
        HaoliWaitPayOrderListFragment fragment = new HaoliWaitPayOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reservation_order;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; without it the reload event handled below is
        // never delivered.
        EventClient.registerSafely(this);

        // activity and context end up as the same object. When getActivity() returns null, the
        // application context is cast to Activity instead.
        activity = getActivity();
        if (activity == null){
            activity = (Activity) BaseApplication.getContext();
        }
        context = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HailiMallOrderListEvent event) {
        // Only status 2 triggers a reload. The event this fragment posts after a cancel carries
        // status 0, so it does not reload itself. The reload fetches page 1 as a first load, so
        // the adapter data is replaced, not appended.
        if (event.getOrderStatus() == 2) {
            mPage = 1;
            sendHaoliMallOrderListReq(orderParamType, mPage, false);
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (!isVisible) {
            return;
        }
        try {
            // isFirst is inherited and is used here as an already-initialised flag. The adapter is
            // built and page 1 requested only on the first visible change, and later visibility
            // changes do nothing.
            if (!isFirst) {
                // 页面第一次加载
                isFirst = true;
                // Must run before the showState call, because it creates the loadViewHelper that
                // the call uses.
                initAdapterAndLoadMoreListener(context);
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                sendHaoliMallOrderListReq(orderParamType, mPage, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void addItemChildViewClickListener(HaoliOrderListAdapter orderListAdapter) {
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The position comes from the adapter at click time and indexes its current data
                // list.
                HaoliGoodsEntity orderListInfo = (HaoliGoodsEntity) adapter.getData().get(position);
                final String orderId = orderListInfo.id;
                final String orderNo = orderListInfo.orderNo;

                // Only the pay and cancel buttons are handled; any other child view id falls
                // through the switch and does nothing.
                switch (view.getId()){
                    case R.id.item_order_shop_BtnPay:
                        // Opens the payment screen for this order; the extra literal arguments are
                        // passed through unchanged.
                        PayOrderAty.start(view.getContext(),  orderId, orderNo, "14", 28, 282);
                        break;
                    case R.id.item_order_shop_BtnCancleOrder:
                        showOperationOrderDialog(view.getContext(), "确认取消订单?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (commonDialog != null && commonDialog.isShowing()) {
                                    commonDialog.dismiss();
                                }
                                // The dialog is dismissed before the request is sent. On success,
                                // the row holding this order is removed.
                                sendEditOrderStatusReq(orderId, "3", position);
                            }
                        });
                        break;
                }

            }
        });
    }

    private void addItemClickListener(final HaoliOrderListAdapter orderListAdapter) {
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HaoliGoodsEntity orderListInfo = (HaoliGoodsEntity) adapter.getData().get(position);
                String id = orderListInfo.id;
                // An order without an id can't be opened in detail, so a toast is shown and no
                // page opens.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.showMessage("id cannot be null");
                    return;
                }

                // Opens the order detail web page with the id appended as a query parameter; the
                // two flags are passed as given.
                NoTitleWebAty.startWithToLogin(
                        view.getContext(),
                        "http://store.example/frontend/retail/order_detail?id=" + id,
                        true,
                        false
                );
            }
        });
    }

    /**
     * Stops the spinner that matches the request. Load-more stops at once, while a first load or
     * refresh waits REFRESH_MIN_TIME. For example, a response that arrives 200 ms after the pull
     * ends the indicator at about 1200 ms.
     */
    private void delayCompleted(boolean isLoadMore) {
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    @Override
    public void onRefresh() {
        // The end footer left by an earlier last page is removed and load-more is re-enabled,
        // since page 1 may again have pages after it.
        if (orderListAdapter.getFooterLayoutCount() >= 1) {
            orderListAdapter.removeAllFooterView();
        }
        refreshContentLayout.setLoadingMore(true);
        refreshContentLayout.setLoadMoreEnabled(true);
        // mPage is reset here rather than on success, so after a failed refresh the next load-more
        // still asks for page 2.
        mPage = 1;
        sendHaoliMallOrderListReq(orderParamType, mPage, false);
    }

    @Override
    public void onLoadMore() {
        // mPage isn't advanced here; fillLoadMoreData records the new page only once a response
        // has been handled.
        sendHaoliMallOrderListReq(orderParamType, mPage + 1, true);
    }

    /**
     * Replaces the adapter data with page 1. A non-empty list shows content, and when there is no
     * next page it turns off load-more and adds the end footer; the footer count check keeps the
     * footer from being added twice. A null or empty list shows the empty state and turns off
     * load-more.
     */
    private void fillFirstLoadData(List<HaoliGoodsEntity> orderListInfos, boolean hasNextPage) {
        if (orderListInfos != null && orderListInfos.size() > 0) {
            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
            orderListAdapter.setNewData(orderListInfos);
            if (!hasNextPage) {
                refreshContentLayout.setLoadingMore(false);
                refreshContentLayout.setLoadMoreEnabled(false);
                if (orderListAdapter.getFooterLayoutCount() <= 0) {
                    FooterViewUtil.getInstance().addFooterView(mContext, rvOrderList, orderListAdapter);
                }
            }
        } else {
            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            refreshContentLayout.setLoadingMore(false);
            refreshContentLayout.setLoadMoreEnabled(false);
        }
    }

    private void fillLoadMoreData(List<HaoliGoodsEntity> orderListInfos, boolean hasNextPage, int page) {
        // The page is recorded even when it comes back empty. For example, an empty page 3 sets
        // mPage to 3, and load-more is then switched off.
        mPage = page;
        // An empty page means the end was reached: load-more is turned off and the end footer is
        // added once.
        if (orderListInfos == null || orderListInfos.size() <= 0) {
            refreshContentLayout.setLoadingMore(false);
            refreshContentLayout.setLoadMoreEnabled(false);
            if (orderListAdapter.getFooterLayoutCount() <= 0) {
                FooterViewUtil.getInstance().addFooterView(mContext, rvOrderList, orderListAdapter);
            }
        } else {
            // Appends after the existing rows; a last page also ends load-more and adds the
            // footer.
            orderListAdapter.addData(orderListInfos);
            if (!hasNextPage) {
                refreshContentLayout.setLoadingMore(false);
                refreshContentLayout.setLoadMoreEnabled(false);
                if (orderListAdapter.getFooterLayoutCount() <= 0) {
                    FooterViewUtil.getInstance().addFooterView(mContext, rvOrderList, orderListAdapter);
                }
            }
        }
    }

    /**
     * Builds the list once. Both swipe listeners point to this fragment, the loading-state helper
     * wraps the swipe layout, and the adapter starts empty so page 1 can later be set with
     * setNewData.
     */
    private void initAdapterAndLoadMoreListener(Context context) {
        commonDialog = new CommonDialog(getActivity());
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);

        initLoadingStatus(refreshContentLayout);
        orderListAdapter = new HaoliOrderListAdapter(new ArrayList<>());
        orderListAdapter.setActivity(getActivity());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvOrderList.setLayoutManager(linearLayoutManager);
        rvOrderList.setAdapter(orderListAdapter);

        // The listeners are attached after the adapter is built, since both read rows from its
        // data list.
        addItemClickListener(orderListAdapter);
        addItemChildViewClickListener(orderListAdapter);
    }

    /**
     * 初始化加载状态
     *
     * @param actualContent 显示加载状态的内容视图
     */
    private void initLoadingStatus(View actualContent) {
        // Retry is offered from the error state, which only first-load failures show. It repeats a
        // first load that replaces the list.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(actualContent, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // 设置状态
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                sendHaoliMallOrderListReq(orderParamType, mPage, false);
            }
        });
    }

    /**
     * Posting with a delay on the layout means the Runnable may run after the views are unbound.
     * The second null check covers that case, because unbinding sets refreshContentLayout to null.
     */
    private void refreshCompleted(final boolean isLoadMore, long delayTimeMillis) {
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
        }, delayTimeMillis);
    }

    /**
     * Sends a new status for one order. Only status 3 has a success branch: it finds the row by
     * orderId rather than by position, removes it, and shows the empty state when no rows remain.
     * Errors and timeouts only show a toast and leave the list unchanged.
     */
    private void sendEditOrderStatusReq(final String orderId, final String status, final int position) {
        HttpUtil.updateHaoliOrderStatus(orderId, status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        ToastUtil.showMessage(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String funcName) {
                        super.onError(code, msg, funcName);
                        ToastUtil.showErrorMessage(mContext, msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // The status string must be a decimal number, or Integer.valueOf throws
                        // NumberFormatException.
                        int orderStatus = Integer.valueOf(status);
                        if (orderStatus == 3) { // 取消订单
                            List<HaoliGoodsEntity> data = orderListAdapter.getData();
                            for (int i = 0; i < data.size(); i++) {
                                if (TextUtils.equals(orderId, data.get(i).id)) {
                                    // The row is removed from the adapter's own list and only that
                                    // index is notified. This animates the single row out without
                                    // rebinding the others.
                                    data.remove(i);
                                    orderListAdapter.notifyItemRemoved(i);
                                    break;
                                }
                            }
                            if (orderListAdapter.getData().size() <= 0){
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }

                            // Posts status 0, which this fragment's own event handler ignores.
                            HailiMallOrderListEvent event = new HailiMallOrderListEvent();
                            event.setOrderStatus(0);
                            EventClient.postEvent(event);

                            ToastUtil.showSuccessMessage("取消订单成功");
                        }
                    }
                });
    }

    /**
     * Fetches one page and routes the result by isLoadMore. First-load failures switch to the
     * error state with a retry, while load-more failures only show a toast and keep the rows
     * already shown.
     */
    private void sendHaoliMallOrderListReq(String orderParamType, final int page, final boolean isLoadMore) {
        HttpUtil.fetchHaoliOrderList(orderParamType, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<HaoliGoodsEntity>>>() {

            @Override
            public void onFinish(int tag, String msg, BaseEntity<LoadMoreListResp<HaoliGoodsEntity>> entity) {
                super.onFinish(tag, msg, entity);
                // The matching spinner is stopped here through delayCompleted.
                delayCompleted(isLoadMore);
            }

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                if (isLoadMore) {
                    ToastUtil.showTimeoutMessage(msg);
                } else {
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                }
            }

            @Override
            public void onError(int code, String message, String funcName) {
                super.onError(code, message, funcName);
                if (isLoadMore) {
                    ToastUtil.showMessage(message);
                } else {
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                }
            }

            @Override
            public void onSuccess(BaseEntity<LoadMoreListResp<HaoliGoodsEntity>> entity) {
                try {
                    LoadMoreListResp<HaoliGoodsEntity> dataInfo = entity.getData();
                    // A missing data object is treated as an empty page with no next page. A first
                    // load then shows the empty state, and a load-more turns off further loading.
                    List<HaoliGoodsEntity> orderListInfos = dataInfo != null ? dataInfo.getDataList() : null;
                    boolean hasNextPage = dataInfo != null && dataInfo.hasNextPage();
                    if (isLoadMore) {
                        fillLoadMoreData(orderListInfos, hasNextPage, page);
                    } else {
                        fillFirstLoadData(orderListInfos, hasNextPage);
                    }
                } catch (Exception ex) {
                    // Exceptions while filling the list are only printed, and the list keeps
                    // whatever state it had reached.
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a confirmation dialog titled msg. Its right button runs the caller's listener and its
     * left button dismisses it. The dialog is stored in commonDialog so that both listeners can
     * dismiss it.
     */
    private void showOperationOrderDialog(Context context, String msg, View.OnClickListener  operationOrderClickListener) {
        Dialog dialog = new CommonDialog.Builder(context)
                .setTitle(msg)
                .setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonDialog != null && commonDialog.isShowing()) {
                            commonDialog.dismiss();
                        }
                    }
                })
                .setRightButton("确定", operationOrderClickListener)
                .create();
        commonDialog = dialog;
        if (commonDialog != null && !commonDialog.isShowing()){
            commonDialog.show();
        }
    }

}
