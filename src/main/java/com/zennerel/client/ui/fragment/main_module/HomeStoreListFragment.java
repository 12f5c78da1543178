/*
 * Shows a paged list of mall stores in a pull-to-refresh RecyclerView and opens a store's web page
 * when its go-to-store button is tapped. The list is set up lazily: either in initView when no
 * view helper exists yet, or the first time the fragment becomes visible, and then page 1 is
 * requested. Every request goes through sendMallStoreListReq. Its result goes to fillFirstLoadData
 * for a first load or refresh, or to fillLoadMoreData for a later page, and its finish resets the
 * swipe indicators through delayCompleted. mPage, the adapter and the load-view helper are shared
 * state, and mPage advances only when a later page arrives.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.MallStoreEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.home_module.HomeMallStoreListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description: 商城门店
 */

public class HomeStoreListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Milliseconds, used only by delayCompleted for non-load-more requests.
     */
    public static final int REFRESH_MIN_TIME = 1000;//最短刷新时间

    @BindView(R.id.swipe_target) public RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout) public SwipeToLoadLayout mSwipeToLoadLayout;

    public HomeMallStoreListAdapter mAdapter;
    public LoadViewHelper mViewHelper;
    /**
     * Last page shown; a failed load-more leaves it unchanged, so the next pull-up asks for the
     * same page again.
     */
    public int mPage = 1;

    /**
     * Clears the load-more indicator at once, but keeps the refresh indicator for REFRESH_MIN_TIME
     * after a first-page request finishes.
     */
    private void delayCompleted(boolean loadMore) {
        if (loadMore) {
            refreshCompleted(loadMore, 0);
        } else {
            refreshCompleted(loadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * 填充首次加载数据
     */
    private void fillFirstLoadData(List<MallStoreEntity> storeEntityList, boolean isHasNext) {
        // A null or empty first page shows the empty state and turns off pull-up loading, since
        // there is nothing to page after.
        if (storeEntityList != null && storeEntityList.size() > 0) {
            LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_CONTENT);//内容显示中
            // Replaces any previous rows, which is what makes a refresh discard earlier pages.
            mAdapter.setNewData(storeEntityList);

            // Last page already reached: stop pull-up loading and show the end-of-list footer
            // instead.
            if (!isHasNext) {
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setLoadMoreEnabled(false);

                int footerLayoutCount = 0;
                // If the footer count cannot be read it stays 0, so a footer is added; the check
                // keeps a second footer from being stacked.
                try {
                    footerLayoutCount = mAdapter.getFooterLayoutCount();
                } catch (Exception e) {
                }
                if (footerLayoutCount <= 0) {
                    FooterViewUtil.getInstance().addFooterView(mContext, mRecyclerView, mAdapter);
                }
            }
        } else {
            LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_EMPTY);//空页面
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
    }

    /**
     * 填充加载更多数据
     */
    private void fillLoadMoreData(List<MallStoreEntity> moreDataList, boolean isHasNext, int page) {
        // mPage moves to the requested page even when that page comes back empty.
        mPage = page;
        int size = moreDataList.size();
        // An empty later page is treated like the end of the list, the same as hasNextPage being
        // false.
        if (size <= 0) {
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setLoadMoreEnabled(false);

            int footerLayoutCount = 0;
            try {
                footerLayoutCount = mAdapter.getFooterLayoutCount();
            } catch (Exception e) {
            }
            if (footerLayoutCount <= 0) {
                FooterViewUtil.getInstance().addFooterView(mContext, mRecyclerView, mAdapter);
            }
        } else {
            mAdapter.addData(moreDataList);
            if (!isHasNext) {
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setLoadMoreEnabled(false);

                int footerLayoutCount = 0;
                try {
                    footerLayoutCount = mAdapter.getFooterLayoutCount();
                } catch (Exception e) {
                }
                if (footerLayoutCount <= 0) {
                    FooterViewUtil.getInstance().addFooterView(mContext, mRecyclerView, mAdapter);
                }
            }
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapterAndListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with an empty list; rows arrive from fillFirstLoadData.
        mAdapter = new HomeMallStoreListAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);

        // The helper wraps the swipe layout, so loading, empty and error states replace the whole
        // list area.
        mViewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry always restarts from page 1 as a first load, not a load-more.
                mPage = 1;
                sendMallStoreListReq(mPage, false);
            }
        });

        // 设置子控件点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_go_store) {
                    // position indexes the adapter's data list, so it must match the rows set by
                    // setNewData and addData.
                    MallStoreEntity mallStoreEntity = mAdapter.getData().get(position);
                    openWebStorePage(view.getContext(), mallStoreEntity);
                }
            }
        });
    }

    public static HomeStoreListFragment newInstance() {
        Bundle args = new Bundle();
        HomeStoreListFragment fragment = new HomeStoreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 打开门店store
     */
    private void openWebStorePage(Context context, MallStoreEntity storeEntity) {
        // A null entity does nothing; an entity without a uid only shows a toast.
        if (storeEntity != null) {

            String uid = storeEntity.uid;
            if(TextUtils.isEmpty(uid)){
                ToastUtil.showToast("uid cannot be null");
                return;
            }

            String webUrl = "http://shop.store.example/frontend/retail/goods_list.html?id=" + uid;
            // The share info stamped on each store by the request handler is appended as extra
            // query text, e.g. "a=1" turns the page URL into "...?id=<uid>&a=1".
            String url = !TextUtils.isEmpty(storeEntity.getShareInfo())?webUrl+"&"+storeEntity.getShareInfo():webUrl;
            // Opens the page through the activity's login-aware starter.
            NoTitleWebAty.startWithToLogin(context, url, true, false);
        }
    }

    /**
     * 更新完成
     */
    private void refreshCompleted(final boolean loadMore, long delay) {
        // The layout is null once the view binding is released, so nothing is posted then.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the view may have been unbound while the delayed task
                // waited.
                if (mSwipeToLoadLayout != null) {
                    if (loadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    /**
     * 请求门店列表
     */
    private void sendMallStoreListReq(int pageIndex, final boolean loadMore) {
        // loadMore decides both which fill method gets the data and how failures are shown: a
        // toast for a load-more, a page state for a first load.
        HttpUtil.fetchMallStoreList(pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<MallStoreEntity>>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        if (loadMore) {
                            ToastUtil.showTimeoutToast(msg);
                        } else {
                            // The error state carries the retry listener from
                            // initAdapterAndListener.
                            LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_ERROR);//网络异常
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<MallStoreEntity>> baseEntity) {
                        // Any exception while reading or filling the response, such as a missing
                        // data body, is only printed, leaving the list as it was.
                        try {
                            LoadMoreListResp<MallStoreEntity> data = baseEntity.getData();
                            List<MallStoreEntity> storeEntityList = data.getDataList();
                            String shareInfo = data.shareInfo;

                            // The response's single share info is copied onto every store and
                            // every goods item, so a later tap can build the store URL without the
                            // response.
                            for(int i=0; storeEntityList != null && i<storeEntityList.size(); i++){
                                MallStoreEntity mallStoreEntity = storeEntityList.get(i);
                                mallStoreEntity.setShareInfo(shareInfo);

                                for(int j=0; mallStoreEntity.goodsList != null && j<mallStoreEntity.goodsList.size(); j++){
                                    mallStoreEntity.goodsList.get(j).setShareInfo(shareInfo);
                                }
                            }
                            // Read after stamping, so the fill methods receive already-updated
                            // entities.
                            boolean hasNextPage = data.hasNextPage();
                            if (loadMore) {
                                fillLoadMoreData(storeEntityList, hasNextPage, pageIndex);
                            } else {
                                fillFirstLoadData(storeEntityList, hasNextPage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg, String error) {
                        super.onError(errorCode, msg, error);
                        if (loadMore) {
                            ToastUtil.showToast(msg);
                        } else {
                            // A server error on a first load shows the empty state rather than the
                            // error state.
                            LoadHelperUtils.showState(mViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onFinish(int errorCode, String msg, BaseEntity<LoadMoreListResp<MallStoreEntity>> baseEntity) {
                        super.onFinish(errorCode, msg, baseEntity);
                        // The swipe indicators are cleared here, not in onSuccess or onError.
                        delayCompleted(loadMore);
                    }
                });
    }

    @Override
    public void initView() {
        // Listeners are set on every call, but the list is built and loaded only while mViewHelper
        // is still null.
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);

        if (mViewHelper == null) {
            initAdapterAndListener();
            mViewHelper.showLoading();// 显示loading
            sendMallStoreListReq(mPage, false);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_mall_store_list;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        try {
            if (isVisible) {
                // isFirst marks that the first visible load has happened, so later visibility
                // changes do not reload.
                if (isFirst) {
                    return;
                }
                isFirst = true;
                initAdapterAndListener();
                mViewHelper.showLoading();// 显示loading
                sendMallStoreListReq(mPage, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with mPage at 2 this asks for page 3, and mPage becomes 3 only when that
        // response is filled.
        sendMallStoreListReq(mPage + 1, true);
    }

    @Override
    public void onRefresh() {
        int footerLayoutCount = 0;
        try {
            footerLayoutCount = mAdapter.getFooterLayoutCount();
        } catch (Exception e) {
        }
        // Footers are removed only after more than one page was shown; if the first load alone
        // ended the list, its footer stays.
        if (footerLayoutCount >= 1) {
            if (mPage >= 2) {
                mAdapter.removeAllFooterView();
            }
        }

        // Pull-up loading is turned back on because an earlier end of list may have disabled it.
        mSwipeToLoadLayout.setLoadingMore(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);

        mPage = 1;
        sendMallStoreListReq(mPage, false);
    }
}
