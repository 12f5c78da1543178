/*
 * Shows a paged list for the industry type passed in the arguments, loaded with
 * HttpUtil.fetchPintuanList2 into PintuanListAdapter. The adapter and the first load are set up
 * lazily, on the first call that reports the fragment visible. Pull-to-refresh and the
 * LoadViewHelper retry both go through initData, which loads page 1, while the adapter's load-more
 * increments mPage and calls loadMyData directly. A single response handler decides whether to
 * replace or append data by checking refreshLeak and whether the refresh layout is open, and it
 * rolls mPage back when a load-more fails.
 */
package com.zennerel.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.PintuanListBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.ServiceDetailAty;
import com.zennerel.client.ui.adapter.PintuanListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PintuanListFragment extends MddBaseFragment implements OnRefreshListener {


    /**
     * Wraps the refresh layout to switch between loading, error and content views.
     */
    public LoadViewHelper loadViewHelper;
    @BindView(R.id.rv_item)
    public RecyclerView rvPintuanItem;
    @BindView(R.id.swipe_container)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * True until a first load attempt has been made with a network.
     */
    public boolean isFirstRefresh = true;
    public PintuanListAdapter listAdapter;
    public int mPage = 1;
    /**
     * Set when load-more fires while a refresh is open, so the next successful response is
     * appended rather than replacing the list.
     */
    public boolean refreshLeak;//是否出现刷新泄漏
    /**
     * Taken from the last successful response; once true, load-more ends without a request.
     */
    public boolean isLoadMoreEnd;
    public static final String INDUSTRY_TYPE = "industry_type";

    public static PintuanListFragment newInstance(String industryType) {
        PintuanListFragment fragment = new PintuanListFragment();
        Bundle args = new Bundle();
        args.putString(INDUSTRY_TYPE, industryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // isFirst guards this block so the adapter and listeners are created only once.
        if (isVisible && !isFirst) {
            isFirst = true;
            initAdapterAndListener();
            if (isFirstRefresh) {
                loadViewHelper.showLoading();
                initData();
                // Without a network the flag stays true, so the first-load state is kept for a
                // later attempt.
                if (NetWorkUtil.isNetworkConnected(mContext)) {
                    isFirstRefresh = false;
                } else {
                    isFirstRefresh = true;
                }
            }
        }
    }

    private void initAdapterAndListener() {
        listAdapter = new PintuanListAdapter();
        rvPintuanItem.setLayoutManager(new LinearLayoutManager(mContext));
        rvPintuanItem.setAdapter(listAdapter);
        listAdapter.setEnableLoadMore(true);
        MddLoadMoreView loadMoreView = new MddLoadMoreView();
        listAdapter.setLoadMoreView(loadMoreView);
        listAdapter.setOnLoadMoreListener(() -> {
            // At the end of the data, no request is made.
            if (isLoadMoreEnd) {
                listAdapter.loadMoreEnd();
                return;
            }
            if (!NetWorkUtil.isNetworkConnected(mContext)) {
                listAdapter.loadMoreFail();
                return;
            }
            // A refresh is already open, so its response handler must be told this page should be
            // appended.
            if (smartRefreshLayout.getState().isOpening) {
                refreshLeak = true;
            }
            // Incremented before the request; the error handlers decrement it again so the same
            // page is retried.
            mPage++;
            loadMyData();
        }, rvPintuanItem);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            PintuanListBean.ItemPintuanBean item = (PintuanListBean.ItemPintuanBean) adapter.getData().get(position);
            // Opens the detail screen with the tapped item's service id.
            ServiceDetailAty.start(view.getContext(), item.getServiceId(), "3");
        });
    }

    @Override
    public void initView() {
        smartRefreshLayout.setOnRefreshListener(this);
        loadViewHelper = new LoadViewHelper(smartRefreshLayout);
        // The error view's retry runs the same path as pull-to-refresh.
        loadViewHelper.setListener(this::initData);
    }

    private void initData() {
        // A fresh page-1 load must not inherit a pending append from an earlier load-more.
        refreshLeak = false;
        if (NetWorkUtil.isNetworkConnected(mContext)) {
            mPage = 1;
            loadMyData();
        } else {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.lose_network));
            if (smartRefreshLayout.getState().isOpening) {
                smartRefreshLayout.finishRefresh();
            }
            // Only the first failed attempt switches to the error view; later ones just show the
            // toast.
            if (isFirstRefresh) {
                loadViewHelper.showError();
                isFirstRefresh = false;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_pintuan_list;
    }

    private void loadMyData() {
        Bundle bundle = getArguments();
        // Without arguments an empty industry type is sent.
        String industryType = bundle != null ? bundle.getString(INDUSTRY_TYPE) : "";
        HttpUtil.fetchPintuanList2(industryType, mPage).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<PintuanListBean>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                // A timeout of a page-1 load or during an open refresh closes it. Otherwise the
                // request was a load-more, which is marked failed so the user can retry.
                if ((smartRefreshLayout.getState() != null && smartRefreshLayout.getState().isOpening) || mPage == 1) {
                    smartRefreshLayout.finishRefresh();
                    loadViewHelper.showError();
                } else {
                    ToastUtil.showToast(mContext, msg);
                    mPage--;
                    listAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(int code, String msg, String extra) {
                // After a toast, an open refresh is closed or a load-more is rolled back (page 3
                // failing returns mPage to 2); the error view is shown in every case.
                super.onError(code, msg, extra);
                ToastUtil.showToast(mContext, msg);
                if (smartRefreshLayout.getState() != null && smartRefreshLayout.getState().isOpening) {
                    smartRefreshLayout.finishRefresh();
                } else if (mPage > 1) {
                    mPage--;
                    listAdapter.loadMoreFail();
                }
                loadViewHelper.showError();
            }

            @Override
            public void onSuccess(BaseEntity<PintuanListBean> entity) {
                // Any successful response replaces the loading or error view with the content.
                loadViewHelper.showContent();
                PintuanListBean pintuanListBean = entity.getData();
                // With null data, the open refresh or load-more is finished and the list is left as is.
                if (pintuanListBean == null) {
                    if (smartRefreshLayout.getState() != null && smartRefreshLayout.getState().isOpening) {
                        smartRefreshLayout.finishRefresh();
                    } else {
                        listAdapter.loadMoreComplete();
                    }
                    return;
                }
                List<PintuanListBean.ItemPintuanBean> list = pintuanListBean.getList();
                isLoadMoreEnd = pintuanListBean.isLoadMoreEnd();
                // Checked before the refresh state, so a load-more made during a refresh appends
                // its page and completes the load-more.
                if (refreshLeak) {
                    refreshLeak = false;
                    listAdapter.addData(list);
                    listAdapter.loadMoreComplete();
                } else if (smartRefreshLayout.getState() != null && smartRefreshLayout.getState().isOpening) {
                    listAdapter.setNewData(list);
                    smartRefreshLayout.finishRefresh();
                } else {
                    listAdapter.addData(list);
                    listAdapter.loadMoreComplete();
                }
            }
        });
    }

}
