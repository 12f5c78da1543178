/*
 * Shows a paged list of either recharge records or consumption records, chosen once by the
 * showType argument that newInstance stores. onCreateView sets the layout and wires the swipe
 * layout and list, then initVariables picks one adapter and fetches page 1. Pull-to-refresh and
 * load-more both go through getRecordData or getConsumptionData, which share the page and count
 * fields with the handlers; page moves forward only after a load-more returns data. Each request's
 * onFinish calls delayCompleted, which keeps the spinner up for a minimum time before
 * refreshCompleted stops it.
 */
package com.zennerel.client.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.ConsumptionResp;
import com.zennerel.client.model.net.recharge_module.RechargeRecordResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.RechargeRecordAdapter;
import com.zennerel.client.ui.adapter.RecordsConsumptionAdapter;
import com.zennerel.client.ui.base.BasicFragment;

import core.base.log.MDDLogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 充值记录
 */
public class RechargeRecordFragment extends BasicFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;//刷新加载布局
    @BindView(R.id.swipe_target)
    public RecyclerView mRecycler;//列表
    /**
     * Only the adapter matching mShowType is created in initVariables; the other stays null.
     */
    public RechargeRecordAdapter mRechargeRecordAdapter;//充值列表适配器
    public RecordsConsumptionAdapter mRecordsConsumptionAdapter;//消费列表适配器
    public static final String SHOW_TYPE = "showType";//详情类型传值key
    public static final int TYPE_OF_RECHARGE_RECORD = 0;//充值记录
    public static final int TYPE_OF_RECORDS_CONSUMPTION = 1;//消费记录
    /**
     * Set in initVariables; onLoadMore and onRefresh take the consumption path for any value other
     * than TYPE_OF_RECHARGE_RECORD.
     */
    public int mShowType;//显示类型
    /**
     * Last page shown; the next load-more asks for page + 1.
     */
    public int page = 1;//页数
    /**
     * type holds the raw argument value; count is the page size sent with every request, converted
     * to a string.
     */
    public int type, count = 10;
    /**
     * Minimum number of milliseconds a refresh or load-more spinner stays visible, used by
     * delayCompleted.
     */
    public static final int REFRESH_MIN_TIME = 2 * 1000;

    /**
     * 初始化View
     */
    private void initView() {
        // This fragment handles both gestures itself and dispatches on mShowType.
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
    }


    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The layout is set before initView and initVariables, which use the bound swipe layout
        // and list.
        setContentView(R.layout.aty_list);
        initView();
        initVariables();
    }

    /**
     * 初始化变量
     */
    private void initVariables() {
        // Without arguments nothing below runs, so no adapter is attached and no first request is
        // sent; a showType other than 0 or 1 also reaches default and does the same.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt(SHOW_TYPE, TYPE_OF_RECHARGE_RECORD);
            switch (type) {
                case TYPE_OF_RECHARGE_RECORD://充值记录
                    mShowType = TYPE_OF_RECHARGE_RECORD;
                    // The adapter starts on an empty list so the empty view shows until the first
                    // page arrives.
                    mRechargeRecordAdapter = new RechargeRecordAdapter(new ArrayList<RechargeRecordResp>());
                    mRecycler.setAdapter(mRechargeRecordAdapter);
                    showNotDataLayout(mRechargeRecordAdapter, mRecycler, "亲,暂无充值记录~");
                    // page is still 1 here, and false marks this as a refresh so the result
                    // replaces the list.
                    getRecordData(page, false);
                    break;
                case TYPE_OF_RECORDS_CONSUMPTION://消费记录
                    mShowType = TYPE_OF_RECORDS_CONSUMPTION;
                    mRecordsConsumptionAdapter = new RecordsConsumptionAdapter(new ArrayList<ConsumptionResp>());
                    mRecycler.setAdapter(mRecordsConsumptionAdapter);
                    showNotDataLayout(mRecordsConsumptionAdapter, mRecycler, "亲,暂无消费记录~");
                    getConsumptionData(page, false);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 获得一个新的记录fragment
     */
    public static RechargeRecordFragment newInstance(int showType) {
        // The show type travels in the arguments Bundle and is read back in initVariables.
        Bundle args = new Bundle();
        RechargeRecordFragment fragment = new RechargeRecordFragment();
        args.putInt(SHOW_TYPE, showType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        // The next page is requested, but page itself changes only when that request returns data,
        // so a failed load-more asks for the same page again. Example: with page 3 this asks for
        // 4; success sets page to 4, failure leaves it at 3.
        if (mShowType == TYPE_OF_RECHARGE_RECORD) {
            getRecordData(page + 1, true);
        } else {
            getConsumptionData(page + 1, true);
        }

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 and re-enabling load-more undo what the 1001 handling in onError
        // did, and removing the footers drops its no-more-data view before the list reloads.
        page = 1;
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        if (mShowType == TYPE_OF_RECHARGE_RECORD) {
            mRechargeRecordAdapter.removeAllFooterView();
            getRecordData(page, false);
        } else {
            mRecordsConsumptionAdapter.removeAllFooterView();
            getConsumptionData(page, false);
        }
    }

    /**
     * 获取充值记录数据
     */
    private void getRecordData(final int requestPage, final boolean isLoadMore) {
        // Taken before the call so onFinish can measure how long the request took.
        final long startTime = System.currentTimeMillis();
        HttpUtil.getRechargeRecordList(LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), String.valueOf(requestPage), String.valueOf(count))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<List<RechargeRecordResp>>>() {
            @Override
            public void onSuccess(BaseEntity<List<RechargeRecordResp>> entity) {
                // A null list leaves the adapter unchanged; a non-null one is appended on
                // load-more, or replaces the list on refresh even when it is empty.
                List<RechargeRecordResp> RechargeRecordList = entity.getData();

                if (null != RechargeRecordList) {
                    if (isLoadMore) {
                        // page advances only here, after data arrived for requestPage.
                        page = requestPage;
                        mRechargeRecordAdapter.addData(RechargeRecordList);
                    } else {
                        mRechargeRecordAdapter.setNewData(RechargeRecordList);
                    }
                }

            }

            @Override
            public void onError(int code, String msg, String showType) {
                // Code 1001 on a load-more is handled as the end of the list: the loading
                // indicator stops, further load-more is disabled and a no-more-data footer is
                // added. Other codes, and 1001 on a refresh, are only logged.
                if (code == 1001) {
                    if (isLoadMore) {
                        MDDLogUtil.log("type=true");
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                        addNoMoreFooterView(mContext, mRecycler, mRechargeRecordAdapter);
                    } else {
                        MDDLogUtil.log("type=false");
                    }
                } else {
                    MDDLogUtil.log("else-type=false");
                }
            }

            @Override
            public void onFinish(int code, String msg, BaseEntity<List<RechargeRecordResp>> entity) {
                super.onFinish(code, msg, entity);
                // The spinner for this request is stopped from here rather than from onSuccess or
                // onError.
                delayCompleted(startTime, isLoadMore);
            }
        });

    }

    /**
     * 刷新最小显示时间
     */
    private void delayCompleted(long startTime, boolean isLoadMore) {
        // A fast response waits the full REFRESH_MIN_TIME after finishing, not the remainder: a
        // request done in 500 ms stops its spinner 2000 ms later, 2500 ms after start, while one
        // taking 3000 ms stops at once.
        if (System.currentTimeMillis() - startTime < REFRESH_MIN_TIME) {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    /**
     * 刷新结束
     */
    private void refreshCompleted(final boolean isLoadMore, long delay) {
        // The swipe layout field is null once the view binding has been cleared, leaving no
        // spinner to stop.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Checked again because the binding may be cleared during the delay.
                if (mSwipeToLoadLayout != null) {

                    // isLoadMore selects which of the two indicators to stop.
                    if (isLoadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }

                }

            }
        }, delay);
    }

    /**
     * 加到底视图
     */
    private void addNoMoreFooterView(Context context, RecyclerView mRecycler, BaseQuickAdapter adapter) {
        // Inflating against the list's parent with attachToRoot false gives the footer layout
        // params without adding it to that parent; the adapter then shows it below the rows. Each
        // call adds another footer, and onRefresh clears them with removeAllFooterView.
        View footView = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) mRecycler.getParent(), false);
        adapter.addFooterView(footView);
    }

    /**
     * 显示空数据视图
     */
    private void showNotDataLayout(BaseQuickAdapter adapter, RecyclerView mRecycler, String notDataStr) {
        // The adapter is bound to the list first because inflating the empty view from a layout id
        // uses the bound RecyclerView.
        adapter.bindToRecyclerView(mRecycler);
        adapter.setEmptyView(R.layout.layout_empty_data);
        // The empty layout must contain tv_empty_text for this lookup and the setText below to
        // work.
        TextView mEmptyTip = (TextView) adapter.getEmptyView().findViewById(R.id.tv_empty_text);
        mEmptyTip.setText(notDataStr);
    }

    /**
     * 获取消费记录数据
     */
    private void getConsumptionData(final int requestPage, final boolean isLoadMore) {
        final long startTime = System.currentTimeMillis();

        HttpUtil.fetchConsumption(LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), String.valueOf(requestPage), String.valueOf(count))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<List<ConsumptionResp>>>() {
            @Override
            public void onSuccess(BaseEntity<List<ConsumptionResp>> entity) {
                // A null list leaves the adapter unchanged and a non-null one is appended on
                // load-more.
                List<ConsumptionResp> consumptionList = entity.getData();

                if (null != consumptionList) {
                    if (isLoadMore) {
                        page = requestPage;
                        mRecordsConsumptionAdapter.addData(consumptionList);
                    } else {
                        // Unlike the recharge path, a refresh that returns an empty list keeps
                        // whatever rows are already shown.
                        if (consumptionList.size() > 0) {
                            mRecordsConsumptionAdapter.setNewData(consumptionList);
                        }
                    }
                }

            }

            @Override
            public void onError(int code, String msg, String showType) {
                if (code == 1001) {
                    if (isLoadMore) {
                        MDDLogUtil.log("type=true");
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                        // The footer goes on the consumption adapter, which onRefresh clears when
                        // this type is shown.
                        addNoMoreFooterView(mContext, mRecycler, mRecordsConsumptionAdapter);
                    } else {
                        MDDLogUtil.log("type=false");
                    }
                } else {
                    MDDLogUtil.log("else-type=false");
                }

            }

            @Override
            public void onFinish(int code, String msg, BaseEntity<List<ConsumptionResp>> entity) {
                super.onFinish(code, msg, entity);
                // As in getRecordData, the spinner is stopped from here after the minimum display
                // time.
                delayCompleted(startTime, isLoadMore);
            }
        });


    }

}
