/*
 * Shows a pull-to-refresh, load-more list, fetched by a presenter in pages of ten. initView builds
 * the presenter, adapter and refresh layout and triggers the first refresh. The presenter answers
 * through setData or onError. setData replaces the list for page 1 and appends for later pages,
 * regrouping the result each time, and stores the item count in dataCount. dataCount drives all
 * paging. Load-more asks for the page after the loaded items. A refresh, whether from the user or
 * on becoming visible, asks page 1 for enough items to cover everything already loaded. Tapping an
 * item opens the detail activity with the item's name and id.
 */
package com.zennerel.client.market.RestaurantSharing.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.RestaurantSharing.activity.RestaurantSharingInfoActivity;
import com.zennerel.client.market.RestaurantSharing.adapter.RestaurantSharingAdapter;
import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingBean;
import com.zennerel.client.market.RestaurantSharing.presenter.RestaurantSharingMvp;
import com.zennerel.client.market.RestaurantSharing.presenter.RestaurantSharingPresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

public class RestaurantSharingFragment extends BaseRootFragment implements RestaurantSharingMvp.View, OnLoadMoreListener, OnRefreshListener, BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener {


    @BindView(R.id.rcv_restaurant_sharing_recyclerView)
    public RecyclerView rcvRestaurantSharingRecyclerView;
    @BindView(R.id.srl_restaurant_sharing_refresh)
    public SmartRefreshLayout srlRestaurantSharingRefresh;


    public RestaurantSharingPresenter presenter;

    public RestaurantSharingAdapter mAdapter;
    public RestaurantSharingBean goodsBean;

    /**
     * currentReferentPage is the last page requested; dataCount is the size of goodsBean.list
     * after the last setData and is read by every paging calculation.
     */
    public int currentReferentPage, dataCount;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_restaurant_sharing;
    }


    @Override
    public void initView() {
        // The presenter must exist before autoRefresh is triggered below, because the refresh
        // callback calls presenter.loadData.
        presenter = new RestaurantSharingPresenter(this);
        presenter.extraParams = getExParameter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcvRestaurantSharingRecyclerView.setLayoutManager(layoutManager);
        // goodsBean is still null here unless setData has already run; the adapter receives real
        // data later through setSharingBean.
        mAdapter = new RestaurantSharingAdapter(mContext, goodsBean);
        mAdapter.setOnItemClickListener(this);
        rcvRestaurantSharingRecyclerView.setAdapter(mAdapter);


        // The refresh listener is set before autoRefresh so that the automatic refresh reaches
        // onRefresh.
        srlRestaurantSharingRefresh.setOnRefreshListener(this);
        srlRestaurantSharingRefresh.autoRefresh();
        MDDRefreshFooter footer = new MDDRefreshFooter(mContext);
        srlRestaurantSharingRefresh.setRefreshFooter(footer);
        srlRestaurantSharingRefresh.setOnLoadMoreListener(this);
    }

    /**
     * The three try blocks are independent. If merging fails, the adapter is still given the
     * previous bean. If the adapter update fails, the refresh and load-more indicators are still
     * finished.
     */
    @Override
    public void setData(NetRequestResponseBean<RestaurantSharingBean> bean, int page) {

        try {
            if (page == 1) {
                goodsBean = RestaurantSharingBean.configurationGroup(bean.dataBean);
            } else {
                // Later pages append their items to the existing list, then the whole list is
                // regrouped.
                goodsBean.list.addAll(bean.dataBean.list);
                goodsBean = RestaurantSharingBean.configurationGroup(goodsBean);
            }
        } catch (Exception e) {
        }

        try {
            // dataCount is what the page arithmetic in onLoadMore and onRefresh is based on.
            dataCount = goodsBean.list.size();
            mAdapter.setSharingBean(goodsBean);
        } catch (Exception e) {
        }

        try {
            rcvRestaurantSharingRecyclerView.setVisibility(View.VISIBLE);
            checkHasMoreResponse(bean);
        } catch (Exception e) {
        }

    }

    @Override
    public void onError(NetRequestResponseBean<RestaurantSharingBean> bean) {
        // Stops both indicators so the layout does not stay in the refreshing or loading state;
        // the loaded data is left as is.
        srlRestaurantSharingRefresh.finishRefresh();
        srlRestaurantSharingRefresh.finishLoadMore();
    }


    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            //刷新数据
            try {
                // A null goodsBean means nothing has been loaded yet, so a normal animated refresh
                // is used.
                if (goodsBean == null) {
                    srlRestaurantSharingRefresh.autoRefresh();
                    return;
                } else {
                    // A load-more still in flight keeps its page number, so its response is appended.
                    if (srlRestaurantSharingRefresh.getState() == RefreshState.Loading) {
                        return;
                    }
                    // Reloads from page 1 with a size that covers every loaded item, rounded up to
                    // a multiple of ten, so the page-1 replacement in setData keeps the list
                    // length. For example, dataCount 23 gives ceil(2.3) = 3, so 30.
                    currentReferentPage = 1;
                    int maxCount;
                    //刷新时使用处理后的加载页
                    if (dataCount <= 10) {
                        maxCount = 10;
                    } else {
                        maxCount = (int) Math.ceil((double) (dataCount) / 10) * 10;
                    }
                    presenter.loadData(currentReferentPage, maxCount);
                }
            } catch (Exception e) {
                // Falls back to the same full reload if the checks above throw.
                currentReferentPage = 1;
                int maxCount;
                //刷新时使用处理后的加载页
                if (dataCount <= 10) {
                    maxCount = 10;
                } else {
                    maxCount = (int) Math.ceil((double) (dataCount) / 10) * 10;
                }
                presenter.loadData(currentReferentPage, maxCount);
            }
        }
    }

    @Override
    public void onItemClick(View view, int childPosition, NetRequestWildcardInfoBean.MapinfosBean itemBean) {
        // If goodsBean is null or the position is out of range, the inner catch leaves the map
        // empty and the activity is still started, with no parameters.
        try {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            try {
                map.put("p_sharingName", goodsBean.list.get(childPosition).name);
                map.put("id", goodsBean.list.get(childPosition).id);
            } catch (Exception ignored) {
            }
            BaseRootActivity.start(mContext, map, RestaurantSharingInfoActivity.class);
        } catch (Exception e) {
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Next page is one past the pages the loaded items cover. dataCount 20 gives 2 + 1 = 3;
        // dataCount 23 gives ceil(2.3) + 1 = 4; dataCount 0 gives page 1.
        currentReferentPage = (int) Math.ceil((double) (dataCount) / 10) + 1;
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentReferentPage = 1;
        int maxCount;

        // Same sizing as on becoming visible: dataCount 0 to 10 gives 10, and 11 gives 20.
        if (dataCount <= 10) {
            maxCount = 10;
        } else {
            maxCount = (int) Math.ceil((double) (dataCount) / 10) * 10;
        }
        try {
            String m_type = (String) getExtraParameterForKey("m_type");
        } catch (Exception e) {
        }
        presenter.loadData(currentReferentPage, maxCount);
    }


    private void checkHasMoreResponse(NetRequestResponseBean<RestaurantSharingBean> bean) {
        // Both indicators are finished first. has_next "0" then switches the footer to its
        // no-more-data state. If has_next is null, the equals call throws and is caught, leaving
        // the indicators finished normally.
        srlRestaurantSharingRefresh.finishRefresh();
        srlRestaurantSharingRefresh.finishLoadMore();
        try {
            if (bean.dataBean.has_next.equals("0")) {
                srlRestaurantSharingRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlRestaurantSharingRefresh.finishLoadMore();
            }
        } catch (Exception e) {
        }
    }

}
