/*
 * Adds a pull-to-refresh list below the subclass's own layout and drives paged network loading for
 * it. onCreateView sets the subclass layout, appends the list container to its root, then wires
 * the adapter, the load-more listener and the retry view. A pull refresh resets to page 1 before
 * loadMyData, while load-more advances mPage first. Subclasses report each result through
 * handleSuccessWhenPull, handleNetworkError or handleReturnError. Those methods tell a pull
 * refresh from a load-more by whether the refresh header is open, and they keep mPage and
 * isLoadMoreEnd in step with what was loaded.
 */
package com.zennerel.client.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.exception.OuterNotViewGroupException;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.ToastUtil;

/**
 * description Mdd基础网络的封装的fragment
 */

public abstract class MddBaseNetFragment<A extends BaseQuickAdapter> extends InteractionFragment implements OnRefreshListener {

    public RecyclerView rvItem;
    public SmartRefreshLayout swipeContainer;
    public A adapter;// 复写createAdapter创建Adapter
    public LoadViewHelper loadViewHelper;// 显示中间界面
    /**
     * Set only by handleSuccessWhenPull. While true, the load-more listener ends loading instead
     * of asking for another page.
     */
    public boolean isLoadMoreEnd;//上拉加载数据是否结束
    public boolean isFirstRefresh = true;//第一次启动刷新
    /**
     * Raised before each load-more fetch and lowered again when that fetch fails, so a retry asks
     * for the same page.
     */
    public int mPage = 1;//页码 数据是以页码为单位拉取数据

    /**
     * Must run after setContentView and before initAdapterAndLoadingView, which uses
     * swipeContainer and rvItem. It throws when the content view cannot hold children.
     */
    private void bindingDataLayout() {
        View contentView = getContentView();
        if (contentView instanceof ViewGroup) {
            ViewGroup rootView = (ViewGroup) contentView;
            // attachToRoot is false, so the inflated container itself is returned for the lookups
            // and is added below as the root's last child.
            View view = inflater.inflate(R.layout.layout_data_list_container, rootView, false);
            swipeContainer = view.findViewById(R.id.swipe_container);
            rvItem = view.findViewById(R.id.rv_item);

            rootView.addView(view);
        } else {
            throw new OuterNotViewGroupException("Fragment的最外层View要用ViewGroup的子类");
        }
    }

    private void initAdapterAndLoadingView() {
        // Forced to true here, so the first-refresh branch below always runs when the view is
        // created.
        isFirstRefresh = true;
        mPage = 1;
        adapter = createAdapter();
        View emptyView = getEmptyView();
        if (emptyView != null) adapter.setEmptyView(emptyView);//设置EmptyView
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());// use custom load more view

        //set load more listener
        adapter.setOnLoadMoreListener(() -> {
            if (isLoadMoreEnd) {//没有更多数据了
                adapter.loadMoreEnd();
            } else {
                if (!NetWorkUtil.isNetworkConnected(mContext)) {//没有网络
                    adapter.loadMoreFail();
                } else {
                    ++mPage;
                    loadMyData();
                }
            }
        }, rvItem);

        swipeContainer.setOnRefreshListener(this);
        rvItem.setAdapter(adapter);
        rvItem.setLayoutManager(getLayoutManager());

        //第一次 开始刷新
        if (isFirstRefresh) {
            // Opens the header and leads to onRefresh. The flag stays true only when there is no
            // network at this moment, so that initData can show the full error view once.
            swipeContainer.autoRefresh();
            if (NetWorkUtil.isNetworkConnected(mContext)) isFirstRefresh = false;
            else isFirstRefresh = true;
        }

        //轮转提示帮助
        loadViewHelper = new LoadViewHelper(swipeContainer);
        // Retry reopens the refresh, which reloads from page 1 through initData.
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                swipeContainer.autoRefresh();// retry
            }
        });
    }

    /**
     * Called for every refresh. With a network it reloads from page 1. With no network it shows a
     * toast and closes an open header, and it shows the error view only on the first entry.
     */
    private void initData() {
        if (NetWorkUtil.isNetworkConnected(mContext)) {//有网络
            mPage = 1;
            loadMyData();
        } else {//没有网络
            ToastUtil.showToast(mContext, R.string.lose_network);
            if (swipeContainer.getState().isOpening) {
                swipeContainer.finishRefresh();
                if (isFirstRefresh) {
                    loadViewHelper.showError();//第一次进入进来就没有网络
                    isFirstRefresh = false;
                }
            }
        }
    }

    /**
     * 通过网络拉取数据，失败时调用该方法
     *
     * @param msg 失败时提示
     */
    public void handleNetworkError(String msg) {
        // An open header means a pull refresh failed, so the header is closed and the error view
        // replaces the list. Otherwise a load-more failed: the page is rolled back, for example
        // from 3 to 2, so the next load-more requests page 3 again.
        if (swipeContainer.getState().isOpening) {
            swipeContainer.finishRefresh();
            loadViewHelper.showError();
        } else {
            ToastUtil.showToast(mContext, msg);
            adapter.loadMoreFail();
            mPage--;
        }
    }

    /**
     * 通过网络拉取数据出错时调用该方法
     *
     * @param msg 失败时提示
     */
    public void handleReturnError(String msg) {
        ToastUtil.showToast(mContext, msg);
        // Finished before showError detaches the layout, so the retry's autoRefresh finds it idle.
        if (swipeContainer.getState().isOpening) {
            swipeContainer.finishRefresh();
        } else {
            adapter.loadMoreFail();
            mPage--;
        }
        // Unlike handleNetworkError, the error view is shown after both refresh and load-more
        // failures.
        loadViewHelper.showError();
    }

    /**
     * 通过网络拉取数据成功时调用该方法
     *
     * @return 下拉刷新时为true
     */
    public boolean handleSuccessWhenPull(boolean isLoadMoreEnd) {
        // Stored first so the next load-more trigger sees whether data has ended. The return value
        // lets the caller tell a refresh, true, from a load-more, false.
        this.isLoadMoreEnd = isLoadMoreEnd;
        loadViewHelper.showContent();
        if (swipeContainer.getState().isOpening) {
            swipeContainer.finishRefresh();
            return true;
        } else {
            adapter.loadMoreComplete();
            return false;
        }
    }


    /**
     * 获取空排列数据
     *
     * @return null表示没有EmptyView
     */
    @Nullable
    public abstract View getEmptyView();

    /**
     * 获取展示列表的布局管理器
     */
    @NonNull
    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * 获取页面主身体布局资源文件
     */
    @NonNull
    public abstract int getLayoutResource();

    /**
     * 获取展示列表适配器
     */
    @NonNull
    public abstract A createAdapter();


    /**
     * 加载数据
     */
    public abstract void loadMyData();

    /**
     * 初始化字段
     */
    public abstract void initVariables();


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Order matters: the content view must exist before the list container is appended, and
        // the views must be bound before the adapter setup. initVariables runs last, after the
        // first refresh has been requested.
        setContentView(getLayoutResource());
        bindingDataLayout();
        initAdapterAndLoadingView();

        initVariables();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // SmartRefreshLayout calls this for both a manual pull and autoRefresh.
        initData();
    }
}
