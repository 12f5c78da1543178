/*
 * Shows a paged, pull-to-refresh list of the user's packs, fetched with HttpUtil.getUserPackage2
 * and shown through ValidityPackAdapter. onCreateView wires the swipe layout, builds the list and
 * loads page 1. Pull-to-refresh and load-more both go through getWeb, whose callbacks replace or
 * append data, show the empty layout or a footer, and stop the spinner. mPage is shared state: it
 * is reset by refresh and advanced only after a successful load-more. Spinner shutdown is delayed
 * so a quick response does not make the indicator flash.
 */
package com.zennerel.client.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.UserPackResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.ValidityPackAdapter;
import com.zennerel.client.ui.base.BasicFragment;
import com.zennerel.client.util.FooterViewUtil;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能：我的套餐：激活中）
 */
public class MinePackValidityFragment extends BasicFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_target)
    public RecyclerView minePackRvMain;

    /**
     * Minimum spinner time in milliseconds, used by delayCompleted.
     */
    public static final int REFRESH_MIN_TIME = 1000;

    @BindView(R.id.rel_invalid_data)
    public RelativeLayout invalidDataRel;

    @BindView(R.id.linear_empty_data)
    public LinearLayout emptyDataLinear;
    @BindView(R.id.iv_empty_icon)
    public ImageView ivEmptyIcon;
    @BindView(R.id.tv_empty_text)
    public TextView tvEmptyText;
    @BindView(R.id.mine_pack_LlBoom)
    public LinearLayout reservationLinear;
    public ValidityPackAdapter mValidityPackAdapter;

    /**
     * Last page successfully shown; load-more asks for mPage + 1.
     */
    public int mPage = 1;

    public static MinePackValidityFragment newInstance() {
        Bundle args = new Bundle();
        MinePackValidityFragment fragment = new MinePackValidityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The content view must be set before the bound views below are used, since they are null
        // until then.
        setContentView(R.layout.fragment_mine_pack_online);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        initView();
        // The first load is a normal (not load-more) request for page 1.
        getWeb(mPage,false);
    }

    private void initView() {
        // The bottom bar bound as reservationLinear is always hidden on this screen.
        reservationLinear.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        minePackRvMain.setLayoutManager(layoutManager);
        mValidityPackAdapter = new ValidityPackAdapter(new ArrayList<>());
        minePackRvMain.setAdapter(mValidityPackAdapter);
    }

    /**
     * Waits the full REFRESH_MIN_TIME rather than the remainder: a 300 ms response stops the
     * spinner 1000 ms later (about 1300 ms in all), while a 1500 ms response stops it at once.
     */
    private void delayCompleted(long startTime, boolean isLoadMore) {
        long diff = System.currentTimeMillis() - startTime;
        if (diff < REFRESH_MIN_TIME) {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    /**
     * @param delayDuration 防闪
     */
    private void refreshCompleted(final boolean isLoadMore, long delayDuration) {
        // The bound views are null after unbinding, so a response arriving after the view is gone
        // does nothing.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        // Posted to the layout so it runs on the UI thread after the delay.
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the view may be unbound during the delay.
                if (mSwipeToLoadLayout != null) {
                    if (isLoadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayDuration);
    }

    @Override
    public void onRefresh() {
        // Without a network the spinner is stopped and the page and list are kept as they are.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            mSwipeToLoadLayout.setRefreshing(false);
            return;
        }
        // Undoes a failed load-more, which disabled load-more and added a footer.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mValidityPackAdapter.removeAllFooterView();
        mPage = 1;
        getWeb(mPage,false);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // mPage is not changed here, so a failed request retries the same page next time; for
        // example, with mPage 2 this asks for page 3 and only onSuccess sets mPage to 3.
        getWeb(mPage + 1,true);
    }

    /**
     * 通过网络获取数据
     *
     * @param isLoadMore 是否加载更多
     */
    private void getWeb(int page, boolean isLoadMore) {
        // Captured per request so delayCompleted can measure how long this request took.
        final long startTime = System.currentTimeMillis();
        HttpUtil.getUserPackage2("2", String.valueOf(page)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<UserPackResp>>>() {

                    @Override
                    public void onFinish(int code, String msg, BaseEntity<List<UserPackResp>> data) {
                        super.onFinish(code, msg, data);
                        // Stops the refresh or load-more indicator for this request, at least
                        // REFRESH_MIN_TIME after it started.
                        delayCompleted(startTime, isLoadMore);
                    }

                    @Override
                    public void onError(int code, String msg, String extra) {
                        MDDLogUtil.e("code=" + code + ",msg=" + msg);
                        // The view may already be unbound when the error arrives.
                        if (mSwipeToLoadLayout == null) {
                            return;
                        }
                        // A failed load-more stops loading, blocks further load-more until the
                        // next refresh and adds a footer to the list.
                        if (isLoadMore) {
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            FooterViewUtil.getInstance().addFooterView(mContext, minePackRvMain, mValidityPackAdapter);
                        } else {
                            // On a first-page load, code 1001 or this exact trimmed message shows
                            // the empty layout; any other error is shown as a toast.
                            if (code == 1001 || TextUtils.equals(msg.trim(), "亲！暂无套餐")) {
                                showEmptyLayout(true);
                            } else {
                                ToastUtil.showToast(getApplicationContext(), msg);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<UserPackResp>> entity) {
                        List<UserPackResp> data = entity.getData();
                        // Null data changes nothing; the list keeps its current items.
                        if (data != null) {
                            if (isLoadMore) {
                                // The page counter advances only once the page has arrived.
                                mPage = page;
                                mValidityPackAdapter.addData(data);
                            } else {
                                // A non-empty first page hides the empty layout; an empty one
                                // leaves its visibility unchanged while the adapter is given the
                                // empty list.
                                if (emptyDataLinear != null && !data.isEmpty()) {
                                    showEmptyLayout(false);
                                }
                                mValidityPackAdapter.setNewData(data);
                            }
                        }
                    }
                });
    }

    /**
     * The empty layout and the invalid-data layout swap visibility, so exactly one of them is
     * shown after each call.
     */
    private void showEmptyLayout(boolean isShow) {
        if (isShow) {
            invalidDataRel.setVisibility(View.GONE);
            emptyDataLinear.setVisibility(View.VISIBLE);
            ivEmptyIcon.setImageResource(R.mipmap.ic_nodata_package);
            tvEmptyText.setText("亲!暂无套餐~");
        } else {
            emptyDataLinear.setVisibility(View.GONE);
            invalidDataRel.setVisibility(View.VISIBLE);
        }
    }
}
