/*
 * Shows the user's retail orders as a paged list with pull-to-refresh and load-more, and lets the
 * user cancel an unpaid order from the list. Setup is deferred until the fragment first becomes
 * visible: initAdapterAndListener builds the adapter, the load-state helper and the click
 * handlers, then page 1 is requested. Refresh and load-more both go through loadData, whose
 * callbacks either replace or append rows, manage the end-of-list footer, and then stop the
 * spinner through delayCompleted and refreshCompleted. A successful cancel patches the matching
 * row in place and posts a RetailPiFaOrderListEvent. Event registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.zennerel.client.ui.fragment.order_module;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zennerel.client.model.event.RetailPiFaOrderListEvent;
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

public class NewRetailOrderAllListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener, OrderCauseAdapter.OnCheckedListener {
    public static final String               INSTANCE_TYPE    = "InstanceType";
    /**
     * Delay in milliseconds before the pull-to-refresh spinner is hidden after a refresh request
     * finishes; load-more spinners are hidden with no delay.
     */
    public static final int                  REFRESH_MIN_TIME = 1000;
    /**
     * Values for loadData's loadMore flag: REFRESH (false) replaces the list and reports failures
     * through the full-page state view, while LOADMORE (true) appends rows and reports failures
     * with a toast.
     */
    public static final boolean              REFRESH          = false;
    public static final boolean              LOADMORE         = true;
    public              LoadViewHelper       mViewHelper;
    public              NewRetailOrderListAdapter mAdapter;
    public              Dialog               commonDialog;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView      mRe;
    /**
     * Last page number in use. The constructor and every refresh set it to 1, and a load-more only
     * advances it once the page it asked for has arrived.
     */
    public          int              page;
    public          Context          context;
    public          OrderCauseListDialog causeListDialog;
    public          ConfirmReceiptDialog receiptDialog;
    public          OrderCauseAdapter    orderCauseAdapter;
    /**
     * Reasons returned by the last sendOrderCauseListRequest; bindData shows them in the reason
     * dialog.
     */
    public          List<CancelReasonListResp> reasonList;


    public NewRetailOrderAllListFragment() {
        page    = 1;
    }




    /**
     * Builds the content view of the cancel-reason dialog from the given reasons and shows it
     * through operation. The adapter is kept in a field so the OK listener can read which reason
     * is selected.
     */
    private void bindData(List<CancelReasonListResp> data,int currentPosition){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_cause_list, null, false);
        RecyclerView rv_order_cause_list = view.findViewById(R.id.rv_order_cause_list);
        orderCauseAdapter = new OrderCauseAdapter(data);
        orderCauseAdapter.setOnCheckedListener(this);
        //设置 Adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(rv_order_cause_list.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_order_cause_list.setLayoutManager(layoutManager);
        rv_order_cause_list.setAdapter(orderCauseAdapter);
        operation(context, "取消", "确定", view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(causeListDialog);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter reports -1 when no reason is selected; in that case a toast asks for
                // a reason and the dialog stays open.
                int checkedPosition = orderCauseAdapter.getSelectedPos();
                if (checkedPosition == -1){
                    ToastUtil.showToast(getActivity(),"请选择取消订单的理由!");
                    return;
                }
                int checkId = data.get(checkedPosition).cancelId;
            }
        });
    }

    /**
     * Creates the reason dialog with both buttons and the custom view, and makes it non-cancelable
     * so that only the buttons close it. It is stored in causeListDialog so the cancel listener
     * built in bindData can dismiss this same instance.
     */
    private void operation(Context context, String message1, String message2, View v, View.OnClickListener cancelListener, View.OnClickListener okListener) {
        causeListDialog = (OrderCauseListDialog) new OrderCauseListDialog.Builder(context).setCancelButton(message1, cancelListener).setOkButton(message2, okListener).setCustomView(v).setCancelable(false).create();
        causeListDialog.show();
    }


    /**
     * Chooses how long to wait before the spinner is hidden: 0 ms for load-more and
     * REFRESH_MIN_TIME (1000 ms) for refresh.
     */
    private void delayCompleted(long remoteTime, boolean loadMore) {
        if (loadMore)
            refreshCompleted(loadMore, 0);
        else
            refreshCompleted(loadMore, REFRESH_MIN_TIME);
    }

    /**
     * Dismisses only a dialog that exists and is currently showing, so it can be called on null or
     * already-closed dialogs.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Must run before the first loadData, because the load callbacks use mAdapter and mViewHelper.
     * onFragmentVisibleChange calls it once, which keeps listeners from being attached twice.
     */
    private void initAdapterAndListener() {
        commonDialog = new CommonDialog(getActivity());
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRe.setLayoutManager(layoutManager);
        // The adapter starts empty. A refresh replaces its rows with setNewData, and a load-more
        // appends rows with addData.
        mAdapter = new NewRetailOrderListAdapter(new ArrayList<>());
        mAdapter.setActivity(getActivity());
        mRe.setAdapter(mAdapter);

    /*Retry for error*/
        mViewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_LOADING);
                page = 1;
                loadData(page, REFRESH);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int p) {
                // A row tap opens the order's detail page in a web screen, keyed by the order id.
                NewRetailOrderListResp list = (NewRetailOrderListResp) a.getData().get(p);
                NoTitleWebAty.start(v.getContext(), "http://wap.retail.example/index.php/AntWap/orderDetail?id=" + list.id, true);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int p) {
                // The order and its id are captured as final so the dialog's button listener can
                // still use them after this method returns.
                final NewRetailOrderListResp datas = (NewRetailOrderListResp) a.getData().get(p);
                final String                 id         = datas.id;


                switch (v.getId()) {

                    case R.id.btn_to_pay:
                        PayOrderAty.start(v.getContext(), datas.id, datas.orderNumber, "14", 27, 272);
                        break;

                    case R.id.btn_cancel_order:

                        // The built dialog replaces the field. The button listeners read the field
                        // when they are clicked, so they dismiss this new dialog and not the one
                        // created in initAdapterAndListener.
                        commonDialog = new com.zennerel.client.ui.dialog.CommonDialog.Builder(v.getContext()).setTitle("确认取消该订单?").setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (commonDialog != null && commonDialog.isShowing())
                                    commonDialog.dismiss();
                            }
                        }).setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm dialog is closed before the request is sent, so the
                                // user cannot send the same cancel twice from it.
                                if (commonDialog != null && commonDialog.isShowing())
                                    commonDialog.dismiss();
                                sendCancelOrderRequest(id, p);
                            }
                        }).create();
                        if (commonDialog != null && !commonDialog.isShowing())
                            commonDialog.show();
                        break;

                }
            }
        });
    }

    /**
     * Requests one page of orders and applies the result on the main thread. The loadMore flag
     * decides whether rows are appended or replaced, and which failure UI is shown.
     */
    private void loadData(int pageNo, final boolean loadMore)
    {

        HttpUtil.getNewRetailOrderList(pageNo, "").observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<NewRetailOrderListResp>>>() {

            @Override
            public void onFinish(int requestType, String resultCode, BaseEntity<LoadMoreListResp<NewRetailOrderListResp>> result) {
                super.onFinish(requestType, resultCode, result);
                // Runs after the request has been handled, whatever the outcome, so the spinner
                // that started the load is always stopped.
                delayCompleted(System.currentTimeMillis(), loadMore);
            }

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                // A failed load-more keeps the rows already shown and only shows a toast. A failed
                // refresh switches to the error view, which offers a retry.
                if (loadMore) {
                    ToastUtil.showMessage(mContext, msg);
                } else {
                    LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_ERROR);
                }
            }

            @Override
            public void onError(int code, String msg, String extra) {
                super.onError(code, msg, extra);
                // Server errors on a refresh show the empty view, not the error view.
                if (loadMore) {
                    ToastUtil.showMessage(mContext, msg);
                } else {
                    LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                }
            }

            @Override
            public void onSuccess(BaseEntity<LoadMoreListResp<NewRetailOrderListResp>> result) {
                try {
                    LoadMoreListResp<NewRetailOrderListResp> data     = result.getData();
                    List<NewRetailOrderListResp>             list     = data.getDataList();
                    boolean                                     hasNext = data.hasNextPage();

                    if (loadMore) {
                        // The page counter moves only after a successful load-more. For example,
                        // with page 2 loaded, load-more asks for 3; if that fails, page stays 2
                        // and the next pull asks for 3 again.
                        NewRetailOrderAllListFragment.this.page = pageNo;
                        if (list.size() > 0) {
                            mAdapter.addData(list);
                            // On the last page, load-more is turned off and the end-of-list footer
                            // is added. The footer-count check ensures the footer is added only
                            // once.
                            if (!hasNext) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                if (mAdapter.getFooterLayoutCount() <= 0) {
                                    FooterViewUtil.getInstance().addFooterView(mContext, mRe, mAdapter);
                                }
                            }
                        } else {
                            // An empty page also ends paging, even if the previous page said more
                            // pages were available.
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);//没数据了，上拉加载彻底结束
                            if (mAdapter.getFooterLayoutCount() <= 0) {
                                FooterViewUtil.getInstance().addFooterView(mContext, mRe, mAdapter);
                            }
                        }
                    } else {

                        // The response timestamp is parsed and given to the adapter before the new
                        // rows are bound.
                        mAdapter.setCurrentTime(StringUtil.parseTime(result.getRespTime()));
                        // The rows are replaced before the null check, so a null list still
                        // reaches the empty-state branch below.
                        mAdapter.setNewData(list);

                        if (list != null && list.size() > 0) {
                            LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_CONTENT);

                            if (!hasNext) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);//没数据了，上拉加载彻底结束
                                if (mAdapter.getFooterLayoutCount() <= 0) {
                                    FooterViewUtil.getInstance().addFooterView(mContext, mRe, mAdapter);
                                }
                            } else {
                                // More pages remain, so any footer left over from an earlier end
                                // of list is removed.
                                mAdapter.removeAllFooterView();
                            }
                        } else {
                            LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_EMPTY);

                            // With no orders there is nothing to page through, so load-more stays
                            // off until the next refresh turns it back on.
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);//没数据了，上拉加载彻底结束
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in the response handling, such as missing data, shows the
                    // empty view on a refresh; on a load-more it is only logged.
                    if (!loadMore) {
                        LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }
                }

            }
        });
    }


    public static NewRetailOrderAllListFragment newInstance() {
        return new NewRetailOrderAllListFragment();
    }


    /**
     * Hides the spinner after time milliseconds by posting to the layout. The field is checked
     * again inside the runnable because the view binding may have been cleared during the delay.
     */
    private void refreshCompleted(final boolean isLoadMore, final long time) {
        if (mSwipeToLoadLayout == null) {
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
        }, time);
    }

    private void sendCancelOrderRequest(final String id, final int position) {
        HttpUtil.cancelNewRetailOrder(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                ToastUtil.showToast(getActivity(), msg);
            }

            @Override
            public void onError(int code, String msg, String extra) {
                super.onError(code, msg, extra);
                ToastUtil.showToast(getActivity(), msg);
            }

            @Override
            public void onSuccess(BaseEntity result) {
                try {
                    ToastUtil.showToast(getActivity(), "取消订单成功");
                    // The order is looked up by id when the response arrives.
                    // The item is updated in place rather than reloading the list.
                    int index = -1;
                    // Matches on the id so that the correct row is found even if the list was
                    // refreshed or reordered after the dialog opened.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (TextUtils.equals(id, mAdapter.getData().get(i).id)) {
                            index = i;
                            break;
                        }
                    }
                    // If the order is no longer in the list, no row is changed, and the event
                    // below is still posted.
                    if (index >= 0) {
                        NewRetailOrderListResp list = mAdapter.getData().get(index);

                        // The row is marked with pay status "2", and each of its goods is labelled
                        // as a closed transaction. Only that one row is redrawn.
                        list.payStatus = "2";
                        for (NewRetailGoodsInfo g : list.goodsList) {
                            g.formatStatus = "交易关闭";
                        }

                        mAdapter.notifyItemChanged(index);
                    }
                    // The event carries status 2. This fragment's own subscriber reloads only on
                    // status 0, so the event does not reload this list.
                    RetailPiFaOrderListEvent event = new RetailPiFaOrderListEvent();
                    event.setStatus(2);
                    EventClient.postEvent(event); //发送通知刷新订单列表
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Confirms receipt of an order. On a success code it redraws the row at the given position; on
     * error it shows a generic failure toast.
     */
    private void sendConfirmReceiveRequest(final String id, final int currentPosition) {
        HttpUtil.confirmReceive2(id).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {

            @Override
            public void onError(int code, String msg, String extra) {
                super.onError(code, msg, extra);
                ToastUtil.showToast(getActivity(), "操作失败!");
            }

            @Override
            public void onSuccess(BaseEntity result) {
                try {
                    if (result.getRespCode() == RespCode.CODE_SUCCESS) {
                        NewRetailOrderListResp list = mAdapter.getData().get(currentPosition);
                        mAdapter.notifyItemChanged(currentPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void sendDelOrderRequest(final String id, final int currentPosition) {
        // The delete request carries the logged-in user's id, token and mobile number along with
        // the order id.
        HttpUtil.deleteShopOrder(LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), id).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {

            @Override
            public void onError(int code, String msg, String extra) {
                super.onError(code, msg, extra);
                ToastUtil.showToast(getActivity(), msg);
            }

            @Override
            public void onSuccess(BaseEntity result) {
                try {
                    if (result.getRespCode() == RespCode.CODE_SUCCESS) {
                        ToastUtil.showToast(getActivity(), "删除成功");
                        // The row is removed from the adapter's backing list before
                        // notifyItemRemoved, so the RecyclerView sees a list that already matches
                        // the removal.
                        mAdapter.getData().remove(currentPosition);
                        mAdapter.notifyItemRemoved(currentPosition);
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
     * Fetches the cancel reasons, keeps them in reasonList, and opens the reason dialog with them.
     * Timeouts and errors only show a toast.
     */
    private void sendOrderCauseListRequest(final int position) {
        HttpUtil.getCancelReasonList().observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<List<CancelReasonListResp>>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                ToastUtil.showToast(getActivity(), msg);
            }

            @Override
            public void onError(int code, String msg, String extra) {
                super.onError(code, msg, extra);
                ToastUtil.showToast(getActivity(), msg);
            }

            @Override
            public void onSuccess(BaseEntity<List<CancelReasonListResp>> result) {
                try {
                   reasonList = result.getData();
                   bindData(reasonList,position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Shows a confirm-receipt dialog. The left button just closes it, and the right button runs
     * the caller's listener.
     */
    private void showReceiptDialog(Context context, String title, String content, boolean cancelable, String message1, String message2, View.OnClickListener okListener) {
        receiptDialog = (ConfirmReceiptDialog) new ConfirmReceiptDialog.Builder(context).setLeftButton(message1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(receiptDialog);
            }
        }).setRightButton(message2, okListener).setTitle(title).setContent(content).setCancelable(cancelable).create();
        receiptDialog.show();
    }

    @Override
    public void initView() {
        // Registers for the events handled by the two onEventMainThread methods. onDestroy undoes
        // this.
        EventClient.registerSafely(this);
        context = getActivity();
        // Placeholder dialogs give the fields a value before any dialog is built. The builders
        // later replace them.
        receiptDialog = new ConfirmReceiptDialog(context);
        causeListDialog = new OrderCauseListDialog(context);
    }

    /**
     * Callback from OrderCauseAdapter when a reason's checked state changes; it only logs the
     * change.
     */
    @Override
    public void onChecked(int position, boolean checked) {
        MDDLogUtil.v("onChecked", checked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderMallEvent msg) {
        // An OrderMallEvent is only logged and does not reload the list.
        MDDLogUtil.v("onEventMainThread", "refresh-data");
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst is inherited; it is set on the first visible change so that setup and
                // the first load run only once.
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
    public void onLoadMore() {
        // Asks for the page after the current one; page itself changes only when that page
        // arrives.
        loadData(page + 1, LOADMORE);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Turns load-more back on, since it may have been disabled when a previous load reached
        // the end of the list.
        mSwipeToLoadLayout.setLoadingMore(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);//消除数据加载完毕后 带来的影响
        loadData(page, REFRESH);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RetailPiFaOrderListEvent msg) {
        // Only status 0 triggers a reload from page 1; other statuses, such as the 2 posted after
        // a cancel, are ignored here.
        if (msg.getStatus() == 0) {//根据状态刷新列表
            page = 1;
            loadData(page, REFRESH);
        }
    }

    @Override
    public int getLayoutResource()
    {

        // The layout must contain the swipeToLoadLayout and swipe_target ids that the view binding
        // looks up.
        return R.layout.fragment_order_service_recycler;
    }
}
