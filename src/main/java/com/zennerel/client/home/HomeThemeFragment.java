/*
 * Shows a pager of goods pages under a header block holding a banner carousel and a tab strip, and
 * slides that header up as the current page's list scrolls. initView sets the header metrics,
 * pager, tabs and a banner filled from cached data. It then hooks load callbacks on pages 0 and 1
 * and asks the presenter for fresh data. setData and those callbacks replace the banner items only
 * when the first item has an icon URL. Page fragments report scrolling through onScroll and
 * onHeaderScroll, which move fllPintuanGoods by translationY and ignore any page that is not
 * current; reLocation and headerScrollSize carry state between page selection and scroll handling.
 */
package com.zennerel.client.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.home.fragment.HomeThemeFragmentAdapter;
import com.zennerel.client.home.presenter.HomeThemeFragmentMvp;
import com.zennerel.client.home.presenter.HomeThemeFragmentPresenter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupBannerItemBean;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupGoodsBean;
import com.zennerel.client.market.pintuan.fragment.PintuanGoodsAllFragment;
import com.zennerel.client.market.pintuan.fragment.PintuanGoodsSecDiscFragment;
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
 * 文件描述：首页 专题页
 */

public class HomeThemeFragment extends BaseRootFragment implements HomeThemeFragmentMvp.View, ViewPager.OnPageChangeListener, ScrollTabHolder, View.OnClickListener
{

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
    public FixLinearLayout fllPintuanGoods; //固定在滑动列表的顶部题

    @BindView(R.id.vb_pintuan_goods_banner)
    public MDDAdvertiseBannerView vbPintuanGoodsBanner;
    @BindView(R.id.cv_pintuan_goods_root)
    public CardView cvPintuanGoodsRoot;

    @BindView(R.id.tv_pintuan_goods_title)
    public TextView tvPintuanGoodsTitle;
    @BindView(R.id.rl_pintuan_goods_bar)
    public RelativeLayout rlPintuanGoodsBar;

    /**
     * Picks the header metrics in getHeaderHeight: true gives dp_260 and dp_206, false gives
     * dp_190 and dp_136.
     */
    public boolean showIcon = false; //不展示icon
    public HomeThemeFragmentAdapter adapter;
    public int bannerImageWidth = 0;
    /**
     * Set by configurationBanner; starting at 1 means the card is laid out 1 px tall if the size
     * calculation throws.
     */
    public int bannerImageHeight = 1;

    public HomeThemeFragmentPresenter opPresenter;

    /**
     * Raised by onPageSelected; when headerScrollSize is 0, the next onScroll clears it and leaves
     * the header where it is.
     */
    public boolean reLocation = false; //重新设置定位显示位置

    public boolean isAutoLoop; //轮询标志

    /**
     * Last scrollY passed to onHeaderScroll, added to the offset in getScrollY while list row 0 is
     * on screen.
     */
    public int headerScrollSize = 0;
    /**
     * Zero until getHeaderHeight runs; headerHeight() covers that window.
     */
    public int headerHeight;

    public int headerTop = 0; //header top位置
    /**
     * Negative floor for the header translation, so onScroll never moves it up further than this.
     */
    public int headerTranslationDis;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_theme_home;
    }

    /**
     * 配置页面广告尺寸（bannerImageWidth、cvPintuanGoodsRoot、vbPintuanGoodsBanner）
     */
    private void configurationBanner() {
        //1、计算比例
        try {
            // Banner width is the screen width minus 24 dp (12 dp per side), and height is width ×
            // 110/350; e.g. 1008 px wide gives about 316.8, truncated to 316 by intValue.
            String aspectRatio = MathCalculate.divideString("110", "350");
            String marginPx = Integer.toString(MathCalculate.dpToPx(mContext, 24.0F));
            String width = MathCalculate.subtractString("" + MathCalculate.getScreenWidth(mContext), marginPx);
            String height = MathCalculate.multiplyString(width, aspectRatio);
            Float floatWidth = Float.parseFloat(width);
            Float floatHeight = Float.parseFloat(height);
            bannerImageWidth = floatWidth.intValue();
            bannerImageHeight = floatHeight.intValue();
        } catch (Exception e) {
        }
        //2、动态设置Banner图片区域大小
        try {
            // Card spans the parent width at the computed height, with 12 dp side margins matching
            // the 24 dp subtracted above and a 15 dp top margin.
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bannerImageHeight);
            int dp12 = MathCalculate.dpToPx(mContext, 12.0F);
            int dp15 = MathCalculate.dpToPx(mContext, 15.0F);
            linearParams.setMargins(dp12, dp15, dp12, 0);
            cvPintuanGoodsRoot.setLayoutParams(linearParams);
            vbPintuanGoodsBanner.requestLayout(); //vbPintuanGoodsBanner根据Root尺寸调整自身大小
            //3、配置广告
            try {
                // Starts from cached banner items; a missing cache or an empty list throws or
                // fails the check, leaving mapinfoses empty so the banner is still styled.
                final ShoppingEarnGroupBannerItemBean cacheDataBean = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupBannerItemBean.class);
                List<NetRequestWildcardInfoBean.MapinfosBean> mapinfoses = new ArrayList<>();
                try {
                    if (cacheDataBean.data.mapinfos.size() > 0) {
                        mapinfoses = cacheDataBean.data.mapinfos;
                    }
                } catch (Exception e) {
                }

                //4、设置banner组件大小（控制banner中图片大小）
                float scale = Float.parseFloat("2.5"); //放大
                // Image size is the banner size × 2.5, converted from px to sp; e.g. 1008 px gives
                // 2520 px before conversion.
                float fWidth = Float.parseFloat("" + bannerImageWidth) * scale;
                float fHeight = Float.parseFloat("" + bannerImageHeight) * scale;
                float fSPWidth = MathCalculate.pxToSp(mContext, fWidth);
                float fSPHeight = MathCalculate.pxToSp(mContext, fHeight);
                vbPintuanGoodsBanner.setImageWidth((int) fSPWidth);
                vbPintuanGoodsBanner.setImageHeight((int) fSPHeight);

                //5、设置数据
                vbPintuanGoodsBanner.setPages(new MDDPageHolderCreator<MDDPageBannerHolder>() {
                    @Override
                    public MDDPageBannerHolder createHolder() {
                        return new MDDPageBannerHolder();
                    }
                }, mapinfoses);
                canLoop(mapinfoses);
            } catch (Exception e) {
            }
            //6、点击监听
            vbPintuanGoodsBanner.setOnItemClickListener(new MDDPageOnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    try {
                        // Looks the clicked item up by position in the cached banner list and
                        // passes it to PreferencesCenter.dispatchMapinfo; any exception, such as
                        // no cache or an index past the end, is swallowed.
                        ShoppingEarnGroupBannerItemBean cacheDataBean = BaseCacheBean.getCacheDataBean(ShoppingEarnGroupBannerItemBean.class);
                        NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = cacheDataBean.data.mapinfos.get(position);
                        PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Both pairs differ by 54 dp (260−206, 190−136), so that much of the header stays visible when
     * it is pushed fully up.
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
     * Keeps adapter.getCacheCount() pages alive off screen and hands each page fragment this
     * fragment's extra parameters; a failure on one fragment is skipped so the rest still get
     * them.
     */
    private void setupPager() {
        adapter = new HomeThemeFragmentAdapter(getFragmentManager(), mContext, pgPintuanGoods);
        adapter.setTabHolderScrollingListener(HomeThemeFragment.this);

        pgPintuanGoods.setOffscreenPageLimit(adapter.getCacheCount());
        pgPintuanGoods.setAdapter(adapter);
        pgPintuanGoods.setOnPageChangeListener(HomeThemeFragment.this);

        ScrollTabHolderFragment[] fragments = adapter.getFragments();
        for (int i = 0; i < fragments.length; i++) {
            try {
                fragments[i].setExParameter(getExParameter());
            } catch (Exception e) {
            }
            PrintLog.debug("==");
        }
    }

    /**
     * initView calls this after setupPager, so the pager already has its adapter when the strip is
     * attached.
     */
    private void setupTabs() {
        pstsPintuanGoods.setShouldExpand(true);
        pstsPintuanGoods.setIndicatorColorResource(R.color.c_c00000);
        pstsPintuanGoods.setUnderlineColorResource(R.color.c_39a848);
        pstsPintuanGoods.setCheckedTextColorResource(R.color.c_aa385e);
        pstsPintuanGoods.setViewPager(pgPintuanGoods);
    }

    /**
     * Autoplay and page dots are turned on only for two or more items; turning starts at a 4000 ms
     * interval, and only if it is not already running, so repeated calls do not restart it.
     */
    public void canLoop(List<NetRequestWildcardInfoBean.MapinfosBean> list) {
        if (list != null && list.size() >= 2) {
            isAutoLoop = true;
        } else {
            isAutoLoop = false;
        }
        vbPintuanGoodsBanner.setCanLoop(isAutoLoop);
        if (isAutoLoop) {
            vbPintuanGoodsBanner.setPointViewVisible(android.view.View.VISIBLE);
            if (!vbPintuanGoodsBanner.isTurning()) {
                vbPintuanGoodsBanner.startTurning(4 * 1000);
            }
        } else {
            vbPintuanGoodsBanner.setPointViewVisible(android.view.View.GONE);
        }
    }

    /**
     * Estimates the list's scroll offset from its first visible child, counting rows from index 2
     * at that child's height; e.g. position 4, top −30, row height 200, headerHeight 570 gives 30
     * + 400 + 570 = 1000.
     */
    public int getScrollY(AbsListView view) {
        View softwareT = view.getChildAt(0);
        if (softwareT == null) {
            return 0;
        }
        int top = softwareT.getTop();
        int firstVisiblePosition = view.getFirstVisiblePosition();
        if (firstVisiblePosition == 0) { //第一二item是固定的都高度
            return -top + headerScrollSize;
        } else if (firstVisiblePosition == 1) {
            return -top;
        } else {
            return -top + (firstVisiblePosition - 2) * softwareT.getHeight() + headerHeight;
        }
    }

    /**
     * Before getHeaderHeight has run, reads the same dimension directly, so callers get a non-zero
     * height either way.
     */
    @Override
    public int headerHeight() {
        if (headerHeight == 0) {
            return getResources().getDimensionPixelSize(showIcon ? R.dimen.dp_260 : R.dimen.dp_190);
        } else {
            return headerHeight;
        }
    }

    @Override
    public void initView() {
        getHeaderHeight();
        setupPager();
        setupTabs();
        configurationBanner(); //无论有无数据都需要初始化banner样式

        try {//处理0号item的回调
            ((PintuanGoodsAllFragment) adapter.getItem(0)).setLoadFinishedListener(new PintuanGoodsAllFragment.LoadFinishedListener() {
                @Override
                public void loadFinished(ShoppingEarnGroupGoodsBean shoppingEarnGroupGoodsBean) {
                    try {
                        List<NetRequestWildcardInfoBean.MapinfosBean> mapinfos = shoppingEarnGroupGoodsBean.getBannerItemBean().data.mapinfos;
                        // Empty lists or a first item without an icon URL leave the current banner
                        // items in place.
                        if (mapinfos.size() > 0 && !TextTool.isEmpty(mapinfos.get(0).iconUrl)) {
                            vbPintuanGoodsBanner.setmDatas(mapinfos);
                            canLoop(mapinfos);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
        try {//处理1号item的回调
            ((PintuanGoodsSecDiscFragment) adapter.getItem(1)).setLoadFinishedListener(new PintuanGoodsSecDiscFragment.LoadFinishedListener() {
                @Override
                public void loadFinished(ShoppingEarnGroupGoodsBean shoppingEarnGroupGoodsBean) {
                    try {
                        String showText = TextTool.getTextOrDefault(shoppingEarnGroupGoodsBean.purchase_fmt_discount, "限时折购");
                        txvPintuanGoodsRightTitle.setText(showText);
                    } catch (Exception e) {
                    }
                    try {
                        String showText = TextTool.getTextOrDefault(shoppingEarnGroupGoodsBean.purchase_fmt_time, "--:-- - --:--");
                        txvShoppingEarnGroupRightSubTitle.setText(showText);
                    } catch (Exception e) {
                    }

                    try {
                        List<NetRequestWildcardInfoBean.MapinfosBean> mapinfos = shoppingEarnGroupGoodsBean.getBannerItemBean().data.mapinfos;
                        if (mapinfos.size() > 0 && !TextTool.isEmpty(mapinfos.get(0).iconUrl)) {
                            vbPintuanGoodsBanner.setmDatas(mapinfos);
                            canLoop(mapinfos);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }

        try {//显示标题栏
            String titleName = TextTool.getTextOrDefault((String) getExtraParameterForKey("p_titleName"), "趣拼团");
            tvPintuanGoodsTitle.setText(titleName);

            // A missing value makes equals throw, and the catch leaves the bar's visibility as the
            // layout set it.
            String isHideCustomNav = (String) getExtraParameterForKey("p_isHideCustomNav");
            if (isHideCustomNav.equals("1")) {
                rlPintuanGoodsBar.setVisibility(android.view.View.GONE);
            } else {
                rlPintuanGoodsBar.setVisibility(android.view.View.VISIBLE);
            }
        } catch (Exception e) {
        }

        // Created last, after every view is configured; results come back through setData or
        // onError.
        opPresenter = new HomeThemeFragmentPresenter(this);
        opPresenter.loadData(1, 1);
    }

    @Override
    public void onHeaderScroll(boolean pullToRefresh, int scrollY, int pagePosition) {
        if (pgPintuanGoods.getCurrentItem() != pagePosition) { //不是当前Fragment就不响应操作了
            return;
        }
        headerScrollSize = scrollY;
        ViewHelper.setTranslationY(fllPintuanGoods, -scrollY);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        pstsPintuanGoods.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        pstsPintuanGoods.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        pstsPintuanGoods.onPageSelected(position);
        reLocation = true; //重新定位
        ScrollTabHolder currentHolder = adapter.getScrollTabHolders().valueAt(position);
        currentHolder.adjustScroll((int) (fllPintuanGoods.getHeight() + ViewHelper.getTranslationY(fllPintuanGoods)));
        try {
            // Shows the left image as selected on page 0 and the right one on any other page.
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

    private void onChange() {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        if (pgPintuanGoods.getCurrentItem() != pagePosition) { //不是当前Fragment就不响应操作了
            return;
        }
        if (headerScrollSize == 0 && reLocation == true) {
            reLocation = false; //修复重新定位
            return;
        }
        reLocation = false;
        int scrollY = getScrollY(view);
        // Clamps the translation at headerTranslationDis; e.g. scrollY 1000 with a floor of −408
        // gives −408.
        int up = Math.max(-scrollY, headerTranslationDis);
        ViewHelper.setTranslationY(fllPintuanGoods, up);
    }

    @Override
    public void adjustScroll(int scrollHeight) {

    }

    @Override
    public void setData(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> data) {
        try {
            ShoppingEarnGroupBannerItemBean activityBean = data.dataBean.getBannerItemBean();
            List<NetRequestWildcardInfoBean.MapinfosBean> mapinfos = activityBean.data.mapinfos;
            if (mapinfos.size() > 0 && !TextTool.isEmpty(mapinfos.get(0).iconUrl)) {
                vbPintuanGoodsBanner.setmDatas(mapinfos);
                canLoop(mapinfos);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(NetRequestResponseBean<ShoppingEarnGroupGoodsBean> netRequestResponseBean) {

    }

}
