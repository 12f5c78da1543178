/*
 * Shows the paged list of help-bargain records for one bargain id passed in the launching intent.
 * initViews wires the refresh and load-more gestures and wraps the layout in a load-state helper.
 * loadData shows the loading state and fetches page 1, onRefresh fetches page 1 from a pull, and
 * onLoadMore fetches mPage + 1. An empty or code-1001 load-more adds a no-more footer and turns
 * load-more off until the next refresh.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.bargain_module.HelpBargainRecordResp;
import com.zennerel.client.model.net.bargain_module.HelperBargainBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.bargain_module.HelpBargainRecordListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @ClassName HelpBargainRecordListAty
 * @Description 帮砍记录列表页面
 */
public class HelpBargainRecordListAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout contentRefreshView;

    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;

    public HelpBargainRecordListAdapter adapter;

    public boolean isNextPage = true;
    /**
     * Last page asked for by a load-more that got a reply; it is set even when that reply is
     * empty.
     */
    public int mPage = 1;
    public String bargainId;
    public static final String EXTRA_BARGAIN_ID = "bargain_id";

    public static final int REFRESH_MIN_TIME = 1000;

    public LoadViewHelper loadViewHelper;

    /**
     * The id is read back in initVariables and sent with every request; a missing extra gives
     * null.
     */
    public static void start(Context context, String bargainId) {
        Intent intent = new Intent(context, HelpBargainRecordListAty.class);
        intent.putExtra(EXTRA_BARGAIN_ID, bargainId);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        bargainId = getIntent().getStringExtra(EXTRA_BARGAIN_ID);
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_help_bargain_record_list, getString(R.string.title_help_bargain_record));
        contentRefreshView.setOnRefreshListener(this);
        contentRefreshView.setOnLoadMoreListener(this);
        // The load helper wraps the refresh layout so it can show loading, empty, error or content
        // states.
        initLoadView();
        initAdapterAndRecyclerView();
    }

    /**
     * 加载数据
     * 1 控制加载状态
     * 2 访问服务器
     */
    @Override
    public void loadData() {
        super.loadData();
        // The reply later switches this state to content, empty or error.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        mPage = 1;
        sendHelpBargainRecordListReq(bargainId, 1, false);
    }

    /**
     * 初始化帮砍记录列表Adapter
     */
    private void initAdapterAndRecyclerView() {
        contentRefreshView.setOnLoadMoreListener(HelpBargainRecordListAty.this);
        contentRefreshView.setOnRefreshListener(HelpBargainRecordListAty.this);

        LinearLayoutManager manager = new LinearLayoutManager(HelpBargainRecordListAty.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new HelpBargainRecordListAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * 发送帮砍记录列表请求
     * 1 请求结束时控制刷新完成
     * 2 异常
     * 3 成功: 刷新 or 加载更多
     */
    private void sendHelpBargainRecordListReq(final String bargainId, final int pageNum, final boolean isLoadMore) {
        final long requestStartMillis = System.currentTimeMillis();
        // Replies are handled on the main thread.
        HttpUtil.getHelpBargainRecordList2(bargainId, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<HelpBargainRecordResp>>() {
                    @Override
                    public void onFinish(int code, String msg, BaseEntity<HelpBargainRecordResp> baseEntity) {
                        super.onFinish(code, msg, baseEntity);
                        // Stops the spinner this request started, no sooner than REFRESH_MIN_TIME
                        // after it was sent.
                        delayCompleted(requestStartMillis, isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A timeout shows the error state even for a load-more.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String type, String msg) {
                        super.onError(code, type, msg);
                        le(code + type);
                        // Code 1001 on a load-more ends paging: the spinner stops, load-more is
                        // turned off and a no-more footer is added. On a first page it shows the
                        // empty state, and other codes show the error message in that state.
                        if (code == 1001) {
                            if (isLoadMore) {
                                contentRefreshView.setLoadingMore(false);
                                contentRefreshView.setLoadMoreEnabled(false);
                                addNoMoreFooterView(mContext, recyclerView, adapter);
                            } else {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "加载出错啦!", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<HelpBargainRecordResp> baseEntity) {
                        try {
                            HelpBargainRecordResp resp = baseEntity.getData();
                            isNextPage = resp.isNextPage();
                            List<HelperBargainBean> beans = resp.getHelperBargainList();
                            if (isLoadMore) {
                                // Recorded before the size check, so an empty last page still
                                // counts as loaded.
                                mPage = pageNum;
                                if (beans.size() <= 0) {
                                    contentRefreshView.setLoadingMore(false);
                                    contentRefreshView.setLoadMoreEnabled(false);
                                    addNoMoreFooterView(mContext, recyclerView, adapter);
                                } else {
                                    adapter.addData(beans);
                                }
                            } else {
                                if (beans.size() <= 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                } else {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    // The content state is shown before the rows are set; a first
                                    // page or refresh replaces every row.
                                    adapter.setNewData(beans);
                                }
                            }
                        } catch (Exception e) {
                            // A null data object or list ends here; a first page then shows the
                            // error message, while a load-more keeps its rows.
                            e.printStackTrace();
                            if (!isLoadMore) {
                                LoadHelperUtils.showState(loadViewHelper, "加载出错啦!", LoadHelperUtils.STATE_EMPTY);
                            }
                        }
                    }
                });
    }

    /**
     * 初始化加载视图
     */
    private void initLoadView() {
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(contentRefreshView, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry goes through loadData, so it shows the loading state and starts again from
                // page 1.
                HelpBargainRecordListAty.this.loadData();
            }
        });
    }

    /**
     * 刷新完成
     */
    private void refreshCompleted(final boolean isLoadMore, long delayTime) {
        // unbind sets this field to null, so it is checked now and again when the delayed task
        // runs.
        if (contentRefreshView == null) {
            return;
        }
        contentRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (contentRefreshView != null) {
                    if (isLoadMore) {
                        contentRefreshView.setLoadingMore(false);
                    } else {
                        contentRefreshView.setRefreshing(false);
                    }
                }
            }
        }, delayTime);
    }

    /**
     * 延迟刷新完成
     */
    private void delayCompleted(long refreshStartMillis, final boolean isLoadMore) {
        long millisTime = System.currentTimeMillis() - refreshStartMillis;
        // If less than 1000 ms has passed, the spinner stops once 1000 ms have passed in total.
        // Otherwise it stops at once.
        if (millisTime < REFRESH_MIN_TIME) {
            // For example, a reply after 300 ms waits 700 ms more.
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME - millisTime);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    /**
     * 添加 已加载完全部内容 FooterView
     */
    private void addNoMoreFooterView(Context context, RecyclerView recyclerView, HelpBargainRecordListAdapter adapter) {
        // Inflated with the RecyclerView's parent for layout params but not attached; each call
        // adds another footer, and onRefresh removes them all.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_bottom_no_more_data, (ViewGroup) recyclerView.getParent(), false);
        adapter.addFooterView(view);
    }

    /**
     * 检测加载更多
     */
    private void checkLoadMore(boolean isLoadMore) {
        if (!isLoadMore) {
            contentRefreshView.setLoadingMore(false);
            contentRefreshView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        // Undoes the end-of-paging state by turning load-more back on and removing the no-more
        // footers before page 1 is fetched again.
        contentRefreshView.setLoadMoreEnabled(true);
        adapter.removeAllFooterView();
        mPage = 1;
        sendHelpBargainRecordListReq(bargainId, 1, false);
    }

    @Override
    public void onLoadMore() {
        // mPage only moves when this reply arrives, so a failed request leaves it for the next
        // try.
        sendHelpBargainRecordListReq(bargainId, mPage + 1, true);
    }
}
