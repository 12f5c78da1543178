/*
 * Drives a screen with an advertising banner carousel, a grid of navigation entries and a paged
 * list of stores, all fed by a DeliciousPresenter that calls back into setData or onError.
 * initView wires the views and adapters and starts an automatic refresh, which reaches onRefresh
 * and asks the presenter for page 1. Responses for page 1 replace the whole deliciousBean, and
 * later pages append to its list. dataCount, the number of loaded stores, then decides which page
 * load-more asks for and how many rows a refresh requests. Paging assumes ten stores per page.
 */
package com.zennerel.client.market.delicious.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.delicious.adapter.DeliciousAdapter;
import com.zennerel.client.market.delicious.bean.DeliciousBean;
import com.zennerel.client.market.delicious.presenter.DeliciousMvp;
import com.zennerel.client.market.delicious.presenter.DeliciousPresenter;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DeliciousFragment extends BaseRootFragment implements DeliciousMvp.View, OnLoadMoreListener,
        OnRefreshListener, BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener {

    @BindView(R.id.vb_delicious_banner)
    public MDDAdvertiseBannerView vbDeliciousBanner;
    @BindView(R.id.cv_delicious_banner)
    public CardView cvDeliciousBanner;
    @BindView(R.id.rcv_delicious_nav_op_recycleView)
    public RecyclerView rcvDeliciousNavOpRecycleView;
    @BindView(R.id.ll_delicious_banner)
    public LinearLayout llDeliciousBanner;
    @BindView(R.id.rcv_delicious_recyclerView)
    public RecyclerView rcvDeliciousRecyclerView;
    @BindView(R.id.srl_delicious_refresh)
    public SmartRefreshLayout srlDeliciousRefresh;
    public GridLayoutManager navGridLayoutMgr;
    public BaseWildcardOpItemRCAdapter opAdapter;
    /**
     * Fallback banner size: if the screen-width calculation in initView throws, the card is laid
     * out with height 1 and the image width stays at 1.
     */
    public int bannerImageWidth = 0;
    public int bannerImageHeight = 1;
    /**
     * Set only by canLoop: true when the banner has at least two items.
     */
    public boolean isAutoLoop;
    /**
     * presenter
     */
    public DeliciousPresenter presenter;
    /**
     * RecycleView dataBean
     */
    public DeliciousBean deliciousBean = new DeliciousBean();
    /**
     * adapter
     */
    public DeliciousAdapter mAdapter;
    /**
     * 当前页码
     */
    public int currentReferentPage;
    /**
     * loaded item count
     */
    public int dataCount;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_delicious;
    }

    @Override
    public void initView() {
        // Set before the measurement below, so a failed calculation still leaves a non-zero width.
        bannerImageWidth = 1;

        // ############# presenter init ############
        presenter = new DeliciousPresenter(this);
        // Passes the fragment's extra parameters to the presenter; the refresh started at the end
        // of this method comes after this.
        presenter.extraParams = getExParameter();

        // ##############RecycleView Init###########
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcvDeliciousRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new DeliciousAdapter(mContext, deliciousBean);
        mAdapter.setOnItemClickListener(this);
        rcvDeliciousRecyclerView.setAdapter(mAdapter);

        // The five spans given here are replaced by four at once, and again by
        // gridSpanCountWithOpItemCount once op items are known, so the constructor value is gone
        // before layout.
        navGridLayoutMgr = new GridLayoutManager(mContext, 5);
        navGridLayoutMgr.setOrientation(LinearLayoutManager.VERTICAL);
        navGridLayoutMgr.setSpanCount(4);
        rcvDeliciousNavOpRecycleView.setHasFixedSize(true);
        rcvDeliciousNavOpRecycleView.setNestedScrollingEnabled(false);
        navGridLayoutMgr.setSmoothScrollbarEnabled(true);
        navGridLayoutMgr.setAutoMeasureEnabled(true);
        rcvDeliciousNavOpRecycleView.setLayoutManager(navGridLayoutMgr);
        opAdapter = new BaseWildcardOpItemRCAdapter(mContext);
        rcvDeliciousNavOpRecycleView.setAdapter(opAdapter);
        try {
            // The grid starts hidden and is shown only when p_showOp equals "1"; a null or
            // non-String value throws, is caught, and leaves it hidden. The op-item block below
            // and setData can still show it whenever op items exist.
            rcvDeliciousNavOpRecycleView.setVisibility(View.GONE);
            String is_complete = (String) getExtraParameterForKey("p_showOp");
            if (is_complete.equals("1")) {
                rcvDeliciousNavOpRecycleView.setVisibility(View.VISIBLE);
            } else {
                rcvDeliciousNavOpRecycleView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // Taps on grid entries are routed through PreferencesCenter.dispatchMapinfo with the
        // tapped item, and any failure is swallowed.
        opAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean item) {
                try {
                    PreferencesCenter.dispatchMapinfo(mContext, item);
                } catch (Exception e) {
                }
            }
        });
        // ########### BannerView Adapter init ##########
        try {
            // Banner height follows an 804:1500 ratio of the screen width: a 1500 px wide screen
            // gives 804 px, and a 1080 px one gives about 578 px after truncation to int.
            String divResult = MathCalculate.divideString("804", "1500");
            String colorStrokeWidth = Integer.toString(MathCalculate.dpToPx(mContext, (float) 0));
            String layoutWidthString = "" + MathCalculate.getScreenWidth(mContext);

            String layoutHeightString = MathCalculate.multiplyString(layoutWidthString, divResult);
            Float layoutWidth_F = Float.parseFloat(layoutWidthString);
            Float layoutHeight_F = Float.parseFloat(layoutHeightString);
            bannerImageWidth = layoutWidth_F.intValue();
            bannerImageHeight = layoutHeight_F.intValue();
        } catch (Exception e) {
        }
        try {
            List<NetRequestWildcardInfoBean.MapinfosBean> beanList = new ArrayList<>();
            try {
                // Falls back to an empty list when the bean has no banner data yet or any step of
                // the chain is null; setData fills the banner later.
                if (deliciousBean.getBannerItemBean().data.mapinfos.size() > 0) {
                    beanList = deliciousBean.getBannerItemBean().data.mapinfos;
                }
            } catch (Exception e) {
            }
            // The image size handed to the banner is the card size scaled by 1.5 and passed
            // through pxToSp, e.g. a 1080 x 578 card becomes 1620 x 867 before that conversion.
            float zoomFloat = Float.parseFloat("1.5");
            float layoutWidthFloat = Float.parseFloat("" + bannerImageWidth) * zoomFloat;
            float layoutHeightFloat = Float.parseFloat("" + bannerImageHeight) * zoomFloat;
            float layoutWidthFloat_px = MathCalculate.pxToSp(mContext, layoutWidthFloat);
            float layoutHeightFloat_px = MathCalculate.pxToSp(mContext, layoutHeightFloat);
            vbDeliciousBanner.setImageWidth((int) layoutWidthFloat_px);
            vbDeliciousBanner.setImageHeight((int) layoutHeightFloat_px);
            vbDeliciousBanner.setPages(new MDDPageHolderCreator<MDDPageBannerHolder>() {
                @Override
                public MDDPageBannerHolder createHolder() {
                    return new MDDPageBannerHolder();
                }
            }, beanList);
            // Called with the initial list so auto-turning and the page dots match its size from
            // the start.
            canLoop(beanList);
            // Sets the card to full width and to the ratio-derived height computed above.
            RelativeLayout.LayoutParams rParames = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerImageHeight);
            cvDeliciousBanner.setLayoutParams(rParames);
        } catch (Exception e) {
        }
        try {
            // Same rule as p_showOp: visible only for "1", and hidden on any other value or a
            // failed lookup.
            vbDeliciousBanner.setVisibility(View.GONE);
            String is_complete = (String) getExtraParameterForKey("p_showBanner");
            if (is_complete.equals("1")) {
                vbDeliciousBanner.setVisibility(View.VISIBLE);
            } else {
                vbDeliciousBanner.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // ############## op item init ###############
        try {
            NetRequestWildcardInfoBean.DataBean data = deliciousBean.getOpItemBean().data;
            // The span count is chosen from the number of op items; with an empty list the grid is
            // hidden.
            int spanCountWithOpItemCount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(data.mapinfos.size());
            navGridLayoutMgr.setSpanCount(spanCountWithOpItemCount);
            if (data.mapinfos.size() > 0) {
                opAdapter.setDataBean(data);
                rcvDeliciousNavOpRecycleView.setVisibility(View.VISIBLE);
            } else {
                rcvDeliciousNavOpRecycleView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // ######## Banner click / SmartRefreshLayout SetUp ########
        try {
            vbDeliciousBanner.setOnItemClickListener(new MDDPageOnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    try {
                        // Looks the item up in whatever bean is current at tap time, so after a
                        // refresh the position maps into the new banner list.
                        NetRequestWildcardInfoBean.MapinfosBean bean = deliciousBean.getBannerItemBean().data.mapinfos.get(position);
                        PreferencesCenter.dispatchMapinfo(mContext, bean);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
        // The refresh listener is registered before autoRefresh so the automatic refresh reaches
        // onRefresh and triggers the first page-1 load.
        srlDeliciousRefresh.setOnRefreshListener(this);
        srlDeliciousRefresh.autoRefresh();
        // The load-more footer and listener are attached after the refresh starts; onLoadMore then
        // requests the page after those already loaded.
        MDDRefreshFooter ballPulseFooter = new MDDRefreshFooter(mContext);
        srlDeliciousRefresh.setRefreshFooter(ballPulseFooter);
        srlDeliciousRefresh.setOnLoadMoreListener(this);
    }

    /**
     * Loops and shows page dots only for two or more items; with none, one or a null list, looping
     * is off and the dots are hidden. Turning starts at a 4000 ms interval only if the banner is
     * not already turning, so repeated calls from setData do not restart it.
     */
    public void canLoop(List<NetRequestWildcardInfoBean.MapinfosBean> mDatas) {
        isAutoLoop = mDatas != null && mDatas.size() >= 2;
        vbDeliciousBanner.setCanLoop(isAutoLoop);
        if (isAutoLoop) {
            vbDeliciousBanner.setPointViewVisible(View.VISIBLE);
            if (!vbDeliciousBanner.isTurning()) {
                int turningTime = 4000; // 毫秒
                vbDeliciousBanner.startTurning(turningTime);
            }
        } else {
            vbDeliciousBanner.setPointViewVisible(View.GONE);
        }
    }

    @Override
    public void setData(NetRequestResponseBean<DeliciousBean> data, int currentPage) {
        // currentPage is the page this response was requested for, not the field, which a later
        // refresh or load-more may have changed.
        try {
            // Page 1 replaces the whole bean, including op and banner data, so the nav grid is
            // rebuilt here; later pages touch only the store list.
            if (currentPage == 1) {
                // ############# update data ###############
                deliciousBean = data.dataBean;
                // ############ update nav op data ###############
                NetRequestWildcardInfoBean.DataBean dataBean = deliciousBean.getOpItemBean().data;
                int spanCountWithOpItemCount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(dataBean.mapinfos.size());
                navGridLayoutMgr.setSpanCount(spanCountWithOpItemCount);
                if (dataBean.mapinfos.size() > 0) {
                    opAdapter.setDataBean(dataBean);
                    rcvDeliciousNavOpRecycleView.setVisibility(View.VISIBLE);
                } else {
                    rcvDeliciousNavOpRecycleView.setVisibility(View.GONE);
                }
            } else {
                // Appends to the list of the bean kept from earlier pages; if that bean or either
                // list is null, the exception is caught and nothing is added.
                deliciousBean.list.addAll(data.dataBean.list);
            }
        } catch (Exception e) {
        }
        try {
            // dataCount is read after merging, since load-more and refresh derive their page
            // numbers and sizes from it.
            dataCount = deliciousBean.list.size();
            mAdapter.setDeliciousBean(deliciousBean);
        } catch (Exception e) {
        }
        try {
            rcvDeliciousRecyclerView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        try {
            // Ends the refresh or load-more animation and records whether more pages exist.
            checkHasMoreResponse(data);
        } catch (Exception e) {
        }
        try {
            List<NetRequestWildcardInfoBean.MapinfosBean> mDatas = deliciousBean.getBannerItemBean().data.mapinfos;
            // The banner is replaced only when it has items and the first has a non-empty iconUrl;
            // otherwise the banner items already shown stay.
            if (mDatas.size() > 0) {
                String uRLString = mDatas.get(0).iconUrl;
                if (!TextTool.isEmpty(uRLString)) {
                    vbDeliciousBanner.setmDatas(mDatas);
                    canLoop(mDatas);
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onError(NetRequestResponseBean<DeliciousBean> data) {
        // Stops both indicators so a failed request does not leave the layout stuck refreshing or
        // loading; loaded data is left as it was.
        try {
            srlDeliciousRefresh.finishRefresh();
            srlDeliciousRefresh.finishLoadMore();
        } catch (Exception e) {
        }
    }

    /**
     * check hasMore Response
     *
     * @param data
     */
    private void checkHasMoreResponse(NetRequestResponseBean<DeliciousBean> data) {
        try {
            // Both indicators are finished first, so they stop even if has_next turns out null and
            // the check below throws.
            srlDeliciousRefresh.finishRefresh();
            srlDeliciousRefresh.finishLoadMore();
            // A has_next of "0" marks the list complete and disables further load-more; any other
            // value keeps load-more enabled.
            if (data.dataBean.has_next.equals("0")) {
                srlDeliciousRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlDeliciousRefresh.finishLoadMore();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            try {
                // A null bean, such as after a page-1 response without data, gets a full automatic
                // refresh instead.
                if (deliciousBean == null) {
                    srlDeliciousRefresh.autoRefresh();
                    return;
                }
                // A load-more still in flight keeps its page number, so its response is appended.
                if (srlDeliciousRefresh.getState() == RefreshState.Loading) {
                    return;
                }
                currentReferentPage = 1;
                // Reloads from page 1 with a page size covering everything already loaded, rounded
                // up to a multiple of ten: 23 loaded stores ask for 30, and 10 or fewer ask for
                // 10.
                int next_pageIndex = 10;
                if (dataCount > 10) {
                    next_pageIndex = (int) Math.ceil(dataCount / 10.0) * 10;
                }
                presenter.loadData(currentReferentPage, next_pageIndex);
            } catch (Exception e) {
                // If anything above throws, the same reload is issued anyway.
                currentReferentPage = 1;
                int next_pageIndex = 10;
                if (dataCount > 10) {
                    next_pageIndex = (int) Math.ceil(dataCount / 10.0) * 10;
                }
                presenter.loadData(currentReferentPage, next_pageIndex);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean item) {
        /**
         *  跳转页面
         */
        try {
            // Handles taps on the store list: position indexes the current store list, the item
            // argument is not used, and the store id opens RecommendStoreDetailActivity; an
            // out-of-range position is caught.
            DeliciousBean.StoreInfoBean data = deliciousBean.list.get(position);
            RecommendStoreDetailActivity.start(mContext, data.stoid);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page assumes ten stores per page: 20 loaded gives page 3, 23 loaded gives
        // ceil(2.3) + 1 = 4, and 0 loaded gives page 1.
        currentReferentPage = (int) Math.ceil(dataCount / 10.0) + 1;
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentReferentPage = 1;
        // Same sizing as onFragmentVisibleChange: one page-1 request large enough to reload every
        // loaded store, so the list keeps its length and load-more continues from the same page.
        int next_pageIndex = 10;
        if (dataCount > 10) {
            next_pageIndex = (int) Math.ceil(dataCount / 10.0) * 10;
        }
        presenter.loadData(currentReferentPage, next_pageIndex);

    }
}
