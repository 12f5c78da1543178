/*
 * Shows a paged list of beauty businesses for one service id, and returns the row the user taps to
 * the caller as an activity result. The service id and an optional preselected beauty id come from
 * the launching Intent. loadData shows the city and fetches page 1. Pull-to-refresh and retry go
 * back to page 1, and load-more asks for the page after the current one. Every request goes
 * through sendHttpPlatformBeautyListRequest, whose subscriber replaces or appends rows, switches
 * the load view between loading, content, empty and error, and ends the spinner through
 * delayCompleted. Only refresh, retry and a load-more that returns rows change the shared page
 * field.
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
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BeautyListResp;
import com.zennerel.client.model.net.BelongBeautyBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.PlatformBeautyListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.utils.DensityUtil;
import core.base.views.recyclerview.swipe.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BeautyListAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Minimum time in milliseconds that delayCompleted keeps a refresh or load-more spinner
     * visible.
     */
    public static final int REFRESH_MIN_TIME = 1500;
    public static final String EXTRA_SERVICE_ID = "service_id";
    /**
     * Read in initVariables; start() never sets this extra, so it is present only when a caller
     * adds it itself.
     */
    public static final String EXTRA_BEAUTY_ID = "beauty_id";
    /**
     * Result extra key under which the tapped row is returned as a BelongBeautyBean.
     */
    public static final String EXTRA_BEAUTY_DETAIL = "BeautyDetail";

    @BindView(R.id.tv_location_city) public TextView tvLocationCity; //定位城市
    @BindView(R.id.swipeToLoadLayout) public SwipeToLoadLayout mSwipeToLoadLayout; // 刷新
    @BindView(R.id.swipe_target) public RecyclerView rvBeautyList; // 美业列表

    public LoadViewHelper viewHelper; //加载控制
    public PlatformBeautyListAdapter beautyListAdapter; //美业列表适配器

    public String serviceId;    //服务id
    public String beautyId;    //选择的美业id
    /**
     * Holds the last page whose rows are on screen; load-more requests page + 1.
     */
    public int page = 1; //页码 起始值为1

    /**
     * Puts only the service id in the Intent, so beautyId is null in initVariables for this route.
     */
    public static void start(Context context, String serviceId) {
        Intent intent = new Intent(context, BeautyListAty.class);
        intent.putExtra(EXTRA_SERVICE_ID, serviceId);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        serviceId = intent.getStringExtra(EXTRA_SERVICE_ID);
        beautyId = intent.getStringExtra(EXTRA_BEAUTY_ID);
        // beautyId may be null; it is handed to the adapter as is.
        initAdapter(beautyId);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_beauty_list);
        // This activity receives both the pull-down refresh and the pull-up load-more callbacks.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        String city = LoginController.getCity();
        String dingwei = LoginController.getLocationCity();

        // The chosen city is shown first; the located city is shown only when the chosen one is
        // null or empty.
        if (TextUtils.isEmpty(city)) {
            tvLocationCity.setText(dingwei);
        } else {
            tvLocationCity.setText(city);
        }

        viewHelper.showLoading();
        // First request is page 1 and not load-more, so its result replaces the adapter data.
        sendHttpPlatformBeautyListRequest(serviceId, page, false);
    }

    private void initAdapter(String beautyId) {
        // Starts empty; rows arrive later through setNewData or addData in the request callback.
        beautyListAdapter = new PlatformBeautyListAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBeautyList.setLayoutManager(layoutManager);
        // Adds a 10 dp gap between rows, converted to pixels for the current screen density.
        rvBeautyList.addItemDecoration(
                new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10), R.color.c_f6f6f6));

        beautyListAdapter.setBeautyId(beautyId);
        rvBeautyList.setAdapter(beautyListAdapter);
        // The helper wraps the swipe layout, so the loading, empty and error views take its place.
        viewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        viewHelper.setListener(new OnLoadViewListener() {
            // Retry restarts as a fresh load, so a success replaces all rows rather than
            // appending.
            @Override public void onRetryClick() {
                // 重新请求
                page = 1;
                sendHttpPlatformBeautyListRequest(serviceId, page, false);
            }
        });


        beautyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The adapter holds BeautyListResp rows; the bean copies only the id, cover,
                    // name, ranges and address.
                    BeautyListResp beautyListResp = (BeautyListResp) adapter.getData().get(position);
                    BelongBeautyBean bean = new BelongBeautyBean();
                    bean.setId(beautyListResp.getId());
                    bean.setBeautyCover(beautyListResp.getBeautyCover());
                    bean.setBeautyName(beautyListResp.getBeautyName());
                    bean.setRanges(beautyListResp.getRanges());
                    bean.setAddress(beautyListResp.getAddress());

                    Intent intent = new Intent();
                    intent.putExtra(BeautyListAty.EXTRA_BEAUTY_DETAIL,bean);
                     // Returns the copied row with RESULT_OK and closes; if copying throws, the
                     // exception is only logged and the screen stays open.
                     BeautyListAty.this.setResult(RESULT_OK,intent);
                    BeautyListAty.this.finish();




                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * The back button closes without setting a result, so the caller receives the default
     * cancelled result.
     */
    @OnClick(R.id.iv_title_bar_left)
    public void onClickAction() {
        finish();
    }

    @Override
    public void onLoadMore() {
        // The next page is requested; page advances only when a load-more that returns rows writes
        // curPage back.
        sendHttpPlatformBeautyListRequest(serviceId, page + 1, true);
    }

    @Override
    public void onRefresh() {
        // Resetting page makes later load-more requests count up again from the first page.
        page = 1;
        sendHttpPlatformBeautyListRequest(serviceId, page, false);
    }

    /**
     * 发送网络请求
     */
    public void sendHttpPlatformBeautyListRequest(String serviceId, final int curPage, final boolean isLoadMore) {
        // Results are observed on the main thread because every callback touches views.
        HttpUtil.getPlatformBeautyList(serviceId, curPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<BeautyListResp>>>() {
                    @Override public void onFinish(int type, String msg, BaseEntity<List<BeautyListResp>> t) {
                        super.onFinish(type, msg, t);
                        // startTime is read right here, so the elapsed time seen in delayCompleted
                        // is near 0 ms, below 1500, and the spinner stops after 1500 ms.
                        delayCompleted(System.currentTimeMillis(), isLoadMore);
                    }

                    @Override public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A timeout shows the full-screen error view even during load-more; its
                        // retry goes back to page 1.
                        viewHelper.showError();
                    }

                    @Override public void onError(int type, String msg, String tag) {
                        super.onError(type, msg, tag);
                        // Code 1001 is handled by mode: load-more only stops the footer, and a
                        // fresh load shows the empty view with the server message. Any other code
                        // only shows a toast.
                        if (type == 1001) {
                            if (isLoadMore) {
                                //上拉加载失败
                                mSwipeToLoadLayout.setLoadingMore(false);
                            } else {
                                //非上拉加载，且数据为空时
                                viewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text, msg);
                            }
                        } else {
                            showToast(msg);
                        }
                    }

                    @Override public void onSuccess(BaseEntity<List<BeautyListResp>> t) {
                        try {
                            List<BeautyListResp> list = t.getData();
                            // A null or empty list shows the empty view with a default text,
                            // except on load-more.
                            if (list != null && list.size() > 0) {
                                if (isLoadMore) {
                                    // page advances only after rows for curPage arrive, so a
                                    // failed or empty load-more asks for the same page next time.
                                    BeautyListAty.this.page = curPage;
                                    beautyListAdapter.addData(list);
                                } else {
                                    //显示
                                    viewHelper.showContent();
                                    // A fresh load replaces all rows and reveals the list.
                                    beautyListAdapter.setNewData(list);

                                }
                            } else if (!isLoadMore) {
                                viewHelper.showEmpty();
                                LoadHelperUtils
                                        .setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text, "亲!暂无数据");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 延迟完成刷新
     */
    private void delayCompleted(long startTime, final boolean isLoadMore) {
        // Example: called 200 ms after startTime, 200 < 1500, so the delay is the full 1500 ms,
        // not the remaining 1300. Called after 2000 ms, the delay is 0.
        if (System.currentTimeMillis() - startTime < REFRESH_MIN_TIME) {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    /**
     * 停止刷新
     */
    private void refreshCompleted(final boolean isLoadMore, long delayMs) {
        // unbind sets this field to null; this check and the one inside the Runnable skip stopping
        // the spinner after that.
        if (mSwipeToLoadLayout == null) {
            return;
        }

        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override public void run() {
                if (mSwipeToLoadLayout != null) {
                    // Stops only the indicator that matches the kind of request that just
                    // finished.
                    if (isLoadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayMs);
    }

}
