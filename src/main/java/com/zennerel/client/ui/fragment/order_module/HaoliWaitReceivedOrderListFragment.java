/*
 * Shows a paged, pull-to-refresh list of orders fetched with order type "1", and lets the user
 * open an order's detail page, open its logistics page, or confirm receipt. The list, adapter and
 * listeners are built the first time the fragment becomes visible; after that, refresh, retry and
 * events with status 4 reload page 1, while load-more asks for the page after mPage. Every list
 * request goes through sendHaoliMallOrderListReq, whose callbacks pass the response to either the
 * first-page filler or the appended-page filler and end the spinner. Confirming receipt sends
 * status "2", removes the row locally and posts list events.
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
 * The fragment is both the refresh listener and the load-more listener of the swipe layout;
 * initAdapterAndLoadMoreListener registers it as both.
 */
public class HaoliWaitReceivedOrderListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /*** 一次刷新的时间 */
    public static final int REFRESH_MIN_TIME = 1000;
    /**
     * Null until initLoadingStatus runs on the first visibility, so the loading, content, empty
     * and error states only take effect after that.
     */
    public LoadViewHelper loadViewHelper;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;

    @BindView(R.id.swipe_target)
    public RecyclerView rvOrderList;

    /**
     * Last page that was loaded successfully, starting at 1. onLoadMore asks for mPage + 1 without
     * changing mPage, and only fillLoadMoreData moves it forward, so a failed load-more asks for
     * the same page again. For example, with mPage 2 a load-more requests page 3, and mPage
     * becomes 3 once that response is filled.
     */
    public int mPage = 1;
    public HaoliOrderListAdapter orderListAdapter;
    public Context context;
    public Activity activity;
    /**
     * Holds whichever dialog was created last; the cancel and confirm handlers dismiss through
     * this field, so each new dialog replaces the reference.
     */
    public Dialog commonDialog;

    /**
     * Sent unchanged as the order type of every list request.
     */
    public String orderParamType = "1";


    public HaoliWaitReceivedOrderListFragment() {
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reservation_order;
    }

    @Override
    public void initView() {
        // Paired with unregisterSafely in onDestroy, so status events reach this fragment only
        // between these two calls.
        EventClient.registerSafely(this);
        activity = getActivity();
        // getActivity() returns null when the fragment is not attached, so the application context
        // is used instead.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HailiMallOrderListEvent event){
        // Only status 4 reloads this list. The page is reset to 1 and the request is not a
        // load-more, so the result replaces all rows through fillFirstLoadData.
        if(event.getOrderStatus() == 4){
            mPage = 1;
            sendHaoliMallOrderListReq(this.orderParamType, this.mPage, false);
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst is set before the setup runs, so later visibility changes do not rebuild
                // the adapter or register the listeners again. Any exception during setup is only
                // logged.
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndLoadMoreListener(context);
                    // The loading state stays until the response handler switches to content,
                    // empty or error.
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);

                    sendHaoliMallOrderListReq(this.orderParamType, this.mPage, false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The helper wraps the swipe layout. Retry resets to page 1 and reloads as a first load, so
     * the result replaces the rows instead of adding to them.
     */
    private void initLoadingStatus(View view) {
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(view, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                mPage = 1;
                sendHaoliMallOrderListReq(orderParamType, mPage, false);
            }
        });
    }

    /**
     * The argument bundle is empty and the fragment reads no arguments.
     */
    public static HaoliWaitReceivedOrderListFragment newInstance() {
        Bundle args = new Bundle();
        HaoliWaitReceivedOrderListFragment fragment = new HaoliWaitReceivedOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        // The request goes out as a load-more, so a successful response is appended and sets mPage
        // to nextPage.
        int nextPage = mPage + 1;
        sendHaoliMallOrderListReq(this.orderParamType, nextPage, true);
    }

    @Override
    public void onRefresh() {
        // An earlier last page added a footer and turned load-more off; the footer is removed and
        // load-more turned back on so the reloaded list can page again.
        if (orderListAdapter.getFooterLayoutCount() >= 1) {
            orderListAdapter.removeAllFooterView();
        }
        refreshContentLayout.setLoadingMore(true);
        refreshContentLayout.setLoadMoreEnabled(true);
        mPage = 1;

        sendHaoliMallOrderListReq(this.orderParamType, mPage, false);

    }

    /***
     * 刷新完成状态
     */
    private void refreshCompleted(final boolean loadingMore, long delayMillis) {
        // The runnable checks the layout again because the view fields can be cleared during the
        // delay.
        if (refreshContentLayout == null) return;
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshContentLayout != null) {
                    if (loadingMore) {
                        refreshContentLayout.setLoadingMore(false);
                    } else {
                        refreshContentLayout.setRefreshing(false);
                    }
                }
            }
        }, delayMillis);
    }


    /**
     * A load-more stops its indicator at once. A refresh or first load stops REFRESH_MIN_TIME
     * (1000 ms) after the response, so a response at 300 ms stops the spinner at 1300 ms.
     */
    private void delayCompleted(boolean loadingMore) {
        if (loadingMore) {
            refreshCompleted(loadingMore, 0);
        } else {
            refreshCompleted(loadingMore, REFRESH_MIN_TIME);
        }
    }

    /***
     * 首次加载数据处理
     */
    private void fillFirstLoadData(List<HaoliGoodsEntity> orders, boolean hasNext) {
        // A non-empty list replaces every row. When hasNext is false, load-more is turned off and
        // the footer is added only if none exists, so repeated refreshes do not stack footers. A
        // null or empty list shows the empty state and turns load-more off, but the rows already
        // in the adapter are not cleared.
        if (orders != null && orders.size() > 0) {
            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
            orderListAdapter.setNewData(orders);
            if (hasNext == false) {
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

    private void addItemClickListener(HaoliOrderListAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the row that was tapped. A null or empty id shows a warning
                // and opens nothing.
                String orderId = ((HaoliGoodsEntity) adapter.getData().get(position)).id;

                if (TextUtils.isEmpty(orderId)) {
                    ToastUtil.showWarning("id cannot be null");
                    return;
                }
                // The id is appended as the query value without encoding.
                String url = "http://shop.example/frontend/retail/order_detail?id=" + orderId;

                NoTitleWebAty.startWithToLogin(view.getContext(), url, true, false);
            }
        });
    }

    /***
     * 方法实现描述: 填充填充数据 根据hasNext是否还有下一页来判断刷新状态
     */
    private void fillLoadMoreData(List<HaoliGoodsEntity> list, boolean hasNext, int page) {
        // mPage moves forward before the size check, so an empty page still counts as loaded. On
        // an empty page load-more is turned off and the footer is added without adding any rows.
        mPage = page;
        if (list.size() <= 0) {
            refreshContentLayout.setLoadingMore(false);
            refreshContentLayout.setLoadMoreEnabled(false);
            if (orderListAdapter.getFooterLayoutCount() <= 0) {
                FooterViewUtil.getInstance().addFooterView(mContext, rvOrderList, orderListAdapter);
            }
        } else {
            orderListAdapter.addData(list);
            // As in fillFirstLoadData, the last page turns load-more off and adds the footer only
            // once.
            if (hasNext == false) {
                refreshContentLayout.setLoadingMore(false);
                refreshContentLayout.setLoadMoreEnabled(false);
                if (orderListAdapter.getFooterLayoutCount() <= 0) {
                    FooterViewUtil.getInstance().addFooterView(mContext, rvOrderList, orderListAdapter);
                }
            }
        }
    }

    /**
     * This must run before any refresh or load-more, because onRefresh and both filler methods use
     * orderListAdapter and loadViewHelper, which are created here.
     */
    private void initAdapterAndLoadMoreListener(Context context) {
        commonDialog = new CommonDialog(getActivity());
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        initLoadingStatus(refreshContentLayout);
        orderListAdapter = new HaoliOrderListAdapter(new ArrayList<HaoliGoodsEntity>());
        orderListAdapter.setActivity(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderList.setLayoutManager(layoutManager);
        rvOrderList.setAdapter(orderListAdapter);
        addItemClickListener(orderListAdapter);
        addItemChildViewClickListener(orderListAdapter);
    }

    private void addItemChildViewClickListener(HaoliOrderListAdapter adapter) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // orderId is captured now and used only after the user confirms and the request
                // succeeds.
                HaoliGoodsEntity items = (HaoliGoodsEntity) adapter.getData().get(position);
                final String orderId = items.id;
                // The logistics button opens the row's logisticsUrl directly. The receipt button
                // asks for confirmation first and sends the request only from the confirm handler.
                switch (view.getId()) {
                    case R.id.item_order_shop_BtnCheckLogistics:
                        NoTitleWebAty.startWithToLogin(context, items.logisticsUrl, true, false);
                        break;
                    case R.id.item_order_shop_BtnReceipt:
                        showOperationOrderDialog(view.getContext(), "是否确认收货?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (commonDialog != null && commonDialog.isShowing()) {
                                    commonDialog.dismiss();
                                }
                                // Status "2" is the only status that sendEditOrderStatusReq
                                // handles on success.
                                sendEditOrderStatusReq(orderId, "2");
                            }
                        });
                        break;
                }
            }
        });
    }

    private void showOperationOrderDialog(Context context, String message, View.OnClickListener positiveListener) {
        // The left button only dismisses the dialog. The right button runs the caller's listener,
        // which has to dismiss the dialog itself, as the receipt listener does.
        commonDialog = new CommonDialog.Builder(context)
                .setTitle(message)
                .setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonDialog != null && commonDialog.isShowing()) {
                            commonDialog.dismiss();
                        }
                    }
                })
                .setRightButton("确定", positiveListener)
                .create();
        if (commonDialog != null && !commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    /**
     * page is kept in the callbacks so that a successful load-more can set mPage to it. isLoadMore
     * chooses the filler and how failures appear: a load-more shows a toast and keeps the rows,
     * while a first load shows the error state.
     */
    private void sendHaoliMallOrderListReq(String orderType, final int page, final boolean isLoadMore) {

        HttpUtil.fetchHaoliOrderList(orderType, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<HaoliGoodsEntity>>>() {

                    @Override
                    public void onFinish(int code, String msg, BaseEntity<LoadMoreListResp<HaoliGoodsEntity>> basebean) {
                        super.onFinish(code, msg, basebean);
                        // delayCompleted ends the refresh or load-more indicator with the delay
                        // that suits this request type.
                        delayCompleted(isLoadMore);

                    }

                    @Override
                    public void onConnectionTimeout(String errMsg) {
                        super.onConnectionTimeout(errMsg);
                        if (isLoadMore) {
                            ToastUtil.showNetworkError(errMsg);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg, String errInfo) {
                        super.onError(errCode, errMsg, errInfo);
                        if (isLoadMore) {
                            ToastUtil.showWarning(errMsg);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }


                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<HaoliGoodsEntity>> result) {
                        // Exceptions while filling are logged and leave the current rows in place;
                        // a failed first load shows state 3, a failed load-more keeps its page.
                        try {
                            LoadMoreListResp<HaoliGoodsEntity> data = result.getData();
                            List<HaoliGoodsEntity> orderList = data.getDataList();
                            boolean hasNextPage = data.hasNextPage();
                            if (isLoadMore) {
                                fillLoadMoreData(orderList, hasNextPage, page);
                            } else {
                                fillFirstLoadData(orderList, hasNextPage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (isLoadMore) {
                                mPage = page - 1;
                            } else {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                            }
                        }
                    }
                });
    }

    /**
     * Failures only show a toast and leave the list unchanged. On success, orderStatus is parsed
     * with Integer.valueOf, and only 2 triggers any update.
     */
    private void sendEditOrderStatusReq(final String orderId, final String orderStatus) {
        HttpUtil.updateHaoliOrderStatus(orderId, orderStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {

                    @Override
                    public void onConnectionTimeout(String errMsg) {
                        super.onConnectionTimeout(errMsg);
                        ToastUtil.showWarning(errMsg);
                    }

                    @Override
                    public void onError(int errCode, String errMsg, String errInfo) {
                        super.onError(errCode, errMsg, errInfo);
                        ToastUtil.showMessage(mContext, errMsg);
                    }


                    @Override
                    public void onSuccess(BaseEntity result) {
                        if (Integer.valueOf(orderStatus) == 2) {
                            // The order's row, looked up by id as the list may have changed
                            // since the click, is removed in place instead of reloading, then the
                            // list switches to the same state 2 used for an empty first page when
                            // no rows remain.
                            List<HaoliGoodsEntity> data = orderListAdapter.getData();
                            for (int i = 0; i < data.size(); i++) {
                                if (TextUtils.equals(orderId, data.get(i).id)) {
                                    data.remove(i);
                                    orderListAdapter.notifyItemRemoved(i);
                                    break;
                                }
                            }
                            if (orderListAdapter.getData().size() <= 0) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                            // Status 4 reaches this fragment's own onEventMainThread, which
                            // reloads page 1 after the local removal. Status 0 goes to any
                            // subscriber that checks for it.
                            HailiMallOrderListEvent refreshWaitReceivedOrderListEvent = new HailiMallOrderListEvent();
                            refreshWaitReceivedOrderListEvent.setOrderStatus(4);
                            EventClient.postEvent(refreshWaitReceivedOrderListEvent);
                            HailiMallOrderListEvent refreshAllOrderListEvent = new HailiMallOrderListEvent();
                            refreshAllOrderListEvent.setOrderStatus(0);
                            EventClient.postEvent(refreshAllOrderListEvent);
                            ToastUtil.showSuccess("确认收货成功");
                        }
                    }
                });
    }

}
