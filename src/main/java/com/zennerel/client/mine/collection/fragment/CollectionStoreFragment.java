/*
 * Shows the user's collected stores in a pull-to-refresh list that pages through the server ten
 * items at a time. initView creates the presenter and adapter, then starts an automatic refresh.
 * The refresh and load-more callbacks work out a page number and size from dataCount and ask the
 * presenter to load. The presenter answers through setData or onError, which stop the indicators.
 * setData replaces storeBean on page 1 or appends to its list otherwise, then passes it to the
 * adapter and records the new count. storeBean, dataCount and currentReferentPage form shared
 * state that stays consistent only through this request–reply cycle.
 */
package com.zennerel.client.mine.collection.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.collection.adapter.CollectionStoreAdapter;
import com.zennerel.client.mine.collection.bean.CollectionStoreBean;
import com.zennerel.client.mine.collection.presenter.CollectionStoreMvp;
import com.zennerel.client.mine.collection.presenter.CollectionStorePresenter;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * MVP模式中的View
 */

public class CollectionStoreFragment extends BaseRootFragment
        implements CollectionStoreMvp.View, OnRefreshListener, OnLoadMoreListener {




    @BindView(R.id.rcv_collection_store_recyclerView)
    public RecyclerView rcvCollectionStoreRecyclerView;
    @BindView(R.id.srl_collection_store_refresh)
    public SmartRefreshLayout srlCollectionStoreRefresh;


    public RecyclerView.LayoutManager mLayoutManager;
    //适配器对象
    public CollectionStoreAdapter mAdapter;

    /**
     * 当前请求的页码
     */
    public int currentReferentPage;
    /**
     * Size of storeBean.list after the last merge, from which both the next page and the refresh
     * size are computed.
     */
    public int dataCount   = 0;
    public CollectionStorePresenter presenter ;
    /**
     * Starts empty so the adapter has a bean before the first reply; page 1 replaces it wholesale.
     */
    public CollectionStoreBean storeBean   = new CollectionStoreBean();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_collection_store;
    }


    /**
     * 检测数据是否返回完
     */
    private void checkHasMoreResponse(NetRequestResponseBean<CollectionStoreBean> responseDataBean) {
        srlCollectionStoreRefresh.finishRefresh();
        try {
            // Any has_next other than "0" means more pages. A null bean or flag throws into the
            // empty catch, so the footer is never switched to no-more-data.
            boolean hasMore = responseDataBean.dataBean.has_next.equals("0") ? false : true;
            if (false == hasMore) {
                srlCollectionStoreRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlCollectionStoreRefresh.finishLoadMore();
            }
        } catch (Exception e) {

        }
    }




    @Override
    public void initView() {



        presenter = new CollectionStorePresenter(this);
        // Entries from getExParameter are merged by the presenter into every request it sends.
        presenter.extraParams = getExParameter();

        mLayoutManager = new LinearLayoutManager(mContext);
        rcvCollectionStoreRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new CollectionStoreAdapter(mContext,
                storeBean);
        rcvCollectionStoreRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position,  NetRequestWildcardInfoBean.MapinfosBean bean) {
                try {
                    // The click position is used as an index into storeBean.list; a null list or
                    // an index out of range throws and the click does nothing.
                    String rid   = storeBean.list.get(position).rid;
                    RecommendStoreDetailActivity.start(mContext, rid);
                }catch (Exception e){

                }

            }
        });

        //刷新监听器
        srlCollectionStoreRefresh.setOnRefreshListener(this);
        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);

        //设置 Footer
        srlCollectionStoreRefresh.setRefreshFooter(refreshFooter);
        //加载监听器
        srlCollectionStoreRefresh.setOnLoadMoreListener(this);
        // Fires onRefresh, so page 1 is requested as soon as the view is built.
        srlCollectionStoreRefresh.autoRefresh();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentReferentPage = 1;

        int pagerSize = 10;
        //按已加载条数计算重新刷新的pagerSize
        if (dataCount > 10) {
            // Reloads everything already shown in one request, rounded up to a multiple of ten: 23
            // items gives ceil(2.3)*10 = 30, so a pull keeps the list length.
            pagerSize = (int) (Math.ceil((double) dataCount / 10) * 10);
        }
        presenter.loadData(currentReferentPage, pagerSize);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        double i = (double) dataCount;
        // Page numbers assume ten per page: 20 loaded items gives ceil(2.0)+1 = 3.
        currentReferentPage = (int) (Math.ceil(i / 10)) + 1;
        presenter.loadData(currentReferentPage, 10);
    }





    @Override
    public void onError(NetRequestResponseBean<CollectionStoreBean> responseDataBean) {
        // Stops both indicators so a failed request does not leave them running; storeBean,
        // dataCount and the page stay as they were.
        srlCollectionStoreRefresh.finishRefresh();
        srlCollectionStoreRefresh.finishLoadMore();
    }

    @Override
    public void setData(NetRequestResponseBean<CollectionStoreBean> responseDataBean) {
        srlCollectionStoreRefresh.finishRefresh();
        srlCollectionStoreRefresh.finishLoadMore();

        rcvCollectionStoreRecyclerView.setVisibility(View.VISIBLE);


        try {
            // Page 1 comes from a refresh and replaces the whole bean; later pages append to the
            // existing list, and a null list there throws into the empty catch.
            if (1 == currentReferentPage) {
                storeBean = responseDataBean.dataBean;
            } else {
                storeBean.list.addAll(responseDataBean.dataBean.list);
            }
        }catch (Exception e){

        }
        mAdapter.setStoreBean(storeBean);



        try {
            // Counted after the merge so the next onRefresh or onLoadMore sees the total; if
            // storeBean or its list is null, the previous count stays.
            dataCount = storeBean.list.size();

        }catch (Exception error){

        }

        rcvCollectionStoreRecyclerView.setVisibility(View.VISIBLE);
        // Runs last, after the count is updated, and sets the footer to finished or exhausted.
        checkHasMoreResponse(responseDataBean);
    }





}
