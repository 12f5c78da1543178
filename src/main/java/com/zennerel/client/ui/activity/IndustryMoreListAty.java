/*
 * Shows a paged list of providers for one industry, filtered by an area and a sort order picked
 * from a drop-down menu. loadData first fetches the area list for the city, then fills the menu
 * and requests page 1. Each later list request comes from a filter pick or a load-more swipe and
 * goes through getWeb. The fields areaId, street, nearby, sort and page hold the current filter
 * state that these requests share. Without a network, or on a timeout, a placeholder view with a
 * retry button replaces the list.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.FilterUrl;
import com.zennerel.client.model.IBeautyInfo;
import com.zennerel.client.model.net.AreaListResp;
import com.zennerel.client.model.net.IndustryMoreResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.DropMenuAdapter;
import com.zennerel.client.ui.adapter.IndustryMoreListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.dropdownmenu.DropDownMenu;
import com.zennerel.client.view.dropdownmenu.interfaces.OnFilterDoneListener;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 行业列表页：按区域/排序筛选，支持加载更多
 */
public class IndustryMoreListAty extends TitleBarAty implements OnFilterDoneListener, OnLoadMoreListener {
    /**
     * Industry type codes compared in showTitleName; types "3", "4" and "5" are matched there as
     * literals.
     */
    public static final String INDUSTRY_TYPE_BEAUTY = "1";//美容
    public static final String INDUSTRY_TYPE_HAIR = "2";//美发
    public static final String INDUSTRY_TYPE_MAKEUPS = "6";
    public static final String INDUSTRY_TYPE_SPECAIL_HEALTH = "11";//保健
    public static final String INDUSTRY_TYPE_V_FREE_SERVE = "9";
    /**
     * Intent extra keys written by the start overloads and read in initVariables.
     */
    public static final String INDUSTRY_ID = "IndustryId";
    public static final String INDUSTRY_TYPE = "IndustryType";
    public static final String IS_FINISH_SELF = "is_finish_self";
    public static final String EXTRA_INDUSTRY_TITLE = "key_industry_type";

    /**
     * Area code sent when LoginController has no city area id stored.
     */
    public static final String DEFAULT_AREA_CODE = "100";
    public static final String AREA_NEARBY = "附近";
    public LoadViewHelper mViewHelper;

    @BindView(R.id.root_content_view)
    public LinearLayout rootContentView;
    @BindView(R.id.mFilterContentView)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    public String title;
    //  筛选控件
    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;
    /**
     * Tab titles for the drop-down menu, area first and sort second; the array is static, so every
     * instance shares it.
     */
    public static String[] mTitleList = {"全部区域", "综合排序"};
    public List<AreaListResp> areaList;
    /**
     * Taken from the picked area in onFilterDone and sent as the second request argument; it stays
     * 0 until an area is picked.
     */
    public int nearby;
    public String street;

    @BindView(R.id.swipe_target)
    public RecyclerView mRvList;
    @BindView(R.id.vs_network_unavailable)
    public ViewStub unNetworkPlaceholder;


    public IndustryMoreListAdapter mIndustryMoreListAdpter;
    public static final int REFRESH_MIN_TIME = 2000;

    public Context context;
    public String mIndustryType;
    public String mIndustry;
    /**
     * Server sort code; convertAreaParam sets it, and "sort" is also that method's fallback.
     */
    public String sort = "sort";
    /**
     * Last page loaded with data; load-more asks for page + 1, and only a successful non-empty
     * load-more advances it.
     */
    public int page = 1;
    public int count = 10;
    public String areaId = "";
    /**
     * When true, back and the title-bar back icon open the main tab screen instead of finishing
     * this one.
     */
    public boolean isFinishSelf;
    public TitleBar titleBar;

    /**
     * Uses titleBar, which initViews assigns, so the base class must call initViews before
     * initVariables or the title calls throw NullPointerException.
     */
    @Override
    public void initVariables() {
        super.initVariables();
        Intent in = getIntent();
        mIndustry = in.getStringExtra(INDUSTRY_ID);
        mIndustryType = in.getStringExtra(INDUSTRY_TYPE);
        MDDLogUtil.v("mIndustryType","" + mIndustryType + "----mIndustryID=" + mIndustry);
        isFinishSelf = in.getBooleanExtra(IS_FINISH_SELF, false);
        title = in.getStringExtra(EXTRA_INDUSTRY_TITLE);
        showTitleName(title);
        titleBar.hideBottomLine();
        titleBar.getIvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFinishSelf) {
                    MainTabAty.toMainTabActivity();
                } else {
                    finish();
                }
            }
        });

    }

    /**
     * The layout must be set before the listener line below, because the binding fields such as
     * mSwipeToLoadLayout are filled from it.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_industry_more_list, "");
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        titleBar = getTitleBar();
        context = this;
        initView();
    }


    /**
     * 获取数据
     *
     * area 地区
     * industry 商圈
     * sortName 排序类型
     * pageNo 页码
     * pageSize 页数
     */
    private void getWeb(String area, String industry, String sortName, final int pageNo, int pageSize, final boolean isLoadMore) {
        // Requests one page of providers and handles the reply on the main thread; isLoadMore
        // decides whether the data is appended or replaces the list, and pageNo is written to page
        // only when an appended page has items.
        HttpUtil.getBeautyList2(
                LoginController.getUserId(),//粉客端id
                area,//地区code
                industry,//商圈
                sortName,//排序code
                "",
                mIndustry,//职业id
                String.valueOf(pageNo),//页码
                String.valueOf(pageSize))//页数
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<IndustryMoreResp>>>() {

                    @Override
                    public void onFinish(int what, String msg, BaseEntity<List<IndustryMoreResp>> data) {
                        super.onFinish(what, msg, data);
                        // The start value is passed on, but delayCompleted picks its delay from
                        // isLoadMore alone: 0 ms for load-more and REFRESH_MIN_TIME for a fresh
                        // list.
                        long start = System.currentTimeMillis();
                        delayCompleted(start, isLoadMore);
                    }

                    // A timeout shows the no-network placeholder rather than an error state.
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        reloadData();
                    }

                    @Override
                    public void onError(int what, String msg, String errorDebugMsg) {
                        LoadingDialog.dismissIfShowing();
                        // A failed load-more stops the spinner, turns load-more off and adds the
                        // "no more data" footer; onFilterDone is what turns it back on.
                        if (isLoadMore) {
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            addFooterView(mRvList, mIndustryMoreListAdpter);
                        } else {
                            //请求不到数据的话，就传一个空的集合进去
                            List<IndustryMoreResp> list = new ArrayList<>();
                            mIndustryMoreListAdpter.setNewData(list);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<IndustryMoreResp>> data) {
                        // Exceptions thrown while the result is applied are printed and dropped,
                        // so the list keeps its previous contents.
                        try {
                            final List<IndustryMoreResp> newData = data.getData();
                            if (newData != null && newData.size() > 0) {
                                if (isLoadMore) {
                                    // The page counter moves only here. For example, with page 1 a
                                    // load-more requests page 2, and page becomes 2 only when page
                                    // 2 returns items.
                                    IndustryMoreListAty.this.page = pageNo;
                                    mIndustryMoreListAdpter.addData(newData);
                                } else {
                                    mIndustryMoreListAdpter.setNewData(newData);
                                }

                            } else if (isLoadMore) {
                                // An empty load-more page means the end of the data, so further
                                // load-more is turned off and the footer marks the end.
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                addFooterView(mRvList, mIndustryMoreListAdpter);
                            } else {
                                // An empty first page replaces the list with an empty one, which
                                // makes the adapter show the empty view set in initView.
                                List<IndustryMoreResp> list = new ArrayList<>();
                                mIndustryMoreListAdpter.setNewData(list);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Sets up the list, its empty view, the load-state helper and the two click handlers.
     */
    private void initView() {
        mIndustryMoreListAdpter = new IndustryMoreListAdapter(new ArrayList<IndustryMoreResp>());
        LinearLayoutManager manger = new LinearLayoutManager(this);
        manger.setOrientation(LinearLayoutManager.VERTICAL);
        mRvList.setLayoutManager(manger);
        mRvList.setAdapter(mIndustryMoreListAdpter);
        mIndustryMoreListAdpter.bindToRecyclerView(mRvList);
        // The layout-id overload of setEmptyView inflates against the bound RecyclerView, so it
        // has to come after bindToRecyclerView.
        mIndustryMoreListAdpter.setEmptyView(R.layout.layout_empty_data);//无数据时显示
        ((TextView) mIndustryMoreListAdpter.getEmptyView().findViewById(R.id.tv_empty_text)).setText("亲,暂无数据~");
        // Wraps rootContentView so the helper can swap it for loading, error and empty states;
        // retry shows loading and runs loadData again.
        mViewHelper = new LoadViewHelper(rootContentView);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                mViewHelper.showLoading();
                loadData();
            }
        });
        mIndustryMoreListAdpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.icdusty_more_LLInto:
                        List<IndustryMoreResp> data = mIndustryMoreListAdpter.getData();
                        // The cast needs each list item to implement IBeautyInfo, or a
                        // ClassCastException is thrown when the child view is clicked.
                        ServiceMoreListAty.start(view.getContext(),"typeofbp", (IBeautyInfo) data.get(position));
                        break;
                }
            }

        });

        mIndustryMoreListAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row itself opens the provider introduction screen by its id.
                IndustryMoreResp item = mIndustryMoreListAdpter.getData().get(position);
                String id = item.getId();
                BeautyIntroduceAty.start(view.getContext(),id);

            }

        });

    }

    /**
     * 填充筛选条件数据
     *
     * @param context          context
     * @param titleList        筛选控件的标题
     * @param onFilterDoneListener 回调接口
     */
    private void fillFilterData(Context context, String[] titleList, OnFilterDoneListener onFilterDoneListener, List<AreaListResp> areaList) {
        // Passes this activity as the OnFilterDoneListener, so menu picks come back through
        // onFilterDone.
        DropMenuAdapter menuAdapter = new DropMenuAdapter(context, titleList, onFilterDoneListener);
        menuAdapter.setAreaList(areaList);
        dropDownMenu.setMenuAdapter(menuAdapter);
    }


    private void showTitleName(String titleName) {
        // A non-empty title extra wins; otherwise the title is derived from the industry type
        // code.
        if(!TextUtils.isEmpty(titleName)){
            titleBar.setTitle(titleName);
        }else{
            String type = mIndustryType;
            // Switching on a null String throws NullPointerException, so mIndustryType must be set
            // whenever no title extra is given; an unmatched code leaves the title unchanged.
            switch (type) {
                case INDUSTRY_TYPE_BEAUTY:// 美容
                    titleBar.setTitle("美容");
                    break;
                case INDUSTRY_TYPE_HAIR:// 美发
                    titleBar.setTitle("美发");
                    break;
                case INDUSTRY_TYPE_MAKEUPS:
                    titleBar.setTitle(mContext.getResources().getString(R.string.text_beauty_makeups));
                    break;
                case "3"://美甲
                    titleBar.setTitle("美甲");
                    break;
                case "4"://半永久
                    titleBar.setTitle("半永久");
                    break;
                case "5"://养生
                    titleBar.setTitle("养生");
                    break;
                case INDUSTRY_TYPE_V_FREE_SERVE:
                    titleBar.setTitle(getResources().getString(R.string.txt_free_v_serve));
                    break;
                case INDUSTRY_TYPE_SPECAIL_HEALTH:
                    titleBar.setTitle(getResources().getString(R.string.txt_multihealth));
                    break;
            }
        }
    }
    @Override
    public void loadData() {
        super.loadData();
        // Each load resolves the city area again and falls back to DEFAULT_AREA_CODE when it is
        // empty.
        areaId = LoginController.getCityAreaId();
        if (TextUtils.isEmpty(areaId)) {
            areaId = DEFAULT_AREA_CODE;
        }
        //加载网络数据
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            // Without a network the area request is skipped and the placeholder is shown instead.
            reloadData();
        } else {
            mViewHelper.showLoading();
            // The list request is sent only after the area list arrives, from
            // sendFilerConditionRequest's success path.
            sendFilerConditionRequest(areaId, mIndustryType);
        }
    }
    /**
     * Hides the menu and shows the no-network layout from the ViewStub. A ViewStub can be inflated
     * only once, so a later call throws, and the catch below absorbs that.
     */
    private void reloadData() {
        try {
            dropDownMenu.setVisibility(View.GONE);
            unNetworkPlaceholder.inflate();//显示异常界面
            LinearLayout mLinearReload = (LinearLayout) findViewById(R.id.linear_reload_data);
            // On retry with a network, the area list is requested again and page 1 of the list is
            // requested with the current filter state.
            mLinearReload.setOnClickListener(v -> {
                //先检查网络，如果网络可用，再请求数据
                if (!NetWorkUtil.isNetworkAvailable(v.getContext())) {
                    return;
                }
                sendFilerConditionRequest(areaId, mIndustryType);
                getWeb(areaId, String.valueOf(nearby), sort, page, count,false);
            });
        } catch (Exception pE) {
            pE.printStackTrace();
        }
    }

    /**
     * Loads the area filter options; the menu is made visible first because reloadData may have
     * hidden it.
     */
    private void sendFilerConditionRequest(String area, String industry) {
        dropDownMenu.setVisibility(View.VISIBLE);
        HttpUtil.getAreaList2(area, industry, "").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<AreaListResp>>>() {

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A timeout here shows the helper's error view, whose retry runs loadData
                        // again.
                        mViewHelper.showError();
                    }

                    @Override
                    public void onError(int what, String msg, String errorDebugMsg) {
                        super.onError(what, msg, errorDebugMsg);
                        mViewHelper.showEmpty();
                        LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
                        dropDownMenu.setTabIndicatorVisible(true);
                        // With no area data, the first child of the menu, its tab strip, is hidden
                        // so no filter can be picked.
                        dropDownMenu.getChildAt(0).setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<AreaListResp>> data) {
                        try {
                            areaList = data.getData();
                            MDDLogUtil.v("areaList",areaList);

                            // Only a non-empty area list shows the content, fills the menu and
                            // asks for the first list page.
                            if (areaList != null && areaList.size() > 0) {
                                mViewHelper.showContent();
                                fillFilterData(IndustryMoreListAty.this, mTitleList, IndustryMoreListAty.this, areaList);
                                getWeb(area, String.valueOf(nearby), sort, page, count,false);
                            } else {
                                mViewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
                                dropDownMenu.setTabIndicatorVisible(true);
                                dropDownMenu.getChildAt(0).setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 筛选操作完成
     *
     * @param filterPosition 筛选的位置
     * @param filterTitle 筛选的标题
     * @param filterUrl 筛选的值
     * @param areaModel 选中的区域
     */
    @Override
    public void onFilterDone(int filterPosition, String filterTitle, String filterUrl, AreaListResp.AreaList areaModel) {
        // Any new filter starts a fresh list, so load-more is turned on again and the "no more
        // data" footer is removed.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mIndustryMoreListAdpter.removeAllFooterView();

        MDDLogUtil.e("====>position=" + filterPosition + ",positionTitle=" + filterTitle + ",urlValue=" + filterUrl);
        // The tab text comes from the shared FilterUrl instance, which the menu adapter updates on
        // a pick.
        dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        dropDownMenu.close();
        // A non-empty filterUrl means an area was picked; an empty one with a title means a sort
        // option was picked.
        if (!TextUtils.isEmpty(filterUrl)) {
            if (areaModel == null) {
                return;
            }
            // Both values are kept so that later sort changes and load-more reuse the picked area.
            nearby = areaModel.nearby;
            street = areaModel.street;
            page = 1;
            MDDLogUtil.e("nearby=" + nearby + ",street=" + street);
            // "附近" (nearby) sends the city areaId with the nearby value; any other area sends its
            // street code with an empty second argument.
            if (TextUtils.equals(AREA_NEARBY, filterUrl)) {
                // Area requests send the stored sort, as later sort and load-more requests do.
                getWeb(areaId, String.valueOf(nearby), sort, page, count,false);
            } else {
                getWeb(street, "", sort, page, count,false);
            }
        } else {
            if (TextUtils.isEmpty(filterTitle)) {
                return;
            }
            // For example, "好评优先" becomes "store_score", and the request below uses it with page
            // reset to 1.
            sort = convertAreaParam(filterTitle);
            page = 1;
            MDDLogUtil.e("sort=" + sort + ",street=" + street);
            // If no area was picked yet, the city area id from LoginController is used as the
            // street.
            if (TextUtils.isEmpty(street)) {
                street = LoginController.getCityAreaId();
            }
            getWeb(street, String.valueOf(nearby), sort, page, count,false);
        }

    }

    /**
     * Requests page + 1 without changing page, so a failed or empty load-more leaves page as it
     * was.
     */
    @Override
    public void onLoadMore() {
        // 页码在请求成功后才更新
        int nextPage = page + 1;
        // Before any area is picked, load-more uses the city areaId resolved in loadData.
        if (TextUtils.isEmpty(street)) {
            street = areaId;
        }
        getWeb(street, String.valueOf(nearby), sort, nextPage, count, true);
    }

    /**
     * Maps a sort menu title to the server sort code; a title not listed returns "sort", the
     * default ordering.
     */
    private String convertAreaParam(String sort) {
        String str = "sort";
        switch (sort) {
            case "综合排序":
                str = "sort";
                break;
            case "离我最近":
                str = "ranges";
                break;
            case "好评优先":
                str = "store_score";
                break;
            case "人气最高":
                str = "service_total";
                break;
            case "价格低->高":
                str = "asc";
                break;
            case "价格高->低":
                str = "desc";
                break;
        }
        return str;
    }


    /**
     * 延迟结束刷新
     *
     */
    private void delayCompleted(long start, boolean isLoadMore) {

        // Ends the spinner that matches the request: load-more right away, a fresh list after
        // REFRESH_MIN_TIME ms.
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    private void refreshCompleted(final boolean isLoadMore, long delayTime) {
        if (mSwipeToLoadLayout == null) return;
        // The null check inside the runnable matters because unbind can clear mSwipeToLoadLayout
        // before the delay ends.
        mSwipeToLoadLayout.postDelayed(() -> {
            if (null != mSwipeToLoadLayout) {
                if (isLoadMore) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                } else {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            }
        }, delayTime);
    }

    private void addFooterView(RecyclerView rvs, BaseQuickAdapter adapter) {
        // The RecyclerView's parent is passed only for layout params, with attachToRoot false,
        // because the adapter owns where the footer is attached.
        View footer = LayoutInflater.from(this).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) rvs.getParent(), false);
        adapter.addFooterView(footer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared filter selection so the next screen does not start with this screen's
        // tab text.
        FilterUrl.instance().clear();
    }
    /**
     * Starts the screen with an explicit title; isFinishSelf stays false.
     */
    public static void start(Context context, String industry, String industryId, String industryName) {
        Intent in = new Intent(context, IndustryMoreListAty.class);
        in.putExtra(INDUSTRY_ID, industryId);
        in.putExtra(INDUSTRY_TYPE, industry);
        in.putExtra(EXTRA_INDUSTRY_TITLE, industryName);
        context.startActivity(in);
    }

    /**
     * Starts the screen without a title, so the title is taken from the industry type, and
     * finishSelf controls where back goes.
     */
    public static void start(Context context, String industry, String industryId, boolean finishSelf) {
        Intent in = new Intent(context, IndustryMoreListAty.class);
        in.putExtra(INDUSTRY_ID, industryId);
        in.putExtra(INDUSTRY_TYPE, industry);
        in.putExtra(IS_FINISH_SELF, finishSelf);
        context.startActivity(in);
    }

    /**
     * Matches the title-bar back icon set in initVariables.
     */
    @Override
    public void onBackPressed() {
        if (isFinishSelf) {
            MainTabAty.toMainTabActivity();
        } else {
            super.onBackPressed();
        }
    }
}
