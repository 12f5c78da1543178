/*
 * Shows a paged list of service orders for order type "101" in a swipe-to-load RecyclerView, fed
 * by an O2O order-list presenter. Setup is lazy. The first time the fragment becomes visible it
 * builds the adapter, click listeners and LoadViewHelper, creates the presenter and requests page
 * 1. Refresh, load-more and retry all depend on that setup having run. The presenter answers
 * through the IOrderListView callbacks: success replaces or appends rows and moves currentPage,
 * failure or timeout switches the LoadViewHelper state, and finish stops the swipe spinner. Row
 * and button taps open detail, comment, payment or refund screens, place a call or confirm a
 * delete, while EventBus events update one row or reload page 1.
 */
package com.zennerel.client.ui.fragment.order_module;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.event.CommentEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.OrderListEvent;
import com.zennerel.client.model.event.OrderTimeoutEvent;
import com.zennerel.client.model.net.OrderAppoiListResp;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.presenter.contract.IO2OOrderListPresenter;
import com.zennerel.client.presenter.implement.O2OOrderListPresenter;
import com.zennerel.client.presenter.view.IOrderListView;
import com.zennerel.client.ui.activity.CommentDetailAty;
import com.zennerel.client.ui.activity.OrderO2ODetailAty;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.RefunDetailAty;
import com.zennerel.client.ui.activity.UploadCommentAty;
import com.zennerel.client.ui.adapter.order_module.OrderServiceRecyclerAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.application.BaseApplication;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.system.ABPhone;
import core.base.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCommentOnlineReservationFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener, IOrderListView {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvOrderList;

    /**
     * Holds the same object as activity; the toasts, the phone call and some payment starts use
     * it.
     */
    public Context context;
    /**
     * Created in initLoadingStatus on first visibility. Until then it is null, and every showState
     * call goes through it.
     */
    public LoadViewHelper loadViewHelper;
    /**
     * Holds the latest delete-confirmation dialog so its cancel button can dismiss it; each delete
     * tap replaces it.
     */
    public Dialog commonDialog;
    /**
     * Delay in milliseconds before the refresh spinner is stopped after a non-load-more request
     * finishes: a request finishing at time t stops spinning at t + 1000. Load-more uses no delay.
     */
    public static final int REFRESH_MIN_TIME = 1000;
    public Activity activity;
    /**
     * Created on first visibility. The CommentEvent handler checks it for null because that event
     * can arrive before the fragment has been shown.
     */
    public IO2OOrderListPresenter orderListPresenter;
    /**
     * Last page loaded. It changes only when a request returns a non-empty list, and onRefresh,
     * retry and a posted comment reset it to 1.
     */
    public int currentPage = 1;
    /**
     * Created on first visibility; the OrderTimeoutEvent handler checks it for null for the same
     * reason.
     */
    public OrderServiceRecyclerAdapter orderListAdapter;
    /**
     * Passed with every list request; nothing in this class changes it.
     */
    public String currentOrderType = "101";

    /**
     * The Bundle is empty and the fragment reads no arguments.
     */
    public static OrderCommentOnlineReservationFragment newInstance() {
        Bundle args = new Bundle();
        OrderCommentOnlineReservationFragment fragment = new OrderCommentOnlineReservationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reservation_order;
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister in onDestroy, so events stop once the
        // fragment is destroyed.
        EventClient.registerSafely(this);
        activity = getActivity();
        if (activity == null) {
            // Falls back to the object BaseApplication.getContext returns, cast to Activity, when
            // the fragment has no activity yet.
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
     * 删除订单失败请求回调
     *
     * @param errorMsg 错误信息
     */
    @Override
    public void onDeleteOrderFailed(@NonNull String errorMsg) {
        ToastUtil.showToast(context, errorMsg);
    }

    /**
     * 删除订单成功请求回调
     *
     * @param errorCode 处理码
     * @param position  删除位置下标
     */
    @Override
    public void onDeleteOrderSuccess(@NonNull int errorCode, @NonNull int position) {
        // Only CODE_SUCCESS removes the row; any other code leaves the list as it is. The position
        // is the row index captured when the delete button was tapped. The item is removed from
        // the adapter's data and then notifyItemRemoved is called, so the RecyclerView animates
        // just that row.
        if (errorCode == RespCode.CODE_SUCCESS) {
            ToastUtil.showToast(context, "操作成功");
            orderListAdapter.getData().remove(position);
            orderListAdapter.notifyItemRemoved(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderListEvent orderListEvent) {
        MDDLogUtil.v("onEventMainThread", orderListEvent.orderType);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst comes from the base class and is set before setup runs, so this block
                // runs at most once, even if setup throws. The adapter and loadViewHelper are
                // created before the first request, because the presenter's callbacks use both.
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndLoadMoreListener(context);
                    orderListPresenter = new O2OOrderListPresenter(activity, this);
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one that returned rows. With currentPage = 2 it asks
        // for page 3. currentPage advances only when that page comes back non-empty, so an empty
        // or failed page is asked for again on the next load-more.
        orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage + 1, true);
    }

    @Override
    public void onRefresh() {
        // Undoes what a 1001 load-more failure did (load-more disabled, no-more footer added)
        // before page 1 is fetched again.
        refreshContentLayout.setLoadMoreEnabled(true);
        orderListAdapter.removeAllFooterView();
        currentPage = 1;
        orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, 1, false);
    }

    /**
     * 请求失败时的回调
     *
     * @param errorCode  错误类型;
     * @param errorMsg   错误信息
     * @param isLoadMore 是否是loadMore方法触发的请求
     */
    @Override
    public void onRequestFailed(@NonNull int errorCode, @NonNull String errorMsg, @NonNull String dataStatus, boolean isLoadMore) {
        MDDLogUtil.print("onRequestFailed");
        // Code 1001 on a load-more stops the spinner, turns load-more off and adds the no-more
        // footer; the rows already shown stay. On a first load or refresh the same code shows the
        // empty state. Every other code shows the empty state with an error message, whether or
        // not it was a load-more.
        if (errorCode == 1001) {
            if (isLoadMore) {
                MDDLogUtil.print("type=true");
                refreshContentLayout.setLoadingMore(false);
                refreshContentLayout.setLoadMoreEnabled(false);
                addNoMoreFooterView(mContext, rvOrderList, orderListAdapter);
            } else {
                MDDLogUtil.print("type=false");
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }
        } else {
            MDDLogUtil.print("else-type=false");
            LoadHelperUtils.showState(loadViewHelper, "加载出错啦,稍后再试哦!", LoadHelperUtils.STATE_EMPTY);
        }
    }

    /**
     * 请求完成回调
     *
     * @param isLoadMore 是否是loadMore触发的请求
     */
    @Override
    public void onRequestFinish(boolean isLoadMore) {
        // The load-more spinner stops at once and the refresh spinner after REFRESH_MIN_TIME; see
        // delayCompleted.
        delayCompleted(System.currentTimeMillis(), isLoadMore);
    }

    /**
     * 初始化下载请求时Loading...空白页填充处理
     *
     * @param orderListRespList 已经下载好的服务订单列表数据
     * @param curPage           当前页
     * @param isLoadMore        是否是loadMore触发的请求
     */
    @Override
    public void onRequestOrderListSuccess(@NonNull List<OrderAppoiListResp> orderListRespList, int curPage, boolean isLoadMore) {
        MDDLogUtil.print("onRequestOrderListSuccess");
        // Any exception from the adapter or the helper is printed and dropped, leaving the list as
        // it was.
        try {
            // An empty page leaves currentPage and the adapter data unchanged and shows state 2,
            // unless a load-more comes back empty while rows are already shown.
            if (orderListRespList.size() > 0) {
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                // Takes the page number the presenter reports, so a later load-more asks for
                // curPage + 1.
                currentPage = curPage;
                if (isLoadMore) {
                    // A load-more appends below the current rows; a first load, refresh, retry or
                    // comment reload replaces them.
                    orderListAdapter.addData(orderListRespList);
                } else {
                    orderListAdapter.setNewData(orderListRespList);
                }
            } else if (!isLoadMore || orderListAdapter.getData().isEmpty()) {
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestTimeout(@NonNull String errorMsg) {
        MDDLogUtil.print("onRequestTimeout");
        // The error state's retry button reloads page 1 through the listener set in
        // initLoadingStatus.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTimeoutEvent event) {
        // timeoutType is used as an adapter position, with -1 meaning no row to update.
        int pos = event.timeoutType;
        if (pos != -1 && orderListAdapter != null) {
            OrderAppoiListResp entity = orderListAdapter.getItem(pos);
            // When the item is null no data changes, but the row at pos is still redrawn.
            if (entity != null) {
                entity.setStateNotes("支付超时");
                // Row state becomes 5 with the note "支付超时", then only that row is redrawn.
                entity.setState(5);
            }
            orderListAdapter.notifyItemChanged(pos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentEvent onEvent) {
        MDDLogUtil.v("OrderServiceRecyclerFragment-code", onEvent.code + "-status=" + onEvent.status);
        // Sent as a fresh request for page 1, so a non-empty response replaces the whole list
        // through setNewData. As in onRefresh, load-more is turned back on and the no-more footer
        // goes.
        if (onEvent.code == RespCode.CODE_SUCCESS && orderListPresenter != null) {// 重新刷新订单列表
            refreshContentLayout.setLoadMoreEnabled(true);
            orderListAdapter.removeAllFooterView();
            currentPage = 1;
            orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
        }
    }

    /**
     * 处理刷新、loadMore请求完成
     *
     * @param completeTime 请求完成的时间
     * @param isLoadMore   刷新:false, 加载更多:true
     */
    private void delayCompleted(long completeTime, boolean isLoadMore) {
        // completeTime is passed in but the delay depends only on isLoadMore: 0 for load-more,
        // REFRESH_MIN_TIME for refresh.
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    // 设置item的点击跳转
    private void addItemClickListener(OrderServiceRecyclerAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The item is read from the adapter's data by the clicked position.
                    OrderAppoiListResp item = (OrderAppoiListResp) adapter.getData().get(position);
                    String serviceType = item.getServiceType();
                    if (TextUtils.isEmpty(serviceType)) {
                        // A null or empty type becomes "0" so that the parse below gets a number.
                        serviceType = "0";
                    }
                    // 服务类型为12或13时不跳转
                    if (serviceType.equals("12") || serviceType.equals("13")) {
                        return;
                    }
                    // A non-numeric type makes Integer.valueOf throw NumberFormatException. The
                    // catch below swallows it, so the tap opens nothing.
                    int val = Integer.valueOf(serviceType);
                    // 跳转到订单详情
                    OrderO2ODetailAty.start(view.getContext(), item.getId(), item.getOrderType(), position, val);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 设置item的子View的 点击跳转
    private void addItemChildViewClickListener(OrderServiceRecyclerAdapter adapter) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderAppoiListResp item;
                try {
                    item = (OrderAppoiListResp) adapter.getData().get(position);
                    // Each button case first asks CommonUtil.isNotFastClick and returns without
                    // acting when it reports false, so rapid repeat taps do nothing.
                    switch (view.getId()) {
                        case R.id.item_order_service_BtnCallBp:
                            if (!CommonUtil.isNotFastClick())
                                return;
                            ABPhone.callPhone(context, item.getTelphone());
                            break;
                        case R.id.item_order_service_BtnComment:
                            // 评论
                            if (!CommonUtil.isNotFastClick())
                                return;
                            String orderId = item.getId();
                            // Despite its name this holds the item's order type, and that value is
                            // what the comment screens receive.
                            int serviceType = item.getOrderType();
                            // The button's tag picks the screen: "去评论" opens the upload-comment
                            // screen and any other tag opens the comment detail.
                            if (view.getTag().equals("去评论"))
                                UploadCommentAty.start(view.getContext(), orderId, "order_list", serviceType, item.isBt(), item.isIndustry());
                            else
                                CommentDetailAty.start(view.getContext(), orderId, serviceType, item.isBt(), item.isIndustry());
                            break;
                        case R.id.item_order_service_BtnDetele:
                            // 删除
                            if (!CommonUtil.isNotFastClick()) {
                                return;
                            }
                            // The dialog is stored in the field so the cancel handler can dismiss
                            // it. Confirm sends the item id, its state as a string and the row
                            // position; the result comes back through onDeleteOrderSuccess or
                            // onDeleteOrderFailed.
                            commonDialog = new CommonDialog.Builder(view.getContext())
                                    .setTitle("是否删除订单?")
                                    .setLeftButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (commonDialog != null) {
                                                commonDialog.dismiss();
                                            }
                                        }
                                    })
                                    .setRightButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String orderId = item.getId();
                                            int state = item.getState();
                                            orderListPresenter.sendDeleteOrderHttpRequest(orderId, String.valueOf(state), position);
                                        }
                                    })
                                    .create();
                            commonDialog.show();
                            break;
                        case R.id.item_order_service_BtnPay:
                            // 支付
                            if (!CommonUtil.isNotFastClick()) {
                                return;
                            }
                            // Order type 5 gets payment arguments "3", 3, 3. A group-buy order
                            // gets "1", 11, 3, and every other order gets "1", 1, 3.
                            if (item.getOrderType() == 5) {
                                PayOrderAty.start(view.getContext(), item.getId(), item.getOrderNumber(), "3", Integer.valueOf("3"), 3);
                            } else {
                                // 先判断是否拼团订单，如果是则调用拼团支付
                                if (item.isPintuanProject()) {
                                    PayOrderAty.start(context, item.getId(), item.getOrderNumber(), "1",
                                            11, 3);
                                    // Leaves the switch so the ordinary payment start below is
                                    // skipped for group-buy orders.
                                    break;
                                }
                                PayOrderAty.start(context, item.getId(), item.getOrderNumber(), "1",
                                        Integer.valueOf("1"), 3);
                            }
                            break;
                        case R.id.item_order_service_BtnReBack:
                            // 退款
                            if (!CommonUtil.isNotFastClick()) {
                                return;
                            }
                            RefunDetailAty.start(view.getContext(), item.getId(), item.getOrderNumber(), item.getBtName(), item.getBeautyName(), item.getReserveTimeStr(), item.getServiceName(), item.getOrderType());
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void addNoMoreFooterView(Context context, RecyclerView recycleView, OrderServiceRecyclerAdapter adapter) {
        // Inflated against the RecyclerView's parent only for layout params, without attaching;
        // the adapter then adds it as a footer. onRefresh and a successful CommentEvent remove it
        // again.
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) recycleView.getParent(), false);
        adapter.addFooterView(view);
    }

    private void initAdapterAndLoadMoreListener(Context context) {
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        // LoadViewHelper wraps the swipe layout itself, so the loading, empty and error states
        // replace the whole list area.
        initLoadingStatus(refreshContentLayout);
        // The adapter starts with an empty list; the first successful request fills it through
        // setNewData.
        orderListAdapter = new OrderServiceRecyclerAdapter(new ArrayList<OrderAppoiListResp>());
        orderListAdapter.setActivity(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderList.setLayoutManager(layoutManager);
        rvOrderList.setAdapter(orderListAdapter);
        // Load-more is switched on in the adapter as well as in SwipeToLoadLayout, with
        // MddLoadMoreView as the adapter's load-more view.
        orderListAdapter.setEnableLoadMore(true);
        orderListAdapter.setLoadMoreView(new MddLoadMoreView());
        addItemClickListener(orderListAdapter);
        addItemChildViewClickListener(orderListAdapter);
    }

    // 初始化页面状态
    private void initLoadingStatus(View view) {
        // The helper swaps the wrapped view for loading, empty, error or content states as
        // showState asks.
        loadViewHelper = new LoadViewHelper(view);
        // Retry reloads page 1 as a non-load-more request.
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                currentPage = 1;
                orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
            }
        });
    }

    /**
     * Runs on the layout's message queue after the delay. The null check is repeated inside run
     * because the view binding's unbind can clear refreshContentLayout while the runnable waits.
     */
    private void refreshCompleted(final boolean isLoadMore, long delay) {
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
        }, delay);
    }
}
