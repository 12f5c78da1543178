/*
 * Shows a header with a summary figure and explanation rows, followed by a month-filtered, paged
 * list of records. A pull-to-refresh, started automatically once at creation, resets to page 1 and
 * the current month and loads the header; the list is requested only after the header succeeds.
 * Confirming a month in the year-month picker reloads page 1 of that month, and scrolling to the
 * end requests the next page. Each list response replaces the rows, appends a page or shows the
 * empty placeholder, chosen from the refresh layout's state and the shared isPicked flag. mPage
 * and confirmDate carry the page and month between requests.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.IntegralRecordBean;
import com.zennerel.client.model.net.IntegralRecordDescBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.IntegralRecordAdapter;
import com.zennerel.client.ui.adapter.IntegralRecordDescAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.DateUtil;
import com.zennerel.client.util.GlobalUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.constant.BaseConstant;
import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 待返D值记录
 */
public class IntegralRecordActivity extends TitleBarAty implements OnRefreshListener {

    @BindView(R.id.rv_item)
    public RecyclerView rvItem;
    @BindView(R.id.swipe_container)
    public SmartRefreshLayout swipeContainer;
    @BindView(R.id.vs_network_unavailable)
    public ViewStub vsNetworkUnavailable;

    /**
     * recordAdapter holds the record rows and also owns the header view; descAdapter is rebuilt
     * for the explanation rows each time the header is filled.
     */
    public IntegralRecordAdapter recordAdapter;
    public IntegralRecordDescAdapter descAdapter;

    /**
     * headerView is inflated once in initPlaceHolder and reused by every getBlockHeader call;
     * placeHolder is the empty-data block inside it, so showing "no data" toggles a view in the
     * list header rather than replacing the list.
     */
    public View headerView;
    public View placeHolder;
    public LoadViewHelper loadViewHelper;
    /**
     * Guards the single automatic refresh started from initViews.
     */
    public boolean isFirstRefresh = true;
    /**
     * Stays true until the first header request succeeds. Until then, a header timeout during a
     * refresh also calls loadViewHelper.showError().
     */
    public boolean isFirstLoad = true;

    public TimePickerView pvCustomTime;
    public TextView tvChangeListTime;
    /**
     * Page number sent with each list request; reset to 1 on refresh and on month pick, raised
     * before a load-more request and lowered again when that request times out.
     */
    public int mPage = 1;
    /**
     * Set when a month is confirmed or a header load succeeds, so the next list response replaces
     * the rows instead of appending them. The response or failure handler that consumes it clears
     * it.
     */
    public boolean isPicked;
    /**
     * Month the list is filtered by, sent as "yyyy-MM" and used as the preset when the picker
     * opens; initData resets it to now only while the network is connected.
     */
    public Calendar confirmDate = Calendar.getInstance();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_integral_record, "待返D值记录");
        initAdapterAndListener();
        initCustomTimePicker();
        initPlaceHolder();
        // autoRefresh opens the refresh header and fires onRefresh, which runs initData; clearing
        // the flag stops a later initViews call from starting it again.
        if (isFirstRefresh) {
            swipeContainer.autoRefresh();
            isFirstRefresh = false;
        }
    }

    /**
     * 初始化头部布局
     */
    private View getBlockHeader(IntegralRecordDescBean sourceData) {
        ((TextView) headerView.findViewById(R.id.tv_my_integral)).setText(sourceData.getIntegral());
        ((TextView) headerView.findViewById(R.id.tv_txt_my_record)).setText("待返D值");
        ((TextView) headerView.findViewById(R.id.tv_txt_record_detail)).setText("待返D值明细");
        // A fresh adapter is attached on every header load, so explanation rows from an earlier
        // load are replaced, not merged.
        descAdapter = new IntegralRecordDescAdapter(new ArrayList<>());
        RecyclerView recyclerView = headerView.findViewById(R.id.rv_item);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setAdapter(descAdapter);
        recyclerView.setLayoutManager(manager);
        descAdapter.setNewData(sourceData.getExplain());
        tvChangeListTime = headerView.findViewById(R.id.tv_change_list_time);
        // The label shows the current month as "yyyy年MM月" with a two-digit month, matching
        // confirmDate once initData has reset it.
        tvChangeListTime.setText(DateUtil.formatDate(Calendar.getInstance().getTime(), "yyyy年MM月"));
        tvChangeListTime.setOnClickListener(v -> {
            // Presetting the picker to confirmDate makes it open on the month the list currently
            // shows, not on its last wheel position.
            pvCustomTime.setDate(confirmDate);
            pvCustomTime.show();
        });
        return headerView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    private void initAdapterAndListener() {
        recordAdapter = new IntegralRecordAdapter();
        rvItem.setAdapter(recordAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvItem.setLayoutManager(manager);

        //加载更多
        recordAdapter.setEnableLoadMore(true);
        recordAdapter.setLoadMoreView(new MddLoadMoreView());
        // The request is posted 300 ms later; when offline it reports loadMoreFail without
        // touching mPage, so the next attempt asks for the same page.
        recordAdapter.setOnLoadMoreListener(() -> {
            rvItem.postDelayed(() -> {
                if (NetWorkUtil.isNetworkConnected(mContext)) {
                    // Raised before the request; the timeout handler in getListData lowers it
                    // again, e.g. a request for page 3 that times out leaves mPage at 2.
                    mPage++;
                    getListData(DateUtil.formatDate(confirmDate.getTime(), "yyyy-MM"));
                } else {
                    showToast(mContext.getResources().getString(R.string.lose_network));
                    recordAdapter.loadMoreFail();
                }
            }, 300);
        });
        swipeContainer.setOnRefreshListener(this);
    }

    private void initCustomTimePicker() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from the first day of 1900 up to the moment the picker is
        // built, so later months cannot be chosen.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // The select callback only records the wheel value in selectedDate and closes the picker;
        // the reload happens in the finish button handler below.
        pvCustomTime = new TimePickerBuilder(mContext, (date, v) -> {
            selectedDate.setTime(date);
            pvCustomTime.dismiss();
        }).setDate(confirmDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.custom_wheel_view, v -> {
                    TextView tvFinish = v.findViewById(R.id.tv_finish);
                    WheelView wheelViewYear = v.findViewById(R.id.year);
                    wheelViewYear.setTextColorCenter(getResources().getColor(R.color.text_black));
                    wheelViewYear.setTextColorOut(getResources().getColor(R.color.text_color_lighter_gray));
                    WheelView wheelViewMonth = v.findViewById(R.id.month);
                    wheelViewMonth.setTextColorCenter(getResources().getColor(R.color.text_black));
                    wheelViewMonth.setTextColorOut(getResources().getColor(R.color.text_color_lighter_gray));
                    WheelView wheelViewDay = v.findViewById(R.id.day);
                    wheelViewDay.setTextColorCenter(getResources().getColor(R.color.text_black));
                    wheelViewDay.setTextColorOut(getResources().getColor(R.color.text_color_lighter_gray));
                    tvFinish.setOnClickListener(v1 -> {
                        // returnData() hands the wheel value to the select callback above, which
                        // writes selectedDate, so it must run before selectedDate is copied; when
                        // offline the value stays in selectedDate while confirmDate, the label and
                        // the list are left unchanged.
                        pvCustomTime.returnData();
                        if (NetWorkUtil.isNetworkConnected(mContext)) {
                            mPage = 1;
                            // With no pull refresh open, isPicked is what makes getListData
                            // replace the rows for the new month instead of appending them.
                            isPicked = true;
                            confirmDate.setTime(selectedDate.getTime());
                            tvChangeListTime.setText(DateUtil.formatDate(confirmDate.getTime(), "yyyy年MM月"));
                            getListData(DateUtil.formatDate(confirmDate.getTime(), "yyyy-MM"));
                        } else {
                            showToast(mContext.getResources().getString(R.string.lose_network));
                        }
                    });
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.c_e1e1e1))
                .build();
    }

    /**
     * 初始化状态布局
     */
    private void initPlaceHolder() {
        // Wraps the refresh layout so the whole screen can switch between content and error
        // states; its retry listener reruns initData.
        loadViewHelper = new LoadViewHelper(swipeContainer);
        loadViewHelper.setListener(this::initData);
        // Inflated against the RecyclerView's parent only to get matching layout params; not
        // attached, because the adapter adds it as a header later.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_integral_record_header, (ViewGroup) rvItem.getParent(), false);
        placeHolder = headerView.findViewById(R.id.ll_empty_data);
        //设置blockView提示文字
        TextView tvHint = headerView.findViewById(R.id.tv_empty_text);
        tvHint.setText("亲！暂无" + GlobalUtils.getDName(this));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) placeHolder.getLayoutParams();
        // The empty block's height is a fixed share of the screen, e.g. a 2000-px screen with
        // ratio r gives (int)(2000 × r), truncated toward zero.
        layoutParams.height = (int) (DensityUtil.getScreenHeight(mContext) * BaseConstant.EMPTY_HEIGHT_RATIO);
    }

    private void initData() {
        // When offline, page and month are not reset and a toast is shown, yet the header request
        // is still sent for the current month.
        if (NetWorkUtil.isNetworkConnected(mContext)) {
            mPage = 1;
            confirmDate.setTime(Calendar.getInstance().getTime());
        } else {
            showToast(mContext.getResources().getString(R.string.lose_network));
        }
        loadMyData(DateUtil.formatDate(Calendar.getInstance().getTime(), "yyyy-MM"));
    }

    private void loadMyData(String date) {
        HttpUtil.getIntegralRecordDesc()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<IntegralRecordDescBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<IntegralRecordDescBean> baseEntity) {
                        // The header, which holds the placeholder, is attached before the list
                        // request, so getListData shows or hides a view that is already in the
                        // list.
                        recordAdapter.setHeaderView(getBlockHeader(baseEntity.getData()));
                        // The refresh is finished here, before the list arrives, so isPicked is
                        // set to make the list response replace the rows even if the layout no
                        // longer reports an opening refresh.
                        swipeContainer.finishRefresh();
                        loadViewHelper.showContent();
                        isFirstLoad = false;
                        isPicked = true;
                        getListData(date);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // Failures are acted on only while the pull refresh is open; showError
                        // covers the screen only while no header has loaded yet, so later failures
                        // keep the old content.
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                            if (isFirstLoad) {
                                loadViewHelper.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String result) {
                        super.onError(code, msg, result);
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                            if (isFirstLoad) {
                                loadViewHelper.showError();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches page mPage for a "yyyy-MM" month and applies it as a refresh, a picked-month reload
     * or a load-more page.
     */
    private void getListData(String date) {
        HttpUtil.getIntegralRecords(date, mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<IntegralRecordBean>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<IntegralRecordBean>> resp) {
                        RefreshState state = swipeContainer.getState();
                        // Any successful page hides the empty-data block.
                        placeHolder.setVisibility(View.GONE);
                        MDDLogUtil.e("-------------------------1=-------------" + state.isOpening + "," + state.isFinishing);
                        // Order of checks: an open pull refresh replaces the rows, then a pending
                        // isPicked replaces them, and otherwise the page is appended and load-more
                        // is marked complete.
                        if (state.isOpening) {
                            //下拉刷新
                            recordAdapter.setNewData(resp.getData());
                            swipeContainer.finishRefresh();
                            isPicked = false;
                        } else {
                            if (isPicked) {
                                recordAdapter.setNewData(resp.getData());
                                isPicked = false;
                            } else {
                                //加载更多
                                recordAdapter.addData(resp.getData());
                                recordAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // Timeouts follow the same three cases: an open refresh shows the error
                        // view, a picked-month load only clears the flag and shows a toast (mPage
                        // is still 1), and a load-more fails and moves mPage back.
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                            loadViewHelper.showError();
                        } else {
                            if (isPicked) {
                                isPicked = false;
                                showToast(msg);
                            } else {
                                showToast(msg);
                                recordAdapter.loadMoreFail();
                                mPage--;
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String result) {
                        super.onError(code, msg, result);
                        RefreshState state = swipeContainer.getState();
                        MDDLogUtil.e("-------------------------2=-------------" + state.isOpening + "," + state.isFinishing);
                        // Only code 1001 is handled here: on a refresh or picked month it empties
                        // the rows and shows the placeholder, on load-more it marks the list as
                        // ended; any other code gets only the base handling.
                        if (code == 1001) {
                            if (state.isOpening) {//下拉刷新
                                recordAdapter.setNewData(null);
                                placeHolder.setVisibility(View.VISIBLE);//显示暂无数据提示
                            } else {
                                if (isPicked) {
                                    isPicked = false;
                                    recordAdapter.setNewData(null);
                                    placeHolder.setVisibility(View.VISIBLE); // 显示暂无数据提示
                                } else {
                                    recordAdapter.loadMoreEnd();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IntegralRecordActivity.class);
        context.startActivity(intent);
    }

}
