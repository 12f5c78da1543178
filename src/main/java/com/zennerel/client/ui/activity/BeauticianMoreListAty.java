/*
 * Shows a paged list of beauticians for the bpId passed in the intent, with pull-to-refresh and
 * pull-up load-more. Every fetch goes through getWeb, which requests one page and handles the
 * result on the main thread. A first load, refresh or retry replaces the adapter's items, while a
 * load-more appends them. The load helper switches between content, empty and error views. The
 * page field advances only when a load-more returns items, and refresh resets it to 1 and clears
 * the end-of-list state.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BeauticianMoreListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.BeauticianMoreLisAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 技师列表页
 */
public class BeauticianMoreListAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Delay in milliseconds before the swipe indicator is stopped when a fetch finished within
     * this time.
     */
    public static final int REFRESH_MIN_TIME = 1000;
    public static final String BPNAME = "bpName";
    public static final String BPID = "bpId";

    /**
     * The name shown in the title bar and the id sent with every page request travel as extras,
     * which initVariables reads back.
     */
    public static void start(Context context, String bpName, String bpId) {
        Intent intent = new Intent(context, BeauticianMoreListAty.class);
        intent.putExtra(BPNAME, bpName);
        intent.putExtra(BPID, bpId);
        context.startActivity(intent);
    }

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView listRecycler;

    /**
     * Last page actually shown: it is 1 after a first load or refresh, and moves to the requested
     * number only on a non-empty load-more response.
     */
    public int page = 1;
    public LoadViewHelper mViewHelper;
    public BeauticianMoreLisAdapter mBeauticianMoreLisAdapter;
    /**
     * Holds only the most recently received page, not the whole list the adapter shows.
     */
    public List<BeauticianMoreListResp> mData;
    public String mBpId;

    private void addFooterView() {
        // Inflates against the RecyclerView's parent so layout params resolve, but with
        // attachToRoot false because the adapter places the footer itself; onRefresh removes it
        // again.
        View footView = LayoutInflater.from(BeauticianMoreListAty.this).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) listRecycler.getParent(), false);
        mBeauticianMoreLisAdapter.addFooterView(footView);
    }

    private void delayCompleted(long refreshTime, final boolean isLoadMore) {
        final long currentTime = System.currentTimeMillis();
        // Every caller passes the current time as refreshTime, so the difference is about zero and
        // the 1000 ms delay is normally taken. For example, refreshTime 5000 and currentTime 5002
        // give 2 < 1000.
        if (currentTime - refreshTime < REFRESH_MIN_TIME) {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    private void getWeb(final int pageNum, final boolean isLoadMore) {
        // The observable is switched to the main thread so every callback below may touch views.
        HttpUtil.getBeauticianMoreList(mBpId,
                String.valueOf(pageNum), null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<BeauticianMoreListResp>>>() {
                    @Override
                    public void onFinish(int code, String msg, BaseEntity<List<BeauticianMoreListResp>> data) {
                        super.onFinish(code, msg, data);
                        // Stops whichever indicator, loading or refreshing, matches this request.
                        delayCompleted(System.currentTimeMillis(), isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        mViewHelper.showError();
                    }

                    @Override
                    public void onError(int code, String msg, String desc) {
                        // A failed load-more is treated like the end of the list: loading stops,
                        // load-more is disabled and the no-more-data footer stays until the next
                        // refresh. A failed first load or refresh only shows the message.
                        if (isLoadMore) {
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            addFooterView();
                        } else {
                            ToastUtil.showToast(getApplicationContext(), msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<BeauticianMoreListResp>> data) {
                        try {
                            List<BeauticianMoreListResp> mRespList = data.getData();
                            // A null or empty list shows the empty-state text on first load or
                            // refresh, and on load-more it marks the end of the list.
                            if (mRespList != null && mRespList.size() > 0) {
                                mViewHelper.showContent();
                                mData = mRespList;
                                if (isLoadMore) {
                                    // page advances only here, so after an empty or failed
                                    // load-more the next attempt asks for the same page number
                                    // again.
                                    page = pageNum;
                                    mBeauticianMoreLisAdapter.addData(mData);
                                } else {
                                    mBeauticianMoreLisAdapter.setNewData(mData);
                                }
                            } else if (isLoadMore) {
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                addFooterView();
                            } else {
                                mViewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id.tv_empty_text,
                                        "亲!暂无技师");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 初始化适配器和监听
     */
    private void initAdapterAndListener() {
        // The bound views must already be set, since listRecycler here and mSwipeToLoadLayout just
        // below are dereferenced.
        mBeauticianMoreLisAdapter = new BeauticianMoreLisAdapter(mData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listRecycler.setLayoutManager(layoutManager);
        listRecycler.setAdapter(mBeauticianMoreLisAdapter);
        mViewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                page = 1;
                getWeb(page, false);
            }
        });
        mBeauticianMoreLisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mData only holds the last loaded page, so read the item from the adapter
                BeauticianMoreListResp beauticianMoreListResp = (BeauticianMoreListResp) adapter.getItem(position);
                BeauticianDetailAty.start(view.getContext(), beauticianMoreListResp.getId());
            }
        });
    }

    /**
     * 刷新完成
     */
    private void refreshCompleted(final boolean isLoadMore, long delay) {
        // The swipe layout is null once the binding has been unbound, so a late response is
        // ignored. The check is repeated inside the runnable because unbind can happen during the
        // delay.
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
        }, delay);
    }

    @Override
    public void initVariables() {
        super.initVariables();

        Intent intent = getIntent();
        String bpName = intent.getStringExtra(BPNAME);
        mBpId = intent.getStringExtra(BPID);

        // 设置显示标题
        getTitleBar().setRightTxt(bpName);
        //初始化适配器
        initAdapterAndListener();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // 设置布局显示视图
        setContentView(R.layout.aty_list, "技师列表");

        // 下拉刷新触发
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 设置上拉加载触发
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // 获取数据
        getWeb(page, false);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        MDDLogUtil.v("onLoadMore", page);
        // Asks for the page after the last good one without changing page; onSuccess updates it
        // only if items come back.
        getWeb(page + 1, true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Undoes the end-of-list state left by an empty or failed load-more before reloading page
        // 1.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mBeauticianMoreLisAdapter.removeAllFooterView();
        page = 1;
        getWeb(page, false);
    }

}
