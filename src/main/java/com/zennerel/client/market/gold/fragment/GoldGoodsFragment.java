/*
 * Shows the gold-goods page: a sized banner carousel, a grid of nav entries and a goods list, all
 * under a pull-to-refresh layout. initView builds the presenter and adapters and starts a refresh;
 * onRefresh and onLoadMore ask GoldGoodsPresenter for a page, and the presenter answers through
 * setData or onError. The shared goldGoodsBean is replaced by the response on page 1 and extended
 * on later pages, and the banner and nav views are refilled from it.
 */
package com.zennerel.client.market.gold.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.gold.adapter.GoldGoodsAapter;
import com.zennerel.client.market.gold.bean.GoldGoodsBannerItemBean;
import com.zennerel.client.market.gold.bean.GoldGoodsBean;
import com.zennerel.client.market.gold.presenter.GoldGoodsMvp;
import com.zennerel.client.market.gold.presenter.GoldGoodsPresenter;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.banner.MDDAdvertiseBannerView;
import com.zennerel.client.utils.banner.holder.MDDPageBannerHolder;
import com.zennerel.client.utils.banner.holder.MDDPageHolderCreator;
import com.zennerel.client.utils.banner.listener.MDDPageOnItemClickListener;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.zennerel.client.view.MDDToppingNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;

public class GoldGoodsFragment extends BaseRootFragment implements GoldGoodsMvp.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.vb_gold_goods_banner)
    public MDDAdvertiseBannerView vbGoldGoodsBanner;
    @BindView(R.id.rcv_nav_op_recycleView)
    public RecyclerView rcvNavOpRecycleView;
    @BindView(R.id.rc_gold_goods_recycler_view)
    public RecyclerView rcGoldGoodsRecyclerView;
    @BindView(R.id.retail_scroll_view)
    public MDDToppingNestedScrollView retailScrollView;
    @BindView(R.id.srl_gold_goods_refresh)
    public SmartRefreshLayout srlGoldGoodsRefresh;
    @BindView(R.id.cv_gold_goods_banner)
    public CardView cvGoldGoodsBanner;
    public GoldGoodsAapter mAdapter;
    /**
     * Page of the last request: 1 for a refresh, otherwise derived from dataCount in onLoadMore;
     * setData uses it to choose between replacing and appending.
     */
    public int currentReferentPage;
    public RecyclerView.LayoutManager mLayoutManager;
    public boolean isAutoLoop;
    /**
     * Item count after the last setData, used to size refresh requests and to compute the next
     * page.
     */
    public int dataCount;
    public GoldGoodsPresenter presenter;
    public GoldGoodsBean goldGoodsBean = new GoldGoodsBean();
    public int bannerImageWidth = 0;
    /**
     * Stays 1 if the size computation in configurationBanner throws, and is then used as the
     * banner card's height in pixels.
     */
    public int bannerImageHeight = 1;

    public GridLayoutManager navOpGridLayoutMgr;
    public BaseWildcardOpItemRCAdapter opAdapter;

    private void bindingBanner() {

    }

    /**
     * Ends any running refresh or load-more, then marks the end of paging when has_next is "0"; a
     * null has_next throws and is caught, leaving load-more open.
     */
    private void checkHasMoreResponse(GoldGoodsBean responseBean) {
        srlGoldGoodsRefresh.finishRefresh();
        srlGoldGoodsRefresh.finishLoadMore();
        try {
            if (responseBean.has_next.equals("0")) {
                srlGoldGoodsRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlGoldGoodsRefresh.finishLoadMore();
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * The layout manager and adapter are created only when null, so repeated calls reuse them and
     * just refill the grid from the nav bean.
     */
    private void configurationOpItem() {
        if (navOpGridLayoutMgr == null) {
            // Starts with five spans; scrolling is disabled in both directions and nested
            // scrolling is turned off below, leaving scrolling to the enclosing layout.
            navOpGridLayoutMgr = new GridLayoutManager(mContext,5) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
        }
        navOpGridLayoutMgr.setOrientation(GridLayoutManager.VERTICAL);
        rcvNavOpRecycleView.setHasFixedSize(true);
        rcvNavOpRecycleView.setNestedScrollingEnabled(false);
        navOpGridLayoutMgr.setSmoothScrollbarEnabled(true);
        navOpGridLayoutMgr.setAutoMeasureEnabled(true);
        rcvNavOpRecycleView.setLayoutManager(navOpGridLayoutMgr);
        if (opAdapter == null) {
            opAdapter = new BaseWildcardOpItemRCAdapter(mContext);
            rcvNavOpRecycleView.setAdapter(opAdapter);
            opAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                @Override
                public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean opBean) {
                    try {
                        PreferencesCenter.dispatchMapinfo(mContext,opBean);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
        try {
            // The span count follows the number of entries via gridSpanCountWithOpItemCount; if
            // the nav bean, its data or mapinfos is null the step is skipped and the grid keeps
            // its previous contents.
            NetRequestWildcardInfoBean.DataBean dataBean = goldGoodsBean.getNavItemBean().data;
            int opMaxSpanCount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(dataBean.mapinfos.size());
            navOpGridLayoutMgr.setSpanCount(opMaxSpanCount);
            opAdapter.setDataBean(dataBean);
        } catch (Exception ignored) {
        }
    }


    /**
     * Auto-turning is enabled only for two or more entries; a null or single-entry list hides the
     * page indicator and does not call stopTurning.
     */
    public void canLoop(List<NetRequestWildcardInfoBean.MapinfosBean>  carouseDatas) {
        if (carouseDatas == null || carouseDatas.size() < 2) {
            isAutoLoop = false;
        } else {
            isAutoLoop = true;
        }
        vbGoldGoodsBanner.setCanLoop(isAutoLoop);
        if (isAutoLoop) {
            vbGoldGoodsBanner.setPointViewVisible(View.VISIBLE);
            if (!vbGoldGoodsBanner.isTurning()) {
                vbGoldGoodsBanner.startTurning(4000);
            }
        } else {
            vbGoldGoodsBanner.setPointViewVisible(View.GONE);
        }
    }

    private void configurationBanner() {
        try {
            // The size comes from the screen width minus 12dp on each side and the 180 and 375
            // pair, combined through MathCalculate's string arithmetic and truncated to ints; if
            // any step throws, the previous width and height are kept.
            String bannerRatio = MathCalculate.divideString("180", "375");
            String padding = MathCalculate.dpToPx(mContext, 12 * 2.0F) + "";
            String newWidth = MathCalculate.getScreenWidth(mContext) + "";
            newWidth = MathCalculate.subtractString(newWidth, padding);
            String newHeight = MathCalculate.multiplyString(newWidth, bannerRatio);
            Float floatObjWidth = Float.parseFloat(newWidth);
            Float floatObjHeight = Float.parseFloat(newHeight);
            bannerImageWidth = floatObjWidth.intValue();
            bannerImageHeight = floatObjHeight.intValue();

        } catch (Exception ignored) {
        }
        try {
            // The card fills the parent's width, takes the computed height and gets the same 12dp
            // side margins used in the width calculation plus 15dp on top.
            LinearLayout.LayoutParams mLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerImageHeight);
            int horizontalMatrgin = MathCalculate.dpToPx(mContext, 12.0F);
            int topMatrgin = MathCalculate.dpToPx(mContext, 15.0F);
            mLayout.setMargins(horizontalMatrgin, topMatrgin, horizontalMatrgin, 0);
            cvGoldGoodsBanner.setLayoutParams(mLayout);
            vbGoldGoodsBanner.requestLayout();
            try {
                List<NetRequestWildcardInfoBean.MapinfosBean> carouseDatas = goldGoodsBean.getBannerItemBean().data.mapinfos;
                // The image size given to the banner view is the card size scaled by 2.5 and then
                // passed through pxToSp.
                float carouseScaleRatio = Float.parseFloat("2.5");
                float wT = Float.parseFloat(bannerImageWidth+"") * carouseScaleRatio;
                float hT = Float.parseFloat(bannerImageHeight+"") * carouseScaleRatio;
                wT = MathCalculate.pxToSp(mContext,wT);
                hT = MathCalculate.pxToSp(mContext,hT);
                vbGoldGoodsBanner.setImageWidth((int)wT);
                vbGoldGoodsBanner.setImageHeight((int)hT);
                vbGoldGoodsBanner.setPages(new MDDPageHolderCreator<MDDPageBannerHolder>() {
                    @Override
                    public MDDPageBannerHolder createHolder() {
                        return new MDDPageBannerHolder();
                    }
                }, carouseDatas);
                canLoop(carouseDatas);
            } catch (Exception ignored) {
            }
            vbGoldGoodsBanner.setOnItemClickListener(new MDDPageOnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    try {
                        // Reads the field rather than the getter, so clicks do nothing until the
                        // banner bean has been loaded; a bad position or null data is caught.
                        GoldGoodsBannerItemBean itemBean = goldGoodsBean.bannerItemBean;
                        PreferencesCenter.dispatchMapinfo(mContext, itemBean.data.mapinfos.get(position));
                    } catch (Exception ignored) {
                    }
                }
            });

        } catch (Exception ignored) {
        }
    }

    @Override
    public void initView() {
        // The presenter receives the extra parameters from getExParameter before any load is
        // started.
        presenter = new GoldGoodsPresenter(this);
        LinkedHashMap<String, Object> parameters = getExParameter();
        presenter.extraParams = parameters;
        mLayoutManager = new LinearLayoutManager(mContext);
        rcGoldGoodsRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new GoldGoodsAapter(mContext, goldGoodsBean);
        rcGoldGoodsRecyclerView.setAdapter(mAdapter);
        mAdapter.setOpoldItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean opBean) {
                try {
                    // The position indexes the flat goods list, so it must match the adapter's
                    // item order; items with an empty url are ignored.
                    GoldGoodsBean.GoodsInfoBean bean = goldGoodsBean.list.get(position);
                    if (!TextTool.isEmpty(bean.url)) {
                        NoTitleWebAty.start(mContext, bean.url,true);
                    }
                } catch (Exception ignored) {
                }
            }
        });
        srlGoldGoodsRefresh.autoRefresh();
        srlGoldGoodsRefresh.setOnRefreshListener(this);
        srlGoldGoodsRefresh.autoRefresh();
        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
        srlGoldGoodsRefresh.setRefreshFooter(refreshFooter);
        srlGoldGoodsRefresh.setOnLoadMoreListener(this);
        // Banner and nav are first filled with whatever the bean's getters can load from the
        // cache; setData refills both when page 1 arrives.
        configurationBanner();
        configurationOpItem();
    }

    @Override
    public void setData(GoldGoodsBean responseBean) {
        srlGoldGoodsRefresh.finishRefresh();
        srlGoldGoodsRefresh.finishLoadMore();
        rcGoldGoodsRecyclerView.setVisibility(View.VISIBLE);
        if (currentReferentPage == 1) {
            //重置第一页的数据.
            try {
                // On page 1 the response replaces the shared bean; when its banner and nav fields
                // are null, the getters below fill them from the cache.
                goldGoodsBean = GoldGoodsBean.configurationGroup(responseBean);
            } catch (Exception ignored) {
            }

            try {
                List<NetRequestWildcardInfoBean.MapinfosBean> carouseDatas = goldGoodsBean.getBannerItemBean().data.mapinfos;
                vbGoldGoodsBanner.setPages(new MDDPageHolderCreator<MDDPageBannerHolder>() {
                    @Override
                    public MDDPageBannerHolder createHolder() {
                        return new MDDPageBannerHolder();
                    }
                }, carouseDatas);
                canLoop(carouseDatas);
            } catch (Exception ignored) {
            }

            try {
                NetRequestWildcardInfoBean.DataBean dataBean = goldGoodsBean.getNavItemBean().data;
                int opMaxSpanCount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(dataBean.mapinfos.size());
                navOpGridLayoutMgr.setSpanCount(opMaxSpanCount);
                opAdapter.setDataBean(dataBean);
            } catch (Exception ignored) {
            }


        } else {
            //拼凑数据.
            try {
                // Appending changes the list's size, so the rows are regrouped into new subList
                // views; a null response list throws here and the old data is kept.
                goldGoodsBean.list.addAll(responseBean.list);
                goldGoodsBean = GoldGoodsBean.configurationGroup(goldGoodsBean);
            } catch (Exception ignored) {
            }
        }
        // The adapter is handed the bean again because page 1 may have replaced the instance.
        mAdapter.setGoodsBean(goldGoodsBean);
        try {
            dataCount = goldGoodsBean.list.size();
        } catch (Exception ignored) {
        }
        rcGoldGoodsRecyclerView.setVisibility(View.VISIBLE);
        try {
            // Uses the field directly; a null nav bean or data throws and is caught, leaving the
            // grid's visibility unchanged.
            if (goldGoodsBean.navItemBean.data.mapinfos.size() > 0) {
                rcvNavOpRecycleView.setVisibility(View.VISIBLE);
            } else {
                rcvNavOpRecycleView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
        checkHasMoreResponse(responseBean);
    }


    @Override
    public void onError(NetRequestResponseBean<GoldGoodsBean> responseBean) {
        // dataCount is left unchanged, so the next load-more computes and asks for the same page
        // again.
        srlGoldGoodsRefresh.finishRefresh();
        srlGoldGoodsRefresh.finishLoadMore();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_gold_goods;
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads from page 1 with a size rounded up to a multiple of 10 so everything already
        // shown is fetched again: dataCount 23 gives ceil(2.3)=3 and a request for 30; 10 or fewer
        // items request 10.
        currentReferentPage = 1;
        int requestLength = 10;
        if (dataCount > 10) {
            int dLength = dataCount;
            double length = Math.ceil(dLength / 10.0);
            requestLength = (int) length * 10;
        }
        presenter.loadData(currentReferentPage, requestLength);
    }


    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // Starts a refresh the first time the fragment becomes visible while the inherited
                // isFirst flag is false, then sets it so later visibility changes skip this.
                if (!isFirst) {
                    isFirst = true;
                    srlGoldGoodsRefresh.autoRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (vbGoldGoodsBanner != null) {
            // Resumes turning only for carousels with two or more pages, as decided in canLoop.
            if (!vbGoldGoodsBanner.isTurning() && isAutoLoop) {
                vbGoldGoodsBanner.startTurning(4000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (vbGoldGoodsBanner != null) {
            if (vbGoldGoodsBanner.isTurning()) {
                vbGoldGoodsBanner.stopTurning();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is one past the pages covered by dataCount at 10 per page: 23 items give
        // ceil(2.3)+1 = 4, 20 items give 3.
        double ceil = Math.ceil(dataCount / 10.0);
        currentReferentPage = ((int) ceil) + 1;
        presenter.loadData(currentReferentPage, 10);
    }

}
