/*
 * Shows a paged list of recommended businesses under a header that holds a banner, two horizontal
 * deal strips and a category title, plus a drop-down panel for picking a second- and third-level
 * category. Every load goes through loadData, which sends the city, location, industry type, page
 * and the two category codes. On success, a first-page load replaces the rows, rebuilds both
 * strips and, when asked, rebuilds the category tree through bindFilterData and addFilterData,
 * while a load-more appends rows. The fields mPage, mIndustryType, filterName, twoLevelCode and
 * threeLevelCode are shared by all load paths: refresh, load-more, retry, city and init events,
 * and category picks. isShowFilter and the animations drive the panel, and a scroll listener shows
 * a pinned copy of the category title once the header scrolls away.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.FilterType;
import com.zennerel.client.model.FilterUrl;
import com.zennerel.client.model.event.CityUpdateEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.InitMainEvent;
import com.zennerel.client.model.net.AreaListResp;
import com.zennerel.client.model.net.BannerResp;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;
import com.zennerel.client.model.net.category_module.BaiYeOneLevelCategoryEntity;
import com.zennerel.client.model.net.category_module.BaiYeThreeLevelCategoryEntity;
import com.zennerel.client.model.net.category_module.BaiYeTwoLevelCategoryEntity;
import com.zennerel.client.model.net.fanbeihua_module.RecommendBusinessEntity;
import com.zennerel.client.model.net.fanbeihua_module.RecommendBusinessResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.PlatformMemberIntroductionAty;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
import com.zennerel.client.ui.activity.ServiceDetailAty;
import com.zennerel.client.ui.activity.bargain_module.BaiYeBargainAreaListActivity;
import com.zennerel.client.ui.activity.pintuan_module.BaiYePintuanAreaListActivity;
import com.zennerel.client.ui.activity.usermodule.NewUserSpreeAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.activity.web.O2OLifeAty;
import com.zennerel.client.ui.adapter.bargain_module.BaiYeBargainAreaAdapter;
import com.zennerel.client.ui.adapter.fanbeihua_module.RecommendBusinessListAdapter;
import com.zennerel.client.ui.adapter.itemViewHolder.HomeBannerHolder;
import com.zennerel.client.ui.adapter.pintuan_module.BaiYePintuanAreaAdapter;
import com.zennerel.client.ui.base.BasicFragment;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.SimpleAnimationListener;
import com.zennerel.client.view.dropdownmenu.FilterCheckedTextView;
import com.zennerel.client.view.dropdownmenu.adapter.RightAreaListAdapter;
import com.zennerel.client.view.dropdownmenu.adapter.SimpleTextAdapter;
import com.zennerel.client.view.dropdownmenu.typeview.DoubleListView;

import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;
import core.base.utils.DensityUtil;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Registered with the SwipeToLoadLayout in onCreateView, so a pull-down calls onRefresh and
 * reaching the end of the list calls onLoadMore.
 */
public class TabDoubleFlowerFragment extends BasicFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Argument keys written by newInstance and read back in onCreateView into mIndustryType and
     * whType.
     */
    public static final String EXTRA_INDUSTRY_TYPE = "extra_industry_type";

    public static final String EXTRA_WHTYPE = "whtype";
    public static final String TYPE_FREE_LUNCH = "6";
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    @BindView(R.id.view_divider_line)
    public View dividerLine;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.fl_load_view)
    public FrameLayout flLoadView;
    /**
     * Shows the loading, error, empty or content state over flLoadView. It is created in
     * initRecyclerAndAdapter, which onCreateView runs before the first load.
     */
    public LoadViewHelper viewHelper;
    /**
     * Adapter for the business rows. Position 0 is the header built by initHeaderView, so the
     * first business row sits at position 1.
     */
    public RecommendBusinessListAdapter mAdapter;

    /**
     * Banner inside the header; it starts hidden. onPause stops its autoplay, and onResume
     * restarts it only when isAutoLoop is true.
     */
    public ConvenientBanner mBannerView;

    /**
     * Industry type sent with each request. Once filterName is set, onRefresh and onLoadMore
     * overwrite this field with "", so later retries and init loads send "" as well.
     */
    public String mIndustryType = "";

    public String whType = "";

    /**
     * Last page loaded. Refresh, retry, a city change and a category pick set it back to 1, and a
     * load-more success moves it to the page it asked for.
     */
    public int mPage = 1;

    @BindView(R.id.fl_content_view)
    public FrameLayout flContentView;

    public DoubleListView doubleListView;
    /**
     * Left-panel rows built by bindFilterData, one per second-level category. Their order matches
     * the left list, so a left-row index is also an index here.
     */
    public List<AreaListResp> filterDataList;
    /**
     * Index of the last tapped left row, or -1 when no left row has been tapped since the tree was
     * last built.
     */
    public int itemPosition = -1;
    /**
     * The filterDataList entry for the tapped left row, used to resolve right-row taps when
     * itemPosition is not -1.
     */
    public AreaListResp areaListResp;
    /**
     * Towns of the first left row, stored when the tree is built and shown in the right list.
     */
    public List<AreaListResp.AreaList> towns;
    /**
     * Header sections and their horizontal lists for the two deal strips; each is hidden when the
     * reply has no items for it.
     */
    public LinearLayout bargainAreaLinear;
    public RecyclerView mBargainRecyclerView;
    public LinearLayout pintuanAreaLinear;
    public RecyclerView mPintuanRecyclerView;
    public LinearLayoutManager linearLayoutManager;
    /**
     * First completely visible position from the last scroll event. When the panel closes, the
     * pinned title is hidden only while this is below 1.
     */
    public int currentScrollPosition = 0;
    /**
     * Category title inside the header. It shows the picked category name and opens the panel on
     * tap, and it is hidden when the tree comes back empty.
     */
    public TextView tvAllCategoryTitle;
    /**
     * Dim layer behind the open panel; tapping it closes the panel.
     */
    @BindView(R.id.shadeView)
    public View shadeView;
    @BindView(R.id.top_divider_line)
    public View topDividerLine;
    /**
     * Pinned copy of the header's category title, shown over the list once the header's category
     * row scrolls under the top. Tapping it opens or closes the panel.
     */
    @BindView(R.id.tv_top_all_category)
    public TextView tvTopAllCategory;

    /**
     * Codes of the chosen second- and third-level categories. They stay empty until a right row is
     * picked, and every request sends them, including refreshes and load-more.
     */
    public String twoLevelCode = "";
    public String threeLevelCode = "";

    /**
     * Title of the picked category. Only showCategoryTitleName sets it, and it is never empty
     * after that. A non-empty value makes onRefresh and onLoadMore clear mIndustryType.
     */
    public String filterName = "";
    /**
     * True when the last tree load had no categories. The scroll listener then does nothing, so
     * the pinned title stays as it is.
     */
    public boolean isEmptyFilterData;
    /**
     * State for a two-step scroll. When smoothMoveToPosition targets a row below the visible ones,
     * it stores the row here, and the scroll listener finishes the move once scrolling stops.
     */
    public boolean mShouldScroll;
    public int mToPosition;

    /**
     * Receives the picked category title. It is taken from the host in onAttach or set through
     * setChooseFilterListener, and cleared in onDetach.
     */
    public onChooseFilterListener onChooseFilterListener;

    /**
     * Both values go into the fragment arguments, which Android keeps when it recreates the
     * fragment; a null industry type stays null in mIndustryType.
     */
    public static TabDoubleFlowerFragment newInstance(@Nullable String industryType, String whType) {
        TabDoubleFlowerFragment fragment = new TabDoubleFlowerFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_INDUSTRY_TYPE, industryType);
        args.putString(EXTRA_WHTYPE, whType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses the host as the listener only when it implements the interface; otherwise the field
        // is left unchanged.
        if (context instanceof onChooseFilterListener) {
            onChooseFilterListener = (onChooseFilterListener) context;
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Inflates the layout. Every init call below works on its views, so this step must come
        // first.
        setContentView(R.layout.fragment_tab_double_flower);
        // Registers the two @Subscribe handlers below for events; onDestroy unregisters them.
        EventClient.registerSafely(this);
        Bundle arguments = getArguments();
        // Without arguments, both types keep their "" defaults.
        if (arguments != null) {
            mIndustryType = arguments.getString(EXTRA_INDUSTRY_TYPE);
            whType = arguments.getString(EXTRA_WHTYPE);
            MDDLogUtil.v("mIndustryType", mIndustryType);

        }
        // The order matters. The animations and panel must exist before anything can close the
        // panel, and initRecyclerAndAdapter creates viewHelper and the adapter before
        // initLayoutByIndustryType may start the first load.
        initAnimation();
        initDoubleListView();
        initRecyclerAndAdapter(mContext);
        initLayoutByIndustryType(mIndustryType);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Tapping the dimmed shade closes the panel, as picking a category does.
        shadeView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                closeFilterByShow();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached activity is no longer notified of category picks.
        onChooseFilterListener = null;
    }

    /**
     * Restarts at page 1 for the new city and rebuilds the category tree from the response, while
     * still sending the current category codes. The event's city name takes the place of the area
     * id that other loads pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityUpdateEvent event) {
        String cityName = event.cityName;
        mPage = 1;
        loadData(cityName, LoginController.getLongitude(), LoginController.getLatitude(), mIndustryType, whType, mPage, false
                , twoLevelCode, threeLevelCode, true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MDDLogUtil.v("TabHome-child-onHiddenChanged", hidden);
    }

    @Override
    public void onLoadMore() {
        String cityAreaId = LoginController.getCityAreaId();
        String longitude = LoginController.getLongitude();
        String latitude = LoginController.getLatitude();
        // A picked category replaces the industry type for good, since the field itself is cleared
        // and not just the value sent.
        if (!TextUtils.isEmpty(filterName)) {
            mIndustryType = "";
        }
        // Asks for the page after the last one that loaded; mPage moves to it only on success, so a
        // failed load-more asks for the same page again.
        loadData(cityAreaId, longitude, latitude, mIndustryType, whType, mPage + 1, true, twoLevelCode, threeLevelCode, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops autoplay while the page is paused; onResume starts it again.
        if (mBannerView != null && mBannerView.isTurning()) {
            mBannerView.stopTurning();
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Turns load-more back on, since an earlier last page or empty result turned it off.
        refreshLayout.setLoadingMore(true);
        refreshLayout.setLoadMoreEnabled(true);
        String cityAreaId = LoginController.getCityAreaId();
        String longitude = LoginController.getLongitude();
        String latitude = LoginController.getLatitude();
        if (!TextUtils.isEmpty(filterName)) {
            mIndustryType = "";
        }
        // A refresh keeps the category tree (isFilterData is false) and still sends the current
        // category codes.
        loadData(cityAreaId, longitude, latitude, mIndustryType, whType, mPage, false, twoLevelCode, threeLevelCode, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        MDDLogUtil.v("TabHome-child-onResume", "onResume");
        // Restarts autoplay every 4000 ms, only when canLoop found at least two banners.
        if (mBannerView != null && !mBannerView.isTurning() && isAutoLoop) {
            mBannerView.startTurning(4000);
        }
    }

    /**
     * The panel slides in with top_in and out with top_out, and the shade fades with
     * alpha_to_zero. onCloseFilterLayout attaches its end handler to both dismiss animations.
     */
    private void initAnimation() {
        showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.top_in);
        dismissAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_out);
        dismissAlphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.alpha_to_zero);
    }

    private void initDoubleListView() {
        // Starts empty; bindFilterData fills it from the first response that asks for the tree.
        filterDataList = new ArrayList<>();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The panel wraps its content but keeps a 120 dp gap from the bottom of flContentView.
        layoutParams.bottomMargin = DensityUtil.dpToPx(mContext, 120);
        doubleListView = createDoubleListView();
        flContentView.addView(doubleListView, layoutParams);
    }

    private DoubleListView createDoubleListView() {

        // Both adapters start with no data; bindFilterData later supplies rows through setLeftList
        // and setRightList. Left rows show FilterType.desc with extra left padding.
        SimpleTextAdapter<FilterType> leftAdapter = new SimpleTextAdapter<FilterType>(null, mContext) {
            @Override
            public String provideText(FilterType item) {
                return item.desc;
            }

            @Override
            public void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                checkedTextView.setPadding(DensityUtil.dpToPx(mContext, 44),
                        DensityUtil.dpToPx(mContext, 15), 0, DensityUtil.dpToPx(mContext, 15));
            }
        };

        RightAreaListAdapter<AreaListResp.AreaList> rightAdapter = new RightAreaListAdapter<AreaListResp.AreaList>(null, mContext) {
        };

        DoubleListView doubleListView = new DoubleListView<FilterType, AreaListResp.AreaList>(mContext);
        doubleListView.leftAdapter(leftAdapter);
        doubleListView.rightAreaAdapter(rightAdapter);

        doubleListView.onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<FilterType, AreaListResp.AreaList>() {
            @Override
            public List<AreaListResp.AreaList> provideRightList(FilterType item, int position) {
                // Remembers the tapped left row so the right-click handler can index that row's
                // towns. Once set, it keeps the last tapped index until bindFilterData rebuilds
                // the tree.
                itemPosition = position;
                List<AreaListResp.AreaList> areaLists = null;

                // Relies on filterDataList and the left list having the same order, which
                // addFilterData keeps.
                areaListResp = filterDataList.get(position);
                areaLists = item.towns;

                // A left row with no towns is recorded in the shared FilterUrl as a left-only
                // choice with an empty right part. No load starts from here.
                if (CommonUtil.isEmpty(areaLists)) {
                    FilterUrl.instance().doubleListLeft = item.desc;
                    FilterUrl.instance().doubleListRight = "";
                    FilterUrl.instance().position = 0;
                    FilterUrl.instance().positionTitle = item.desc;
                }

                return areaLists;
            }

        });

        doubleListView.onRightItemClickListener(new DoubleListView.OnRightItemClickListener<FilterType, AreaListResp.AreaList>() {
            @Override
            public void onRightItemClick(FilterType item, int position, AreaListResp.AreaList rightItem) {
                // Keeps one row checked. Tapping a new row unchecks the old one and checks the new
                // one, e.g. with row 2 checked, tapping 5 turns 2 off and 5 on. Tapping the
                // checked row leaves it checked.
                rightAdapter.setItemRightId(rightItem.street);
                rightAdapter.setItemRightName(rightItem.name);
                int oldPos = rightAdapter.getSelectedPos();
                if (rightAdapter.isChecked(position)) {
                    rightAdapter.setChecked(position, true);
                } else {
                    if (rightAdapter.getSelectedPos() > -1) {
                        rightAdapter.setChecked(oldPos, false);
                    }
                    rightAdapter.setChecked(position, true);
                }
                rightAdapter.notifyDataSetChanged();

                // Stores the choice in the shared FilterUrl instance, with the right row's name as
                // the title.
                FilterUrl.instance().doubleListLeft = item.desc;
                FilterUrl.instance().doubleListRight = rightItem.name;
                FilterUrl.instance().position = 0;
                FilterUrl.instance().positionTitle = rightItem.name;
                // With no left tap since the tree was built, the right list still shows the first
                // left row's towns, because bindFilterData sets it that way. So position indexes
                // filterDataList.get(0).towns; e.g. tapping the third right row picks towns.get(2)
                // of the first entry.
                if (itemPosition == -1) {
                    AreaListResp firstAreaListResp = filterDataList.get(0);
                    AreaListResp.AreaList areaList = firstAreaListResp.towns.get(position);
                    closeFilterByShow();
                    int districtCode = firstAreaListResp.district; // code
                    String streetCode = areaList.street; // code
                    twoLevelCode = String.valueOf(districtCode); // 更新二级code
                    threeLevelCode = streetCode; // 更新三级code
                    MDDLogUtil.v("filter-position", position + ",twoLevelCode=" + twoLevelCode + ",threeLevelCode=" + threeLevelCode);
                    // Sets filterName, so from now on refresh and load-more clear the industry
                    // type.
                    showCategoryTitleName(areaList.name, onChooseFilterListener);
                    String cityAreaId = LoginController.getCityAreaId();
                    String longitude = LoginController.getLongitude();
                    String latitude = LoginController.getLatitude();
                    // The industry type is sent as "" once a category is picked. Paging restarts
                    // at page 1.
                    mPage = 1;
                    // isFilterData is false, so the tree and the panel's current selection stay as
                    // they are.
                    loadData(cityAreaId, longitude, latitude, "", whType, mPage, false, twoLevelCode, threeLevelCode, false);
                } else {
                    // Otherwise the row comes from the entry saved by the last left tap.
                    AreaListResp.AreaList areaList = areaListResp.towns.get(position);
                    closeFilterByShow();
                    MDDLogUtil.v("filter-position", position + ",twoLevelCode=" + areaListResp.district + ",threeLevelCode=" + areaList.street);

                    twoLevelCode = String.valueOf(areaListResp.district); // 更新二级code
                    threeLevelCode = areaList.street; // 更新三级code
                    showCategoryTitleName(areaList.name, onChooseFilterListener);
                    String cityAreaId = LoginController.getCityAreaId();
                    String longitude = LoginController.getLongitude();
                    String latitude = LoginController.getLatitude();
                    mPage = 1;
                    loadData(cityAreaId, longitude, latitude, "", whType, mPage, false, twoLevelCode, threeLevelCode, false);
                }
            }
        });
        doubleListView.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.b_c_fafafa));
        return doubleListView;
    }

    /**
     * 筛选面板展开时将其关闭
     */
    private void closeFilterByShow() {
        // Does nothing when the panel is already closed. The flag is cleared before the animation
        // starts, so a second call during it has no effect.
        if (isShowFilter) {
            isShowFilter = false;
            onCloseFilterLayout();
            Resources resources = getActivity().getResources();
            Drawable drawable = resources.getDrawable(R.mipmap.ic_arrow_down_gray);
            // setCompoundDrawables draws with the drawable's own bounds. The bounds are set to its
            // size first, since with zero bounds the arrow would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTopAllCategory.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * True while the panel is open. The pinned title toggles it, the header title only opens it,
     * and closeFilterByShow only closes it.
     */
    public boolean isShowFilter;
    public Animation showAnimation;
    public Animation dismissAnimation;
    public Animation dismissAlphaAnimation;

    private void onCloseFilterLayout() {
        // Both dismiss animations get this listener, so it may run twice per close. Each step only
        // hides views or reads state, so a second run changes nothing.
        SimpleAnimationListener simpleAnimationListener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                shadeView.setVisibility(View.GONE);
                flContentView.setVisibility(View.GONE);
                boolean recyclerViewScrollable = isRecyclerScrollable();
                MDDLogUtil.v("isRecyclerScrollable", recyclerViewScrollable + ",currentScrollPosition=" + currentScrollPosition);
                // After closing, hides the pinned title when the list cannot scroll and the header
                // is still the first fully visible item (position 0, or -1 when none is fully
                // visible). This undoes the header-title tap that showed it for a short list.
                if (!recyclerViewScrollable && currentScrollPosition < 1) {
                    tvTopAllCategory.setVisibility(View.GONE);
                    topDividerLine.setVisibility(View.GONE);
                }
            }
        };
        dismissAnimation.setAnimationListener(simpleAnimationListener);
        dismissAlphaAnimation.setAnimationListener(simpleAnimationListener);

        flContentView.startAnimation(dismissAnimation);
        shadeView.startAnimation(dismissAlphaAnimation);
    }

    private void initLayoutByIndustryType(String mIndustryType) {
        // For type "11", the title bar and status-bar spacer are shown and no request starts here.
        // This page then waits for another load path, such as InitMainEvent type 3, a city change
        // or a pull to refresh.
        if (TextUtils.equals(mIndustryType, "11")) {
            MddStatusBarUtils.setStatusBarViewHeight(mContext, statusBar);
            tvTitleName.setText(getString(R.string.text_main_menu_three));
            tvTitleName.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            statusBar.setVisibility(View.VISIBLE);

        } else {
            statusBar.setVisibility(View.GONE);
            tvTitleName.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);

            String cityAreaId = LoginController.getCityAreaId();
            String longitude = LoginController.getLongitude();
            String latitude = LoginController.getLatitude();

            // Shows the loading state, then asks for the current page together with the category
            // tree.
            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_LOADING);
            loadData(cityAreaId, longitude, latitude, mIndustryType, whType, mPage, false, twoLevelCode, threeLevelCode, true);
        }
    }

    /**
     * True when canLoop found two or more banners; onResume reads it before restarting autoplay.
     */
    public boolean isAutoLoop;

    private void initRecyclerAndAdapter(Context context) {
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new RecommendBusinessListAdapter(new ArrayList<>());
        // The header holds the banner, the two strips and the category title.
        // setHeaderAndEmpty(true) keeps the header on screen together with the empty view when
        // there are no rows.
        mAdapter.setHeaderView(initHeaderView(context, recyclerView));
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.bindToRecyclerView(recyclerView);

        View emptyView = initEmptyView();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The empty view sits 180 dp down on a transparent background.
        layoutParams.topMargin = DensityUtil.floatDpToPx(mContext, 180.0F);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);

        viewHelper = new LoadViewHelper(flLoadView);
        // Retry restarts at page 1 and rebuilds the category tree.
        viewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                mPage = 1;
                String cityAreaId = LoginController.getCityAreaId();
                String longitude = LoginController.getLongitude();
                String latitude = LoginController.getLatitude();
                loadData(cityAreaId, longitude, latitude, mIndustryType, whType, mPage, false, twoLevelCode, threeLevelCode, true);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the store detail page for the tapped business's storeId.
                RecommendBusinessEntity item = (RecommendBusinessEntity) adapter.getData().get(position);
                RecommendStoreDetailActivity.start(mContext, item.storeId);
            }
        });

        // Toggles the panel, repeating the close steps of closeFilterByShow inline. Closing
        // restores the down arrow, and opening shows the up arrow.
        tvTopAllCategory.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (isShowFilter) {
                    isShowFilter = false;
                    onCloseFilterLayout();
                    Resources resources = getActivity().getResources();
                    Drawable drawable = resources.getDrawable(R.mipmap.ic_arrow_down_gray);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTopAllCategory.setCompoundDrawables(null, null, drawable, null);
                } else {
                    isShowFilter = true;
                    showTopFilterDialog();

                    Resources resources = getActivity().getResources();
                    Drawable drawable = resources.getDrawable(R.mipmap.ic_arrow_up_gray);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvTopAllCategory.setCompoundDrawables(null, null, drawable, null);

                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second step of smoothMoveToPosition. Once the first scroll stops, the target is
                // on screen, and this call aligns its top.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(TabDoubleFlowerFragment.this.recyclerView, mToPosition);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no categories, the pinned title is left alone.
                if (isEmptyFilterData) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Position 1 is the first business row after the header. Its screen position
                    // decides whether the header's category row is still visible.
                    View view = linearLayoutManager.findViewByPosition(1);
                    int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    currentScrollPosition = position;
                    MDDLogUtil.v("position", position);
                    if (view != null) {
                        Rect rect = new Rect();
                        view.getGlobalVisibleRect(rect);
                        // When that row's visible top is less than 105 dp from the screen top (315
                        // px at density 3), the header has scrolled up, so the pinned title
                        // appears with a fade-in.
                        if (rect.top < DensityUtil.dipToPixel(mContext, 105)) {
                            tvTopAllCategory.setVisibility(View.VISIBLE);
                            tvTopAllCategory.setAnimation(new AlphaAnimation(0.0f, 1.0f));
                            topDividerLine.setVisibility(View.VISIBLE);
                        } else {
                            tvTopAllCategory.setVisibility(View.GONE);
                            topDividerLine.setVisibility(View.GONE);
                        }
                    } else if (position > 1) {
                        tvTopAllCategory.setVisibility(View.VISIBLE);
                        topDividerLine.setVisibility(View.VISIBLE);
                    } else {
                        tvTopAllCategory.setVisibility(View.GONE);
                        topDividerLine.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 获取屏幕中能够加载的数据项数量
     */
    private void computeScreenLengthByData(LinearLayoutManager linearLayoutManager) {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取屏幕最后一个可见ITEM下标
                int visibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                MDDLogUtil.i("test", "lastCompletelyVisibleItemPosition is : " + visibleItem);
                if (visibleItem < (mAdapter.getItemCount() - 1)) {
                    //超过一屏幕了，移除监听
                    MDDLogUtil.i("test", "超过一屏幕，移除啦");
                    recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    MDDLogUtil.i("test", "没有超出超过一屏幕，继续请求");
                }

            }
        });
    }

    /**
     * Scrolls so that position ends at the top of the list, in one of three ways depending on
     * where it sits relative to the laid-out children.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        // The target is above the first laid-out child, so smoothScrollToPosition brings it into
        // view from above.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * True when the last adapter item is not fully visible. E.g. 6 items with the last fully
     * visible at 3 gives 3 < 5, so true; a list that fits shows item 5 fully and gives false. It
     * returns false without a layout manager or adapter.
     */
    private boolean isRecyclerScrollable() {
        if (linearLayoutManager != null && mAdapter != null) {
            int itemCount = mAdapter.getItemCount();
            int lastChildCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            return lastChildCompletelyVisibleItemPosition < itemCount - 1;
        }
        return false;
    }

    /**
     * The panel slides in while the shade appears at once. Callers set isShowFilter and the arrow.
     */
    private void showTopFilterDialog() {
        flContentView.startAnimation(showAnimation);
        flContentView.setVisibility(View.VISIBLE);
        shadeView.setVisibility(View.VISIBLE);
    }

    private View initEmptyView() {
        // Inflated with the list's parent only for its layout params, and not attached.
        // initRecyclerAndAdapter then replaces those params.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, (ViewGroup) recyclerView.getParent(), false);
        return emptyView;
    }

    private View initHeaderView(Context context, RecyclerView targetList) {
        // Pulls the banner, the category title and both strips out of the header into fields. The
        // two "more" links open the full list pages.
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_tab_double_flower_view, (ViewGroup) targetList.getParent(), false);
        mBannerView = (ConvenientBanner) headerView.findViewById(R.id.banner_fan_bei_hua);
        mBannerView.setVisibility(View.GONE);
        tvAllCategoryTitle = (TextView) headerView.findViewById(R.id.tv_all_category);
        mBargainRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_item_bargain);
        bargainAreaLinear = (LinearLayout) headerView.findViewById(R.id.linear_baiye__bargain_area);
        // 拼团
        mPintuanRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_item_pintuan);
        pintuanAreaLinear = (LinearLayout) headerView.findViewById(R.id.linear_baiye__pintuan_area);

        TextView tvPintuanAreaMore = (TextView) headerView.findViewById(R.id.tv_pintuan_area_more);
        TextView tvBargainAreaMore = (TextView) headerView.findViewById(R.id.tv_bargain_area_more);
        tvPintuanAreaMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                BaiYePintuanAreaListActivity.start(v.getContext());
            }
        });
        tvBargainAreaMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                BaiYeBargainAreaListActivity.start(v.getContext());
            }
        });

        // Always opens the panel; it does not toggle. If the list can scroll, row 1 is moved to
        // the top so the header leaves and the scroll listener shows the pinned title. If not,
        // scrolling cannot move the header, so the pinned title is shown directly.
        tvAllCategoryTitle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                isShowFilter = true;
                showTopFilterDialog();
                Resources resources = getActivity().getResources();
                Drawable drawable = resources.getDrawable(R.mipmap.ic_arrow_up_gray);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvTopAllCategory.setCompoundDrawables(null, null, drawable, null);

                if (isRecyclerScrollable()) {
                    smoothMoveToPosition(targetList, 1);
                } else {
                    tvTopAllCategory.setVisibility(View.VISIBLE);
                    topDividerLine.setVisibility(View.VISIBLE);
                }
            }
        });

        return headerView;
    }

    /**
     * A load-more ends its indicator at once. A refresh indicator stays for REFRESH_MIN_TIME more,
     * so even a quick response shows the refresh for 1.5 s.
     */
    private void delayCompleted(boolean isLoadMore) {
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    public static final int REFRESH_MIN_TIME = 1500;

    /**
     * 关闭显示刷新
     */
    private void refreshCompleted(final boolean isLoadMore, long delayMillis) {
        if (refreshLayout == null) return;
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                SwipeToLoadLayout swipeToLoadLayout = refreshLayout;
                if (swipeToLoadLayout != null) {
                    if (isLoadMore) {
                        swipeToLoadLayout.setLoadingMore(false);
                    } else {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayMillis);
    }

    private void loadData(final String cityAreaId, final String longitude, final String latitude, String type, String whtype,
                          final int page, final boolean isLoadMore, String twoLevelCode, String threeLevelCode, final boolean isFilterData) {
        // page is sent as text, e.g. 2 becomes "2". Replies are handled on the Android main
        // thread, where views may be changed.
        HttpUtil.getRecommendBusinessList2(cityAreaId, longitude, latitude, type, whType, String.valueOf(page), twoLevelCode, threeLevelCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<RecommendBusinessResp>>() {
                    @Override
                    public void onFinish(int code, String msg, BaseEntity<RecommendBusinessResp> response) {
                        // Ends the refresh or load-more indicator after the delay chosen in
                        // delayCompleted.
                        super.onFinish(code, msg, response);
                        delayCompleted(isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        // On a timeout, ends the indicator and shows the error state, whose retry
                        // reloads page 1.
                        super.onConnectionTimeout(msg);
                        delayCompleted(isLoadMore);
                        LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        // A server error shows the empty state rather than the error state.
                        super.onError(code, msg, data);
                        delayCompleted(isLoadMore);
                        LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<RecommendBusinessResp> response) {
                        // Any exception while handling the reply, such as a null data object, is
                        // caught and printed, and handling stops at that point.
                        try {

                            RecommendBusinessResp data = response.getData();
                            List<RecommendBusinessEntity> dataList = data.getDataList();
                            // 是否有下一页
                            boolean hasNextPage = data.hasNextPage();
                            if (isLoadMore) {
                                // mPage moves to the page this response is for.
                                mPage = page;
                                // An empty page turns load-more off and adds the end footer. The
                                // footer count is checked first, so the footer is added only once.
                                if (dataList.size() <= 0) {
                                    refreshLayout.setLoadingMore(false);
                                    refreshLayout.setLoadMoreEnabled(false);
                                    if (mAdapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, mAdapter);
                                    }
                                } else {
                                    mAdapter.addData(dataList);
                                    // Rows arrived, but the server reports no next page, so
                                    // load-more ends the same way.
                                    if (!hasNextPage) {
                                        // 加载完毕
                                        refreshLayout.setLoadingMore(false);
                                        refreshLayout.setLoadMoreEnabled(false);
                                        if (mAdapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, mAdapter);
                                        }
                                    }
                                }
                            } else {
                                // First-page load: shows the content, refreshes both strips and
                                // replaces all rows.
                                LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_CONTENT);

                                // The tree is rebuilt only when the caller asks. Refresh and
                                // category picks pass false, so the panel keeps its rows and
                                // selection.
                                if (isFilterData) {
                                    List<BaiYeOneLevelCategoryEntity> result = data.getCategoryList();
                                    bindFilterData(result);
                                }
                                //=====拼团精选
                                List<BargainInfoEntity> pintuanList = data.getPintuanList();
                                initPintuanAreaData(pintuanList);

                                List<BargainInfoEntity> bargainList = data.getBargainList();
                                initBargainAreaData(bargainList);

                                mAdapter.setNewData(dataList);
                                // With rows and no next page, load-more ends with the footer. With
                                // no rows, it ends without a footer, and the empty view shows
                                // under the header.
                                if (dataList != null && dataList.size() > 0) {
                                    if (!hasNextPage) {
                                        // 加载完毕
                                        refreshLayout.setLoadingMore(false);
                                        refreshLayout.setLoadMoreEnabled(false);
                                        if (mAdapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, mAdapter);
                                        }
                                    }
                                } else {
                                    refreshLayout.setLoadingMore(false);
                                    refreshLayout.setLoadMoreEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InitMainEvent event) {
        // The flag lives on the application object, so it is shared beyond this fragment. It is
        // set before loading, so a type-3 event starts a load only while the flag is still false.
        boolean loadThreeData = ((MddApp) getActivity().getApplication()).isLoadThreeData();
        int type = event.getType();
        MDDLogUtil.v("百业通---onEventMainThread", "type=" + type + ",isLoadThreeData=" + loadThreeData);
        if (type == 3 && !loadThreeData) {
            ((MddApp) getActivity().getApplication()).setLoadThreeData(true);
            String cityAreaId = LoginController.getCityAreaId();
            String longitude = LoginController.getLongitude();
            String latitude = LoginController.getLatitude();

            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_LOADING);
            loadData(cityAreaId, longitude, latitude, mIndustryType, whType, mPage, false, twoLevelCode, threeLevelCode, true);
        }
    }

    private void initBargainAreaData(List<BargainInfoEntity> bargainList) {
        // A non-empty list shows the section with a new horizontal layout manager and adapter on
        // each first-page load; a null or empty list hides it. mContext must be an Activity for
        // the cast.
        if (bargainList != null && bargainList.size() > 0) {
            bargainAreaLinear.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBargainRecyclerView.setLayoutManager(linearLayoutManager);
            BaiYeBargainAreaAdapter bargainAreaAdapter = new BaiYeBargainAreaAdapter(bargainList);
            bargainAreaAdapter.setActivity((Activity) mContext);
            mBargainRecyclerView.setAdapter(bargainAreaAdapter);
        } else {
            bargainAreaLinear.setVisibility(View.GONE);
        }
    }

    private void initPintuanAreaData(List<BargainInfoEntity> bargainList) {
        // Same steps for the pintuan section, with its own adapter.
        if (bargainList != null && bargainList.size() > 0) {
            pintuanAreaLinear.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mPintuanRecyclerView.setLayoutManager(linearLayoutManager);
            BaiYePintuanAreaAdapter bargainAreaAdapter = new BaiYePintuanAreaAdapter(bargainList);
            bargainAreaAdapter.setActivity((Activity) mContext);
            mPintuanRecyclerView.setAdapter(bargainAreaAdapter);
        } else {
            pintuanAreaLinear.setVisibility(View.GONE);
        }
    }

    /**
     * 属性筛选数据
     */
    private void bindFilterData(List<BaiYeOneLevelCategoryEntity> result) {
        // Reset so right-row taps resolve against the first row, which is what the right list
        // shows after the rebuild.
        itemPosition = -1;
        // 先清空数据
        if (filterDataList != null && filterDataList.size() > 0) {
            filterDataList.clear();
        }

        if (result != null && result.size() > 0) {
            isEmptyFilterData = false;
            for (int i = 0; i < result.size(); i++) {
                BaiYeOneLevelCategoryEntity baiYeOneLevelCategoryEntity = result.get(i);
                List<BaiYeTwoLevelCategoryEntity> twoLevelCategoryEntities = baiYeOneLevelCategoryEntity.children;
                for (int j = 0; j < twoLevelCategoryEntities.size(); j++) {
                    BaiYeTwoLevelCategoryEntity baiYeTwoLevelCategoryEntity = twoLevelCategoryEntities.get(j);
                    String cityName = baiYeTwoLevelCategoryEntity.text;
                    String cityCode = baiYeTwoLevelCategoryEntity.code;
                    // An empty code becomes "0". Any other non-numeric code makes Integer.valueOf
                    // throw, which the try block in onSuccess catches.
                    cityCode = TextUtils.isEmpty(cityCode) ? "0" : cityCode;
                    AreaListResp areaListResp = new AreaListResp();
                    areaListResp.name = cityName;
                    areaListResp.district = Integer.valueOf(cityCode);
                    List<BaiYeThreeLevelCategoryEntity> threeLevelCategoryEntities = baiYeTwoLevelCategoryEntity.children;
                    List<AreaListResp.AreaList> areaLists = new ArrayList<>();
                    for (int k = 0; k < threeLevelCategoryEntities.size(); k++) {
                        BaiYeThreeLevelCategoryEntity baiYeThreeLevelCategoryEntity = threeLevelCategoryEntities.get(k);
                        String text = baiYeThreeLevelCategoryEntity.text;
                        String code = baiYeThreeLevelCategoryEntity.code;

                        AreaListResp.AreaList areaList = new AreaListResp.AreaList();
                        areaList.name = text;
                        areaList.street = code;
                        areaLists.add(areaList);
                    }

                    areaListResp.towns = areaLists;

                    filterDataList.add(areaListResp);
                }
            }
            List<FilterType> typeList = new ArrayList<>();
            addFilterData(typeList, filterDataList);
            doubleListView.setLeftList(typeList, 0);
            towns = typeList.get(0).towns;
            doubleListView.setRightList(towns, 0);
        } else {
            // No categories: the header's category title is hidden, and the scroll listener stops
            // updating the pinned title.
            isEmptyFilterData = true;
            tvAllCategoryTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one FilterType per entry, in the same order, holding the name, the town names and the
     * towns list itself. This order is what lets a left-row index also index filterDataList.
     */
    private void addFilterData(List<FilterType> typeList, List<AreaListResp> categoryEntity) {
        for (int i = 0; i < categoryEntity.size(); i++) {
            AreaListResp model = categoryEntity.get(i);
            FilterType type = new FilterType();
            type.desc = model.name;
            List<String> childStr = new ArrayList<>();
            List<AreaListResp.AreaList> areaLists = model.towns;
            for (int j = 0; j < areaLists.size(); j++) {
                childStr.add(areaLists.get(j).name);
            }
            type.child = (childStr);
            type.towns = (areaLists);
            typeList.add(type);
        }
    }

    /**
     * 刷新banner数据，或者轮播数据
     */
    private void bindBannerData(final List<BannerResp> banners) {

        if (banners != null && banners.size() > 0) {
            mBannerView.setPages(new CBViewHolderCreator<HomeBannerHolder>() {
                @Override
                public HomeBannerHolder createHolder() {
                    return new HomeBannerHolder();
                }
            }, banners).setPageIndicator(new int[]{R.drawable.ic_shape_o_white_trans,
                    R.drawable.ic_shape_o_white}).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (banners.size() > 0) {
                        BannerResp bannerResp = banners.get(position);
                        switch (bannerResp.getLinkType()) {
                            case "1":
                                navigationNativePage(bannerResp, position);
                                break;
                            case "2":
                            case "3":
                                String url = bannerResp.getUrl();
                                if (TextUtils.isEmpty(url)) return;
                                NoTitleWebAty.start(mContext, url, true);
                                break;
                            case "4":
                                url = bannerResp.getUrl();
                                if (TextUtils.isEmpty(url)) return;
                                O2OLifeAty.start(mContext, url);
                                break;
                        }
                    }
                }
            });
            // Loops and autoplays only for two or more banners.
            canLoop(banners);
        }
    }

    /**
     * A service id other than "0" (null included, since TextUtils.equals treats it as different)
     * opens the member intro page for platform-member banners, or the service detail page
     * otherwise. With "0", the jump type decides, an empty one counting as "0". Only 1 leads
     * anywhere, and a non-numeric type makes Integer.valueOf throw.
     */
    private void navigationNativePage(BannerResp bannerResp, int position) {
        String serviceId = bannerResp.getServiceId();
        if (!TextUtils.equals(serviceId, "0")) {
            if (bannerResp.isPlatformMember()) {
                PlatformMemberIntroductionAty.start(getActivity());
            } else {
                ServiceDetailAty.start(getActivity(), serviceId);
            }
        } else {
            String jumpType = bannerResp.getJumpType();
            jumpType = TextUtils.isEmpty(jumpType) ? "0" : jumpType;
            MDDLogUtil.v("jumpType", jumpType);
            switch (Integer.valueOf(jumpType)) {
                case 1:// 新人有礼
                    NewUserSpreeAty.start(getActivity());
                    break;
            }
        }
    }

    private void canLoop(List<BannerResp> banners) {
        // One banner gives false, so no looping, no indicator dots and no autoplay. Two or more
        // give true and autoplay every 4000 ms.
        isAutoLoop = banners != null && banners.size() >= 2;
        mBannerView.setCanLoop(isAutoLoop);

        if (isAutoLoop) {
            mBannerView.setPointViewVisible(View.VISIBLE);
            if (!mBannerView.isTurning())
                mBannerView.startTurning(4000);
        } else {
            mBannerView.setPointViewVisible(View.GONE);
        }
    }

    /**
     * Replaces the listener taken in onAttach; onDetach clears whichever one is set.
     */
    public void setChooseFilterListener(onChooseFilterListener onChooseFilterListener) {
        this.onChooseFilterListener = onChooseFilterListener;
    }

    /**
     * Receives the title of each picked category, including the fallback title for an empty name.
     */
    public interface onChooseFilterListener {
        void onChooseFilter(String title);
    }

    private void showCategoryTitleName(String titleName, onChooseFilterListener onChooseFilterListener) {
        // An empty name falls back to the default title, so filterName is never empty after this
        // call.
        if (TextUtils.isEmpty(titleName)) titleName = "全部分类";
        this.filterName = titleName;
        tvAllCategoryTitle.setText(titleName);
        if (onChooseFilterListener != null)
            onChooseFilterListener.onChooseFilter(titleName);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MDDLogUtil.v("TabHome-child-setUserVisibleHint", isVisibleToUser);
    }
}
