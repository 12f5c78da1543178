/*
 * Shows a paged list of gift orders with the same flow as the gift list: autoRefresh in initView
 * fires onRefresh, FifthGenerationGiftOrderPresenter.loadData fetches a page, and the presenter
 * reports back through setData or onError. orderBean is the shared state: page 1 replaces it,
 * later pages append to its list, the adapter displays it, and item clicks read it to open the
 * order detail screen by id. dataCount, the number of orders held, sets the page size of a refresh
 * and the page number of a load-more.
 */
package com.zennerel.client.market.fifthGeneration.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.fifthGeneration.activity.FifthGenerationGiftOrderInfoActivity;
import com.zennerel.client.market.fifthGeneration.adapter.FifthGenerationGiftOrderAdapter;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationGiftOrderBean;
import com.zennerel.client.market.fifthGeneration.presenter.FifthGenerationGiftOrderMvp;
import com.zennerel.client.market.fifthGeneration.presenter.FifthGenerationGiftOrderPresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

/**
 * 体验卡-N代-体验卡订单列表
 */
public class FifthGenerationGiftOrderFragment extends BaseRootFragment implements FifthGenerationGiftOrderMvp.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Both bound views are assigned by this fragment's view binding before initView runs.
     */
    @BindView(R.id.rcv_fifth_generation_gift_order_recyclerView)
    public RecyclerView rcvFifthGenerationGiftOrderRecyclerView;
    @BindView(R.id.srl_fifth_generation_gift_order_refresh)
    public SmartRefreshLayout srlFifthGenerationGiftOrderRefresh;

    public FifthGenerationGiftOrderPresenter presenter;
    public FifthGenerationGiftOrderAdapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * Starts empty so the adapter has a bean before the first response; setData swaps the
     * reference on page 1.
     */
    public FifthGenerationGiftOrderBean orderBean = new FifthGenerationGiftOrderBean();
    /**
     * Set to 1 by onRefresh and to the next page by onLoadMore; setData reads it to replace or
     * append.
     */
    public int currentReferentPage;
    /**
     * Count of orders currently held in orderBean.list, which drives both paging requests.
     */
    public int dataCount; // 数据总数

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_fifth_generation_gift_order;
    }

    @Override
    public void initView() {
        presenter = new FifthGenerationGiftOrderPresenter(this);
        // The fragment's start parameters are handed to the presenter for its requests.
        presenter.params = getExParameter();

        // 设置列表布局
        mLayoutManager = new LinearLayoutManager(mContext);
        rcvFifthGenerationGiftOrderRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new FifthGenerationGiftOrderAdapter(mContext, orderBean);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean data) {
                // The order is read from the current orderBean at click time; an out-of-range
                // position or missing list is caught and the click does nothing.
                try {
                    FifthGenerationGiftOrderBean.OrderInfoBean itemBean = orderBean.list.get(position);
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("id", itemBean.id);
                    BaseRootActivity.start(mContext, params, FifthGenerationGiftOrderInfoActivity.class);
                } catch (Exception e) {

                }
            }
        });

        rcvFifthGenerationGiftOrderRecyclerView.setAdapter(mAdapter);

        // 上下拉刷新初始化
        srlFifthGenerationGiftOrderRefresh.setOnRefreshListener(this);
        srlFifthGenerationGiftOrderRefresh.setRefreshFooter(new MDDRefreshFooter(mContext));
        srlFifthGenerationGiftOrderRefresh.setOnLoadMoreListener(this);
        // autoRefresh calls onRefresh, which starts the first page-1 request.
        srlFifthGenerationGiftOrderRefresh.autoRefresh();
    }

    /**
     * 设置网络返回的数据
     *
     * @param itemBeanReferent ：网络返回Bean
     */
    @Override
    public void setData(NetRequestResponseBean<FifthGenerationGiftOrderBean> itemBeanReferent) {
        // 关闭刷新视图
        srlFifthGenerationGiftOrderRefresh.finishRefresh();
        // Spinners are stopped before reading the response, so they close even if that fails.
        srlFifthGenerationGiftOrderRefresh.finishLoadMore();
        rcvFifthGenerationGiftOrderRecyclerView.setVisibility(View.VISIBLE);
        try {
            // Page 1 replaces the whole bean; later pages only append their list to the one
            // already held.
            if (currentReferentPage == 1) {
                orderBean = itemBeanReferent.dataBean;
            } else {
                orderBean.list.addAll(itemBeanReferent.dataBean.list);
            }
        } catch (Exception e) {
        }
        // 页面刷新
        mAdapter.setOrderBean(orderBean);

        // 记住本次的数据数量
        try {
            // If the list cannot be read, dataCount keeps its previous value.
            dataCount = orderBean.list.size();
        } catch (Exception e) {
        }
        rcvFifthGenerationGiftOrderRecyclerView.setVisibility(View.VISIBLE);

        /**
         * 如果已经把所有的数据都加载出来，则不能再继续上拉加载
         * 执行该方法之后将不能主动触发loadMore()
         * 加载完成之后只能调用重置状态
         */
        checkHasMoreResponse(itemBeanReferent);
    }

    /**
     * 检查加载更多
     *
     * @param itemBeanReferent ：数据Bean
     */
    private void checkHasMoreResponse(NetRequestResponseBean<FifthGenerationGiftOrderBean> itemBeanReferent) {
        // 关闭刷新视图
        srlFifthGenerationGiftOrderRefresh.finishRefresh();
        srlFifthGenerationGiftOrderRefresh.finishLoadMore();
        try {
            // A has_next of "0" stops further load-more; any other value re-enables it; a null
            // field is caught and leaves the state set just above.
            if (itemBeanReferent.dataBean.has_next.equals("0")) { // 没有更多
                srlFifthGenerationGiftOrderRefresh.finishLoadMoreWithNoMoreData();
            } else { // 还有更多
                srlFifthGenerationGiftOrderRefresh.finishLoadMore();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 刷新时从第一页开始加载
        currentReferentPage = 1;
        // 已有数据时，按已加载的数量（向上取整到10的倍数）请求
        int pageSize = 10;
        if (dataCount > 10) {
            // dataCount 23 gives ceil(2.3) = 3 and a page size of 30, reloading every order
            // already seen in one page-1 request; 10 or fewer keeps 10.
            pageSize = (int) Math.ceil(dataCount / 10.00) * 10;
        }
        presenter.loadData(currentReferentPage, pageSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int rowCount = 10;
        // The next page is one past the ten-item pages held, rounded up: 20 orders give page 3, 23
        // orders give page 4.
        double page = dataCount / 10.0;
        int ceilPage = (int) Math.ceil(page);
        currentReferentPage = ceilPage + 1;
        presenter.loadData(currentReferentPage, rowCount);
    }

    @Override
    public void onError(NetRequestResponseBean<FifthGenerationGiftOrderBean> itemBeanReferent) {
        // 刷新加载结束
        srlFifthGenerationGiftOrderRefresh.finishRefresh();
        // Held orders and dataCount stay unchanged, so the next load-more repeats the same page.
        srlFifthGenerationGiftOrderRefresh.finishLoadMore();
    }

}
