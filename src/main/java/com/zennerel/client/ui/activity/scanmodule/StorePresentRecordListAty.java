/*
 * Shows the store's receipt record list inside a swipe-to-refresh layout with a load-state helper.
 * initVariables builds the adapter, a vertical layout manager and a LoadViewHelper wrapped around
 * mSwipeToLoadLayout. initViews sets the titled layout and registers this activity for refresh and
 * load-more events. loadData switches the helper to loading, binds ten rows holding the strings
 * "0" to "9", then switches to content. delayCompleted and refreshCompleted stop the swipe
 * indicators after a minimum display time.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.ui.adapter.StorePresentRecordListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收款记录词条aty
 */
public class StorePresentRecordListAty extends TitleBarAty implements OnRefreshListener , OnLoadMoreListener {
    /**
     * Least time, in milliseconds, that the refresh or load-more indicator stays visible.
     */
    public static final int REFRESH_MIN_TIME = 1500;//刷新的最小时间
    public static final String EXTRA_TYPE = "type";//列表类型

    @BindView(R.id.swipeToLoadLayout) public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target) public RecyclerView rvPresentRecordList;

    public LoadViewHelper viewHelper;
    public StorePresentRecordListAdapter adapter;
    /**
     * Page index for paged loading; onRefresh resets it to 1.
     */
    public int page = 1;

    public static void start(Context ct) {
        Intent aty = new Intent(ct, StorePresentRecordListAty.class);
        ct.startActivity(aty);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // initAdapter reads rvPresentRecordList and mSwipeToLoadLayout, so those bound views must
        // already be set when this runs.
        initAdapter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_member_present_record_list, "收款记录");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        viewHelper.showLoading();
        bindData();
    }
    /**
     * 绑定数据
     */
    private void bindData() {
        List<String> mList = new ArrayList<>();
        for (int i=0;i<10;i++) {
            mList.add(i+"");
        }
        // setNewData replaces any rows already shown, so calling loadData again leaves ten rows,
        // not twenty.
        adapter.setNewData(mList);
        viewHelper.showContent();
    }

    @Override
    public void onRefresh() {
        page = 1;
    }

    @Override
    public void onLoadMore() {

    }
    /**
     * 延迟完成刷新
     *
     * @param startTime 开始时间
     */
    private void delayCompleted(long startTime, boolean isLoadMore) {
        // Below the minimum, the indicator is held for a full REFRESH_MIN_TIME, not the remainder.
        // A load that took 400 ms stops its indicator about 1900 ms after it began; one that took
        // 2000 ms stops it at once.
        if (System.currentTimeMillis() - startTime < REFRESH_MIN_TIME) {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    /**
     * 刷新完成
     *
     * @param delayMillis 延迟时间
     */
    private void refreshCompleted(final boolean isLoadMore, long delayMillis) {
        // The field is nulled when the bindings are cleared. It is checked here and again inside
        // the Runnable, which may run after the screen is gone.
        if (mSwipeToLoadLayout == null) {
            return;
        }

        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout == null) {
                    return;
                }
                // isLoadMore selects which of the two indicators to stop.
                if (isLoadMore) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                } else {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            }
        }, delayMillis);

    }

    private void initAdapter() {
        adapter = new StorePresentRecordListAdapter(new ArrayList<>());
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rvPresentRecordList.setLayoutManager(lm);
        rvPresentRecordList.setAdapter(adapter);
        // The helper wraps the swipe layout, so the loading, content and error states take over
        // the list area.
        viewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        viewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                //点击重新加载
                viewHelper.showLoading();
                // loadData itself shows loading again before rebinding the rows.
                loadData();
            }
        });
    }
}
