/*
 * Shows one paged list of fans in a pull-to-refresh RecyclerView, using the query parameters its
 * parent set on it. initView wires the presenter, adapter and refresh layout, then autoRefresh
 * starts the first load through onRefresh. setData and onError, the FifthGenFansVarietyMvp.View
 * callbacks, end each request. setData either replaces or extends the shared orderBean depending
 * on currentReferentPage, hands it to the adapter and records dataCount. checkHasMoreResponse then
 * decides whether load-more stays open. Page numbers and page sizes are derived from dataCount
 * using a fixed page size of 10.
 */
package com.zennerel.client.market.fifthGeneration.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.fifthGeneration.adapter.FifthGenFansVarietyAdapter;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenFansVarietyBean;
import com.zennerel.client.market.fifthGeneration.presenter.FifthGenFansVarietyMvp;
import com.zennerel.client.market.fifthGeneration.presenter.FifthGenFansVarietyPresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 功能描述:第五代-我的粉丝-粉丝-通用界面
 */
public class FifthGenFansVarietyFragment extends BaseRootFragment implements FifthGenFansVarietyMvp.View, OnRefreshListener, OnLoadMoreListener
{
    @BindView(R.id.rcv_fifth_gen_fans_variety_recyclerView) public RecyclerView     rcvFifthGenFansVarietyRecyclerView;
    @BindView(R.id.srl_fifth_gen_fans_variety_refresh) public SmartRefreshLayout    srlFifthGenFansVarietyRefresh;
    public RecyclerView.LayoutManager                mLayoutManager;
    public FifthGenFansVarietyAdapter              mAdapter;
    /**
     * Page number of the latest request: 1 means setData replaces the list, and any other value
     * means it appends.
     */
    public int                                       currentReferentPage;
    /**
     * Total items held after the last setData, summed across pages; onLoadMore and onRefresh
     * compute page numbers and sizes from it.
     */
    public int                                       dataCount;
    public FifthGenFansVarietyPresenter            presenter;
    /**
     * Starts empty so the adapter has a bean before the first response; page 1 swaps in the
     * response bean, which is why setData passes it to the adapter again each time.
     */
    public FifthGenFansVarietyBean                 orderBean = new FifthGenFansVarietyBean();

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_fifth_gen_fans_variety;
    }

    @Override
    public void initView()
    {
        // 1.设置Presenter
        presenter = new FifthGenFansVarietyPresenter(this);
        // The map the parent set with setExParameter, such as member_type, which selects which
        // kind of fans this instance lists.
        presenter.params = getExParameter();
        // 2.设置RecyclerView
        mLayoutManager = new LinearLayoutManager(mContext);
        rcvFifthGenFansVarietyRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new FifthGenFansVarietyAdapter(mContext, orderBean);
        rcvFifthGenFansVarietyRecyclerView.setAdapter(mAdapter);
        // 3.设置刷新
        srlFifthGenFansVarietyRefresh.setOnRefreshListener(this);
        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
        srlFifthGenFansVarietyRefresh.setRefreshFooter(refreshFooter);
        srlFifthGenFansVarietyRefresh.setOnLoadMoreListener(this);
        // Fires onRefresh, so the first page is requested as soon as the view is set up.
        srlFifthGenFansVarietyRefresh.autoRefresh();
    }

    @Override
    public void setData(NetRequestResponseBean<FifthGenFansVarietyBean> bean)
    {
        // Both indicators are finished because either a refresh or a load-more may have started
        // this request.
        srlFifthGenFansVarietyRefresh.finishRefresh();
        srlFifthGenFansVarietyRefresh.finishLoadMore();
        rcvFifthGenFansVarietyRecyclerView.setVisibility(View.VISIBLE);
        try
        {
            // Page 1 takes the whole response bean, including has_next, while later pages only
            // append their list. Any exception here, such as a null list on a later page, is
            // swallowed and the earlier items stay.
            if(currentReferentPage == 1)
            {
                orderBean = bean.dataBean;
            }
            else
            {
                orderBean.list.addAll(bean.dataBean.list);
            }
        }
        catch(Exception ignored)
        {
        }
        mAdapter.setVarietyBean(orderBean);
        try
        {
            // Counts all items loaded so far: for example, pages of 10 and 7 items give 17.
            dataCount = orderBean.list.size();
        }
        catch(Exception ignored)
        {
        }
        rcvFifthGenFansVarietyRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(bean);
    }

    @Override
    public void onError(NetRequestResponseBean<FifthGenFansVarietyBean> bean)
    {
        srlFifthGenFansVarietyRefresh.finishRefresh();
        srlFifthGenFansVarietyRefresh.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        // The next page follows the pages already held. With 17 items, ceil(1.7)=2, so page 3 is
        // requested; with 20 items, page 3 is requested as well.
        currentReferentPage = (int) (1 + Math.ceil((double) dataCount / 10));
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        currentReferentPage = 1;
        // On refresh, everything currently shown is reloaded as page 1, rounded up to whole pages
        // of 10.
        int pageSize = 10;
        if(dataCount > 10)
        {
            // For example, dataCount 17 gives ceil(1.7)=2, so 20 items are requested; 10 or fewer
            // keeps the size at 10. A later onLoadMore with 20 items then asks for page 3 of size
            // 10.
            pageSize = (int) Math.ceil((double) dataCount / 10) * 10;
        }
        presenter.loadData(currentReferentPage, pageSize);
    }

    /**
     * 功能描述：通过NetRequestResponseBean的各个属性判断是否还有更多
     *
     * @param responseBean NetRequestResponseBean
     */
    private void checkHasMoreResponse(NetRequestResponseBean<FifthGenFansVarietyBean> responseBean)
    {
        srlFifthGenFansVarietyRefresh.finishRefresh();
        srlFifthGenFansVarietyRefresh.finishLoadMore();

        boolean hasMore;
        try
        {
            // Only the string "0" means there is no next page; any other value keeps load-more
            // open.
            hasMore = !responseBean.dataBean.has_next.equals("0");
        }
        catch(Exception exception)
        {
            // If dataBean or has_next is null, the method returns early and leaves the footer's
            // no-more-data state as it was.
            return;
        }

        if(!hasMore)
        {
            // Marks the footer as having no more data, so pulling up stops requesting further
            // pages.
            srlFifthGenFansVarietyRefresh.finishLoadMoreWithNoMoreData();
        }
        else
        {
            srlFifthGenFansVarietyRefresh.finishLoadMore();
        }
    }
}
