/*
 * Shows a paged list of wholesale goods that the user can pull to refresh, scroll to load more,
 * and tap to open a detail screen. initView connects the presenter, adapter and refresh layout.
 * Refresh, load-more and visibility changes lead to presenter.loadData with a page number, a page
 * size and the m_type extra. The presenter answers through setData or onError. setData merges the
 * response into goodsBean, updates dataCount and the adapter, then stops the refresh indicators,
 * and goodsBean, dataCount and currentReferentPage are read and written by all of these paths.
 */
package com.zennerel.client.market.beauty.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.beauty.activity.BeautyWholeSaleGoodsInfoActivity;
import com.zennerel.client.market.beauty.adapter.BeautyWholeSaleGoodsAdapter;
import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsBean;
import com.zennerel.client.market.beauty.presenter.BeautyWholeSaleGoodsMvp;
import com.zennerel.client.market.beauty.presenter.BeautyWholeSaleGoodsPresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

/**
 * 文件描述：商品列表 Fragment
 */
public class BeautyWholeSaleGoodsFragment extends BaseRootFragment implements BeautyWholeSaleGoodsMvp.View, OnLoadMoreListener, OnRefreshListener, BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener {

    @BindView(R.id.rcv_beauty_whole_sale_goods_recyclerView)
    public RecyclerView rcvBeautyWholeSaleGoodsRecyclerView;
    @BindView(R.id.srl_beauty_whole_sale_goods_refresh)
    public SmartRefreshLayout srlBeautyWholeSaleGoodsRefresh;
    /**
     * Receives the merged bean through setGoodsBean after each successful response.
     */
    public BeautyWholeSaleGoodsAdapter mAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_beauty_whole_sale_goods;
    }

    /**
     * currentReferentPage is the page last requested. A response requested for page 1 replaces
     * the list, and one for any other page is appended. dataCount is the item count
     * after the last response, and both the next page and the reload size are derived from it.
     */
    public int currentReferentPage;
    public int dataCount;

    public BeautyWholeSaleGoodsPresenter presenter;
    /**
     * Rebuilt from configurationGroup on each response; onFragmentVisibleChange treats null here
     * as "nothing loaded yet" and starts an automatic refresh instead of a sized reload.
     */
    public BeautyWholeSaleGoodsBean goodsBean;

    /**
     * 检查是否还有下一页
     */
    private void checkHasMoreResponse(NetRequestResponseBean<BeautyWholeSaleGoodsBean> response) {
        // Both indicators are stopped before has_next is read, so they stop even when dataBean or
        // has_next is null and the check below throws.
        srlBeautyWholeSaleGoodsRefresh.finishRefresh();
        srlBeautyWholeSaleGoodsRefresh.finishLoadMore();
        try {
            // A has_next of "0" turns off further load-more; any other value keeps it on, and a
            // null has_next throws and is ignored, which also leaves load-more on.
            if (response.dataBean.has_next.equals("0")) {
                srlBeautyWholeSaleGoodsRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlBeautyWholeSaleGoodsRefresh.finishLoadMore();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        // The presenter is created and given the screen's extra parameters before autoRefresh
        // below, because onRefresh calls it.
        presenter = new BeautyWholeSaleGoodsPresenter(this);
        presenter.extraParams = getExParameter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcvBeautyWholeSaleGoodsRecyclerView.setLayoutManager(manager);
        mAdapter = new BeautyWholeSaleGoodsAdapter(mContext, goodsBean);
        mAdapter.setOnItemClickListener(this);
        rcvBeautyWholeSaleGoodsRecyclerView.setAdapter(mAdapter);
        // The refresh listener is set before autoRefresh, so the automatic first refresh reaches
        // onRefresh and asks for page 1.
        srlBeautyWholeSaleGoodsRefresh.setOnRefreshListener(this);
        srlBeautyWholeSaleGoodsRefresh.autoRefresh();
        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
        srlBeautyWholeSaleGoodsRefresh.setRefreshFooter(refreshFooter);
        srlBeautyWholeSaleGoodsRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void setData(NetRequestResponseBean<BeautyWholeSaleGoodsBean> response, int page) {
        // On a later page with goodsBean still null, addAll throws, the exception is swallowed,
        // and goodsBean stays null.
        if (page == 1) {
            try {
                goodsBean = BeautyWholeSaleGoodsBean.configurationGroup(response.dataBean);
            } catch (Exception e) {
            }
        } else {
            try {
                goodsBean.list.addAll(response.dataBean.list);
                goodsBean = BeautyWholeSaleGoodsBean.configurationGroup(goodsBean);
            } catch (Exception e) {
            }
        }
        try {
            // dataCount drives later page numbers: with 23 items, onLoadMore asks for page 4 and a
            // refresh reloads 30 items as page 1. If goodsBean is null this throws, and dataCount
            // keeps its old value.
            dataCount = goodsBean.list.size();
            mAdapter.setGoodsBean(goodsBean);
        } catch (Exception e) {
        }
        try {
            rcvBeautyWholeSaleGoodsRecyclerView.setVisibility(View.VISIBLE);
            checkHasMoreResponse(response);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(NetRequestResponseBean<BeautyWholeSaleGoodsBean> response) {
        srlBeautyWholeSaleGoodsRefresh.finishRefresh();
        srlBeautyWholeSaleGoodsRefresh.finishLoadMore();
    }

    /**
     * 页面的展示或隐藏
     *
     * @param isVisibleToUser true:展示 false:隐藏
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // "1" is used only when the lookup throws. A null result is passed on as is.
            String exType = "1";
            try {
                exType = (String) getExtraParameterForKey("m_type");
            } catch (Exception e) {
            }
            String type = exType;
            try {
                if (goodsBean == null) {
                    srlBeautyWholeSaleGoodsRefresh.autoRefresh();
                    return;
                }
                // No reload is started while the layout is in its load-more state.
                if (srlBeautyWholeSaleGoodsRefresh.getState() == RefreshState.Loading) {
                    return;
                }
                // Reloads from page 1 with a size that covers what is already shown, rounded up to
                // a multiple of 10: 23 items give ceil(2.3) * 10 = 30, while 10 or fewer keep the
                // default 10.
                currentReferentPage = 1;
                int pageNum = 10;
                if (dataCount > 10) {
                    pageNum = (int) Math.ceil(dataCount / 10.0) * 10;
                }
                presenter.loadData(currentReferentPage, pageNum, type);
            } catch (Exception e) {
                // An exception anywhere in the checks above ends in the same page-1 reload.
                currentReferentPage = 1;
                int pageNum = 10;
                if (dataCount > 10) {
                    pageNum = (int) Math.ceil(dataCount / 10.0) * 10;
                }
                presenter.loadData(currentReferentPage, pageNum, type);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
        try {
            // position indexes goodsBean.list directly; a null list or an out-of-range position is
            // swallowed, and nothing opens.
            BeautyWholeSaleGoodsBean.GoodsInfoBean goodsInfoBean = goodsBean.list.get(position);
            LinkedHashMap<String, Object> parameter = new LinkedHashMap<>(16);
            parameter.put("id", goodsInfoBean.id);
            parameter.put("m_type", goodsInfoBean.m_type);
            BaseRootActivity.start(mContext, parameter, BeautyWholeSaleGoodsInfoActivity.class);
        } catch (Exception e) {
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is one past the pages already held at 10 per page: 23 items give ceil(2.3)
        // + 1 = 4, and 20 items give 3. With dataCount 0 this is page 1, which setData treats as a
        // replacement.
        currentReferentPage = (int) Math.ceil(dataCount / 10.0) + 1;
        // A value that is not a String throws ClassCastException and leaves "1"; a null lookup
        // result is passed on.
        String m_type = "1";
        try {
            m_type = (String) getExtraParameterForKey("m_type");
        } catch (Exception e) {
        }
        presenter.loadData(currentReferentPage, 10, m_type);
    }

    /**
     * 刷新当前页面
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same size rule as the visibility reload: 47 items give a page-1 request for 50, so the
        // whole loaded list comes back in one response.
        currentReferentPage = 1;
        int pageNum = 10;
        if (dataCount > 10) {
            pageNum = (int) Math.ceil(dataCount / 10.0) * 10;
        }
        String m_type = "1";
        try {
            m_type = (String) getExtraParameterForKey("m_type");
        } catch (Exception e) {
        }
        presenter.loadData(currentReferentPage, pageNum, m_type);
    }


}
