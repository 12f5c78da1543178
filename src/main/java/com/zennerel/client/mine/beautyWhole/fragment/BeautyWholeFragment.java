/*
 * Shows the earnings screen as a list with pull-to-refresh and paging on scroll. initView wires
 * the presenter, adapter and refresh layout, then starts a refresh, which calls onRefresh; the
 * presenter answers through setData or onError. setData either replaces the bean (page 1) or
 * appends the new records, rebuilds the display groups and passes the bean to the adapter.
 * dataCount, the number of records held, is what onRefresh and onLoadMore use to choose the page
 * and the page size.
 */
package com.zennerel.client.mine.beautyWhole.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.beautyWhole.activity.BeautyWholeShareActivity;
import com.zennerel.client.mine.beautyWhole.adapter.BeautyWholeAdapter;
import com.zennerel.client.mine.beautyWhole.bean.BeautyWholeBean;
import com.zennerel.client.mine.beautyWhole.presenter.BeautyWholeMvp;
import com.zennerel.client.mine.beautyWhole.presenter.BeautyWholePresenter;
import com.zennerel.client.ui.activity.LuckyCountActivity;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BeautyWholeFragment extends BaseRootFragment implements BeautyWholeMvp.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rc_beauty_whole_recycler_view)
    public RecyclerView rcBeautyWholeRecyclerView;
    @BindView(R.id.srl_beauty_whole_refresh)
    public SmartRefreshLayout srlBeautyWholeRefresh;

    public BeautyWholePresenter presenter;
    public RecyclerView.LayoutManager mLayoutManager;


    public BeautyWholeAdapter mAdapter;
    /**
     * Starts empty so initView can build the adapter before any data arrives. Its null list yields
     * the header plus the no-record placeholder.
     */
    public BeautyWholeBean beautyWholeBean = new BeautyWholeBean();


    /**
     * Set from the held record list after each load; it keeps its old value if that list is null.
     */
    public int dataCount;                          // 数据总数
    public int currentReferentPage;                // 当前页码

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_beauty_whole;
    }

    @Override
    public void initView() {

        presenter = new BeautyWholePresenter(this);
        presenter.extraParams = getExParameter();

        mLayoutManager = new LinearLayoutManager(mContext);
        rcBeautyWholeRecyclerView.setLayoutManager(mLayoutManager);

        BeautyWholeBean dataBean = BeautyWholeBean.configurationGroup(beautyWholeBean);

        mAdapter = new BeautyWholeAdapter(mContext, dataBean);
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // A null tag fails on unboxing and a non-Integer tag fails on the cast. Both
                    // are swallowed, so the tap does nothing.
                    Integer type = (Integer) view.getTag();
                    if (type == 1) {
                        // 跳转到分享项目
                        BaseRootActivity.start(mContext, null, BeautyWholeShareActivity.class);
                    } else {
                        LuckyCountActivity.start(mContext, 22);
                    }
                } catch (Exception ignored) {

                }
            }
        });

        rcBeautyWholeRecyclerView.setAdapter(mAdapter);

        // 下拉刷新
        srlBeautyWholeRefresh.setOnRefreshListener(this);

        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
        srlBeautyWholeRefresh.setRefreshFooter(refreshFooter);
        // 上拉加载
        srlBeautyWholeRefresh.setOnLoadMoreListener(this);
        // 自动刷新
        srlBeautyWholeRefresh.autoRefresh();

        // Hidden until the first response reaches setData, which shows it again.
        rcBeautyWholeRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onError(final NetRequestResponseBean<BeautyWholeBean> responseBean) {

        // Only ends the spinners; the held bean and dataCount stay as they were.
        srlBeautyWholeRefresh.finishRefresh();
        srlBeautyWholeRefresh.finishLoadMore();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 上拉加载本身就要先自增一次

        currentReferentPage = (int) Math.ceil(dataCount / 10.0) + 1;
        // Pages hold 10 each. With 25 records held, ceil(2.5) + 1 gives page 4; with 20 it gives
        // page 3; with 0 it gives page 1.
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 刷新只需要现有数据量

        currentReferentPage = 1;
        // Reloads everything held in one page-1 request, rounded up to a multiple of 10. 25
        // records ask for 30, and 10 or fewer ask for 10.
        int size = dataCount > 10 ? ((int) Math.ceil(dataCount / 10.0) * 10) : 10;
        presenter.loadData(currentReferentPage, size);
    }

    @Override
    public void setData(NetRequestResponseBean<BeautyWholeBean> responseBean) {

        // 结束刷新
        srlBeautyWholeRefresh.finishRefresh();
        srlBeautyWholeRefresh.finishLoadMore();
        rcBeautyWholeRecyclerView.setVisibility(View.VISIBLE);

        // currentReferentPage is the page last requested, so 1 means the response came from
        // onRefresh or from a load-more made while no records were held.
        if (currentReferentPage == 1) {         // 刷新

            try {
                // Replaces the held bean with a grouped deep copy; if the response is null, the
                // exception is caught and the old bean is kept.
                beautyWholeBean = BeautyWholeBean.configurationGroup(responseBean.dataBean);
            } catch (Exception ignored) {

            }
        } else {
            // 加载的数据
            try {
                // Appends to the held list before rebuilding the groups. If either list is null,
                // the step throws and the old bean is kept.
                beautyWholeBean.list.addAll(responseBean.dataBean.list);
                beautyWholeBean = BeautyWholeBean.configurationGroup(beautyWholeBean);
            } catch (Exception ignored) {

            }
        }


        mAdapter.setBeautyWholeBean(beautyWholeBean);
        try {
            dataCount = beautyWholeBean.list.size();
        } catch (Exception ignored) {
        }
        rcBeautyWholeRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(responseBean);
    }

    private void checkHasMoreResponse(NetRequestResponseBean<BeautyWholeBean> responseBean) {

        srlBeautyWholeRefresh.finishRefresh();
        srlBeautyWholeRefresh.finishLoadMore();
        try {
            // A has_next of "0" shows the no-more-data footer. A null body or a null has_next
            // throws and is swallowed, and load-more has already been ended by the calls above.
            if (responseBean.dataBean.has_next.equals("0")) {
                srlBeautyWholeRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlBeautyWholeRefresh.finishLoadMore();
            }
        } catch (Exception ignored) {

        }

    }
}
