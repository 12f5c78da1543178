/*
 * Shows a paged, pull-to-refresh list of orders of type "100" and handles each row's tap and
 * button actions. Setup waits until the fragment first becomes visible. At that point it builds
 * the adapter and listeners, creates the presenter and requests page 1. The presenter answers
 * through IOrderListView: success replaces or appends rows, while failure or timeout switches the
 * LoadViewHelper state, and onRequestFinish stops the refresh or load-more indicator. EventBus
 * events, registered in initView and unregistered in onDestroy, reload page 1 or mark a timed-out
 * row. currentPage moves forward only when a load-more returns rows.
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
import com.zennerel.client.ui.activity.InviteFriendActivity;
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
 * 订单-全部
 */
public class OrderAllOnlineReservationFragment extends MddBaseFragment implements
        OnRefreshListener,
        OnLoadMoreListener,
        IOrderListView {
    /**
     * Milliseconds to wait before hiding the pull-to-refresh indicator after a request that is not
     * load-more.
     */
    public static final int REFRESH_MIN_TIME = 1000;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvOrderList;
    public Activity activity;
    public Context context;
    public OrderServiceRecyclerAdapter orderListAdapter;
    public IO2OOrderListPresenter orderListPresenter;
    public LoadViewHelper loadViewHelper;
    public Dialog commonDialog;
    /**
     * The last page committed. onLoadMore asks for currentPage + 1, and the value changes only on
     * a non-empty load-more result or on a reset to 1.
     */
    public int currentPage = 1;//当前页码
    /**
     * Sent with every list request from this fragment.
     */
    public String currentOrderType = "100";//当前订单类型

    public static OrderAllOnlineReservationFragment newInstance() {
        Bundle args = new Bundle();
        OrderAllOnlineReservationFragment fragment = new OrderAllOnlineReservationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so events are received for the whole life
        // of the fragment.
        EventClient.registerSafely(this);
        activity = getActivity();
        if (activity == null) {
            // Falls back to the application context when the fragment has no activity yet.
            activity = (Activity) BaseApplication.getContext();
        }
        this.context = activity;
    }

    /**
     * 添加footerview
     *
     * @param context           上下文
     * @param recyclerView      订单列表控件
     * @param rviLearningCenter 订单列表Adapter适配器
     */
    private void addNoMoreFooterView(Context context, RecyclerView recyclerView, OrderServiceRecyclerAdapter rviLearningCenter) {
        // The RecyclerView's parent supplies the layout params, and attachToRoot is false so that
        // the adapter adds the view as a footer.
        View footerView0 = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) recyclerView.getParent(), false);
        rviLearningCenter.addFooterView(footerView0);
    }

    /**
     * 初始化点击事件
     *
     * @param orderListAdapter 订单列表Adapter适配器
     */
    private void addItemChildViewClickListener(OrderServiceRecyclerAdapter orderListAdapter) {
        // Each click looks up the row by its position. Any exception, such as a stale position, is
        // caught and printed.
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                try {
                    final OrderAppoiListResp orderItem = (OrderAppoiListResp) adapter.getData().get(position);
                    Context viewContext = view.getContext();
                    switch (view.getId()) {
                        case R.id.btn_invite_friend: //发送邀请好友按钮
                            // Does nothing when CommonUtil.isClickAllowed() returns false.
                            if (!CommonUtil.isClickAllowed()) return;
                            String numberId = orderItem.getId();
                            InviteFriendActivity.start(view.getContext(), numberId, false);
                            break;
                        case R.id.item_order_service_BtnCallBp: //拨打电话
                            ABPhone.dial(viewContext, orderItem.getTelphone());
                            break;
                        case R.id.item_order_service_BtnPay://支付
                            if (!CommonUtil.isClickAllowed()) return;
                            // Order type 5 pays with pay type "3", event type 3 and order type 3.
                            // Other orders use pay type "1" with event type 1, or event type 11
                            // when isPintuanProject() is true, and order type 3.
                            if (orderItem.getOrderType() == 5) {
                                PayOrderAty.start(view.getContext(), orderItem.getId(), orderItem.getOrderNumber(), "3", Integer.valueOf("3").intValue(), 3);
                            } else {
                                String groupId = orderItem.getId();//订单ID
                                String payType = "1";

                                int eventType = Integer.valueOf(payType);
                                //是拼团产品
                                if (orderItem.isPintuanProject()) {
                                    eventType = 11;
                                    int orderType = 3;
                                    PayOrderAty.start(viewContext, groupId, orderItem.getOrderNumber(), payType, eventType, orderType);
                                } else {
                                    int orderType = 3;
                                    PayOrderAty.start(viewContext, groupId, orderItem.getOrderNumber(), payType, eventType, orderType);
                                }
                            }
                            break;
                        case R.id.btn_order_buy_again://再次购买
                            if (!CommonUtil.isClickAllowed()) return;
                            break;
                        //去评论
                        case R.id.item_order_service_BtnComment://点击【评价】按钮
                            if (!CommonUtil.isClickAllowed()) return;
                            String orderIdStr = orderItem.getId();
                            int type = orderItem.getOrderType();
                            // The button's tag chooses between writing a comment and viewing it. A
                            // null tag throws here, and the outer catch handles it.
                            if (view.getTag().equals("去评论")) {//去评论
                                UploadCommentAty.start(view.getContext(), orderIdStr, "order_list", type, orderItem.isBt(), orderItem.isIndustry());
                            } else {//看评论
                                CommentDetailAty.start(view.getContext(), orderIdStr, type, orderItem.isBt(), orderItem.isIndustry());
                            }
                            break;
                        case R.id.item_order_service_BtnReBack://退款
                            if (!CommonUtil.isClickAllowed()) return;
                            String orderId0 = orderItem.getId();
                            String orderNumber = orderItem.getOrderNumber();
                            String btName = orderItem.getBtName();
                            String beautyName = orderItem.getBeautyName();
                            String reserveTimeStr = orderItem.getReserveTimeStr();
                            String serviceName = orderItem.getServiceName();
                            int orderType = orderItem.getOrderType();
                            RefunDetailAty.start(view.getContext(), orderId0, orderNumber, btName, beautyName, reserveTimeStr, serviceName, orderType);
                            break;
                        case R.id.item_order_service_BtnDetele://删除订单
                            // The dialog is kept in a field so that the button listeners can
                            // dismiss it.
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
                                            if (commonDialog != null) {
                                                commonDialog.dismiss();
                                            }
                                            String orderId = orderItem.getId();
                                            int orderState = orderItem.getState();
                                            // Passes the row position so that onDeleteOrderSuccess
                                            // can remove that row.
                                            orderListPresenter.sendDeleteOrderHttpRequest(orderId, String.valueOf(orderState), position);
                                        }
                                    }).create();
                            commonDialog.show();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 列表点击事件
     *
     * @param orderListAdapter 订单列表Adapter适配器
     */
    private void addItemClickListener(OrderServiceRecyclerAdapter orderListAdapter) {
        // An empty serviceType is treated as "0". "12" and "13" open nothing. Any other value is
        // parsed as a number, so "5" gives orderStateCustom 5, and a non-numeric value throws and
        // is caught.
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                try {
                    OrderAppoiListResp orderItem = (OrderAppoiListResp) adapter.getData().get(position);
                    String serviceType = orderItem.getServiceType();
                    if (TextUtils.isEmpty(serviceType)) {
                        serviceType = "0";
                    }
                    if (serviceType.equals("12") || serviceType.equals("13")) {
                        return;
                    }
                    int orderStateCustom = Integer.parseInt(serviceType);
                    String orderId = orderItem.getId();
                    int orderType = orderItem.getOrderType();
                    OrderO2ODetailAty.start(view.getContext(), orderId, orderType, position, orderStateCustom);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A load-more indicator is hidden at once. A refresh indicator stays for REFRESH_MIN_TIME
     * (1000 ms).
     */
    private void delayCompleted(long startedMillis, boolean isLoadMore) {
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * 初始化adapter和列表刷新监听器
     */
    private void initAdapterAndLoadMoreListener(Context mContext) {
        // Pull-down calls onRefresh and pull-up calls onLoadMore.
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        //初始化loading显示状态
        initLoadingStatus(refreshContentLayout);
        //初始化订单列表
        orderListAdapter = new OrderServiceRecyclerAdapter(new ArrayList<OrderAppoiListResp>());
        orderListAdapter.setActivity(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderList.setLayoutManager(linearLayoutManager);
        rvOrderList.setAdapter(orderListAdapter);
        // Turns on the adapter's own load-more footer, with MddLoadMoreView as its look.
        orderListAdapter.setEnableLoadMore(true);
        orderListAdapter.setLoadMoreView(new MddLoadMoreView());
        //点击事件
        addItemClickListener(orderListAdapter);
        addItemChildViewClickListener(orderListAdapter);
    }

    /**
     * 初始化Loading显示状态
     */
    private void initLoadingStatus(View contentView) {
        loadViewHelper = new LoadViewHelper(contentView);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry shows state 1 and reloads page 1 as a non-load-more request.
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                currentPage = 1;
                orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
            }
        });
    }

    private void refreshCompleted(boolean isLoadMore, long delayMillis) {
        // Checked both before posting and inside the delayed task, because unbind can null the
        // view during the delay.
        if (refreshContentLayout == null) return;
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshContentLayout == null) {
                    return;
                }
                if (isLoadMore) {
                    refreshContentLayout.setLoadingMore(false);
                } else {
                    refreshContentLayout.setRefreshing(false);
                }
            }
        }, delayMillis);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reservation_order;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish(boolean isLoadMore) {
        // Every finished request ends whichever indicator, refresh or load-more, matches the
        // request.
        delayCompleted(System.currentTimeMillis(), isLoadMore);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    /**
     * 接收通知：刷新列表数据
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderListEvent event) {
        // Only type 100 triggers a reload, as the check below shows.
        int orderType = event.orderType;
        MDDLogUtil.v("onEventMainThread", orderType);
        // Only events with order type 100 reload this list. The reload restarts at page 1 and
        // replaces the shown data.
        if (orderType == 100) {
            currentPage = 1;
            orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
        }
    }

    /**
     * 订单超时
     * 接收通知：更新超时订单的显示状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTimeoutEvent event) {
        // timeoutType is used as the adapter position, and -1 means no row. For example, 2 marks
        // row 2 as state 5 with the timeout text and redraws it.
        int timeoutType = event.timeoutType;
        if (timeoutType != -1) {
            OrderAppoiListResp orderListRespResult = orderListAdapter.getItem(timeoutType);
            if (orderListRespResult != null) {
                orderListRespResult.setStateNotes("支付超时");
                orderListRespResult.setState(5);
            }
            //更新布局
            orderListAdapter.notifyItemChanged(timeoutType);
        }
    }

    /**
     * 接收通知：评论成功后刷新列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentEvent event) {
        MDDLogUtil.v("OrderServiceRecyclerFragment-code", event.code + "-status=" + event.status);
        // Any other result code leaves the list as it is.
        if (event.code == RespCode.CODE_SUCCESS) {
            currentPage = 1;
            orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndLoadMoreListener(context);
                    orderListPresenter = new O2OOrderListPresenter(activity, this);
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    //请求订单列表
                    orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // nextPage is not stored here. It is committed in onRequestOrderListSuccess only when rows
        // return, so a load-more that returns no rows leaves currentPage where it was.
        int nextPage = currentPage + 1;
        orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, nextPage, true);
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more and removes the no-more-data footer that an end of data may have
        // added, then reloads page 1.
        refreshContentLayout.setLoadMoreEnabled(true);
        orderListAdapter.removeAllFooterView();
        currentPage = 1;
        orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
    }

    @Override
    public void onRequestFailed(@NonNull int code, @NonNull String errorMessage, @NonNull String status, boolean type) {
        MDDLogUtil.log("onRequestFailed");
        // With code 1001 and type true, load-more stops, is disabled and gets a footer. With code
        // 1001 and type false, the empty state is shown. Any other code shows the empty state with
        // an error message.
        if (code == 1001) {
            if (type) {//true:没有更多订单数据
                MDDLogUtil.log("type=true");
                refreshContentLayout.setLoadingMore(false);
                refreshContentLayout.setLoadMoreEnabled(false);
                addNoMoreFooterView(mContext, rvOrderList, orderListAdapter);
            } else {
                MDDLogUtil.log("type=false");
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }
        } else {
            MDDLogUtil.log("else-type=false");
            LoadHelperUtils.showState(loadViewHelper, "加载出错啦!", LoadHelperUtils.STATE_EMPTY);
        }
    }

    @Override
    public void onRequestOrderListSuccess(@NonNull List<OrderAppoiListResp> orderListResp, int currentPage, boolean isLoadMore) {
        MDDLogUtil.log("onRequestOrderListSuccess==" + currentPage);
        try {
            // An empty result shows state 2, unless a load-more comes back empty while rows are
            // already shown.
            if (orderListResp.size() > 0) {
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                if (isLoadMore) {
                    // For example, page 1 is shown and load-more asks for page 2. When rows come
                    // back, currentPage becomes 2 and the next load-more asks for page 3.
                    this.currentPage = currentPage;
                    orderListAdapter.addData(orderListResp);
                } else {
                    // Replaces all rows. currentPage was already reset to 1 by whichever caller
                    // made this request.
                    orderListAdapter.setNewData(orderListResp);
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
        if (code == RespCode.CODE_SUCCESS) {
            ToastUtil.showToast(context, "操作成功");
            // The row is removed from the data first, and then the adapter is told about that
            // position.
            orderListAdapter.getData().remove(position);
            orderListAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onDeleteOrderFailed(@NonNull String message) {
        // The row stays in place, and the message from the presenter is shown.
        ToastUtil.showToast(context, message);
    }

    @Override
    public void onRequestTimeout(@NonNull String status) {
        MDDLogUtil.log("onRequestTimeout");
        // From this state, the retry listener reloads page 1.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
    }
}
