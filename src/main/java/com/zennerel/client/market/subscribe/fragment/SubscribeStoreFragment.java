/*
 * Shows the paged store list inside a pull-to-refresh layout and keeps the list state between
 * requests. initView creates the presenter with this fragment's extra parameters, an adapter over
 * the current bean, and the refresh and load-more listeners. Refreshes and visibility reloads ask
 * for page 1 with enough rows, rounded up to tens, to cover what is already shown, while load-more
 * asks for the next page of 10. setData either replaces the bean on page 1 or appends to it, then
 * updates dataCount and the refresh widget's more-data state. Errors only stop the spinners.
 */
package com.zennerel.client.market.subscribe.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.subscribe.adapter.SubscribeStoreAdapter;
import com.zennerel.client.market.subscribe.bean.SubscribeStoreBean;
import com.zennerel.client.market.subscribe.presenter.SubscribeStoreMvp;
import com.zennerel.client.market.subscribe.presenter.SubscribeStorePresenter;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 项目预约-门店集合Fragment
 */
public class SubscribeStoreFragment extends BaseRootFragment implements SubscribeStoreMvp.View, OnLoadMoreListener, OnRefreshListener, BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener {

    @BindView(R.id.srl_subscribe_store_refresh)
    public SmartRefreshLayout srlOrderSubscribeStoreRefresh;
    @BindView(R.id.rcv_subscribe_store_recyclerView)
    public RecyclerView rcvOrderSubscribeStoreRecyclerView;

    public SubscribeStorePresenter presenter;// 项目预约-门店集合Presenter

    public SubscribeStoreAdapter mAdapter;// 门店集合项目RecyclerView Adapter

    public RecyclerView.LayoutManager mLayoutManager;

    /**
     * 1-based page number. It is set to 1 before any full reload; setData gets the page of each
     * request to decide between replacing and appending.
     */
    public int currentReferentPage;// 数据加载时使用的请求参数位移标量值
    /**
     * The number of rows held now; it sets both the next load-more page and the size of page-1
     * reloads, and keeps its old value if the list is null.
     */
    public int dataCount;// 服务端返回数据的集合长度

    /**
     * Null until the first response arrives. SubscribeRootFragment reads its ser_type_info to fill
     * the industry picker.
     */
    public SubscribeStoreBean storeBean;// 项目预约-门店集合Bean

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_subscribe_store;
    }

    @Override
    public void initView() {
        presenter = new SubscribeStorePresenter(this);
        // The presenter keeps these parameters until SubscribeRootFragment replaces them after a
        // picker choice.
        presenter.extraParams = this.getExParameter();

        mLayoutManager = new LinearLayoutManager(mContext);
        rcvOrderSubscribeStoreRecyclerView.setLayoutManager(mLayoutManager);
        // storeBean is normally still null here, so the adapter first shows its placeholder row.
        mAdapter = new SubscribeStoreAdapter(mContext, storeBean);
        mAdapter.setOnItemClickListener(this);
        rcvOrderSubscribeStoreRecyclerView.setAdapter(mAdapter);

        srlOrderSubscribeStoreRefresh.setOnRefreshListener(this);

        // 刷新Footer设置
        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
        srlOrderSubscribeStoreRefresh.setRefreshFooter(refreshFooter);
        srlOrderSubscribeStoreRefresh.setOnLoadMoreListener(this);

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            String type = "0";
            try {
                // If the lookup throws, for example because the value is not a String, the type
                // falls back to "0".
                type = (String) this.getExtraParameterForKey("type");
            } catch (Exception e) {
                type = "0";
            }

            try {
                if (storeBean == null) {
                    // With no data yet, autoRefresh shows the spinner and triggers onRefresh,
                    // which does the first load.
                    srlOrderSubscribeStoreRefresh.autoRefresh();
                } else if (srlOrderSubscribeStoreRefresh.getState() != RefreshState.Loading) {
                    // A load-more still in flight keeps its page number, so its response is appended.
                    currentReferentPage = 1;
                    // Reloads enough rows to cover what is already shown, rounded up to a multiple
                    // of 10: a dataCount of 23 gives ceil(2.3)*10 = 30, and 10 or fewer gives 10.
                    int referent = 10;
                    if (dataCount > 10) {
                        referent = (int) Math.ceil(dataCount / 10.0) * 10;
                    }
                    presenter.loadData(currentReferentPage, referent, type);
                }
            } catch (Exception e) {
                // If the state check or the reload throws, the same full reload is tried again
                // outside the guard.
                currentReferentPage = 1;
                int referent = 10;
                if (dataCount > 10) {
                    referent = (int) Math.ceil(dataCount / 10.0) * 10;
                }
                presenter.loadData(currentReferentPage, referent, type);
            }
        }
    }

    @Override
    public void onItemClick(View v, int position, NetRequestWildcardInfoBean.MapinfosBean itemMapinfosBean) {
        try {
            // position is the index captured when the row was created, and it is used to look up
            // the store in the current list.
            SubscribeStoreBean.StoreInfoBean info = storeBean.list.get(position);
            /* 进入门店详情页 */
            RecommendStoreDetailActivity.start(mContext, info.stoid);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Computes the next page from the rows held at 10 per page: 20 rows give page 3, and 0
        // rows give page 1.
        currentReferentPage = (int) Math.ceil(dataCount / 10.0) + 1;
        presenter.loadData(currentReferentPage, 10, currentType());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentReferentPage = 1;
        // Uses the same page-1 size rule as onFragmentVisibleChange, so a refresh reloads as many
        // rows as are currently shown.
        int referent = 10;
        if (dataCount > 10) {
            referent = (int) Math.ceil(dataCount / 10.0) * 10;
        }
        presenter.loadData(currentReferentPage, referent, currentType());
    }

    /**
     * Returns the stored "type" extra, or "0" when it is null or the lookup throws.
     */
    private String currentType() {
        try {
            String type = (String) this.getExtraParameterForKey("type");
            return type != null ? type : "0";
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 判断是否继续加载更多
     *
     * @param response 项目预约-门店集合Response响应
     */
    private void checkHasMoreResponse(NetRequestResponseBean<SubscribeStoreBean> response) {
        // 告诉刷新控件此次刷新或加载更多操作的结果
        srlOrderSubscribeStoreRefresh.finishRefresh();
        srlOrderSubscribeStoreRefresh.finishLoadMore();
        try {
            // A has_next of "0" turns off further load-more, and any other value keeps it on. A
            // null response, bean or flag throws, which leaves the two finish calls above as the
            // final state.
            if (response.dataBean.has_next.equals("0")) {
                srlOrderSubscribeStoreRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlOrderSubscribeStoreRefresh.finishLoadMore();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 项目预约-门店集合数据外部设置接口
     *
     * @param response 项目预约-门店集合Response响应
     */
    @Override
    public void setData(NetRequestResponseBean<SubscribeStoreBean> response, int page) {
        try {
            // Page 1 replaces the bean outright, and later pages append to the existing list. If
            // no page 1 has loaded yet, the append throws and is ignored.
            if (page == 1) {
                storeBean = response.dataBean;
            } else {
                storeBean.list.addAll(response.dataBean.list);
            }
        } catch (Exception e) {
        }
        // The adapter receives the bean even when the merge failed, and it redraws every row.
        mAdapter.setStoreBean(storeBean);
        try {
            dataCount = storeBean.list.size();
        } catch (Exception e) {
        }
        // The list is made visible on every response, whether or not any data came back.
        rcvOrderSubscribeStoreRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(response);
    }

    @Override
    public void onError(NetRequestResponseBean<SubscribeStoreBean> response) {
        // Both calls stop whichever spinner is running; the list and dataCount stay unchanged.
        srlOrderSubscribeStoreRefresh.finishRefresh();
        srlOrderSubscribeStoreRefresh.finishLoadMore();
    }

}
