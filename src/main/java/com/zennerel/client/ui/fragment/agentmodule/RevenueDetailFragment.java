/*
 * Shows a paged list of revenue detail entries loaded through HttpUtil.getAgentPromoteDetail, with
 * pull-to-refresh, load-more, and a LoadViewHelper that switches between loading, content and
 * empty states. Every request goes through sendRevenueDetailHttpsReq with the fixed condition, a
 * page number, and the aid, bid and cid filters kept in fields. Those filters change only through
 * PromoteMakerRefreshEvent. initView requests the first page. Refresh and filter events restart
 * from page 1, and retry re-requests currentPage. Load-more asks for currentPage + 1 and advances
 * currentPage only when the response carries a list. Responses are observed on the main thread,
 * and each one ends the swipe indicator through refreshCompleted.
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
import com.zennerel.client.ui.adapter.agentmodule.RevenueDetailListAdapter;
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

/**
 * 代理模块-收益明细
 */
public class RevenueDetailFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rel_root_view)
    public RelativeLayout rootViewRel;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;

    // 结束刷新的延迟时间(毫秒)
    public static final int REFRESH_MIN_TIME = 1000;
    // 明细业务标记
    public static final String REQUEST_CONDITION = "detail";
    // 收益明细列表适配器
    public RevenueDetailListAdapter adapter;
    // 当前页码
    public int currentPage = 1;
    // 加载圈
    public LoadViewHelper loadViewHelper;
    // 筛选参数 aid
    public String aidValue = "";
    // 筛选参数 bid
    public String bidValue = "";
    // 筛选参数 cid
    public String cidValue = "";

    /**
     * 对象初始化
     */
    public static RevenueDetailFragment newInstance() {
        Bundle args = new Bundle();
        RevenueDetailFragment fragment = new RevenueDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 延迟关闭(为请求伴随加载圈添加设定延迟时间)
     *
     * @param startTime   请求结束时的时间(未使用)
     * @param isLoadMore  是否为加载更多
     */
    private void delayCompleted(long startTime, boolean isLoadMore) {
        // The choice depends only on the request kind: a load-more indicator stops at once, and a
        // refresh indicator stops after 1000 ms.
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * 初始化刷新界面
     */
    private void initLoadViewHolder(View target) {
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(target, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry shows the loading state, then re-requests currentPage with the current
                // filters as a replacing request rather than an appending one.
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                sendRevenueDetailHttpsReq(REQUEST_CONDITION, currentPage, false,
                        aidValue, bidValue, cidValue);
            }
        });
    }

    /**
     * 初始化适配器和数据源-绑定适配器
     */
    private void initializerAdapterAndListener() {
        // The fragment itself handles both swipe gestures through onRefresh and onLoadMore.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        adapter = new RevenueDetailListAdapter(new ArrayList<MakerDetailEntity>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        View footerView = new View(mContext);
        // Adds a blank full-width footer 20dp tall below the last row.
        footerView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 20)));
        adapter.setFooterView(footerView);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_revenue_detail;
    }

    @Override
    public void initView() {
        // The load helper and the adapter are created before the first request, because its
        // callbacks update both.
        EventClient.registerSafely(this);

        // 初始化刷新界面
        initLoadViewHolder(rootViewRel);
        // 初始化适配器和监听器
        initializerAdapterAndListener();
        sendRevenueDetailHttpsReq(REQUEST_CONDITION, currentPage, false
                , aidValue, bidValue, cidValue);
    }

    /**
     * 发送收益明细请求
     */
    private void sendRevenueDetailHttpsReq(String condition, final int currentPage
            , final boolean isLoadMore, String aid, String bid, String cid) {
        // observeOn moves every callback to the main thread, so they can touch views and the
        // adapter directly.
        HttpUtil.getAgentPromoteDetail(condition, currentPage, aid, bid, cid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PromoteMakerResp>>() {
                    @Override
                    public void onFinish(int stateCode, String msg, BaseEntity<PromoteMakerResp> resultEntity) {
                        super.onFinish(stateCode, msg, resultEntity);
                        // Stops whichever indicator matches this request's kind, using the
                        // isLoadMore value captured when the request was sent.
                        delayCompleted(System.currentTimeMillis(), isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onError(int stateCode, String msg, String type) {
                        super.onError(stateCode, msg, type);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PromoteMakerResp> resultEntity) {
                        try {
                            PromoteMakerResp data = resultEntity.getData();
                            // 列表数据为空
                            if (data == null) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }

                            // The content state is shown as soon as data exists. The null-list
                            // check below may still switch it to empty.
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            // 列表为空
                            List<MakerDetailEntity> incomeDetailList = data.incomeDetailList;
                            if (incomeDetailList == null) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            // 是否有下一页
                            boolean hasNextPage = data.hasNextPage();
                            if (isLoadMore) {
                                // The currentPage parameter shadows the field. The field moves to
                                // the requested page only here, so a failed load-more leaves it
                                // unchanged and the next attempt asks for the same page. Example:
                                // with the field at 1, onLoadMore requests 2, success sets the
                                // field to 2, and the next load-more requests 3.
                                RevenueDetailFragment.this.currentPage = currentPage;
                                // An empty page or the last page ends paging: load-more is
                                // switched off and a no-more toast is shown. A last page that has
                                // rows still appends them first.
                                if (incomeDetailList.size() > 0) {
                                    if (!hasNextPage) {    // 没有下一页
                                        adapter.addData(incomeDetailList);
                                        swipeToLoadLayout.setLoadingMore(false);
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                        showToast(getString(R.string.no_more));
                                    } else {
                                        // 将新数据添加到适配器
                                        adapter.addData(incomeDetailList);
                                    }
                                } else {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                    showToast(getString(R.string.no_more));
                                }
                            } else {
                                if (incomeDetailList.size() > 0) {
                                    // The first load, refresh, retry and filter requests replace
                                    // the whole list instead of appending to it.
                                    adapter.setNewData(incomeDetailList);
                                    if (!hasNextPage) {    // 没有下一页
                                        swipeToLoadLayout.setLoadingMore(false);

                                    }
                                } else {
                                    // 加载完成但是没有数据
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions while applying the response are printed and swallowed.
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 响应事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PromoteMakerRefreshEvent event) {
        // All three filters are replaced, and then the list restarts from page 1 as a replacing
        // request.
        aidValue = event.aid;
        bidValue = event.bid;
        cidValue = event.cid;
        MDDLogUtil.v("onEventMainThread-RevenueDetailFragment", "aidValue=" + aidValue);
        MDDLogUtil.v("onEventMainThread-RevenueDetailFragment", "bidValue=" + bidValue);
        MDDLogUtil.v("onEventMainThread-RevenueDetailFragment", "cidValue=" + cidValue);
        currentPage = 1;
        sendRevenueDetailHttpsReq(REQUEST_CONDITION, currentPage, false, aidValue, bidValue, cidValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after currentPage. currentPage itself moves only when that response
        // succeeds with a list.
        sendRevenueDetailHttpsReq(REQUEST_CONDITION, currentPage + 1, true, aidValue, bidValue, cidValue);
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner stops at once, no request is sent and the paging state is left
        // alone.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            refreshCompleted(false, 0);
            return;
        }
        // Load-more is re-enabled because reaching the last page switched it off.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        currentPage = 1;
        sendRevenueDetailHttpsReq(REQUEST_CONDITION, currentPage, false, aidValue, bidValue, cidValue);
    }

    /*--------------------------------------- 私有方法 ------------------------------------------------*/

    /**
     * 结束刷新
     *
     * @param isLoadMore   是否为加载更多
     * @param delayTime    延迟时间
     */
    private void refreshCompleted(final boolean isLoadMore, long delayTime) {
        // The bound view becomes null once unbound, and a response can arrive after that.
        if (swipeToLoadLayout == null) {
            return;
        }

        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the Runnable because the delay can last up to
                // REFRESH_MIN_TIME, and the view may be unbound during it.
                if (swipeToLoadLayout != null) {
                    if (isLoadMore) {
                        swipeToLoadLayout.setLoadingMore(false);
                    } else {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayTime);
    }

    /**
     * 显示toast
     */
    private void showToast(String content) {
        // Null or empty text shows no toast.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ToastUtil.show(mContext, content);
    }

}
