/*
 * Shows the user's collected items as a paged, pull-to-refresh list whose header reports the total
 * count, and opens a tapped item's non-empty url in NoTitleWebAty. Nothing is built until the
 * fragment first becomes visible; that call creates the adapter, header and LoadViewHelper and
 * loads page 1. Pull-to-refresh, load-more, the retry button and a CollectEvent with state 4 all
 * go through getWebData, whose main-thread callbacks replace or append adapter data and switch
 * between loading, content, empty and error views. Every request's indicator is stopped through
 * delayCompleted, which holds a fast response for REFRESH_MIN_TIME.
 */
package com.zennerel.client.ui.fragment.collection;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.CollectEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.CollectionShopResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.MineCollectionShopAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.FontColorUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 项目收藏列表
 */
public class CollectionShopListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.mine_collection_TvCountNum)
    public TextView mTvCountNum;
    @BindView(R.id.swipe_target) public RecyclerView mRc;
    @BindView(R.id.swipeToLoadLayout) public SwipeToLoadLayout mSwipeToLoadLayout;

    // data
    public TextView mTvCollectNum;
    /**
     * Page of the last response that had items; load-more asks for mPage + 1, while refresh, retry
     * and the collect event reset it to 1.
     */
    public int mPage = 1;
    /**
     * Holds only the newest page, not the accumulated list the adapter keeps; it is still null
     * when the adapter is constructed because setup runs before any request.
     */
    public List<CollectionShopResp.ListBean> mData;
    /**
     * Null until first visibility, which is why onEventMainThread checks it.
     */
    public MineCollectionShopAdapter mAdapter;
    public LoadViewHelper mViewHelper;

    public static CollectionShopListFragment newInstance() {
        Bundle args = new Bundle();
        CollectionShopListFragment fragment = new CollectionShopListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        EventClient.registerSafely(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_mine_collection;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst belongs to MddBaseFragment and limits this setup to one run; it is set
                // before the work, so a thrown exception is printed and setup is not tried again.
                if (!isFirst){
                    isFirst = true;
                    initAdapterAndListener();
                    this.mViewHelper.showLoading();
                    getWebData(mPage, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // ---------------------- 事件订阅 ----------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectEvent event) {
        int type = event.collectState;
        MDDLogUtil.v("shop-onEventMainThread-type", type);
        // Only collectState 4 reloads this list; while mAdapter is null the fragment has not been
        // set up and the event is dropped.
        if (type == 4 && mAdapter != null){
            mPage = 1;
            getWebData(mPage, false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: mPage 2 requests page 3; mPage stays 2 unless page 3 has items, so a failed or
        // empty load-more asks for page 3 again.
        getWebData(mPage + 1, true);
    }

    @Override
    public void onRefresh() {
        // 重置为可加载更多状态，并移除"没有更多数据"的footerview
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mAdapter.removeAllFooterView();

        mPage = 1;
        getWebData(mPage, false);
    }

    /**
     * 获取数据
     */
    private void getWebData(int page, final boolean isLoadMore) {
        final long startTime = System.currentTimeMillis();
        // observeOn puts every callback on the main thread because each one changes views.
        HttpUtil.getCollectShopList2(LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), page)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscriber<BaseEntity<CollectionShopResp>>() {
            @Override
            public void onConnectionTimeout(String error) {
                super.onConnectionTimeout(error);
                mViewHelper.showError();
            }

            @Override
            public void onSuccess(BaseEntity<CollectionShopResp> result) {
                CollectionShopResp resp = result.getData();
                // For load-more, a null or empty list skips both branches below and leaves the
                // items already shown.
                mData = resp.getList();
                if (mData != null && mData.size() > 0){
                    mViewHelper.showContent();
                    int total = resp.getTotal();
                    mPage = page;

                    // The count is written in three pieces with only the number coloured; for
                    // total 12 the header reads －共收藏12个商品－. total is the server's overall count,
                    // not this page's size.
                    mTvCollectNum.setText("－共收藏");
                    mTvCollectNum.append(FontColorUtils.colorText(getActivity(), R.color.txt_tip, String.valueOf(total)));
                    mTvCollectNum.append("个商品－");

                    // 如果是加载更多, 就将数据追加给adapter
                    if (isLoadMore) {
                        mAdapter.addData(mData);
                    } else {// 如果是刷新, 就将新数据替换原有数据
                        mAdapter.setNewData(mData);
                    }
                } else if (!isLoadMore) {
                    // Reached for refresh when the list is null or empty.
                    mViewHelper.showEmpty();
                    initNotDataLayout("亲!暂无收藏", R.mipmap.ic_nodata_collection);
                }
            }

            @Override
            public void onFinish(int code, String msg, BaseEntity<CollectionShopResp> result) {
                super.onFinish(code, msg, result);
                // 避免刷新速度过快，控件回弹过快现象
                delayCompleted(startTime, isLoadMore);
            }

            @Override
            public void onError(int code, String msg, String method) {
                // Code 1001 is handled as no data: a load-more stops its spinner at once, turns
                // load-more off and adds the no-more footer, which onRefresh removes again; a
                // refresh fills in the empty view. Other codes only toast the message.
                if(code == 1001){
                    if (isLoadMore){// 加载更多
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                        addNoMoreFooterView(mContext, mRc, mAdapter);
                    } else{
                        mViewHelper.showEmpty();
                        initNotDataLayout("亲!暂无收藏", R.mipmap.ic_nodata_collection);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), msg);
                }
            }
        });
    }

    private void initAdapterAndListener(){
        // 创建一个线性布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mRc.getContext());
        // 设置布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRc.setLayoutManager(mLayoutManager);

        mAdapter = new MineCollectionShopAdapter(mData);
        // getHeaderView also sets mTvCollectNum, which onSuccess writes to, so the header must
        // exist before the first response arrives.
        mAdapter.setHeaderView(getHeaderView());

        mRc.setAdapter(mAdapter);

        mViewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry reloads from page 1 but, unlike onRefresh, does not re-enable load-more or
                // remove footers.
                mPage = 1;
                getWebData(mPage, false);
            }
        });

        // item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                MDDLogUtil.v("position", position);
                CollectionShopResp.ListBean bean = mAdapter.getData().get(position);
                MDDLogUtil.v("model-url", bean.getUrl());
                String url = bean.getUrl();// url
                if (!TextUtils.isEmpty(url)){
                    NoTitleWebAty.start(view.getContext(), url, true);
                }
            }
        });
    }

    /**
     * 刷新完成接口
     * @param startTime   刷新数据时间记录
     * @param isLoadMore  是否加载更多
     */
    private void delayCompleted(long startTime, boolean isLoadMore) {
        // startTime is taken when the request starts, so intervalTime is the request duration.
        // Under REFRESH_MIN_TIME (1000 ms) completion is posted after REFRESH_MIN_TIME; otherwise
        // it is posted at once.
        long intervalTime = System.currentTimeMillis() - startTime;
        // Example: a 300 ms request posts completion 1000 ms later, so the indicator stops about
        // 1300 ms after start; a 1500 ms request stops it at once.
        if (intervalTime < REFRESH_MIN_TIME){
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    /**
     * 刷新/加载更多完成
     * @param isLoadMore     是否加载更多
     * @param delayMillis    延迟时间
     */
    private void refreshCompleted(final boolean isLoadMore, long delayMillis){
        // The view binding's unbind can set mSwipeToLoadLayout to null; the Runnable checks again
        // because that can happen during the delay.
        if (mSwipeToLoadLayout == null){
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null){
                    if (isLoadMore){// 加载更多
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayMillis);
    }

    private void initNotDataLayout(String tips, int resId){
        LoadHelperUtils.setText(mViewHelper.getEmptyView(), R.id.tv_empty_text, tips);
        LoadHelperUtils.setImageResource(mViewHelper.getEmptyView(), R.id.iv_empty_icon, resId);
    }

    private View getHeaderView() {
        // The parent only supplies layout parameters; attachToRoot is false because the adapter
        // adds the header itself.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_collect_head,
                (ViewGroup) mRc.getParent(), false);
        mTvCollectNum = (TextView) v.findViewById(R.id.tv_collect_num);
        return v;
    }

    private void addNoMoreFooterView(Context mContext, RecyclerView rv, BaseQuickAdapter adapter) {
        // Load-more is switched off right after this call, so a second footer is not added until
        // onRefresh clears all footers and turns load-more back on.
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_bottom_no_more_data,
                (ViewGroup) rv.getParent(), false);
        adapter.addFooterView(v);
    }

    /**
     * Milliseconds, used both as the threshold and as the posted delay in delayCompleted.
     */
    public static final int REFRESH_MIN_TIME = 1000;
}
