/*
 * Shows the share-earnings list with the same refresh and paging flow as the earnings screen.
 * initView starts a refresh, onRefresh and onLoadMore ask the presenter for a page, and setData
 * either replaces or extends shareBean before passing it to the adapter. Unlike that screen, this
 * one uses the response bean as received, with no copy or grouping, and does not hide the list
 * before the first load.
 */
package com.zennerel.client.mine.beautyWhole.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.beautyWhole.adapter.BeautyWholeShareAdapter;
import com.zennerel.client.mine.beautyWhole.bean.BeautyWholeShareBean;
import com.zennerel.client.mine.beautyWhole.presenter.BeautyWholeShareMvp;
import com.zennerel.client.mine.beautyWhole.presenter.BeautyWholeSharePresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BeautyWholeShareFragment extends BaseRootFragment implements BeautyWholeShareMvp.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rc_beauty_whole_share_recycler_view)
    public RecyclerView rcBeautyWholeShareRecyclerView;
    @BindView(R.id.srl_beauty_whole_share_refresh)
    public SmartRefreshLayout srlBeautyWholeShareRefresh;

    public BeautyWholeSharePresenter presenter;
    public RecyclerView.LayoutManager mLayoutManager;

    public BeautyWholeShareAdapter mAdapter;
    /**
     * The adapter is built with this empty bean and is later switched to the loaded one through
     * setShareBean.
     */
    public BeautyWholeShareBean shareBean = new BeautyWholeShareBean();


    /**
     * Counts the entries in shareBean.list, not the team members inside them.
     */
    public int dataCount;                          // 数据总数
    public int currentReferentPage;                // 当前页码

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_beauty_whole_share;
    }

    @Override
    public void initView() {

        presenter = new BeautyWholeSharePresenter(this);
        presenter.extraParams = getExParameter();

        mLayoutManager = new LinearLayoutManager(mContext);
        rcBeautyWholeShareRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new BeautyWholeShareAdapter(mContext, shareBean);

        rcBeautyWholeShareRecyclerView.setAdapter(mAdapter);

        // 下拉刷新
        srlBeautyWholeShareRefresh.setOnRefreshListener(this);

        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
        srlBeautyWholeShareRefresh.setRefreshFooter(refreshFooter);
        // 上拉加载
        srlBeautyWholeShareRefresh.setOnLoadMoreListener(this);
        // 自动刷新
        srlBeautyWholeShareRefresh.autoRefresh();

    }

    @Override
    public void onError(final NetRequestResponseBean<BeautyWholeShareBean> responseBean) {

        // Only ends the spinners; shareBean and dataCount are left unchanged.
        srlBeautyWholeShareRefresh.finishRefresh();
        srlBeautyWholeShareRefresh.finishLoadMore();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 上拉加载本身就要先自增一次

        currentReferentPage = (int) Math.ceil(dataCount / 10.0) + 1;
        // With 10 per page, 15 entries give ceil(1.5) + 1 = page 3. 0 entries give page 1, which
        // setData then treats as a refresh.
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 刷新只需要现有数据量

        currentReferentPage = 1;
        // Asks page 1 for all entries held, rounded up to tens: 15 gives 20, and 10 or fewer gives
        // 10.
        int size = dataCount > 10 ? ((int) Math.ceil(dataCount / 10.0) * 10) : 10;
        presenter.loadData(currentReferentPage, size);
    }

    @Override
    public void setData(NetRequestResponseBean<BeautyWholeShareBean> responseBean) {

        // 结束刷新
        srlBeautyWholeShareRefresh.finishRefresh();
        srlBeautyWholeShareRefresh.finishLoadMore();
        rcBeautyWholeShareRecyclerView.setVisibility(View.VISIBLE);
        if (currentReferentPage == 1) {         // 刷新

            try {
                // The held bean becomes the response body as received; a null responseBean is
                // caught and the old bean is kept.
                shareBean = responseBean.dataBean;
            } catch (Exception ignored) {

            }
        } else {
            // 加载的数据
            try {
                // Extends the held list in place. A null list on either side throws, and the new
                // entries are dropped.
                shareBean.list.addAll(responseBean.dataBean.list);
            } catch (Exception ignored) {
            }
        }

        mAdapter.setShareBean(shareBean);
        try {
            dataCount = shareBean.list.size();
        } catch (Exception ignored) {
        }
        rcBeautyWholeShareRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(responseBean);
    }

    private void checkHasMoreResponse(NetRequestResponseBean<BeautyWholeShareBean> responseBean) {

        srlBeautyWholeShareRefresh.finishRefresh();
        srlBeautyWholeShareRefresh.finishLoadMore();
        try {
            // A has_next of "0" shows the no-more-data footer. A null body or a null has_next is
            // caught after load-more has already been ended above.
            if (responseBean.dataBean.has_next.equals("0")) {
                srlBeautyWholeShareRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlBeautyWholeShareRefresh.finishLoadMore();
            }
        } catch (Exception ignored) {

        }

    }
}
