/*
 * Shows the user's collected items as a paged list with pull-down refresh, pull-up load-more and a
 * header showing the collection count. The first time the fragment becomes visible, it builds the
 * adapter, the header and the load-state helper, then requests page 1. Refresh, the retry button
 * and a CollectEvent with state 2 also reload page 1, while pull-up asks for the page after mPage.
 * getWebData's subscriber replaces or appends adapter rows, switches the helper between content,
 * empty and error views, and stops the spinner through delayCompleted. Event-bus registration
 * lasts from initView until onDestroy.
 */
package com.zennerel.client.ui.fragment.collection;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.CollectEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.CollectionBeautyResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.BeautyIntroduceAty;
import com.zennerel.client.ui.adapter.MineCollectionBeautyAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.FontColorUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class CollectionBeautyListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Minimum time in milliseconds that the refresh or load-more spinner stays up, counted from
     * the moment getWebData starts the request.
     */
    public static final int REFRESH_MIN_TIME = 1000;
    @BindView(R.id.mine_collection_TvCountNum)
    public TextView mTvCountNum;
    @BindView(R.id.swipe_target)
    public RecyclerView mRc;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Count label inside the list header. Only getHeaderView assigns it, so it stays null until
     * initAdapterAndListener has run.
     */
    public TextView mTvCollectNum;
    /**
     * Created on the first visible change, not in initView; the event handler checks it for null
     * to tell whether that setup has happened yet.
     */
    public MineCollectionBeautyAdapter mAdapter;
    /**
     * Swaps the swipe layout's area between loading, content, empty and error views; like
     * mAdapter, it exists only after initAdapterAndListener.
     */
    public LoadViewHelper mViewHelper;
    /**
     * Replaced on each successful response by that page's list only; the rows accumulated across
     * pages are held by the adapter.
     */
    public List<CollectionBeautyResp.ListBean> mData;
    /**
     * Last page that returned rows. Load-more asks for mPage + 1, and only a non-empty success
     * moves it forward, so an empty or failed page is asked for again on the next pull-up.
     * Example: with mPage 3, pull-up requests page 4, and mPage becomes 4 only if page 4 has rows.
     */
    public int mPage = 1;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static CollectionBeautyListFragment newInstance() {
        Bundle args = new Bundle();
        CollectionBeautyListFragment fragment = new CollectionBeautyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_mine_collection;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so events can arrive before the first
        // visible change has created the adapter.
        EventClient.registerSafely(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // On the first visible change, setting isFirst true makes later visibility changes
                // skip this block unless isFirst is reset. initAdapterAndListener must come before
                // showLoading and getWebData, because those calls and the response handlers use
                // mViewHelper, mAdapter and mTvCollectNum.
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndListener();
                    mViewHelper.showLoading();
                    getWebData(mPage, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载收藏列表
     *
     * @param currentPage 页码
     * @param isLoadMore  是否加载更多
     */
    private void getWebData(final int currentPage, final boolean isLoadMore) {
        // The start time is captured before subscribing, so onFinish can hold the spinner for the
        // minimum display time measured from the request.
        final long startTime = System.currentTimeMillis();
        // Results are observed on the main thread because the callbacks below update views;
        // currentPage selects the page, and the first argument is passed unchanged.
        HttpUtil.getCollectBeautyList("2", currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CollectionBeautyResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<CollectionBeautyResp> result) {
                        try {
                            CollectionBeautyResp resp = result.getData();
                            // The size of this page alone decides below whether content is shown.
                            mData = resp.getList();
                            if (mData != null && mData.size() > 0) {
                                mViewHelper.showContent();
                                String collectNum = resp.getCollectNum();
                                // setText clears the label first so repeated loads do not stack
                                // text; the count from the response is then appended in the tip
                                // color, between a fixed prefix and a fixed suffix.
                                mTvCollectNum.setText("\uff0d\u5171\u6536\u85cf");
                                mTvCollectNum.append(FontColorUtils.getColoredText(getActivity(),
                                        R.color.txt_tip, collectNum));
                                mTvCollectNum.append("\u5bb6\u95e8\u5e97\uff0d");
                                // The page number is committed only after rows arrived, so the
                                // next onLoadMore builds on the last page that had data.
                                mPage = currentPage;
                                // Load-more appends behind the existing rows; a page-1 request
                                // (first load, refresh, retry or the event) replaces them all.
                                if(isLoadMore){
                                    mAdapter.addData(mData);
                                }else{
                                    mAdapter.setNewData(mData);
                                }
                            } else if (!isLoadMore) {
                                // An empty list from the first page takes this branch; an empty
                                // load-more page keeps the rows already shown.
                                mViewHelper.showEmpty();
                                initNotDataLayout("\u4eb2!\u6682\u65e0\u6536\u85cf", R.mipmap.ic_nodata_collection);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An exception on a later page leaves the shown rows in place; only a
                            // page-1 failure switches to the error view.
                            if (!isLoadMore) {
                                mViewHelper.showError();
                            }
                        }
                    }

                    @Override
                    public void onFinish(int code, String message, BaseEntity<CollectionBeautyResp> result) {
                        super.onFinish(code, message, result);
                        // Stops the spinner that matches isLoadMore, held until at least the
                        // minimum display time.
                        delayCompleted(startTime, isLoadMore);
                    }

                    @Override
                    public void onError(int errorType, String errMsg, String requestUrlHeader) {
                        // Error type 1001 is treated as no data. On load-more it stops the
                        // spinner, disables further pull-up and adds the end-of-list footer, which
                        // onRefresh later removes. On page 1 it shows the empty layout with the
                        // same tip as an empty list.
                        if (errorType == 1001) {
                            if (isLoadMore) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                addNoMoreFooterView(mContext, mRc, mAdapter);
                            } else {
                                mViewHelper.showEmpty();
                                initNotDataLayout("\u4eb2!\u6682\u65e0\u6536\u85cf", R.mipmap.ic_nodata_collection);
                            }
                        } else {
                            // Other error types log and toast, and show the error view outside
                            // load-more; they do not touch the spinner here.
                            MDDLogUtil.logMessage("else-type=false");
                            ToastUtil.showMessage(getActivity(), errMsg);
                            if (!isLoadMore) {
                                mViewHelper.showError();
                            }
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String requestUrlHeader) {
                        super.onConnectionTimeout(requestUrlHeader);
                        // A timeout switches to the error view whether or not the request was a
                        // load-more; the retry button then reloads page 1.
                        mViewHelper.showError();
                    }
                });
    }


    /**
     * 初始化Adapter和Listener
     */
    private void initAdapterAndListener() {
        // Vertical linear layout for the collection rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mRc.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRc.setLayoutManager(layoutManager);

        // The adapter is built with whatever mData holds now, before any response; rows arrive
        // later through setNewData and addData.
        mAdapter = new MineCollectionBeautyAdapter(mData);
        // The header is added once here, which also captures mTvCollectNum for the success
        // handler.
        mAdapter.setHeaderView(getHeaderView());
        mRc.setAdapter(mAdapter);

        mViewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                //重新加载
                mPage = 1;
                // Retry resets to page 1 without load-more, so a success replaces the adapter
                // data.
                getWebData(mPage, false);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MDDLogUtil.logValue("position", position);
                // Reads from the adapter's accumulated rows, not mData, which holds only the
                // latest page.
                List<CollectionBeautyResp.ListBean> data = mAdapter.getData();
                // Opens the detail screen with the clicked row's getBeautyId value.
                BeautyIntroduceAty.start(view.getContext(), data.get(position).getBeautyId());
            }
        });
    }


    private View getHeaderView() {
        // Inflated against the RecyclerView's parent to get layout parameters but not attached,
        // because the adapter places it as the list header.
        View view = LayoutInflater.from(getContext()).
                inflate(R.layout.layout_mine_collect_head, (ViewGroup) mRc.getParent(), false);
        mTvCollectNum = (TextView) view.findViewById(R.id.tv_collect_num);
        return view;
    }

    /**
     * 界面init加载数据时，无数据页面
     *
     * @param notDataTip
     * @param drawableId
     */
    private void initNotDataLayout(String notDataTip, int drawableId) {
        // Fills the empty view's text and icon; called right after showEmpty in both the
        // empty-list path and the error 1001 path.
        LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id.tv_empty_text, notDataTip);
        LoadHelperUtils.setImageResource(mViewHelper.getEmptyView(), R.id.iv_empty_icon, drawableId);
    }

    /**
     * 添加没有更多数据的底部视图
     *
     * @param context
     * @param parent
     * @param adapter
     */
    private void addNoMoreFooterView(Context context, RecyclerView parent, BaseQuickAdapter adapter) {
        // Adds the end-of-list footer; onRefresh removes all footers when the user pulls to
        // reload.
        View footerView = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) parent.getParent(), false);
        adapter.addFooterView(footerView);
    }

    @Override
    public void onRefresh() {
        // Refresh undoes the end-of-list state from error 1001 by re-enabling pull-up and removing
        // the footer. mPage is reset as well, so a pull-up before the response arrives asks for
        // page 2.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mAdapter.removeAllFooterView();
        mPage = 1;
        getWebData(1, false);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one that had rows, with isLoadMore true so the results
        // append.
        getWebData(mPage + 1, true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectEvent event) {
        // Only state 2 triggers a reload; other values are logged and ignored.
        int type = event.collectState;
        MDDLogUtil.logValue("service-onEventMainThread-type", type);
        switch (type) {
            // Before the first visible change there is no adapter or view helper, and the response
            // handlers would need them, so the event is dropped.
            case 2: {
                //刷新
                if (mAdapter == null) {
                    break;
                }
                mPage = 1;
                getWebData(1, false);
                break;
            }

            default: {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        EventClient.unregisterSafely(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 延迟未来填充新数据的时间否则太快会让人觉得没刷新loadviewhelper
     *
     * @param startTime 请求开始时间
     * @param isMore  是否更多数据
     */
    private void delayCompleted(long startTime, boolean isMore) {
        // With startTime 200 ms ago, the gap is under 1000, so the spinner stops after 1000 ms; with
        // 1500 ms, it stops at once.
        long time = System.currentTimeMillis() - startTime;
        // A fast response waits the full REFRESH_MIN_TIME rather than the remainder, so the
        // spinner stays up between 1000 and just under 2000 ms in total.
        if (time < REFRESH_MIN_TIME) {
            refreshCompleted(isMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isMore, 0);
        }
    }

    /**
     * @param isMore 是否加载更多
     * @param time   延迟 时间
     */
    private void refreshCompleted(final boolean isMore, long time) {
        // Returns early once unbind has set this field to null.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable, because the view can be unbound during the
                // delay.
                if (mSwipeToLoadLayout != null) {
                    if (isMore) {
                        // isMore picks which spinner to stop: the load-more one or the pull-down
                        // refresh one.
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, time);
    }


}
