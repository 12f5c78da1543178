/*
 * Shows a paged list of the member's merchant commission applications, with pull-to-refresh,
 * load-more and a button to start a new application. loadData, onRefresh, the retry action and a
 * RefreshDataEvent each request page 1 as a load that replaces the list. onLoadMore requests the
 * next page and appends it. sendMerchantCommissionListReq handles every response in one place: it
 * sets the HTML prompt, whether the apply button is enabled, the list contents, the end-of-list
 * footer and the empty, error or content state. Its onFinish stops the refresh or load-more
 * animation. The activity registers with EventClient in initViews and unregisters in onDestroy.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.RefreshDataEvent;
import com.zennerel.client.model.net.member.MemberMerchantCommissionResp;
import com.zennerel.client.model.net.member.MerchantCommissionEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.member.MemberMerchantCommissionListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 商家佣金申请列表
 */
public class MerchantCommissionListActivity extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_apply_commission)
    public TextView tvApplyCommission;
    public MemberMerchantCommissionListAdapter adapter;
    public LoadViewHelper loadViewHelper;
    /**
     * Delay in milliseconds before the pull-to-refresh spinner is stopped. Load-more uses no
     * delay.
     */
    public static final int REFRESH_MIN_TIME = 1500;
    //页码，下拉刷新默认获取第一页
    public int page = 1;

    public static void start(Context context){
        Intent intent = new Intent(context, MerchantCommissionListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_merchant_commission_list, "商家佣金特惠");
        // Registering lets onEventMainThread receive RefreshDataEvent, and the matching unregister
        // is in onDestroy.
        EventClient.registerSafely(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The adapter must exist before any response arrives, because the response handler adds
        // data and footers through it.
        initRecyclerAndAdapter(this, recyclerView);
        // Retry re-runs loadData, which reloads page 1 as a replacing load, not an append.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(refreshLayout, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Reset first so that a later load-more continues from page 2.
        page = 1;
        sendMerchantCommissionListReq(page, false);
    }

    @OnClick({R.id.tv_apply_commission})
    public void onClickView(View view){
        // Taps that CommonUtil.isClickAllowed rejects are ignored and open nothing.
        if(!CommonUtil.isClickAllowed()) return;
        //申请佣金
        MerchantApplyShowActivity.start(view.getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
        // Unregisters so the event bus no longer delivers refresh events to this destroyed screen.
        EventClient.unregisterSafely(this);
    }

    /**
     *更新列表事件监听
     */
    @Subscribe
    public void onEventMainThread(RefreshDataEvent event){
        MDDLogUtil.v(TAG, "execute refresh data");
        // Only events that ask for a refresh reload the list. Load-more is turned back on so a
        // list that ended earlier can page again after the reload.
        if(event.isRefresh()){
            page = 1;
            refreshLayout.setLoadingMore(false);
            refreshLayout.setLoadMoreEnabled(true);
            sendMerchantCommissionListReq(page, false);
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is requested. The page is advanced only on success, from pageNum.
        sendMerchantCommissionListReq(page + 1, true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshLayout.setLoadingMore(true);
        refreshLayout.setLoadMoreEnabled(true);
        sendMerchantCommissionListReq(page, false);
    }

    /**
     * 延迟关闭刷新动画
     * @param isLoadMore 上拉加载或者下拉刷新
     */
    private void delayCompleted(boolean isLoadMore) {
        // Load-more stops at once, while pull-to-refresh stops after REFRESH_MIN_TIME. For
        // example, a refresh ends 1500 ms after its response.
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    private void loadHtml(String html, TextView textView) {
        RichText.from(html)
                .type(RichType.html)
                .autoFix(true)
                .bind(this)
                .into(textView);
    }

    private void refreshCompleted(final boolean isLoadMore, long delay) {
        // refreshLayout can already be null here after unbind. The runnable checks again because
        // the activity may be unbound during the delay.
        if(null == refreshLayout) return;
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(null != refreshLayout){
                    if(isLoadMore) refreshLayout.setLoadingMore(false);
                    else refreshLayout.setRefreshing(false);
                }
            }
        }, delay);
    }

    /**
     * 获取商家佣金申请列表
     */
    private void sendMerchantCommissionListReq(final int pageNum, final boolean isLoadMore) {
        // pageNum and isLoadMore are final so the callbacks know which page and which kind of load
        // this response belongs to.
        HttpUtil.getMemberMerchantCommissionList2(pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberMerchantCommissionResp>>() {
                    @Override
                    public void onFinish(int code, String message, BaseEntity<MemberMerchantCommissionResp> entity) {
                        super.onFinish(code, message, entity);
                        // The animation is stopped here rather than in each outcome, so it happens
                        // on every path where NetSubscriber calls onFinish.
                        delayCompleted(isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                        // A timeout shows the error state, from which retry reloads page 1. A
                        // server error below shows the empty state instead.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String message, String responseBody) {
                        super.onError(code, message, responseBody);
                        showToast(message);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MemberMerchantCommissionResp> entity) {
                        try {
                            MemberMerchantCommissionResp data = entity.getData();
                            // If data is null, this access throws, and the catch below shows the
                            // empty state.
                            String prompt = data.prompt;
                            if(!TextUtils.isEmpty(prompt)){
                                tvTopTitle.setVisibility(View.VISIBLE);
                                loadHtml(prompt, tvTopTitle);
                            } else {
                                tvTopTitle.setVisibility(View.GONE);
                            }
                            // Each response, including a load-more, sets whether the apply button
                            // is enabled from the server's flag.
                            boolean canApply = data.isCanApply();
                            tvApplyCommission.setEnabled(canApply);
                            boolean hasNextPage = data.hasNextPage();
                            List<MerchantCommissionEntity> dataList = data.dataList;
                            if(isLoadMore){
                                // The page number advances only on success. For example, with page
                                // 2, a load-more requests 3 and page becomes 3 only when that
                                // response succeeds.
                                page = pageNum;
                                // An empty next page ends paging, turns load-more off and shows
                                // the end-of-list footer.
                                if(null == dataList || dataList.size()<=0){
                                    //没有更多
                                    refreshLayout.setLoadingMore(false);
                                    refreshLayout.setLoadMoreEnabled(false);
                                    // The footer is added only when none exists, so repeated
                                    // end-of-list responses never stack footers.
                                    if(adapter.getFooterLayoutCount()<=0){
                                        FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                    }
                                } else {
                                    // Appends to the existing rows. A last page that has rows
                                    // still ends paging below.
                                    adapter.addData(dataList);
                                    if(!hasNextPage){
                                        refreshLayout.setLoadingMore(false);
                                        refreshLayout.setLoadMoreEnabled(false);
                                        if(adapter.getFooterLayoutCount()<=0){
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                }
                            } else {
                                // An empty first page shows the "no applications yet" empty state
                                // and turns load-more off.
                                if(null == dataList || dataList.size()<=0){
                                    refreshLayout.setLoadingMore(false);
                                    refreshLayout.setLoadMoreEnabled(false);
                                    LoadHelperUtils.showState(loadViewHelper, "亲!您还没有申请喔~", LoadHelperUtils.STATE_EMPTY);
                                } else {
                                    // Replaces all rows and switches from any empty or error state
                                    // back to the list.
                                    adapter.setNewData(dataList);
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    if(!hasNextPage){
                                        refreshLayout.setLoadingMore(false);
                                        refreshLayout.setLoadMoreEnabled(false);
                                        if(adapter.getFooterLayoutCount()<=0){
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e){
                            // Any exception while handling the response leaves the screen in the
                            // empty state.
                            e.printStackTrace();
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }
                });
    }

    private void initRecyclerAndAdapter(Context context, RecyclerView recyclerView){
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // A vertical linear layout gives a single-column scrolling list.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with an empty list, so nothing shows until the first response arrives.
        adapter = new MemberMerchantCommissionListAdapter(new ArrayList<MerchantCommissionEntity>());//初始空数据不显示
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the id comes from the row that
                // was tapped.
                String detailId = ((MerchantCommissionEntity) adapter.getData().get(position)).id;
                //申请进度详情
                MerchantApplyDetailActivity.start(view.getContext(), detailId);
            }
        });
    }
}
