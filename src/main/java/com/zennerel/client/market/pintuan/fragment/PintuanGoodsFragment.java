/*
 * Hosts a two-page ViewPager of goods lists under a tab strip, a banner card and a sticky header
 * (fllPintuanGoods) that slides up as the current page's list scrolls. initView runs setupPager,
 * setupTabs and configurationBanner in that order, then hooks the load-finished listeners of pages
 * 0 and 1, then starts the presenter. The banner is first filled from the cache, and is later
 * replaced by data from the pages or from setData. The scroll callbacks share headerScrollSize,
 * reLocation, headerHeight and headerTranslationDis, and they act only on events from the page
 * that is currently shown.
 */
package com.zennerel.client.market.pintuan.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupBannerItemBean;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupGoodsBean;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupGoodsMvp;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupGoodsPresenter;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.banner.MDDAdvertiseBannerView;
import com.zennerel.client.utils.banner.holder.MDDPageBannerHolder;
import com.zennerel.client.utils.banner.holder.MDDPageHolderCreator;
import com.zennerel.client.utils.banner.listener.MDDPageOnItemClickListener;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.sliding.PagerSlidingTabStrip;
import com.zennerel.client.utils.sliding.fragment.ScrollTabHolder;
import com.zennerel.client.utils.sliding.fragment.ScrollTabHolderFragment;
import com.zennerel.client.utils.sliding.wight.FixLinearLayout;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂在一个viewpager和一个滑动条
 */
public class PintuanGoodsFragment extends BaseRootFragment implements ShoppingEarnGroupGoodsMvp.View, ViewPager.OnPageChangeListener, ScrollTabHolder, View.OnClickListener {
    
    @BindView(R.id.pg_pintuan_goods)
    public ViewPager pgPintuanGoods;
    @BindView(R.id.psts_pintuan_goods)
    public PagerSlidingTabStrip pstsPintuanGoods;
    @BindView(R.id.imgv_pintuan_goods_op_left)
    public ImageView imgvPintuanGoodsOpLeft;
    @BindView(R.id.imgv_pintuan_goods_op_right)
    public ImageView imgvPintuanGoodsOpRight;
    @BindView(R.id.txv_pintuan_goods_right_title)
    public TextView txvPintuanGoodsRightTitle;
    @BindView(R.id.txv_pintuan_goods_right_sub_title)
    public TextView txvShoppingEarnGroupRightSubTitle;
    @BindView(R.id.fll_pintuan_goods)
    public FixLinearLayout fllPintuanGoods;
    @BindView(R.id.vb_pintuan_goods_banner)
    public MDDAdvertiseBannerView vbPintuanGoodsBanner;
    @BindView(R.id.cv_pintuan_goods_root)
    public CardView cvPintuanGoodsRoot;
    @BindView(R.id.tv_pintuan_goods_title)
    public TextView tvPintuanGoodsTitle;
    @BindView(R.id.rl_pintuan_goods_bar)
    public RelativeLayout rlPintuanGoodsBar;
    
    /**
     * Created in setupPager, so it is null until initView has run; setupTabs and the getItem casts
     * rely on it.
     */
    public PintuanSlidingPagerAdapter adapter;
    public ShoppingEarnGroupGoodsPresenter opPresenter;
    /**
     * Chooses between the dp_260/dp_206 and dp_190/dp_136 dimension pairs in getHeaderHeight and
     * headerHeight().
     */
    public boolean showIcon = false;
    public int bannerImageWidth = 0; // banner 宽
    /**
     * Starts at 1, so if the size calculation in configurationBanner fails, the card is laid out
     * 1px high rather than 0.
     */
    public int bannerImageHeight = 1; // banner高
    /**
     * Written by canLoop: true only when the banner has two or more items.
     */
    public boolean isAutoLoop;
    /**
     * Set in onPageSelected so that onScroll can skip one event from the newly selected page while
     * the header is unscrolled.
     */
    public boolean reLocation = false;
    
    /**
     * Left empty; the pages' own holders receive adjustScroll from onPageSelected.
     */
    @Override
    public void adjustScroll(int scrollHeight) {
    }
    
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_pintuan_goods;
    }
    
    /**
     * Sizes the banner to a fixed 110:350 aspect across the screen width minus 24dp. With a 1080px
     * screen at density 3, dp24 is 72, the width is 1008 and the height is about 1008 × 110 / 350
     * = 316.8, which is truncated to 316. It then fills the banner from the cache and wires the
     * click handler. Every step sits in its own try, so a failure leaves the earlier steps
     * applied.
     */
    private void configurationBanner() {
        try {
            String fixedHeight = "110"; // 固定高度
            String width = "350"; // 固定宽度
            String heightB = MathCalculate.divideString(fixedHeight, width);
            int dp24 = MathCalculate.dpToPx(mContext, 24);
            String widthB = "" + MathCalculate.getScreenWidth(mContext);
            String newWidth = MathCalculate.subtractString(widthB, Integer.toString(dp24));
            String newHeight = MathCalculate.multiplyString(newWidth, heightB);
            Float floatWidth = Float.parseFloat(newWidth);
            Float floatHeight = Float.parseFloat(newHeight);
            
            bannerImageWidth = floatWidth.intValue();
            bannerImageHeight = floatHeight.intValue();
            
        } catch (Exception e) {
        }
        // The card gets exactly the banner height, with 12dp side margins and a 15dp top margin,
        // so the banner shows in full inside it.
        try {
            // 设置 卡片的高度 使能看见 banner
            RelativeLayout.LayoutParams params =  new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, bannerImageHeight);
            int dp12px = MathCalculate.dpToPx(mContext, 12);
            int dp15px = MathCalculate.dpToPx(mContext, 15);
            params.setMargins(dp12px, dp15px, dp12px, 0);
            cvPintuanGoodsRoot.setLayoutParams(params);
            vbPintuanGoodsBanner.requestLayout();
            // If the cache has no bean or no mapinfos, data stays an empty list, so the banner
            // gets no pages and canLoop turns looping and the indicator off.
            try {
                // 读取缓存
                ShoppingEarnGroupBannerItemBean bannerBeanDB = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupBannerItemBean.class);
                
                List<NetRequestWildcardInfoBean.MapinfosBean> data = new ArrayList<>();
                try {
                    if (bannerBeanDB.data.mapinfos.size() > 0) {
                        data = bannerBeanDB.data.mapinfos;
                    }
                } catch (Exception e) {
                }
                
                // The pixel size is scaled by 2.5 and converted to dp before it is passed as the
                // image size. For example, 1008px becomes 2520px, which is 840 at density 3.
                float scale = Float.parseFloat("2.5");
                
                float newCardWidth = (Float.parseFloat("" + bannerImageWidth)) * scale;
                float newCardHeight = (Float.parseFloat("" + bannerImageHeight)) * scale;
                float cardWidth = MathCalculate.px2dip(mContext, newCardWidth);
                float cardHeight = MathCalculate.px2dip(mContext, newCardHeight);
                
                vbPintuanGoodsBanner.setImageWidth((int) cardWidth);
                vbPintuanGoodsBanner.setImageHeight((int) cardHeight);
                vbPintuanGoodsBanner.setPages(new MDDPageHolderCreator<MDDPageBannerHolder>() {
                    
                    @Override
                    public MDDPageBannerHolder createHolder() {
                        return new MDDPageBannerHolder();
                    }
                }, data);
                canLoop(data); // 设置是否自动 自动循环
            } catch (Exception e) {
            }
            // At click time the handler reads the cached list again, so index is looked up in the
            // cache and not in a list passed later through setmDatas. A missing bean or an index
            // out of range is swallowed and nothing is dispatched.
            vbPintuanGoodsBanner.setOnItemClickListener(new MDDPageOnItemClickListener() {
                
                @Override
                public void onItemClick(int index) {
                    try {
                        ShoppingEarnGroupBannerItemBean bannerBeanDB = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupBannerItemBean.class);
                        PreferencesCenter.dispatchMapinfo(mContext, bannerBeanDB.data.mapinfos.get(index));
                    } catch (Exception e) {
                    }
                    
                }
            });
        } catch (Exception e) {
        }
    }
    
    /**
     * Called after each banner update. With one item or none, it turns looping off and hides the
     * indicator. With two or more, it starts turning with 4000 only if the banner is not already
     * turning, so repeated updates from setData and the page listeners do not restart it.
     */
    public void canLoop(List<NetRequestWildcardInfoBean.MapinfosBean> data) {
        isAutoLoop = data != null && data.size() >= 2;
        vbPintuanGoodsBanner.setCanLoop(isAutoLoop);
        if (isAutoLoop) {
            vbPintuanGoodsBanner.setPointViewVisible(View.VISIBLE);// 设置指示器
            // 是否轮播
            if (!vbPintuanGoodsBanner.isTurning()) {
                vbPintuanGoodsBanner.startTurning(4000);
            }
        } else {
            // 不轮播
            vbPintuanGoodsBanner.setPointViewVisible(View.GONE);
        }
    }
    
    /**
     * 获取向上滑动的距离
     */
    public int getScrollY(AbsListView view) {
        // Returns how far the list has scrolled, with the header counted. Row 0 is taken as the
        // header, so its offset adds headerScrollSize. Row 1 is the first content row. Later rows
        // assume that every row has the first child's height. For example, with the first visible
        // position at 4, top at -30, a row height of 200 and headerHeight at 500, the result is 30
        // + 400 + 500 = 930.
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        }
        
        int firstVisiblePosition = view.getFirstVisiblePosition();
        int top = c.getTop();
        
        if (firstVisiblePosition == 0) {
            return -top + headerScrollSize;
        } else if (firstVisiblePosition == 1) {
            return -top;
        }
        
        return -top + (firstVisiblePosition - 2) * c.getHeight() + this.headerHeight;
    }
    
    /**
     * Pixel height of the header, filled by getHeaderHeight. headerTranslationDis is its negative
     * limit, the furthest the header may be moved up.
     */
    public int headerHeight;
    public int headerTranslationDis;
    
    /**
     * Must run before any scroll callback, which is why initView calls it first.
     */
    private void getHeaderHeight() {
        if (showIcon) {
            headerHeight = getResources().getDimensionPixelSize(R.dimen.dp_260);
            headerTranslationDis = -getResources().getDimensionPixelSize(R.dimen.dp_206);
        } else {
            headerHeight = getResources().getDimensionPixelSize(R.dimen.dp_190);
            headerTranslationDis = -getResources().getDimensionPixelSize(R.dimen.dp_136);
        }
    }
    
    /**
     * Falls back to computing the dimension while the field is still 0, so a page that asks before
     * initView still gets a height.
     */
    @Override
    public int headerHeight() {
        return headerHeight == 0 ? (showIcon ? getResources().getDimensionPixelSize(R.dimen.dp_260) : getResources().getDimensionPixelSize(R.dimen.dp_190)) : headerHeight;
    }
    
    /**
     * The order matters: the adapter must exist before setupTabs attaches the strip and before
     * pages 0 and 1 are cast and given listeners. The presenter starts last, once all views are
     * configured.
     */
    @Override
    public void initView() {
        // 初始化粘属性
        getHeaderHeight();
        setupPager();
        setupTabs();
        configurationBanner();
        try {
            // Assumes that page 0 is a PintuanGoodsAllFragment; a cast failure is swallowed and
            // that page then never updates the banner.
            PintuanGoodsAllFragment fragmentTextView = (PintuanGoodsAllFragment) adapter.getItem(0);
            fragmentTextView.setLoadFinishedListener(new PintuanGoodsAllFragment.LoadFinishedListener() {
                @Override
                public void loadFinished(ShoppingEarnGroupGoodsBean indexBean) {
                    try {
                        List<NetRequestWildcardInfoBean.MapinfosBean> data = indexBean.getBannerItemBean().data.mapinfos;
                        // The banner is replaced only when the list is non-empty and its first
                        // item has an icon URL; otherwise the cached banner stays.
                        if (data.size() > 0) {
                            if (!TextTool.isEmpty(data.get(0).iconUrl)) {
                                // 更新轮播
                                vbPintuanGoodsBanner.setmDatas(data);
                                canLoop(data);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
        try {
            // Page 1 also fills the right title and subtitle, falling back to the default strings
            // when its fields are empty.
            PintuanGoodsSecDiscFragment fragmentTextView = (PintuanGoodsSecDiscFragment) adapter.getItem(1);
            fragmentTextView.setLoadFinishedListener(new PintuanGoodsSecDiscFragment.LoadFinishedListener() {
                @Override
                public void loadFinished(ShoppingEarnGroupGoodsBean indexBean) {
                   
                    try {
                        String countDown = TextTool.defaultIfEmpty(indexBean.purchase_fmt_discount, "限时折购");
                        txvPintuanGoodsRightTitle.setText(countDown);
                    } catch (Exception e) {
                    }
                    try {
                        String endTime = TextTool.defaultIfEmpty(indexBean.purchase_fmt_time, "--:-- - --:--");
                        txvShoppingEarnGroupRightSubTitle.setText(endTime);
                    } catch (Exception e) {
                    }
                    
                    try {
                        List<NetRequestWildcardInfoBean.MapinfosBean> data = indexBean.getBannerItemBean().data.mapinfos;
                        if (data.size() > 0) {
                            if (!TextTool.isEmpty(data.get(0).iconUrl)) {
                                // 更新轮播
                                vbPintuanGoodsBanner.setmDatas(data);
                                canLoop(data);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
        try {
            // The title is set before the nav-bar check. If p_isHideCustomNav is absent, equals
            // throws, the bar keeps its layout visibility and the title is already shown.
            String searchId = TextTool.defaultIfEmpty((String) getExtraParameterForKey("p_titleName"), "趣拼团");
            tvPintuanGoodsTitle.setText(searchId);
            String p_isHideCustomNav = (String) getExtraParameterForKey("p_isHideCustomNav");
            if(p_isHideCustomNav.equals("1")){
                rlPintuanGoodsBar.setVisibility(View.GONE);
            }else{
                rlPintuanGoodsBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        // The presenter reports back through setData and onError on this fragment.
        opPresenter = new ShoppingEarnGroupGoodsPresenter(this);
        // 初始化数据
        opPresenter.loadData(1, 1);
    }
    
    private void setupPager() {
        adapter = new PintuanSlidingPagerAdapter(getFragmentManager(), mContext, pgPintuanGoods);
        adapter.setTabHolderScrollingListener(this);
        // Keeps adapter.getCacheCount() pages retained on each side of the current one, so the
        // pages keep their lists and the listeners set in initView.
        pgPintuanGoods.setOffscreenPageLimit(adapter.getCacheCount());
        pgPintuanGoods.setAdapter(adapter);
        pgPintuanGoods.setOnPageChangeListener(this);
        
        ScrollTabHolderFragment[] fragments = adapter.getFragments();
        for (int i = 0; i < fragments.length; i++) {
            // Each page gets the host's extras in its own try, so one failure does not skip the
            // rest.
            try {
                fragments[i].setExParameter(getExParameter());
            } catch (Exception e) {
            }
            PrintLog.debug("==");
        }
        
    }
    
    /**
     * The strip is styled first and attached to the pager last.
     */
    private void setupTabs() {
        pstsPintuanGoods.setShouldExpand(true);
        pstsPintuanGoods.setIndicatorColorResource(R.color.c_c00000);
        pstsPintuanGoods.setUnderlineColorResource(R.color.c_39a848);
        pstsPintuanGoods.setCheckedTextColorResource(R.color.c_aa385e);
        pstsPintuanGoods.setViewPager(pgPintuanGoods);
    }
    
    /**
     * header 滑动的距离
     */
    public int headerScrollSize = 0;
    public int headerTop = 0;
    
    /**
     * Only the current page may move the header. Its value is stored for getScrollY's row-0 case,
     * and the header is translated up by that amount.
     */
    @Override
    public void onHeaderScroll(boolean stop, int scrollHeight, int page) {
        int currentPage = pgPintuanGoods.getCurrentItem();
        if (currentPage != page) {
            return;
        }
        headerScrollSize = scrollHeight;
        ViewHelper.setTranslationY(fllPintuanGoods, -scrollHeight);
    }
    
    /**
     * The pager's only listener is this fragment, so each page event is forwarded to the strip by
     * hand.
     */
    @Override
    public void onPageScrollStateChanged(int i) {
        pstsPintuanGoods.onPageScrollStateChanged(i);
    }
    
    @Override
    public void onPageScrolled(int i, float v, int i1) {
        pstsPintuanGoods.onPageScrolled(i, v, i1);
    }
    
    /**
     * The new page is asked to scroll so that its list lines up with the part of the header still
     * visible. For example, a height of 600 with a translation of -300 gives 300.
     * valueAt(position) assumes that the holders' array order matches the page order.
     */
    @Override
    public void onPageSelected(int position) {
        pstsPintuanGoods.onPageSelected(position);
        reLocation = true;
        ScrollTabHolder currentHolder = adapter.getScrollTabHolders().valueAt(position);
        currentHolder.adjustScroll((int) (fllPintuanGoods.getHeight() + ViewHelper.getTranslationY(fllPintuanGoods)));
        
        try {
            // Swaps the two button images so that the one on the selected page's side shows as
            // selected.
            if (position == 0) {
                imgvPintuanGoodsOpLeft.setImageResource(R.mipmap.default_button_bg_selected_v2);
                imgvPintuanGoodsOpRight.setImageResource(R.mipmap.default_button_bg_disable_v4);
            } else {
                imgvPintuanGoodsOpLeft.setImageResource(R.mipmap.default_button_bg_disable_v2);
                imgvPintuanGoodsOpRight.setImageResource(R.mipmap.default_button_bg_selected_v4);
            }
        } catch (Exception e) {
        }
    }
    
    /**
     * After a page change with the header unscrolled, the first event is dropped so the header
     * does not jump. Otherwise the translation is -scroll, clamped at headerTranslationDis. For
     * example, if the limit were -400, a scroll of 100 gives -100 and a scroll of 1000 gives -400.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        int currentPage = pgPintuanGoods.getCurrentItem();
        if (currentPage != pagePosition) {
            return;
        }
        if (headerScrollSize == 0 && reLocation) {
            reLocation = false;
            return;
        }
        reLocation = false;
        int scrollHeight = getScrollY(view);
        int dx = Math.max(-scrollHeight, headerTranslationDis);
        ViewHelper.setTranslationY(fllPintuanGoods, dx);
    }
    
    
    
    /**
     * Follows the same rule as the page listeners: only a non-empty list whose first item has an
     * icon URL replaces the banner.
     */
    @Override
    public void setData(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> response) {
        try {
            List<NetRequestWildcardInfoBean.MapinfosBean> data = response.dataBean.getBannerItemBean().data.mapinfos;
            if (data.size() > 0) {
                if (!TextTool.isEmpty(data.get(0).iconUrl)) {
                    // 更新轮播
                    vbPintuanGoodsBanner.setmDatas(data);
                    canLoop(data);
                }
            }
        } catch (Exception e) {
        }
        
    }
    
    private void onChange() {
    }
    
    /**
     * Left empty; on error the cached or earlier banner stays as it is.
     */
    @Override
    public void onError(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> error) {
    }
    
    @Override
    public void onClick(View v) {
    }
}
