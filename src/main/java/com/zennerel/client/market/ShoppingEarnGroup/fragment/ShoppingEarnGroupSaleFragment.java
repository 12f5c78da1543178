/*
 * Runs a group-buy sale screen: a header with a banner carousel, a grid of operation items and a
 * two-tab strip sits above a ViewPager of two child list pages. initView sizes the header, wires
 * pager and tabs, fills banner and grid from cached beans, then registers load callbacks on both
 * child pages so network data replaces them. Child lists report scrolling through onScroll and
 * onHeaderScroll, and the fragment shifts the header up by the list offset, clamped at
 * headerTranslationDis. On a page switch, onPageSelected gives the new page the header's visible
 * height so its list lines up.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupBannerItemBean;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupGoodsBean;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupOpItemBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.banner.MDDAdvertiseBannerView;
import com.zennerel.client.utils.banner.holder.MDDPageBannerHolder;
import com.zennerel.client.utils.banner.holder.MDDPageHolderCreator;
import com.zennerel.client.utils.banner.listener.MDDPageOnItemClickListener;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.sliding.PagerSlidingTabStrip;
import com.zennerel.client.utils.sliding.adapter.SlidingPagerAdapter;
import com.zennerel.client.utils.sliding.fragment.ScrollTabHolder;
import com.zennerel.client.utils.sliding.fragment.ScrollTabHolderFragment;
import com.zennerel.client.utils.sliding.wight.FixLinearLayout;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the pager's page listener and as the ScrollTabHolder that the child pages report their
 * scroll position to, through the adapter registration in setupPager.
 */
public class ShoppingEarnGroupSaleFragment extends BaseRootFragment implements ViewPager.OnPageChangeListener, ScrollTabHolder, View.OnClickListener {
    @BindView(R.id.pg_shopping_earn_group_sale)
    public ViewPager pgShoppingEarnGroupSale;
    @BindView(R.id.rcv_shopping_earn_group_sale_op)
    public RecyclerView rcvShoppingEarnGroupSaleOp;
    @BindView(R.id.psts_shopping_earn_group_sale)
    public PagerSlidingTabStrip pstsShoppingEarnGroupSale;

    @BindView(R.id.imgv_shopping_earn_group_sale_op_left)
    public ImageView imgvShoppingEarnGroupSaleOpLeft;
    @BindView(R.id.imgv_shopping_earn_group_sale_op_right)
    public ImageView imgvShoppingEarnGroupSaleOpRight;
    @BindView(R.id.txv_shopping_earn_group_right_title)
    public TextView txvShoppingEarnGroupRightTitle;
    @BindView(R.id.txv_shopping_earn_group_right_sub_title)
    public TextView txvShoppingEarnGroupRightSubTitle;

    @BindView(R.id.fll_shopping_earn_group_sale)
    public FixLinearLayout fllShoppingEarnGroupSale;

    @BindView(R.id.vb_shopping_earn_group_sale_banner)
    public MDDAdvertiseBannerView vbShoppingEarnGroupSaleBanner;


    @BindView(R.id.cv_shopping_earn_group_sale_root) //banner 容器
    public CardView cvShoppingEarnGroupSaleRoot;
    @BindView(R.id.rl_shopping_earn_group_sale_banner) //banner 容器
    public RelativeLayout rlShoppingEarnGroupSaleBanner;

    /**
     * Result of the latest canLoop call: true only when the banner list has two or more entries.
     */
    public boolean isAutoLoop;

    public SlidingPagerAdapter adapter;

    /**
     * Full expanded header height in px: dp_260 when the op grid is shown, dp_190 otherwise;
     * getScrollY and headerHeight() both read it.
     */
    public int headerHeight;
    /**
     * Negative px value used as the lower bound of the header's translationY in onScroll, so the
     * header never slides further up than this distance.
     */
    public int headerTranslationDis;


    public BaseWildcardOpItemRCAdapter opAdapter;


    @BindView(R.id.tv_shopping_earn_group_sale_title)
    public TextView tvShoppingEarnGroupSaleTitle;

    @BindView(R.id.rl_shopping_earn_group_sale_bar)
    public RelativeLayout rlShoppingEarnGroupSaleBar;


    @BindView(R.id.ll_rv_item)
    public LinearLayout llRvItem;
    /**
     * True only when the cached op-item data has at least one entry; it selects the taller header
     * dimensions in getHeaderHeight and headerHeight().
     */
    public boolean showIcon = false;

    /**
     * Kept as a field so both load callbacks can change its span count after new op data arrives.
     */
    public GridLayoutManager navGridLayoutMgr;

    /**
     * Banner size in px, computed by configurationBanner; if that computation throws, the card is
     * laid out with the starting height of 1 px.
     */
    public int bannerImageWidth = 0;
    public int bannerImageHeight = 1;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_shopping_earn_group_sale;
    }

    @Override
    public void initView() {
        // showIcon is still false here, so this first call takes the dp_190 / dp_136 branch.
        // It runs again after configurationOpItem so both values match the final showIcon.
        getHeaderHeight();
        // setupTabs binds the strip to the pager, so the pager and its adapter must be set up
        // first.
        setupPager();
        setupTabs();

        //配置banner Block
        configurationBanner();

        //配置功能组件 Block
        configurationOpItem();
        getHeaderHeight();

        try {
            //读取sub所有版块数据实现功能跟新请求
            ShoppingEarnGroupSaleChildAllFragment allFragment = (ShoppingEarnGroupSaleChildAllFragment) adapter.getItem(0);
            // Runs when that page's data has loaded, refreshing the op grid and, when usable, the
            // banner.
            allFragment.setLoadFinishedListener(new ShoppingEarnGroupSaleChildAllFragment.LoadFinishedListener() {
                @Override
                public void loadFinished(ShoppingEarnGroupGoodsBean bean) {

                    //功能组件
                    try {
                        NetRequestWildcardInfoBean.DataBean data = bean.getOpItemBean().data;

                        // The span count follows the item count, and it is set before setDataBean
                        // so the new items are laid out with the new column count.
                        int spancount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(data.mapinfos.size());
                        navGridLayoutMgr.setSpanCount(spancount);

                        opAdapter.setDataBean(data);
                    } catch (Exception e) {
                    }


                    //banner
                    try {
                        List<NetRequestWildcardInfoBean.MapinfosBean> mapinfos = bean.getBannerItemBean().data.mapinfos;
                        // An empty list or an empty first iconUrl leaves the banner showing its
                        // current (cached) pages.
                        if (mapinfos.size() > 0) {
                            if (!TextTool.isEmpty(mapinfos.get(0).iconUrl)) { //防止Json 更新网络空数据覆盖错误

                                vbShoppingEarnGroupSaleBanner.setmDatas(mapinfos);

                                //是否可以无限循环轮播
                                canLoop(mapinfos);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {

        }

        try {
            //读取sub折扣版块数据实现功能跟新请求
            ShoppingEarnGroupSaleChildDiscountFragment discounFragment = (ShoppingEarnGroupSaleChildDiscountFragment) adapter.getItem(1);
            discounFragment.setLoadFinishedListener(new ShoppingEarnGroupSaleChildDiscountFragment.LoadFinishedListener() {
                @Override
                public void loadFinished(ShoppingEarnGroupGoodsBean bean) {
                    try {
                        //标题
                        String titleStr = TextTool.valueOrDefault(bean.purchase_fmt_discount , "限时折购");
                        // valueOrDefault supplies the fixed label when the bean's discount text is
                        // not usable.
                        txvShoppingEarnGroupRightTitle.setText(titleStr);
                    } catch (Exception e) {
                    }

                    try {
                        //副标题
                        String subTitleStr = TextTool.valueOrDefault(bean.purchase_fmt_time , "--:-- - --:--");
                        txvShoppingEarnGroupRightSubTitle.setText(subTitleStr);
                    } catch (Exception e) {
                    }



                    //功能组件
                    try {
                        // Same grid update as the page 0 callback; both write to the same
                        // opAdapter, so whichever page finishes loading last decides what the grid
                        // shows.
                        NetRequestWildcardInfoBean.DataBean data = bean.getOpItemBean().data;

                        int spancount = BaseWildcardOpItemRCAdapter.gridSpanCountWithOpItemCount(data.mapinfos.size());
                        navGridLayoutMgr.setSpanCount(spancount);

                        opAdapter.setDataBean(data);
                    } catch (Exception e) {
                    }
                    //banner
                    try {
                        List<NetRequestWildcardInfoBean.MapinfosBean> mapinfos = bean.getBannerItemBean().data.mapinfos;
                        if (mapinfos.size() > 0) {
                            if (!TextTool.isEmpty(mapinfos.get(0).iconUrl)) { //防止Json 更新网络空数据覆盖错误
                                vbShoppingEarnGroupSaleBanner.setmDatas(mapinfos);
                                //是否可以无限循环轮播
                                canLoop(mapinfos);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {

        }

        try {
            //标题
            String titleName = TextTool.valueOrDefault((String) getExtraParameterForKey("p_titleName"), "趣拼团");
            tvShoppingEarnGroupSaleTitle.setText(titleName);

            String hideCustomNav = (String) getExtraParameterForKey("p_isHideCustomNav");
            // Only the value "1" hides the custom navigation bar; any other value shows it.
            if (hideCustomNav.equals("1")) {
                rlShoppingEarnGroupSaleBar.setVisibility(View.GONE);
            } else {
                rlShoppingEarnGroupSaleBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * banner宽高配置制作
     */
    private void configurationBanner() {
        try {
            // Example: with a 1080 px screen and dpToPx(24) = 72, width is 1008 and height is 1008
            // × (110 / 350) ≈ 316.8, which intValue truncates to 316.
            String bannerRatio = MathCalculate.divideString("110", "350"); //高宽比例

            // 24 dp in total, matching the 12 dp left and right margins set on the card below.
            String margin = Integer.toString(MathCalculate.dpToPx(mContext, 24.0f));
            String bannerWidth = MathCalculate.subtractString("" + MathCalculate.getScreenWidth(mContext), margin);
            String bannerHeight = MathCalculate.multiplyString(bannerWidth, bannerRatio);

            Float aFloat = Float.parseFloat(bannerWidth);
            Float aFloat1 = Float.parseFloat(bannerHeight);
            bannerImageWidth = aFloat.intValue();
            bannerImageHeight = aFloat1.intValue();
        } catch (Exception e) {
        }

        //重新配置banner
        try {
            /*****************cvShoppingEarnGroupSaleRoot配置*****************/
            //配置根容器尺寸
            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerImageHeight);

            int margin = MathCalculate.dpToPx(mContext, 12.0f);
            int margin_top = MathCalculate.dpToPx(mContext, 15.0f);

            para.setMargins(margin, margin_top, margin, 0);

            cvShoppingEarnGroupSaleRoot.setLayoutParams(para);

            // Makes the banner remeasure inside the resized card.
            vbShoppingEarnGroupSaleBanner.requestLayout();

            try {
                ShoppingEarnGroupBannerItemBean cacheDataBean = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupBannerItemBean.class);
                // Starts as an empty list so setPages and canLoop still get a list when the cache
                // is missing or empty; canLoop then hides the indicator.
                List<NetRequestWildcardInfoBean.MapinfosBean> localInfo = new ArrayList<>();

                try {
                    // A missing cache bean throws here, and the catch leaves localInfo empty.
                    if (cacheDataBean.data.mapinfos.size() > 0)
                        localInfo = cacheDataBean.data.mapinfos;
                } catch (Exception e) {
                }

                /*****************vbShoppingEarnGroupSaleBanner配置*****************/
                float ratio = Float.parseFloat("2.5");
                float newWidth = Float.parseFloat("" + bannerImageWidth) * ratio;
                float newHeitht = Float.parseFloat("" + bannerImageHeight)* ratio;
                float pxToSp_newWidth = MathCalculate.pxToSp(mContext, newWidth);
                float pxToSp_newHeight = MathCalculate.pxToSp(mContext, newHeitht);
                vbShoppingEarnGroupSaleBanner.setImageWidth((int) pxToSp_newWidth);
                vbShoppingEarnGroupSaleBanner.setImageHeight((int) pxToSp_newHeight);

                vbShoppingEarnGroupSaleBanner.setPages(new MDDPageHolderCreator<MDDPageBannerHolder>() {
                    @Override
                    public MDDPageBannerHolder createHolder() {
                        return new MDDPageBannerHolder();
                    }
                }, localInfo);

                // Loops only when the cached list has two or more entries; the load callbacks call
                // canLoop again with fresh data.
                canLoop(localInfo);
            } catch (Exception e) {
            }

            // Each click looks up index i in the cached banner bean, not in the list the banner
            // displays, and dispatches that entry.
            vbShoppingEarnGroupSaleBanner.setOnItemClickListener(new MDDPageOnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    try {
                        //缓存读取
                        ShoppingEarnGroupBannerItemBean cacheBean = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupBannerItemBean.class);
                        NetRequestWildcardInfoBean.MapinfosBean bean = cacheBean.data.mapinfos.get(i);
                        PreferencesCenter.dispatchMapinfo(mContext, bean);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * banner 是否可以循环切换
     */
    public void canLoop(List<NetRequestWildcardInfoBean.MapinfosBean> datas) {
        // Null, empty and single-item lists all give false, which turns looping off and hides the
        // point indicator.
        isAutoLoop = (datas != null && datas.size() >= 2);
        vbShoppingEarnGroupSaleBanner.setCanLoop(isAutoLoop);

        if (isAutoLoop) {
            vbShoppingEarnGroupSaleBanner.setPointViewVisible(View.VISIBLE);
            // The isTurning check keeps repeated calls from starting the timer again; 4000 is the
            // interval passed to startTurning.
            if (!vbShoppingEarnGroupSaleBanner.isTurning()) {
                vbShoppingEarnGroupSaleBanner.startTurning(4000);
            }
        } else {
            vbShoppingEarnGroupSaleBanner.setPointViewVisible(View.GONE);
        }
    }

    /**
     * 配置功能功区数据及UI
     */
    private void configurationOpItem() {
        // Starts with 5 columns; both scroll directions are turned off so the grid never scrolls
        // by itself and grows to fit its rows inside the header.
        navGridLayoutMgr = new GridLayoutManager(mContext, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        navGridLayoutMgr.setOrientation(RecyclerView.VERTICAL); // 设置 recyclerview 布局方式为纵向布局
        rcvShoppingEarnGroupSaleOp.setHasFixedSize(true);
        // Nested scrolling is off so the grid does not pass scroll events on to the views around
        // it.
        rcvShoppingEarnGroupSaleOp.setNestedScrollingEnabled(false);
        navGridLayoutMgr.setSmoothScrollbarEnabled(true);
        navGridLayoutMgr.setAutoMeasureEnabled(true);
        rcvShoppingEarnGroupSaleOp.setLayoutManager(navGridLayoutMgr);

        opAdapter = new BaseWildcardOpItemRCAdapter(mContext);
        rcvShoppingEarnGroupSaleOp.setAdapter(opAdapter);
        // A tap dispatches the clicked item's mapinfo bean.
        opAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean bean) {
                try {
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            }
        });

        //设置初始权重
        try {
            // The cached op bean alone decides showIcon and the grid's visibility; the load
            // callbacks later change the grid data but never these two.
            ShoppingEarnGroupOpItemBean opItemBean = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupOpItemBean.class);

            NetRequestWildcardInfoBean.DataBean data = opItemBean.data;
            if (data != null
                    && data.mapinfos != null
                    && (data.mapinfos.size() != 0)) {

                opAdapter.setDataBean(data);
                llRvItem.setVisibility(View.VISIBLE);

                // headerHeight set here is written again by the getHeaderHeight call that follows
                // in initView, which also sets headerTranslationDis.
                headerHeight = getResources().getDimensionPixelSize(R.dimen.dp_260);
                showIcon = true;
            } else {
                llRvItem.setVisibility(View.GONE);
                headerHeight = getResources().getDimensionPixelSize(R.dimen.dp_190);
                showIcon = false;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void onHeaderScroll(boolean headerScroll, int headerScrollSize, int pagerScroll) {
        // Ignores reports from pages that are not the one on screen.
        if (pgShoppingEarnGroupSale.getCurrentItem() != pagerScroll) {
            return;
        }
        // Saved for getScrollY at list position 0 and for the skip check in onScroll.
        this.headerScrollSize = headerScrollSize;
        // A positive scroll size becomes a negative translation, moving the header up.
        ViewHelper.setTranslationY(fllShoppingEarnGroupSale, -headerScrollSize);
    }

    @Override
    public int headerHeight() {
        // Falls back to the dimension that matches showIcon when headerHeight is still 0.
        int height = headerHeight;
        if (height == 0) {
            if (showIcon) {
                height = getResources().getDimensionPixelSize(R.dimen.dp_260);
            } else {
                height = getResources().getDimensionPixelSize(R.dimen.dp_190);
            }
        }
        return height;
    }

    @Override
    public void onClick(View v) {

    }

    private void onChange() {
    }

    /**
     * 配制ViewPager
     */
    private void setupPager() {
        adapter = new SlidingPagerAdapter(getChildFragmentManager(), mContext, pgShoppingEarnGroupSale);
        // Makes the child pages report their scrolling to this fragment.
        adapter.setTabHolderScrollingListener(ShoppingEarnGroupSaleFragment.this); //侦听滑动情况
        // ViewPager keeps this many pages on each side alive, so the child pages are not destroyed
        // while off screen.
        pgShoppingEarnGroupSale.setOffscreenPageLimit(adapter.getCacheCount());
        pgShoppingEarnGroupSale.setAdapter(adapter);
        // The pager's listener is this fragment, which forwards each page callback to the tab
        // strip in the three methods below.
        pgShoppingEarnGroupSale.setOnPageChangeListener(ShoppingEarnGroupSaleFragment.this);
        ScrollTabHolderFragment[] fragments = adapter.getFragments();


        for (int i = 0; i < fragments.length; i++) {
            try {
                // Each child page gets this fragment's extra parameters; a failure on one page is
                // caught so the others are still set.
                fragments[i].setExParameter(getExParameter());
            } catch (Exception e) {

            }
            PrintLog.debug("==");
        }

    }

    /**
     * 配置子板块tab
     */
    private void setupTabs() {
        pstsShoppingEarnGroupSale.setShouldExpand(true);
        pstsShoppingEarnGroupSale.setIndicatorColorResource(R.color.c_c00000);
        pstsShoppingEarnGroupSale.setUnderlineColorResource(R.color.c_39a848);
        pstsShoppingEarnGroupSale.setCheckedTextColorResource(R.color.c_aa385e);
        pstsShoppingEarnGroupSale.setViewPager(pgShoppingEarnGroupSale);
    }


    @Override
    public void onPageSelected(int position) {
        pstsShoppingEarnGroupSale.onPageSelected(position);


        // Lets onScroll skip the first event from the new page while the header is not scrolled.
        reLocation = true;

        ScrollTabHolder currentHolder = adapter.getScrollTabHolders().valueAt(position);

        // Visible header height is its height plus its negative translation, for example 780 +
        // (−300) = 480.
        int realTimeHeaderHeight = (int) (fllShoppingEarnGroupSale.getHeight() + ViewHelper.getTranslationY(fllShoppingEarnGroupSale));

        // The new page aligns its list to that visible height.
        currentHolder.adjustScroll(realTimeHeaderHeight); //判断跳转不需要跟新头部默认修改值

        //左右切换按钮
        try {
            // Page 0 shows the left button as selected; every other page shows the right one.
            if (position == 0) {
                imgvShoppingEarnGroupSaleOpLeft.setImageResource(R.mipmap.default_button_bg_selected_v2);
                imgvShoppingEarnGroupSaleOpRight.setImageResource(R.mipmap.default_button_bg_disable_v4);
            } else {
                imgvShoppingEarnGroupSaleOpLeft.setImageResource(R.mipmap.default_button_bg_disable_v2);
                imgvShoppingEarnGroupSaleOpRight.setImageResource(R.mipmap.default_button_bg_selected_v4);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        pstsShoppingEarnGroupSale.onPageScrolled(arg0, arg1, arg2);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        pstsShoppingEarnGroupSale.onPageScrollStateChanged(arg0);
    }

    //列表被滑动回调函数 修改头部状态
    public int headerScrollSize = 0;
    /**
     * Set by onPageSelected and cleared by the next onScroll from the current page.
     */
    public boolean reLocation = false;
    public int headerTop = 0;

    @Override
    public void onScroll(AbsListView SVPage, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount, int pagerPosition) {
        // Only the page on screen may move the header.
        if (pgShoppingEarnGroupSale.getCurrentItem() != pagerPosition) {
            return;
        }

        int scrollY;

        // Right after a page switch with the header not scrolled, the first event is dropped so
        // the header keeps its place.
        if (headerScrollSize == 0 && reLocation) {
            reLocation = false;
            return;
        }


        //判断跳转不需要跟新头部默认修改值
        reLocation = false; //默认状态还原 只用于跳转时默认值
        scrollY = getScrollY(SVPage);
        // 在Honeycomb（3.0）前，用scrollTo和scrollBy实现，
        // 3.0之后，提供两个方法实现View的移动，一个是setTranslationX()，另一个是offsetLeftAndRight
        int h = Math.max(-scrollY, headerTranslationDis);


        //监听list头部偏移量 修改头部滚动偏移值 实现头部消失效果
        ViewHelper.setTranslationY(fllShoppingEarnGroupSale, h);
    }

    /**
     * Estimates the list's total scroll distance from its first visible child and the header
     * height.
     */
    public int getScrollY(AbsListView view) {
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = view.getFirstVisiblePosition();
        int top = c.getTop();
        int headerHeight = 0;
        // Position 0 counts only the scroll already reported through onHeaderScroll. Position 1
        // adds the header height to -top.
        if (firstVisiblePosition == 0) {
            headerHeight = this.headerScrollSize;
        } else if (firstVisiblePosition == 1) {
            headerHeight = this.headerHeight;
        } else {
            // Assumes every row has the height of the first visible child; for example position 3,
            // top −50, row height 200 and headerHeight 570 give 50 + 570 + 200 = 820.
            headerHeight = this.headerHeight + ((firstVisiblePosition - 2) * c.getHeight());
        }
        return -top + headerHeight;
    }


    /**
     * view 高度获取
     */
    private void getHeaderHeight() {
        //header展开时的高度
        if (showIcon) {
            headerHeight = getResources().getDimensionPixelSize(R.dimen.dp_260);
            //切换时,header滑动的总距离
            headerTranslationDis = -getResources().getDimensionPixelSize(R.dimen.dp_206);
        } else {
            headerHeight = getResources().getDimensionPixelSize(R.dimen.dp_190);
            //切换时,header滑动的总距离
            headerTranslationDis = -getResources().getDimensionPixelSize(R.dimen.dp_136);
        }
    }

    public final static int OFFSET_HEIGHT = 20;
}
