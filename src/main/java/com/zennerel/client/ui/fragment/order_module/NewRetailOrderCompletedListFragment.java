/*
 * Shows a paged list of orders fetched from the server, with pull-to-refresh, load-more, and
 * per-row cancel and pay buttons. initView registers with the event bus and creates the first
 * dialogs. The first time the fragment becomes visible, initAdapterAndListener wires the
 * RecyclerView, adapter and swipe layout, and loadData then requests page 1. Each loadData
 * response either replaces or appends the adapter's rows and switches the LoadViewHelper state.
 * Once no further page exists it also disables load-more and adds a footer, while delayCompleted
 * stops the matching spinner. The page field, the adapter and the dialog fields are shared across
 * these callbacks, and every network result is observed on the main thread.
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
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as its own refresh, load-more and reason-check listener, so the swipe layout and the reason
 * adapter call back into onRefresh, onLoadMore and onChecked.
 */
public class NewRetailOrderCompletedListFragment extends MddBaseFragment
        implements OnRefreshListener, OnLoadMoreListener, OrderCauseAdapter.OnCheckedListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView mRe;
    /**
     * Overlays loading, error, empty and content states on the swipe layout; it is created in
     * initAdapterAndListener, so it stays null until the fragment has first become visible.
     */
    public LoadViewHelper mViewHelper;
    public Context context;

    public List<CancelReasonListResp> reasonList;
    public NewRetailOrderListAdapter mAdapter;
    public OrderCauseAdapter orderCauseAdapter;
    public OrderCauseListDialog causeListDialog;
    public ConfirmReceiptDialog receiptDialog;
    /**
     * Last page number loaded successfully. Refresh and retry reset it to 1, while load-more
     * requests page + 1 and writes the new number back only when that request succeeds; after page
     * 3, a failed request for page 4 leaves it at 3, so the next pull asks for 4 again.
     */
    public int page = 1;

    public static final String INSTANCE_TYPE = "InstanceType";

    /**
     * Holds the cancel-confirmation dialog; each cancel tap replaces it with a newly built one,
     * and the button listeners dismiss whatever this field holds when they are clicked.
     */
    public Dialog commonDialog;

    /**
     * Builds the fragment without arguments; setup happens later in initView and
     * onFragmentVisibleChange.
     */
    public static NewRetailOrderCompletedListFragment newInstance() {

        NewRetailOrderCompletedListFragment fragment = new NewRetailOrderCompletedListFragment();

        return fragment;
    }

    @Override
    public void initView() {
        // Paired with unregisterSafely in onDestroy, so OrderMallEvent posts reach
        // onEventMainThread only between these two calls.
        EventClient.registerSafely(this);
        context = getActivity();
        // Initial dialogs; showReceiptDialog and operation later replace these fields with
        // builder-created instances.
        receiptDialog = new ConfirmReceiptDialog(context);
        causeListDialog = new OrderCauseListDialog(context);
    }

    /**
     * Uses the bound mSwipeToLoadLayout and mRe and runs only from the first visible change; it
     * wires the swipe callbacks, the list adapter, the state helper and the row click handlers.
     */
    private void initAdapterAndListener() {
        commonDialog = new CommonDialog(getActivity());
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRe.setLayoutManager(manager);
        // Starts with an empty list; the first successful loadData fills it through setNewData.
        mAdapter = new NewRetailOrderListAdapter(new ArrayList<NewRetailOrderListResp>());
        mAdapter.setActivity(getActivity());
        mRe.setAdapter(mAdapter);

        mViewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry acts like a fresh first load: it shows the loading state, resets page to 1
                // and passes REFRESH, so the result replaces the list.
                LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_LOADING);
                page = 1;
                loadData(page, REFRESH);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                NewRetailOrderListResp data = (NewRetailOrderListResp) adapter.getData().get(position);
                // Opens the order detail web page for the tapped row, with the row's id appended
                // to the query.
                NoTitleWebAty.start(view.getContext(), "http://wap.shop.example/index.php/AntWap/orderDetail?id=" + data.id, true);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position is captured here and used later to index mAdapter's data when the
                // cancel response arrives.
                NewRetailOrderListResp data = (NewRetailOrderListResp) adapter.getData().get(position);
                final String orderId = data.id;
                int id = view.getId();
                if (id == R.id.btn_cancel_order) {
                    // Each cancel tap builds a new confirmation dialog and stores it in
                    // commonDialog, so both button listeners dismiss this instance.
                    commonDialog = new CommonDialog.Builder(view.getContext())
                            .setContent("确认取消该订单?")
                            .setLeftButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (commonDialog != null) {
                                        if (commonDialog.isShowing()) {
                                            commonDialog.dismiss();
                                        }
                                    }
                                }
                            })
                            .setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (commonDialog != null) {
                                        if (commonDialog.isShowing()) {
                                            commonDialog.dismiss();
                                        }
                                    }
                                    // Dismisses first, then sends the request; the row itself
                                    // changes only in sendCancelOrderRequest's success callback.
                                    sendCancelOrderRequest(orderId, position);

                                }
                            })
                            .create();


                    if (commonDialog != null) {
                        if (!commonDialog.isShowing()) {
                            commonDialog.show();
                        }
                    }

                } else if (id == R.id.btn_to_pay) {
                    // Passes the order id and order number to the payment screen, together with
                    // fixed extra arguments.
                    PayOrderAty.start(view.getContext(), data.id, data.orderNumber, "14", 27, 272);
                }
            }
        });
    }


    /**
     * Builds the cancel-reason picker: it inflates a list layout, fills it through an
     * OrderCauseAdapter that reports checks to onChecked, and shows it through operation; position
     * is the adapter row the reasons are for.
     */
    private void bindData(final List<CancelReasonListResp> data, final int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_layout_cause_list, null, false);
        final RecyclerView rvCauseList = (RecyclerView) inflate.findViewById(R.id.rv_order_cause_list);

        orderCauseAdapter = new OrderCauseAdapter(data);
        orderCauseAdapter.setOnCheckedListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvCauseList.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCauseList.setLayoutManager(linearLayoutManager);
        rvCauseList.setAdapter(orderCauseAdapter);

        // The cancel listener dismisses causeListDialog, which operation reassigns before showing,
        // so it closes this newly built dialog.
        operation(context, "取消", "确定", inflate, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(causeListDialog);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int selectedPos = orderCauseAdapter.getSelectedPos();
                // A selected position of -1 is taken as no choice: a toast is shown and the dialog
                // is left open.
                if (selectedPos == -1) {
                    ToastUtil.show(getActivity(), "请选择取消订单的理由!");
                    return;
                }
                // Maps the selected position back into the reason list passed in, to read that
                // reason's cancelId.
                CancelReasonListResp cancelReasonListResp = data.get(selectedPos);
                final int selectedItemId = cancelReasonListResp.cancelId;

            }
        });
    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_order_service_recycler;
    }


    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Runs setup only on the first visible change, tracked by the inherited isFirst flag, so
        // later visibility changes neither rebuild the adapter nor refetch; exceptions thrown
        // during setup are printed and not rethrown.
        if (isVisible) {
            try {
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndListener();
                    LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    loadData(page, REFRESH);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1. Load-more is turned back on and its footer
        // removed, because reaching the end of the list switches it off.
        page = 1;
        mAdapter.removeAllFooterView();
        mSwipeToLoadLayout.setLoadingMore(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        loadData(page, REFRESH);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last loaded one without changing page; onSuccess stores the
        // new number.
        loadData(page + 1, LOADMORE);
    }

    // 数据请求
    private void loadData(final int page, final boolean isLoadMore) {
        // Fetches one page; isLoadMore decides whether the result is appended (LOADMORE) or
        // replaces the list (REFRESH), and which spinner and failure display are used. The page
        // parameter shadows the field.
        HttpUtil.getNewRetailOrderList(page, "2")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<NewRetailOrderListResp>>>() {

                    @Override
                    public void onFinish(int respCode, String message, BaseEntity<LoadMoreListResp<NewRetailOrderListResp>> t) {
                        super.onFinish(respCode, message, t);
                        // Stops the spinner that matches isLoadMore once the request finishes;
                        // content and state handling happen in the other callbacks.
                        delayCompleted(System.currentTimeMillis(), isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String err) {
                        super.onConnectionTimeout(err);
                        // A failed load-more keeps the existing rows and only shows a toast; a
                        // failed first load or refresh replaces the list area with the error
                        // state, whose retry goes through onRetryClick.
                        if (isLoadMore) {
                            ToastUtil.showText(mContext, err);
                        } else {
                            LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int respCode, String message, String httpCode) {
                        super.onError(respCode, message, httpCode);
                        // Server errors on a first load or refresh show the empty state rather
                        // than the error state.
                        if (isLoadMore) {
                            ToastUtil.showText(mContext, message);
                        } else {
                            LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<NewRetailOrderListResp>> t) {
                        try {
                            LoadMoreListResp<NewRetailOrderListResp> respData = t.getData();
                            List<NewRetailOrderListResp> list = respData.getDataList();
                            boolean hasNextPage = respData.hasNextPage();
                            if (isLoadMore) {
                                // Qualified because the parameter shadows the field; only a
                                // successful load-more advances the stored page.
                                NewRetailOrderCompletedListFragment.this.page = page;
                                if (list.size() > 0) {
                                    mAdapter.addData(list);
                                    // End of data: load-more is switched off and a footer is
                                    // added, and the footer-count check keeps it to a single
                                    // footer.
                                    if (!hasNextPage) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (mAdapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, mRe, mAdapter);
                                        }
                                    }
                                } else {
                                    // An empty extra page is also treated as the end of the list.
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                    if (mAdapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooterView(mContext, mRe, mAdapter);
                                    }
                                }
                            } else {
                                // The server response time is given to the adapter before
                                // setNewData, so it is already in place when the new rows are
                                // bound.
                                long currentTime = StringUtil.toLong(t.getRespTime());
                                mAdapter.setCurrentTime(currentTime);
                                mAdapter.setNewData(list);
                                // A null or empty first page shows the empty state and switches
                                // load-more off without adding a footer.
                                if (list != null && list.size() > 0) {
                                    LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    if (!hasNextPage) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (mAdapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, mRe, mAdapter);
                                        }
                                    }
                                } else {
                                    LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    // 刷新完成(null == mSwipeToLoadLayout 直接return)
    private void refreshCompleted(final boolean isLoadMore, long delayMillis) {
        // Returns early when the views are unbound; the check is repeated inside the Runnable
        // because unbind can set the field to null during the delay.
        if (null == mSwipeToLoadLayout) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    if (isLoadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayMillis);
    }

    // refreshCompleted()封装
    private void delayCompleted(long currentTimeMillis, final boolean isLoadMore) {
        // A refresh keeps its indicator for REFRESH_MIN_TIME (1000 ms) after the response arrives;
        // load-more stops at once, with a delay of 0.
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * Delay in milliseconds before a finished refresh hides its indicator.
     */
    public static final int REFRESH_MIN_TIME = 1_000;
    /**
     * Values for loadData's isLoadMore flag: REFRESH (false) replaces the list, LOADMORE (true)
     * appends to it.
     */
    public static final boolean REFRESH = false;
    public static final boolean LOADMORE = true;

    /**
     * Builds a reason dialog around the given view with setCancelable(false), stores it in
     * causeListDialog (replacing the one from initView), and shows it.
     */
    private void operation(Context context, String canceBtnText, String doBtnText, View view, View.OnClickListener cancleBtnListener, View.OnClickListener doBtnListener) {
        causeListDialog = (OrderCauseListDialog) new OrderCauseListDialog.Builder(context)
                .setCancelButton(canceBtnText, cancleBtnListener)
                .setOkButton(doBtnText, doBtnListener)
                .setCustomView(view)
                .setCancelable(false)
                .create();
        causeListDialog.show();
    }

    /**
     * Builds and shows a receipt confirmation dialog. The left button dismisses it through the
     * receiptDialog field, which already holds this dialog by the time it is clicked; the right
     * button runs the caller's listener, and outSideCancel is passed to setCancelable.
     */
    private void showReceiptDialog(Context context, String title, String content, boolean outSideCancel, String cancleBtnText, String doBtnText
            , View.OnClickListener doBtnListener) {
        receiptDialog = (ConfirmReceiptDialog) new ConfirmReceiptDialog.Builder(context)
                .setLeftButton(cancleBtnText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog(receiptDialog);
                    }
                }).setRightButton(doBtnText, doBtnListener)
                .setTitle(title)
                .setContent(content)
                .setCancelable(outSideCancel)
                .create();
        receiptDialog.show();
    }


    /**
     * Checks for null and for visibility, so it can be called with a dialog that was never built
     * or is already closed.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    // 取消订单
    private void sendCancelOrderRequest(String orderId, final int position) {
        // position is the row index captured when the cancel button was tapped.
        HttpUtil.cancelNewRetailOrder(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String err) {
                        super.onConnectionTimeout(err);
                        ToastUtil.show(getActivity(), err);
                    }

                    @Override
                    public void onError(int respCode, String message, String httpCode) {
                        super.onError(respCode, message, httpCode);
                        ToastUtil.show(getActivity(), message);
                    }

                    @Override
                    public void onSuccess(BaseEntity t) {
                        // Updates the row in place instead of reloading: payStatus becomes "2",
                        // every goods item gets the trade-closed status text, and only that row is
                        // rebound.
                        try {
                            ToastUtil.show(getActivity(), "取消订单成功");
                            NewRetailOrderListResp data = mAdapter.getData().get(position);
                            data.payStatus = "2";
                            Iterator<NewRetailGoodsInfo> iterator = data.goodsList.iterator();
                            while (iterator.hasNext()) {
                                iterator.next().formatStatus = "交易关闭";
                            }
                            mAdapter.notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 确认收货
    private void sendConfirmReceiveRequest(String orderId, final int position) {
        // Confirms receipt of an order and rebinds the row at position only when the response code
        // is CODE_SUCCESS; any error shows a fixed failure toast instead of the server message.
        HttpUtil.confirmReceive2(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int respCode, String message, String httpCode) {
                        super.onError(respCode, message, httpCode);
                        ToastUtil.show(getActivity(), "操作失败!");
                    }

                    @Override
                    public void onSuccess(BaseEntity t) {
                        try {
                            if (t.getRespCode() == RespCode.CODE_SUCCESS) {
                                NewRetailOrderListResp data = mAdapter.getData().get(position);
                                mAdapter.notifyItemChanged(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 删除订单
    private void sendDelOrderRequest(String orderId, final int position) {
        // Deletes an order using the logged-in user's id, token and mobile from LoginController.
        // On CODE_SUCCESS the row is removed from the adapter's list and notifyItemRemoved updates
        // just that row; any other code shows a failure toast.
        HttpUtil.deleteShopOrder(LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int respCode, String message, String httpCode) {
                        super.onError(respCode, message, httpCode);
                        ToastUtil.show(getActivity(), message);
                    }

                    @Override
                    public void onSuccess(BaseEntity t) {
                        try {
                            if (t.getRespCode() == RespCode.CODE_SUCCESS) {
                                ToastUtil.show(getActivity(), "删除成功");
                                mAdapter.getData().remove(position);
                                mAdapter.notifyItemRemoved(position);
                            } else {
                                ToastUtil.show(getActivity(), "删除失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 获取取消订单的理由列表
    private void sendOrderCauseListRequest(final int position) {
        // Fetches the cancel reasons, keeps them in reasonList and passes them to bindData, which
        // opens the picker for the row at position.
        HttpUtil.getCancelReasonList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<CancelReasonListResp>>>() {
                    @Override
                    public void onConnectionTimeout(String err) {
                        super.onConnectionTimeout(err);
                        ToastUtil.show(getActivity(), err);
                    }

                    @Override
                    public void onError(int respCode, String message, String httpCode) {
                        super.onError(respCode, message, httpCode);
                        ToastUtil.show(getActivity(), message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<CancelReasonListResp>> t) {
                        try {
                            reasonList = t.getData();
                            bindData(reasonList, position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registerSafely call in initView.
        EventClient.unregisterSafely(this);
    }



    @Override
    public void onChecked(int id, boolean status) {
        MDDLogUtil.v("onChecked", status);
    }

    /**
     * Receives OrderMallEvent on the main thread while the fragment is registered; it only logs
     * and does not reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderMallEvent event) {
        MDDLogUtil.v("onEventMainThread", "refresh-data");
    }
}
