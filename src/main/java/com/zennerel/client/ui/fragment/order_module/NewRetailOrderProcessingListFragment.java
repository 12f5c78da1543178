/*
 * Shows a paged, pull-to-refresh list of retail orders and lets the user cancel an order or go on
 * to pay it. initView registers the fragment on the event bus and creates dialogs. The first time
 * the fragment becomes visible it wires the adapter, listeners and load-state view, then requests
 * page 1. A refresh reloads page 1 and replaces the rows, while a load-more requests page + 1 and
 * appends the rows, so page, mAdapter and mViewHelper are shared by every network callback. All
 * responses are observed on the main thread, and row actions update the adapter row at the clicked
 * position in place.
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
import com.zennerel.client.model.net.CancelReasonListResp;
import com.zennerel.client.model.net.NewRetailGoodsInfo;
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

/**
 * Hosts the order list and also acts as the swipe layout's refresh and load-more listener and as
 * the cancel-reason adapter's checked listener.
 */
public class NewRetailOrderProcessingListFragment extends MddBaseFragment implements OnRefreshListener,
        OnLoadMoreListener, OrderCauseAdapter.OnCheckedListener {
    /**
     * 每次刷新的延时
     */
    public static final int REFRESH_MIN_TIME = 1000;
    /**
     * 实例化启动类型
     */
    public static final String INSTANCE_TYPE = "InstanceType";
    /**
     * 刷新
     */
    public static final boolean REFRESH = false;
    /**
     * 加载
     */
    public static final boolean LOADMORE = true;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView mRe;
    public Context context;
    /**
     * One-based index of the last page that loaded successfully; load-more asks for page + 1.
     */
    public int page = 1;
    public ConfirmReceiptDialog receiptDialog;
    // 加载状态布局对象
    public LoadViewHelper mViewHelper;
    public OrderCauseListDialog causeListDialog;
    public NewRetailOrderListAdapter mAdapter;
    public OrderCauseAdapter orderCauseAdapter;
    /**
     * Filled by sendOrderCauseListRequest before bindData builds the reason dialog.
     */
    public List<CancelReasonListResp> reasonList;//取消订单理由列表

    /**
     * Sets no arguments; the list content depends only on the request in loadData.
     */
    public static NewRetailOrderProcessingListFragment newInstance() {
        NewRetailOrderProcessingListFragment fragment = new NewRetailOrderProcessingListFragment();
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_order_service_recycler;
    }

    @Override
    public void initView() {
        // Paired with unregisterSafely in onDestroy so the bus holds no reference after the
        // fragment is destroyed.
        EventClient.registerSafely(this);
        context = getActivity();
        // These dialog instances are later replaced by builder-made ones in showReceiptDialog and
        // operation.
        receiptDialog = new ConfirmReceiptDialog(context);
        causeListDialog = new OrderCauseListDialog(context);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst is inherited and guards one-time setup, so later visibility changes
                // neither rebuild the adapter nor reload. Pull-to-refresh is the way to reload
                // after that.
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndListener();
                    // The loading state covers the list until onSuccess switches it to content or
                    // empty, or an error switches it to the error or empty state.
                    LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    loadData(page, REFRESH);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main thread for each posted OrderMallEvent and only writes a log line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderMallEvent event) {
        //刷新数据
        MDDLogUtil.v("onEventMainThread","refresh-data");
    }
    public Dialog commonDialog;

    /**
     * 初始化Adapter与相关事件
     */
    private void initAdapterAndListener() {
        // A first dialog instance; each cancel-button click replaces it with a freshly built
        // confirm dialog.
        commonDialog = new CommonDialog(getActivity());
        //点击加载更多
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        //下拉刷新事件
        mSwipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRe.setLayoutManager(manager);
        // Starts empty: a refresh swaps in the list with setNewData, and load-more appends with
        // addData.
        mAdapter = new NewRetailOrderListAdapter(new ArrayList<>());
        mAdapter.setActivity(getActivity());
        mRe.setAdapter(mAdapter);
        //初始化加载状态页
        mViewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        //设置重新加载视图的控制器
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                //显示正在加载页
                LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_LOADING);
                // Retry always restarts from page 1 as a full refresh, dropping any pages loaded
                // before.
                page = 1; //默认第一页
                loadData(page, REFRESH);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row object is read from the adapter data at the clicked index, and its id
                // goes into the detail page's query string.
                NewRetailOrderListResp itemData = ((NewRetailOrderListResp) (adapter.getData().get(position)));
                //订单详情
                NoTitleWebAty.start(view.getContext(), "http://wap.shop.example/index.php/AntWap/orderDetail?id=" + itemData.id, true);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NewRetailOrderListResp orderItem = ((NewRetailOrderListResp) (adapter.getData().get(position)));
                String orderId = orderItem.id;
                // Child clicks are told apart by view id; ids other than the two cases do nothing.
                switch (view.getId()) {
                    case R.id.btn_cancel_order:
                        // A new dialog is built for each click and stored in commonDialog. The
                        // button listeners read that field when clicked, so they dismiss this
                        // dialog.
                        commonDialog = new CommonDialog.Builder(view.getContext())
                                .setContent("确认取消该订单?")
                                .setLeftButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (commonDialog != null && commonDialog.isShowing()) {
                                            commonDialog.dismiss();
                                        }
                                    }
                                }).setRightButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (commonDialog != null && commonDialog.isShowing()) {
                                            commonDialog.dismiss();
                                        }
                                        // The row position is passed on so the success callback
                                        // can mark that row closed without reloading the list.
                                        sendCancelOrderRequest(orderId,position);
                                    }
                                }).create();
                        if(commonDialog!=null && !commonDialog.isShowing()){
                            commonDialog.show();
                        }
                        break;
                    case R.id.btn_to_pay:
                        // Opens the payment screen with the order's id and order number plus fixed
                        // values taken as they stand.
                        PayOrderAty.start(view.getContext(), orderItem.id, orderItem.orderNumber, String.valueOf("14"),27, 272);
                        break;
                }
            }
        });
    }

    /**
     * 延迟刷新完成
     *
     * @param beginTime 请求完成的时间
     * @param loadType  true 加载更多，false 刷新
     */
    private void delayCompleted(long beginTime, boolean loadType) {
        // Load-more stops its spinner at once, while a refresh waits REFRESH_MIN_TIME. For
        // example, a refresh reply at time t hides the spinner at t + 1000 ms.
        if (loadType) {
            refreshCompleted(loadType, 0);
        } else {
            refreshCompleted(loadType, REFRESH_MIN_TIME);
        }
    }

    /**
     * 加载数据
     *
     * @param pageindex int
     * @param loadType
     */
    private void loadData(int pageindex, final boolean loadType) {
        // Requests page pageindex with the filter value "1". onFinish stops the spinner, and the
        // other callbacks decide what the list shows.
        HttpUtil.getNewRetailOrderList(pageindex, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<NewRetailOrderListResp>>>() {
                    @Override
                    public void onFinish(int rspCode, String rspMsg, BaseEntity<LoadMoreListResp<NewRetailOrderListResp>> baseEntity) {
                        super.onFinish(rspCode, rspMsg, baseEntity);
                        delayCompleted(System.currentTimeMillis(), loadType);
                    }

                    @Override
                    public void onConnectionTimeout(String rspMsg) {
                        super.onConnectionTimeout(rspMsg);
                        // On timeout, a failed load-more only shows a toast and keeps the rows,
                        // while a failed refresh shows the error view, whose retry reloads page 1.
                        if (loadType) {
                            ToastUtil.showMessage(mContext, rspMsg);
                        } else {
                            LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int code, String rspMsg, String data) {
                        super.onError(code, rspMsg, data);
                        if (loadType) {
                            ToastUtil.showMessage(mContext, rspMsg);
                        } else {

                            // A failed refresh shows the empty view rather than the error view.
                            LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<NewRetailOrderListResp>> baseEntity) {
                        try {
                            LoadMoreListResp<NewRetailOrderListResp> data = baseEntity.getData();
                            final List<NewRetailOrderListResp> list = data.getDataList();
                            boolean isHaveNextPage = data.hasNextPage();
                            if (loadType) {
                                // page advances only here, after a load-more succeeds. With page
                                // 2, onLoadMore asks for 3 and stores 3 on success; on failure
                                // page stays 2 and the next load-more asks for 3 again.
                                page = pageindex;
                                // An empty page means no more data: stop and disable load-more and
                                // add the end footer. The footer count check keeps a second footer
                                // from being added.
                                if (list.size() <= 0) {
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                    if (mAdapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance()
                                                .addFooterView(mContext, mRe, mAdapter);
                                    }
                                } else {
                                    mAdapter.addData(list);
                                    // A non-empty last page (hasNextPage false) gets the same
                                    // stop-and-footer handling after its rows are added.
                                    if (!isHaveNextPage) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (mAdapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance()
                                                    .addFooterView(mContext, mRe, mAdapter);
                                        }
                                    }
                                }
                            } else {
                                // Only a refresh passes the server's response time to the adapter,
                                // parsed with StringUtil.toLong.
                                mAdapter.setCurrentTime(StringUtil.toLong(baseEntity.getRespTime()));
                                // Replaces every row, so a refresh after several load-mores shows
                                // page 1 alone.
                                mAdapter.setNewData(list);
                                if (null != list && list.size() > 0) {
                                    LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    if (!isHaveNextPage) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (mAdapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance()
                                                    .addFooterView(mContext, mRe, mAdapter);
                                        }
                                    }
                                } else {
                                    // Empty first page: show the empty view and turn off load-more
                                    // so no next page is asked for.
                                    LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading the reply, such as null data, is logged
                            // and dropped, and the list keeps its previous state.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resets to page 1, removes the end footer and turns load-more back on, since a last page
        // turned it off earlier.
        page = 1;
        mAdapter.removeAllFooterView();
        mSwipeToLoadLayout.setLoadingMore(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        loadData(page, REFRESH);
    }

    @Override
    public void onLoadMore() {
        // page itself changes only when this request succeeds (see onSuccess).
        loadData(page + 1, LOADMORE);
    }

    /**
     * 刷新完成（隐藏刷新进度条）
     *
     * @param loadType
     * @param delay
     */
    private void refreshCompleted(final boolean loadType, long delay) {
        // The field is null after the view binding's unbind, so there is no view to post to.
        if (null == mSwipeToLoadLayout) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the runnable runs up to delay ms later, by which time
                // unbind may have cleared the field.
                if (mSwipeToLoadLayout != null) {
                    if (loadType) {
                        mSwipeToLoadLayout.setLoadingMore(REFRESH);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(REFRESH);
                    }
                }
            }
        }, delay);
    }

    /**
     * 展示获取订单原因列表对话框
     *
     * @param position
     */
    private void bindData(final List<CancelReasonListResp> list, final int position) {
        // Inflates a list of cancel reasons, tracks the user's choice with OrderCauseAdapter, and
        // shows it in a dialog built by operation.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_layout_cause_list, null, false);
        RecyclerView listView = view.findViewById(R.id.rv_order_cause_list);
        orderCauseAdapter = new OrderCauseAdapter(list);
        orderCauseAdapter.setOnCheckedListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(listView.getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(manager);
        listView.setAdapter(orderCauseAdapter);
        operation(context, "取消", "确定", view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(causeListDialog);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedPos returns -1 when no reason is chosen; that case only shows a toast
                // and leaves the dialog open.
                int cause = orderCauseAdapter.getSelectedPos();
                if (cause == -1) {
                    ToastUtil.showToast(getActivity(), "请选择取消订单的理由!");
                } else {
                    int cancelId = list.get(cause).cancelId;
                }
            }
        });
    }

    private void operation(Context context, String negativeText, String positiveText, View positionView, View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        // Each call builds a new non-cancelable dialog and stores it in causeListDialog, so
        // bindData's cancel listener, which reads the field on click, dismisses this one.
        causeListDialog = (OrderCauseListDialog) new OrderCauseListDialog.Builder(context)
                .setCancelButton(negativeText, negativeListener)
                .setOkButton(positiveText, positiveListener)
                .setCustomView(positionView)
                .setCancelable(false)
                .create();
        causeListDialog.show();
    }

    /**
     * 隐藏Dialog
     *
     * @param dialog
     */
    private void dismissDialog(Dialog dialog) {
        // Safe to call with a null or hidden dialog; either case does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onChecked(int position, boolean isChecked) {
        // Only logs the checked state; the chosen reason is read later from getSelectedPos.
        MDDLogUtil.v("onChecked",isChecked);
    }

    /**
     * 移除订单
     *
     * @param orderId
     * @param position
     */
    private void sendDelOrderRequest(String orderId, final int position) {
        // Sends the user's id, token and mobile from LoginController with the order id. position
        // is the row index captured when the request is sent.
        HttpUtil.deleteShopOrder(LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {

                    @Override
                    public void onError(int code, String rspMsg, String data) {
                        super.onError(code, rspMsg, data);
                        ToastUtil.showToast(getActivity(), rspMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        try {
                            // Only CODE_SUCCESS removes the row; any other code shows the failure
                            // toast and keeps the row.
                            if (baseEntity.getRespCode() == RespCode.CODE_SUCCESS) {
                                ToastUtil.showToast(getActivity(), "删除成功");
                                mAdapter.getData().remove(position);
                                // notifyItemRemoved after removing from the backing list lets the
                                // RecyclerView animate just that row instead of redrawing all
                                // rows.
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

    /**
     * 取消订单
     *
     * @param orderId
     * @param position
     */
    private void sendCancelOrderRequest(String orderId, final int position) {
        // On success the row is updated locally rather than reloaded from the server.
        HttpUtil.cancelNewRetailOrder(orderId).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onConnectionTimeout(String rspMsg) {
                super.onConnectionTimeout(rspMsg);
                ToastUtil.showToast(getActivity(), rspMsg);
            }

            @Override
            public void onError(int code, String rspMsg, String data) {
                super.onError(code, rspMsg, data);
                ToastUtil.showToast(getActivity(), rspMsg);
            }
            @Override
            public void onSuccess(BaseEntity baseEntity) {
                try {
                    ToastUtil.showToast(getActivity(), "取消订单成功");
                    NewRetailOrderListResp orderResp = mAdapter.getData().get(position);
                    orderResp.payStatus = "2";//交易关闭
                    // Each goods item gets the closed status text so the adapter shows it on every
                    // product line of the order.
                    for(NewRetailGoodsInfo goodsInfo : orderResp.goodsList){
                        goodsInfo.formatStatus = "交易关闭";
                    }
                    // Redraws only the changed row.
                    mAdapter.notifyItemChanged(position);
                } catch (Exception e) {
                    // For example, a null goodsList throws here after the toast and payStatus
                    // change; the exception is logged and that row is not redrawn.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取订单原因列表,生成对话框
     *
     * @param position
     */
    private void sendOrderCauseListRequest(final int position) {
        // Fetches the cancel reasons, keeps them in reasonList, then opens the reason dialog for
        // the given row.
        HttpUtil.getCancelReasonList().observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<List<CancelReasonListResp>>>() {
            @Override
            public void onConnectionTimeout(String rspMsg) {
                super.onConnectionTimeout(rspMsg);
                ToastUtil.showToast(getActivity(), rspMsg);
            }

            @Override
            public void onError(int code, String rspMsg, String data) {
                super.onError(code, rspMsg, data);
                ToastUtil.showToast(getActivity(), rspMsg);
            }

            @Override
            public void onSuccess(BaseEntity<List<CancelReasonListResp>> baseEntity) {
                try {
                    reasonList = baseEntity.getData();
                    bindData(reasonList, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 确认收货
     *
     * @param orderId
     * @param position
     */
    private void sendConfirmReceiveRequest(String orderId, final int position) {
        // Any error shows a fixed failure toast instead of the server message.
        HttpUtil.confirmReceive2(orderId).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onError(int code, String rspMsg, String data) {
                super.onError(code, rspMsg, data);
                ToastUtil.showToast(getActivity(), "操作失败!");
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                try {
                    // Only CODE_SUCCESS redraws the row at position; other codes do nothing
                    // visible.
                    if (baseEntity.getRespCode() == RespCode.CODE_SUCCESS) {
                        NewRetailOrderListResp orderResp = mAdapter.getData().get(position);
                        mAdapter.notifyItemChanged(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 展示确认收货对话框
     *
     * @param context
     * @param title                  标题
     * @param message                内容
     * @param cancelable             触摸外部取消
     * @param leftText               左侧按钮位置文字提示
     * @param rightText              右侧按钮位置文字提示
     * @param rightButtonOnclickImpl 右侧位置点击事件
     */
    private void showReceiptDialog(Context context, String title, String message, boolean cancelable,
                                   String leftText, String rightText, View.OnClickListener rightButtonOnclickImpl) {
        // The left button dismisses through the receiptDialog field, which by click time holds
        // this dialog. The right button runs only the caller's listener, and this method does not
        // dismiss the dialog for it.
        receiptDialog = (ConfirmReceiptDialog) new ConfirmReceiptDialog.Builder(context)
                .setLeftButton(leftText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(receiptDialog);
                    }
                })
                .setRightButton(rightText, rightButtonOnclickImpl)
                .setTitle(title)
                .setContent(message)
                .setCancelable(cancelable)
                .create();
        receiptDialog.show();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, so bus events can still arrive during the superclass
        // teardown.
        EventClient.unregisterSafely(this);
    }
}
