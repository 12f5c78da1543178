/*
 * Shows a paged list of mall orders fetched with status parameter "2", with pull-to-refresh,
 * load-more and a retryable loading, error and empty state. The first time the fragment becomes
 * visible it builds the adapter and swipe listeners, then sends the page-1 request; later requests
 * come from refresh, load-more, the retry button and an order-list event. Every response goes
 * through sendHaoliMallOrderListReq, which hands first-load or refresh results to
 * fillFirstLoadData and load-more results to fillLoadMoreData. mPage is shared state: refresh and
 * the event reset it to 1, and a successful load-more moves it to the page just loaded.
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
 * 已完成订单列表
 */
public class HaoliCompletedOrderListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Used by delayCompleted as the wait in milliseconds before the refresh spinner is cleared
     * after a first load or refresh; load-more uses no wait.
     */
    public static final int REFRESH_MIN_TIME = 1000; // 刷新最小间隔时间
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvOrderList;

    public Context context;
    public Activity activity;
    public HaoliOrderListAdapter orderListAdapter;
    public LoadViewHelper loadViewHelper;
    /**
     * Last page shown. fillLoadMoreData sets it only when a load-more response succeeds, so after
     * a failed load-more it is unchanged and the next load-more asks for the same page again.
     */
    public int mPage = 1;
    public Dialog commonDialog;
    /**
     * Order status sent with every list request from this fragment.
     */
    public String orderParamType = "2";

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static HaoliCompletedOrderListFragment newInstance() {
        Bundle args = new Bundle();
        HaoliCompletedOrderListFragment fragment = new HaoliCompletedOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // Setting isFirst keeps the setup and first request from repeating on later
                // visible changes while it stays true. initAdapterAndLoadMoreListener must run
                // before the request, since it creates the adapter and loadViewHelper that the
                // response callbacks use.
                if (isFirst == false) {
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

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reservation_order;
    }

    @Override
    public void initView() {
        // Registers for HailiMallOrderListEvent; onDestroy unregisters.
        EventClient.registerSafely(this);
        activity = getActivity();
        if (activity == null) {
            activity = (Activity) BaseApplication.getContext();
        }
        context = activity;
    }

    /***********************************************网络接口***********************************************/


    private void sendHaoliMallOrderListReq(String orderStatus, int page, final boolean loadMore) {
        // loadMore decides how results and failures are handled: true appends the page and reports
        // failures as toasts, false replaces the list and reports failures by switching to the
        // error state.
        HttpUtil.fetchHaoliOrderList(orderStatus, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<HaoliGoodsEntity>>>() {
                    @Override
                    public void onFinish(int code, String msg, BaseEntity<LoadMoreListResp<HaoliGoodsEntity>> data) {
                        super.onFinish(code, msg, data);
                        // Stops whichever indicator matches this request, the load-more footer or
                        // the refresh spinner.
                        delayCompleted(loadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        if (loadMore) {
                            ToastUtil.showText(message);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        if (loadMore) {
                            ToastUtil.showMessage(msg);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<HaoliGoodsEntity>> data) {
                        // A missing body or list throws here and is caught; load-more leaves the
                        // list as it was, while first load or refresh shows the error state.
                        try {
                            LoadMoreListResp<HaoliGoodsEntity> loadMoreListResp = data.getData();
                            List<HaoliGoodsEntity> dataList = loadMoreListResp.getDataList();
                            boolean hasNextPage = loadMoreListResp.hasNextPage();
                            if (loadMore) {
                                // page is passed on so mPage advances only once that page has
                                // actually arrived.
                                fillLoadMoreData(dataList, hasNextPage, page);
                            } else {
                                fillFirstLoadData(dataList, hasNextPage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!loadMore) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                            }
                        }
                    }
                });
    }

    /**
     * Handles first load and refresh: a non-empty list replaces the adapter data and, when there
     * is no next page, load-more is switched off and an end footer added; a null or empty list
     * shows the empty state and also switches load-more off.
     */
    private void fillFirstLoadData(List<HaoliGoodsEntity> dataList, boolean hasNextPage) {
        if (dataList != null && dataList.size() > 0) {
            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
            orderListAdapter.setNewData(dataList);
            if (!hasNextPage) {// 禁止上拉加载
                refreshContentLayout.setLoadingMore(false);
                refreshContentLayout.setLoadMoreEnabled(false);
                // Checking the footer count keeps repeated loads from stacking several end
                // footers.
                if (orderListAdapter.getFooterLayoutCount() <= 0) {
                    FooterViewUtil.getInstance().addFooter(mContext, rvOrderList, orderListAdapter);
                }
            }
        } else {
            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            refreshContentLayout.setLoadingMore(false);
            refreshContentLayout.setLoadMoreEnabled(false);
        }
    }

    /**
     * Appends a further page. An empty page counts as the end of the list, the same as hasNextPage
     * being false. Example: mPage is 2 and load-more asks for page 3; a reply of 10 orders with
     * hasNextPage false appends them, sets mPage to 3, disables load-more and adds the end footer
     * once.
     */
    private void fillLoadMoreData(List<HaoliGoodsEntity> dataList, boolean hasNextPage, int page) {
        mPage = page;
        if (dataList.size() <= 0) {
            refreshContentLayout.setLoadingMore(false);
            refreshContentLayout.setLoadMoreEnabled(false);
            if (orderListAdapter.getFooterLayoutCount() <= 0) {
                FooterViewUtil.getInstance().addFooter(mContext, rvOrderList, orderListAdapter);
            }
        } else {
            orderListAdapter.addData(dataList);
            if (!hasNextPage) { // 禁止上拉加载
                refreshContentLayout.setLoadingMore(false);
                refreshContentLayout.setLoadMoreEnabled(false);
                if (orderListAdapter.getFooterLayoutCount() <= 0) {
                    FooterViewUtil.getInstance().addFooter(mContext, rvOrderList, orderListAdapter);
                }
            }
        }
    }


    /***********************************************内部实现***********************************************/

    private void initAdapterAndLoadMoreListener(Context context){
        // Both swipe listeners point at this fragment, so onRefresh and onLoadMore below drive all
        // later requests.
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        // Wraps the swipe layout so the loading, error and empty states are shown in its place.
        initLoadingStatus(refreshContentLayout);
        // Starts empty; fillFirstLoadData fills it through setNewData.
        orderListAdapter = new HaoliOrderListAdapter(new ArrayList<HaoliGoodsEntity>());
        orderListAdapter.setActivity(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderList.setLayoutManager(linearLayoutManager);
        rvOrderList.setAdapter(orderListAdapter);
        addItemClickListener(orderListAdapter);
        addItemChildViewClickListener(orderListAdapter);
    }


    private void addItemClickListener(HaoliOrderListAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the order detail web page for the tapped order; an order with an empty or
                // null id gets a toast and nothing opens.
                HaoliGoodsEntity item = (HaoliGoodsEntity) adapter.getData().get(position);
                String id=item.id;
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.showMessage("id cannot be null");
                    return;
                }
                String url="http://shop.mall.example/frontend/retail/order_detail?id="+id;
                NoTitleWebAty.startWithToLogin(view.getContext(),url,true,false);
            }
        });
    }




    /**
     * 给item加子view监听
     */
    private void addItemChildViewClickListener(HaoliOrderListAdapter adapter) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HaoliGoodsEntity item = (HaoliGoodsEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_order_shop_BtnCheckLogistics:
                        // The logistics button opens the order's logisticsUrl in the web screen;
                        // taps on any other child view do nothing.
                        NoTitleWebAty.startWithToLogin(context, item.logisticsUrl, true, false);
                        break;
                }
            }
        });
    }


    /**
     * 初始化布局加载的状态
     */
    private void initLoadingStatus(View target) {
        // Retry shows the loading state and resends through the first-load path with the current
        // mPage.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(target, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                sendHaoliMallOrderListReq(orderParamType, mPage, false);
            }
        });
    }


    private void delayCompleted(boolean loadMore) {
        if (loadMore) {
            refreshCompleted(loadMore, 0);
        } else {
            refreshCompleted(loadMore, REFRESH_MIN_TIME);
        }
    }


    /**
     * The layout is checked before posting and again inside the Runnable, because unbind in the
     * view binding sets refreshContentLayout to null and that can happen during the delay.
     */
    private void refreshCompleted(final boolean loadMore, long delayTime) {
        if (refreshContentLayout == null) {
            return;
        }
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshContentLayout != null) {
                    if (loadMore) {
                        refreshContentLayout.setLoadingMore(false);
                    } else {
                        refreshContentLayout.setRefreshing(false);
                    }
                }
            }
        }, delayTime);
    }


    @Override
    public void onRefresh() {
        if (orderListAdapter.getFooterLayoutCount() >= 1) {
            if (mPage >= 2) {
                orderListAdapter.removeAllFooterView();
            }
        }
        // Turns load-more back on before reloading, since an earlier end of list may have switched
        // it off.
        refreshContentLayout.setLoadingMore(true);
        refreshContentLayout.setLoadMoreEnabled(true);
        // Resets to page 1 before the request, so the next load-more asks for page 2.
        mPage = 1;
        sendHaoliMallOrderListReq(orderParamType, mPage, false);
    }


    @Override
    public void onLoadMore() {
        // Asks for the page after mPage without changing mPage itself.
        int page = mPage + 1;
        sendHaoliMallOrderListReq(orderParamType, page, true);
    }

    /***********************************************eventBus***********************************************/

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventClient.unregisterSafely(this);
    }

    /**
     * Only status 4 reloads. It restarts from page 1 on the first-load path, so the list is
     * replaced by the first page and load-more is switched back on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HailiMallOrderListEvent event) {
        if (event.getOrderStatus() == 4) {
            if (refreshContentLayout != null) {
                // The null checks cover an event that arrives before the first visible change has
                // built the adapter or while the views are unbound; removing the footer and
                // re-enabling load-more undo any end-of-list state.
                if (orderListAdapter != null && orderListAdapter.getFooterLayoutCount() >= 1) {
                    orderListAdapter.removeAllFooterView();
                }
                refreshContentLayout.setLoadMoreEnabled(true);
            }
            mPage = 1;
            sendHaoliMallOrderListReq(orderParamType, mPage,false);
        }
    }


}
