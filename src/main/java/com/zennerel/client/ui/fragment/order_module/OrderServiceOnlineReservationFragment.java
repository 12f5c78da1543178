/*
 * Shows a paged list of reservation orders in a pull-to-refresh RecyclerView, set up and first
 * loaded only when the fragment first becomes visible. Refresh, load-more and retry ask the
 * presenter for a page number with an append flag. The presenter answers through the
 * IOrderListView callbacks, which replace or extend the adapter data, switch the loading-state
 * view, add a no-more footer and stop the spinner. currentPage is the shared cursor and moves only
 * when a non-empty page arrives. Row buttons start a call, comment, payment, refund-detail or
 * delete flow, and event-bus timeout events patch one row in place.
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
 * 预约订单
 */
public class OrderServiceOnlineReservationFragment extends MddBaseFragment
        implements OnRefreshListener,
        OnLoadMoreListener,
        IOrderListView {
    /**
     * Set by the generated binding class and nulled on unbind, which is why refreshCompleted
     * checks it before and after its delay.
     */
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvOrderList;
    public Context context;
    public Activity activity;

    /**
     * Holds the most recent delete dialog so the cancel button's listener can dismiss it.
     */
    public Dialog commonDialog;
    /**
     * Minimum delay in milliseconds before a replacing load stops the refresh spinner; a load-more
     * stops at once.
     */
    public static final int REFRESH_MIN_TIME = 1000;
    public OrderServiceRecyclerAdapter orderListAdapter;
    public IO2OOrderListPresenter orderListPresenter;

    public LoadViewHelper loadViewHelper;

    /**
     * Last page whose non-empty result was shown. It starts at 1, onRefresh resets it to 1, and
     * load-more asks for currentPage + 1.
     */
    public int currentPage = 1;
    /**
     * Order type sent with every list request; nothing in this class changes it.
     */
    public String currentOrderType = "1";

    public static OrderServiceOnlineReservationFragment newInstance() {
        Bundle args = new Bundle();
        OrderServiceOnlineReservationFragment fragment = new OrderServiceOnlineReservationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reservation_order;
    }

    @Override
    public void initView() {
        // Paired with unregisterSafely in onDestroy, so the @Subscribe handlers get events for the
        // fragment's lifetime.
        EventClient.registerSafely(this);
        activity = getActivity();
        if (activity == null) {
            activity = (Activity) BaseApplication.getContext();
        }
        context = activity;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst comes from the base class and makes setup and the first request run
                // once, on first visibility, not on each tab switch. The adapter and
                // loadViewHelper are built before the presenter and request, because the
                // presenter's callbacks use both.
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndLoadMoreListener(context);
                    orderListPresenter = new O2OOrderListPresenter(activity, this);
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    // Page 1 with append false, so the result replaces the adapter's empty list.
                    orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestFinish(boolean isRefresh) {
        // The flag is the request's append flag: true ends load-more at once, false ends the
        // refresh after the minimum delay.
        delayCompleted(System.currentTimeMillis(), isRefresh);
    }

    @Override
    public void onRequestFailed(@NonNull int errZy, @NonNull String errMsg, @NonNull String errDesc, boolean isRefresh) {
        MDDLogUtil.log("onRequestFailed");
        // For code 1001 on an append request, loading ends, load-more is switched off and the
        // no-more footer is added, keeping the rows. On a replacing request it shows the empty
        // state. Any other code shows the empty state with a try-later message.
        if (errZy == 1001) {
            if (isRefresh) {
                MDDLogUtil.log("type=true");
                refreshContentLayout.setLoadingMore(false);
                refreshContentLayout.setLoadMoreEnabled(false);
                // Load-more stays off until onRefresh switches it on again and removes all
                // footers.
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
    public void onRequestTimeout(@NonNull String msg) {
        MDDLogUtil.log("onRequestTimeout");
        // The error state's retry hook is wired in initLoadingStatus.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
    }

    @Override
    public void onRequestOrderListSuccess(@NonNull List<OrderAppoiListResp> dataList, int currentPage, boolean isRefresh) {
        MDDLogUtil.log("onRequestOrderListSuccess");
        try {
            if (dataList.size() > 0) {
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                // Takes the page number from the callback, not the field. An empty reply leaves it
                // alone, so if page 3 comes back empty with currentPage 2, the next load-more asks
                // for page 3 again.
                this.currentPage = currentPage;
                if (isRefresh) {
                    // An append request adds rows after the current ones; a replacing request
                    // swaps the whole list.
                    orderListAdapter.addData(dataList);
                } else {
                    orderListAdapter.setNewData(dataList);
                }
            } else if (!isRefresh) {
                // An empty replacing list shows state 2. An empty appended page keeps the rows
                // shown. Both leave currentPage untouched.
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteOrderSuccess(@NonNull int zyCode, @NonNull int adapterPosition) {
        // Only the success code removes the row; other codes are ignored here.
        if (zyCode == RespCode.CODE_SUCCESS) {
            ToastUtil.show(context, "操作成功");
            // Removes from the adapter's backing list, then calls notifyItemRemoved so only that
            // row animates out instead of the whole list rebinding.
            orderListAdapter.getData().remove(adapterPosition);
            orderListAdapter.notifyItemRemoved(adapterPosition);
        }
    }

    @Override
    public void onDeleteOrderFailed(@NonNull String errMsg) {
        ToastUtil.show(context, errMsg);
    }

    /**
     * 初始化加载状态view
     */
    private void initLoadingStatus(View view) {
        loadViewHelper = new LoadViewHelper(view);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry re-requests page 1 as a replacing load, or, once later pages are loaded,
                // appends the next page.
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                // With currentPage 3, retry appends page 4. With currentPage 1, it replaces with
                // page 1.
                boolean append = currentPage > 1;
                orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, append ? currentPage + 1 : currentPage, append);
            }
        });
    }

    /**
     * 初始化列表的Adapter和监听
     */
    private void initAdapterAndLoadMoreListener(Context context) {
        // The fragment itself handles both refresh and load-more gestures.
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        // The state helper wraps the refresh layout, so the loading, empty and error states cover
        // the whole list.
        initLoadingStatus(refreshContentLayout);
        // Starts empty; the first response fills it through setNewData.
        orderListAdapter = new OrderServiceRecyclerAdapter(new ArrayList<OrderAppoiListResp>());
        orderListAdapter.setActivity(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderList.setLayoutManager(linearLayoutManager);
        rvOrderList.setAdapter(orderListAdapter);
        orderListAdapter.setEnableLoadMore(true);
        orderListAdapter.setLoadMoreView(new MddLoadMoreView());

        addItemClickListener(orderListAdapter);
        addItemChildViewClickListener(orderListAdapter);
    }

    /**
     * 添加没有更多数据的底部视图
     */
    private void addNoMoreFooterView(Context context, RecyclerView
            contentRv, OrderServiceRecyclerAdapter adapter) {
        // The parent is passed only for layout parameters, with attachToRoot false, so the adapter
        // attaches the footer itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data,
                (ViewGroup) contentRv.getParent(), false);
        adapter.addFooterView(inflate);
    }

    /**
     * 添加条目点击事件
     */
    private void addItemClickListener(OrderServiceRecyclerAdapter orderListAdapter) {
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    OrderAppoiListResp data = (OrderAppoiListResp) adapter.getData().get(position);
                    String serviceTypeStr = data.getServiceType();
                    // An empty service type becomes 0. A non-numeric one throws and is caught
                    // below, so the detail screen does not open.
                    Integer serviceType = Integer.valueOf(TextUtils.isEmpty(serviceTypeStr) ? "0" : serviceTypeStr);
                    OrderO2ODetailAty.start(view.getContext(), data.getId(), data.getOrderType(), position, serviceType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * item内按钮点击事件
     */
    private void addItemChildViewClickListener(OrderServiceRecyclerAdapter orderListAdapter) {
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                try {
                    // Final so the dialog's confirm listener can read the row later.
                    final OrderAppoiListResp data = (OrderAppoiListResp) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.item_order_service_BtnCallBp:
                            // 联系TA
                            if (!CommonUtil.canClick()) {
                                return;
                            }
                            ABPhone.call(context, data.getTelphone());
                            break;
                        case R.id.item_order_service_BtnComment:
                            // 去点评/查看详情
                            if (!CommonUtil.canClick()) {
                                return;
                            }
                            String id = data.getId();
                            int orderType = data.getOrderType();
                            // The button's tag, set on the row view, picks between writing a
                            // comment and viewing one.
                            if (view.getTag().equals("去评论")) {
                                // 去点评
                                UploadCommentAty.start(view.getContext(), id, "order_list", orderType, data.isBt(), data.isIndustry());
                            } else {
                                // 查看评论 &  查看点评详情
                                CommentDetailAty.start(view.getContext(), id, orderType, data.isBt(), data.isIndustry());
                            }
                            break;
                        case R.id.item_order_service_BtnDetele:
                            if (!CommonUtil.canClick()) {
                                return;
                            }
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
                                            String orderId = data.getId();
                                            int st = data.getState();
                                            // The state goes as a string, and the click position
                                            // goes back in onDeleteOrderSuccess to remove that
                                            // row.
                                            orderListPresenter.sendDeleteOrderHttpRequest(orderId, String.valueOf(st), position);
                                        }
                                    })
                                    .create();
                            commonDialog.show();
                            break;
                        case R.id.item_order_service_BtnPay:
                            // 去支付
                            if (!CommonUtil.canClick()) {
                                return;
                            }

                            // Order type 5 pays with "3" and 3. Other orders use "1" with 11 for a
                            // pintuan project, or 1 otherwise. Every branch passes 3 last.
                            if (data.getOrderType() == 5) {
                                PayOrderAty.start(view.getContext(), data.getId(), data.getOrderNumber(), "3", Integer.valueOf("3"), 3);
                            } else {
                                if (data.isPintuanProject()) {
                                    // 拼团项目
                                    PayOrderAty.start(context, data.getId(), data.getOrderNumber(), "1", 11, 3);
                                } else {
                                    // 其他项目
                                    PayOrderAty.start(context, data.getId(), data.getOrderNumber(), "1", Integer.valueOf("1"), 3);
                                }
                            }
                            break;
                        case R.id.item_order_service_BtnReBack:
                            if (!CommonUtil.canClick()) {
                                return;
                            }
                            // 退款详情
                            RefunDetailAty.start(view.getContext(), data.getId(), data.getOrderNumber(), data.getBtName(),
                                    data.getBeautyName(), data.getReserveTimeStr(), data.getServiceName(), data.getOrderType());
                            break;
                        default:
                            break;
                    }

                } catch (Exception e) {
                    // Any exception from a row, such as a bad cast, is printed and the click is
                    // ignored.
                    e.printStackTrace();
                }
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    // 接受事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderListEvent event) {
        // Only logs the event's order type; the list is not reloaded.
        MDDLogUtil.v("onEventMainThread", event.orderType);
    }

    @Override
    public void onRefresh() {
        // Switches load-more back on and removes any no-more footer a 1001 reply left, then
        // restarts from page 1 as a replacing load.
        refreshContentLayout.setLoadMoreEnabled(true);
        orderListAdapter.removeAllFooterView();
        currentPage = 1;
        orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, 1, false);
    }

    @Override
    public void onLoadMore() {
        // After page 2 is shown, this asks for page 3 with append true.
        int i = currentPage + 1;
        orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, i, true);
    }

    /**
     * 延迟关闭刷新
     *
     * @param isLoadMore  是否是加载操作
     */
    private void delayCompleted(long delayMillis, boolean isLoadMore) {
        // The flag alone picks the timing: load-more ends at once, and a replacing load ends
        // REFRESH_MIN_TIME (1000 ms) after the response arrived.
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }


    /**
     * 刷新完成
     */
    private void refreshCompleted(final boolean isLoadMore, long delayMillis) {
        // Checked again inside the runnable, since the view can be unbound during the delay.
        if (refreshContentLayout == null) return;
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
        }, delayMillis);
    }

    /**
     * 订单超时事件 刷新
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTimeoutEvent event) {
        // Events that arrive before the first visibility are dropped, because the adapter does not
        // exist yet.
        if (orderListAdapter == null) return;
        switch (event.timeoutType) {
            // -1 marks an event with no row to update.
            case -1:
                break;
            default:
                // Any other value is taken as an adapter position. That row, if present, gets
                // state 5 and a payment-timeout note, and only that row rebinds.
                int position = event.timeoutType;
                OrderAppoiListResp item = orderListAdapter.getItem(position);
                if (item != null) {
                    item.setStateNotes("支付超时");
                    item.setState(5);
                }
                orderListAdapter.notifyItemChanged(position);
            break;
        }
    }
}
