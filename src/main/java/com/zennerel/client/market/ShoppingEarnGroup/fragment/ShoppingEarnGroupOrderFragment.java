/*
 * Shows a paged list of orders fetched through the presenter, with pull-to-refresh, load-more and
 * per-row open, pay and delete actions. initView wires the adapter and listeners, hands the extra
 * parameters to the presenter, then starts an automatic refresh. Refresh and load-more call
 * presenter.loadData, and the presenter answers through setData or onError. The shared orderBean
 * holds every loaded row, and dataCount, its size, drives both the next page number and the row
 * count of a full reload. Deleting runs through a confirm dialog, a form post and a delayed
 * reload.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEarnGroupOrderInfoActivity;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupOrderAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupOrderBean;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupOrderMvp;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupOrderPresenter;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 拼团订单
 */
public class ShoppingEarnGroupOrderFragment extends BaseRootFragment implements
        ShoppingEarnGroupOrderMvp.View, OnRefreshListener, OnLoadMoreListener{
    @BindView(R.id.rcv_shopping_earn_group_order_recyclerView)
    public RecyclerView rcvShoppingEarnGroupOrderRecyclerView;
    @BindView(R.id.srl_shopping_earn_group_order_refresh)
    public SmartRefreshLayout srlShoppingEarnGroupOrderRefresh;

    public int currentReferentPage;//当前应该获取第几页的数据，默认每页10条数据
    public int dataCount;//已加载的数据总量

    public RecyclerView.LayoutManager mLayoutManager;
    public ShoppingEarnGroupOrderAdapter mAdapter;
    /**
     * Starts empty so the adapter has a model before the first response arrives. Page-1 responses
     * replace this reference, so setData must hand the new one to the adapter.
     */
    public ShoppingEarnGroupOrderBean orderBean = new ShoppingEarnGroupOrderBean();
    public ShoppingEarnGroupOrderPresenter presenter;

    /**
     * Holds the dialog most recently built by operation, so the button listeners can dismiss it.
     */
    public CommonDialog showTipDialog;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_shopping_earn_group_order;
    }

    @Override
    public void initView() {
        presenter = new ShoppingEarnGroupOrderPresenter(this);
        // params is set before the autoRefresh at the end of initView, so the very first load
        // already carries the extra parameters.
        presenter.params = getExParameter();

        //设置布局管理器
        mLayoutManager = new LinearLayoutManager(mContext);
        rcvShoppingEarnGroupOrderRecyclerView.setLayoutManager(mLayoutManager);
        //设置adapter
        mAdapter = new ShoppingEarnGroupOrderAdapter(mContext, orderBean);
        rcvShoppingEarnGroupOrderRecyclerView.setAdapter(mAdapter);


        // 设置item的点击监听事件
        mAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
                try {
                    // position indexes orderBean.list directly, so it must match the adapter's row
                    // order. An out-of-range index or a null list is swallowed, and nothing opens.
                    String orderId = orderBean.list.get(position).id;
                    LinkedHashMap<String, Object> parameterMap = new LinkedHashMap<String, Object>();
                    parameterMap.put("id", orderId);
                    BaseRootActivity.start(mContext, parameterMap, ShoppingEarnGroupOrderInfoActivity.class);
                } catch (Exception e) {
                }
            }
        });

        mAdapter.setOnPayClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
                try {
                    // The host is flagged before the payment screen starts. A host that is not a
                    // BaseRootActivity throws there, which is swallowed, so the payment screen
                    // still launches.
                    BaseRootActivity adapterBaseRootActivity = ((BaseRootActivity) getActivity());
                    adapterBaseRootActivity.setFinishedRoot(true);
                    adapterBaseRootActivity.setFinishOffset(1);
                } catch (Exception e) {
                }
                try {
                    String orderId = orderBean.list.get(position).id;
                    String orderNo = orderBean.list.get(position).order_no;
                    String orderType = "13";//拼团订单
                    PayOrderAty.start(mContext, orderId, orderNo, orderType, 35, 35);
                } catch (Exception e) {
                }
            }
        });

        mAdapter.setOnDeleteClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
                try {
                    // The row is looked up at click time. A stale position throws, and the catch
                    // skips the confirmation dialog.
                    ShoppingEarnGroupOrderBean.OrderInfoBean orderInfoBean = orderBean.list.get(position);
                    sureDelecteOrder(orderInfoBean);
                } catch (Exception e) {
                }
            }
        });

        //设置刷新控件属性
        srlShoppingEarnGroupOrderRefresh.setOnRefreshListener(this);
        MDDRefreshFooter mRefreshFooter = new MDDRefreshFooter(mContext);
        srlShoppingEarnGroupOrderRefresh.setRefreshFooter(mRefreshFooter);
        // autoRefresh below triggers onRefresh, which performs the first load of page 1 through
        // reloadShoppingGroupOrderData.
        srlShoppingEarnGroupOrderRefresh.setOnLoadMoreListener(this);
        //开始加载数据
        srlShoppingEarnGroupOrderRefresh.autoRefresh();
    }

    private void checkHasMoreResponse(NetRequestResponseBean<ShoppingEarnGroupOrderBean> response) {
        // Both spinners stop first, so a response without has_next still ends the refresh and
        // load-more animations.
        srlShoppingEarnGroupOrderRefresh.finishRefresh();
        srlShoppingEarnGroupOrderRefresh.finishLoadMore();
        try {
            // A has_next of "0" means there is no further page, and any other string counts as
            // more. A null dataBean or has_next throws and is swallowed, leaving load-more
            // enabled.
            boolean hasMore = !response.dataBean.has_next.equals("0");
            if (hasMore == false) {
                srlShoppingEarnGroupOrderRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlShoppingEarnGroupOrderRefresh.finishLoadMore();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 删除订单的请求处理,提交服务器
     */
    private void delecteOrderOpActionCommit(String orderId) {
        LinkedHashMap<String, String> parmaMap = new LinkedHashMap<String, String>();
        try {
            parmaMap.put("id", orderId);
            ((BaseRootActivity) getActivity()).showLongToast("正在处理，请稍后...");
        } catch (Exception e) {
        }

        // The request is asynchronous. The form carries only the order id, and the reply is used
        // only for its respContent text.
        NetRequestManager.getInstance().postFormBean("app.php?c=rb&m=order&a=del", parmaMap, new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>() {
            @Override
            public void onFailure(final NetRequestResponseBean<NetRequestPayInfoBean> response, @NotNull Exception e) {
                try {
                    // new Handler() binds to the calling thread's Looper and throws if that thread
                    // has none, in which case the outer catch drops the toast. Both outcomes wait
                    // one second before reacting.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((BaseRootActivity) getActivity()).showShortToast(TextTool.defaultIfEmpty(response.respContent, "删除失败，请稍后再试~"));
                            } catch (Exception e) {
                            }
                        }
                    }, 1000);
                } catch (Exception e1) {
                }
            }

            @Override
            public void onSuccess(final NetRequestResponseBean<NetRequestPayInfoBean> response) {
                try {
                    // After the delay, the toast shows and the list reloads from page 1, sized to
                    // cover every row loaded so far. The deleted order therefore drops out while
                    // the remaining loaded rows stay on screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ((BaseRootActivity) getActivity()).showShortToast(TextTool.defaultIfEmpty(response.respContent, "删除成功"));
                            } catch (Exception e) {
                            }
                            try {
                                reloadShoppingGroupOrderData();
                            } catch (Exception e) {
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 隐藏对话框
     *
     * @param showTipDialog
     */
    private void dismissDialog(Dialog showTipDialog) {
        // Skips a null dialog or one already hidden, so both buttons can call it without checking.
        if (null != showTipDialog && showTipDialog.isShowing()) {
            showTipDialog.dismiss();
        }
    }


    /**
     * 对话框的基础封装
     *
     * @param context            上下文
     * @param title              标题
     * @param conten             文字内容
     * @param leftBtnName        左边按钮名称
     * @param leftclickListener  左边按钮事件
     * @param rightBtnName       右边按钮名称
     * @param rightclickListener 右边按钮事件
     */
    private void operation(Context context, String title, String conten,
                           String leftBtnName, View.OnClickListener leftclickListener,
                           String rightBtnName,
                           View.OnClickListener rightclickListener) {

        // The new dialog replaces the reference in showTipDialog before it is shown, so later
        // dismissDialog calls act on this one.
        showTipDialog = new CommonDialog.Builder(context)
                .setLeftButton(leftBtnName, leftclickListener)
                .setRightButton(rightBtnName, rightclickListener)
                .setTitle(title)
                .setContent(conten)
                .setCancelable(false)
                .setTextColor(ContextCompat.getColor(context, R.color.c_c00000))
                .create();

        showTipDialog.show();
    }

    @Override
    public void onError(NetRequestResponseBean<ShoppingEarnGroupOrderBean> response) {
        // A failed load only stops the spinners, and the list and dataCount stay as they were. The
        // next load-more therefore computes and requests the same page again.
        srlShoppingEarnGroupOrderRefresh.finishRefresh();
        srlShoppingEarnGroupOrderRefresh.finishLoadMore();
    }

    @Override
    public void setData(NetRequestResponseBean<ShoppingEarnGroupOrderBean> response) {
        srlShoppingEarnGroupOrderRefresh.finishRefresh();
        srlShoppingEarnGroupOrderRefresh.finishLoadMore();

        rcvShoppingEarnGroupOrderRecyclerView.setVisibility(View.VISIBLE);

        // Page 1 replaces the whole model, which covers both pull-to-refresh and the enlarged
        // reload after a delete. Any later page is appended to the existing rows.
        if (currentReferentPage == 1) {
            try {
                orderBean = response.dataBean;
            } catch (Exception e) {
            }
        } else {
            try {
                //追加下一页的数据
                orderBean.list.addAll(response.dataBean.list);
            } catch (Exception e) {
            }
        }

        mAdapter.setOrderBean(orderBean);

        try {
            // If the list is null, the exception is swallowed and dataCount keeps its previous
            // value.
            dataCount = orderBean.list.size();
        } catch (Exception e) {
        }

        rcvShoppingEarnGroupOrderRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(response);
    }

    /**
     * 删除订单的数据处理
     *
     * @param orderInfoBean
     */
    private void sureDelecteOrder(final ShoppingEarnGroupOrderBean.OrderInfoBean orderInfoBean) {
        // Titles longer than 14 characters are cut to their first 15 plus "...", so a 20-character
        // title shows characters 0 to 14 followed by the dots. A null title throws here, which
        // leaves the name null, and the concatenation below prints that as the text null.
        String strNameTemp = orderInfoBean.order_title;
        try {
            if (strNameTemp.length() > 14) {
                strNameTemp = orderInfoBean.order_title.substring(0, 15) + "...";
            } else {
                strNameTemp = orderInfoBean.order_title;
            }
        } catch (Exception e) {
        }

        final String name = strNameTemp;
        final String message = "您是否确定将【" + name + "】 删除？";

        String strContentTemp = "订单编号为: (" + orderInfoBean.order_no + ")";
        final String content = strContentTemp;
        String leftBtnName = "取消";
        operation(mContext, message, content, leftBtnName,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(showTipDialog);
                    }
                },
                "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(showTipDialog);
                        // The dialog closes before the request is sent. The id captured from the
                        // row is used even if the list reloads in the meantime.
                        delecteOrderOpActionCommit(orderInfoBean.id);
                    }
                });
    }


    /**
     * 删除数据后数据的重新获取
     */
    private void reloadShoppingGroupOrderData() {
        currentReferentPage = 1;
        int pagePreSize = 10;//没有数据时，默认请求10条
        if (dataCount > pagePreSize) {
            // Example: with 23 rows loaded, ceil(2.3) is 3, so page 1 is requested with 30 rows.
            // With 10 or fewer rows loaded, the size stays 10.
            pagePreSize = 10 * (int) Math.ceil(dataCount / 10.0);
        }
        presenter.loadData(currentReferentPage, pagePreSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadShoppingGroupOrderData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page comes from dataCount, not from the previous page number. For example, 20 loaded
        // rows give ceil(2.0) + 1, which is page 3, and no rows give page 1.
        currentReferentPage = (int) Math.ceil(dataCount / 10.0) + 1;
        presenter.loadData(currentReferentPage, 10);
    }

    /**
     * 当外部改变参数时，这里重新加载数据
     */
    public void reLoadData() {
        // Uses the same computation as reloadShoppingGroupOrderData: page 1, with enough rows to
        // cover dataCount.
        currentReferentPage = 1;
        int pagePreSize = 10;//没有数据时，默认请求10条
        if (dataCount > pagePreSize) {
            pagePreSize = 10 * (int) Math.ceil(dataCount / 10.0);
        }
        presenter.loadData(currentReferentPage, pagePreSize);
    }
}
