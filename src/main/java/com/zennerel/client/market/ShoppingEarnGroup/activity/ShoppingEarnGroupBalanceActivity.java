/*
 * Shows a paged balance list with pull-to-refresh and load-more, fed by
 * ShoppingEarnGroupBalancePresenter, which answers each loadData call through setData or onError.
 * initViews wires the list, adapter and refresh layout, then starts a refresh. dataCount and
 * currentReferentPage are shared by the listeners and the callbacks: the listeners use them to
 * pick the page and size to request, and setData uses the page to decide whether to replace or
 * append the list.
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
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupBalanceAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupBalanceBean;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupBalanceMvp;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupBalancePresenter;
import com.zennerel.client.ui.activity.LuckyCountActivity;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ShoppingEarnGroupBalanceActivity extends BaseRootActivity implements ShoppingEarnGroupBalanceMvp.View,
        OnRefreshListener, OnLoadMoreListener
{

    @BindView(R.id.rc_shopping_earn_group_balance_recycler_view)
    public RecyclerView rcShoppingEarnGroupBalanceRecyclerView;
    @BindView(R.id.srl_shopping_earn_group_balance_refresh)
    public SmartRefreshLayout srlShoppingEarnGroupBalanceRefresh;

    public ShoppingEarnGroupBalancePresenter presenter;

    public RecyclerView.LayoutManager mLayoutManager;
    public ShoppingEarnGroupBalanceBean balanceBean = new ShoppingEarnGroupBalanceBean();
    public ShoppingEarnGroupBalanceAdapter mAdapter;

    /**
     * Number of items held in balanceBean.list after the last successful setData; it sets the next
     * load-more page and the refresh size.
     */
    public int dataCount;
    /**
     * Page of the latest request; 1 marks a refresh, so setData replaces the list instead of
     * appending.
     */
    public int currentReferentPage;

    @Override
    public void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_shopping_earn_group_balance, "我的余额");

        // Must exist before autoRefresh below, which leads to onRefresh and its loadData call.
        presenter = new ShoppingEarnGroupBalancePresenter(this);
        presenter.extraParams = getAllExtraParameter();

        mLayoutManager = new LinearLayoutManager(mContext);
        rcShoppingEarnGroupBalanceRecyclerView.setLayoutManager(mLayoutManager);

        // Until the first response arrives, the adapter shows the field's default bean run through
        // configurationGroup.
        ShoppingEarnGroupBalanceBean initialBean = ShoppingEarnGroupBalanceBean.configurationGroup(balanceBean);
        mAdapter = new ShoppingEarnGroupBalanceAdapter(mContext, initialBean);
        mAdapter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // The tag is cast to int, so a view with no tag or a non-Integer tag throws
                    // and the click is ignored; -1 opens ShoppingEarnGroupRecommendActivity, -2
                    // opens LuckyCountActivity with 30, and any other value does nothing.
                    int tag = (int) v.getTag();
                    if (tag == -1)
                    {
                        start(mContext, null, ShoppingEarnGroupRecommendActivity.class);
                    }
                    else if (tag == -2)
                    {
                        LuckyCountActivity.start(mContext, 30);
                    }
                }
                catch (Exception ignored)
                {
                }
            }
        });
        rcShoppingEarnGroupBalanceRecyclerView.setAdapter(mAdapter);

        srlShoppingEarnGroupBalanceRefresh.setOnRefreshListener(this);
        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
        srlShoppingEarnGroupBalanceRefresh.setRefreshFooter(refreshFooter);
        srlShoppingEarnGroupBalanceRefresh.setOnLoadMoreListener(this);
        srlShoppingEarnGroupBalanceRefresh.autoRefresh();
        // The list stays hidden until setData shows it after the first response.
        rcShoppingEarnGroupBalanceRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setData(NetRequestResponseBean<ShoppingEarnGroupBalanceBean> netRequestResponseBean)
    {
        srlShoppingEarnGroupBalanceRefresh.finishRefresh();
        srlShoppingEarnGroupBalanceRefresh.finishLoadMore();

        rcShoppingEarnGroupBalanceRecyclerView.setVisibility(View.VISIBLE);
        // Page 1 replaces the whole bean; later pages append the new rows to the held list and run
        // configurationGroup again over the merged bean. If either step throws, the previous bean
        // is kept and handed to the adapter unchanged.
        if (currentReferentPage == 1)
        {
            try
            {
                balanceBean = ShoppingEarnGroupBalanceBean.configurationGroup(netRequestResponseBean.dataBean);
            }
            catch (Exception ignored)
            {
            }
        }
        else
        {
            try
            {
                balanceBean.list.addAll(netRequestResponseBean.dataBean.list);
                balanceBean = ShoppingEarnGroupBalanceBean.configurationGroup(balanceBean);
            }
            catch (Exception ignored)
            {
            }
        }

        mAdapter.setBalanceBean(balanceBean);

        try
        {
            // If the list is null the exception is swallowed and dataCount keeps its old value.
            dataCount = balanceBean.list.size();
        }
        catch (Exception e)
        {
        }

        rcShoppingEarnGroupBalanceRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(netRequestResponseBean);
    }


    @Override
    public void onError(NetRequestResponseBean<ShoppingEarnGroupBalanceBean> netRequestResponseBean)
    {
        try
        {
            // Only the indicators are stopped; the held list and dataCount stay as they were, so
            // the next load-more asks for the same page again.
            srlShoppingEarnGroupBalanceRefresh.finishRefresh();
            srlShoppingEarnGroupBalanceRefresh.finishLoadMore();
        }
        catch (Exception e)
        {
        }
    }

    private void checkHasMoreResponse(NetRequestResponseBean<ShoppingEarnGroupBalanceBean> response)
    {
        try
        {
            srlShoppingEarnGroupBalanceRefresh.finishRefresh();
            srlShoppingEarnGroupBalanceRefresh.finishLoadMore();

            // A has_next of "0" stops offering load-more; any other value leaves it available. A
            // null dataBean or has_next throws and is swallowed, after the indicators were already
            // stopped above.
            if (response.dataBean.has_next.equals("0"))
            {
                srlShoppingEarnGroupBalanceRefresh.finishLoadMoreWithNoMoreData();
            }
            else
            {
                srlShoppingEarnGroupBalanceRefresh.finishLoadMore();
            }
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        // The page number follows the items held, in pages of 10: with 20 items, ceil(2.0) is 2,
        // so page 3 is requested with size 10.
        double pageCount = Math.ceil(dataCount / 10.0);
        currentReferentPage = (int) pageCount + 1;
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        // Page 1 makes setData replace the list rather than append to it.
        currentReferentPage = 1;

        // reload everything already shown, rounded up to whole pages of 10
        int cachePageSize = 10;
        // With 23 items held, ceil(2.3) is 3, so one request asks for 30 rows; with 10 or fewer
        // the size stays 10.
        if (dataCount > cachePageSize)
        {
            double pageCount = Math.ceil(dataCount / 10.0);
            cachePageSize = (int) pageCount * 10;
        }
        presenter.loadData(currentReferentPage, cachePageSize);
    }

}
