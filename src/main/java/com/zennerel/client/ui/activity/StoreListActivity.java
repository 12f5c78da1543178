/*
 * Lets the user pick a store from a paged list near their location and returns the chosen store to
 * the calling activity. A caller starts it through startForResult with a store id, which is handed
 * to the list adapter. The first load, pull-to-refresh, the retry button and load-more all go
 * through sendStoreListDataRequest. Its callbacks fill or extend the adapter, switch between the
 * loading, content, empty and error states, and stop the swipe indicators. These paths share the
 * page field: refresh and retry reset it to 1, and a successful load-more sets it to the page just
 * fetched. Tapping a row sets RESULT_OK with that store and finishes.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LocationController;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.o2o_module.StoreEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.beautyadapter.StoreListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 选择门店
 * </p>
 *
 */

public class StoreListActivity extends TitleBarAty implements OnRefreshListener,OnLoadMoreListener{

    public static final int REQ_CODE = 0x03E9;
    public static final String EXTRA_STORE_DETAIL = "store_detail";
    public static final String EXTRA_STORE_ID = "store_id";
    /**
     * Milliseconds the pull-to-refresh spinner stays visible after a response, passed to
     * postDelayed through delayCompleted; load-more uses no delay.
     */
    public static final int REFRESH_MIN_TIME = 1500;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    /**
     * Swaps the swipe layout between loading, content, empty and error views; it is created in
     * initAdapter, so loadData needs initVariables to have run first.
     */
    public LoadViewHelper viewHelper;

    public StoreListAdapter storeListAdapter;
    /**
     * Last requested page, starting at 1. Refresh and retry reset it, and load-more advances it
     * when the response for the next page arrives.
     */
    public int page = 1;//启始页

    @Override
    public void initVariables() {
        super.initVariables();
        // getStringExtra gives null when the caller supplied no id; the value is logged and handed
        // to the adapter unchanged.
        String storeId = this.getIntent().getStringExtra(EXTRA_STORE_ID);
        MDDLogUtil.v("storeId", storeId);
        initAdapter(storeId);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_choose_beauty_list, "选择门店");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        //加载布局状态切换
        viewHelper.showLoading();
        String cityAreaId = LoginController.getCityAreaId();
        String latitude = LocationController.getLatitude();
        String longitude = LocationController.getLongitude();
        // If either live coordinate is empty, both are replaced with the stored login values, so a
        // request never mixes a live latitude with a stored longitude.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            latitude = LoginController.getLatitude();
            longitude = LoginController.getLongitude();
        }
        //拿到数据
        sendStoreListDataRequest(longitude, latitude, cityAreaId, page, false);
    }

    /**
     * Needs recyclerView and mSwipeToLoadLayout already bound, because it sets the layout manager
     * and adapter on the first and builds the load-state helper around the second; beautyId is the
     * store id from the launching intent.
     */
    private void initAdapter(String beautyId) {

        storeListAdapter = new StoreListAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        storeListAdapter.setBeautyId(beautyId);

        recyclerView.setAdapter(storeListAdapter);
        viewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        //设置展示数据为空时，点击重试事件
        viewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                //重新获取数据
                page = 1;
                // Takes coordinates only from the login values, unlike loadData and onRefresh;
                // page was reset to 1 just above, so the list starts over.
                String cityAreaId = LoginController.getCityAreaId();
                String longitude = LoginController.getLongitude();
                String latitude = LoginController.getLatitude();
                sendStoreListDataRequest(longitude, latitude, cityAreaId, page, false);
            }
        });
        storeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item is cast to StoreEntity and returned under EXTRA_STORE_DETAIL with
                // RESULT_OK before finishing; if the lookup or cast throws, the trace is printed
                // and the screen stays open.
                try {
                    StoreEntity storeEntity = (StoreEntity) adapter.getData().get(position);
                    Intent intent=new Intent();
                    intent.putExtra(EXTRA_STORE_DETAIL,storeEntity);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    /**刷新完成*/
    private void refreshCompleted(final boolean loadingMore, long delayed) {
        // Checked both before posting and inside the runnable, because unbind sets this field to
        // null and that can happen while the delay is pending.
        if (null == mSwipeToLoadLayout) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mSwipeToLoadLayout) {
                    if (loadingMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayed);
    }

    @Override
    public void onRefresh() {
        //刷新
        page = 1;
        // Load-more is re-enabled and any no-more footer is removed, since an earlier last page
        // turned both off; the new first page decides again.
        mSwipeToLoadLayout.setLoadingMore(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        storeListAdapter.removeAllFooterView();
        String cityAreaId = LoginController.getCityAreaId();
        String latitude = LocationController.getLatitude();
        String longitude = LocationController.getLongitude();
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            latitude = LoginController.getLatitude();
            longitude = LoginController.getLongitude();
        }
        //拿到数据
        sendStoreListDataRequest(longitude,latitude, cityAreaId, page, false);
    }


    @Override
    public void onLoadMore() {
        String cityAreaId = LoginController.getCityAreaId();
        String latitude = LocationController.getLatitude();
        String longitude = LocationController.getLongitude();
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            latitude = LoginController.getLatitude();
            longitude = LoginController.getLongitude();
        }
        // Asks for the page after the last one loaded, for example page 2 when page is 1; the
        // field only changes when that response reaches onSuccess, so after a failure the next
        // pull asks for the same page again.
        sendStoreListDataRequest(longitude,latitude, cityAreaId, page + 1, true);
    }

    /**网络请求门店列表数据*/
    public void sendStoreListDataRequest(String longitude, String latitude, String goPartId, final int page,
                                         final boolean loadingMore) {
        // Longitude goes before latitude and the city area id is sent as goPartId; the page
        // parameter shadows the field, and observing on the main thread lets the callbacks touch
        // views directly.
        HttpUtil.fetchStoredValueCardStoreList(longitude, latitude, goPartId,
                page).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<StoreEntity>>>() {
            @Override
            public void onFinish(int resultType, String errString, BaseEntity<LoadMoreListResp<StoreEntity>> entity) {
                super.onFinish(resultType, errString, entity);
                // Stops whichever swipe indicator this request started; the other callbacks below
                // handle the load-state view.
                delayCompleted(loadingMore);
            }

            @Override
            public void onConnectionTimeout(String errString) {
                super.onConnectionTimeout(errString);
                showToast(errString);
                // A timeout shows a toast and the error state, while onError below shows the empty
                // state instead.
                LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_ERROR);
            }

            @Override
            public void onError(int resultType, String errString, String errCode) {
                super.onError(resultType, errString, errCode);
                LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }

            /**强制实现成功的回调*/
            @Override
            public void onSuccess(BaseEntity<LoadMoreListResp<StoreEntity>> returnData) {
                try {
                    LoadMoreListResp<StoreEntity> retObject = returnData.getData();
                    List<StoreEntity> tempList = retObject.getDataList();
                    boolean hasNextPage = retObject.hasNextPage();
                    if (loadingMore) {
                        // Set before the empty check, so a load-more that returns an empty page
                        // still advances: if page 3 comes back empty, page becomes 3.
                        StoreListActivity.this.page = page;
                        //上啦刷新
                        if (tempList.size() <= 0) {
                            //没有更多了
                            mSwipeToLoadLayout.setLoadingMore(false);
                            //禁用上拉加载更多
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            // Adds the no-more footer only when the adapter has no footer yet, so
                            // the three places that reach the last page never stack two footers.
                            if (storeListAdapter.getFooterLayoutCount() <= 0) {
                                addNoMoreFooterView(StoreListActivity.this, recyclerView, storeListAdapter);
                            }
                            return;
                        }
                        // Appends to the rows already shown; a page with rows can still be the
                        // last one, which hasNextPage reports.
                        storeListAdapter.addData(tempList);
                        if (!hasNextPage) {
                            //没有更多了
                            mSwipeToLoadLayout.setLoadingMore(false);
                            //禁用上拉加载更多
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            if (storeListAdapter.getFooterLayoutCount() <= 0) {
                                addNoMoreFooterView(StoreListActivity.this, recyclerView, storeListAdapter);
                            }
                        }
                    } else {
                        // On a first page, a null list shows the empty state and stops here.
                        if (tempList == null) {
                            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            return;
                        }
                        // Content is shown first and then replaced by the empty state if the list
                        // has no rows; otherwise setNewData replaces any rows left over from
                        // before a refresh.
                        LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_CONTENT);
                        if (tempList.size() <= 0) {
                            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        } else {
                            storeListAdapter.setNewData(tempList);
                            //全部加载完成
                            if (!hasNextPage) {
                                //没有更多了
                                mSwipeToLoadLayout.setLoadingMore(false);
                                //禁用上拉加载更多
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                if (storeListAdapter.getFooterLayoutCount() <= 0) {
                                    addNoMoreFooterView(StoreListActivity.this, recyclerView, storeListAdapter);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this handler, for example from a null data object, only
                    // prints its trace.
                    e.printStackTrace();
                }
            }
        });
    }

    //上拉加载立即结束，下拉刷新延迟结束
    private void delayCompleted(boolean loadingMore) {
        // Load-more ends at once, while refresh keeps the spinner for REFRESH_MIN_TIME: a reply
        // that arrives after 200 ms keeps it visible until about 1700 ms.
        if (loadingMore) { //上啦刷新
            refreshCompleted(loadingMore, 0);
        } else { //下拉刷新
            refreshCompleted(loadingMore, REFRESH_MIN_TIME);
        }
    }

    /**添加没有更多数据提示*/
    private void addNoMoreFooterView(Context context, RecyclerView rv, StoreListAdapter quickAdapter) {
        // Inflates against the recycler's parent with attachToRoot false, so the footer gets that
        // parent's layout params without being added to it; the adapter then holds the view.
        LayoutInflater inflaer = LayoutInflater.from(context);
        View vip = inflaer.inflate(R.layout.view_bottom_no_more_data, (ViewGroup) rv.getParent(), false);
        quickAdapter.addFooterView(vip);
    }


    /**
     * The store id goes into EXTRA_STORE_ID, which initVariables reads; the chosen store comes
     * back under EXTRA_STORE_DETAIL to the caller's result handling with the given request code.
     */
    public static void startForResult(Activity activity, String storeId, int requestCode) {
        Intent intent = new Intent(activity, StoreListActivity.class);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        activity.startActivityForResult(intent, requestCode);
    }

}
