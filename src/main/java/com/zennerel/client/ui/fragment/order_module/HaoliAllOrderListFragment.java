/*
 * Shows a paged list of orders in a pull-to-refresh RecyclerView and lets the user cancel, pay
 * for, confirm receipt of, track or delete each order. The first time the fragment becomes
 * visible, it builds the adapter and listeners and requests page 1. Refresh, retry and a status-0
 * event reload a page as a first load, while load-more asks for the page after mPage. Each list
 * response goes by its isLoadMore flag either to replacing the adapter data or to appending to it.
 * Both paths turn load-more off and add one footer once the server reports no next page. Row
 * buttons confirm through the shared commonDialog, then send a status change whose success patches
 * or removes the row by id.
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

public class HaoliAllOrderListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvOrderList;
    
    /**
     * Last page merged into the list. Load-more asks for mPage + 1 and stores it only on success,
     * and refresh and the status-0 reload reset it to 1.
     */
    public int mPage = 1;
    public HaoliOrderListAdapter orderListAdapter;
    /**
     * Passed as paramType to every list request and only ever assigned here, so each request sends
     * an empty string.
     */
    public String orderParamType = "";
    /**
     * Milliseconds the refresh spinner is kept after a non-load-more response, through postDelayed
     * in refreshCompleted.
     */
    public static final int REFRESH_MIN_TIME = 1000;
    /**
     * Created in initLoadingStatus on first visibility, so the showState calls made before then
     * have no helper to act on.
     */
    public LoadViewHelper loadViewHelper;
    
    /**
     * Both are filled in initView, and context always holds the same object as activity.
     */
    public Context context;
    public Activity activity;
    /**
     * Shared by the three confirm dialogs: it starts as a plain CommonDialog and is replaced by
     * every showOperationOrderDialog call, so each dismiss acts on the most recently built dialog.
     */
    public Dialog commonDialog;
    
    public static HaoliAllOrderListFragment newInstance() {
        Bundle args = new Bundle();
        HaoliAllOrderListFragment fragment = new HaoliAllOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reservation_order;
    }
    
    @Override
    public void initView() {
        // Registered as soon as the view is set up and unregistered in onDestroy, so order-list
        // events reach it for the whole fragment lifetime, including before it is first visible.
        EventClient.registerSafely(this);
        activity = getActivity();
        // When the fragment is not attached, the application context is cast to Activity and used
        // in its place.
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
    public void onEventMainThread(HailiMallOrderListEvent event) {
        // Only status 0 reloads; any other value, such as the 2 and 4 this fragment posts itself
        // after a status change, falls through and is ignored here.
        switch (event.getOrderStatus()) {
            case 0:
                // Runs as a first load from page 1, so it replaces the adapter data rather than
                // appending to it. As in onRefresh, the no-more footer goes and load-more is turned
                // back on, once the list has been built.
                if (orderListAdapter != null) {
                    orderListAdapter.removeAllFooterView();
                    refreshContentLayout.setLoadMoreEnabled(true);
                }
                mPage = 1;
                sendHaoliMallOrderListReq(orderParamType, mPage, false);
                break;
        }
    }
    
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst comes from the base class and is set here, so the adapter, listeners and
                // first page request happen on the first visible change only; later visibility
                // changes do nothing.
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndLoadMoreListener(context);
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    sendHaoliMallOrderListReq(orderParamType, mPage, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * The load view helper is created before the adapter and before any request goes out, so the
     * first response can already switch its state.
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
    
    @Override
    public void onLoadMore() {
        // mPage itself is left alone here; fillLoadMoreData stores the new page only when the
        // request succeeds. For example, with mPage at 2 this requests page 3, and after an error
        // mPage stays 2, so the next pull asks for page 3 again.
        sendHaoliMallOrderListReq(orderParamType, mPage + 1, true);
    }
    
    @Override
    public void onRefresh() {
        int footerLayoutCount = orderListAdapter.getFooterLayoutCount();
        // The footer is cleared only once at least page 2 has been reached. A footer added after a
        // single-page first load, while mPage is still 1, stays in place, and the fill methods add
        // another only when none is present.
        if (footerLayoutCount >= 1 && mPage >= 2) {
            orderListAdapter.removeAllFooterView();
        }
        refreshContentLayout.setLoadingMore(true);
        // Undoes the load-more lock that the empty and no-next-page branches of the fill methods
        // set.
        refreshContentLayout.setLoadMoreEnabled(true);
        mPage = 1;
        sendHaoliMallOrderListReq(orderParamType, mPage, false);
    }
    
    
    private void initLoadingStatus(View requestView) {
        // Retry reloads the current mPage as a first load. For example, after a failed first load
        // with mPage at 1 it fetches page 1 again, and the success replaces the adapter data.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(requestView, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                //显示加载中状态
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                sendHaoliMallOrderListReq(orderParamType, mPage, false);
            }
        });
    }
    
    private void addItemClickListener(HaoliOrderListAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Tapping a row opens its order detail page, built from the row id. An empty id
                // shows an error toast and opens nothing.
                HaoliGoodsEntity itemData = (HaoliGoodsEntity) adapter.getData().get(i);
                String orderId = itemData.id;
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtil.showError("id cannot be null");
                    return;
                }
                NoTitleWebAty.startWithToLogin(view.getContext(),
                        "http://shop.example/frontend/retail/order_detail?id=" + orderId, true, false);
            }
        });
    }
    
    private void addItemChildViewClickListener(HaoliOrderListAdapter adapter) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row data is read at click time. orderId and orderNo are captured as finals,
                // so each confirm callback sends the id of the row that was tapped, even if the
                // list changes while the dialog is open.
                HaoliGoodsEntity itemData = (HaoliGoodsEntity) adapter.getData().get(position);
                final String orderId = itemData.id;
                final String orderNo = itemData.orderNo;
                switch (view.getId()) {
                    //取消订单
                    case R.id.item_order_shop_BtnCancleOrder:
                        // After confirmation, cancel sends status "3".
                        showOperationOrderDialog(view.getContext(), "确认取消订单?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (commonDialog != null && commonDialog.isShowing()) {
                                    commonDialog.dismiss();
                                }
                                sendEditOrderStatusReq(orderId, "3");
                            }
                        });
                        break;
                    //去支付
                    case R.id.item_order_shop_BtnPay:
                        // Payment opens PayOrderAty directly, with no confirmation dialog.
                        PayOrderAty.start(view.getContext(), orderId, orderNo, "14", 28, 282);
                        break;
                    //确认收货
                    case R.id.item_order_shop_BtnReceipt:
                        showOperationOrderDialog(view.getContext(), "是否确认收货?", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (commonDialog != null && commonDialog.isShowing()) {
                                    commonDialog.dismiss();
                                }
                                sendEditOrderStatusReq(orderId, "2");
                            }
                        });
                        break;
                    //查看物流
                    case R.id.item_order_shop_BtnCheckLogistics:
                        // Opens the row's own logisticsUrl. It uses the fragment's context field
                        // rather than the clicked view's context.
                        NoTitleWebAty.startWithToLogin(context, itemData.logisticsUrl,
                                true, false);
                        break;
                    case R.id.item_order_shop_BtnDetele:
                        // After confirmation, delete sends status "9".
                        showOperationOrderDialog(view.getContext(), "确认删除订单?", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (commonDialog != null && commonDialog.isShowing()) {
                                    commonDialog.dismiss();
                                }
                                sendEditOrderStatusReq(orderId, "9");
                            }
                        });
                        break;
                }
            }
        });
    }
    
    /**
     * 显示操作订单弹窗
     */
    private void showOperationOrderDialog(Context context, String message, View.OnClickListener rightClickListener) {
        // A new dialog is built on every call. The left button closes whatever commonDialog holds
        // when it is clicked, and the caller's right-button listener must close it itself, as the
        // three callers do before sending their request.
        commonDialog = new CommonDialog.Builder(context).setTitle(message)
                .setLeftButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (commonDialog != null && commonDialog.isShowing()) {
                            commonDialog.dismiss();
                        }
                    }
                })
                .setRightButton("确定", rightClickListener)
                .create();
        // Shown only when creation returned a dialog that is not already on screen.
        if (commonDialog != null && !commonDialog.isShowing()) {
            commonDialog.show();
        }
    }
    
    /**
     * Load-more stops at once, while a first load or refresh keeps its spinner for
     * REFRESH_MIN_TIME: with 1000, the spinner ends one second after the response.
     */
    private void delayCompleted(final boolean isLoadMore) {
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }
    
    /**
     *
     * @param isLoadMore 是否上拉加载更多
     * @param delayTime 刷新完成延时时间
     */
    private void refreshCompleted(final boolean isLoadMore, long delayTime) {
        // The binding nulls this view on unbind, so nothing is posted once the view is gone.
        if(refreshContentLayout == null){
            return;
        }
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because the one-second delay can outlive the
                // view binding.
                if (refreshContentLayout != null) {
                    if (isLoadMore) {
                        refreshContentLayout.setLoadingMore(false);
                    } else {
                        refreshContentLayout.setRefreshing(false);
                    }
                }
            }
        }, delayTime);
    }
    
    //order list request
    private void sendHaoliMallOrderListReq(String paramType, final int requestPage, final boolean isLoadMore) {
        // requestPage and isLoadMore are captured for this request alone, so every callback knows
        // which page and which mode its response belongs to. Callbacks run on the Android main
        // thread.
        HttpUtil.fetchHaoliOrderList(paramType, requestPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<HaoliGoodsEntity>>>() {
                    @Override
                    public void onFinish(int errorCode, String errorMsg, BaseEntity<LoadMoreListResp<HaoliGoodsEntity>> loadMoreListRespBaseEntity) {
                        super.onFinish(errorCode, errorMsg, loadMoreListRespBaseEntity);
                        // Stops whichever indicator this request started, load-more or refresh,
                        // using the same flag.
                        delayCompleted(isLoadMore);
                    }
                    
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A load-more failure only toasts and keeps the rows already shown. A
                        // first-load failure swaps the screen to the error state, whose retry goes
                        // through the listener set in initLoadingStatus.
                        if (isLoadMore) {
                            ToastUtil.showNetworkError(msg);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }
                    
                    @Override
                    public void onError(int there, String msg, String data) {
                        super.onError(there, msg, data);
                        if (isLoadMore) {
                            ToastUtil.showError(msg);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }
                    
                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<HaoliGoodsEntity>> response) {
                        // A missing data body or list throws inside this block; the exception is
                        // printed and the list is left unchanged.
                        try {
                            LoadMoreListResp<HaoliGoodsEntity> responseData = response.getData();
                            List<HaoliGoodsEntity> dataList = responseData.getDataList();
                            boolean hasNextPage = responseData.hasNextPage();
                            if (isLoadMore) {
                                fillLoadMoreData(dataList, hasNextPage, requestPage);
                            } else {
                                fillFirstLoadData(dataList, hasNextPage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    
    /**
     * Stores the requested page even when it came back empty. An empty page and a last page both
     * lock load-more and add the no-more footer, and the footer count check keeps a repeat from
     * adding a second footer.
     */
    private void fillLoadMoreData(List<HaoliGoodsEntity> list, boolean hasNextPage, int requestPage) {
        mPage = requestPage;
        //条目为空添加默认子项装饰器
        if (list.size() <= 0) {
            refreshContentLayout.setLoadingMore(false);
            refreshContentLayout.setLoadMoreEnabled(false);
            if (orderListAdapter.getFooterLayoutCount() <= 0) {
                FooterViewUtil.getInstance().addFooterView(mContext, rvOrderList, orderListAdapter);
            }
        } else {
            // Appends to the rows already shown; only fillFirstLoadData replaces them.
            orderListAdapter.addData(list);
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
     * Leaves mPage alone: every caller that sends a first load has already set the page it asked
     * for. A null or empty list shows the empty state and locks load-more but adds no footer.
     */
    private void fillFirstLoadData(List<HaoliGoodsEntity> list, boolean hasNextPage) {
        if (list == null || list.size() <= 0) {
            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            refreshContentLayout.setLoadingMore(false);
            refreshContentLayout.setLoadMoreEnabled(false);
        } else {
            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
            // Replaces all rows, so anything appended by earlier load-more pages is dropped.
            orderListAdapter.setNewData(list);
            if (!hasNextPage) {
                refreshContentLayout.setLoadingMore(false);
                refreshContentLayout.setLoadMoreEnabled(false);
                if (orderListAdapter.getFooterLayoutCount() <= 0) {
                    FooterViewUtil.getInstance().addFooterView(mContext, rvOrderList, orderListAdapter);
                }
            }
        }
    }
    
    //edit order status request
    private void sendEditOrderStatusReq(final String orderId, final String orderStatus) {
        // The list is not fetched again after a change. Success updates the adapter in place, and
        // failures only show a toast.
        HttpUtil.updateHaoliOrderStatus(orderId, orderStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        ToastUtil.showError(msg);
                    }
                    
                    @Override
                    public void onError(int there, String msg, String data) {
                        super.onError(there, msg, data);
                        ToastUtil.showToast(mContext, msg);
                    }
                    
                    @Override
                    public void onSuccess(BaseEntity response) {
                        // The order's row is looked up by id now, as the list may have been
                        // reloaded or shortened since the click. A row no longer listed is left
                        // alone.
                        List<HaoliGoodsEntity> data = orderListAdapter.getData();
                        int position = -1;
                        for (int i = 0; i < data.size(); i++) {
                            if (TextUtils.equals(orderId, data.get(i).id)) {
                                position = i;
                                break;
                            }
                        }
                        // orderStatus is always one of the three strings sent from the row
                        // buttons, "2", "3" or "9", so the parse cannot meet other text here.
                        switch (Integer.valueOf(orderStatus)) {
                            case 2://确认收货
                                // The row is patched in place, without refetching the list.
                                if (position >= 0) {
                                    HaoliGoodsEntity itemData2 = data.get(position);
                                    itemData2.orderStatus = "2";
                                    itemData2.formatStatus = "已完成";
                                    orderListAdapter.notifyItemChanged(position);
                                }
                                // Posts status 4 after a receipt. This fragment's own handler
                                // ignores it, because only status 0 reloads.
                                HailiMallOrderListEvent event = new HailiMallOrderListEvent();
                                event.setOrderStatus(4);
                                EventClient.postEvent(event);
                                ToastUtil.showSuccess("确认收货成功");
                                break;
                            case 3://取消订单
                                if (position >= 0) {
                                    HaoliGoodsEntity itemData = data.get(position);
                                    itemData.orderStatus = "3";
                                    itemData.formatStatus = "交易关闭";
                                    orderListAdapter.notifyItemChanged(position);
                                }
                                // Posts status 2 after a cancel, which this fragment's own handler
                                // also ignores.
                                HailiMallOrderListEvent event3 = new HailiMallOrderListEvent();
                                event3.setOrderStatus(2);
                                EventClient.postEvent(event3);
                                ToastUtil.showSuccess("取消订单成功");
                                break;
                            case 9://删除订单
                                // Delete posts no event; the row is removed from the adapter's
                                // data list and the removal is animated.
                                if (position >= 0) {
                                    data.remove(position);
                                    orderListAdapter.notifyItemRemoved(position);
                                }
                                // When the last row is deleted, the empty state is shown without
                                // asking the server for another page.
                                if (orderListAdapter.getData().size() <= 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                }
                                ToastUtil.showSuccess("删除订单成功");
                                break;
                        }
                    }
                });
    }
}
