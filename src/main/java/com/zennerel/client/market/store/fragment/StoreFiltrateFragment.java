/*
 * Shows a paged list of stores with an optional grid of operation items above it, loading pages
 * through StoreFiltratePresenter and a pull-to-refresh layout. `initView` fills the grid from
 * cached data, then `autoRefresh` starts the first load. `setData` replaces the whole bean on page
 * 1 and appends stores on later pages. `dataCount`, the number of stores held, decides both the
 * next page number for load-more and the page size used to reload everything on refresh or when
 * the fragment becomes visible again.
 */
package com.zennerel.client.market.store.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.store.adapter.StoreFiltrateAdapter;
import com.zennerel.client.market.store.bean.StoreFiltrateBean;
import com.zennerel.client.market.store.bean.StoreFiltrateOpItemBean;
import com.zennerel.client.market.store.presenter.StoreFiltrateMvp;
import com.zennerel.client.market.store.presenter.StoreFiltratePresenter;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class StoreFiltrateFragment extends BaseRootFragment
        implements StoreFiltrateMvp.View,
        OnLoadMoreListener,
        OnRefreshListener,
        BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener {
    public StoreFiltratePresenter presenter;
    /**
     * Starts empty so the adapter has a bean before the first response; the page-1 response
     * replaces it.
     */
    public StoreFiltrateBean storeFiltrateBean = new StoreFiltrateBean();
    /**
     * 当前页
     */
    public int currentReferentPage;
    @BindView(R.id.rcv_store_filtrate_op_recycleView)
    public RecyclerView rcvStoreFiltrateOpRecycleView;
    @BindView(R.id.ll_store_filtrate_op)
    public LinearLayout llStoreFiltrateOp;
    @BindView(R.id.rcv_store_filtrate_recyclerView)
    public RecyclerView rcvStoreFiltrateRecyclerView;
    public StoreFiltrateAdapter mAdapter;

    @BindView(R.id.srl_store_filtrate_refresh)
    public SmartRefreshLayout srlStoreFiltrateRefresh;
    /**
     * Stores currently held. Page numbers assume pages of 10 derived from this count.
     */
    public int dataCount;
    public GridLayoutManager navGridLayoutMgr;
    public BaseWildcardOpItemRCAdapter opAdapter;

    /**
     * Ends both indicators first, then marks the footer exhausted when `has_next` is "0". A null
     * `dataBean` or `has_next` throws into the catch after the indicators were already finished,
     * leaving load-more available.
     */
    private void checkHasMoreResponse(NetRequestResponseBean<StoreFiltrateBean> data) {
        try {
            srlStoreFiltrateRefresh.finishRefresh();
            srlStoreFiltrateRefresh.finishLoadMore();
            if (data.dataBean.has_next.equals("0")) {
                srlStoreFiltrateRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlStoreFiltrateRefresh.finishLoadMore();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void initView() {
        presenter = new StoreFiltratePresenter(this);
        // Extra parameters are handed over before any `loadData` call uses them.
        presenter.extraParameter = getExParameter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcvStoreFiltrateRecyclerView.setLayoutManager(linearLayoutManager);

        try {
            // Reads the op-item bean cached under the key from the extra parameters, so the grid
            // can appear before the network answers. A missing key or cache leaves `opItemBean`
            // unset.
            StoreFiltrateOpItemBean itemBean = StoreFiltrateOpItemBean.getCacheDataBean(
                    StoreFiltrateOpItemBean.class,
                    (String) getExtraParameterForKey(StoreFiltratePresenter.wildcardOpItemKey));
            storeFiltrateBean.setOpItemBean(itemBean);
        } catch (Exception e) {
        }

        mAdapter = new StoreFiltrateAdapter(mContext, storeFiltrateBean);
        mAdapter.setOnItemClickListener(this);
        rcvStoreFiltrateRecyclerView.setAdapter(mAdapter);

        // Created with 5 columns, then set to 4; the span is recomputed from the op-item count
        // below and in `setData`.
        navGridLayoutMgr = new GridLayoutManager(mContext, 5);
        navGridLayoutMgr.setOrientation(RecyclerView.VERTICAL);
        navGridLayoutMgr.setSpanCount(4);

        rcvStoreFiltrateOpRecycleView.setHasFixedSize(true);
        rcvStoreFiltrateOpRecycleView.setNestedScrollingEnabled(false);
        navGridLayoutMgr.setSmoothScrollbarEnabled(true);
        navGridLayoutMgr.setAutoMeasureEnabled(true);
        rcvStoreFiltrateOpRecycleView.setLayoutManager(navGridLayoutMgr);

        opAdapter = new BaseWildcardOpItemRCAdapter(mContext);
        opAdapter.setOpImageTopMargin(10);
        rcvStoreFiltrateOpRecycleView.setAdapter(opAdapter);

        // Looks the item up by position in `storeFiltrateBean`, so the grid must show the same
        // `mapinfos` list, in the same order, as the bean holds.
        opAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {

            @Override
            public void onItemClick(View root, int position, NetRequestWildcardInfoBean.MapinfosBean bean) {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean mapInfo = storeFiltrateBean.getOpItemBean().data.mapinfos.get(position);
                    PreferencesCenter.dispatchMapinfo(mContext, mapInfo);

                } catch (Exception e) {

                }
            }
        });

        // An empty op list hides the grid. A null op bean or data throws and skips the block,
        // leaving the grid as the layout defines it.
        try {
            NetRequestWildcardInfoBean.DataBean wildcardInfoBean = storeFiltrateBean.getOpItemBean().data;
            int spanCount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(wildcardInfoBean.mapinfos.size());
            navGridLayoutMgr.setSpanCount(spanCount);
            if (wildcardInfoBean.mapinfos.size() > 0) {
                opAdapter.setDataBean(wildcardInfoBean);
                rcvStoreFiltrateOpRecycleView.setVisibility(View.VISIBLE);
            } else {
                rcvStoreFiltrateOpRecycleView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }


        // The listener is set before `autoRefresh` so the automatic refresh reaches `onRefresh`
        // and issues the first request.
        srlStoreFiltrateRefresh.setOnRefreshListener(this);
        srlStoreFiltrateRefresh.autoRefresh();
        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
        srlStoreFiltrateRefresh.setRefreshFooter(refreshFooter);
        srlStoreFiltrateRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_store_filtrate;
    }


    /**
     * Page 1 replaces `storeFiltrateBean`, op items included. Later pages append their stores. If
     * the page-1 op data is null, the bean is still replaced but the grid keeps its old items. A
     * later page with a null list appends nothing.
     */
    @Override
    public void setData(NetRequestResponseBean<StoreFiltrateBean> data, int page) {
        if (page == 1) {
            try {
                storeFiltrateBean = data.dataBean;
                NetRequestWildcardInfoBean.DataBean wildcardInfoBean = storeFiltrateBean.getOpItemBean().data;
                int spanCount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(wildcardInfoBean.mapinfos.size());
                navGridLayoutMgr.setSpanCount(spanCount);
                if (wildcardInfoBean.mapinfos.size() > 0) {
                    opAdapter.setDataBean(wildcardInfoBean);
                    rcvStoreFiltrateOpRecycleView.setVisibility(View.VISIBLE);
                } else {
                    rcvStoreFiltrateOpRecycleView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

        } else {
            try {
                storeFiltrateBean.list.addAll(data.dataBean.list);
            } catch (Exception e) {

            }
        }
        // Runs after either branch. The adapter must get the bean again because page 1 swapped the
        // reference.
        try {
            dataCount = storeFiltrateBean.list.size();
            mAdapter.setStoreBean(storeFiltrateBean);
        } catch (Exception e) {
        }


        try {
            rcvStoreFiltrateRecyclerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }

        try {
            checkHasMoreResponse(data);

        } catch (Exception e) {


        }
    }

    /**
     * Only stops both indicators; the stores already shown stay as they were.
     */
    @Override
    public void onError(NetRequestResponseBean<StoreFiltrateBean> data) {
        try {
            srlStoreFiltrateRefresh.finishRefresh();
            srlStoreFiltrateRefresh.finishLoadMore();
        } catch (Exception e) {

        }

    }

    /**
     * Each time the fragment becomes visible, it reloads from page 1 with enough rows to cover
     * what is shown. The catch repeats the same request.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            try {
                if (storeFiltrateBean == null) {
                    srlStoreFiltrateRefresh.autoRefresh();
                    return;
                }
                currentReferentPage = 1;
                int pageSize = 10;
                if (dataCount > 10) {
                    // Rounds up to whole pages of 10: 23 stores give ceil(2.3) * 10 = 30; 10 or
                    // fewer keep 10.
                    pageSize = (int) Math.ceil(dataCount / 10.0) * 10;
                }
                presenter.loadData(currentReferentPage, pageSize);
            } catch (Exception e) {
                currentReferentPage = 1;
                int pageSize = 10;
                if (dataCount > 10) {
                    pageSize = (int) Math.ceil(dataCount / 10.0) * 10;
                }
                presenter.loadData(currentReferentPage, pageSize);
            }

        }

    }

    /**
     * With 23 stores, `totalPage` = ceil(2.3) = 3 and page 4 is requested; with 20 stores, page 3.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int totalPage = (int) Math.ceil(dataCount / 10.0);
        currentReferentPage = totalPage + 1;
        presenter.loadData(currentReferentPage, 10);
    }

    /**
     * Reloading with a size that covers every shown store keeps a refresh from shrinking the list:
     * 23 stores give 30, and up to 10 give 10.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentReferentPage = 1;
        int pageSize = 10;
        if (dataCount > 10) {
            pageSize = (int) Math.ceil(dataCount / 10.0) * 10;
        }

        presenter.loadData(currentReferentPage, pageSize);
    }

    /**
     * Opens the store at `position` in the current list. An out-of-range position or a null list
     * is absorbed by the catch.
     */
    @Override
    public void onItemClick(View root, int position, NetRequestWildcardInfoBean.MapinfosBean mapInfo) {

        try {
            StoreFiltrateBean.StoreInfoBean storeInfo = storeFiltrateBean.list.get(position);
            RecommendStoreDetailActivity.start(mContext, storeInfo.stoid);
        } catch (Exception e) {

        }
    }
}
