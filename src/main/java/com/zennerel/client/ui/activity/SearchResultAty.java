/*
 * Shows search results for a keyword as either services or stores, and lets the user narrow them
 * with an area and a sort drop-down and page through them by pulling up. Launch extras fix the
 * mode and the keyword. loadData then fills the keyword box, builds the list, sends the first
 * results query for the city area and fetches the area list that builds the filter menu. Filter
 * picks in onFilterDone and pulls in onLoadMore reuse the query state in street, sort, nearby and
 * page. Every query goes through sendFilterResultRequest, whose callbacks replace or append list
 * data and stop the loading indicator.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.FilterUrl;
import com.zennerel.client.model.net.AreaListResp;
import com.zennerel.client.model.net.SearchServiceResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.TestDataUtil;
import com.zennerel.client.ui.adapter.DropMenuAdapter;
import com.zennerel.client.ui.adapter.ProjectAdapter;
import com.zennerel.client.ui.adapter.StoreAdapter;
import com.zennerel.client.ui.base.BasicAty;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.view.dropdownmenu.DropDownMenu;
import com.zennerel.client.view.dropdownmenu.interfaces.OnFilterDoneListener;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;
import core.base.views.recyclerview.swipe.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 项目-门店
 */
public class SearchResultAty extends BasicAty implements OnFilterDoneListener, OnLoadMoreListener {

    /**
     * Intent extra keys read back in initVariables; the search-string key is also used to hand an
     * edited keyword back to the caller.
     */
    public static final String BUNDLE_TYPE = "type";
    public static final String BUNDLE_SEARCH_STR = "searchStr";

    /**
     * 查询类型:按项目搜索
     */
    public static final int TYPE_PRO = 0;

    /**
     * 查询类型:按门店搜索
     */
    public static final int TYPE_STORE = 1;

    public static final int REFRESH_MIN_TIME = 2000;

    /**
     * Tab titles for the drop-down menu, area first and sort second, handed to DropMenuAdapter
     * once the area list arrives.
     */
    public static String[] mTitleList = {"全部区域", "综合排序"};

    /**
     * Launches with startActivity, so a result set later by the search button is not delivered to
     * this caller.
     */
    public static void start(Activity aty, int type, String searchStr) {
        Intent intent = new Intent(aty, SearchResultAty.class);
        intent.putExtra(BUNDLE_TYPE, type);
        intent.putExtra(BUNDLE_SEARCH_STR, searchStr);
        aty.startActivity(intent);
    }

    /**
     * Launches for a result from a fragment; the search button later returns RESULT_OK with the
     * edited keyword under BUNDLE_SEARCH_STR for the given request code.
     */
    public static void start(Fragment fragment, int type, String searchStr, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SearchResultAty.class);
        intent.putExtra(BUNDLE_TYPE, type);
        intent.putExtra(BUNDLE_SEARCH_STR, searchStr);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static final String DEFAULT_AREA_CODE = "100";
    /**
     * Compared with the urlValue of a filter pick to tell the nearby choice from a district
     * choice.
     */
    public static final String AREA_NEARBY = "附近";

    public int mType;
    public String mSearchStr;

    /**
     * page starts at 1, only moves forward after a load-more succeeds, and returns to 1 when a
     * filter is picked. count (10) is sent only with the first request.
     */
    public int page = 1;
    public int count = 10;

    /**
     * Nearby value of the last picked area; it stays 0 until an area is picked and is sent with
     * every load-more query.
     */
    public int nearby; //  默认查询全部区域
    /**
     * Area id used by sort and load-more queries; loadData sets it to the city area id and an area
     * pick replaces it with that area's street.
     */
    public String street = ""; // 默认查询空（城区id）
    /**
     * Sort key from convertAreaParam, kept so that area picks and load-more keep the chosen order.
     */
    public String sort = ""; // 默认查询空（排序字段）

    @BindView(R.id.mFilterContentView)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_target)
    public RecyclerView mRvData;

    @BindView(R.id.title_bar_search_EtStr)
    public TextView mEtStr;

    @BindView(R.id.dropDownMenu)
    public DropDownMenu dropDownMenu;

    public List<AreaListResp> areaList;
    /**
     * Raw type because it holds either a ProjectAdapter or a StoreAdapter depending on mType; it
     * is created in initRv before loadData sends any query, since the query callbacks write to it.
     */
    public BaseQuickAdapter adapter;


    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        // A missing type falls back to project search.
        mType = intent.getIntExtra(BUNDLE_TYPE, TYPE_PRO);
        mSearchStr = intent.getStringExtra(BUNDLE_SEARCH_STR);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_search_result_list);
        // Only load-more is wired here; no refresh listener is set.
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        try {
            mEtStr.setText(mSearchStr);
            // The list and adapter must exist before the queries below, because their callbacks
            // fill the adapter.
            initRv();
            String areaId = LoginController.getCityAreaId();
            // Stored so that later sort and load-more queries search the same area as this first
            // one.
            street = areaId;
            MDDLogUtil.v("areaId", areaId);
            // First page with an explicit count of 10, no sort and no filter values; loadMore is
            // false, so the result replaces the list.
            sendFilterResultRequest(mSearchStr, areaId, "", "", "", "", "", page, String.valueOf(count), false);
            // Runs alongside the results query; the filter menu only gets its adapter once this
            // returns a non-empty area list.
            sendFilerConditionRequest(areaId, mSearchStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * search_result_LlSearchBar is bound to this handler but has no case below, so a click on it
     * does nothing.
     */
    @OnClick({R.id.title_bar_search_IvLeft, R.id.title_bar_search_EtStr, R.id.search_result_LlSearchBar, R.id.title_bar_search_IvSearch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_search_IvLeft:  //   返回
            // Tapping the keyword box falls through to finish with no result set, returning to the
            // previous screen.
            case R.id.title_bar_search_EtStr:  //  切换搜索页
                finish();
                break;
            case R.id.title_bar_search_IvSearch:   // 搜索
                // Reuses the launching intent so its type extra travels back with the new keyword;
                // a caller that used the Fragment start gets both in onActivityResult.
                Intent intent = getIntent();
                intent.putExtra(BUNDLE_SEARCH_STR, mEtStr.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Builds the list for the mode chosen by mType; only the project mode starts empty and waits
     * for query data.
     */
    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvData.setLayoutManager(layoutManager);
        if (TYPE_PRO == mType) {
            //  项目-项目
            adapter = new ProjectAdapter(new ArrayList<>());
            // Items here are SearchServiceResp, so the clicked position's item supplies the
            // service id for the detail page.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                    SearchServiceResp resp = (SearchServiceResp) adapters.getData().get(position);
                    ServiceDetailAty.start(view.getContext(), resp.getServiceId());
                }
            });
        } else {
            //  项目-门店
            mRvData.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(this, 10.0F), R.color.c_f6f6f6));
            adapter = new StoreAdapter(TestDataUtil.createMockStrings(5));
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BeautyIntroduceAty.start(view.getContext(), "-1");
                }
            });
        }
        mRvData.setAdapter(adapter);
        // The layout-id form of setEmptyView inflates into the bound RecyclerView, so binding has
        // to come first.
        adapter.bindToRecyclerView(mRvData);
        adapter.setEmptyView(R.layout.layout_empty_data);
        // The empty view only exists after the call above, so its text can be looked up and
        // relabelled only here.
        TextView empty = (TextView) adapter.getEmptyView().findViewById(R.id.tv_empty_text);
        empty.setText("亲,暂时未找到该关键字~");
    }

    /**
     * 筛选条件  区域 | 排序
     *
     * @param context
     * @param titles
     * @param areaList
     */
    private void fillFilterData(Context context, String[] titles, OnFilterDoneListener listener, List<AreaListResp> areaList) {
        // A fresh adapter is built on each call, with this activity as listener so that menu picks
        // reach onFilterDone.
        DropMenuAdapter dropMenuAdapter = new DropMenuAdapter(context, titles, listener);
        dropMenuAdapter.setAreaList(areaList);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared FilterUrl instance, read in onFilterDone for the tab label, is emptied here
        // so its values do not carry into another use of it.
        FilterUrl.instance().clear();
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue, AreaListResp.AreaList areaList) {
        MDDLogUtil.e("====>position=" + position + ",positionTitle=" + positionTitle + ",urlValue=" + urlValue);
        // The tab label comes from the shared FilterUrl position and title rather than from the
        // arguments.
        dropDownMenu.setPositionIndicatorText(FilterUrl.instance().position, FilterUrl.instance().positionTitle);
        dropDownMenu.close();
        // A non-empty urlValue marks an area pick, and an empty one with a title marks a sort
        // pick. An area pick with a null areaList leaves the query state and the list unchanged.
        if (!TextUtils.isEmpty(urlValue)) {
            if (null != areaList) {
                nearby = areaList.nearby;
                // street is replaced even on a nearby pick, so a later sort or load-more queries
                // this area's street rather than the city area id used by the nearby query.
                street = areaList.street;
                page = 1;
                MDDLogUtil.e("====>nearby=" + nearby + ",street=" + street);
                // "Nearby" queries the city area id with the nearby value. Any other area sends
                // its street as the area id, and both area queries carry the current sort.
                if (TextUtils.equals(AREA_NEARBY, urlValue)) {
                    //  附近
                    sendFilterResultRequest(mSearchStr, LoginController.getCityAreaId(), sort, "", String.valueOf(nearby), "", "", page, "", false);
                } else {
                    //  区域或全部区域
                    sendFilterResultRequest(mSearchStr, street, sort, "", "", "", "", page, "", false);
                }
            }
        } else if (!TextUtils.isEmpty(positionTitle)) {
            //  排序
            sort = convertAreaParam(positionTitle);
            page = 1;
            MDDLogUtil.v("street", street + ",sort=" + sort);
            // The sort query sends no nearby value, while load-more still sends the stored nearby.
            sendFilterResultRequest(mSearchStr, String.valueOf(street), sort, "", "", "", "", page, "", false);
        }
    }

    /**
     * 转换排序参数
     *
     * @param positionTitle 标题
     * @return
     * sort  综合排序：传输字段为 sort 升序：asc 降序：desc 好评优先：store_score 人气优先：service_total
     */
    private String convertAreaParam(String positionTitle) {
        // Maps a sort title to a server sort key in two steps: title to index, then index to key.
        // Example: 好评优先 gives index 2 and so store_score; 综合排序 gives index 0, an unknown title
        // stays at -1, and both fall through to the default key sort.
        int index = -1;
        switch (positionTitle) {
            case "综合排序":
                index = 0;
                break;
            case "离我最近":
                index = 1;
                break;
            case "好评优先":
                index = 2;
                break;
            case "人气最高":
                index = 3;
                break;
            case "价格低->高":
                index = 4;
                break;
            case "价格高->低":
                index = 5;
                break;
        }
        String sort = "sort";
        switch (index) {
            case 1:
                sort = "ranges";
                break;
            case 2:
                sort = "store_score";
                break;
            case 3:
                sort = "service_total";
                break;
            case 4:
                sort = "asc";
                break;
            case 5:
                sort = "desc";
                break;
        }

        return sort;
    }

    /**
     * 获取区域地址
     *
     * @param searchStr
     * @param areaId
     */
    private void sendFilerConditionRequest(String areaId, String searchStr) {
        // Fetches the selectable areas for this city and keyword, observed on the main thread
        // because the callbacks change views.
        HttpUtil.getAreaList2(areaId, "", searchStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<AreaListResp>>>() {
                    @Override
                    public void onError(int code, String msg, String title) {
                        super.onError(code, msg, title);
                        // On failure the tab indicator is shown and the menu's first child is
                        // hidden, the same fallback used for an empty list below.
                        dropDownMenu.setTabIndicatorVisible(true);
                        dropDownMenu.getChildAt(0).setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<AreaListResp>> response) {
                        try {
                            // Kept in the field as well as passed to the menu adapter.
                            areaList = response.getData();
                            if (null != areaList && areaList.size() > 0) {
                                fillFilterData(SearchResultAty.this, mTitleList, SearchResultAty.this, areaList);
                            } else {
                                dropDownMenu.setTabIndicatorVisible(true);
                                dropDownMenu.getChildAt(0).setVisibility(View.GONE);

                            }
                        } catch (Exception o) {
                            o.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Example: with page at 1 this asks for page 2, and page only becomes 2 in onSuccess, so a
        // failed pull leaves it at 1. count is sent empty on these requests.
        int nextPage = page + 1;
        sendFilterResultRequest(mSearchStr, street, sort, "", String.valueOf(nearby), "", "", nextPage, "", true);
    }

    /**
     * 发送筛选结果查询网络请求
     *
     * @param search
     * @param street
     * @param sort
     * @param orderBy
     * @param nearby
     * @param page
     * @param count
     * @param loadMore
     */
    private void sendFilterResultRequest(String search, String street,
                                         String sort, String orderBy,
                                         String nearby, String page,
                                         String source,
                                         int pageInt,
                                         String count,
                                         boolean loadMore) {
        // pageInt is the page number actually sent; the String page, orderBy and source arguments
        // are passed empty by every caller in this class.
        HttpUtil.searchServices(search, street, sort, orderBy, nearby, page, source, String.valueOf(pageInt), count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<SearchServiceResp>>>() {
                    @Override
                    public void onFinish(int code, String msg, BaseEntity<List<SearchServiceResp>> response) {
                        super.onFinish(code, msg, response);
                        // Stops the load-more or refresh indicator once the call finishes;
                        // delayCompleted posts that stop with a delay of 0.
                        delayCompleted(System.currentTimeMillis(), loadMore);
                    }

                    @Override
                    public void onError(int code, String msg, String title) {
                        // A failed load-more is treated as the end of the list: the spinner stops,
                        // further pulls are disabled and a footer is added. A failed first or
                        // filter query empties the list so that the empty view shows.
                        if (loadMore) {
                            adapter.addData(new ArrayList());
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            FooterViewUtil.getInstance().addFooter(SearchResultAty.this, mRvData, adapter);
                        } else {
                            adapter.setNewData(new ArrayList<SearchServiceResp>());
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<SearchServiceResp>> response) {
                        try {
                            List<SearchServiceResp> resp = response.getData();
                            // A null data list leaves the current rows as they are.
                            if (null != resp && null != adapter) {
                                if (loadMore) {
                                    SearchResultAty.this.page = pageInt;
                                    adapter.addData(resp);
                                } else {
                                    // Initial and filter queries replace the list; a filter
                                    // pick has already put page back to 1.
                                    adapter.setNewData(resp);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 延迟刷新
     *
     * @param delay 延迟时间
     */
    private void refreshCompleted(final boolean loadMore, long delay) {
        // Returns early when the layout is gone, and checks again inside the posted task, because
        // unbind nulls this field and the task runs later.
        if (null == mSwipeToLoadLayout) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                SwipeToLoadLayout layout = SearchResultAty.this.mSwipeToLoadLayout;
                if (null != layout) {
                    // The indicator that is stopped matches the kind of query that finished.
                    if (loadMore) {
                        layout.setLoadingMore(false);
                    } else {
                        layout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    /**
     * Posts the indicator stop with zero delay, so it runs on a later pass of the main thread's
     * queue.
     */
    private void delayCompleted(long mRefreshStartTime, boolean loadMore) {
        refreshCompleted(loadMore, 0L);
    }

}
