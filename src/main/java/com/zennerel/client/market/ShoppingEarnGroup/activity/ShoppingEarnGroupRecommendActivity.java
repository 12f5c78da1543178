/*
 * Shows a paged list of recommendation records with pull-to-refresh and load-more, and opens the
 * order-info screen for the record that was tapped. The refresh and load-more listeners ask the
 * presenter for a page, and the presenter replies through setData or onError. Page numbers and
 * sizes are derived from dataCount, which counts the records already held, in pages of 10. setData
 * either replaces or extends recommendBean, depending on whether page 1 was requested.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupRecommendAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupRecommendBean;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupRecommendMvp;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupRecommendPresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

/**
 * 我的推荐
 */
public class ShoppingEarnGroupRecommendActivity extends BaseRootActivity implements ShoppingEarnGroupRecommendMvp.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rc_shopping_earn_group_recommend_recycler_view)
    public RecyclerView rcShoppingEarnGroupRecommendRecyclerView;
    @BindView(R.id.srl_shopping_earn_group_recommend_refresh)
    public SmartRefreshLayout srlShoppingEarnGroupRecommendRefresh;

    /**
     * Number of records currently in recommendBean.list; both page computations read it.
     */
    public int dataCount = 0;
    /**
     * Page last requested; setData replaces the list when it is 1 and appends otherwise.
     */
    public int currentReferentPage;

    public ShoppingEarnGroupRecommendAdapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    public ShoppingEarnGroupRecommendPresenter presenter;

    /**
     * Starts as an empty bean so the adapter and the tap handler have an object before the first
     * response.
     */
    public ShoppingEarnGroupRecommendBean recommendBean = new ShoppingEarnGroupRecommendBean();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_shopping_earn_group_recommend, "我的推荐");

        presenter = new ShoppingEarnGroupRecommendPresenter(this);

        // The launch extras become the presenter's request parameters.
        presenter.params = getAllExtraParameter();


        mLayoutManager = new LinearLayoutManager(mContext);
        rcShoppingEarnGroupRecommendRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter starts from the configured form of the empty bean; setData later swaps in
        // the loaded bean through setRecommendBean.
        ShoppingEarnGroupRecommendBean adapterBean = ShoppingEarnGroupRecommendBean.configurationGroup(recommendBean);

        mAdapter = new ShoppingEarnGroupRecommendAdapter(mContext, adapterBean);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean moreData) {
                try {
                    // The tapped position indexes recommendBean.list. If that lookup fails, the
                    // exception is discarded and the tap does nothing.
                    String recommend_id = recommendBean.list.get(position).id;

                    LinkedHashMap<String, Object> exParameter = new LinkedHashMap<>();
                    exParameter.put("id", recommend_id);
                    BaseRootActivity.start(mContext, exParameter, ShoppingEarnGroupOrderInfoActivity.class);

                } catch (Exception e) {

                }
            }
        });


        rcShoppingEarnGroupRecommendRecyclerView.setAdapter(mAdapter);

        srlShoppingEarnGroupRecommendRefresh.setOnRefreshListener(this);
        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
        srlShoppingEarnGroupRecommendRefresh.setRefreshFooter(refreshFooter);
        srlShoppingEarnGroupRecommendRefresh.setOnLoadMoreListener(this);
        // Starts the first load: autoRefresh leads to onRefresh, which requests page 1.
        srlShoppingEarnGroupRecommendRefresh.autoRefresh();


        // The list stays hidden until the first setData.
        rcShoppingEarnGroupRecommendRecyclerView.setVisibility(View.GONE);

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh reloads from page 1 with a page size that covers every record already shown,
        // rounded up to a multiple of 10. For example, dataCount 23 gives ceil(2.3) = 3, so
        // pageSize is 30; 10 or fewer records give a size of 10.
        currentReferentPage = 1;

        int pageSize = 10;

        if (dataCount > 10) {
            pageSize = 10 * (int) Math.ceil((double) dataCount / 10);
        }


        presenter.loadData(currentReferentPage, pageSize);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page follows the pages already held. For example, dataCount 20 gives page 3,
        // and 23 gives 1 + ceil(2.3) = 4.
        currentReferentPage = 1 + (int) Math.ceil((double) dataCount / 10);
        presenter.loadData(currentReferentPage, 10);
    }

    /**
     * Stops both animations, then disables load-more when has_next is "0". If the response or its
     * fields are null, the exception is discarded and load-more stays enabled.
     */
    private void checkHasMoreResponse(NetRequestResponseBean<ShoppingEarnGroupRecommendBean> response) {
        srlShoppingEarnGroupRecommendRefresh.finishRefresh();
        srlShoppingEarnGroupRecommendRefresh.finishLoadMore();

        try {
            if (response.dataBean.has_next.equals("0")) {
                srlShoppingEarnGroupRecommendRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlShoppingEarnGroupRecommendRefresh.finishLoadMore();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setData(NetRequestResponseBean<ShoppingEarnGroupRecommendBean> response) {

        srlShoppingEarnGroupRecommendRefresh.finishRefresh();
        srlShoppingEarnGroupRecommendRefresh.finishLoadMore();
        rcShoppingEarnGroupRecommendRecyclerView.setVisibility(View.VISIBLE);

        // Page 1 replaces the held bean. If configurationGroup throws, the previous bean is kept.
        if (currentReferentPage == 1) {
            try {
                recommendBean = ShoppingEarnGroupRecommendBean.configurationGroup(response.dataBean);
            } catch (Exception e) {
            }


        } else {
            try {
                // Appends the new page to the held list, then reconfigures the whole bean. If the
                // new list is null, nothing is appended.
                recommendBean.list.addAll(response.dataBean.list);
                recommendBean = ShoppingEarnGroupRecommendBean.configurationGroup(recommendBean);
            } catch (Exception e) {
            }
        }

        mAdapter.setRecommendBean(recommendBean);


        try {
            // Updates the count that the next page computation uses. It stays unchanged if the
            // list is null.
            dataCount = recommendBean.list.size();
        } catch (Exception e) {
        }


        rcShoppingEarnGroupRecommendRecyclerView.setVisibility(View.VISIBLE);
        // Runs after the data update so that the no-more-data state is applied last.
        checkHasMoreResponse(response);
    }

    @Override
    public void onError(NetRequestResponseBean<ShoppingEarnGroupRecommendBean> response) {
        // Only the animations are stopped; the list and dataCount stay as they were, so the next
        // pull repeats the same page computation.
        srlShoppingEarnGroupRecommendRefresh.finishRefresh();
        srlShoppingEarnGroupRecommendRefresh.finishLoadMore();
    }
}
