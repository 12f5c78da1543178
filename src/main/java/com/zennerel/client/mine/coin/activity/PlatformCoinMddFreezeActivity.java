/*
 * Shows the frozen-balance detail list in pages, loaded by PlatformCoinMddFreezePresenter and
 * drawn by PlatformCoinMddFreezeAdapter inside a SmartRefreshLayout. Unlike the ledger screen,
 * this activity merges pages itself. A response that arrives while currentReferentPage is 1
 * replaces freezeBean, and any other page appends its rows. Refresh asks for page 1 with a size
 * covering the rows already loaded, and load-more asks for the next page of 10. The presenter
 * params are set once from the launch extras and reused for every request.
 */
package com.zennerel.client.mine.coin.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.coin.adapter.PlatformCoinMddFreezeAdapter;
import com.zennerel.client.mine.coin.bean.PlatformCoinMddFreezeBean;
import com.zennerel.client.mine.coin.presenter.PlatformCoinMddFreezeMvp;
import com.zennerel.client.mine.coin.presenter.PlatformCoinMddFreezePresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PlatformCoinMddFreezeActivity extends BaseRootActivity implements PlatformCoinMddFreezeMvp.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rc_platform_coin_mdd_freeze_rcyview)
    public RecyclerView rcPlatformCoinMddFreezeRcyview;

    @BindView(R.id.srl_platform_coin_mdd_freeze_refresh)
    public SmartRefreshLayout srlPlatformCoinMddFreezeRefresh;


    /**
     * Starts empty so the adapter has a bean before the first response.
     */
    public PlatformCoinMddFreezeBean freezeBean = new PlatformCoinMddFreezeBean();
    public RecyclerView.LayoutManager mLayoutManager;
    public PlatformCoinMddFreezeAdapter mAdapter;
    public PlatformCoinMddFreezePresenter presenter;
    /**
     * Page of the latest request. setData reads it to choose between replacing and appending, so
     * it must be set before loadData is called.
     */
    public int currentReferentPage = 0;
    public int dataCount = 0;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.activity_platform_coin_mdd_freeze, "冻结明细");

        presenter = new PlatformCoinMddFreezePresenter(this);
        // Set only here. Every later request reuses these launch extras unchanged.
        presenter.params = getAllExtraParameter();

        mLayoutManager = new LinearLayoutManager(mContext);
        rcPlatformCoinMddFreezeRcyview.setLayoutManager(mLayoutManager);
        mAdapter = new PlatformCoinMddFreezeAdapter(mContext, freezeBean);
        rcPlatformCoinMddFreezeRcyview.setAdapter(mAdapter);

        srlPlatformCoinMddFreezeRefresh.setOnRefreshListener(this);
        MDDRefreshFooter footer = new MDDRefreshFooter(mContext);

        srlPlatformCoinMddFreezeRefresh.setRefreshFooter(footer);
        srlPlatformCoinMddFreezeRefresh.setOnLoadMoreListener(this);
        // autoRefresh triggers onRefresh, so the first request is page 1 and its response replaces
        // the empty bean.
        srlPlatformCoinMddFreezeRefresh.autoRefresh();
        rcPlatformCoinMddFreezeRcyview.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setData(NetRequestResponseBean<PlatformCoinMddFreezeBean> response) {
        srlPlatformCoinMddFreezeRefresh.finishRefresh();
        srlPlatformCoinMddFreezeRefresh.finishLoadMore();
        rcPlatformCoinMddFreezeRcyview.setVisibility(android.view.View.VISIBLE);

        // For example, a refresh with 25 rows loaded asks for page 1 with size 30, and the reply
        // replaces the whole list instead of adding to it.
        if (currentReferentPage == 1) {
            try {
                freezeBean = response.dataBean;
            } catch (Exception exception) {
            }

        } else {
            try {
                // If either list is null, the exception is swallowed and the rows already shown
                // stay as they were.
                freezeBean.list.addAll(response.dataBean.list);
            } catch (Exception exception) {
            }
        }

        mAdapter.setFreezeBean(freezeBean);
        try {
            // A null list leaves dataCount at its previous value.
            dataCount = freezeBean.list.size();
        } catch (Exception exception) {
        }

        rcPlatformCoinMddFreezeRcyview.setVisibility(android.view.View.VISIBLE);
        checkHasMoreResponse(response);
    }


    @Override
    public void onError(NetRequestResponseBean<PlatformCoinMddFreezeBean> response) {

    }

    private void checkHasMoreResponse(NetRequestResponseBean<PlatformCoinMddFreezeBean> response) {
        srlPlatformCoinMddFreezeRefresh.finishRefresh();
        srlPlatformCoinMddFreezeRefresh.finishLoadMore();

        try {
            if (response.dataBean.has_next.equals("0")) {
                srlPlatformCoinMddFreezeRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlPlatformCoinMddFreezeRefresh.finishLoadMore();
            }
        } catch (Exception exception) {
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With 10 rows this asks for page ceil(1.0)+1 = 2. With no rows it asks for page 1, and
        // setData then treats the reply as a replacement.
        currentReferentPage = (int) Math.ceil(dataCount/10.0) + 1;
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, the page that setData replaces rather than appends.
        currentReferentPage = 1;
        int pageSize = 10;
        if (dataCount > 10) {
            pageSize = (int) Math.ceil(dataCount/10.0) * 10;
        }

        presenter.loadData(currentReferentPage, pageSize);
    }
}
