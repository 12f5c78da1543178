/*
 * Shows a D-value summary header above a paged list of records, with pull-to-refresh and
 * load-more. A refresh runs loadMyData, which fetches the summary. On success, getBlock fills the
 * reused header view, and only then does showRecordList fetch page mPage for the current type.
 * Each record callback picks its action from the refresh layout state. If a pull refresh is still
 * open it replaces the list; otherwise isShowType means a type switch; anything else is treated as
 * a load-more page. mPage, type, isShowType and isFirstRefresh are inherited state shared with
 * WithDeecoinRecordAty.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.DeecoinCenterBean;
import com.zennerel.client.model.net.DeecoinRecordBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.DeecoinRecordAdapter;
import com.zennerel.client.ui.base.WithDeecoinRecordAty;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.constant.BaseConstant;
import core.base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class DCoinCenterActivity extends WithDeecoinRecordAty implements OnRefreshListener {
    @BindView(R.id.swipe_container) public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_item) public RecyclerView rvItem;

    /**
     * Wraps the refresh layout to switch between the content and error views; its retry listener
     * calls the inherited initData.
     */
    public LoadViewHelper loadViewHelper;
    public DeecoinRecordAdapter deecoinRecordAdapter;
    /**
     * Inflated once in initPlaceHolder and reused by getBlock on every refresh. placeHolder sits
     * inside this header, so the empty-data block appears below the summary and scrolls with it.
     */
    public View headerView;
    public View placeHolder;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.activity_deecoin_center, "D值中心");

        initAdapterAndListener();

        initPlaceHolder();

        // Both setup calls must run before autoRefresh, because the refresh callbacks use the
        // adapter, loadViewHelper and placeHolder. Clearing the flag stops a later initViews call
        // from starting a second automatic refresh.
        if(isFirstRefresh) {
            smartRefreshLayout.autoRefresh();
            isFirstRefresh = false;
        }
    }

    private void initAdapterAndListener() {
        // The adapter starts empty; the first page arrives through setNewData in showRecordList.
        deecoinRecordAdapter = new DeecoinRecordAdapter(new ArrayList<DeecoinRecordBean>(), mContext);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvItem.setLayoutManager(layoutManager);
        rvItem.setAdapter(deecoinRecordAdapter);

        smartRefreshLayout.setOnRefreshListener(this);

        deecoinRecordAdapter.setEnableLoadMore(true);
        deecoinRecordAdapter.setLoadMoreView(new MddLoadMoreView());
        // Load-more waits 300 ms before doing anything. When offline it fails at once and leaves
        // mPage unchanged, so the next attempt asks for the same page.
        deecoinRecordAdapter.setOnLoadMoreListener(() -> rvItem.postDelayed(() -> {
            if(!NetWorkUtil.isNetworkAvailable(mContext)) {
                deecoinRecordAdapter.loadMoreFail();
                return;
            }

            // The page is advanced before the request. The failure handlers in showRecordList
            // decrement it again: if page 2 fails, mPage goes back to 1, and the next load-more
            // requests 2 again.
            mPage++;
            showRecordList(type);
        }, 300), rvItem);
    }

    private void initPlaceHolder() {
        loadViewHelper = new LoadViewHelper(smartRefreshLayout);
        loadViewHelper.setListener(this::initData);

        // Inflated against the RecyclerView's parent but not attached, so the layout's root
        // attributes are applied; the adapter adds the view later through setHeaderView.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_my_deecoin_info, (ViewGroup) rvItem.getParent(), false);
        placeHolder = headerView.findViewById(R.id.ll_empty_data);
        // The cast requires the placeholder's parent in the header layout to be a LinearLayout.
        // Height is screen height times the ratio, truncated: a ratio of 0.5 on a 1920-pixel
        // screen gives 960.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) placeHolder.getLayoutParams();
        lp.height = (int) (DensityUtil.getScreenHeight(mContext) * BaseConstant.PLACEHOLDER_HEIGHT_RATIO);
    }

    /**
     * First step of a refresh. The record request is chained from onSuccess, so it starts only
     * after the header exists. On either failure no records are requested and the old list stays.
     */
    @Override
    public void loadMyData() {
        HttpUtil.fetchDeecoinCenterInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<DeecoinCenterBean>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A timeout switches to the error view, whose retry calls initData; a
                        // server error below keeps the content and only shows a toast.
                        loadViewHelper.showError();
                        // The isOpening check skips finishRefresh when no pull refresh is showing.
                        if(smartRefreshLayout.getState().isOpening) smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        loadViewHelper.showContent();
                        showToast(msg);
                        if(smartRefreshLayout.getState().isOpening) smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(BaseEntity<DeecoinCenterBean> data) {
                        loadViewHelper.showContent();
                        // The same headerView instance is passed on every refresh, with its texts
                        // and listeners rebound from the new bean.
                        deecoinRecordAdapter.setHeaderView(getBlock(data.getData()));
                        showRecordList(type);
                    }
                });
    }

    /**
     * bean must not be null. Each call overwrites the texts and replaces every click listener on
     * the shared header, so listeners do not pile up across refreshes. It also rebinds the
     * inherited ivPopupWindow and tvTypeName fields, and attaches the inherited showPopupWindow
     * listener to the type selector.
     */
    public View getBlock(final DeecoinCenterBean bean) {
        TextView tvReturnProfit = (TextView) headerView.findViewById(R.id.tv_return_profit);
        tvReturnProfit.setText("每日返还\n" + bean.getBackRatio());
        tvReturnProfit.setVisibility(View.GONE);

        TextView tvRecordCount = (TextView) headerView.findViewById(R.id.tv_record_count);
        tvRecordCount.setText(bean.getDcoin());

        TextView tvNewRecord = (TextView) headerView.findViewById(R.id.tv_new_record);
        tvNewRecord.setText(bean.getTodayDcoin());

        TextView tvTotalReturn = (TextView) headerView.findViewById(R.id.tv_total_return);
        tvTotalReturn.setText(bean.getAddUpDcoin());

        TextView tvWaitToReturn = (TextView) headerView.findViewById(R.id.tv_wait_to_return);
        tvWaitToReturn.setText(bean.getIntegral());

        TextView tvGoShopping = (TextView) headerView.findViewById(R.id.tv_go_shopping);
        tvGoShopping.setOnClickListener(v -> NoTitleWebAty.start(v.getContext(), "http://shop.example/", true, true));

        TextView tvRecordClick = (TextView) headerView.findViewById(R.id.tv_record_click);
        tvRecordClick.setOnClickListener(v -> IntegralRecordActivity.start(mContext));

        LinearLayout llEarnDeecoin = (LinearLayout) headerView.findViewById(R.id.ll_earn_deecoin);
        // The lambdas capture this call's bean, so earn and spend open the URLs from the latest
        // summary.
        llEarnDeecoin.setOnClickListener(v -> NoTitleWebAty.start(v.getContext(), bean.getMakeDcoin(), true));

        LinearLayout llSpendDeecoin = (LinearLayout) headerView.findViewById(R.id.ll_spend_deecoin);
        llSpendDeecoin.setOnClickListener(v -> NoTitleWebAty.start(v.getContext(), bean.getConsumeDcoin(), true));

        LinearLayout llRechargeDeecoin = (LinearLayout) headerView.findViewById(R.id.ll_recharge_deecoin);
        // Passing false means the recharge screen is started without FLAG_ACTIVITY_CLEAR_TOP.
        llRechargeDeecoin.setOnClickListener(v -> DCoinRechargeActivity.start(mContext, false));

        tvRecordClick.setText("待返D值记录"); // 更改标题文字

        LinearLayout statusLayout = (LinearLayout) headerView.findViewById(R.id.ll_show_popup_window);
        ivPopupWindow = (ImageView) headerView.findViewById(R.id.iv_show_popup_window); // 初始状态
        // Resets the selector icon to its ready-to-show state on every refresh.
        ivPopupWindow.setBackgroundResource(R.mipmap.ic_ready_to_show);
        statusLayout.setOnClickListener(showPopupWindow);
        tvTypeName = (TextView) headerView.findViewById(R.id.tv_type_name);

        return headerView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull refresh goes through the inherited initData rather than calling loadMyData
        // directly.
        initData();
    }

    @Override
    public void showRecordList(int type) {
        HttpUtil.fetchDeecoinRecord(type, mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<DeecoinRecordBean>>>() {
                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);

                        // The state is read when the reply arrives. isOpening means the request
                        // came from a pull refresh; otherwise isShowType tells a type switch apart
                        // from load-more.
                        final RefreshState state = smartRefreshLayout.getState();
                        // Code 1001 is handled as an empty result. Refresh or type
                        // switch empties the list and shows the placeholder; load-more marks the
                        // end.
                        if(code == 1001) {
                            if(state.isOpening) {
                                smartRefreshLayout.finishRefresh();
                                deecoinRecordAdapter.setNewData(null);
                                placeHolder.setVisibility(View.VISIBLE);
                            } else {
                                if(isShowType) {
                                    isShowType = false;
                                    deecoinRecordAdapter.setNewData(null);
                                    placeHolder.setVisibility(View.VISIBLE);
                                } else {
                                    deecoinRecordAdapter.loadMoreEnd();
                                }
                            }
                        } else if(state.isOpening) {
                            smartRefreshLayout.finishRefresh();
                        } else if(isShowType) {
                            isShowType = false;
                        } else {
                            // For errors other than 1001, a refresh or type switch keeps the
                            // current list as it was. Only load-more reports failure and rolls the
                            // page back.
                            deecoinRecordAdapter.loadMoreFail();
                            mPage--;
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);

                        // Same branching as onError, except that type-switch and load-more
                        // timeouts also show the message as a toast.
                        if(smartRefreshLayout.getState().isOpening) {
                            smartRefreshLayout.finishRefresh();
                        } else {
                            if(isShowType) {
                                showToast(msg);
                                isShowType = false;
                            } else {
                                showToast(msg);
                                deecoinRecordAdapter.loadMoreFail();
                                mPage--;
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<DeecoinRecordBean>> data) {
                        try {
                            final RefreshState state = smartRefreshLayout.getState();
                            final List<DeecoinRecordBean> list = data.getData();
                            // Any successful reply hides the placeholder, even an empty list; only
                            // code 1001 shows it.
                            placeHolder.setVisibility(View.GONE);
                            if(state.isOpening) {
                                deecoinRecordAdapter.setNewData(list);
                                smartRefreshLayout.finishRefresh();
                            } else {
                                if(isShowType) {
                                    deecoinRecordAdapter.setNewData(list);
                                    isShowType = false;
                                } else {
                                    // Load-more appends and completes, but never ends here; the
                                    // list end is signalled only by a 1001 reply.
                                    deecoinRecordAdapter.addData(list);
                                    deecoinRecordAdapter.loadMoreComplete();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DCoinCenterActivity.class);
        context.startActivity(intent);
    }
}
