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
import com.zennerel.client.model.event.RefreshReimburseOrderAndDetailDataEvent;
import com.zennerel.client.model.net.order_module.BaiYeOrderInfoEntity;
import com.zennerel.client.model.net.order_module.BaiYeOrderListEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.ApplyReimburseActivity;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.QueueListActivity;
import com.zennerel.client.ui.activity.RechargeReimbursementActivity;
import com.zennerel.client.ui.activity.ReimburseInfoActivity;
import com.zennerel.client.ui.activity.ReimburseOrderDetailActivity;
import com.zennerel.client.ui.activity.TabRedEnvelopeActivity;
import com.zennerel.client.ui.adapter.order_module.BaiYeOrderListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.application.BaseApplication;
import core.base.log.MDDLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 申请可报销-订单列表
 */
public class ReimbursableGoodsOrderListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    public RecyclerView          recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout             refreshContentLayout;
    public LoadViewHelper loadViewHelper;
    public BaiYeOrderListAdapter adapter;
    public CommonDialog          commonDialog;
    public Context               context;
    public Activity              activity;
    public int                   page           = 1;
    public static final String   ORDER_TYPE_PAY = "1";
    public static final int      REFRESH_MIN_TIME  = 1500;//最小刷新间隔时间(ms)

    public static ReimbursableGoodsOrderListFragment newInstance() {
        Bundle args = new Bundle();
        ReimbursableGoodsOrderListFragment fragment = new ReimbursableGoodsOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        if ((activity = getActivity()) == null) {
            activity = (Activity) BaseApplication.getContext();
        }
        context = activity;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reimburse_order;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshReimburseOrderAndDetailDataEvent event) {
        page = 1;
        sendReimburseOrderListReq(ORDER_TYPE_PAY, page, false);
    }

    @Override
    public void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);
        MDDLogUtil.v("onFragmentVisibleChange--isVisible="+visible+",isFirst="+isFirst);
        if (visible) {
            try {
                if (!isFirst) {
                    isFirst = true;
                    EventClient.registerSafely(this);
                    commonDialog = new CommonDialog(context);
                    initAdapterAndLoadMoreListener(context);
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    sendReimburseOrderListReq(ORDER_TYPE_PAY, page, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadMore() {
        sendReimburseOrderListReq(ORDER_TYPE_PAY, page + 1, true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshContentLayout.setLoadingMore(true);
        refreshContentLayout.setLoadMoreEnabled(true);
        adapter.removeAllFooterView();
        sendReimburseOrderListReq(ORDER_TYPE_PAY, page, false);
    }

    /**
     * adapter 设置
     */
    private void initAdapterAndLoadMoreListener(Context context) {
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        initLoadingStatus(refreshContentLayout);
        adapter = new BaiYeOrderListAdapter(new ArrayList<BaiYeOrderInfoEntity>());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        addItemClickListener(adapter);
        addItemChildViewClickListener(adapter);
    }

    /**
     * 初始化状态管理
     */
    private void initLoadingStatus(View view) {
        loadViewHelper = new LoadViewHelper(view);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                sendReimburseOrderListReq(ORDER_TYPE_PAY, page, false);
            }
        });
    }

    /**
     * 条目点击
     */
    private void addItemClickListener(BaiYeOrderListAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<BaiYeOrderInfoEntity> data = adapter.getData();
                    BaiYeOrderInfoEntity orderInfo = data.get(position);
                    String orderType = orderInfo.getOrderType();
                    ReimburseOrderDetailActivity.start(view.getContext(), orderInfo.getOrderId(), orderType, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 添加条目子项点击监听
     */
    private void addItemChildViewClickListener(final BaiYeOrderListAdapter adapter) {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    int viewId = view.getId();
                    if (viewId == R.id.btn_order_operation) {
                        //订单--重新付款、申请报销
                        List<BaiYeOrderInfoEntity> data = adapter.getData();
                        BaiYeOrderInfoEntity entity = data.get(position);
                        String status = entity.getStatus();
                        if (TextUtils.equals(status, "0")) {
                            String orderType = "13";
                            PayOrderAty.start(mContext, entity.getOrderId(), entity.getOrderNumber(), orderType, 16, 16);
                        } else if (TextUtils.equals(status, "1")) {
                            String lineUp = entity.getLineUp();
                            String orderId = entity.getOrderId();
                            if (TextUtils.equals(lineUp, "0")) {
                                String messageType = entity.getMessageType();
                                if (TextUtils.equals(messageType, "0")) {
                                    showAmountApplyDialog(orderId);
                                } else if (TextUtils.equals(messageType, "1")) {
                                    ApplyReimburseActivity.start(mContext, orderId, false);
                                } else if (TextUtils.equals(messageType, "2")) {
                                    ReimburseInfoActivity.start(mContext, orderId, false);
                                }
                            } else if (TextUtils.equals(lineUp, "1")) {
                                //正在排队操作
                                QueueListActivity.start(mContext, orderId);
                            } else {
                                TabRedEnvelopeActivity.start(mContext, TabRedEnvelopeActivity.TAB_TWO_INDEX);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求订单列表
     */
    private void sendReimburseOrderListReq(final String orderType, final int pageNum, final boolean loadMore) {
        HttpUtil.getBaiYeOrderList2(String.valueOf(pageNum), ORDER_TYPE_PAY).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<BaiYeOrderListEntity>>() {
            @Override
            public void onFinish(int code, String msg, BaseEntity<BaiYeOrderListEntity> obj) {
                super.onFinish(code, msg, obj);
                delayCompleted(loadMore);
            }

            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
            }

            @Override
            public void onError(int code, String errorMessage, String message) {
                super.onError(code, errorMessage, message);
                if (!loadMore) {
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                }
            }

            @Override
            public void onSuccess(BaseEntity<BaiYeOrderListEntity> listBaseEntity) {
                try {
                    BaiYeOrderListEntity baiYeOrderListEntity = listBaseEntity.getData();
                    List<BaiYeOrderInfoEntity> baiYeOrderList = baiYeOrderListEntity.getBaiYeOrderList();
                    boolean isNextPage = baiYeOrderListEntity.isNextPage();
                    if (loadMore) {
                        page = pageNum;
                        if (baiYeOrderList.size() <= 0) {
                            //没有更多
                            refreshContentLayout.setLoadingMore(false);
                            refreshContentLayout.setLoadMoreEnabled(false);
                            if (adapter.getFooterLayoutCount() <= 0) {
                                FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                            }
                        } else {
                            adapter.addData(baiYeOrderList);
                            if (!isNextPage) {
                                //没有更多
                                refreshContentLayout.setLoadingMore(false);
                                refreshContentLayout.setLoadMoreEnabled(false);
                                if (adapter.getFooterLayoutCount() <= 0) {
                                    FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                }
                            }
                        }
                    } else {
                        //刷新
                        if (null != baiYeOrderList && baiYeOrderList.size() > 0) {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            adapter.setNewData(baiYeOrderList);
                            if (!isNextPage) {
                                //没有更多
                                refreshContentLayout.setLoadingMore(false);
                                refreshContentLayout.setLoadMoreEnabled(false);
                                if (adapter.getFooterLayoutCount() <= 0) {
                                    FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                }
                            }
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            refreshContentLayout.setLoadingMore(false);
                            refreshContentLayout.setLoadMoreEnabled(false);
                        }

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

    //加载-完成状态延迟，避免出现闪现
    private void delayCompleted(boolean loadMore) {
        if (loadMore) {
            refreshCompleted(loadMore, 0);
        } else {
            refreshCompleted(loadMore, REFRESH_MIN_TIME);
        }
    }

    /*直接跳转对话框*/
    private void showAmountApplyDialog(final String orderId) {
        String content = "报销金额限定为整数倍\n不足的可充值成整数倍后再申请";
        operation(context, content, "", "直接申请", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyReimburseActivity.start(mContext, orderId, false);
                dismissDialog(commonDialog);
            }
        }, "充值金额", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeReimbursementActivity.start(mContext, orderId);
                dismissDialog(commonDialog);
            }
        });
    }


    /**
     * 充值对话框
     */
    private void operation(Context context,
                           String title,
                           String content,
                           String leftContent,
                           View.OnClickListener leftListener,
                           String rightContent,
                           View.OnClickListener rightListener) {
        commonDialog = new CommonDialog.Builder(context).setLeftButton(leftContent, leftListener).setRightButton(rightContent, rightListener).setTitle(title).setContent(content).setCancelable(true).create();
        if (null != commonDialog && !commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    //关闭dialog
    private void dismissDialog(Dialog dialog) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 刷新加载完成
     */
    private void refreshCompleted(final boolean isLoadMore, long delay) {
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
        }, delay);
    }

}
