/*
 * Shows a paged revenue ranking list with pull-to-refresh and load-more, fetched through
 * HttpUtil.getAgentPromoteDetail. Setup waits until the fragment first becomes visible. At that
 * point it builds the load-state helper, wires the swipe layout and adapter, shows the loading
 * state and requests page 1. Refresh, load-more, retry and a PromoteMakerRefreshEvent from the
 * event bus all go through sendRevenueRankingReq, passing the stored aidValue, bidValue and
 * cidValue. Its callbacks replace or append adapter rows, switch the load view between loading,
 * content and empty, and end the swipe spinners through delayCompleted.
 */
package com.zennerel.client.ui.fragment.agentmodule;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.PromoteMakerRefreshEvent;
import com.zennerel.client.model.net.agentmodule.MakerDetailEntity;
import com.zennerel.client.model.net.agentmodule.PromoteMakerResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.agentmodule.RevenueRankingListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class RevenueRankingFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * One second, the same length as the delay delayCompleted gives to a finished pull-to-refresh.
     */
    public static final int REFRESH_MIN_TIME = 1000;
    /**
     * Created on the first visible change; it is null until then.
     */
    public RevenueRankingListAdapter adapter;
    public LoadViewHelper loadViewHelper;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.rel_root_view)
    public RelativeLayout rootViewRel;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Last page loaded, starting at 1 and reset to 1 by a refresh or a filter event. Load-more
     * asks for currentPage + 1, so once pages 1 and 2 have loaded, the next load-more requests
     * page 3.
     */
    public int currentPage = 1;
    /**
     * The three filter values are sent as the last three arguments of every request. They stay
     * empty until a PromoteMakerRefreshEvent sets them.
     */
    public String aidValue = "";
    public String bidValue = "";
    public String cidValue = "";

    /**
     * A load-more spinner stops at once, while a refresh spinner stays up another 1000 ms after
     * the request ends.
     */
    private void delayCompleted(long requestTime, boolean isLoadMore) {
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0L);
        } else {
            refreshCompleted(isLoadMore, 1000L);
        }
    }

    /**
     * Retry shows the loading state again and re-requests currentPage as a non-load-more request,
     * so the response replaces the list rather than appending to it.
     */
    private void initLoadViewHolder(View rootView) {
        this.loadViewHelper = LoadHelperUtils.createLoadViewHelper(rootView, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(RevenueRankingFragment.this.loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                RevenueRankingFragment.this.sendRevenueRankingReq("", RevenueRankingFragment.this.currentPage, false, RevenueRankingFragment.this.aidValue, RevenueRankingFragment.this.bidValue, RevenueRankingFragment.this.cidValue);
            }
        });
    }

    /**
     * Needs the bound views, since it uses swipeToLoadLayout and recyclerView directly. The
     * adapter starts with an empty list and gets a blank footer 20 dp tall, converted to pixels,
     * below the last row.
     */
    private void initializerAdapterAndListener() {
        this.swipeToLoadLayout.setOnRefreshListener(this);
        this.swipeToLoadLayout.setOnLoadMoreListener(this);
        this.adapter = new RevenueRankingListAdapter(new ArrayList<>());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        View footerView = new View(this.mContext);
        footerView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this.mContext, 20.0f)));
        this.adapter.setFooterView(footerView);
    }

    /**
     * The arguments Bundle stays empty; filters reach the fragment only through
     * PromoteMakerRefreshEvent.
     */
    public static RevenueRankingFragment newInstance() {
        Bundle args = new Bundle();
        RevenueRankingFragment fragment = new RevenueRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns early once unbinding has nulled the layout. The posted runnable checks again,
     * because unbinding can also happen during the delay.
     */
    private void refreshCompleted(final boolean isLoadMore, long delay) {
        if (this.swipeToLoadLayout == null) {
            return;
        }
        this.swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (RevenueRankingFragment.this.swipeToLoadLayout != null) {
                    if (isLoadMore) {
                        RevenueRankingFragment.this.swipeToLoadLayout.setLoadingMore(false);
                    } else {
                        RevenueRankingFragment.this.swipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    /**
     * The first argument is search text, which every caller here passes as empty. The isLoadMore
     * flag decides whether rows are appended or replace the list, and whether a failure shows the
     * empty state. Callbacks run on the main thread because of observeOn.
     */
    private void sendRevenueRankingReq(String phoneOrName, int pageIndex, final boolean isLoadMore, String promoteMakerRefreshEvent, String makerOperateType, String rangeOperateType) {
        HttpUtil.getAgentPromoteDetail(phoneOrName, pageIndex, promoteMakerRefreshEvent, makerOperateType, rangeOperateType).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<PromoteMakerResp>>() {
            @Override
            public void onSuccess(BaseEntity<PromoteMakerResp> baseEntity) {
                try {
                    PromoteMakerResp respInfoData = baseEntity.getData();
                    // A missing data object, or a missing list below, shows the empty state and
                    // leaves the adapter rows untouched.
                    if (respInfoData == null) {
                        LoadHelperUtils.showState(RevenueRankingFragment.this.loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        return;
                    }
                    LoadHelperUtils.showState(RevenueRankingFragment.this.loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                    List<MakerDetailEntity> dataList = respInfoData.incomeDetailList;
                    if (dataList == null) {
                        LoadHelperUtils.showState(RevenueRankingFragment.this.loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        return;
                    }
                    // hasNextPage decides whether load-more stays enabled after a load-more page.
                    boolean isHasMore = respInfoData.hasNextPage();
                    if (isLoadMore) {
                        // currentPage moves forward only here, on a successful load-more, so a
                        // failed load-more tries the same page again next time.
                        RevenueRankingFragment.this.currentPage = pageIndex;
                        // An empty page or the last page disables load-more and shows the no_more
                        // toast. The rows of a non-empty last page are still appended first.
                        if (dataList.size() <= 0) {
                            RevenueRankingFragment.this.swipeToLoadLayout.setLoadingMore(false);
                            RevenueRankingFragment.this.swipeToLoadLayout.setLoadMoreEnabled(false);
                            RevenueRankingFragment.this.showToast(RevenueRankingFragment.this.getString(R.string.no_more));
                        } else if (!isHasMore) {
                            RevenueRankingFragment.this.adapter.addData(dataList);
                            RevenueRankingFragment.this.swipeToLoadLayout.setLoadingMore(false);
                            RevenueRankingFragment.this.swipeToLoadLayout.setLoadMoreEnabled(false);
                            RevenueRankingFragment.this.showToast(RevenueRankingFragment.this.getString(R.string.no_more));
                        } else {
                            RevenueRankingFragment.this.adapter.addData(dataList);
                        }
                    } else if (dataList.size() <= 0) {
                        LoadHelperUtils.showState(RevenueRankingFragment.this.loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    } else {
                        // Replaces every row; when there is no next page, only the load-more
                        // spinner is stopped here.
                        RevenueRankingFragment.this.adapter.setNewData(dataList);
                        if (!isHasMore) {
                            RevenueRankingFragment.this.swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg, String data) {
                super.onError(code, msg, data);
                // A failed load-more keeps the current rows on screen; only a failed refresh or
                // first load shows the empty state.
                if (!isLoadMore) {
                    LoadHelperUtils.showState(RevenueRankingFragment.this.loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                }
            }

            @Override
            public void onFinish(int endType, String msg, BaseEntity<PromoteMakerResp> baseEntity) {
                super.onFinish(endType, msg, baseEntity);
                // Passes the request's isLoadMore flag so delayCompleted stops the matching
                // spinner with its delay.
                RevenueRankingFragment.this.delayCompleted(System.currentTimeMillis(), isLoadMore);
            }

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                // Timeouts are treated like errors: only a non-load-more request switches to the
                // empty state.
                if (!isLoadMore) {
                    LoadHelperUtils.showState(RevenueRankingFragment.this.loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                }
            }
        });
    }

    /**
     * Null or empty messages show no toast.
     */
    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(this.mContext, msg);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_revenue_ranking;
    }

    @Override
    public void initView() {
        EventClient.registerSafely(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView, so events stop once the fragment is
        // destroyed.
        EventClient.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PromoteMakerRefreshEvent mPromoteMakerRefreshEvent) {
        this.aidValue = mPromoteMakerRefreshEvent.aid;
        this.bidValue = mPromoteMakerRefreshEvent.bid;
        this.cidValue = mPromoteMakerRefreshEvent.cid;
        MDDLogUtil.v("onEventMainThread-RevenueRankingFragment", "aidValue=" + this.aidValue);
        MDDLogUtil.v("onEventMainThread-RevenueRankingFragment", "bidValue=" + this.bidValue);
        MDDLogUtil.v("onEventMainThread-RevenueRankingFragment", "cidValue=" + this.cidValue);
        this.currentPage = 1;
        sendRevenueRankingReq("", this.currentPage, false, this.aidValue, this.bidValue, this.cidValue);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst guards one-time setup: the first visible change builds the helpers and
                // loads page 1 with whatever filters are set, and later changes do nothing here.
                // Setup exceptions are printed and not rethrown.
                if (!this.isFirst) {
                    this.isFirst = true;
                    initLoadViewHolder(this.rootViewRel);
                    initializerAdapterAndListener();
                    LoadHelperUtils.showState(this.loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    sendRevenueRankingReq("", this.currentPage, false, this.aidValue, this.bidValue, this.cidValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after currentPage as load-more, and currentPage itself changes only if
        // that response has rows to apply.
        sendRevenueRankingReq("", this.currentPage + 1, true, this.aidValue, this.bidValue, this.cidValue);
    }

    @Override
    public void onRefresh() {
        // With a network, re-enables load-more, which an empty or last page may have switched off,
        // and reloads page 1. Without a network, the refresh spinner stops at once and no request
        // is sent.
        if (NetWorkUtil.isNetworkAvailable(this.mContext)) {
            this.swipeToLoadLayout.setLoadMoreEnabled(true);
            this.currentPage = 1;
            sendRevenueRankingReq("", 1, false, this.aidValue, this.bidValue, this.cidValue);
        } else {
            refreshCompleted(false, 0L);
        }
    }
}
