/*
 * Shows a paged store list under a banner carousel and a five-column navigation grid, inside a
 * pull-to-refresh layout. Refresh and load-more ask the presenter for rows. The presenter answers
 * through setData or onError, and qiniuData rebinds the banner and grid. storeBean is the shared
 * state: clicks index into it, setData replaces or extends it, and dataCount, which is taken from
 * it, drives the paging math. The banner auto-scrolls only when it has at least two pages, and it
 * stops and restarts with onPause and onResume.
 */
package com.zennerel.client.market.beauty.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.beauty.adapter.BeautyStoreAdapter;
import com.zennerel.client.market.beauty.bean.BeautyStoreBean;
import com.zennerel.client.market.beauty.presenter.BeautyBeautyStoreMvp;
import com.zennerel.client.market.beauty.presenter.BeautyStorePresenter;
import com.zennerel.client.model.net.qiniu_module.HomeBannerEntity;
import com.zennerel.client.model.net.qiniu_module.RouterConfigEntity;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
import com.zennerel.client.ui.adapter.itemViewHolder.TodayRecommendBannerHolder;
import com.zennerel.client.util.MDDRouterManager;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.zennerel.client.view.MDDToppingNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BeautyStoreFragment extends BaseRootFragment implements BeautyBeautyStoreMvp.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.vb_beauty_store_banner)
    public ConvenientBanner vbBeautyStoreBanner;
    @BindView(R.id.rcv_nav_op_recycleView)
    public RecyclerView rcvNavOpRecycleView;
    @BindView(R.id.rc_beauty_store_recycler_view)
    public RecyclerView rcBeautyStoreRecyclerView;

    @BindView(R.id.retail_scroll_view)
    public MDDToppingNestedScrollView retailScrollView;
    @BindView(R.id.srl_beauty_store_refresh)
    public SmartRefreshLayout srlBeautyStoreRefresh;
    @BindView(R.id.cv_beauty_store_banner)
    public CardView cvBeautyStoreBanner;

    /**
     * Set by canLoop; onResume reads it to decide whether to restart turning.
     */
    public boolean isAutoLoop = false;
    public BeautyStorePresenter presenter;
    //bean信息
    public BeautyStoreBean storeBean = new BeautyStoreBean();
    //开间信息
    public BaseWildcardOpItemRCAdapter opAdapter;

    public RecyclerView.LayoutManager mLayoutManager;
    public BeautyStoreAdapter mAdapter;
    /**
     * Set to 1 by onRefresh and computed by onLoadMore; setData reads it to choose between
     * replacing and appending.
     */
    public int currentReferentPage;
    /**
     * Row count after the last setData. It stays at the old value if list is null.
     */
    public int dataCount = 0;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_beauty_store;
    }

    /**
     * The presenter is created before autoRefresh because the refresh callback calls
     * presenter.loadData.
     */
    @Override
    public void initView() {
        presenter = new BeautyStorePresenter(this);
        LinkedHashMap<String, Object> exParameter = getExParameter();
        presenter.extraParams = exParameter;
        mLayoutManager = new LinearLayoutManager(mContext);
        rcBeautyStoreRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new BeautyStoreAdapter(mContext, storeBean);
        mAdapter.setOpStoreItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean opBean) {
                try {
                    // The position indexes storeBean.list, so the click opens the store at that
                    // row. A stale or out-of-range position is swallowed.
                    BeautyStoreBean.StoreInfoBean storeInfoBean = storeBean.list.get(position);
                    RecommendStoreDetailActivity.start(mContext, storeInfoBean.getStoid());
                } catch (Exception ex) {
                }
            }
        });
        rcBeautyStoreRecyclerView.setAdapter(mAdapter);
        srlBeautyStoreRefresh.setOnRefreshListener(this);
        MDDRefreshFooter ballPulseFooter = new MDDRefreshFooter(mContext);
        srlBeautyStoreRefresh.setRefreshFooter(ballPulseFooter);
        //由加载更多的监听
        srlBeautyStoreRefresh.setOnLoadMoreListener(this);
        // Starts a refresh, which leads to onRefresh and so to loading page 1.
        srlBeautyStoreRefresh.autoRefresh();
        //==5个item展示

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcvNavOpRecycleView.setHasFixedSize(true);
        // The grid does not take part in nested scrolling.
        rcvNavOpRecycleView.setNestedScrollingEnabled(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rcvNavOpRecycleView.setLayoutManager(layoutManager);
        opAdapter = new BaseWildcardOpItemRCAdapter(mContext);
        rcvNavOpRecycleView.setAdapter(opAdapter);
        opAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean opBean) {
                try {
                    //从整个导航列表中取出
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = storeBean.navItemBean.data.mapinfos.get(position);
                    PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                } catch (Exception ex) {
                }
            }
        });
    }


    /**
     * Does nothing for a null or empty list. Clicks read the entity's route config, set its title
     * (empty names become ""), and route with it. An entity whose route config was never built
     * throws at setTitleName, and the exception is printed.
     */
    private void bindBannerData(final ArrayList<HomeBannerEntity> bannerEntityList) {
        if (bannerEntityList != null && bannerEntityList.size() > 0) {
            vbBeautyStoreBanner.setPages(new CBViewHolderCreator<TodayRecommendBannerHolder>() {
                @Override
                public TodayRecommendBannerHolder createHolder() {
                    return new TodayRecommendBannerHolder();
                }
            }, bannerEntityList)
                    //set Indicator
                    .setPageIndicator(new int[]{R.drawable.banner_indicator_line_normal, R.drawable.banner_indicator_line_selected})
                    .setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    try {
                        HomeBannerEntity homeBannerEntity = bannerEntityList.get(position);
                        RouterConfigEntity routerConfigEntity = homeBannerEntity.getMapinfos();
                        String titleName = homeBannerEntity.getName();
                        if (TextUtils.isEmpty(titleName)) {
                            titleName = "";
                        }
                        routerConfigEntity.setTitleName(titleName);
                        MDDRouterManager.getInstance().routeWithIndustry(mContext, titleName, routerConfigEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            canLoop(bannerEntityList);
        }
    }

    /**
     * Loops, shows the indicator and turns every 4000 ms only with two or more pages. The
     * isTurning check avoids restarting a carousel that is already turning each time data is
     * bound.
     */
    private void canLoop(ArrayList<HomeBannerEntity> mBannerList) {
        isAutoLoop = mBannerList != null && mBannerList.size() >= 2;
        vbBeautyStoreBanner.setCanLoop(isAutoLoop);
        if (isAutoLoop) {
            vbBeautyStoreBanner.setPointViewVisible(View.VISIBLE);
            if (!vbBeautyStoreBanner.isTurning()) {
                vbBeautyStoreBanner.startTurning(4000L);
            }
        } else {
            vbBeautyStoreBanner.setPointViewVisible(View.GONE);
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst is inherited. The first visible change with it false triggers one
                // refresh and sets it, so later visibility changes do not reload.
                if (!isFirst) {
                    isFirst = true;
                    srlBeautyStoreRefresh.autoRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setData(BeautyStoreBean data) {
        //重置状态
        srlBeautyStoreRefresh.finishRefresh();
        srlBeautyStoreRefresh.finishLoadMore();
        rcBeautyStoreRecyclerView.setVisibility(View.VISIBLE);
        try {
            if (currentReferentPage == 1) {
                storeBean = data;
            } else {
                // Appends the new page's rows. If either list is null, the exception is swallowed
                // and storeBean keeps its old rows.
                storeBean.list.addAll(data.list);
            }
        } catch (Exception ex) {
        }
        mAdapter.setStoreBean(storeBean);
        //设置数目
        try {
            dataCount = storeBean.list.size();
        } catch (Exception ex) {
        }
        rcBeautyStoreRecyclerView.setVisibility(View.VISIBLE);
        try {
            //设置banner和开间

            //banner
            ArrayList<HomeBannerEntity> bannerEntityList = storeBean.getBannerEntitys();
            if (bannerEntityList.size() > 0) {
                cvBeautyStoreBanner.setVisibility(View.VISIBLE);
                bindBannerData(bannerEntityList);
            } else {
                cvBeautyStoreBanner.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
        try {
            //开间信息
            if (storeBean.navItemBean.data.mapinfos.size() > 0) {
                opAdapter.setWildcardBean(storeBean.navItemBean);
                rcvNavOpRecycleView.setVisibility(View.VISIBLE);
            } else {
                rcvNavOpRecycleView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
        //检验是否还有更多
        checkHasMoreResponse(data);
    }

    /**
     * Reloads from page 1 with enough rows to cover what is already shown, rounded up to a
     * multiple of 10. For example, dataCount 23 gives ceil(2.3) = 3 and size 30. Counts of 10 or
     * fewer keep size at 10.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentReferentPage = 1;
        int size = 10;
        if (dataCount > size) {
            //是size的倍数
            int pageSize1 = (int) (Math.ceil(((double) dataCount / (double) size)));
            size = pageSize1 * size;
        }
        presenter.loadData(currentReferentPage, size);
    }

    /**
     * The banner is rebuilt from storeBean's own banner block. data1 only decides whether the grid
     * is shown, while the grid is bound to storeBean.navItemBean.
     */
    @Override
    public void qiniuData(NetRequestWildcardInfoBean data, NetRequestWildcardInfoBean data1) {
        try {
            //banner
            ArrayList<HomeBannerEntity> bannerEntityList = storeBean.getBannerEntitys();
            if (bannerEntityList.size() > 0) {
                cvBeautyStoreBanner.setVisibility(View.VISIBLE);
                bindBannerData(bannerEntityList);
            } else {
                cvBeautyStoreBanner.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
        try {
            //开间信息
            if (data1.data.mapinfos.size() > 0) {
                opAdapter.setWildcardBean(storeBean.navItemBean);
                rcvNavOpRecycleView.setVisibility(View.VISIBLE);
            } else {
                rcvNavOpRecycleView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page number assumes 10 rows per page. For example, 20 rows give ceil(2.0)+1 =
        // 3, and 25 rows give ceil(2.5)+1 = 4.
        currentReferentPage = (int) (Math.ceil(((double) dataCount / (double) 10))) + 1;
        presenter.loadData(currentReferentPage, 10);
    }

    /**
     * Only stops the refresh and load-more indicators; the shown data and paging state stay as
     * they were.
     */
    @Override
    public void onError(NetRequestResponseBean<BeautyStoreBean> responseBean) {
        srlBeautyStoreRefresh.finishRefresh();
        srlBeautyStoreRefresh.finishLoadMore();
    }

    private void checkHasMoreResponse(BeautyStoreBean responseBean) {
        //重置一下状态
        srlBeautyStoreRefresh.finishRefresh();
        srlBeautyStoreRefresh.finishLoadMore();
        try {
            //检查是否有更多条目
            if (responseBean.has_next.equals("0")) {
                srlBeautyStoreRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlBeautyStoreRefresh.finishLoadMore();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻动
        if (vbBeautyStoreBanner != null && vbBeautyStoreBanner.isTurning()) {
            vbBeautyStoreBanner.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始翻动

        if (vbBeautyStoreBanner != null && !vbBeautyStoreBanner.isTurning()) {
            if (isAutoLoop) {
                vbBeautyStoreBanner.startTurning(4000L);
            }
        }
    }
}
