/*
 * Shows one category of notification messages in a pull-to-refresh list that pages with load-more;
 * the category is chosen by the type extra ("1" activity, "2" order, "4" rights, "5" review).
 * initViews registers the activity itself as the refresh and load-more listener, sets the title
 * from the type, and builds the adapter with its empty view. loadData then requests page mPage
 * through getWeb. A refresh or first load replaces the rows, while a load-more appends them and
 * advances mPage. Tapping a child view of a row opens its url in NoTitleWebAty when the row has
 * detail.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.NewsContentResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.NewsContentAdapter;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.MDDLogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * <pre>
 *     desc   :新通知allinone界面
 * </pre>
 */
public class NewsContentAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipe_target)
    public RecyclerView mRcList;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Starts at 0, so the first loadData requests page 0; refresh sets it to 1, and a successful
     * load-more sets it to the page it fetched.
     */
    public int mPage;
    public static final String BUNDLE_TYPE = "type";
    public static final String NEWSTYPEOFORDER = "2";
    public static final String NEWSTYPEOFACT = "1";
    public static final String NEWSTYPEOFOQY = "4";
    public static final String NEWSTYPEOFARTICLE = "5";
    public String mType;
    public String mTitle;

    public static void start(Context ctx, String type) {
        Intent intent = new Intent(ctx, NewsContentAty.class);
        intent.putExtra(BUNDLE_TYPE, type);
        ctx.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_news_content, "");
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Read after the listeners are set but before initTitle, which switches on it.
        mType = getIntent().getStringExtra(BUNDLE_TYPE);
        MDDLogUtil.v("mType", mType);
        // initTitle runs before initView, so mTitle is already set while the empty-view text is
        // built.
        initTitle();
        initView();
    }

    private void initTitle() {
        String title = "";
        // An unknown type leaves the title bar text empty; initView then substitutes "消息" only in
        // the empty-view message.
        switch (mType) {
            case NEWSTYPEOFACT:
                title = "活动通知";
                break;
            case NEWSTYPEOFORDER:
                title = "订单通知";
                break;
            case NEWSTYPEOFOQY:
                title = "权益通知";
                break;
            case NEWSTYPEOFARTICLE:
                title = "审核消息";
                break;
            default:
                break;
        }
        mTitle = title;
        getTitleBar().setTitle(mTitle);
    }

    private void initView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRcList.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcList.setLayoutManager(linearLayoutManager);
        //创建适配器
        mNewsContentAdapter = new NewsContentAdapter(new ArrayList<NewsContentResp>());
        mNewsContentAdapter.setEventType(mType);
        mRcList.setAdapter(mNewsContentAdapter);
        // setEmptyView with a layout id inflates that layout against the bound RecyclerView, so
        // binding has to happen before it.
        mNewsContentAdapter.bindToRecyclerView(mRcList);
        mNewsContentAdapter.setEmptyView(R.layout.layout_empty_data);
        View mEmptyView = mNewsContentAdapter.getEmptyView();
        ImageView iv_empty_icon = mEmptyView.findViewById(R.id.iv_empty_icon);
        iv_empty_icon.setImageResource(R.mipmap.icon_nodata_message);
        TextView tv_empty_text = mEmptyView.findViewById(R.id.tv_empty_text);
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "消息";
        }
        // For type "2", for example, the empty view reads "亲,暂无订单通知~".
        tv_empty_text.setText(String.format("亲,暂无%s~", mTitle));
        mNewsContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mNewsContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NewsContentResp newsContentResp = mNewsContentAdapter.getData().get(position);
                String url = newsContentResp.getUrl();
                MDDLogUtil.v("url", url);
                // Only rows reporting detail open the web page, with the flag passed as true; taps
                // on other rows do nothing.
                boolean temp = newsContentResp.isHavaDeatil();
                if (temp) {
                    NoTitleWebAty.start(view.getContext(), url, true);
                }
            }
        });
    }

    public NewsContentAdapter mNewsContentAdapter;

    @Override
    public void loadData() {
        super.loadData();
        getWeb(mPage, false);
    }

    private void getWeb(final int page, final boolean type) {
        // 请求开始时间，用于保证刷新动画的最短时长
        final long startTime = System.currentTimeMillis();
        HttpUtil.fetchMessageList(mType, page).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<NewsContentResp>>>() {
                    @Override
                    public void onFinish(int actionId, String msg, BaseEntity<List<NewsContentResp>> rspEntity) {
                        super.onFinish(actionId, msg, rspEntity);
                        // If the request took less than 1500 ms, the spinner is held only for the
                        // remainder. For example, a 400 ms response stops it at about 1500 ms.
                        delayCompleted(startTime, type);
                    }

                    @Override
                    public void onError(int actionId, String errorMsg, String error) {
                        // Only action id 1001 during a load-more stops the load-more spinner here;
                        // every other error is only logged, and super.onError is not called.
                        if (actionId == 1001) {
                            if (type) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                            }
                        } else {
                            MDDLogUtil.log("else-type=false");
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<NewsContentResp>> obj) {
                        try {
                            List<NewsContentResp> dataList = obj.getData();
                            // When type is true (load-more), mPage advances to the fetched page
                            // and the rows are appended; when false, the rows are replaced and
                            // mPage is left as it is.
                            if (type) {
                                mPage = page;
                                mNewsContentAdapter.addData(dataList);
                            } else {
                                mNewsContentAdapter.setNewData(dataList);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static final int REFRESH_MIN_TIME = 1500;

    /**
     * Both refresh and load-more get the minimum spinner time here; a response that takes 2000 ms
     * stops the spinner at once with delay 0.
     */
    private void delayCompleted(long startTime, final boolean type) {
        long currentTime = System.currentTimeMillis() - startTime;
        if (currentTime < NewsContentAty.REFRESH_MIN_TIME) {
            refreshCompleted(type, NewsContentAty.REFRESH_MIN_TIME - currentTime);
        } else {
            refreshCompleted(type, 0);
        }
    }

    private void refreshCompleted(final boolean type, long delay) {
        // Checked again inside the Runnable, because unbind can set the view to null before the
        // delay ends.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    if (type) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    @Override
    public void onLoadMore() {
        // With mPage at 3, for example, this asks for page 4; mPage changes only when that page
        // arrives in onSuccess.
        int tempPage = mPage + 1;
        getWeb(tempPage, true);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, and on success it replaces the rows.
        mPage = 1;
        getWeb(mPage, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
