/*
 * Shows a paged, pull-to-refresh list of reservation orders of type "2", built lazily the first
 * time the fragment becomes visible. Swipe gestures, retry clicks and EventBus events ask the
 * presenter for a page. The presenter answers through the IOrderListView callbacks, which fill or
 * extend the adapter, switch the load-state view and stop the spinners. currentPage is shared
 * state: requests read it, and a non-empty success records the page that came back. Row and button
 * clicks open detail, payment, comment or refund screens, or delete an order after a confirm
 * dialog.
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

/**
 * Acts as its own refresh, load-more and order-list view listener, so the swipe layout and the
 * presenter both call back into this instance.
 */
public class OrderPayOnlineReservationFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener, IOrderListView {

    /**
     * Filled by OrderPayOnlineReservationFragment_ViewBinding from the inflated layout and set to
     * null again on unbind.
     */
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvOrderList;
    public OrderServiceRecyclerAdapter orderListAdapter;
    /**
     * Delay in milliseconds before the pull-to-refresh spinner is hidden; load-more spinners stop
     * with no delay.
     */
    public static final int REFRESH_MIN_TIME = 1000;
    public LoadViewHelper loadViewHelper;
    public IO2OOrderListPresenter orderListPresenter;
    public Activity activity;
    public Context context;
    /**
     * 1-based number of the last page whose rows reached the adapter; onLoadMore asks for the page
     * after it.
     */
    public int currentPage = 1;
    /**
     * Order type sent with every list request this fragment makes.
     */
    public String currentOrderType = "2";
    /**
     * Keeps the latest delete dialog so its cancel button can dismiss it.
     */
    public Dialog commonDialog;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reservation_order;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the two onEventMainThread handlers
        // receive events between those calls.
        EventClient.registerSafely(this);
        activity = getActivity();
        // When the fragment is not attached, the application context is cast to Activity and used
        // instead.
        if (null == activity) {
            activity = (Activity) BaseApplication.getContext();
        }
        context = activity;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst is inherited; setting it here makes the setup and first load run once,
                // on first visibility, and later visibility changes reload nothing.
                if (!isFirst) {
                    isFirst = true;
                    // Order matters: this call creates loadViewHelper, which the showState call
                    // below needs, and the presenter must exist before the request. Any exception
                    // is printed and swallowed, leaving the list unbuilt.
                    initAdapterAndLoadMoreListener(context);
                    orderListPresenter = new O2OOrderListPresenter(activity,this);
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    public static OrderPayOnlineReservationFragment newInstance() {
        // The arguments bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();
        OrderPayOnlineReservationFragment fragment = new OrderPayOnlineReservationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() { //下拉刷新监听
        // Undoes the no-more state set by onRequestFailed for code 1001, so paging can start again
        // after a refresh.
        refreshContentLayout.setLoadMoreEnabled(true);
        orderListAdapter.removeAllFooterView();
        int pageNo = 1;
        currentPage = pageNo;

        orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, pageNo, false);
    }

    @Override
    public void onLoadMore() { //上拉加载监听
        // currentPage is not changed here; only a non-empty success moves it. With currentPage 3
        // this asks for page 4; if rows arrive, currentPage becomes 4, and if the request fails,
        // the next attempt asks for page 4 again.
        int pageNo = currentPage + 1;

        orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, pageNo, true);
    }

    private void initLoadingStatus(View contentView) {
        // Wraps the swipe layout so that loading, empty, error and content states can replace the
        // list.
        loadViewHelper = new LoadViewHelper(contentView);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                // Retries from page 1, replacing the list with that page's rows.
                currentPage = 1;
                orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
            }
        });
    }

    private void initAdapterAndLoadMoreListener(Context context) {
        refreshContentLayout.setOnRefreshListener(this); //刷新布局监听器
        refreshContentLayout.setOnLoadMoreListener(this); //上拉加载监听器
        initLoadingStatus(refreshContentLayout);

        // The adapter starts empty; rows arrive later through setNewData or addData in
        // onRequestOrderListSuccess.
        orderListAdapter = new OrderServiceRecyclerAdapter(new ArrayList<OrderAppoiListResp>());
        orderListAdapter.setActivity(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderList.setLayoutManager(layoutManager);
        rvOrderList.setAdapter(orderListAdapter);

        orderListAdapter.setEnableLoadMore(true);
        orderListAdapter.setLoadMoreView(new MddLoadMoreView());

        addItemClickListener(orderListAdapter);
        addItemChildViewClickListener(orderListAdapter);
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestFinish(boolean isLoadMore) {
        // Only the flag picks the delay; the start time is passed along but not read.
        delayCompleted(System.currentTimeMillis(), isLoadMore);
    }

    @Override
    public void onRequestFailed(@NonNull int errorCode, @NonNull String errorMsg,
                                @NonNull String originBack, boolean isLoadMore) {
        MDDLogUtil.log("onRequestFailed");
        // Code 1001 on a load-more stops further paging and appends the no-more footer. On a first
        // load or refresh it shows the empty state with a blank message. Any other code shows the
        // empty state with an error message.
        if (errorCode == 1001) {
            if (isLoadMore) {
                MDDLogUtil.log("type=true");
                refreshContentLayout.setLoadingMore(false);
                refreshContentLayout.setLoadMoreEnabled(false); // 设置为没有更多数据
                addNoMoreFooterView(mContext, rvOrderList, orderListAdapter);
            } else {
                MDDLogUtil.log("type=false");
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }
        } else {
            MDDLogUtil.log("else-type=false");
            LoadHelperUtils.showState(loadViewHelper, "加载出错啦,稍后再试哦!", LoadHelperUtils.STATE_EMPTY);
        }
    }

    @Override
    public void onRequestTimeout(@NonNull String timeoutMsg) {
        MDDLogUtil.log("onRequestTimeout");
        // Shows the error state whatever the request was; its retry button reloads page 1 through
        // the listener set in initLoadingStatus.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
    }

    @Override
    public void onRequestOrderListSuccess(@NonNull List<OrderAppoiListResp> datas, int currentPage, boolean isLoadMore) {
        MDDLogUtil.log("onRequestOrderListSuccess");
        try {
            // An empty reply leaves currentPage and the list as they were and shows state 2, unless
            // a load-more comes back empty while rows are already shown.
            if (datas.size() > 0) {
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                // Stores the page number reported by the callback, so currentPage always matches
                // the page actually shown last.
                this.currentPage = currentPage;
                if (isLoadMore) {//加载更多
                    orderListAdapter.addData(datas);
                } else {//刷新数据
                    orderListAdapter.setNewData(datas);
                }
            } else if (!isLoadMore || orderListAdapter.getData().isEmpty()) {
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteOrderSuccess(@NonNull int code, @NonNull int position) {
        // Only the success code removes the row. The position is the one captured when the delete
        // button was clicked, and the list is not reloaded.
        if (code == RespCode.CODE_SUCCESS) {
            ToastUtil.showToast(context,"操作成功");
            // Removing from the backing list and then notifying lets the rows below shift into
            // place without rebinding the whole list.
            orderListAdapter.getData().remove(position);
            orderListAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onDeleteOrderFailed(@NonNull String errorMsg) {
        ToastUtil.showToast(context,errorMsg);
    }

    /**
     * 延迟停止刷新样式
     */
    private void delayCompleted(final long start, final boolean isLoadMore) {
        // A load-more stops at once, while a refresh waits REFRESH_MIN_TIME, so a reply that
        // arrives in 200 ms still leaves the refresh spinner up for 1000 ms.
        if (isLoadMore) refreshCompleted(isLoadMore, 0);
        else refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
    }

    /**
     * 结束刷新、加载更多
     */
    private void refreshCompleted(final boolean isRefresh, long delayMillis) {
        // Both null checks are needed because unbinding can clear the field before the call or
        // while the delayed task waits.
        if (refreshContentLayout == null) {
            return;
        }
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshContentLayout != null) {
                    // A true flag stops the load-more spinner and a false flag stops the refresh
                    // spinner.
                    if (isRefresh) {
                        refreshContentLayout.setLoadingMore(false);
                    } else {
                        refreshContentLayout.setRefreshing(false);
                    }
                }
            }
        }, delayMillis);
    }

    /**
     * 加载没有更多
     */
    private void addNoMoreFooterView(Context context, RecyclerView gridView, OrderServiceRecyclerAdapter adapter) {
        // The parent is passed only for layout params; the view is not attached here because the
        // adapter adds it. Each call adds another footer, and onRefresh removes them all.
        View footerView = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data,
                (ViewGroup) gridView.getParent(), false);
        adapter.addFooterView(footerView);
    }


    private void addItemClickListener(OrderServiceRecyclerAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    OrderAppoiListResp item = (OrderAppoiListResp) adapter.getData().get(position);
                    String sType = item.getServiceType();
                    // A missing service type is treated as "0", so the row still opens its detail
                    // screen.
                    if (TextUtils.isEmpty(sType)) {
                        sType = "0";
                    }
                    //根据serviceType调整列表中item是否跳转
                    if (sType.equals("12") || sType.equals("13")) return;
                    // A non-numeric type throws here; the catch swallows it, so no screen opens.
                    int serviceType = Integer.valueOf(sType);
                    // The row position is passed on together with the order id, order type and
                    // numeric service type.
                    OrderO2ODetailAty.start(view.getContext(), item.getId(), item.getOrderType(), position, serviceType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 操作
     */
    private void addItemChildViewClickListener(OrderServiceRecyclerAdapter adapter) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                try {
                    final OrderAppoiListResp item = (OrderAppoiListResp) adapter.getData().get(position);
                    switch (view.getId()) {
                        //拨打电话
                        case R.id.item_order_service_BtnCallBp: {
                            // Every button branch first checks isNotFastClick and drops the click
                            // when it returns false.
                            if (!CommonUtil.isNotFastClick()) {
                                return;
                            }
                            ABPhone.callPhone(context, item.getTelphone());
                        }
                        break;
                        //去评论
                        case R.id.item_order_service_BtnComment: {
                            if (!CommonUtil.isNotFastClick()) {
                                return;
                            }
                            String orderId = item.getId();
                            int orderType = item.getOrderType();
                            // The button's tag picks the screen: a tag equal to the comment-label
                            // text opens the upload screen, and any other tag opens the comment
                            // detail. A null tag throws and is swallowed.
                            Object msg = view.getTag();
                            if (msg.equals("去评论")) {
                                UploadCommentAty.start(view.getContext(), orderId, "order_list", orderType, item.isBt(), item.isIndustry());
                            } else {
                                CommentDetailAty.start(view.getContext(), orderId, orderType, item.isBt(), item.isIndustry());
                            }
                        }
                        break;
                        //删除订单
                        case R.id.item_order_service_BtnDetele: {
                            if (!CommonUtil.isNotFastClick()) {
                                return;
                            }
                            // Only the cancel button dismisses the dialog; the confirm button
                            // sends the delete request, and onDeleteOrderSuccess or
                            // onDeleteOrderFailed reports the result.
                            commonDialog = new CommonDialog.Builder(view.getContext())
                                    .setTitle("是否删除订单?")
                                    .setLeftButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (commonDialog != null) commonDialog.dismiss();
                                        }
                                    })
                                    .setRightButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String id = item.getId();
                                            int state = item.getState();
                                            // The state goes as a string, and the position goes
                                            // back in onDeleteOrderSuccess to remove the right
                                            // row.
                                            orderListPresenter.sendDeleteOrderHttpRequest(id, String.valueOf(state), position);
                                        }
                                    })
                                    .create();
                            commonDialog.show();
                        }
                        break;
                        //去支付
                        case R.id.item_order_service_BtnPay: {
                            if (!CommonUtil.isNotFastClick()) {
                                return;
                            }
                            // Order type 5 pays with type "3" and fromPath 3. A group-buy order
                            // pays with "1" and fromPath 11, and any other order with "1" and
                            // fromPath 1. The last argument is 3 in every case.
                            int fromPath = Integer.valueOf("1");
                            if (item.getOrderType() == 5) {
                                fromPath = Integer.valueOf("3");
                                PayOrderAty.start(view.getContext(), item.getId(), item.getOrderNumber(), "3", fromPath, 3);
                            } else {
                                //拼团订单
                                if (item.isPintuanProject()) {
                                    fromPath = 11;
                                    PayOrderAty.start(context, item.getId(), item.getOrderNumber(), "1", fromPath, 3);
                                } else {
                                    PayOrderAty.start(context, item.getId(), item.getOrderNumber(), "1", fromPath, 3);
                                }
                            }
                        }
                        break;
                        //退款
                        case R.id.item_order_service_BtnReBack: {
                            if (!CommonUtil.isNotFastClick()) {
                                return;
                            }
                            // Copies the order's id, number, names, reservation time, service name
                            // and type into the refund screen.
                            String orderId = item.getId();
                            String orderNumber = item.getOrderNumber();
                            String btName = item.getBtName();
                            String BeautyName = item.getBeautyName();
                            String openTime = item.getReserveTimeStr();
                            String pName = item.getServiceName();
                            int orderType = item.getOrderType();
                            RefunDetailAty.start(view.getContext(), orderId, orderNumber, btName, BeautyName, openTime, pName, orderType);
                        }
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * MAIN thread mode keeps the adapter and presenter calls on the main thread whichever thread
     * posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderListEvent event) {
        int e = event.orderType;
        MDDLogUtil.v("onEventMainThread", e);
        // Only events for order type 2 reload; the reload starts again from page 1.
        if (e == 2 && orderListPresenter != null) {
            // Resetting to page 1 together with a non-load-more request replaces the whole list.
            currentPage = 1;
            orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTimeoutEvent event) {
        // timeoutType is used as an adapter position; -1 and events that arrive before the adapter
        // exists change nothing.
        int pos = event.timeoutType;
        if (pos != -1 && orderListAdapter != null) {
          OrderAppoiListResp data= orderListAdapter.getItem(pos);
            // An out-of-range position yields no item to change, yet that position is still
            // notified.
            if (null != data) {
                data.setStateNotes("支付超时");
                // The row is marked as timed out locally with state 5; nothing is sent to the
                // server.
                data.setState(5);
            }
            orderListAdapter.notifyItemChanged(pos);
        }
    }
}
