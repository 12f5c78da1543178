/*
 * Shows a paged, pull-to-refresh list of orders fetched for order type "8". Each row can open
 * details, comment screens, payment, refund details, a phone call or a delete confirmation. Setup
 * waits until the fragment first becomes visible, when the adapter, load-state helper and
 * presenter are built and page 1 is requested. The presenter reports back through the
 * IOrderListView callbacks, which replace or append rows, switch the load-state view and stop the
 * swipe layout's spinners. currentPage is shared by refresh, load-more and retry, and it only
 * moves forward when a non-empty page arrives; bus events can mark a row as timed out.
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
 * 退款订单
 */
public class OrderRefundOnlineReservationFragment extends MddBaseFragment
        implements OnRefreshListener, OnLoadMoreListener, IOrderListView {
    public static final int REFRESH_MIN_TIME = 1000;
    /**
     * Holds the last page that returned rows; onLoadMore asks for the one after it, and refresh
     * and retry reset it to 1.
     */
    public int currentPage = 1;
    /**
     * Sent unchanged as the order-type argument of every list request made here.
     */
    public String currentOrderType = "8";
    public LoadViewHelper loadViewHelper;
    public Activity activity;
    public Context context;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; each delete tap
     * replaces it with a new dialog.
     */
    public Dialog commonDialog;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvOrderList;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reservation_order;
    }

    public IO2OOrderListPresenter orderListPresenter;
    public OrderServiceRecyclerAdapter orderListAdapter;

    public static OrderRefundOnlineReservationFragment newInstance() {
        Bundle args = new Bundle();
        OrderRefundOnlineReservationFragment fragment = new OrderRefundOnlineReservationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy, and needed for the two @Subscribe handlers
        // at the end of the class.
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
                // isFirst comes from the base fragment; it makes the adapter, presenter and first
                // request happen once, on the first time the fragment is shown, and not on later
                // visibility changes.
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndLoadMoreListener(context);
                    // Created only after the listeners above are set, so refresh, load-more and
                    // retry all depend on this first visible pass having run.
                    orderListPresenter = new O2OOrderListPresenter(activity, this);
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    // Asks for page 1 with isLoadMore false, so the result goes through setNewData
                    // rather than addData.
                    orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, currentPage, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void initAdapterAndLoadMoreListener(Context activity) {
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        initLoadingStatus(refreshContentLayout);
        // Starts empty; rows arrive only through onRequestOrderListSuccess.
        orderListAdapter = new OrderServiceRecyclerAdapter(new ArrayList<OrderAppoiListResp>());
        orderListAdapter.setActivity(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderList.setLayoutManager(linearLayoutManager);
        rvOrderList.setAdapter(orderListAdapter);
        // Load more is enabled on both the adapter and the swipe layout; a 1001 load-more failure
        // turns off only the swipe layout's side.
        orderListAdapter.setEnableLoadMore(true);
        orderListAdapter.setLoadMoreView(new MddLoadMoreView());
        addItemClickListener(orderListAdapter);
        addItemChildViewClickListener(orderListAdapter);
    }
    private void addItemClickListener(OrderServiceRecyclerAdapter orderListAdapter) {
        orderListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    OrderAppoiListResp orderAppoiListResp = (OrderAppoiListResp) adapter.getData().get(position);
                    String sericeType = orderAppoiListResp.getServiceType();
                    // An empty or null service type becomes 0, e.g. "" gives 0 and "2" gives 2; a
                    // non-numeric value throws NumberFormatException, which is caught below, and
                    // no detail screen opens.
                    Integer servicePriceType = Integer.valueOf(TextUtils.isEmpty(sericeType) ? "0" : sericeType);
                    OrderO2ODetailAty.start(view.getContext(),
                            orderAppoiListResp.getId(),
                            orderAppoiListResp.getOrderType(), position, servicePriceType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void addItemChildViewClickListener(final OrderServiceRecyclerAdapter orderListAdapter) {
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                try {
                    // Every case below first checks CommonUtil.canClick() and returns without
                    // acting when it is false.
                    final OrderAppoiListResp orderAppoiListResp = (OrderAppoiListResp) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.item_order_service_BtnComment: // 去评论、修改评论
                            if (!CommonUtil.canClick()){
                                return;
                            }
                            String id = orderAppoiListResp.getId();
                            int oType = orderAppoiListResp.getOrderType();
                            // The button's tag chooses the screen: a tag equal to this literal
                            // opens the upload form, and any other tag opens the existing comment
                            // detail.
                            if (view.getTag().equals("去评论")){
                                UploadCommentAty.start(
                                        view.getContext(),
                                        id, "order_list",
                                        oType,
                                        orderAppoiListResp.isBt(), orderAppoiListResp.isIndustry());
                            } else {
                                CommentDetailAty.start(view.getContext(), id, oType, orderAppoiListResp.isBt(), orderAppoiListResp.isIndustry());
                            }
                            break;
                        case R.id.item_order_service_BtnDetele:
                            if (!CommonUtil.canClick()){
                                return;
                            }
                            commonDialog = new CommonDialog.Builder(view.getContext())
                                    .setTitle("是否删除订单?")
                                    .setLeftButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (commonDialog != null) {
                                                commonDialog.dismiss();
                                            }
                                        }
                                    }).setRightButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (commonDialog != null) {
                                                commonDialog.dismiss();
                                            }
                                            // Sends the order id, its state as a string and the
                                            // row position captured when the button was tapped;
                                            // onDeleteOrderSuccess later removes that same
                                            // position.
                                            final String orderId = orderAppoiListResp.getId();
                                            int orderTypeState = orderAppoiListResp.getState();
                                            orderListPresenter.sendDeleteOrderHttpRequest(orderId, String.valueOf(orderTypeState), position);
                                        }
                                    }).create();
                            commonDialog.show();
                            break;
                        case R.id.item_order_service_BtnPay:
                            if (!CommonUtil.canClick()){
                                return;
                            }
                            int orderType = orderAppoiListResp.getOrderType();
                            // Order type 5 and all other types start the payment screen with
                            // different fixed arguments; the last argument is 3 in both.
                            if (orderType == 5) {
                                PayOrderAty.start(view.getContext(),
                                        orderAppoiListResp.getId(), orderAppoiListResp.getOrderNumber(), "3",
                                        Integer.valueOf("3"), 3);
                            } else {
                                PayOrderAty.start(view.getContext(), orderAppoiListResp.getId(),
                                        orderAppoiListResp.getOrderNumber(), "1", 11, 3);
                            }
                            break;
                        case R.id.item_order_service_BtnCallBp:
                            if (!CommonUtil.canClick()){
                                return;
                            }
                            // Uses the fragment's context field set in initView, not the tapped
                            // view's context.
                            ABPhone.callPhone(context, orderAppoiListResp.getTelphone());
                            break;
                        case R.id.item_order_service_BtnReBack:
                            if (!CommonUtil.canClick()){
                                return;
                            }
                            RefunDetailAty.start(view.getContext(),
                                    orderAppoiListResp.getId(),
                                    orderAppoiListResp.getOrderNumber(),
                                    orderAppoiListResp.getBtName(),
                                    orderAppoiListResp.getBeautyName(),
                                    orderAppoiListResp.getReserveTimeStr(),
                                    orderAppoiListResp.getServiceName(),
                                    orderAppoiListResp.getOrderType());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void initLoadingStatus(View targetView) {
        // Retry reloads page 1 with isLoadMore false. The result therefore replaces the list
        // rather than appending to it.
        loadViewHelper = new LoadViewHelper(targetView);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                currentPage = 1;
                orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, 1, false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Undoes what a 1001 load-more failure did: load more is re-enabled and the no-more footer
        // is removed, so paging can resume.
        refreshContentLayout.setLoadMoreEnabled(true);
        orderListAdapter.removeAllFooterView();
        currentPage = 1;
        orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, 1, false);

    }

    @Override
    public void onLoadMore() {
        // currentPage is not advanced here; e.g. with currentPage 2 this asks for page 3, and if
        // that request fails or returns nothing, the next load more asks for 3 again.
        int loadMorePage = currentPage + 1;
        orderListPresenter.sendO2OOrderListHttpRequest(currentOrderType, loadMorePage, true);
    }

    @Override
    public void onRequestOrderListSuccess(@NonNull List<OrderAppoiListResp> list, int page, boolean isLoadMore) {
        MDDLogUtil.log("onRequestOrderListSuccess");
        try {
            int dataSize = list.size();
            // An empty result leaves both currentPage and the adapter untouched. It shows state 2
            // unless a load more comes back empty while rows are already shown.
            if (dataSize > 0) {
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                // The page number comes from the presenter's callback, so currentPage follows the
                // page that was actually loaded.
                this.currentPage = page;
                if (isLoadMore) {
                    orderListAdapter.addData(list);
                } else {
                    // A refresh, retry or first load replaces all rows.
                    orderListAdapter.setNewData(list);
                }
            } else if (!isLoadMore || orderListAdapter.getData().isEmpty()) {
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteOrderSuccess(@NonNull int statusCode, @NonNull int position) {
        // Any other status code leaves the list unchanged and shows no message.
        if (statusCode == RespCode.CODE_SUCCESS) {
            ToastUtil.showToast(context,"操作成功");
            // Removes by index from the adapter's backing list and then notifies just that item,
            // so only that row is taken out of the view.
            orderListAdapter.getData().remove(position);
            orderListAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onDeleteOrderFailed(@NonNull String netDesc) {
        // The presenter's failure text is shown as given.
        ToastUtil.showToast(context,netDesc);
    }

    @Override
    public void onRequestFailed(@NonNull int errorType, @NonNull String netDesc, @NonNull String serviceType, boolean isLoadMore) {
        MDDLogUtil.log("onRequestFailed");
        // Code 1001 is split by whether this was paging; every other error code shows the empty
        // state with a message, whatever isLoadMore is.
        if (errorType == 1001) {
            if (isLoadMore) {
                MDDLogUtil.log("type=true");
                // Stops the spinner, blocks further load more and adds the no-more footer; only
                // onRefresh clears these again.
                refreshContentLayout.setLoadingMore(false);
                refreshContentLayout.setLoadMoreEnabled(false);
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

    /**
     * 给adapter加没有更多数据的底部视图
     */
    private void addNoMoreFooterView(Context context, RecyclerView recyclerView, OrderServiceRecyclerAdapter baseQuickAdapter) {
        // The RecyclerView's parent is passed only for layout parameters, with attachToRoot false,
        // since the adapter attaches the footer itself; each call adds another footer.
        View footView = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) recyclerView.getParent(), false);
        baseQuickAdapter.addFooterView(footView);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish(boolean isLoadMore) {
        // Load-more spinners stop at once and refresh spinners stop after 1000 ms; see
        // delayCompleted.
        delayCompleted(System.currentTimeMillis(), isLoadMore);
    }

    @Override
    public void onRequestTimeout(@NonNull String netDesc) {
        MDDLogUtil.log("onRequestTimeout");
        // A timeout shows the error state rather than the empty state used by onRequestFailed.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus stops delivering events to a destroyed
        // fragment.
        EventClient.unregisterSafely(this);
    }


    /**
     * 是否完成刷新
     *
     * @param startTimeMillis
     * @param isLoadMore
     */
    private void delayCompleted(long startTimeMillis, boolean isLoadMore) {
        // Load more ends immediately, while a pull-to-refresh keeps its indicator for another 1000
        // ms after the request finishes.
        if (isLoadMore) {  // 如果是加载分页数据
            refreshCompleted(isLoadMore, 0);
        } else { // 如果是下拉刷新数据
            refreshCompleted(isLoadMore, 1000);
        }
    }

    /**
     * refresh completed
     *
     * @param isLoadMore is load more
     * @param delayMills delay mills
     */
    private void refreshCompleted(final boolean isLoadMore, long delayMills) {
        // The view can be null once the view bindings are cleared, so it is checked here and again
        // inside the delayed task, which may run after that.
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
        }, delayMills);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderListEvent event){
            // Only logs the event's order type; the list is not reloaded.
            MDDLogUtil.v("onEventMainThread", event.orderType);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderTimeoutEvent event){
        // The event's timeoutType is taken as a row position, and -1 means no row to update.
        int position = event.timeoutType;
        if (position != -1) {
            OrderAppoiListResp orderAppoiListResp = orderListAdapter.getItem(position);
            // A null item skips the state change, but notifyItemChanged below still runs for that
            // position.
            if (orderAppoiListResp != null) {
                orderAppoiListResp.setStateNotes("支付超时");
                // The row is changed in place to state 5 with the note and then redrawn, without a
                // new request.
                orderAppoiListResp.setState(5);
            }
            orderListAdapter.notifyItemChanged(position);
        }
    }
}
