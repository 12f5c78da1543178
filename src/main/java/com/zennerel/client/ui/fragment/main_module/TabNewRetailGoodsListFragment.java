/*
 * Shows a paged two-column grid of retail goods under an image banner, plus countdowns chosen by
 * the status of the first item returned. initView wires up the list, the refresh layout, the
 * load-state helper and the scroll listeners. It then either requests page 1 at once (title bar
 * hidden) or waits for an InitMainEvent with index 4. Every request goes through
 * sendNewRetailGoodsListReq: a first-page response replaces the list, banner and countdowns, while
 * a load-more response appends and advances mPage. mPage, isLoadMoreEnd, isShowCountdownView,
 * mCurrentScrollY and isAutoLoop are shared between these callbacks, and newInstance must set
 * isShowTitleBar before initView runs.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.InitMainEvent;
import com.zennerel.client.model.net.NewRetailGoodsInfo;
import com.zennerel.client.model.net.NewRetailGoodsListResp;
import com.zennerel.client.model.net.qiniu_module.HomeBannerEntity;
import com.zennerel.client.model.net.qiniu_module.RouterConfigEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.NewRetailGoodsDetailActivity;
import com.zennerel.client.ui.adapter.NewRetailGoodsListAdapter;
import com.zennerel.client.ui.adapter.itemViewHolder.TodayRecommendBannerHolder;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.CountdownUtil;
import com.zennerel.client.util.FloatPopWindowUtils;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.MDDRouterManager;
import com.zennerel.client.view.MDDToppingNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.DensityUtil;
import core.base.utils.StringUtil;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;
import core.base.views.countdownview.CountdownView;
import core.base.views.countdownview.DynamicConfig;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 新零售分类
 */
public class TabNewRetailGoodsListFragment extends MddBaseFragment {
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.title_bar)
    public LinearLayout titleBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Started only when the first item has status 1; it sits in the list header and scrolls away
     * with the content.
     */
    @BindView(R.id.cv_pifa_countdown)//批发倒计时
    public        CountdownView pifaCountdownView;
    @BindView(R.id.rel_pifa_countdown_title)//批发倒计时
    public        RelativeLayout pifaCountdownTitleRel;
    /**
     * Stays INVISIBLE or GONE until the scroll-change listener finds the page scrolled past the
     * inline countdown header, then appears as a pinned copy.
     */
    @BindView(R.id.pifa_floating_countdown_title)//滚动固定放大镜中的批发倒计时
    public        RelativeLayout pifaFloatingCountdownTitleRel;
    @BindView(R.id.cv_pifa_floating_countdown)//放大镜中的批发倒计时
    public        CountdownView pifaFloatingCountdownView;
    /**
     * Shown exactly when the wholesale countdown header is hidden, so the two take turns filling
     * the gap above the goods.
     */
    @BindView(R.id.space_list_top)//距离商品顶部
    public        Space spaceListTop;
    /**
     * Started for status 2 to count down to saleTime; onDestroy stops this view and no other
     * countdown.
     */
    @BindView(R.id.new_retail_count_down)//未在售倒计时
    public        CountdownView countdownView;//HeaderView
    @BindView(R.id.retail_scroll_view)
    public MDDToppingNestedScrollView retailScrollView;
    @BindView(R.id.common_banner_view)
    public ConvenientBanner bannerView;//HeaderView-BannerView
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.fl_load_view)
    public FrameLayout frameLoadView;

    public NewRetailGoodsListAdapter adapter;
    /**
     * True only when the banner holds two or more pages; onResume restarts auto-turning only while
     * this is set.
     */
    public boolean isAutoLoop;
    /**
     * Holds the last page that loaded and was appended; load-more requests ask for mPage + 1, and
     * it is reset to 1 only by pull-to-refresh or a countdown reaching zero.
     */
    public int mPage = 1;//页码
    /**
     * Rewritten from every successful response, so the delayed load-more check reflects the most
     * recent page received.
     */
    public boolean isLoadMoreEnd;
    public LoadViewHelper loadViewHelper;
    /**
     * Set only by configSaleTimeByStatus; while false, the scroll-change listener leaves the
     * floating countdown alone.
     */
    public boolean isShowCountdownView;//是否显示批发的倒计时
    /**
     * Last offset reported by the custom scroll listener, reused when the fragment is shown again
     * to restore the floating window.
     */
    public int mCurrentScrollY;//ScrollView滚动的高度
    /**
     * Written only by newInstance; when true, initView skips its own first request and leaves
     * loading to the InitMainEvent handler.
     */
    public boolean isShowTitleBar;//是显示titleBar

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_new_retail;
    }

    /**
     * Setup order matters: EventBus registration comes first so an InitMainEvent can reach this
     * fragment, and loadViewHelper is created before any request because both success and failure
     * paths call showState on it.
     */
    @Override
    public void initView() {
        EventClient.registerSafely(this);
        //结构布局顶上距离
        MddStatusBarUtils.increaseHeightByStatusBar(mContext, statusBar);
        statusBar.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.text_main_menu_four));
        //RecyclerView
        initRecyclerViewAndAdapter();
        //刷新配置
        initRefreshConfig();
        //状态布局帮助类
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(frameLoadView, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {//重新刷新
                // Offline taps do nothing. Otherwise the current mPage is requested as a full load
                // (isLoadMore false), so the response replaces the list instead of appending to
                // it.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                sendNewRetailGoodsListReq(mPage, false);
            }
        });
        //ScrollView的滚动监测
        initScrollViewListener(retailScrollView);
        FloatPopWindowUtils.getInstance().bindScrollView(mContext, retailScrollView);
        // Both wholesale countdown views share one config, so the inline header and its pinned
        // copy render the same way.
        DynamicConfig dynamicConfig = CountdownUtil.getInstance().createDynamicConfig("#333333");
        pifaCountdownView.dynamicShow(dynamicConfig);
        pifaFloatingCountdownView.dynamicShow(dynamicConfig);
        // With the title bar visible, no request is sent here; data arrives once the matching
        // InitMainEvent is handled.
        if (isShowTitleBar) {
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
            //获取网络数据
            sendNewRetailGoodsListReq(mPage, false);
        }
    }

    /**
     * 使用单实例代替Class的构造方法
     *
     * @return TabNewRetailGoodsListFragment
     */
    public static TabNewRetailGoodsListFragment newInstance(boolean isShowTitleBar) {
        TabNewRetailGoodsListFragment newRetailGoodsListFragment = new TabNewRetailGoodsListFragment();
        newRetailGoodsListFragment.isShowTitleBar = isShowTitleBar;
        return newRetailGoodsListFragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerViewAndAdapter() {
        List<NewRetailGoodsInfo> goodsList = new ArrayList<>();
        adapter = new NewRetailGoodsListAdapter(mContext, goodsList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);//提升滚动流畅度，重要
        // Nested scrolling is turned off so the outer scroll view moves the whole page, and the
        // grid lays out at full height inside it.
        recyclerView.setNestedScrollingEnabled(false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        View emptyView = initEmptyView();
        // The empty view fills its parent with a transparent background, so the page behind it
        // shows through when a first-page response has no goods.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        adapter.setEmptyView(emptyView);
        adapter.setLoadMoreView(new MddLoadMoreView());
        recyclerView.setAdapter(adapter);
        //条点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The clicked item's id opens the detail screen; a bad position or cast is
                    // printed and ignored, so a click never crashes the list.
                    NewRetailGoodsInfo item = (NewRetailGoodsInfo) adapter.getData().get(position);
                    NewRetailGoodsDetailActivity.forwardNewRetailGoods(mContext, item.id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits 300 ms before deciding. Offline calls loadMoreFail so the footer offers a
                // retry, a known last page calls loadMoreEnd, and otherwise the next page is
                // requested as an append.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                            adapter.loadMoreFail();
                            return;
                        }
                        if (isLoadMoreEnd) {
                            adapter.loadMoreEnd();
                        } else {
                            sendNewRetailGoodsListReq(mPage + 1, true);
                        }
                    }
                }, 300);
            }
        }, recyclerView);
    }

    /**
     * 初始化空数据视图
     *
     * @return 空数据视图
     */
    private View initEmptyView() {
        // Inflated against the list's parent so its root layout params resolve, but it is not
        // attached; the adapter places it.
        return LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, (ViewGroup) recyclerView.getParent(), false);
    }

    /**
     * 获取新零售分类的商品列表
     *
     * @param page       页码
     * @param isLoadMore 是否为加载更多
     */
    private void sendNewRetailGoodsListReq(final int page, final boolean isLoadMore) {
        HttpUtil.getNewRetailGoodsList(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<NewRetailGoodsListResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<NewRetailGoodsListResp> newRetailGoodsListRespBaseEntity) {
                        try {
                            // Any exception in this block, including one from a missing payload,
                            // is printed and dropped, leaving the list and load footer as they
                            // were.
                            NewRetailGoodsListResp resp = newRetailGoodsListRespBaseEntity.getData();
                            List<NewRetailGoodsInfo> goodsList = resp.getGoodsList();
                            boolean isMore = resp.isLoadMore();
                            // With isLoadMore false from the server, later load-more triggers end
                            // the footer without sending a request.
                            isLoadMoreEnd = !isMore;
                            if (isLoadMore) {
                                // mPage is set here only on success, so it matches the page
                                // whose data was appended.
                                mPage = page;
                                // Appends page data, then completes the footer; when the server
                                // reports no more pages, the footer is also switched to its end
                                // state.
                                adapter.addData(goodsList);
                                adapter.loadMoreComplete();
                                if (!isMore) {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                //显示加载成功的界面
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                // Closes the pull-to-refresh indicator if one is open, since this
                                // full load may have come from a pull-down.
                                initRefreshConfig(refreshContentLayout);
                                //Banner组件
                                bindBannerData(resp.getBannerList());
                                adapter.setNewData(goodsList);
                                // Only the first item decides the countdown. For example, status
                                // "1" goes to the pre-sale case and status "2" to the wholesale
                                // case; an empty list leaves the existing countdown state
                                // untouched.
                                if (goodsList != null && goodsList.size() > 0) {
                                    final NewRetailGoodsInfo info = goodsList.get(0);
                                    String saleTime = info.saleTime;
                                    String saleEndTime = info.saleEndTime;
                                    String status = info.status;
                                    int dataStatus = StringUtil.toInt(status);
                                    // The response's respTime is passed as the server clock, which
                                    // keeps the countdown independent of the device's time.
                                    configSaleTimeByStatus(dataStatus, saleTime, saleEndTime, newRetailGoodsListRespBaseEntity.getRespTime());
                                }
                                if (!isMore) {
                                    adapter.loadMoreEnd();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String requestId) {
                        // A failed load-more leaves mPage unchanged, so the next attempt asks for
                        // the same page again; a failed full load shows the error state, whose
                        // retry reloads mPage.
                        super.onError(code, msg, requestId);
                        ToastUtil.showToast(mContext, msg);
                        if (isLoadMore) {
                            adapter.loadMoreFail();
                        } else {
                            initRefreshConfig(refreshContentLayout);
                            LoadHelperUtils.showState(loadViewHelper, "哎呀!正在努力修复中", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        ToastUtil.showToast(mContext, msg);
                        if (isLoadMore) {
                            adapter.loadMoreFail();
                        } else {
                            initRefreshConfig(refreshContentLayout);
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }
                });
    }

    /**
     * 根据状态设置显示 saleTime saleEndTime
     *
     * @param dataStatus   状态（int） 1-预售倒计时， 2-批发中，3-都不是
     * @param saleTime     批发时间
     * @param saleEndTime  预售结束时间
     * @param serverTimeMs 服务器时间
     */
    private void configSaleTimeByStatus(int dataStatus, String saleTime, String saleEndTime, String serverTimeMs) {
        switch (dataStatus) {
            case 1://1-预售倒计时
                long serverSaleEndTimeMs = StringUtil.toLong(saleEndTime) * 1000;//预售结束时间
                long serverTimeMsl = StringUtil.toLong(serverTimeMs) * 1000;//服务器时间
                long preSellTime = serverSaleEndTimeMs - serverTimeMsl;
                if (preSellTime > 0) {
                    isShowCountdownView = true;//显示批发倒计时
                    pifaCountdownTitleRel.setVisibility(View.VISIBLE);//批发倒计时
                    // The pinned copy starts INVISIBLE and runs in step with the inline one; the
                    // scroll-change listener decides when it shows.
                    pifaFloatingCountdownTitleRel.setVisibility(View.INVISIBLE);//滚动固定放大镜中的批发倒计时
                    spaceListTop.setVisibility(View.GONE);
                    startCountdown(pifaCountdownView, preSellTime, "pifa_pre_sale");
                    startCountdown(pifaFloatingCountdownView, preSellTime, "pifa_pre_sale_top");
                } else {
                    isShowCountdownView = false;
                    pifaCountdownTitleRel.setVisibility(View.GONE);
                    pifaFloatingCountdownTitleRel.setVisibility(View.GONE);
                    spaceListTop.setVisibility(View.VISIBLE);
                }
                break;
            // Status 2 hides the wholesale headers and counts down to saleTime on the inline
            // countdown view; if that time has already passed, no countdown starts.
            case 2://2-批发中
                isShowCountdownView = false;
                pifaCountdownTitleRel.setVisibility(View.GONE);
                pifaFloatingCountdownTitleRel.setVisibility(View.GONE);
                spaceListTop.setVisibility(View.VISIBLE);
                long serverSaleTimeMs = StringUtil.toLong(saleTime) * 1000;//批发结束时间
                long serverTimeMsl2 = StringUtil.toLong(serverTimeMs) * 1000;//服务器时间
                long pifaTime = serverSaleTimeMs - serverTimeMsl2;
                if (pifaTime > 0) {
                    //批发开始
                    startCountdown(countdownView, pifaTime, "pifa_sale");
                }
                break;
            // Any status other than 1 or 2 hides both wholesale headers and starts nothing.
            default://3-都不是
                isShowCountdownView = false;
                pifaCountdownTitleRel.setVisibility(View.GONE);
                pifaFloatingCountdownTitleRel.setVisibility(View.GONE);
                spaceListTop.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * 开始倒计时
     *
     * @param countdownView 倒计时控件
     * @param countTime     倒计时时长（毫秒）
     * @param tag           倒计时标记
     */
    private void startCountdown(final CountdownView countdownView, long countTime, String tag) {
        countdownView.setTag(tag);
        countdownView.start(countTime);
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                MDDLogUtil.v("startCountdown", "新零售---倒计时结束");
                //预售和批发交界时，重新请求网络数据
                int hour = cv.getHour();
                int minute = cv.getMinute();
                int second = cv.getSecond();
                // Requires the view to read exactly zero hours, minutes and seconds before a
                // reload is allowed.
                boolean isTimeEnd = hour == 0 && minute == 0 && second == 0;
                String tagString = (String) cv.getTag();
                if (isTimeEnd && (TextUtils.equals("pifa_sale", tagString) || TextUtils.equals("pifa_pre_sale", tagString))) {
                    mPage = 1;
                    sendNewRetailGoodsListReq(mPage, false);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InitMainEvent event) {
        // The flag kept on the application object allows only the first index-4 event to load;
        // later events with the same index do nothing.
        boolean firstLoadFour=((MddApp)getActivity().getApplication()).isLoadFourData();
        if (event.getIndex() == 4&&!firstLoadFour) {
            ((MddApp)getActivity().getApplication()).setLoadFourData(true);
            //显示正在加载
            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
            sendNewRetailGoodsListReq(mPage, false);
        }
    }

    /**
     * 隐藏时关闭浮窗，显示时按滚动位置恢复浮窗
     *
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            FloatPopWindowUtils.getInstance().dismissPopWindow();
        } else {
            FloatPopWindowUtils.getInstance().showPopWindow(mContext, retailScrollView, mCurrentScrollY, 20, 7);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null && !bannerView.isTurning()) {
            if (isAutoLoop) {
                bannerView.startTurning(4000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null && bannerView.isTurning()) {
            bannerView.stopTurning();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止倒计时
        if (countdownView != null) {
            countdownView.stop();
        }
        //销毁EventBus回调注册
        EventClient.unregisterSafely(this);
    }

    /**
     * 商品数据绑定Banner
     *
     * @param imgList 图片地址列表
     */
    private void bindBannerData(List<String> imgList) {
        if (imgList == null) {
            return;
        }
        ArrayList<HomeBannerEntity> bannerList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            HomeBannerEntity homeBannerEntity = new HomeBannerEntity();
            homeBannerEntity.setImgUrl(imgList.get(i));
            bannerList.add(homeBannerEntity);
        }
        bannerView.setVisibility(bannerList.size() <= 0 ? View.GONE : View.VISIBLE);
        if (bannerList.size() > 0) {
            bannerView.setPages(new CBViewHolderCreator<TodayRecommendBannerHolder>() {
                @Override
                public TodayRecommendBannerHolder createHolder() {
                    return new TodayRecommendBannerHolder();
                }
            }, bannerList).setPageIndicator(new int[]{
                    R.drawable.banner_indicator_line_normal, R.drawable.banner_indicator_line_selected
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    try {
                        HomeBannerEntity homeBannerEntity = bannerList.get(position);
                        RouterConfigEntity mapinfos = homeBannerEntity.getMapinfos();
                        String text = homeBannerEntity.getName();
                        String typeName = TextUtils.isEmpty(text) ? "" : text;
                        mapinfos.setTitleName(typeName);
                        MDDRouterManager.getInstance().routeWithIndustry(mContext, typeName, mapinfos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            canLoop(bannerList);
        }
    }

    /**
     * 无限循环
     *
     * @param list Banner数据
     */
    private void canLoop(ArrayList<HomeBannerEntity> list) {
        isAutoLoop = list != null && list.size() >= 2;
        bannerView.setCanLoop(isAutoLoop);
        if (isAutoLoop) {
            bannerView.setPointViewVisible(View.VISIBLE);
            if (!bannerView.isTurning()) {
                bannerView.startTurning(4000);
            }
        } else {
            bannerView.setPointViewVisible(View.GONE);
        }
    }

    /**
     * Pull-down while offline only closes the indicator; otherwise it resets to page 1 and sends a
     * full load.
     */
    private void initRefreshConfig() {
        //刷新列表(下拉列表)
        refreshContentLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    initRefreshConfig(refreshContentLayout);
                    return;
                }
                mPage = 1;
                //获取网络数据
                sendNewRetailGoodsListReq(mPage, false);
            }
        });
        //加载更多（上拉加载）
        refreshContentLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer indicator closes before any request is sent, so it never waits for
                // the response; the adapter's footer reflects the result instead.
                refreshLayout.finishLoadMore();
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                // The next page is requested without advancing mPage; the success path stores it.
                //获取网络
                sendNewRetailGoodsListReq(mPage + 1, true);
            }
        });
    }

    /**
     * 结束正在进行的刷新
     *
     * @param refreshLayout 刷新布局
     */
    private void initRefreshConfig(RefreshLayout refreshLayout) {
        if (refreshLayout != null && refreshLayout.getState().isOpening) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 监听MDDToppingNestedScrollView的滚动距离
     *
     * @param moddScrollView MDDToppingNestedScrollView
     */
    private void initScrollViewListener(MDDToppingNestedScrollView moddScrollView) {
        moddScrollView.setOnScrollListener(new MDDToppingNestedScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                mCurrentScrollY = scrollY;
                FloatPopWindowUtils.getInstance().showPopWindow(mContext, retailScrollView, mCurrentScrollY, 20, 7);
            }
        });
        moddScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (isShowCountdownView) {
                    // The threshold is banner height plus countdown header height, minus 45 dp.
                    // For example, a 400 px banner, a 100 px header and 45 dp at density 2 (90 px)
                    // give 410, so scrollY 411 shows the pinned countdown.
                    int scrollDis = bannerView.getHeight() + pifaCountdownTitleRel.getHeight() - DensityUtil.dip2px(mContext, 45);
                    MDDLogUtil.v("onScrollChange--totalHeight=", scrollDis + ",scrollY=" + scrollY);
                    if (scrollY > scrollDis) {//完全显示距离
                        pifaFloatingCountdownTitleRel.setVisibility(View.VISIBLE);
                        // A new fade-in is attached on every scroll event past the threshold, not
                        // just on the first crossing.
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                        pifaFloatingCountdownTitleRel.setAnimation(alphaAnimation);
                    } else {//完全消失距离
                        pifaFloatingCountdownTitleRel.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
