/*
 * Shows a paged list of shop income records with pull-to-refresh and load-more. initVariables
 * builds the adapter and the load-state helper, initViews sets the layout and registers the
 * activity as both swipe listeners, and loadData shows the loading state and fetches the current
 * page. Every fetch goes through sendHttpIncomeListRequest, which replaces the list on a first
 * load or refresh and appends on load more. It advances page only after a non-empty load-more page
 * arrives. When a request finishes, onFinish stops the matching swipe indicator through
 * delayCompleted, which keeps a fast response's indicator visible for REFRESH_MIN_TIME
 * milliseconds.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.proxy.ShopIncomeListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.proxy.ShopIncomeListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ShopIncomeListAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    /** 最小刷新时间 */
    public static final int REFRESH_MIN_TIME = 1500;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvShopIncomeList;

    /**
     * Switches the area of the swipe layout between loading, content, empty and error views. Its
     * retry button reruns loadData.
     */
    public LoadViewHelper mViewHelper;
    public ShopIncomeListAdapter adapter;

    //分页
    public int page = 1;

    public static void start(Context context) {
        Intent starter = new Intent(context, ShopIncomeListAty.class);
        context.startActivity(starter);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        initAdapter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_shop_income_list,"店铺收益");

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Shows the loading view, then requests whatever page currently holds as a replacing,
        // non-appending load. A retry from the error view also comes through here.
        mViewHelper.showLoading();
        sendHttpIncomeListRequest(page, false);
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The list starts empty, and each successful response then replaces it or extends it.
        adapter = new ShopIncomeListAdapter(new ArrayList<>());
        LinearLayoutManager rvIncomeListManager = new LinearLayoutManager(this);
        rvIncomeListManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShopIncomeList.setLayoutManager(rvIncomeListManager);
        // A blank footer 10 dp tall adds space below the last item. The height is converted to
        // pixels for the screen, so at a density of 3 it is about 30 px.
        View view = new View(this);
        view.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 10f)));
        adapter.setFooterView(view);
        rvShopIncomeList.setAdapter(adapter);

        // Load states are drawn over the swipe layout, and retry repeats the initial load.
        mViewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }


    @Override
    public void onRefresh() {
        // A refresh goes back to page 1 and replaces the whole list.
        page = 1;
        sendHttpIncomeListRequest(page, false);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested; page is advanced only when that load more succeeds.
        sendHttpIncomeListRequest(page + 1, true);
    }


    private void sendHttpIncomeListRequest(int tmpPage, boolean isLoadMore) {
        // Records when the request started so delayCompleted can measure how long it took.
        final long startRefreshTime = System.currentTimeMillis();
        HttpUtil.fetchShopIncomeList(tmpPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<ShopIncomeListResp>>>() {
                    @Override
                    public void onFinish(int type, String msg, BaseEntity<List<ShopIncomeListResp>> data) {
                        super.onFinish(type, msg, data);
                        // Stops the refresh or load-more indicator that matches how this request
                        // was started.
                        delayCompleted(startRefreshTime, isLoadMore);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<ShopIncomeListResp>> entity) {
                        try {
                            List<ShopIncomeListResp> data = entity.getData();
                            // A null list, or an empty list on a first load or refresh, shows the
                            // no-data text; an empty list on load more keeps the loaded list.
                            if (data != null) {
                                if (data.size() > 0) {
                                    mViewHelper.showContent();
                                    // page moves to tmpPage only for an appended, non-empty page.
                                    // An empty or failed load more therefore asks for the same
                                    // next page again. For example, with page 2 a load more
                                    // requests 3, and page becomes 3 only if data comes back.
                                    if (isLoadMore) {
                                        page = tmpPage;
                                        adapter.addData(data);
                                    } else {
                                        // setNewData replaces the list. page is left as is here
                                        // because onRefresh has already set it to 1, and loadData
                                        // reuses its current value.
                                        adapter.setNewData(data);
                                    }

                                } else if (!isLoadMore) {
                                    mViewHelper.showEmpty();
                                    LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
                                }
                            } else {
                                mViewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
                            }
                        } catch (Exception e) {
                            // Any exception while handling the response is printed and swallowed,
                            // which leaves the views in their previous state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int type, String msg, String errorCode) {
                        super.onError(type, msg, errorCode);
                        le(type + msg);
                        // For type 1001, a load more only stops its spinner and keeps the loaded
                        // rows, while a first load or refresh shows the no-data view. Every other
                        // type only shows the message as a toast.
                        if (type == 1001) {
                            if (isLoadMore) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                            } else {
                                mViewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_data));
                            }
                        } else {
                            showToast(msg);
                            MDDLogUtil.printLog("else-type="+false);
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // A timeout switches to the error view, whose retry calls loadData.
                        mViewHelper.showError();
                    }
                });

    }



    /**
     * Stops the refresh or load-more indicator after min milliseconds. The check before posting
     * and the second check inside the runnable both cover the layout reference having been nulled,
     * for example by unbind, in the meantime.
     */
    private void refreshCompleted(boolean isLoadMore, long min) {
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    if (isLoadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, min);
    }

    /**
     * A request faster than REFRESH_MIN_TIME has its indicator stopped a full REFRESH_MIN_TIME
     * later, not just the remainder. For example, a 400 ms request stops at 1500 ms after the
     * response, about 1900 ms after the start, while a 2000 ms request stops at once.
     */
    private void delayCompleted(long startTime, boolean isLoadMore) {
        final long interval = System.currentTimeMillis() - startTime;
        if (interval < REFRESH_MIN_TIME) {
            //refreshMinTime 毫秒后才显示加载结果
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

}
