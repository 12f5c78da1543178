/*
 * Drives a home recommendation screen: a paged two-column goods grid plus a header of banners,
 * quick-action icons, ad images, a restaurant-sharing list and a 5G list, all filled from one
 * shared HomeRecommendBean. initView wires the views, adapters and listeners, then renders the
 * header once from the still-empty bean. Pull-to-refresh, the refresh footer and the adapter's
 * load-more trigger each work out a page and page size from dataCount and call presenter.loadData.
 * Results return through setData or onError; setData either replaces recommendBean (page 1) or
 * appends to its goods list, and click handlers later index whatever recommendBean holds at that
 * moment. Banner auto-rotation is decided by canLoop and paused and resumed with the fragment
 * lifecycle.
 */
package com.zennerel.client.home.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.preload.FNPreBannerAd;
import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.home.adapter.FifthGenerationAdapter;
import com.zennerel.client.home.adapter.HomeRecommendGoodsAdapter;
import com.zennerel.client.home.adapter.HomeRecommendStoreAdapter;
import com.zennerel.client.home.bean.HomeRecommendBean;
import com.zennerel.client.market.RestaurantSharing.RestaurantSharingActivity;
import com.zennerel.client.market.RestaurantSharing.activity.RestaurantSharingInfoActivity;
import com.zennerel.client.market.RestaurantSharing.adapter.RestaurantSharingAdapter;
import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingBean;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.mlf_module.MLFPrivilegeResp;
import com.zennerel.client.model.net.qiniu_module.HomeBannerEntity;
import com.zennerel.client.model.net.qiniu_module.RouterConfigEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.BaiYeBargainGoodsDetailActivity;
import com.zennerel.client.ui.activity.BaiYeGoodsListMoreActivity;
import com.zennerel.client.ui.activity.BaiYePintuanGoodsDetailActivity;
import com.zennerel.client.ui.activity.MeiLiFangTabActivity;
import com.zennerel.client.ui.activity.bargain_module.BaiYeBargainAreaListActivity;
import com.zennerel.client.ui.activity.pintuan_module.BaiYePintuanAreaListActivity;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.itemViewHolder.TodayRecommendBannerHolder;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.MDDRouterManager;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import core.base.utils.image.PhotoLoader;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 今日推荐
 */
public class HomeRecommendFragment extends BaseRootFragment implements HomeRecommendMvp.View,
        OnRefreshListener,
        OnRefreshLoadMoreListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener
{
    public static final int ITEM_EDGE_PADDING = 12;

    /**
     * Column count of the goods grid; the item decoration in initView separately assumes two
     * columns by taking position % 2, so changing this also means changing that decoration.
     */
    public static final int SPAN_COUNT = 2;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.vb_recommend_banner)
    public ConvenientBanner vbRecommendBanner;

    @BindView(R.id.rcv_nav_op_recycleView)
    public RecyclerView rcvNavOpRecycleView;

    @BindView(R.id.rcv_fifth_generation_recycleView)
    public RecyclerView rcvFifthGenerationRecycleView;

    /**
     * Grid adapter chosen in initView by recommendType; setData replaces its data with setNewData
     * on page 1 and extends it with addData on later pages.
     */
    public BaseQuickAdapter homeAdapter;

    /**
     * Starts empty so initView can build adapters and render the header before any load; setData
     * replaces it on page 1 and again with the result of configurationGroup, and every click
     * handler reads the current instance.
     */
    public HomeRecommendBean recommendBean = new HomeRecommendBean();

    public HomeRecommendMvp.Presenter presenter;

    /**
     * Selects the grid adapter in initView, where 1 builds the store adapter and any other value
     * the goods adapter; it is also passed to every presenter.loadData call.
     */
    public int recommendType;
    /**当前加载页数*/
    public int currentReferentPage;
    /**加载的数据量*/
    public int dataCount;

    /**
     * Adapter for the five-column quick-action grid; setupOpItemInfo hands it the nav item data.
     */
    public BaseWildcardOpItemRCAdapter opAdapter;

    @BindView(R.id.imgv_home_ad_op_left)
    public ImageView imgvHomeAdOpLeft;

    @BindView(R.id.imgv_home_ad_op_middle)
    public ImageView imgvHomeAdOpMiddle;

    @BindView(R.id.imgv_home_ad_op_right)
    public ImageView imgvHomeAdOpRight;

    @BindView(R.id.imgv_sale_activity_ad)
    public ImageView imgvSaleActivityAd;

    /**
     * Row holding the two hot-item images; setupOpItemInfo shows it only when the hot item list
     * has entries.
     */
    @BindView(R.id.ll_fifth_generation_ad_content)
    public LinearLayout llFifthGenerationAdContent;

    @BindView(R.id.imgv_fifth_generation_ad_left)
    public ImageView imgvFifthGenerationAdLeft;

    @BindView(R.id.imgv_fifth_generation_ad_right)
    public ImageView imgvFifthGenerationAdRight;

    @BindView(R.id.rcv_restaurant_sharing_recycleView)
    public RecyclerView rcvRestaurantSharingRecycleView;

    /**
     * Shows at most four restaurant entries, regrouped by RestaurantSharingBean.configurationGroup
     * in setData.
     */
    public RestaurantSharingAdapter restaurantSharingAdapter;

    public FifthGenerationAdapter fifthGenerationAdapter;

    @BindView(R.id.ll_home_ad_left)
    public LinearLayout llHomeAdOpLeft;

    @BindView(R.id.ll_home_ad_middle)
    public LinearLayout llHomeAdOpMiddle;

    /**
     * Restaurant section, shown only when setData finds at least one list_ptm entry.
     */
    @BindView(R.id.ll_restaurant_sharing_content)
    public LinearLayout llRestaurantSharingContent;

    /**
     * 5G section, shown only when list_5g is non-empty.
     */
    @BindView(R.id.ll_fifth_generation_content)
    public LinearLayout llFifthGenerationContent;

    @BindView(R.id.ll_home_ad_right)
    public LinearLayout llvHomeAdOpRight;

    /**
     * Container the preloaded ad view is added to once its load succeeds.
     */
    @BindView(R.id.splashid_banner)
    public FrameLayout bannerAds;

    /**
     * Card around the rotating banner; hidden when setupOpItemInfo builds no banner entries.
     */
    @BindView(R.id.cv_banner_root)
    public CardView cvBannerRoot;

    @BindView(R.id.txv_fifth_generation)
    public TextView txvFifthGeneration;

    @BindView(R.id.txt_restaurant_name)
    public TextView txtRestaurantName;

    /**
     * Created and loaded in initView through initAd; its listener adds it to bannerAds on success
     * and destroys it on cancel.
     */
    public FNPreBannerAd bannerAd;

    /**
     * Set by canLoop to true only for two or more banner pages; onResume checks it so a single
     * page is never set turning.
     */
    public boolean isAutoLoop;

    /**
     * 实例化banner
     *
     * @param datas
     */
    private void bindBannerData(final ArrayList<HomeBannerEntity> datas)
    {
        // Only a non-empty list reaches the banner, so an empty list leaves the current pages and
        // loop state as they were; setupOpItemInfo also hides the card in that case.
        if (datas != null && datas.size() > 0)
        {
            vbRecommendBanner.setPages(new CBViewHolderCreator<TodayRecommendBannerHolder>()
            {
                @Override
                public TodayRecommendBannerHolder createHolder()
                {
                    return new TodayRecommendBannerHolder();
                }

            }, datas).setPageIndicator(new int[]{R.drawable.banner_indicator_line_normal,
                    R.drawable.banner_indicator_line_selected}).setOnItemClickListener(new OnItemClickListener()
            {
                @Override
                public void onItemClick(int position)
                {
                    try
                    {
                        // position indexes the same datas list handed to setPages, so page and
                        // entity line up; any failure during lookup or routing is printed and the
                        // click is dropped.
                        HomeBannerEntity entity = datas.get(position);
                        RouterConfigEntity config = entity.getMapinfos();

                        String titleName = entity.getName();
                        // A blank name becomes an empty string, so the router config never
                        // receives null as its title.
                        if (TextUtils.isEmpty(titleName))
                        {
                            titleName = "";
                        }
                        config.setTitleName(titleName);

                        MDDRouterManager.getInstance().routeWithIndustry(mContext, titleName, config);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

            // Decides auto-rotation from the page count: one entry gives a static banner with no
            // indicator dots, three entries rotate with the 4000 interval.
            canLoop(datas);
        }
    }

    private void canLoop(ArrayList<HomeBannerEntity> datas)
    {
        boolean canLoop;
        // Null or fewer than two pages means nothing to rotate: 0 or 1 page gives false, 2 or more
        // give true.
        if (datas == null || datas.size() < 2)
        {
            canLoop = false;
        } else
        {
            canLoop = true;
        }

        isAutoLoop = canLoop;
        vbRecommendBanner.setCanLoop(canLoop);
        // Indicator dots show only for a looping banner, and startTurning is guarded by isTurning
        // so a repeated load does not start it a second time.
        if (isAutoLoop)
        {
            vbRecommendBanner.setPointViewVisible(android.view.View.VISIBLE);
            if (!vbRecommendBanner.isTurning())
            {
                // Same interval onResume uses when it restarts rotation.
                vbRecommendBanner.startTurning(4000);
            }
        } else
        {
            vbRecommendBanner.setPointViewVisible(android.view.View.GONE);
        }
    }

    private void initAd()
    {
        // Creates the preloaded banner with its listener and starts loading at once; only a
        // successful load attaches the ad view, while errors and clicks are just logged.
        bannerAd = Ads.createPreBannerAd(mContext, "YOUR_BANNER_AD_ID", new BannerListener()
        {
            @Override
            public void onAdClicked()
            {
                Log.i("onAdClicked", "onAdClicked");
            }

            @Override
            public void onCancel()
            {
                Log.i("onCancel", "onCancel");
                // Cancelling destroys the ad; bannerAd still points at that instance and nothing
                // here loads a new one.
                bannerAd.destroy();
            }

            @Override
            public void onLoadError(String s, int i)
            {
                Log.i("onLoadError", "onLoadError");
            }

            @Override
            public void onLoadSuccess()
            {
                Log.i("onLoadSuccess", "onLoadSuccess");
                // The view is attached only after a successful load, so bannerAds stays empty when
                // loading fails.
                bannerAd.addTo(bannerAds);

            }
        });

        bannerAd.load();

    }

    private void initRefreshConfig(RefreshLayout refreshLayout)
    {

        // Only finishes when the header or footer is open, so it may be called from any callback,
        // including with null.
        if (refreshLayout != null && refreshLayout.getState().isOpening)
        {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    //美乐坊
    private void meiyuehui()
    {
        // Opens the privilege entry only when PreferencesCenter.checkLogin is true; it fetches the
        // privilege info, observes it on the main thread and routes by isBcuser, does nothing when
        // checkLogin is false, and swallows any exception while building the request.
        try
        {
            if (PreferencesCenter.checkLogin(mContext))
            {
                HttpUtil.getMlfPrivilegeInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<MLFPrivilegeResp>>()
                {
                    @Override
                    public void onConnectionTimeout(String msg)
                    {
                        // Timeout and error only run the base handling; unlike onSuccess, they do
                        // not call initRefreshConfig.
                        super.onConnectionTimeout(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String method)
                    {
                        super.onError(code, msg, method);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MLFPrivilegeResp> data)
                    {
                        // Closes the refresh header or footer if it is open; initRefreshConfig does
                        // nothing otherwise.
                        initRefreshConfig(refreshLayout);

                        try
                        {
                            MLFPrivilegeResp resp = data.getData();
                            // Missing fields fall back to defaults: isBcuser "1" opens the tab
                            // activity on tab 0, any other value (an absent one reads as "0")
                            // opens bcUrl in a title-less web page, with "" when bcUrl is empty.
                            String isBcuser = TextTool.defaultIfEmpty(resp.isBcuser, "0");
                            String dataURL = TextTool.defaultIfEmpty(resp.bcUrl, "");
                            if (isBcuser.equals("1"))
                            {
                                MeiLiFangTabActivity.start(mContext, MeiLiFangTabActivity.TAB_INDEX_0);
                            } else
                            {
                                NoTitleWebAty.start(getActivity(), dataURL, true);
                            }
                        } catch (Exception e)
                        {
                            // A null payload or a failed launch is caught here, so the click
                            // simply has no effect.
                            PrintLog.debug("");
                        }
                    }
                });
            }
        } catch (Exception e)
        {
        }
    }

    private void toAnimBaiYeActivity(View transitionView, Activity activity, String keyString, String keyID, Class<?> cls)
    {
        // Puts keyID as a string extra under keyString, then starts cls with or without a
        // shared-element transition.
        Intent intent = new Intent(activity, cls);
        intent.putExtra(keyString, keyID);

        // API 21 and lower start plainly; API 22 and above animate transitionView into the new
        // screen under the shared element name "transitionImg", which the target screen's view
        // must also carry for the transition to match.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)    // 5.0及以下不使用共享元素动画
        {
            activity.startActivity(intent);
        } else
        {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, transitionView, "transitionImg");
            activity.startActivity(intent, options.toBundle());
        }
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_home_recommend;
    }

    @Override
    public void initView()
    {
        // Runs once to build the screen: ad, presenter, goods grid, refresh listeners, quick
        // actions, optional auto refresh, restaurant and 5G lists, hot-item clicks, then a first
        // header render.
        initAd();
        // Must be set before the adapter choice below and is reused by every loadData call; 2
        // selects the goods adapter.
        recommendType = 2;
        // The presenter receives this fragment as its view, so results come back through setData
        // and onError.
        presenter = new HomeRecommendPresenter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);

        GridLayoutManager myLayoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
        myLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Nested scrolling off and auto-measure on let the grid size itself to its content rather
        // than scroll on its own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        myLayoutManager.setSmoothScrollbarEnabled(true);
        myLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(myLayoutManager);

        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                // Adds an 18-pixel gap under every cell and to the left of right-column cells;
                // column is position % 2, so position 3 is column 1 and gets left 18 and bottom
                // 18, while position 4 is column 0 with left 0.
                int frameWidth = 18;
                int frameHeight = 18;
                int position = parent.getChildLayoutPosition(view);
                int column = position % 2;
                outRect.top = 0;
                outRect.bottom = frameHeight;
                if (column == 0)
                {
                    outRect.left = 0;
                } else if (column == 1)
                {
                    outRect.left = frameWidth;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);

        if (recommendType == 1)
        {
            homeAdapter = new HomeRecommendStoreAdapter(recommendBean);
            // Store items get a listener that does nothing on click.
            homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                {

                }
            });

        } else
        {
            homeAdapter = new HomeRecommendGoodsAdapter(mContext, recommendBean);
            homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                {
                    try
                    {
                        // position indexes recommendBean.list, the list given to the adapter by
                        // setNewData; type "1" opens BaiYeBargainGoodsDetailActivity and "2"
                        // BaiYePintuanGoodsDetailActivity, each with the item id under
                        // "extra_goods_id", and any other type does nothing.
                        HomeRecommendBean.RecommendInfoBean recommendInfoBean = recommendBean.list.get(position);
                        String type = recommendInfoBean.getType();
                        if (TextUtils.equals(type, "1"))//砍价商品
                        {
                            try
                            {
                                toAnimBaiYeActivity(view, getActivity(), "extra_goods_id", recommendInfoBean.getId(), BaiYeBargainGoodsDetailActivity.class);
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        } else if (TextUtils.equals(type, "2"))//拼团商品
                        {
                            try
                            {
                                toAnimBaiYeActivity(view, getActivity(), "extra_goods_id", recommendInfoBean.getId(), BaiYePintuanGoodsDetailActivity.class);
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
        recyclerView.setAdapter(homeAdapter);

        // Footer the adapter shows while a further page is loading.
        homeAdapter.setLoadMoreView(new MddLoadMoreView());

        // Inflated against the grid's parent only for layout params and not attached; the adapter
        // shows it when the goods list is empty.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data,
                (ViewGroup) recyclerView.getParent(), false);
        empty.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        empty.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        homeAdapter.setEmptyView(empty);
        /*添加加载更多监听事件*/
        homeAdapter.setOnLoadMoreListener(this);

        /*下拉刷新监听事件*/
        refreshLayout.setOnRefreshListener(this);
        // Both setters take this fragment, so pull-down calls onRefresh and pull-up calls
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);


        // Quick actions use a five-column grid with the same no-nested-scroll, auto-measure setup
        // as the goods grid.
        GridLayoutManager opLayoutManager = new GridLayoutManager(mContext, 5);
        opLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcvNavOpRecycleView.setHasFixedSize(true);
        rcvNavOpRecycleView.setNestedScrollingEnabled(false);
        opLayoutManager.setSmoothScrollbarEnabled(true);
        opLayoutManager.setAutoMeasureEnabled(true);
        rcvNavOpRecycleView.setLayoutManager(opLayoutManager);

        opAdapter = new BaseWildcardOpItemRCAdapter(mContext);

        opAdapter.setOpImageTopMargin(15);
        //title 颜色

        opAdapter.setTitleColorHex("#FFB52114");

        rcvNavOpRecycleView.setAdapter(opAdapter);


        opAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener()
        {
            @Override
            public void onItemClick(View view, int adapterPosition, NetRequestWildcardInfoBean.MapinfosBean bean)
            {

                try
                {
                    // The clicked position indexes the nav item list in recommendBean rather than
                    // using the bean argument; op type "1000" goes through meiyuehui with its
                    // login check, any other type to PreferencesCenter.dispatchMapinfo, and index
                    // or null failures are swallowed.
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = recommendBean.getNavItemBean().data.mapinfos.get(adapterPosition);
                    if (mapinfosBean.getOpItemBean().type.equals("1000"))
                    {
                        //美乐坊
                        meiyuehui();
                    } else
                    {
                        PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                    }
                } catch (Exception e)
                {

                }
            }
        });


        try
        {
            // An "autoRefresh" extra equal to "1" starts a refresh right away; any exception from
            // reading or comparing it is swallowed and no refresh starts.
            String autoRefresh = (String) this.getExtraParameterForKey("autoRefresh");
            if (autoRefresh.equals("1"))
            {
                refreshLayout.autoRefresh();
            }
        } catch (Exception e)
        {
        }


        LinearLayoutManager sharingLayoutManager = new LinearLayoutManager(mContext);
        rcvRestaurantSharingRecycleView.setLayoutManager(sharingLayoutManager);
        // The sharing adapter starts on list_ptm of the empty bean; setData later swaps in a
        // capped, regrouped copy.
        RestaurantSharingBean sharingBeans = new RestaurantSharingBean();
        sharingBeans.list = recommendBean.list_ptm;
        restaurantSharingAdapter = new RestaurantSharingAdapter(mContext, sharingBeans);

        // This fragment is the sharing list's click listener, handled by onItemClick at the end of
        // the class.
        restaurantSharingAdapter.setOnItemClickListener(this);

        rcvRestaurantSharingRecycleView.setAdapter(restaurantSharingAdapter);

        LinearLayoutManager fifthGenerationLayoutManager = new LinearLayoutManager(mContext);

        rcvFifthGenerationRecycleView.setLayoutManager(fifthGenerationLayoutManager);

        fifthGenerationAdapter = new FifthGenerationAdapter(mContext, recommendBean);

        fifthGenerationAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener()
        {
            @Override
            public void onItemClick(View view, int adapterPosition, NetRequestWildcardInfoBean.MapinfosBean bean)
            {
                try
                {
                    // position indexes recommendBean.list_5g; an entry with an empty url is
                    // ignored, otherwise the url opens in a title-less web page.
                    String url = recommendBean.list_5g.get(adapterPosition).url;
                    if (!TextUtils.isEmpty(url))
                    {
                        NoTitleWebAty.start(mContext, url, true);
                    }
                } catch (Exception e)
                {

                }
            }
        });

        rcvFifthGenerationRecycleView.setAdapter(fifthGenerationAdapter);

        imgvFifthGenerationAdLeft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // The left and right hot-item images map to entries 0 and 1 of the hot item
                    // list; a missing entry throws and the click is ignored.
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = recommendBean.getHotItemBean().data.mapinfos.get(0);
                    PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                } catch (Exception e)
                {

                }
            }
        });

        imgvFifthGenerationAdRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = recommendBean.getHotItemBean().data.mapinfos.get(1);
                    PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                } catch (Exception e)
                {

                }
            }
        });

        // Renders the header once from the still-empty bean, so sections stay hidden or as laid
        // out until setData supplies data.
        setupOpItemInfo();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisibleToUser)
    {
        super.onFragmentVisibleChange(isVisibleToUser);
        // The first time the fragment becomes visible it starts one automatic refresh; isFirst,
        // from the base fragment, flips to true so later visibility changes do not refresh again.
        if (isVisibleToUser)
        {
            try
            {
                if (!isFirst)
                {
                    isFirst = true;
                    refreshLayout.autoRefresh();
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clicks on these ids arrive here through ButterKnife. The three ad slots use entries 0, 1 and
     * 2 of the ad item list and the sale image entry 0 of the sale activity list, each sending op
     * type "1000" to meiyuehui and others to dispatchMapinfo; the bargain, group-buy and
     * goods-list icons open only when checkLogin returns true.
     */
    @OnClick({R.id.imgv_home_ad_op_left, R.id.imgv_home_ad_op_middle, R.id.imgv_home_ad_op_right, R.id.imgv_sale_activity_ad,

            R.id.tv_brand_food_more, R.id.img_kaijia_op, R.id.img_meiyuehui_op, R.id.img_pintuan_op, R.id.img_yimeitemai_op})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.imgv_home_ad_op_left:
                try
                {
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = recommendBean.getAdItemBean().data.mapinfos.get(0);
                    if (mapinfosBean.getOpItemBean().type.equals("1000"))
                    {
                        //美乐坊
                        meiyuehui();
                    } else
                    {
                        PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                    }
                } catch (Exception e)
                {

                }
                break;
            case R.id.imgv_home_ad_op_middle:
                try
                {
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = recommendBean.getAdItemBean().data.mapinfos.get(1);
                    if (mapinfosBean.getOpItemBean().type.equals("1000"))
                    {
                        //美乐坊
                        meiyuehui();
                    } else
                    {
                        PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                    }
                } catch (Exception e)
                {

                }
                break;
            case R.id.imgv_home_ad_op_right:
                try
                {
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = recommendBean.getAdItemBean().data.mapinfos.get(2);
                    if (mapinfosBean.getOpItemBean().type.equals("1000"))
                    {
                        //美乐坊
                        meiyuehui();
                    } else
                    {
                        PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                    }
                } catch (Exception e)
                {

                }
                break;
            case R.id.imgv_sale_activity_ad:
                try
                {
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = recommendBean.getSaleActivityItemBean().data.mapinfos.get(0);
                    if (mapinfosBean.getOpItemBean().type.equals("1000"))
                    {
                        //美乐坊
                        meiyuehui();
                    } else
                    {
                        PreferencesCenter.dispatchMapinfo(mContext, mapinfosBean);
                    }
                } catch (Exception e)
                {

                }
                break;
            case R.id.tv_brand_food_more:
                try
                {
                    // Opens the restaurant list screen with no parameters.
                    BaseRootActivity.start(mContext, null, RestaurantSharingActivity.class);
                } catch (Exception e)
                {

                }
                break;


            case R.id.img_kaijia_op:

                try
                {
                    if (PreferencesCenter.checkLogin(mContext))
                    {
                        BaiYeBargainAreaListActivity.start(mContext);
                    }

                } catch (Exception e)
                {

                }

                break;
            case R.id.img_meiyuehui_op:
                // Not wrapped in a try because meiyuehui catches its own exceptions.
                meiyuehui();
                break;
            case R.id.img_pintuan_op:

                try
                {
                    if (PreferencesCenter.checkLogin(mContext))
                    {
                        BaiYePintuanAreaListActivity.start(mContext);
                    }
                } catch (Exception e)
                {

                }

                break;
            case R.id.img_yimeitemai_op:
                try
                {
                    if (PreferencesCenter.checkLogin(mContext))
                    {
                        BaiYeGoodsListMoreActivity.start(mContext, "");
                    }
                } catch (Exception e)
                {

                }
                break;
        }

    }


    @Override
    public void onError(NetRequestResponseBean<HomeRecommendBean> result)
    {
        PrintLog.debug("onError");
        // Closes the refresh header or the load-more footer, whichever is open.
        initRefreshConfig(refreshLayout);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        // Page 1 makes setData replace the grid rather than append to it.
        currentReferentPage = 1;
        // A refresh reloads everything already shown in one request, with the size rounded up to a
        // multiple of 5 and at least 5: dataCount 12 gives ceil(12/5)*5 = 15, dataCount 10 gives
        // 10, and 0 to 5 give 5.
        int pageSize = 5;
        if (dataCount > 5)
        {
            pageSize = (int) (Math.ceil((double) dataCount / (double) 5) * 5);
        }

        presenter.loadData(currentReferentPage, pageSize, recommendType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        // Next page in pages of 5 after what is loaded: dataCount 10 gives ceil(2.0)+1 = 3,
        // dataCount 12 gives ceil(2.4)+1 = 4, dataCount 0 gives 1, so a partial last page moves on
        // to the following page.
        currentReferentPage = (int) Math.ceil(dataCount / 5.0) + 1;
        int pageSize = 5;
        presenter.loadData(currentReferentPage, pageSize, recommendType);
    }

    /**
     * 加载更多回调
     */
    @Override
    public void onLoadMoreRequested()
    {
        // Called by the adapter near the end of the list; without a network the load is marked
        // failed and the presenter is not called.
        if (!NetWorkUtil.isNetworkAvailable(mContext))
        {
            homeAdapter.loadMoreFail();
            return;
        }

        // has_next "0" ends paging; any other value requests the next page with the same
        // arithmetic as onLoadMore.
        String hasNext = recommendBean.getHas_next();

        if (hasNext.equals("0"))
        {
            homeAdapter.loadMoreEnd();
        } else
        {
            currentReferentPage = (int) Math.ceil(dataCount / 5.0) + 1;
            int pageSize = 5;
            presenter.loadData(currentReferentPage, pageSize, recommendType);
        }
    }

    @Override
    public void setData(HomeRecommendBean bean)
    {
        // currentReferentPage holds the page last requested, so it tells a refresh reply apart
        // from a load-more reply.
        if (currentReferentPage == 1)
        {
            try
            {
                // Replaces the shared bean and the grid data; dataCount becomes the new list size,
                // which onRefresh and onLoadMore use for their page math.
                recommendBean = bean;
                initRefreshConfig(refreshLayout);
                homeAdapter.setNewData(recommendBean.getList());
                String has_next = bean.getHas_next();
                if (has_next.equals("0"))
                {
                    homeAdapter.loadMoreEnd();
                }
                dataCount = recommendBean.getList().size();
            } catch (Exception e)
            {
                // Any failure in this branch stops further paging.
                homeAdapter.loadMoreEnd();
            }
            try
            {
                // Header sections are rebuilt only on page 1, since load-more replies only add
                // goods.
                setupOpItemInfo();
            } catch (Exception e)
            {

            }
        } else
        {
            try
            {
                List<HomeRecommendBean.RecommendInfoBean> list = bean.getList();
                // dataCount follows the bean's list size after the append, ready for the next page
                // computation.
                recommendBean.getList().addAll(list);
                dataCount = recommendBean.getList().size();
                initRefreshConfig(refreshLayout);
                homeAdapter.addData(list);
                // loadMoreComplete resets the footer for another request before a has_next of "0"
                // marks the end.
                homeAdapter.loadMoreComplete();
                String has_next = bean.getHas_next();
                if (has_next.equals("0"))
                {
                    homeAdapter.loadMoreEnd();
                }
            } catch (Exception e)
            {
                homeAdapter.loadMoreEnd();
            }
        }


        // A failure anywhere in this block, such as a null list, skips the remaining restaurant
        // and 5G updates without touching the goods grid.
        try
        {
            //共享餐厅
            RestaurantSharingBean sharingBeans = new RestaurantSharingBean();
            sharingBeans.list = new ArrayList<>();
            // Copies at most the first four list_ptm entries, so six entries give four; the
            // section is hidden when none are copied.
            for (int i = 0; i < recommendBean.list_ptm.size(); i++)
            {

                if (i < 4)
                {
                    sharingBeans.list.add(recommendBean.list_ptm.get(i));
                }

            }

            if (sharingBeans.list.size() > 0)
            {
                llRestaurantSharingContent.setVisibility(View.VISIBLE);
            } else
            {
                llRestaurantSharingContent.setVisibility(View.GONE);
            }
            // The capped copy is regrouped before it reaches the adapter, while
            // recommendBean.list_ptm keeps every entry and is what onItemClick indexes.
            sharingBeans = RestaurantSharingBean.configurationGroup(sharingBeans);
            restaurantSharingAdapter.setSharingBean(sharingBeans);

            //5g超值 官方
            if (recommendBean.list_5g.size() > 0)
            {
                llFifthGenerationContent.setVisibility(View.VISIBLE);
            } else
            {
                llFifthGenerationContent.setVisibility(View.GONE);
            }

            // recommendBean is replaced by its regrouped form, which the 5G adapter and later
            // clicks then read.
            recommendBean = HomeRecommendBean.configurationGroup(recommendBean);
            fifthGenerationAdapter.setRecommendBean(recommendBean);
        } catch (Exception e)
        {

        }

    }

    /**
     * 初始化快捷操作及相关内容管理
     */
    public void setupOpItemInfo()
    {
        //此处加载banner轮播数据
        ArrayList<HomeBannerEntity> bannerEntities = new ArrayList<>();
        // Each header section is built in its own try, so a missing part leaves only that section
        // unchanged or hidden.
        try
        {
            // Each banner entry copies id, name and icon url, plus a router config from its op
            // item; the two copies are guarded separately, so an entry without an op item is still
            // added, only without a router config.
            for (int i = 0; i < recommendBean.getBannerItemBean().data.mapinfos.size(); i++)
            {
                NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = recommendBean.getBannerItemBean().data.mapinfos.get(i);
                HomeBannerEntity bannerEntity = new HomeBannerEntity();
                try
                {
                    bannerEntity.id = mapinfosBean.id;
                    bannerEntity.name = mapinfosBean.name;
                    bannerEntity.imgUrl = mapinfosBean.iconUrl;
                } catch (Exception e)
                {
                }

                try
                {
                    NetRequestWildcardInfoBean.OpItemBean opItemBean = mapinfosBean.getOpItemBean();
                    RouterConfigEntity configEntity = new RouterConfigEntity();
                    configEntity.id = opItemBean.id;
                    configEntity.description = opItemBean.description;
                    configEntity.type = opItemBean.type;

                    configEntity.webType = opItemBean.webType;
                    configEntity.isLogin = opItemBean.isLogin;
                    configEntity.resource = opItemBean.resource;
                    configEntity.titleName = mapinfosBean.name;
                    configEntity.params = mapinfosBean.getMapinfosOpBean().params;
                    bannerEntity.mapinfos = configEntity;
                } catch (Exception e)
                {
                }
                bannerEntities.add(bannerEntity);
            }
        } catch (Exception e)
        {
            PrintLog.debug(e.getMessage());
        }


        // The banner card shows only when at least one entry was built; a failure partway keeps
        // the entries built before it.
        if (bannerEntities.size() > 0)
        {
            cvBannerRoot.setVisibility(View.VISIBLE);
            bindBannerData(bannerEntities);
        } else
        {
            cvBannerRoot.setVisibility(View.GONE);
        }


        try
        {
            //常用快捷操作
            if (recommendBean.getNavItemBean().data.mapinfos.size() > 0)
            {
                // Quick actions show only for a non-empty nav list; on an error the grid keeps its
                // previous state.
                opAdapter.setDataBean(recommendBean.getNavItemBean().data);
                rcvNavOpRecycleView.setVisibility(View.VISIBLE);
            } else
            {
                rcvNavOpRecycleView.setVisibility(View.GONE);
            }
        } catch (Exception e)
        {

        }

        try
        {
            //5g超值 官方
            if (recommendBean.getHotItemBean().data.mapinfos.size() > 0)
            {
                llFifthGenerationAdContent.setVisibility(View.VISIBLE);
            } else
            {
                llFifthGenerationAdContent.setVisibility(View.GONE);
            }


            // Both hot-item images load only when entry 0 has an icon url, the left one from entry
            // 0 and the right one from entry 1.
            if (!TextUtils.isEmpty(recommendBean.getHotItemBean().data.mapinfos.get(0).iconUrl))
            {
                PhotoLoader.loadFitCenterNoFade(imgvFifthGenerationAdLeft, recommendBean.getHotItemBean().data.mapinfos.get(0).iconUrl);
                PhotoLoader.loadFitCenterNoFade(imgvFifthGenerationAdRight, recommendBean.getHotItemBean().data.mapinfos.get(1).iconUrl);
            }

        } catch (Exception e)
        {

        }

        try
        {
            // Section titles come from the tags of bannerBean entries 0 and 1, each falling back
            // to its literal default when the tag is empty; a missing entry leaves that title as
            // it was.
            String txt = TextTool.defaultIfEmpty(recommendBean.bannerBean.data.mapinfos.get(0).tag, "5G商城");
            txvFifthGeneration.setText(txt);
        } catch (Exception e)
        {

        }


        try
        {
            String txt = TextTool.defaultIfEmpty(recommendBean.bannerBean.data.mapinfos.get(1).tag, "共享餐厅");
            txtRestaurantName.setText(txt);
        } catch (Exception e)
        {

        }


        // Each ad slot is hidden before its lookup, so a missing entry 0, 1 or 2 leaves its slot
        // hidden; a slot is shown only after a non-empty icon url is loaded into it.
        try
        {
            //首页 广告图
            llHomeAdOpLeft.setVisibility(View.GONE);
            if (!TextTool.isEmpty(recommendBean.getAdItemBean().data.mapinfos.get(0).iconUrl))
            {
                PhotoLoader.loadFitCenterNoFade(imgvHomeAdOpLeft, recommendBean.getAdItemBean().data.mapinfos.get(0).iconUrl);
                llHomeAdOpLeft.setVisibility(View.VISIBLE);
            } else
            {
                llHomeAdOpLeft.setVisibility(View.GONE);
            }
        } catch (Exception e)
        {

        }


        try
        {
            //首页 广告图
            llHomeAdOpMiddle.setVisibility(View.GONE);
            if (!TextTool.isEmpty(recommendBean.getAdItemBean().data.mapinfos.get(1).iconUrl))
            {
                PhotoLoader.loadFitCenterNoFade(imgvHomeAdOpMiddle, recommendBean.getAdItemBean().data.mapinfos.get(1).iconUrl);
                llHomeAdOpMiddle.setVisibility(View.VISIBLE);
            } else
            {
                llHomeAdOpMiddle.setVisibility(View.GONE);
            }
        } catch (Exception e)
        {

        }


        try
        {
            //首页 广告图
            llvHomeAdOpRight.setVisibility(View.GONE);
            if (!TextTool.isEmpty(recommendBean.getAdItemBean().data.mapinfos.get(2).iconUrl))
            {
                PhotoLoader.loadFitCenterNoFade(imgvHomeAdOpRight, recommendBean.getAdItemBean().data.mapinfos.get(2).iconUrl);
                llvHomeAdOpRight.setVisibility(View.VISIBLE);
            } else
            {
                llvHomeAdOpRight.setVisibility(View.GONE);
            }
        } catch (Exception e)
        {

        }


        // Same hide-first rule for the sale image, which uses entry 0 of the sale activity list.
        try
        {
            // 首页 特卖专场图
            imgvSaleActivityAd.setVisibility(View.GONE);

            String saleAdUrl = recommendBean.getSaleActivityItemBean().data.mapinfos.get(0).iconUrl;
            if (!TextTool.isEmpty(saleAdUrl))
            {
                PhotoLoader.loadFitCenterNoFade(imgvSaleActivityAd, saleAdUrl);
                imgvSaleActivityAd.setVisibility(View.VISIBLE);
            } else
            {
                imgvSaleActivityAd.setVisibility(View.GONE);
            }
        } catch (Exception e)
        {

        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Restarts rotation only for a looping banner that is not already turning; the null check
        // covers a resume before the view has been bound.
        if (vbRecommendBanner != null && !vbRecommendBanner.isTurning() && isAutoLoop)
        {
            vbRecommendBanner.startTurning(4000);
        }
    }

    @Override
    public void onPause()
    {
        // Pairs with onResume so the banner turns only while the fragment is resumed.
        super.onPause();
        // 停止翻页
        if (vbRecommendBanner != null && vbRecommendBanner.isTurning())
        {
            vbRecommendBanner.stopTurning();
        }
    }

    /**
     * Handles clicks from the restaurant sharing adapter: opItemId is an index into
     * recommendBean.list_ptm, and that entry's name and id are passed as "p_sharingName" and "id"
     * in insertion order to the info screen; a bad index is swallowed.
     */
    @Override
    public void onItemClick(View v, int opItemId, final NetRequestWildcardInfoBean.MapinfosBean mapinfosBean)
    {
        try
        {
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("p_sharingName", recommendBean.list_ptm.get(opItemId).name);
            params.put("id", recommendBean.list_ptm.get(opItemId).id);
            BaseRootActivity.start(mContext, params, RestaurantSharingInfoActivity.class);
        } catch (Exception e)
        {

        }
    }
}
