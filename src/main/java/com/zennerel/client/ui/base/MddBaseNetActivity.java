/*
 * List activity base that builds a title bar from createTitleBar, appends a pull-to-refresh
 * RecyclerView container to the user's layout, and drives paging. A refresh resets mPage to 1 and
 * calls the subclass's loadNetData; a load-more increments mPage first. The subclass reports each
 * result through handleSuccessWhenPull, handleReturnError or handleNetworkError. These end the
 * refresh or load-more state, roll mPage back on a failed load-more, and switch LoadViewHelper
 * between content and error; its retry starts a new refresh.
 */
package com.zennerel.client.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.exception.CannotCreateTitleBarException;
import com.zennerel.client.exception.OuterNotLinearLayoutException;
import com.zennerel.client.exception.OuterNotViewGroupException;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.view.titleBar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.ToastUtil;

/**
 * 描述：涉及到网络请求的列表Activity使用的基类，需要重写{@link #createAdapter()}、
 * {@link #getLayoutManager()}、loadNetData()等抽象方法和泛型
 *
 */

public abstract class MddBaseNetActivity<A extends BaseQuickAdapter> extends
        TitleBarAty implements OnRefreshListener {
    /**
     * 列表的适配器
     */
    public A adapter;
    /**
     * 列表
     */
    public RecyclerView rvItem;
    /**
     * 第一次下拉刷新请求
     */
    public boolean isFirstRefresh = true;
    /**
     * 是否包含非线性布局
     */
    public boolean withoutLinearLayoutGuarantee;
    /**
     * 是否到底部了
     */
    public boolean isLoadMoreEnd;
    /**
     * 下拉刷新控件
     */
    public SmartRefreshLayout swipeContainer;
    /**
     * 返回给服务器的page
     */
    public int mPage = 1;
    /**
     * 加载页控制管理器
     */
    public LoadViewHelper loadViewHelper;

    /**
     * 初始化视图
     *
     * @param savedInstanceState
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // createTitleBar is called again for each type test. Null means no title bar; a String,
        // Integer or TitleBar selects the matching setContentView; anything else throws.
        if (createTitleBar() == null) {// 无标题栏
            setContentView(getLayoutResource());
            // Without a title bar, the outer view only has to be a ViewGroup; with one,
            // bindingDataLayout requires a LinearLayout.
            withoutLinearLayoutGuarantee = true;
        } else if (createTitleBar() instanceof String) {
            setContentView(getLayoutResource(), (String) createTitleBar());
        } else if (createTitleBar() instanceof Integer) {
            setContentView(getLayoutResource(), (Integer) createTitleBar());
        } else if (createTitleBar() instanceof TitleBar) {
            setContentView(getLayoutResource(), (TitleBar) createTitleBar());
        } else {
            throw new CannotCreateTitleBarException();
        }
        // The list container must be appended first, because initAdapterAndLoadingView uses
        // swipeContainer and rvItem.
        bindingDataLayout();
        initAdapterAndLoadingView();
    }

    /**
     * 适配器和加载页初始化
     */
    private void initAdapterAndLoadingView() {
        isFirstRefresh = true;
        mPage = 1;
        // 创建适配器，由子类去写，因为列表的布局和点击事件以及复杂的RecyclerView.ItemDecoration需求是因人而异的
        adapter = createAdapter();
        // 通用“无”数据的view自适配设置
        if (getEmptyView() != null) {
            adapter.setEmptyView(getEmptyView());
        }
        // 上拉加载的鉴定，本地数据不重要，所以把上拉加载的触发机制放到类基类里面
        adapter.setEnableLoadMore(true);
        //设置上拉加载更多UI
        adapter.setLoadMoreView(new MddLoadMoreView());
        // Load-more decision: at the last page it ends, offline it fails without a request, and
        // otherwise it moves to the next page before calling loadNetData. The failure handlers
        // undo the increment, so page 3 failing returns mPage to 2.
        adapter.setOnLoadMoreListener(() -> {
            if (isLoadMoreEnd) {//加载完成
                adapter.loadMoreEnd();
            } else if (!NetWorkUtil.isNetworkConnected(mContext)) {//网络断开
                adapter.loadMoreFail();
            } else {//有网络
                mPage++;
                loadNetData();
            }

        }, rvItem);
        // 下来刷新的鉴定，本地数据不重要，所以把下来刷新的触发机制放到类基类里面
        swipeContainer.setOnRefreshListener(this);
        rvItem.setAdapter(adapter);
        rvItem.setLayoutManager(getLayoutManager());
        if (isFirstRefresh) {
            swipeContainer.autoRefresh();
            // isFirstRefresh stays true only when offline, which lets initData's offline branch
            // show the error page for that first refresh.
            isFirstRefresh = !NetWorkUtil.isNetworkConnected(mContext);
        }
        // 初始化加载动画控制器
        loadViewHelper = new LoadViewHelper(swipeContainer);
        // Retry goes through a refresh, so its page-1 result replaces the list.
        loadViewHelper.setListener(swipeContainer::autoRefresh);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * 把列表与dataLayout绑定起来
     */
    private void bindingDataLayout() {
        // The user's layout must be the first child of android.R.id.content; the list container is
        // appended after its existing children.
        ViewGroup contentView = findViewById(android.R.id.content);
        View userView = contentView.getChildAt(0);
        if (withoutLinearLayoutGuarantee) {
            if (!(userView instanceof ViewGroup)) {
                throw new OuterNotViewGroupException("Activity的最外层View要用ViewGroup的子类");
            }
        } else {
            if (!(userView instanceof LinearLayout)) {
                throw new OuterNotLinearLayoutException("Activity的最外层View要用LinearLayout");
            }
        }
        ViewGroup rootView = (ViewGroup) userView;
        // Inflated against the root so its layout params apply, but not attached until addView
        // below.
        View dataLayoutContainer = LayoutInflater.from(mContext).inflate(R.layout.layout_data_list_container,
                rootView, false);
        swipeContainer = dataLayoutContainer.findViewById(R.id.swipe_container);
        rvItem = dataLayoutContainer.findViewById(R.id.rv_item);
        rootView.addView(dataLayoutContainer);
    }

    /**
     * 创建RecyclerView的适配器
     *
     * @return
     */
    @NonNull
    public abstract A createAdapter();

    /**
     * 获取所有标题栏，若不需要标题栏，直接返回null
     *
     * @return 具体可以是TitleBar、int变量（title标题的layoutResource）、String变量（设置中间title的文本）
     */
    @Nullable
    public abstract Object createTitleBar();

    /**
     * 获取RecyclerView的LayoutManager
     *
     * @return
     */
    @NonNull
    public abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * 获取用户布局的layoutResource
     *
     * @return
     */
    @NonNull
    public abstract int getLayoutResource();

    @Nullable
    public abstract View getEmptyView();

    /**
     * 加载数据
     */
    private void initData() {
        if (NetWorkUtil.isNetworkConnected(mContext)) {
            // An online refresh always restarts at page 1, so its result replaces the list.
            mPage = 1;
            loadNetData();
        } else {
            ToastUtil.showResource(mContext, R.string.lose_network);
            if (swipeContainer.getState().isOpening) {// 是否正在刷新状态
                swipeContainer.finishRefresh();
                // 第一次刷新
                if (isFirstRefresh) {
                    // 显示重新刷新
                    loadViewHelper.showError();
                    // Cleared so that later offline refreshes only show the toast.
                    isFirstRefresh = false;
                }
            }
        }
    }

    /**
     * 重写此方法，请求网络数据来完成列表数据的加载，请求结果分场景调用
     * {@link #handleSuccessWhenPull(boolean)}、{@link #handleReturnError(String)}、
     * {@link #handleNetworkError(String)}
     */
    public abstract void loadNetData();

    /**
     * 成功的通用处理方法
     * <p>
     * 做一下以下两个事： 1.加载页控制器恢复到完成加载状态 2.判断当前是否在下拉刷新状态，是则finishRefresh+return
     * true，否则return false
     *
     * @param isLastPage 是否是最后一页
     * @return 当前是否在下拉刷新状态
     */
    public boolean handleSuccessWhenPull(boolean isLastPage) {
        // Stored for the next load-more trigger, which then calls loadMoreEnd instead of
        // requesting.
        this.isLoadMoreEnd = isLastPage;
        loadViewHelper.showContent();
        // Returns true after ending a pull refresh and false after completing a load-more page; in
        // the second case mPage has already been advanced.
        if (swipeContainer.getState().isOpening) {// 是否正在刷新状态
            swipeContainer.finishRefresh();
            return true;
        } else {
            adapter.loadMoreComplete();
            return false;
        }
    }

    /**
     * 返回成功数据，数据格式错误的处理方法，例如 adapter为空，或者数据列表为null
     *
     * @param returnErrorMsg 提示msg
     */
    public void handleReturnError(String returnErrorMsg) {
        ToastUtil.show(mContext, returnErrorMsg);
        // Finished before showError detaches the layout, so the retry's autoRefresh finds it idle.
        if (swipeContainer.getState().isOpening) {// 是否正在刷新状态
            swipeContainer.finishRefresh();
        } else {
            adapter.loadMoreFail();
            // Undoes the increment made by the load-more listener, so a retry asks for the same
            // page again.
            mPage--;
        }
        loadViewHelper.showError();
    }

    /**
     * 返回失败数据的处理方法
     *
     * @param errorMsg
     */
    public void handleNetworkError(String errorMsg) {
        // A failed refresh replaces the list with the error page and shows no toast; a failed
        // load-more keeps the list, shows a toast and rolls back the page.
        if (swipeContainer.getState().isOpening) {// 是否正在刷新状态
            swipeContainer.finishRefresh();
            // 显示网络断开
            loadViewHelper.showError();
        } else {
            ToastUtil.show(mContext, errorMsg);
            adapter.loadMoreFail();
            mPage--;
        }
    }

    /**
     * 根据msgId获取“无”数据的view，不支持自适配情况下可以使用
     *
     * @param msgId
     * @return
     */
    public View getCommonEmptyView(int msgId) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied; msgId must be a string resource.
        View errorView = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_empty_data, null);
        TextView tvErrorNote = errorView.findViewById(R.id.tv_empty_text);
        tvErrorNote.setText(msgId);
        return errorView;
    }

    /**
     * 根据msg获取“无”数据的view，不支持自适配情况下可以使用
     *
     * @param msg
     * @return
     */
    public View getCommonEmptyView(String msg) {
        // Same layout as the int variant, but with literal text.
        View errorView = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_empty_data, null);
        TextView tvErrorNote = errorView.findViewById(R.id.tv_empty_text);
        tvErrorNote.setText(msg);
        return errorView;
    }

}
