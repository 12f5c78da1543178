/*
 * Shows a paged, pull-to-refresh list of brand food items and opens a detail screen when an item
 * is tapped. Pull-to-refresh and becoming visible again both reload from page 1, asking for enough
 * rows to cover everything already loaded. Load-more asks for the next page of 10. The presenter
 * reports back through setData with the page number, which either replaces or extends foodBean and
 * recomputes dataCount. checkHasMoreResponse then ends the refresh and load-more states.
 */
package com.zennerel.client.market.FamousBrandFood.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.FamousBrandFood.activity.FamousBrandFoodInfoActivity;
import com.zennerel.client.market.FamousBrandFood.adapter.FamousBrandFoodAdapter;
import com.zennerel.client.market.FamousBrandFood.bean.FamousBrandFoodBean;
import com.zennerel.client.market.FamousBrandFood.presenter.FamousBrandFoodMvp;
import com.zennerel.client.market.FamousBrandFood.presenter.FamousBrandFoodPresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

public class FamousBrandFoodFragment extends BaseRootFragment implements FamousBrandFoodMvp.View ,OnLoadMoreListener, OnRefreshListener
{
    @BindView(R.id.rcv_famous_brand_food_recyclerView)
    public RecyclerView rcvFamousBrandFoodRecyclerView;
    @BindView(R.id.srl_famous_brand_food_refresh)
    public SmartRefreshLayout srlFamousBrandFoodRefresh;


    /**
     * Receives foodBean at construction and again through setFoodBean after every response, so the
     * list on screen follows whatever setData leaves in foodBean.
     */
    public FamousBrandFoodAdapter mAdapter;
    /**
     * Holds the accumulated result: replaced on page 1 and appended to on later pages. The click
     * listener reads it too.
     */
    public FamousBrandFoodBean foodBean;
    public FamousBrandFoodPresenter presenter;
    /**
     * The page number sent with the latest request.
     */
    public int currentReferentPage;    //当前所在页数
    /**
     * Rows currently held in foodBean.list. Both the next page number and the refresh row count
     * are derived from it.
     */
    public int dataCount;      //已加载的数据条数


    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_famous_brand_food;
    }

    @Override
    public void initView()
    {
        // The presenter is built with this fragment as its view and takes the fragment's extra
        // parameters, which it carries into its requests.
        presenter = new FamousBrandFoodPresenter(this);
        presenter.params = getExParameter();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rcvFamousBrandFoodRecyclerView.setLayoutManager(mLayoutManager);

        //数据adapter
        mAdapter = new FamousBrandFoodAdapter(mContext,foodBean);
        // itemViewType is used as the index into foodBean.list. If that lookup throws, the map
        // stays empty or partly filled, and the detail activity still starts.
        mAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(View view, int itemViewType, NetRequestWildcardInfoBean.MapinfosBean extra) {
                try {
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap();
                    try {
                        hashMap.put("p_foodName",foodBean.list.get(itemViewType).name);
                        hashMap.put("opid",foodBean.list.get(itemViewType).opid);
                    } catch (Exception e) {
                    }
                    BaseRootActivity.start(mContext, hashMap, FamousBrandFoodInfoActivity.class);
                } catch (Exception e) {
                }
            }
        });
        rcvFamousBrandFoodRecyclerView.setAdapter(mAdapter);
        // The refresh listener is registered before autoRefresh, so the automatic refresh reaches
        // onRefresh and performs the first load.
        srlFamousBrandFoodRefresh.setOnRefreshListener(this);
        srlFamousBrandFoodRefresh.autoRefresh();
        MDDRefreshFooter footer = new MDDRefreshFooter(mContext);
        srlFamousBrandFoodRefresh.setRefreshFooter(footer);
        // Load-more is wired only after the footer is set.
        srlFamousBrandFoodRefresh.setOnLoadMoreListener(this);
    }



    @Override
    public void onFragmentVisibleChange(boolean isVisible)
    {
        if(!isVisible) return;
        int requestCount = 10;
        try {
            // If nothing has loaded yet, it uses the refresh path instead, so the layout shows its
            // refresh state while page 1 loads.
            if (foodBean == null) {
                srlFamousBrandFoodRefresh.autoRefresh();
                return;
            }
            // A load-more still in flight keeps its page number, so its response is appended.
            if (srlFamousBrandFoodRefresh.getState() == RefreshState.Loading) {
                return;
            }
            currentReferentPage = 1;
            // Rounds the row count up to whole pages of 10, e.g. dataCount 23 gives ceil(2.3)=3
            // and a request for 30 rows. With 10 or fewer rows it keeps 10.
            if (dataCount > 10) {
                requestCount = (int) Math.ceil((double) dataCount / 10) * 10;
            }
            presenter.loadData(currentReferentPage, requestCount);
        } catch (Exception e) {
            // If anything above throws, the same page-1 reload is issued.
            currentReferentPage = 1;
            if (dataCount > 10) {
                requestCount = (int) Math.ceil((double) dataCount / 10) * 10;
            }
            presenter.loadData(currentReferentPage, requestCount);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentReferentPage = 1;
        int requestCount = 10;
        // Same rounding as the visibility reload, e.g. 41 loaded rows make this a single request
        // for 50.
        if (dataCount > 10) {
            requestCount = (int) Math.ceil((double) dataCount / 10) * 10;
        }
        try {
            String s = (String) getExtraParameterForKey("m_type");
        } catch (Exception ignored) {
        }
        presenter.loadData(currentReferentPage, requestCount);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Counts full or partial pages already held and asks for the one after. 30 rows give page
        // 4, 25 rows give ceil(2.5)+1=4, and 0 rows give page 1.
        currentReferentPage = (int) Math.ceil((double) dataCount / 10) + 1;
        presenter.loadData(currentReferentPage,10);
    }

    @Override
    public void setData(NetRequestResponseBean<FamousBrandFoodBean> response, int page)
    {
        try {
            // Page 1 replaces foodBean outright; any other page appends to the existing list. An
            // exception here is ignored, and foodBean is still pushed to the adapter unchanged.
            if (page == 1) {
                //如果是第一页更新页面
                foodBean = response.dataBean;
            } else {
                //如果不是第一页，追加数据
                foodBean.list.addAll(response.dataBean.list);
            }
        } catch (Exception ignored) {
        }
        //推到adapter
        mAdapter.setFoodBean(foodBean);
        try {
            // Recomputed from the real list size, not from the requested count, so page math
            // follows what the server actually returned.
            dataCount = foodBean.list.size();
        } catch (Exception ignored) {}

        rcvFamousBrandFoodRecyclerView.setVisibility(View.VISIBLE);

        checkHasMoreResponse(response);
    }

    private void checkHasMoreResponse(NetRequestResponseBean<FamousBrandFoodBean> response) {
        // Refresh is ended on every response. has_next "0" switches the footer to its no-more-data
        // state, and any other value only ends the current load-more. A null has_next throws, is
        // ignored, and skips both calls.
        srlFamousBrandFoodRefresh.finishRefresh();
        try {
            if (response.dataBean.has_next.equals("0")) {
                srlFamousBrandFoodRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlFamousBrandFoodRefresh.finishLoadMore();
            }
        } catch (Exception ignored) {

        }
    }
    @Override
    public void onError(NetRequestResponseBean<FamousBrandFoodBean> response)
    {
        // A failed request leaves foodBean and dataCount untouched and only stops whichever
        // spinner is running.
        srlFamousBrandFoodRefresh.finishRefresh();
        srlFamousBrandFoodRefresh.finishLoadMore();
    }
}
