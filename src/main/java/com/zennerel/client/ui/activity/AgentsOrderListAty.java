/*
 * Shows one user's order list under a header with that user's avatar, level icon, name, mobile,
 * consumption amount and total income, loaded page by page with pull-to-refresh and load-more. The
 * user id arrives as an intent extra set by start and is read in initVariables. loadData and
 * onRefresh fetch a page and replace the list, while onLoadMore fetches page + 1 and appends it.
 * Every successful response refills the header through showUserInfo before the list changes. When
 * a request finishes, delayCompleted and refreshCompleted stop the matching spinner after a delay
 * posted on the swipe layout.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.proxy.AgentsOrderListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.proxy.ProxyFriendOrderListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.MDDLogUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * [好友订单列表]
 */
public class AgentsOrderListAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Milliseconds; when the measured gap is below this, the spinner is stopped after this full
     * delay, otherwise at once.
     */
    public static final int REFRESH_MIN_TIME = 1500;
    /**
     * Intent extra key written by start and read back in initVariables.
     */
    public static final String EXTRA_USER_ID = "user_id";

    @BindView(R.id.linear_level_icon)
    public LinearLayout iconLevelLinear;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvAgentsOrderList;
    @BindView(R.id.srv_user_avatar)
    public SelectableRoundedImageView userAvatar;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.iv_agents_level_icon)
    public ImageView iconLevelAgents;
    @BindView(R.id.tv_user_mobile)
    public TextView tvUserMobile;
    @BindView(R.id.tv_consumption_amount)
    public TextView tvConsumptionAmount;
    @BindView(R.id.tv_brokerage)
    public TextView tvBrokerage;
    @BindView(R.id.linear_consumption_amount)
    public LinearLayout consumptionAmountLinear;

    /**
     * Last page shown. It is 1 after a first load or refresh, and only a successful load-more
     * advances it.
     */
    public int page = 1;
    /**
     * Null if the activity was started without the extra; it is passed to every request as it is.
     */
    public String userId;//用户ID
    public ProxyFriendOrderListAdapter adapter;

    @Override
    public void initVariables() {
        super.initVariables();
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        // 初始化适配器
        this.initAdapter();
        MDDLogUtil.v("userId", userId);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_agents_order_list,"订单列表");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // The level icon row stays hidden on this screen. iconLevelAgents is shown here, and
        // showUserInfo hides it for an empty icon and shows it again for a non-empty one.
        iconLevelLinear.setVisibility(View.GONE);
        consumptionAmountLinear.setVisibility(View.VISIBLE);
        iconLevelAgents.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the adapter over an empty list and attaches it to rvAgentsOrderList, so that view
     * must already be bound when initVariables calls this.
     */
    private void initAdapter() {
        adapter = new ProxyFriendOrderListAdapter(new ArrayList<AgentsOrderListResp.AgentsOrderModel>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAgentsOrderList.setLayoutManager(linearLayoutManager);
        // A blank 20 dp footer leaves space below the last order.
        View footView = new View(this);
        footView.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 20.0F)));
        adapter.setFooterView(footView);
        rvAgentsOrderList.setAdapter(adapter);
        adapter.bindToRecyclerView(rvAgentsOrderList);
        // The empty view's text view is looked up right after, so the empty view must exist by
        // this point.
        adapter.setEmptyView(R.layout.layout_empty_data);
        TextView tvEmpty = (TextView) adapter.getEmptyView().findViewById(R.id.tv_empty_text);
        tvEmpty.setText(R.string.text_no_data);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Sends page as it stands, which is 1 unless a load-more has already advanced it.
        sendHttpFriendOrderListRequest(userId, page, false);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes a refresh drop any appended pages, because the response replaces
        // the adapter data.
        page = 1;
        sendHttpFriendOrderListRequest(userId, page, false);
    }

    @Override
    public void onLoadMore() {
        // page is only advanced once the next page has loaded
        int nextPage = page + 1;
        // loadingMore true tells the response handler to append rows and to stop the load-more
        // spinner rather than the refresh one.
        sendHttpFriendOrderListRequest(userId, nextPage, true);
    }

    private void sendHttpFriendOrderListRequest(final String userID, final int pageNo, final boolean loadingMore) {
        // Callbacks run on the main thread because they touch views and the adapter.
        HttpUtil.getProxyFriendOrderList(userID, pageNo).observeOn

                (AndroidSchedulers.mainThread()).subscribe(new

                NetSubscriber<BaseEntity<AgentsOrderListResp>>() {
                    @Override
                    public void onFinish(int responseStatus, String resp, BaseEntity<AgentsOrderListResp> data) {
                        super.onFinish(responseStatus, resp, data);
                        // The time taken here goes straight to delayCompleted, which measures
                        // again from it. The gap is therefore near zero, so the spinner stops
                        // REFRESH_MIN_TIME, 1500 ms, after this point.
                        long endTime = System.currentTimeMillis();
                        delayCompleted(endTime, loadingMore);
                    }

                    @Override
                    public void onError(int rspCode, String rspMsg, String resp) {
                        super.onError(rspCode, rspMsg, resp);
                        // Code 1001 gives no toast and only stops a running load-more spinner;
                        // this branch leaves a refresh spinner as it is. Any other code shows the
                        // server message and logs the code joined to it, e.g. 500 and "fail"
                        // become "500fail".
                        if (rspCode == 1001) {
                            if (loadingMore) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                            }
                        } else {
                            showToast(rspMsg);
                            le(rspCode + rspMsg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<AgentsOrderListResp> agentsOrderListBaseEntity) {
                        try {
                            AgentsOrderListResp agentsOrderListResp = agentsOrderListBaseEntity.getData();
                            List<AgentsOrderListResp.AgentsOrderModel> agentsOrderList = agentsOrderListResp.agentsOrderList;

                            // The header is filled before the list is updated, so an exception
                            // here skips the list update through the catch below.
                            showUserInfo(agentsOrderListResp);

                            if (loadingMore) {
                                // The page is committed only here, so a failed load-more asks for
                                // the same next page again.
                                AgentsOrderListAty.this.page = pageNo;
                                adapter.addData(agentsOrderList);
                            } else {
                                // A refresh or first load replaces all rows and discards appended
                                // pages.
                                adapter.setNewData(agentsOrderList);
                            }
                        } catch (Exception e) {
                            // Any failure, including null data, is logged and nothing is retried;
                            // a refresh or first load then shows the empty view.
                            e.printStackTrace();
                            // A failed load-more keeps the rows already shown.
                            if (!loadingMore) {
                                adapter.setNewData(new ArrayList<AgentsOrderListResp.AgentsOrderModel>());
                            }
                        }
                    }
                });

    }

    /**
     * Fills the header from the response. It runs for every page, so a load-more response also
     * rewrites the header.
     */
    private void showUserInfo(AgentsOrderListResp agentsOrderListResp) {
        PhotoLoader.loadWithPlaceholder(userAvatar, agentsOrderListResp.headerImg, R.mipmap.icon_def_user);
        if (!TextUtils.isEmpty(agentsOrderListResp.icon)) {
            iconLevelAgents.setVisibility(View.VISIBLE);
            PhotoLoader.loadWebpNoCache(iconLevelAgents, agentsOrderListResp.icon);
        } else {
            // Hidden until a later response carries an icon.
            iconLevelAgents.setVisibility(View.GONE);
        }
        tvUserName.setText(agentsOrderListResp.nickName);
        tvUserMobile.setText(agentsOrderListResp.mobile);
        // The null checks matter because String.concat throws on a null argument. A missing amount
        // shows only the ¥ sign, while consumeMoney "12.50" gives "¥12.50".
        ABTextUtil.setSpanTextSize(tvConsumptionAmount, "¥".concat(agentsOrderListResp.consumeMoney == null ? "" : agentsOrderListResp.consumeMoney), 12f, 0, 1);
        ABTextUtil.setSpanTextSize(tvBrokerage, "¥".concat(agentsOrderListResp.totalIncome == null ? "" : agentsOrderListResp.totalIncome), 12f, 0, 1);
    }

    /**
     * endTime is when the response finished, and diff is the time elapsed since then. It is
     * compared with REFRESH_MIN_TIME to pick the delay.
     */
    private void delayCompleted(long endTime, final boolean loadingMore) {
        long diff = System.currentTimeMillis() - endTime;
        // 如果刷新动画不到规定的时间需要延时结束刷新
        if (diff < REFRESH_MIN_TIME) {
            // Example: a diff of 3 ms is below 1500, so the spinner stops 1500 ms later.
            refreshCompleted(loadingMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(loadingMore, 0);
        }
    }

    private void refreshCompleted(final boolean loadingMore, long delayed) {
        // The field becomes null once the bindings are unbound, and then nothing is posted.
        if (mSwipeToLoadLayout == null) return;
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the bindings may be cleared during the delay.
                if (mSwipeToLoadLayout == null) return;
                if (loadingMore) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                } else {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            }
        }, delayed);
    }

    /**
     * Entry point for other screens; userId travels as EXTRA_USER_ID.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, AgentsOrderListAty.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }
}
