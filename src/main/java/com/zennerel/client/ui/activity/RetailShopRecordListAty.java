/*
 * Shows a paged list of retail shopping amount records fetched over HTTP, with pull-to-refresh and
 * load-more. Startup runs initVariables (adapter, list layout and a retry-capable load-state
 * helper), then initViews (layout, title, swipe listeners), then loadData for the first page.
 * Every request goes through sendRetailShopRecordListReq, whose subscriber runs on the main
 * thread. It fills or appends to the adapter and switches the load view between content, empty and
 * error states. The shared page field holds the last page loaded successfully, so a failed
 * load-more asks for the same next page again.
 */
package com.zennerel.client.ui.activity;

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
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.member.MemberPresentRecordResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.RetailShopRecordListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * des:零售购物额记录列表
 */
public class RetailShopRecordListAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvPresentRecordList;
    /**
     * Last page shown. It starts at 1, is reset by onRefresh and moves forward only after a
     * load-more response has been read successfully.
     */
    public int page = 1;
    /**
     * Milliseconds the refresh spinner stays up after a first-page request finishes.
     */
    public static final int REFRESH_MIN_TIME = 1500;   // 刷新最小过渡时间
    public LoadViewHelper viewHelper;
    public RetailShopRecordListAdapter adapter;
    public static final String EXTRA_TYPE = "type";

    /**
     * Opens the screen with no extras, so a new instance starts from page 1.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RetailShopRecordListAty.class);
        context.startActivity(starter);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // initAdapter calls methods on the bound RecyclerView and SwipeToLoadLayout, so both
        // fields must already be set by this point.
        initAdapter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_member_present_record_list, "零售购物额记录");
        iniListener();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first request is sent as a non-load-more call, so a failure replaces the screen with
        // the error or empty view rather than showing a toast.
        viewHelper.showLoading();
        sendRetailShopRecordListReq(page, false);
    }

    /*** 初始化嵌套滑动布局监听器 */
    private void iniListener() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        mSwipeToLoadLayout.setLoadingMore(true);
        // Turns paging back on after an earlier last page or empty result switched it off.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        // Resetting before the request makes the response go through the first-page branch, which
        // replaces the adapter data with setNewData.
        page = 1;
        sendRetailShopRecordListReq(page, false);
    }

    @Override
    public void onLoadMore() {
        // 页码在请求成功后才更新
        sendRetailShopRecordListReq(page + 1, true);
    }

    /**
     * 初始化适配器Adapter
     */
    private void initAdapter() {
        adapter = new RetailShopRecordListAdapter(new ArrayList<>());
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPresentRecordList.setLayoutManager(manager);
        rvPresentRecordList.setAdapter(adapter);

        // The helper wraps the whole swipe layout, so the loading, empty and error views cover the
        // list.
        viewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        viewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                viewHelper.showLoading();
                // loadData requests the current page value as a first-page load and shows the
                // loading view again.
                loadData();
            }
        });
    }

    /**
     * 刷新完成延迟时间
     *
     * @param startTime 开始延迟时间
     * @param isLoadMore 是否加载更多
     */
    private void delayCompleted(final long startTime, final boolean isLoadMore) {
        // Load-more spinners close at once. A refresh spinner stays REFRESH_MIN_TIME after the
        // response, so even a 200 ms reply keeps it visible for another 1500 ms.
        if(isLoadMore){
            refreshCompleted(isLoadMore, 0);
        }else{
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * 刷新完成
     * @param delay       延迟时间
     * @param isLoadMore 是否加载更多
     */
    private void refreshCompleted(final boolean isLoadMore, long delay) {
        if (mSwipeToLoadLayout == null)
            return;
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the delayed task may run after unbind has set the view to
                // null.
                if (mSwipeToLoadLayout != null) {
                    if(isLoadMore){
                        mSwipeToLoadLayout.setLoadingMore(false);
                    }else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    /**
     * 获取零售购物额记录列表
     * @param pageNum     页码
     * @param isLoadMore  是否加载更多
     */
    private void sendRetailShopRecordListReq(final int pageNum, final boolean isLoadMore){
        HttpUtil.getRetailShopRecordList2(pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<MemberPresentRecordResp>>>() {

                    @Override
                    public void onFinish(int eventType, String msg, BaseEntity<LoadMoreListResp<MemberPresentRecordResp>> baseEntity) {
                        super.onFinish(eventType, msg, baseEntity);
                        // Stops the spinner that matches the request type once the subscriber
                        // reports finish.
                        delayCompleted(System.currentTimeMillis(), isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String ex) {
                        super.onConnectionTimeout(ex);
                        if(isLoadMore) {
                            showToast(ex);
                        }else{
                            // A first-page timeout shows the error view, and its retry click calls
                            // loadData.
                            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int eventType, String msg, String ex) {
                        super.onError(eventType, msg, ex);
                        if(isLoadMore) {
                            showToast(msg);
                        }else{
                            // Server errors on the first page show the empty view. During
                            // load-more the list stays as it is and only a toast appears.
                            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<MemberPresentRecordResp>> baseEntity) {
                        // Any exception while reading the response, such as null data, is printed,
                        // and a first-page load then shows the same state as a request error.
                        try {
                            LoadMoreListResp<MemberPresentRecordResp> data = baseEntity.getData();
                            List<MemberPresentRecordResp> lists = data.getDataList();
                            boolean hasNextPage = data.hasNextPage();
                            if (isLoadMore) {
                                // The page is recorded only after the response has been read, so
                                // pages that fail can be requested again.
                                page = pageNum;
                                if (lists.size() <= 0) {
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                    // The footer count check keeps at most one no-more footer on
                                    // the list.
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addNoMoreFooter(mContext, rvPresentRecordList, adapter);
                                    }
                                } else {
                                    // Appends after the existing rows. If hasNextPage is false,
                                    // the list ends here as well.
                                    adapter.addData(lists);
                                    if(!hasNextPage) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addNoMoreFooter(mContext, rvPresentRecordList, adapter);
                                        }
                                    }
                                }
                            } else{
                                if (lists != null && lists.size() > 0) {
                                    LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    // Replaces all rows, dropping any pages appended before a
                                    // refresh.
                                    adapter.setNewData(lists);
                                    if(!hasNextPage) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addNoMoreFooter(mContext, rvPresentRecordList, adapter);
                                        }
                                    }
                                } else {
                                    // An empty or null first page shows the empty view and turns
                                    // paging off, with no footer added.
                                    LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // A load-more response that cannot be read leaves the current list
                            // unchanged.
                            if (!isLoadMore) {
                                LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        }
                    }
                });
    }
}
