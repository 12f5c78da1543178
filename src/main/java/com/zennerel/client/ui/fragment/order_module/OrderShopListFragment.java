/*
 * Shows one status of shop orders as a paged list, with pull-to-refresh, load-more and per-row
 * actions. newInstance stores the status in the arguments. The first time the fragment becomes
 * visible it builds the adapter and its listeners, reads the status into mType and requests the
 * first page. Each request sends mType and a last_id cursor taken from orderBean, and the response
 * callbacks replace or extend orderBean.list before handing it to the adapter. Row buttons open
 * payment or web pages, or show dialogs that send delete and cancel requests. An OrderMallEvent
 * rebuilds the adapter and reloads from the start; initView registers for these events and
 * onDestroy unregisters.
 */
package com.zennerel.client.ui.fragment.order_module;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.mine.order.bean.GoodsOrderBean;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.OrderMallEvent;
import com.zennerel.client.model.net.CancelReasonListResp;
import com.zennerel.client.model.net.ShopOrderResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.OrderCauseAdapter;
import com.zennerel.client.ui.adapter.order_module.OrderShopListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.ConfirmReceiptDialog;
import com.zennerel.client.ui.dialog.OrderCauseListDialog;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the swipe layout's refresh and load-more listener and as the checked listener of the
 * cancel-reason adapter.
 */
public class OrderShopListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener, OrderCauseAdapter.OnCheckedListener {

    /**
     * Argument key written by newInstance and read by initVariables.
     */
    public static final String INSTANCE_TYPE = "InstanceType";
    public static final boolean LOADMORE = true;
    public static final boolean REFRESH = false;
    // Request refresh interval time
    public static final int REFRESH_MIN_TIME = 1000;
    /**
     * Filled in by the generated view binding, which throws if the layout lacks this id.
     */
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView mRe;
    /**
     * Replaced by a new, empty adapter on each call to initAdapterAndListener, so rows are gone
     * until the next response arrives.
     */
    public OrderShopListAdapter mAdapter;
    public LoadViewHelper mViewHelper;
    /**
     * The list status sent as "status" with every request; it stays 0 when the fragment has no
     * arguments.
     */
    public int mType;
    public List<CancelReasonListResp> reasonList;

    // Dialog
    public ConfirmReceiptDialog receiptDialog;
    public OrderCauseListDialog causeListDialog;
    public Dialog commonDialog;

    // OrderCause adapter
    public OrderCauseAdapter orderCauseAdapter;

    /**
     * 1 means the first page. onLoadMore increments it, while retry, refresh and the event handler
     * reset it. The server pages by last_id, so beyond 1 the value only marks the request as a
     * later page.
     */
    public int page = 1;
    public static final String ORDER_TYPE = "orderType";

    public Context context;
    /**
     * Holds every row loaded so far and the last_id cursor for the next page. A page 1 response
     * replaces it entirely.
     */
    public GoodsOrderBean orderBean = new GoodsOrderBean();
    /**
     * Set from the tapped row before any row action runs. The dialog callbacks read it later, so
     * it always refers to the most recently tapped row.
     */
    public int orderId;

    /**
     * Called both on first visibility and on each OrderMallEvent. Every call installs fresh
     * listeners and a new empty adapter on the same RecyclerView.
     */
    private void initAdapterAndListener() {
        commonDialog = new CommonDialog(getActivity());
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRe.setLayoutManager(layoutManager);
        mAdapter = new OrderShopListAdapter(new ArrayList<>());
        mAdapter.setActivity(getActivity());
        //赋值
        mRe.setAdapter(mAdapter);

        // Switches the swipe layout between loading, empty and content views. Retry restarts from
        // page 1, so last_id is sent as "0".
        mViewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                mViewHelper.showLoading();
                page = 1;
                loadOrderData(page);
            }
        });

        // Opens the row's detail page, built from two URL fields joined together. An empty result
        // opens nothing, and any exception is swallowed, so the tap simply does nothing.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<GoodsOrderBean.OrderInfoBean> list = adapter.getData();
                    GoodsOrderBean.OrderInfoBean model = list.get(position);
                    String url = model.order_info_url + model.order_info_append_url;
                    if (!TextTool.isEmpty(url)) {
                        NoTitleWebAty.start(mContext, url, true);
                    }
                } catch (Exception e) {
                }
            }
        });

        // 单个Item点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read and orderId stored before the switch, so the dialog callbacks
                // below can use it after this method returns.
                ShopOrderResp model = (ShopOrderResp) adapter.getData().get(position);
                orderId = model.getId();
                switch (view.getId()) {
                    // 支付
                    case R.id.item_order_shop_BtnPay:
                        // Order type 4 passes "10" both as a string and as a number to the payment
                        // screen, and every other type passes "2". The last argument is 5 in both
                        // cases.
                        if (model.getOrderType() == 4) {
                            PayOrderAty.start(mContext, String.valueOf(orderId), model.getOrderno(), "10", Integer.valueOf("10"), 5);
                        } else {
                            PayOrderAty.start(view.getContext(), model.getId() + "", model.getOrderno(), "2", Integer.valueOf("2"), 5);
                        }
                        break;
                    // 取消订单
                    case R.id.item_order_shop_BtnCancleOrder:
                        // Cancelling first fetches the reason list; the reason dialog is only
                        // shown once that request succeeds.
                        sendOrderCauseListRequest(position);
                        break;
                    // 查看物流信息
                    case R.id.item_order_shop_BtnCheckLogistics:
                        NoTitleWebAty.start(view.getContext(), (model.getWait_url() + "?app=close"), true);
                        break;
                    // 确认收货
                    case R.id.item_order_shop_BtnReceipt:
                        // The OK button dismisses the dialog itself before sending the request,
                        // because showReceiptDialog only wires dismissal to the left button.
                        showReceiptDialog(view.getContext(), "确认收货", "是否已完成货物验收，并同意付款给卖家", true, "取消", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog(receiptDialog);
                                sendConfirmReceiveRequest(String.valueOf(orderId), position);
                            }
                        });
                        break;
                    // 申请售后
                    case R.id.item_order_shop_BtnReBack:
                        NoTitleWebAty.start(view.getContext(), (model.getRefund_details_url() + "?app=close"), true);
                        break;
                    // 查看点评
                    case R.id.item_order_shop_BtnComment:
                        NoTitleWebAty.start(view.getContext(), (model.getLook_comment_url() + "?app=close"), true);
                        break;
                    // 删除
                    case R.id.item_order_shop_BtnDetele:
                        // A new builder dialog replaces commonDialog on each delete tap. The right
                        // button sends the delete with this row's position, so the row can be
                        // removed on success.
                        commonDialog = new CommonDialog.Builder(view.getContext()).setTitle("是否删除订单?").setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (commonDialog != null)
                                    commonDialog.dismiss();
                            }
                        }).setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendDelOrderRequest(String.valueOf(orderId), position);
                            }
                        }).create();
                        commonDialog.show();
                        break;
                    // 点评
                    case R.id.item_order_shop_comment:
                        NoTitleWebAty.start(view.getContext(), (model.getGo_comment_url() + "?app=close"), true);
                        break;
                    default:
                        break;
                }
            }
        });
    }



    /**
     * 加载订单数据
     *
     * @param page 1 reloads from the start, any other value appends the next page
     */
    public void loadOrderData(int page) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        // orDefault supplies "0" when orderBean has no last_id yet. On page 1 the next line
        // overwrites it with "0". LinkedHashMap keeps the key in its first position when its value
        // is replaced.
        params.put("last_id", "" + TextTool.orDefault(orderBean.last_id, "0"));
        if (page == 1) {
            params.put("last_id", "0");
        }
        params.put("status", "" + mType);
        NetRequestManager.getInstance().postFormWap("/easyapi/goods/orderList", params, new NetRequestResponseBeanCallBack<GoodsOrderBean>() {

            @Override
            public void onFailure(NetRequestResponseBean<GoodsOrderBean> failure, @NotNull Exception e) {
                // If rows are already shown, both indicators are stopped and the rows stay. If
                // none are shown, the empty view appears instead.
                PrintLog.debug("====");
                try {
                    if (orderBean.list.size() > 0) {
                        mSwipeToLoadLayout.setRefreshing(false);
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else if (orderBean.list.size() == 0) {
                        if (mViewHelper != null)
                            mViewHelper.showEmpty();
                    }
                } catch (Exception e1) {

                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<GoodsOrderBean> netRequestResponseBean) {
                PrintLog.debug("====");
                try {

                    List<GoodsOrderBean.OrderInfoBean> list = new ArrayList<>();
                    // A first page replaces orderBean, so its last_id becomes the cursor for the
                    // next page. The local list is only filled when the response has rows;
                    // otherwise it stays empty.
                    if (page == 1) {
                        orderBean = netRequestResponseBean.dataBean;
                        try {
                            if (netRequestResponseBean.dataBean.list.size() > 0) {
                                list = netRequestResponseBean.dataBean.list;
                            }
                        } catch (Exception e) {

                        }

                    } else {
                        // Rows are appended and the cursor advanced only when the response brought
                        // rows. The local list then points at the whole accumulated list, so
                        // setNewData receives everything. For example, 10 shown plus 10 new gives
                        // 20.
                        try {
                            if (netRequestResponseBean.dataBean.list.size() > 0) {
                                orderBean.list.addAll(netRequestResponseBean.dataBean.list);
                                orderBean.last_id = netRequestResponseBean.dataBean.last_id;
                                list = orderBean.list;
                            }
                        } catch (Exception e) {

                        }


                    }
                    if (list != null) {

                        if (mViewHelper != null)
                            mViewHelper.showContent();
                        // setNewData replaces the adapter's data with the full list rather than
                        // appending.
                        if (list.size() > 0) {
                            mAdapter.setNewData(list);

                            if (page != 1) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                if (netRequestResponseBean.dataBean.list.size() > 0) {
                                    mSwipeToLoadLayout.setLoadMoreEnabled(true);
                                } else {
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                    addNoMoreFooterView(mContext, mRe, mAdapter);
                                }
                            } else {
                                mSwipeToLoadLayout.setRefreshing(false);
                            }
                        } else {
                            // An empty later page ends paging: loading stops, load-more is turned
                            // off and a footer is added. For example, if page 3 returns no rows, a
                            // footer appears under the rows already shown.
                            if (page != 1) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                addNoMoreFooterView(mContext, mRe, mAdapter);
                            } else {
                                // An empty first page clears the adapter and shows the empty view
                                // when orderBean holds no rows.
                                mSwipeToLoadLayout.setRefreshing(false);
                                mAdapter.setNewData(list);
                                if (orderBean.list.size() == 0) {
                                    if (mViewHelper != null)
                                        mViewHelper.showEmpty();
                                }

                            }

                        }
                    } else {
                        if (orderBean.list.size() == 0) {
                            if (mViewHelper != null)
                                mViewHelper.showEmpty();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void load_Data(int page, boolean type) {

    }

    /**
     * 取消订单的理由
     */
    private void bindData(List<CancelReasonListResp> causeList, int position) {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_cause_list, null, false);
        RecyclerView rvCauseList = (RecyclerView) dialogView.findViewById(R.id.rv_order_cause_list);
        orderCauseAdapter = new OrderCauseAdapter(causeList);
        orderCauseAdapter.setOnCheckedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rvCauseList.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCauseList.setLayoutManager(layoutManager);
        rvCauseList.setAdapter(orderCauseAdapter);
        operation(context, "取消", "确定", dialogView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(causeListDialog);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int causePos = orderCauseAdapter.getSelectedPos();
                if (causePos == -1) {
                    ToastUtil.showToast(getActivity(), "请选择取消订单的理由!");
                    return;
                }
                // causePos indexes the same list that was given to the adapter, so it selects the
                // reason that is shown.
                CancelReasonListResp cancleModel = causeList.get(causePos);
                int CauseId = cancleModel.cancelId;
                // Passes orderId, which is the row tapped last, together with the position
                // captured when the reason list was requested.
                sendCancelOrderRequest(orderId, CauseId, position);
            }
        });
    }

    private void sendCancelOrderRequest(int orderNum, int CauseId, int position) {
    }

    /**
     * 删除订单
     */
    private void sendDelOrderRequest(String orderNum, int position) {
        HttpUtil.deleteShopOrder(LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), orderNum).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onError(int errorCode, String code, String errorMsg) {
                super.onError(errorCode, code, errorMsg);
                ToastUtil.showToast(getActivity(), code);
            }

            @Override
            public void onSuccess(BaseEntity model) {
                try {
                    if (model.getRespCode() == RespCode.CODE_SUCCESS) {
                        ToastUtil.showToast(getActivity(), "删除成功");
                        mAdapter.getData().remove(position);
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

    private void sendConfirmReceiveRequest(String orderNum, int position) {
    }

    /**
     * Send get cancel order cause request
     *
     * @param position refresh item pos
     */
    private void sendOrderCauseListRequest(final int position) {
        HttpUtil.getCancelReasonList().observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<List<CancelReasonListResp>>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                ToastUtil.showToast(getActivity(), msg);
            }

            @Override
            public void onError(int errorCode, String code, String errorMsg) {
                super.onError(errorCode, code, errorMsg);
                ToastUtil.showToast(getActivity(), code);
            }

            @Override
            public void onSuccess(BaseEntity<List<CancelReasonListResp>> model) {
                try {
                    reasonList = model.getData();
                    bindData(reasonList, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 确认收货提示
     */
    private void showReceiptDialog(Context context, String title, String d, boolean cancleAble, String btnCel, String btnOk, View.OnClickListener okListener) {
        receiptDialog = (ConfirmReceiptDialog) new ConfirmReceiptDialog.Builder(context).setLeftButton(btnCel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(receiptDialog);
            }
        }).setRightButton(btnOk, okListener).setTitle(title).setContent(d).setCancelable(cancleAble).create();
        receiptDialog.show();
    }

    /**
     * 显示取消订单选择列表
     */
    private void operation(Context context, String btnCancle, String btnOk,
                           View customLayout, View.OnClickListener cancelListener,
                           View.OnClickListener okListener) {
        causeListDialog = (OrderCauseListDialog) new OrderCauseListDialog.Builder(context).setCancelButton(btnCancle, cancelListener).setOkButton(btnOk, okListener).setCustomView(customLayout).setCancelable(false).create();
        causeListDialog.show();
    }

    /**
     * 返回上传服务器要求订单类型
     */
    private String returnUploadType() {
        String returnType = "";
        switch (mType) {
            case 0:
                returnType = "0";
                break;
            case 2:
                returnType = "2";
                break;
            case 3:
                returnType = "3";
                break;
        }
        return returnType;
    }

    /**
     * 添加全部加载完尾布局
     */
    private void addNoMoreFooterView(Context context, RecyclerView rv, OrderShopListAdapter adapter) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_bottom_no_more_data, (ViewGroup) rv.getParent(), false);
        adapter.addFooterView(view);
    }

    /**
     * Stops the load-more indicator at once, or the refresh indicator after REFRESH_MIN_TIME
     *
     * @param MinTime  unused
     * @param loadMore true for load more, false for refresh
     */
    private void delayCompleted(final long MinTime, final boolean loadMore) {
        if (loadMore) {
            refreshCompleted(loadMore, 0L);
        } else {
            refreshCompleted(loadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * mSwipeToLoadLayout is checked again inside the runnable, because unbind sets it to null and
     * that may happen before the delayed post runs.
     */
    private void refreshCompleted(final boolean isLoadMore, long delayTime) {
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
        }, delayTime);
    }

    /**
     * Dismiss
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * CreateInstance
     *
     * @param type list type, sent as the status of the order request
     * @return Instance
     */
    public static OrderShopListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        OrderShopListFragment fragment = new OrderShopListFragment();
        bundle.putInt(INSTANCE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without arguments, mType keeps its earlier value.
     */
    private void initVariables() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt(INSTANCE_TYPE);
        }
    }

    @Override
    public void initView() {
        EventClient.registerSafely(this);
        context = getActivity();
        receiptDialog = new ConfirmReceiptDialog(context);
        causeListDialog = new OrderCauseListDialog(context);
    }


    @Override
    public void onLoadMore() {
        page++;
        loadOrderData(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mAdapter.removeAllFooterView();
        loadOrderData(page);
    }

    @Override
    public void onChecked(int Pos, boolean isChecked) {
        MDDLogUtil.v("onChecked", isChecked);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_order_service_recycler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderMallEvent event) {
        MDDLogUtil.v("onEventMainThread", "refresh-data");
        // Rebuilds the empty adapter and reloads from page 1. The page counter is reset here.
        initAdapterAndListener();
        initVariables();
        // Shows the loading view before the request, since the rebuilt adapter starts empty.
        mViewHelper.showLoading();
        page = 1;
        loadOrderData(page);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndListener();
                    initVariables();
                    mViewHelper.showLoading();
                    loadOrderData(page);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
