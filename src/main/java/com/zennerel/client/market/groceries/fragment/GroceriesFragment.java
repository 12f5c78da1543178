/*
 * Drives the grocery screen: a banner carousel, a navigation grid and a paged goods list inside a
 * SmartRefreshLayout. initView creates the presenter and adapters and starts a refresh. onRefresh
 * and onLoadMore turn dataCount into a page and size for presenter.loadData, which answers through
 * setData or onError. currentReferentPage, set before each request, makes setData replace the
 * whole GroceriesBean for page 1 and append to its list otherwise. Banner and navigation data come
 * through the bean's getters, which fall back to cache, so they can show before any response.
 */
package com.zennerel.client.market.groceries.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.groceries.adapter.GroceriesAapter;
import com.zennerel.client.market.groceries.bean.GroceriesBannerItemBean;
import com.zennerel.client.market.groceries.bean.GroceriesBean;
import com.zennerel.client.market.groceries.bean.GroceriesOpItemBean;
import com.zennerel.client.market.groceries.presenter.GroceriesMvp;
import com.zennerel.client.market.groceries.presenter.GroceriesPresenter;
import com.zennerel.client.ui.activity.BaiYeBargainGoodsDetailActivity;
import com.zennerel.client.ui.activity.BaiYePintuanGoodsDetailActivity;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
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

public class GroceriesFragment extends BaseRootFragment implements GroceriesMvp.View
        , OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.vb_groceries_banner)
    public MDDAdvertiseBannerView vbGroceriesBanner;
    @BindView(R.id.rcv_nav_op_recycleView)
    public RecyclerView rcvNavOpRecycleView;
    @BindView(R.id.rc_groceries_recycler_view)
    public RecyclerView rcGroceriesRecyclerView;

    @BindView(R.id.retail_scroll_view)
    public MDDToppingNestedScrollView retailScrollView;

    @BindView(R.id.srl_groceries_refresh)
    public SmartRefreshLayout srlGroceriesRefresh;

    @BindView(R.id.cv_groceries_banner)
    public CardView cvGroceriesBanner;

    public GroceriesPresenter presenter;
    /**
     * Starts empty so that the adapter and the cache-backed getters have a bean before the first
     * response. setData may reassign it, so read the field rather than holding an older reference.
     */
    public GroceriesBean groceriesBean = new GroceriesBean();
    public GroceriesAapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * dataCount is the number of goods held after the last setData and drives the page math;
     * currentReferentPage is the page of the latest request and selects the branch in setData.
     */
    public int dataCount, currentReferentPage;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_groceries;
    }

    @Override
    public void initView() {
        // The presenter reports back to this fragment through GroceriesMvp.View; its extraParams
        // come from getExParameter before any load.
        presenter = new GroceriesPresenter(this);
        // 参数
        LinkedHashMap<String, Object> extraParams = getExParameter();
        presenter.extraParams = extraParams;
        mLayoutManager = new LinearLayoutManager(mContext);
        rcGroceriesRecyclerView.setLayoutManager(mLayoutManager);

        // Built over the initial empty bean. Because setData may replace groceriesBean, setData
        // passes the current bean on with setGroceriesBean.
        mAdapter = new GroceriesAapter(mContext, groceriesBean);
        rcGroceriesRecyclerView.setAdapter(mAdapter);
        mAdapter.setOpoldItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View v, int position, NetRequestWildcardInfoBean.MapinfosBean wildcardItem) {
                try {
                    // position indexes groceriesBean.list directly. Type "1" opens the bargain
                    // detail, "2" the group-buy detail, and any other type does nothing. A bad
                    // index is caught and printed.
                    GroceriesBean.GoodsInfoBean infoBean = groceriesBean.list.get(position);
                    String goodsType = infoBean.getType();
                    if(TextUtils.equals(goodsType, "1")) {
                        // 砍价
                        toAnimBaiYeActivity(v, getActivity(), "extra_goods_id", infoBean.getId(), BaiYeBargainGoodsDetailActivity.class);
                    }else if(TextUtils.equals(goodsType, "2")) {
                        // 拼团
                        toAnimBaiYeActivity(v, getActivity(), "extra_goods_id", infoBean.getId(), BaiYePintuanGoodsDetailActivity.class);
                    }
                }catch (Exception e){e.printStackTrace();}
            }
        });
        // 获取数据
        srlGroceriesRefresh.autoRefresh();
        // The listener has to be attached before the autoRefresh below, so that refresh reaches
        // onRefresh and from there presenter.loadData.
        srlGroceriesRefresh.setOnRefreshListener(this);
        srlGroceriesRefresh.autoRefresh();
        // The footer and the load-more listener enable pull-up paging through onLoadMore.
        MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
        srlGroceriesRefresh.setRefreshFooter(refreshFooter);
        srlGroceriesRefresh.setOnLoadMoreListener(this);
        // 绑定Banner
        configurationBanner();
        // 绑定导航
        configurationOpItem();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // Refreshes only while isFirst, held by the base class, is false, then sets it so
                // that later visible changes do not refresh again.
                if(!isFirst) {
                    isFirst = true;
                    srlGroceriesRefresh.autoRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace(); }
        }
    }


    // =================================== Banner ================================
    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        if(vbGroceriesBanner != null && !vbGroceriesBanner.isTurning() && isAutoLoop) {
            vbGroceriesBanner.startTurning(4000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        if(vbGroceriesBanner != null && vbGroceriesBanner.isTurning()) {
            vbGroceriesBanner.stopTurning();
        }
    }

    /**
     * Fallback sizes, kept if the calculation below throws.
     */
    public int bannerImageWidth = 0, bannerImageHeight = 1;
    private void configurationBanner(){
        try {
            // Width is the screen width less 24dp, and height is that width times 180/375. For
            // example, a 1080px screen where 24dp is 72px gives 1008 wide and 1008 × 0.48 =
            // 483.84, truncated by intValue to 483 high.
            String di = MathCalculate.divideString("180", "375");
            String screenWidth = MathCalculate.getScreenWidth(mContext) + "";
            int padding = MathCalculate.dpToPx(mContext, 24);
            String padding_s = Integer.toString(padding);
            String increase_w = MathCalculate.subtractString(screenWidth, padding_s);
            String increase_h = MathCalculate.multiplyString(increase_w, di);
            Float increase_wf = Float.parseFloat(increase_w);
            Float increase_hf = Float.parseFloat(increase_h);
            bannerImageWidth = increase_wf.intValue();
            bannerImageHeight = increase_hf.intValue();
        }catch (Exception e){}
        try {
            // The 12dp side margins add up to the 24dp subtracted from the width above.
            LinearLayout.LayoutParams cardViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerImageHeight);

            int marginLeft = MathCalculate.dpToPx(mContext, 12);
            int marginTop = MathCalculate.dpToPx(mContext, 15);
            cardViewLp.setMargins(marginLeft, marginTop,marginLeft,0);
            // The card height is fixed to the computed banner height, so the 180:375 ratio holds
            // on any screen.
            cvGroceriesBanner.setLayoutParams(cardViewLp);

            vbGroceriesBanner.requestLayout();
            try{
                // At this point groceriesBean is still the initial empty bean, so the banner list
                // comes from cache through getBannerItemBean. With nothing cached the chain throws
                // and page setup is skipped, but the click listener below is still set.
                List<NetRequestWildcardInfoBean.MapinfosBean> bannerList = groceriesBean.getBannerItemBean().data.mapinfos;
                String scaleDegree = "2.5";
                float scaleDegreef = Float.parseFloat(scaleDegree);
                // The pixel size is scaled by 2.5 and converted with pxToSp before it is given to
                // the banner view as its image size.
                float tagIR_f = Float.parseFloat("" + bannerImageWidth) * scaleDegreef;
                float tagIH_f = Float.parseFloat("" + bannerImageHeight) * scaleDegreef;
                float image_sp_w = MathCalculate.pxToSp(mContext, tagIR_f);
                float image_sp_h = MathCalculate.pxToSp(mContext, tagIH_f);
                vbGroceriesBanner.setImageWidth((int)image_sp_w);
                vbGroceriesBanner.setImageHeight((int)image_sp_h);

                vbGroceriesBanner.setPages(new MDDPageHolderCreator<MDDPageBannerHolder>() {
                    @Override
                    public MDDPageBannerHolder createHolder() {
                        return new MDDPageBannerHolder();
                    }
                }, bannerList);
                canLoop(bannerList);
            }catch (Exception e){}
            // Reads the bannerItemBean field directly, not through the getter, so it relies on an
            // earlier getter call having filled it. Clicks on missing data are swallowed.
            vbGroceriesBanner.setOnItemClickListener(new MDDPageOnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    try{
                        GroceriesBannerItemBean bannerItemBean = groceriesBean.bannerItemBean;
                        //内跳转
                        NetRequestWildcardInfoBean.MapinfosBean tempItem = bannerItemBean.data.mapinfos.get(position);
                        PreferencesCenter.dispatchMapinfo(mContext, tempItem);
                    }catch (Exception e){}
                }
            });
        }catch (Exception e){}
    }

    public GridLayoutManager navOpGridLayoutMgr;
    public BaseWildcardOpItemRCAdapter opAdapter;
    private void configurationOpItem(){
        if(navOpGridLayoutMgr == null){
            // Five columns to start. Scrolling is off in both directions, so the grid never
            // scrolls itself; with nested scrolling off and auto-measure on, it takes the height
            // of all its rows.
            navOpGridLayoutMgr = new GridLayoutManager(mContext, 5) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
        }

        navOpGridLayoutMgr.setOrientation(LinearLayoutManager.VERTICAL);
        rcvNavOpRecycleView.setHasFixedSize(true);
        rcvNavOpRecycleView.setNestedScrollingEnabled(false);
        navOpGridLayoutMgr.setSmoothScrollbarEnabled(true);
        navOpGridLayoutMgr.setAutoMeasureEnabled(true);

        rcvNavOpRecycleView.setLayoutManager(navOpGridLayoutMgr);
        // The null checks make repeated calls reuse the same layout manager and adapter instead of
        // replacing them.
        if(opAdapter == null){
            opAdapter = new BaseWildcardOpItemRCAdapter(mContext);
            rcvNavOpRecycleView.setAdapter(opAdapter);
            opAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                @Override
                public void onItemClick(View v, int position,
                                        NetRequestWildcardInfoBean.MapinfosBean opItem) {
                    try {
                        // Each entry's mapinfo goes to PreferencesCenter.dispatchMapinfo, the same
                        // dispatch the banner clicks use.
                        PreferencesCenter.dispatchMapinfo(GroceriesFragment.this.mContext, opItem);
                    }catch (Exception e){}
                }
            });
        }
        try {
            NetRequestWildcardInfoBean.DataBean opDataBean = groceriesBean.getNavItemBean().data;
            int itemCount = opDataBean.mapinfos.size();
            // The column count is derived from how many entries there are. With no cached
            // navigation data this block throws and the grid stays empty.
            int spanCount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(itemCount);
            navOpGridLayoutMgr.setSpanCount(spanCount);
            opAdapter.setDataBean(opDataBean);
        }catch (Exception e){}
    }

    public boolean isAutoLoop;
    public void canLoop(List<NetRequestWildcardInfoBean.MapinfosBean> bannerList) {
        // Needs at least two pages. Null, empty or single-item lists disable looping and hide the
        // indicator. Two or more enable looping, show the indicator and call startTurning(4000) if
        // the banner is not already turning.
        isAutoLoop = bannerList != null && bannerList.size() >= 2 ? true : false;
        vbGroceriesBanner.setCanLoop(isAutoLoop);
        if(isAutoLoop){
            vbGroceriesBanner.setPointViewVisible(View.VISIBLE);
            if(!vbGroceriesBanner.isTurning())
                vbGroceriesBanner.startTurning(4000);//开始轮播
        }else{
            //内容数量一条或者没有内容不展示指示器
            vbGroceriesBanner.setPointViewVisible(View.GONE);
        }
    }

    // =================================== Banner ================================

    @Override
    public void setData(GroceriesBean data) {
        // Both indicators are stopped at once; checkHasMoreResponse later settles the load-more
        // footer state.
        srlGroceriesRefresh.finishRefresh();
        srlGroceriesRefresh.finishLoadMore();
        rcGroceriesRecyclerView.setVisibility(View.VISIBLE);
        if(currentReferentPage == 1) {
            // Page 1 takes the response object itself as the new bean, grouped into rows. A null
            // response makes configurationGroup throw here, leaving the old bean in place.
            try {groceriesBean = GroceriesBean.configurationGroup(data);}catch (Exception e){}
            try {
                // Banner and navigation are rebound from the new bean, whose getters fall back to
                // cache when the response lacks them.
                List<NetRequestWildcardInfoBean.MapinfosBean> bannerList = groceriesBean.getBannerItemBean().data.mapinfos;
                vbGroceriesBanner.setPages(new MDDPageHolderCreator<MDDPageBannerHolder>() {
                    @Override
                    public MDDPageBannerHolder createHolder() {
                        return new MDDPageBannerHolder();
                    }
                }, bannerList);
                canLoop(bannerList);
            }catch (Exception e){}
            try {
                NetRequestWildcardInfoBean.DataBean opDataBean = groceriesBean.getNavItemBean().data;
                int spanCount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(opDataBean.mapinfos.size());
                // navOpGridLayoutMgr and opAdapter come from configurationOpItem in initView,
                // which must have run first.
                navOpGridLayoutMgr.setSpanCount(spanCount);
                opAdapter.setDataBean(opDataBean);
            }catch (Exception e){}
        } else {
            try {
                // Later pages are appended to the existing list and the rows regrouped, since the
                // old rows are views over the list. For example, 10 held plus 10 new become 20
                // items in 10 rows. If data.list is null the append throws and nothing changes.
                groceriesBean.list.addAll(data.list);
                groceriesBean = GroceriesBean.configurationGroup(groceriesBean);
            } catch (Exception e) { }
        }
        // The adapter is handed the bean every time because page 1 may have swapped in a new
        // object.
        mAdapter.setGroceriesBean(groceriesBean);
        // dataCount feeds the next onRefresh or onLoadMore calculation; if list is null it keeps
        // its old value.
        try {dataCount = groceriesBean.list.size();
        } catch (Exception e) {}
        rcGroceriesRecyclerView.setVisibility(View.VISIBLE);
        try {
            // Reads the navItemBean field, which the getter filled on page 1. An empty list hides
            // the grid, and missing data leaves its visibility unchanged.
            GroceriesOpItemBean navItemBean = groceriesBean.navItemBean;
            int sizex = navItemBean.data.mapinfos.size();
            sizex = sizex > 0 ? View.VISIBLE : View.GONE;
            rcvNavOpRecycleView.setVisibility(sizex);
        } catch (Exception e) {}
        checkHasMoreResponse(groceriesBean);
    }

    @Override
    public void onError(NetRequestResponseBean<GroceriesBean> responseBean) {
        // Only the indicators are stopped; the held data, dataCount and currentReferentPage stay
        // as they were.
        srlGroceriesRefresh.finishRefresh();
        srlGroceriesRefresh.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 下拉刷新
        currentReferentPage = 1;
        // Reloads from page 1 with enough rows to cover everything loaded so far, rounded up to a
        // multiple of 10. For example, 23 items request ceil(2.3) × 10 = 30, while 10 or fewer
        // request 10.
        int requestLen = 10;
        if(dataCount > 10) {
            double temp = Math.ceil((double) dataCount / 10);
            requestLen = 10 * (int) temp;
        }
        presenter.loadData(currentReferentPage, requestLen);
    }

    // 上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page is one past the pages held: 20 items give page ceil(2.0) + 1 = 3, and 23
        // items give page ceil(2.3) + 1 = 4, always with size 10.
        double temp = Math.ceil((double) dataCount / 10);
        currentReferentPage = 1 + (int) temp;
        presenter.loadData(currentReferentPage, 10);
    }

    private void checkHasMoreResponse(GroceriesBean responseBean) {
        // 结束刷新
        srlGroceriesRefresh.finishRefresh();
        srlGroceriesRefresh.finishLoadMore();
        try {
            // has_next "0" marks the end, so the footer shows no more data; any other value keeps
            // paging open. A null has_next throws and is ignored after the plain finishLoadMore
            // above.
            if (responseBean.has_next.equals("0")) {
                srlGroceriesRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlGroceriesRefresh.finishLoadMore();
            }
        } catch (Exception e) {}
    }



    private void bindingBanner() {}

    private void toAnimBaiYeActivity(View v, Activity context
            , String key, String value, final Class<?> targetActivityClz) {
        // 共享元素转场动画
        Intent intent = new Intent(context, targetActivityClz);
        // The id goes in under the given key, which is "extra_goods_id" from the list click.
        intent.putExtra(key, value);
        // On API 21 (Lollipop) and below the activity starts plainly. Above it, v is shared with
        // the target under the name "transitionImg", and a view in the target must carry the same
        // transition name for the animation to run.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            context.startActivity(intent);
        } else {
            String transitionNameTag = "transitionImg";
            final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(context, v, transitionNameTag);
            final Bundle bundle = options.toBundle();
            context.startActivity(intent, bundle);
        }
    }
}
