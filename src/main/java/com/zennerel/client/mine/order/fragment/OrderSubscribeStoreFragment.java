/*
 * Shows one paged list of store appointments and keeps it in step with the server through
 * OrderSubscribeStorePresenter. Pull-down refresh, load-more and becoming visible all call
 * presenter.loadData with a page number and a page size, and the presenter reports back through
 * setData or onError. setData replaces orderBean on page 1 and appends to it on later pages, then
 * updates the adapter, dataCount and the footer state. dataCount sizes the next request: refresh
 * and revisit reload every row already shown in one page, while load-more asks for the page after
 * them.
 */
package com.zennerel.client.mine.order.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.subscribe.activity.SubscribeResultActivity;
import com.zennerel.client.mine.order.adapter.OrderSubscribeStoreAdapter;
import com.zennerel.client.mine.order.bean.OrderSubscribeStoreBean;
import com.zennerel.client.mine.order.presenter.OrderSubscribeStoreMvp;
import com.zennerel.client.mine.order.presenter.OrderSubscribeStorePresenter;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

/**
 * 我的订单→门店日程
 */
public class OrderSubscribeStoreFragment extends BaseRootFragment implements OrderSubscribeStoreMvp.View, OnLoadMoreListener, OnRefreshListener, BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener{
    public RecyclerView.LayoutManager mLayoutManager;
    public OrderSubscribeStoreAdapter mAdapter;
    public OrderSubscribeStoreBean orderBean;
    /**
     * Page last requested: 1 on refresh and revisit, otherwise one past the pages already held.
     */
    public int currentReferentPage;            // 当前第几页
    /**
     * Rows currently held in orderBean.list; updated in setData and used to size the next request.
     */
    public int dataCount;
    public OrderSubscribeStorePresenter presenter;

    @BindView(R.id.srl_order_subscribe_store_refresh)
    public SmartRefreshLayout srlOrderSubscribeStoreRefresh;                // 下拉刷新布局
    @BindView(R.id.rcv_order_subscribe_store_recyclerView)
    public RecyclerView rcvOrderSubscribeStoreRecyclerView;         // 列表

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_order_subscribe_store;
    }

    @Override
    public void initView() {
        // 初始化列表控件等
        presenter = new OrderSubscribeStorePresenter(this);
        // Passes the map handed in by the parent, including its status entry, to the presenter.
        presenter.extraParams = getExParameter();
        mLayoutManager = new LinearLayoutManager(mContext);
        rcvOrderSubscribeStoreRecyclerView.setLayoutManager(mLayoutManager);
        // 适配器
        mAdapter = new OrderSubscribeStoreAdapter(mContext, orderBean);
        // The adapter starts with orderBean, which is still null at this point, and setData
        // supplies the loaded bean later through setStoreBean; both row clicks and header clicks
        // come back to onItemClick.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemHeaderClickListener(this);
        rcvOrderSubscribeStoreRecyclerView.setAdapter(mAdapter);

        // 下拉刷新
        srlOrderSubscribeStoreRefresh.setOnRefreshListener(this);
        // 底部刷新设置
        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);

        // The custom footer shows the load-more state, and onLoadMore fires when the user pulls up
        // past the end of the list.
        srlOrderSubscribeStoreRefresh.setRefreshFooter(refreshFooter);
        srlOrderSubscribeStoreRefresh.setOnLoadMoreListener(this);
    }

    /**
     * 检查并设置刷新结束后状态
     */
    private void checkHasMoreResponse(NetRequestResponseBean<OrderSubscribeStoreBean> dataBean) {

        // Both spinners are stopped first, because this runs after either a refresh or a
        // load-more.
        srlOrderSubscribeStoreRefresh.finishRefresh();
        srlOrderSubscribeStoreRefresh.finishLoadMore();

        try {
            // has_next "0" marks the last page and turns off further load-more; a missing bean or
            // flag throws here and is swallowed, leaving the footer in its normal state.
            if (dataBean.dataBean.has_next.equals("0")) {
                srlOrderSubscribeStoreRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlOrderSubscribeStoreRefresh.finishLoadMore();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            int status = 0;
            try {
                // Any exception from the lookup or the cast leaves status at 0, the value the
                // parent gives the all-orders tab.
                status = (int) getExtraParameterForKey("status");
            } catch (Exception e) {
            }
            try {
                // On the first show nothing is loaded yet, so autoRefresh runs onRefresh through
                // the refresh listener; later shows reload quietly without the pull-down
                // animation.
                if (orderBean == null) {
                    srlOrderSubscribeStoreRefresh.autoRefresh();
                } else {
                    currentReferentPage = 1;
                    int pageSize = 10;
                    if (dataCount > 10) {
                        // Rounds the loaded row count up to whole pages of 10 so that one request
                        // refetches everything already shown; for example, dataCount 23 gives
                        // ceil(2.3) = 3, so pageSize is 30.
                        pageSize = (int) (Math.ceil(dataCount / 10.0d)) * 10;
                    }
                    presenter.loadData(currentReferentPage, pageSize, status);
                }
            } catch (Exception e) {
                // A direct reload, used as a fallback if the branch above threw.
                currentReferentPage = 1;
                int pageSize = 10;
                if (dataCount > 10) {
                    pageSize = (int) (Math.ceil(dataCount / 10.0d)) * 10;
                }
                presenter.loadData(currentReferentPage, pageSize, status);
            }
        }
    }

    /**
     * 第1层-item点击事件回调
     */
    @Override
    public void onItemClick(View view, int rowId, NetRequestWildcardInfoBean.MapinfosBean wildcardInfo) {
        // A null or non-Integer tag, a null orderBean or an out-of-range rowId throws here, and
        // the catch ignores the click.
        try {
            // The row view's tag picks the destination: -1 opens the store details for that row's
            // stoid, and any other value opens the appointment result.
            int temp = (Integer) view.getTag();
            if (temp==-1){
                OrderSubscribeStoreBean.StoreInfoBean info = orderBean.list.get(rowId);
                RecommendStoreDetailActivity.start(mContext, info.stoid);
            }else {
                OrderSubscribeStoreBean storeInfo=orderBean;
                OrderSubscribeStoreBean.StoreInfoBean info = storeInfo.list.get(rowId);
                // Passes the row's code, state and appointment date to the result screen under
                // these keys.
                LinkedHashMap<String,Object> extras=new LinkedHashMap<>();
                extras.put("code",info.code);
                extras.put("state",info.state);
                extras.put("time",info.appt_ymd);
                BaseRootActivity.start(mContext, extras, SubscribeResultActivity.class);

            }

        } catch (Exception e) {
        }
    }

    //============================================================================================server
    /* 加载数据
     *
     */
    @Override
    public void setData(NetRequestResponseBean<OrderSubscribeStoreBean> bean, int page) {
        try {
            // Page 1 replaces the whole bean, while later pages append their rows to the existing
            // list.
            if (page == 1) {
                orderBean = bean.dataBean;
            } else {
                // If orderBean is still null at this point, the append throws and this page's rows
                // are dropped.
                orderBean.list.addAll(bean.dataBean.list);
            }
        } catch (Exception e) {
        }
        mAdapter.setStoreBean(orderBean);
        try {
            // Records the merged row count that sizes later requests; it stays unchanged if
            // orderBean is null.
            dataCount = orderBean.list.size();
        } catch (Exception e) {
        }

        rcvOrderSubscribeStoreRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(bean);
    }

    @Override
    public void onError(NetRequestResponseBean<OrderSubscribeStoreBean> httpResponse) {
        // Stops both spinners so that a failed request does not leave the layout stuck in its
        // loading state.
        srlOrderSubscribeStoreRefresh.finishRefresh();
        srlOrderSubscribeStoreRefresh.finishLoadMore();
    }

    //============================================================================================SmartRefresh
    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Requests the page after the rows already held: dataCount 20 gives 1 + 2 = page 3, and
        // dataCount 0 gives page 1; status is always 0 and page size 10.
        currentReferentPage = 1 + (int) (Math.ceil(dataCount / 10.0d));   // 第几页
        presenter.loadData(currentReferentPage, 10, 0);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        currentReferentPage = 1;             // 第几页
        int pagesize = 10;
        if (dataCount > 10) {
            // Uses the same sizing as a revisit: dataCount 10 keeps pagesize 10, while dataCount
            // 11 gives 20.
            pagesize = (int) (Math.ceil(dataCount / 10.0d)) * 10;
        }
        presenter.loadData(currentReferentPage, pagesize, 0);
    }
}
