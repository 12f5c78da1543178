/*
 * Shows a paged, pull-to-refresh list of PartnerShoppingBean items. initView hands the fragment's
 * extra parameters to PartnerShoppingPresenter and calls autoRefresh, which runs the first
 * onRefresh. onRefresh and onLoadMore derive a page and a size from dataCount, and the presenter
 * replies through setData or onError. currentReferentPage, set by each request, tells setData
 * whether to replace the bean or append to its list.
 */
package com.zennerel.client.mine.partner.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.partner.adapter.PartnerShoppingAdapter;
import com.zennerel.client.mine.partner.bean.PartnerShoppingBean;
import com.zennerel.client.mine.partner.presenter.PartnerShoppingMvp;
import com.zennerel.client.mine.partner.presenter.PartnerShoppingPresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PartnerShoppingFragment extends BaseRootFragment implements PartnerShoppingMvp.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rc_partner_shopping_recycler_view)
    public RecyclerView rcPartnerShoppingRecyclerView;
    @BindView(R.id.srl_partner_shopping_refresh)
    public SmartRefreshLayout srlPartnerShoppingRefresh;


    public PartnerShoppingPresenter presenter;
    public PartnerShoppingBean shoppingBean = new PartnerShoppingBean();
    public PartnerShoppingAdapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * Page of the last request; 1 makes setData replace shoppingBean.
     */
    public int currentReferentPage;
    /**
     * Items currently held; paging maths depends on it.
     */
    public int dataCount;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_patner_shopping;
    }

    /**
     * @Describe 初始化界面
     */
    @Override
    public void initView() {
        presenter = new PartnerShoppingPresenter(this);
        // The parameters are set on the presenter before autoRefresh below starts the first load.
        presenter.params = getExParameter();

        mLayoutManager = new LinearLayoutManager(mContext);
        rcPartnerShoppingRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PartnerShoppingAdapter(mContext, shoppingBean);
        rcPartnerShoppingRecyclerView.setAdapter(mAdapter);

        srlPartnerShoppingRefresh.setOnRefreshListener(this);
        MDDRefreshFooter mddRefreshFooter = new MDDRefreshFooter(mContext);
        srlPartnerShoppingRefresh.setRefreshFooter(mddRefreshFooter);
        srlPartnerShoppingRefresh.setOnLoadMoreListener(this);
        srlPartnerShoppingRefresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Next page at 10 per page, from the items held: 30 items give ceil(3.0) + 1 = page 4.
        double pageDouble = dataCount;
        currentReferentPage = (int) Math.ceil(pageDouble / 10) + 1;
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentReferentPage = 1;

        // Refresh reloads all shown items as one page-1 request rounded up to tens, so 25 items
        // request 30.
        int refreshNum = 10;
        if (dataCount > 10) {
            double pageDouble = dataCount;
            refreshNum = 10 * (int) Math.ceil(pageDouble / 10);
        }
        presenter.loadData(currentReferentPage, refreshNum);
    }

    /**
     * @Describe 检查是否有下一页继续刷新并同时隐藏刷新控件
     * @Param [responseBean] 请求回来的数据
     */
    private void checkHasMoreResponse(NetRequestResponseBean<PartnerShoppingBean> responseBean) {
        srlPartnerShoppingRefresh.finishRefresh();
        srlPartnerShoppingRefresh.finishLoadMore();
        try {
            // A has_next of "0" puts the footer into its no-more-data state; if the response,
            // dataBean or has_next is null, the caught exception leaves load-more finished
            // normally.
            if (responseBean.dataBean.has_next.equals("0")) {
                srlPartnerShoppingRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlPartnerShoppingRefresh.finishLoadMore();
            }
        } catch (Exception E) {
        }
    }

    @Override
    public void setData(NetRequestResponseBean<PartnerShoppingBean> responseBean) {
        srlPartnerShoppingRefresh.finishRefresh();
        srlPartnerShoppingRefresh.finishLoadMore();
        rcPartnerShoppingRecyclerView.setVisibility(View.VISIBLE);

        try {
            // Page 1 adopts the response bean itself, and later pages append its list to the
            // current one; on an exception the existing data is kept.
            if (currentReferentPage == 1) {
                shoppingBean = responseBean.dataBean;
            } else {
                shoppingBean.list.addAll(responseBean.dataBean.list);
            }
        } catch (Exception e) {
        }
        // The adapter is rebound because page 1 swaps the bean object.
        mAdapter.setShoppingBean(shoppingBean);
        try {
            // dataCount keeps its last value when list is null.
            dataCount = shoppingBean.list.size();
        } catch (Exception e) {
        }

        rcPartnerShoppingRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(responseBean);
    }

    @Override
    public void onError(NetRequestResponseBean<PartnerShoppingBean> responseBean) {
        // Only closes the indicators; list visibility is left unchanged.
        srlPartnerShoppingRefresh.finishRefresh();
        srlPartnerShoppingRefresh.finishLoadMore();
    }
}
