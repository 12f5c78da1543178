/*
 * Shows a paged list of flash-sale services under a header whose countdown runs to the end time
 * the server sends, with pull-to-refresh and scroll-to-load-more. A refresh first asks the server
 * for the sale status, then builds the header from that status and the response time, then
 * requests the list page held in page. The list response replaces the data while a pull refresh is
 * open or right after the countdown reached the sale start, and is appended otherwise. The fields
 * secKillStatus, page, hasStartFlashSale, isTimeout and isFirstRefresh carry state between these
 * asynchronous callbacks, which all run on the main thread. When the countdown reaches zero, an
 * ongoing sale shows a dialog that closes the page, while a sale about to start triggers a fresh
 * load.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.FlashSaleStatusBean;
import com.zennerel.client.model.net.seckill.SecKillListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.FlashSaleAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.holder.SpikeEventHolder;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.MDDLogUtil;
import core.base.utils.StringUtil;
import core.base.views.countdownview.CountdownView;
import core.base.views.countdownview.DynamicConfig;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 爆款秒杀列表
 */
public class FlashSaleActivity extends TitleBarAty implements OnRefreshListener {

    @BindView(R.id.swipe_container)
    public SmartRefreshLayout refreshContentLayout;
    @BindView(R.id.rv_item)
    public RecyclerView rvItem;
    /**
     * 爆款秒杀头部控件 - 倒计时CountdownView
     */
    public CountdownView mCountdownView;
    public FlashSaleAdapter adapter;
    public LoadViewHelper loadViewHelper;
    public View headerView;

    public SpikeEventHolder spikeEventHolder;
    public CommonDialog commonDialog;
    public ConfigBean configBean;

    /**
     * Status codes arrive as strings and are matched with switch and equals, so they must match
     * the server's values exactly; HAS_SOLD_OFF is the value until the first status response.
     */
    public static final String HAS_SOLD_OFF = "1", PREPARE_FLASH_SALE = "2", ON_FLASH_SALE = "3";

    /**
     * 秒杀状态
     */
    public String secKillStatus = HAS_SOLD_OFF;

    /**
     * Set when a refresh starts and when a list request finishes.
     */
    public long networkStartTime = 0L, networkEndTime = 0L;

    /**
     * Becomes true when the countdown ends during an ongoing sale, and is passed to the detail
     * page on every item click after that.
     */
    public boolean isTimeout;

    /**
     * Set when the countdown ends before the sale starts; it makes the next list response replace
     * the data instead of appending and makes getHeaderView rebuild the countdown, and the replace
     * branch clears it.
     */
    public boolean hasStartFlashSale;

    /**
     * Cleared in loadData only when the network is available, or on the first status timeout, so
     * an offline start retries the automatic refresh on the next loadData call.
     */
    public boolean isFirstRefresh = true;

    /**
     * One-based page index: reset to 1 on a refresh with network, raised before each load-more
     * request and lowered again if that request fails.
     */
    public int page = 1;

    /**
     * Tag put on the countdown view; onEnd acts only on a view carrying it.
     */
    public static final String TAG_TIME = "seckill_time";

    public static void start(Context context) {
        Intent intent = new Intent(context, FlashSaleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        hasStartFlashSale = false;
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        TitleBar tb = new TitleBar(mContext);
        tb.setTitle(getString(R.string.text_spike_grab_hot));
        // The back arrow stops the countdown before closing, as the back key and onDestroy also
        // do.
        tb.setLeftClickListener(v -> {
            if (mCountdownView != null){
                mCountdownView.stop();
            }
            finish();
        });
        // refreshContentLayout and rvItem are used right below, so they must be bound once this
        // call returns.
        setContentView(R.layout.activity_flash_sale, tb);

        // The dialog holder and configBean are built once here and reused each time the status
        // dialog is shown.
        spikeEventHolder = initToastEventDialog();
        refreshContentLayout.setOnRefreshListener(this);
        // 添加头
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_block_flash_sale, (ViewGroup) rvItem.getParent(), false);
        initLoadingStatus(refreshContentLayout);
        initAdapter();
    }

    @Override
    public void loadData() {
        super.loadData();
        if (isFirstRefresh) {
            // autoRefresh opens the refresh state and calls onRefresh, which starts the
            // status-then-list chain.
            refreshContentLayout.autoRefresh();
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                isFirstRefresh = false;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 开始时间
        networkStartTime = System.currentTimeMillis();
        initData();
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        adapter = new FlashSaleAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvItem.setLayoutManager(mLayoutManager);
        rvItem.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        MddLoadMoreView loadMoreView = new MddLoadMoreView();
        adapter.setLoadMoreView(loadMoreView);
        // Load more waits 300 ms, then fails at once without touching page when offline; otherwise
        // it raises page and requests that page, for example page 1 becomes 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rvItem.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetWorkUtil.isNetworkConnected(mContext)) {
                            adapter.loadMoreFail();
                            return;
                        }
                        ++page;
                        sendHttpSecKillListReq(page);
                    }
                }, 300);
            }
        }, rvItem);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row and child-view clicks both open the same detail page with the item id, the
                // fixed "2" argument and the current isTimeout.
                SecKillListResp entry = (SecKillListResp) adapter.getData().get(position);
                ServiceDetailAty.start(mContext, entry.getId(), "2", isTimeout);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SecKillListResp entry = (SecKillListResp) adapter.getData().get(position);
                ServiceDetailAty.start(mContext, entry.getId(), "2", isTimeout);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Offline, page keeps its value and a toast is shown, but the status request is still
        // sent.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            page = 1;
        } else {
            showToast(mContext.getResources().getString(R.string.lose_network));
        }
        loadMyData();
    }

    /**
     * 初始化加载状态
     *
     * @param view
     */
    private void initLoadingStatus(View view) {
        loadViewHelper = new LoadViewHelper(view);
        // The retry button on the error view runs the same refresh chain as a pull.
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    /**
     * Builds the custom status dialog as not cancelable and tied to this activity;
     * toastSecKillEventDialog fills and shows it later.
     */
    private SpikeEventHolder initToastEventDialog() {
        SpikeEventHolder eventHolder = new SpikeEventHolder(mContext);
        eventHolder.setLinkTarget("take_order");
        configBean = StyledDialog.buildCustom(eventHolder);
        configBean.setCancelable(false, false);
        configBean.setActivity(this);
        return eventHolder;
    }

    public void loadMyData() {
        // Status request with an empty argument; all callbacks run on the main thread, so they may
        // touch views.
        HttpUtil.getFlashSaleStatus("").observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<FlashSaleStatusBean>>() {
            @Override
            public void onConnectionTimeout(String s) {
                super.onConnectionTimeout(s);
                // Timeouts are handled only while a pull refresh is open, and loadViewHelper.showError()
                // runs for the first refresh only.
                if (refreshContentLayout.getState().isOpening) {
                    refreshContentLayout.finishRefresh();
                    if (isFirstRefresh) {
                        loadViewHelper.showError();
                        isFirstRefresh = false;
                    }
                }
            }

            @Override
            public void onError(int code, String msg, String data) {
                super.onError(code, msg, data);
                showToast(msg);
                // On a server error the message is always toasted, while the error view is shown
                // only if a pull refresh is open.
                if (refreshContentLayout.getState().isOpening) {
                    refreshContentLayout.finishRefresh();
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                }
            }

            @Override
            public void onSuccess(BaseEntity<FlashSaleStatusBean> entry) {
                // Any exception, such as data without a status, is printed, and the header and
                // list request are then skipped.
                try {
                    FlashSaleStatusBean flashSaleStatus = entry.getData();
                    secKillStatus = flashSaleStatus.getStatus();
                    // Only the sold-off status acts here, showing the closing dialog in state 3;
                    // the header and list are still loaded behind it.
                    switch (secKillStatus) {
                        case HAS_SOLD_OFF:
                            toastSecKillEventDialog(3);
                            break;
                    }
                    // secKillStatus is already set above, so getHeaderView picks the tip text and
                    // style from the new status.
                    adapter.setHeaderView(getHeaderView(flashSaleStatus, StringUtil.toLong(entry.getRespTime())));
                    adapter.setSecKillStatus(secKillStatus);
                    sendHttpSecKillListReq(page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The parameter shadows the field, so the page sent is the one the caller passed in.
     */
    private void sendHttpSecKillListReq(int page) {
        HttpUtil.getSecKillServices(page).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                NetSubscriber<BaseEntity<List<SecKillListResp>>>() {
                    @Override
                    public void onFinish(int rCode, String msg, BaseEntity<List<SecKillListResp>> busEntry) {
                        super.onFinish(rCode, msg, busEntry);
                        // 结束时间
                        networkEndTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onConnectionTimeout(String s) {
                        super.onConnectionTimeout(s);
                        // A timeout asks updateLoadMore to show the error view; a server error
                        // below does not, as it toasts the message instead.
                        updateLoadMore(refreshContentLayout, adapter, true);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                        updateLoadMore(refreshContentLayout, adapter, false);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<SecKillListResp>> entry) {
                        try {
                            // A null list is treated as empty so both branches below handle it.
                            List<SecKillListResp> list = entry.getData();
                            if (null == list) {
                                list = Collections.emptyList();
                            }
                            // Append branch: no refresh open and no sale just started means this
                            // was a load-more page, and an empty page ends loading more.
                            if (!refreshContentLayout.getState().isOpening && !hasStartFlashSale) {
                                if (list.size() <= 0) {
                                    adapter.loadMoreEnd();
                                } else {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    adapter.addData(list);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // Replace branch: an empty first page shows the empty view,
                                // otherwise the list is swapped for the new data; either way the
                                // refresh closes and hasStartFlashSale is cleared.
                                if (list.size() <= 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    refreshContentLayout.finishRefresh();
                                } else {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    adapter.setNewData(list);
                                    refreshContentLayout.finishRefresh();
                                }
                                hasStartFlashSale = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void updateLoadMore(SmartRefreshLayout smartRefreshLayout, FlashSaleAdapter flashSaleAdapter,
                                boolean showFailure) {
        // With a refresh open, the failure came from the first page, so only the refresh closes;
        // otherwise a load-more failed and page is rolled back, for example from 3 to 2, so the
        // next attempt asks for the same page again.
        if (smartRefreshLayout.getState().isOpening) {
            smartRefreshLayout.finishRefresh();
            if (showFailure) {
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
            }
        } else {
            flashSaleAdapter.loadMoreFail();
            --page;
        }
    }

    private View getHeaderView(FlashSaleStatusBean flashSaleStatus, long respTime) {
        // The countdown is started only on the first header build or after the sale has just
        // started; later refreshes only restyle it. With overTime 1000 and respTime 940 (seconds),
        // it gets 1,000,000 − 940,000 = 60,000 ms, one minute.
        if (mCountdownView == null || hasStartFlashSale) {
            mCountdownView = headerView.findViewById(R.id.cv_seckill_list_countdown_view);
            // 秒杀结束时间（毫秒）
            long secKillOverTime = StringUtil.toLong(flashSaleStatus.getOverTime()) * 1000L;
            // 服务端响应时间（毫秒）
            long serviceTime = (respTime * 1000L);
            startCountdown(mCountdownView, secKillOverTime, serviceTime);
        }
        TextView tipTv = headerView.findViewById(R.id.tv_flash_sale_tips);
        // The default style applies to the sold-off status and any unmatched status, and the tip
        // text then keeps whatever it already shows.
        DynamicConfig dynamicConfig = dynamicUpdateStyle("#333333");
        switch (secKillStatus) {
            case PREPARE_FLASH_SALE:
                tipTv.setText(R.string.txt_home_til_spike);
                dynamicConfig = dynamicUpdateStyle("#C00000");
                break;
            case ON_FLASH_SALE:
                tipTv.setText(R.string.txt_home_til_spiking);
                dynamicConfig = dynamicUpdateStyle("#333333");
                break;
        }
        mCountdownView.dynamicShow(dynamicConfig);
        return headerView;
    }

    /**
     * 倒计时
     *
     * @param countdownView CountdownView
     * @param time          秒杀结束时间（毫秒）
     * @param serviceTime   服务端时间（毫秒）
     */
    private void startCountdown(CountdownView countdownView, final long time, long serviceTime) {
        // The tag lets onEnd tell this timer apart, since it compares it before acting.
        countdownView.setTag(TAG_TIME);
        countdownView.start(time - serviceTime);
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {

            @Override
            public void onEnd(CountdownView cv) {
                // The handler acts only when hour, minute and second all read zero.
                if (TextUtils.equals(TAG_TIME, (String) cv.getTag())) {
                    int hour = cv.getHour();
                    int minute = cv.getMinute();
                    int second = cv.getSecond();
                    if (0 == hour && 0 == minute && 0 == second) {
                        MDDLogUtil.e("倒计时结束,状态为" + secKillStatus);
                        // An ongoing sale marks the page as timed out and shows the closing
                        // dialog; a coming sale sets hasStartFlashSale and reloads, so the list is
                        // replaced and the countdown rebuilt for the new status.
                        if (secKillStatus.equals(ON_FLASH_SALE)) {
                            isTimeout = true;
                            toastSecKillEventDialog(3);
                        } else if (secKillStatus.equals(PREPARE_FLASH_SALE)) {
                            // 秒杀开抢
                            hasStartFlashSale = true;
                            initData();
                            // The loading view is set after initData returns; the requests are
                            // asynchronous, so it stays until their responses change the state.
                            LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                        }
                    }
                }
            }
        });
    }

    /**
     * 弹出秒杀状态提示框，点击后关闭页面
     *
     * @param spikeState 秒杀状态
     */
    private void toastSecKillEventDialog(int spikeState) {
        // The holder is filled with the given state before show, and any click on the dialog
        // closes the whole page.
        if (null != spikeEventHolder) {
            spikeEventHolder.setSpikeState(spikeState);
            spikeEventHolder.assingDatasAndEvents(mContext, configBean);
            configBean.forceWidthPercent = 0.7f;
            configBean.show();
            spikeEventHolder.setClickListener(new SpikeEventHolder.OnSpikeClickListener() {
                @Override
                public void onClick(int spikeState) {
                    finish();
                }
            });
        }
    }

    /**
     * Background and division lines use the given color, the time text on it is white; days and
     * milliseconds are hidden.
     */
    private DynamicConfig dynamicUpdateStyle(String hexColor) {
        // Text sizes are 12 with hours, minutes and seconds shown, and the background uses size 10
        // and corner radius 3.
        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        DynamicConfig.BackgroundInfo backgroundInfo = new DynamicConfig.BackgroundInfo();
        backgroundInfo.setColor(Color.parseColor(hexColor)).setDivisionLineColor(Color.parseColor(hexColor)).setShowTimeBgDivisionLine(true).setSize(10f).setRadius(3f).setDivisionLineSize(0f).setShowTimeBgBorder(false);
        builder.setTimeTextSize(12).setTimeTextColor(Color.WHITE).setSuffixTextSize(12).setBackgroundInfo(backgroundInfo).setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond
                (false);
        return builder.build();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stopping here and in onDestroy keeps the timer from running on after the page closes.
        if (mCountdownView != null){
            mCountdownView.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountdownView != null){
            mCountdownView.stop();
        }
    }
}
