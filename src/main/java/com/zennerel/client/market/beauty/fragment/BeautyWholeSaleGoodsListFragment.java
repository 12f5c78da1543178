/*
 * Shows a wholesale beauty goods screen made of an image banner and tabbed child pages, all built
 * from data that a presenter loads. initView creates the presenter and starts the load. The
 * presenter answers through setData or onError; both build the tabs from the nav items, and only
 * setData also fills the banner. The tab position of each tag is kept in tabIndexA, tabIndexB and
 * tabIndexC, so the three top buttons, the tab strip and the pager all select a page through
 * opItemSelected. isAutoLoop is set when the banner is filled, and it lets onResume restart the
 * banner turning that onPause stopped.
 */
package com.zennerel.client.market.beauty.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsWildcardBean;
import com.zennerel.client.market.beauty.presenter.BeautyWholeSaleGoodstWildcardMvp;
import com.zennerel.client.market.beauty.presenter.BeautyWholeSaleGoodstWildcardPresenter;
import com.zennerel.client.model.net.qiniu_module.HomeBannerEntity;
import com.zennerel.client.model.net.qiniu_module.RouterConfigEntity;
import com.zennerel.client.ui.adapter.itemViewHolder.TodayRecommendBannerHolder;
import com.zennerel.client.util.MDDRouterManager;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BeautyWholeSaleGoodsListFragment extends BaseRootFragment implements BeautyWholeSaleGoodstWildcardMvp.View {

    @BindView(R.id.vp2)
    public SViewPager viewPager2;
    @BindView(R.id.stl_beauty_whole_title_bar)
    public SlidingTabLayout stlBeautyWholeTitleBar;
    @BindView(R.id.ll_top_bar)
    public LinearLayout llTopBar;
    @BindView(R.id.cdl_root_content)
    public CoordinatorLayout cdlRootContent;
    @BindView(R.id.btn_bar_beauty_op_left)
    public Button btnBarBeautyOpLeft;
    @BindView(R.id.btn_bar_beauty_op_middle)
    public Button btnBarBeautyOpMiddle;
    @BindView(R.id.btn_bar_beauty_op_right)
    public Button btnBarBeautyOpRight;
    @BindView(R.id.rl_title_bar_content)
    public RelativeLayout rlTitleBarContent;
    @BindView(R.id.rl_bar_beauty_op_left)
    public RelativeLayout rlBarBeautyOpLeft;
    @BindView(R.id.rl_bar_beauty_op_middle)
    public RelativeLayout rlBarBeautyOpMiddle;
    @BindView(R.id.rl_bar_beauty_op_right)
    public RelativeLayout rlBarBeautyOpRight;
    @BindView(R.id.vb_beauty_whole_banner)
    public ConvenientBanner vbBeautyWholeBanner;

    /**
     * Created in initView; passing this makes the fragment the receiver of the presenter's setData
     * and onError callbacks.
     */
    public BeautyWholeSaleGoodstWildcardPresenter presenter;
    public BeautyWholeSaleGoodsWildcardBean wildcardBean;

    /**
     * Tab titles in tab order. An entry's index is also its position in childFragmentList, in the
     * pager and in the tab strip, so the two lists must grow together.
     */
    public ArrayList<String> dhildTitleList;
    public ArrayList<Fragment> childFragmentList;
    public BaseRootChildFragmentAdapter childFragmentAdapter;
    /**
     * True only when the banner has at least two pages. canLoop sets it and onResume reads it to
     * decide whether to restart turning.
     */
    public boolean isAutoLoop;
    /**
     * Position of the tab created for tag "a", or -1 while no such tag has been seen; tabIndexB
     * and tabIndexC do the same for "b" and "c".
     */
    private int tabIndexA = -1;
    private int tabIndexB = -1;
    private int tabIndexC = -1;

    public BeautyWholeSaleGoodsListFragment() {
        dhildTitleList = new ArrayList<>();
        childFragmentList = new ArrayList<>();
    }

    @Override
    public void initView() {
        //first get data
        presenter = new BeautyWholeSaleGoodstWildcardPresenter(this);
        // Data arrives later through setData or onError, and the pager and banner stay empty until
        // then.
        presenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (vbBeautyWholeBanner != null) {
            // Restarts only if setData found two or more banner pages and turning is not already
            // on, so a resume never restarts a running timer; 4000 is the same interval canLoop
            // passes.
            if (!vbBeautyWholeBanner.isTurning() && isAutoLoop) {
                vbBeautyWholeBanner.startTurning(4000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops turning while the fragment is paused; onResume turns it back on.
        if (vbBeautyWholeBanner != null && vbBeautyWholeBanner.isTurning()) {
            vbBeautyWholeBanner.stopTurning();
        }
    }

    /**
     * Tabs are built first and outside the banner's try blocks. An exception from the tab step
     * leaves the banner unbuilt, while failures in the banner step are caught and leave the tabs
     * in place.
     */
    @Override
    public void setData(BeautyWholeSaleGoodsWildcardBean beautyWholeSaleGoodstWildcardBean) {
        //configuration child fragment data
        configurationChildNavItemWithBean(beautyWholeSaleGoodstWildcardBean);
        //configuration banner view
        final ArrayList<HomeBannerEntity> bannerList = new ArrayList<>();
        try {
            // Any exception here, such as a null bannerBean, data or mapinfos, ends the loop and
            // is only logged; items converted before it stay in bannerList.
            for (int mIndex = 0; mIndex < beautyWholeSaleGoodstWildcardBean.bannerBean.data.mapinfos.size(); mIndex++) {
                final NetRequestWildcardInfoBean.MapinfosBean banerItem = beautyWholeSaleGoodstWildcardBean.bannerBean.data.mapinfos.get(mIndex);
                HomeBannerEntity homeBannerEntity = new HomeBannerEntity();
                // If a field copy fails, the entity is still added with whatever fields were set,
                // so the banner keeps one page per item.
                try {
                    homeBannerEntity.id = banerItem.id;
                    homeBannerEntity.name = banerItem.name;
                    homeBannerEntity.imgUrl = banerItem.iconUrl;
                } catch (Exception e) {
                }
                try {
                    // The route takes the banner's name as its title. If getMapinfosOpBean throws
                    // or returns null, mapinfos stays unset, and a click on that page then fails
                    // inside the click handler's own try block.
                    RouterConfigEntity routerConfigEntity = banerItem.getMapinfosOpBean();
                    routerConfigEntity.titleName = banerItem.name;
                    homeBannerEntity.mapinfos = routerConfigEntity;
                } catch (Exception e) {
                }
                bannerList.add(homeBannerEntity);
            }
        } catch (Exception e) {
            PrintLog.debug(e.getMessage());
        }
        try {
            // An empty list leaves the banner without pages and skips canLoop, so isAutoLoop keeps
            // its previous value, which is false on the first load.
            if (bannerList.size() > 0) {
                vbBeautyWholeBanner.setPages(new CBViewHolderCreator<TodayRecommendBannerHolder>() {
                    @Override
                    public TodayRecommendBannerHolder createHolder() {
                        return new TodayRecommendBannerHolder();
                    }
                }, bannerList)
                        .setPageIndicator(new int[]{R.drawable.banner_indicator_line_normal, R.drawable.banner_indicator_line_selected})
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                try {
                                    HomeBannerEntity entity = bannerList.get(position);
                                    RouterConfigEntity mapinfos = entity.getMapinfos();
                                    String titleName = entity.getName();
                                    // A null or empty name becomes the empty string, so the router
                                    // always gets a non-null title; this also replaces the title
                                    // set when the entity was built.
                                    if (TextUtils.isEmpty(titleName)) {
                                        titleName = "";
                                    }
                                    mapinfos.setTitleName(titleName);
                                    MDDRouterManager.getInstance().routeWithIndustry(mContext, titleName, mapinfos);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                canLoop(bannerList);
            }
        } catch (Exception e) {
        }
    }

    /**
     * On a failed load only the tabs are built; the banner and isAutoLoop are left as they were.
     */
    @Override
    public void onError(BeautyWholeSaleGoodsWildcardBean beautyWholeSaleGoodstWildcardBean) {
        //configuration child fragment data
        configurationChildNavItemWithBean(beautyWholeSaleGoodstWildcardBean);
    }

    /**
     * Example: one page gives isAutoLoop false, so looping is off and the indicator points are
     * hidden. Three pages turn looping on, show the points, and start turning at 4000 unless it is
     * already running.
     */
    private void canLoop(ArrayList<HomeBannerEntity> bannerList) {
        isAutoLoop = bannerList != null && bannerList.size() >= 2;
        //是否可以循环
        vbBeautyWholeBanner.setCanLoop(isAutoLoop);
        if (isAutoLoop) {
            vbBeautyWholeBanner.setPointViewVisible(View.VISIBLE);
            if (!vbBeautyWholeBanner.isTurning()) {
                vbBeautyWholeBanner.startTurning(4000);
            }
        } else {
            vbBeautyWholeBanner.setPointViewVisible(View.GONE);
        }
    }


    /**
     * First hides all three button containers, then walks the nav items in order and makes one tab
     * for each item tagged "a", "b" or "c"; other tags are skipped. Example: tags b, x, a give
     * tabIndexB 0 and tabIndexA 1, and leave tabIndexC at -1 with its container hidden. A repeated
     * tag adds a second tab, and its index field keeps the later position. A null navItemBean,
     * data, mapinfos list or tag throws out of this method uncaught.
     */
    private void configurationChildNavItemWithBean(BeautyWholeSaleGoodsWildcardBean beautyWholeSaleGoodstWildcardBean) {
        //configuration child fragment data
        rlBarBeautyOpLeft.setVisibility(View.GONE);
        rlBarBeautyOpMiddle.setVisibility(View.GONE);
        rlBarBeautyOpRight.setVisibility(View.GONE);
        for (int mIndex = 0; mIndex < beautyWholeSaleGoodstWildcardBean.navItemBean.data.mapinfos.size(); mIndex++) {
            NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = beautyWholeSaleGoodstWildcardBean.navItemBean.data.mapinfos.get(mIndex);
            if (mapinfosBean.tag.equals("a")) {
                //美丽返 'a'
                rlBarBeautyOpLeft.setVisibility(View.VISIBLE);
                String title = "美丽返";
                try {
                    if (!TextUtils.isEmpty(mapinfosBean.name)) {
                        title = mapinfosBean.name;
                    }
                } catch (Exception e) {
                }
                // The index is read before the add, so it equals this title's position in
                // dhildTitleList and the fragment's position in childFragmentList.
                tabIndexA = dhildTitleList.size();
                dhildTitleList.add(title);
                btnBarBeautyOpLeft.setText(title);
                //create child fragment
                BaseRootFragment fragmentA = new BeautyWholeSaleGoodsAFragment();
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                // Passes m_type "1" to the child through setExParameter; tag b passes "2" and tag
                // c passes "3".
                map.put("m_type", "1");
                fragmentA.setExParameter(map);
                //add to child fragment list
                childFragmentList.add(fragmentA);
            } else if (mapinfosBean.tag.equals("b")) {
                //免费美 'b'
                rlBarBeautyOpMiddle.setVisibility(View.VISIBLE);
                String title = "免费美";
                try {
                    if (!TextUtils.isEmpty(mapinfosBean.name)) {
                        title = mapinfosBean.name;
                    }
                } catch (Exception e) {
                }
                tabIndexB = dhildTitleList.size();
                dhildTitleList.add(title);
                btnBarBeautyOpMiddle.setText(title);
                //create child fragment
                BaseRootFragment fragmentB = new BeautyWholeSaleGoodsBFragment();
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("m_type", "2");
                fragmentB.setExParameter(map);
                //add to child fragment list
                childFragmentList.add(fragmentB);
            } else if (mapinfosBean.tag.equals("c")) {
                //好友美 'c'
                rlBarBeautyOpRight.setVisibility(View.VISIBLE);
                String title = "好友美";
                try {
                    if (!TextUtils.isEmpty(mapinfosBean.name)) {
                        title = mapinfosBean.name;
                    }
                } catch (Exception e) {
                }
                tabIndexC = dhildTitleList.size();
                dhildTitleList.add(title);
                btnBarBeautyOpRight.setText(title);
                //create child fragment
                BaseRootFragment fragmentC = new BeautyWholeSaleGoodsCFragment();
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("m_type", "3");
                fragmentC.setExParameter(map);
                //add to child fragment list
                childFragmentList.add(fragmentC);
            }
        }

        // When no recognised tag was found, the whole title bar is hidden and the pager gets no
        // adapter.
        if (childFragmentList.size() > 0) {
            rlTitleBarContent.setVisibility(View.VISIBLE);
            //init view pager
            FragmentManager fragmentManager = getChildFragmentManager();
            childFragmentAdapter = new BaseRootChildFragmentAdapter(fragmentManager, childFragmentList);
            // Selections reported by the adapter and by the tab strip both go through
            // opItemSelected, which keeps the buttons and the strip on the same tab.
            childFragmentAdapter.setOnItemSelectedListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
                @Override
                public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
                    opItemSelected(position);
                }
            });
            // The limit equals the tab count, so every child fragment stays loaded once it has
            // been created.
            viewPager2.setOffscreenPageLimit(childFragmentList.size());
            viewPager2.setCanScroll(true);
            viewPager2.setAdapter(childFragmentAdapter);
            //若标题大于5，则不会均分充满屏幕
            stlBeautyWholeTitleBar.setTabSpaceEqual(dhildTitleList.size() <= 5);
            String[] titles = new String[dhildTitleList.size()];
            new ArrayList<>();
            for (int mIndex = 0; mIndex < dhildTitleList.size(); mIndex++) {
                titles[mIndex] = dhildTitleList.get(mIndex);
            }
            // 设置viewPager
            stlBeautyWholeTitleBar.setViewPager(viewPager2, titles);
            int currentTab = 0;
            try {
                // An absent or non-Integer currentTab extra makes the cast throw, and the catch
                // leaves 0, the first tab.
                currentTab = (int) getExtraParameterForKey("currentTab");
            } catch (Exception e) {
            }
            // 设置当前Tab;
            stlBeautyWholeTitleBar.setCurrentTab(currentTab);
            stlBeautyWholeTitleBar.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    opItemSelected(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        } else {
            rlTitleBarContent.setVisibility(View.GONE);
        }
    }

    /**
     * Each button maps to the tab position its tag received: left a, middle b, right c.
     */
    @OnClick({R.id.btn_bar_beauty_op_left, R.id.btn_bar_beauty_op_middle, R.id.btn_bar_beauty_op_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_beauty_op_left:
                // A value of -1 means tag a never arrived; its container is then GONE, so this
                // button cannot be clicked.
                opItemSelected(tabIndexA);
                break;
            case R.id.btn_bar_beauty_op_middle:
                opItemSelected(tabIndexB);
                break;
            case R.id.btn_bar_beauty_op_right:
                opItemSelected(tabIndexC);
                break;
        }
    }

    /**
     * Marks one button as selected, resets the other two, and moves the tab strip to the same
     * position. Positions that match no shown tag change nothing.
     */
    private void opItemSelected(int position) {
        try {
            // Checks run in the order a, b, c and only the first match acts. A match gives that
            // button its selected background, gives the other two their normal ones, and moves the
            // tab strip. Any exception is swallowed.
            if (position == tabIndexA) {
                btnBarBeautyOpLeft.setBackgroundResource(R.mipmap.bg_beauty_whole_selected_1);
                btnBarBeautyOpMiddle.setBackgroundResource(R.mipmap.bg_beauty_whole_normal_2);
                btnBarBeautyOpRight.setBackgroundResource(R.mipmap.bg_beauty_whole_normal_3);
                stlBeautyWholeTitleBar.setCurrentTab(position);
            } else if (position == tabIndexB) {
                btnBarBeautyOpMiddle.setBackgroundResource(R.mipmap.bg_beauty_whole_selected_3);
                btnBarBeautyOpLeft.setBackgroundResource(R.mipmap.bg_beauty_whole_normal_1);
                btnBarBeautyOpRight.setBackgroundResource(R.mipmap.bg_beauty_whole_normal_3);
                stlBeautyWholeTitleBar.setCurrentTab(position);
            } else if (position == tabIndexC) {
                btnBarBeautyOpRight.setBackgroundResource(R.mipmap.bg_beauty_whole_selected_3);
                btnBarBeautyOpLeft.setBackgroundResource(R.mipmap.bg_beauty_whole_normal_1);
                btnBarBeautyOpMiddle.setBackgroundResource(R.mipmap.bg_beauty_whole_normal_2);
                stlBeautyWholeTitleBar.setCurrentTab(position);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public int getLayoutResource() {
        // The layout must contain every id bound in BeautyWholeSaleGoodsListFragment_ViewBinding,
        // because that binding throws when a required view is missing.
        return R.layout.fragment_beauty_whole_sale_goods_list;
    }
}
