/*
 * Shows the queue ranking as a paged list with pull-to-refresh and load-more. initViews builds a
 * presenter with this activity's extras, starts an automatic refresh, and hides the list until
 * data arrives. The refresh layout's callbacks pick a page and size and ask the presenter to load;
 * the presenter answers through setData or onError. Page 1 replaces rankBean and later pages
 * append to its list, while dataCount, the row count after each merge, decides the next page to
 * request and how many rows a refresh reloads.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupLuckyMoneyRankAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupLuckyMoneyRankBean;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupLuckyMoneyRankMvp;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupLuckyMoneyRankPresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 群赚-查看排队
 */
public class ShoppingEarnGroupLuckyMoneyRankActivity extends BaseRootActivity implements ShoppingEarnGroupLuckyMoneyRankMvp.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rc_earn_group_lucky_money_rank_recycler_view)
    public RecyclerView rcEarnGroupLuckyMoneyRankRecyclerView;
    @BindView(R.id.srl_earn_group_lucky_money_rank_refresh)
    public SmartRefreshLayout srlEarnGroupLuckyMoneyRankRefresh;

    public ShoppingEarnGroupLuckyMoneyRankPresenter presenter;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * 列表适配器
     */
    public ShoppingEarnGroupLuckyMoneyRankAdapter mAdapter;
    /**
     * Starts empty so the adapter has a bean before the first response arrives.
     */
    public ShoppingEarnGroupLuckyMoneyRankBean rankBean = new ShoppingEarnGroupLuckyMoneyRankBean();
    /**
     * The page last requested; setData reads it to choose between replace and append, so it must
     * be set before each load.
     */
    public int currentReferentPage;
    /**
     * Rows currently held, updated after each successful merge.
     */
    public int dataCount;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_shopping_earn_group_lucky_money_rank, "查看排队");

        presenter = new ShoppingEarnGroupLuckyMoneyRankPresenter(this);
        // Passes this screen's extras to the presenter for its requests.
        presenter.extraParams = getAllExtraParameter();

        mLayoutManager = new LinearLayoutManager(mContext);
        rcEarnGroupLuckyMoneyRankRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ShoppingEarnGroupLuckyMoneyRankAdapter(mContext, rankBean);
        rcEarnGroupLuckyMoneyRankRecyclerView.setAdapter(mAdapter);

        srlEarnGroupLuckyMoneyRankRefresh.setOnRefreshListener(this);
        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
        srlEarnGroupLuckyMoneyRankRefresh.setRefreshFooter(refreshFooter);
        srlEarnGroupLuckyMoneyRankRefresh.setOnLoadMoreListener(this);
        // Triggers onRefresh, so the first page loads without a pull.
        srlEarnGroupLuckyMoneyRankRefresh.autoRefresh();
        rcEarnGroupLuckyMoneyRankRecyclerView.setVisibility(android.view.View.GONE);

    }

    @Override
    public void setData(NetRequestResponseBean<ShoppingEarnGroupLuckyMoneyRankBean> responseCallBean) {
        // Stops both indicators, whichever action started this response.
        srlEarnGroupLuckyMoneyRankRefresh.finishRefresh();
        srlEarnGroupLuckyMoneyRankRefresh.finishLoadMore();

        rcEarnGroupLuckyMoneyRankRecyclerView.setVisibility(android.view.View.VISIBLE);

        // Page 1 replaces the whole bean and later pages append. A page-1 response without
        // dataBean resets rankBean to an empty bean with an empty list.
        if (currentReferentPage == 1) {
            try {
                if (responseCallBean.dataBean != null) {
                    rankBean = responseCallBean.dataBean;
                } else {
                    rankBean = new ShoppingEarnGroupLuckyMoneyRankBean();
                    rankBean.list = new ArrayList<>();
                }
            } catch (Exception ignored) {

            }
        } else {
            try {
                // A null dataBean or list throws and is swallowed, leaving the held rows
                // unchanged.
                rankBean.list.addAll(responseCallBean.dataBean.list);
            } catch (Exception ignored) {
            }
        }

        try {
            mAdapter.setRankBean(rankBean);
            // dataCount follows the merged list, so the next onLoadMore asks for the page after
            // it.
            dataCount = rankBean.list.size();
        } catch (Exception ignored) {

        }
        rcEarnGroupLuckyMoneyRankRecyclerView.setVisibility(android.view.View.VISIBLE);

        checkHasMoreResponse(responseCallBean);
    }

    /**
     * 检测是否还有更多数据
     *
     * @param responseCallBean 页面回调
     */
    private void checkHasMoreResponse(NetRequestResponseBean<ShoppingEarnGroupLuckyMoneyRankBean> responseCallBean) {
        srlEarnGroupLuckyMoneyRankRefresh.finishRefresh();
        srlEarnGroupLuckyMoneyRankRefresh.finishLoadMore();
        try {
            // has_next "0" switches the footer to its no-more-data state, and any other value
            // re-enables load-more; a null bean or field is swallowed after both indicators have
            // already finished.
            if (responseCallBean.dataBean.has_next.equals("0")) {
                srlEarnGroupLuckyMoneyRankRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlEarnGroupLuckyMoneyRankRefresh.finishLoadMore();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(NetRequestResponseBean<ShoppingEarnGroupLuckyMoneyRankBean> responseCallBean) {
        // Only stops the indicators; the held rows, dataCount and the page number stay as they
        // were.
        srlEarnGroupLuckyMoneyRankRefresh.finishRefresh();
        srlEarnGroupLuckyMoneyRankRefresh.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pages hold 10 rows, so the next page is the count rounded up to whole pages, plus one:
        // 20 rows gives 3, and 23 rows gives ceil(2.3)+1 = 4.
        currentReferentPage = (int) Math.ceil(Double.valueOf(dataCount) / 10) + 1;
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentReferentPage = 1;
        int perPageSize = 10;
        // A refresh reloads as many rows as are held, rounded up to a multiple of 10, in one
        // page-1 request: 23 rows gives a size of 30, while 10 or fewer keeps 10.
        if (dataCount > 10) {
            perPageSize = (int) Math.ceil(Double.valueOf(dataCount) / perPageSize) * 10;
        }
        presenter.loadData(currentReferentPage, perPageSize);
    }
}
