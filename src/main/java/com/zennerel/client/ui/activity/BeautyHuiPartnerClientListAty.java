/*
 * Shows a paged list of the broker's customers with pull-to-refresh and load-more. loadData and
 * onRefresh fetch page 1 and replace the list, while onLoadMore fetches currentPage + 1 and
 * appends. All three go through sendHttpCustomerListRequest, whose callbacks switch the
 * LoadViewHelper between loading, content, empty and error views. Its onFinish stops the swipe
 * indicator after at least REFRESH_MIN_TIME. currentPage advances only when a load-more page comes
 * back non-empty. Load-more is turned off with a no-more-data footer when a page is empty or fails
 * with error type 1001, and a non-empty first page turns it on again.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.zennerel.client.model.net.goddess.GoddessCustomerResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.BeautyHuiPartnerClientListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Describe ：客户列表页面
 */
public class BeautyHuiPartnerClientListAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {
    /**
     * In milliseconds. A response that arrives sooner keeps the indicator showing this long after
     * it arrives.
     */
    public static final int REFRESH_MIN_TIME = 1500;//下拉刷新最小刷新时间

    @BindView(R.id.linear_content_view)
    public LinearLayout contentViewLinear;//内容布局
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;//下拉刷新
    @BindView(R.id.swipe_target)
    public RecyclerView rvPartnerClient;//经纪人客户列表
    @BindView(R.id.btn_upload_project)
    public Button uploadProjectBtn;
    public BeautyHuiPartnerClientListAdapter adapter;//列表适配器
    public LoadViewHelper viewHelper;//页面状态切换辅助类
    /**
     * 1-based number of the last page shown in the adapter.
     */
    public int currentPage = 1;//当前页

    /**
     * 启动页面
     * @param context
     * @param requiredLogin 是否清空任务栈
     */
    public static void start(Context context, boolean requiredLogin) {
        Intent starter = new Intent(context, BeautyHuiPartnerClientListAty.class);
        // When true, CLEAR_TOP and CLEAR_TASK are added to the intent; when false it starts with
        // no extra flags.
        if (requiredLogin) {
            starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_beautyhui_partner_client_list, getString(R.string.title_broker_client));

        //设置下拉监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        //设置列表布局管理器以及适配器
        initRecyclerViewAndAdapter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The full loading view is shown only for the initial or retry load; pull-to-refresh keeps
        // the current list visible.
        viewHelper.showLoading();
        currentPage = 1;
        sendHttpCustomerListRequest(currentPage, false);
    }

    /**
     * 点击事件
     */
    @OnClick(value = {R.id.btn_upload_project})
    public void onClickAction() {
        //上传项目单据
        BeautyHuiUploadProjectAty.start(this);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 and replaces the data rather than appending.
        currentPage = 1;
        sendHttpCustomerListRequest(currentPage, false);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // currentPage is not advanced here. onSuccess sets it to the requested page only when that
        // page has items, so after an error the next load-more asks for the same page again.
        sendHttpCustomerListRequest(currentPage + 1, true);
    }
    private void initRecyclerViewAndAdapter(Context context) {
        viewHelper = new LoadViewHelper(contentViewLinear);
        //列表设置布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPartnerClient.setLayoutManager(linearLayoutManager);
        //设置adapter
        adapter = new BeautyHuiPartnerClientListAdapter(new ArrayList<GoddessCustomerResp.GoddessCustomer>());
        rvPartnerClient.setAdapter(adapter);
        //添加item 点击监听
        addItemClickListener(adapter);

        // Retry calls loadData(), which restarts from page 1.
        viewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                viewHelper.showLoading();
                loadData();
            }
        });
    }
    /**
     * 添加item 点击监听
     *
     * @param adapter
     */
    private void addItemClickListener(final BeautyHuiPartnerClientListAdapter adapter) {
        // Only taps on the detail view react. The id of the item at the tapped position is passed
        // to BeautyHuiMyDocumentsActivity.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_see_detail) {//查看详情
                    GoddessCustomerResp.GoddessCustomer item = (GoddessCustomerResp.GoddessCustomer) adapter.getData().get(position);
                    BeautyHuiMyDocumentsActivity.start(view.getContext(),item.getId());
                }
            }
        });
    }

    /**
     * 添加底部布局
     * @param recyclerView
     * @param adapter
     */
    private void addFooterView(RecyclerView recyclerView, BeautyHuiPartnerClientListAdapter adapter) {
        // Inflated against the list's parent for layout params but not attached; addFooterView
        // shows it below the last item.
        View view = LayoutInflater.from(this).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) recyclerView.getParent(), false);
        adapter.addFooterView(view);
    }
    /**
     * 发送Http请求获取客户列表
     *  @param page
     * @param isPullLoad 是否为加载更多
     */
    private void sendHttpCustomerListRequest(final int page, final boolean isPullLoad) {
        // Start time of this request, which delayCompleted uses to hold the indicator.
        final long recordTime = System.currentTimeMillis();

        HttpUtil.getCustomerList(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessCustomerResp>>() {

                    @Override
                    public void onFinish(int errorType, String message, BaseEntity<GoddessCustomerResp> networkData) {
                        super.onFinish(errorType, message, networkData);
                        // Stops the refresh or load-more indicator, whichever matches this
                        // request.
                        delayCompleted(recordTime, isPullLoad);
                    }

                    @Override
                    public void onError(int errorType, String message, String code) {
                        super.onError(errorType, message, code);
                        // Error type 1001 is handled like an empty page. A load-more ends with the
                        // footer, and a first-page load shows the empty view with the no-data
                        // text. Any other error only shows a toast.
                        if (errorType == 1001) {
                            if (isPullLoad) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                addFooterView(rvPartnerClient,adapter);
                            } else {
                                viewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(),
                                        R.id.tv_empty_text,
                                        getString(R.string.text_no_data));
                            }
                        } else {
                            showToast(message);
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // A timeout shows the full-page error view in both modes; its retry button
                        // then calls loadData.
                        mSwipeToLoadLayout.setLoadingMore(false);
                        viewHelper.showError();
                    }

                    @Override
                    public void onSuccess(BaseEntity<GoddessCustomerResp> baseEntity) {
                        try {
                            GoddessCustomerResp customerData = baseEntity.getData();
                            // Null data shows the empty view on a first-page load and is ignored
                            // on load-more.
                            if (customerData == null) {
                                if (isPullLoad) {
                                    return;
                                }
                                viewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(),
                                        R.id.tv_empty_text,
                                        getString(R.string.text_no_data));
                                return;
                            }
                            List<GoddessCustomerResp.GoddessCustomer> newDataList = customerData.getCustomerList();
                            //是否为“加载更多”
                            if (isPullLoad) {
                                // Example: with currentPage 2 a load-more asks for page 3. Ten
                                // items set currentPage to 3 and append, while zero items stop
                                // load-more and add the footer.
                                if (newDataList.size() > 0) {
                                    currentPage = page;
                                    adapter.addData(newDataList);
                                } else {
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                    addFooterView(rvPartnerClient,adapter);
                                }
                            } else {
                                // A non-empty first page replaces the list, removes any footer
                                // left by an earlier end of list, and re-enables load-more.
                                if (newDataList.size() > 0) {
                                    viewHelper.showContent();
                                    adapter.setNewData(newDataList);
                                    adapter.removeAllFooterView();
                                    mSwipeToLoadLayout.setLoadMoreEnabled(true);

                                } else {
                                    viewHelper.showEmpty();
                                    LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(),
                                            R.id.tv_empty_text,
                                            getString(R.string.text_no_data));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A load-more that fails here keeps the list as it was; only
                            // first-page loads switch to the error view.
                            if (!isPullLoad) {
                                viewHelper.showError();
                            }
                        }
                    }
                });
    }

    /**
     * Example: a response after 400 ms is under 1500, so the indicator stops 1500 ms after the
     * response. A response after 2000 ms stops it at once.
     */
    private void delayCompleted(long recordTime, boolean isPullLoad) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - recordTime < REFRESH_MIN_TIME) {
            refreshCompleted(isPullLoad, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isPullLoad, 0);
        }
    }

    private void refreshCompleted(final boolean isPullLoad, long delayTime) {
        // Returns when the field is null; the Runnable checks again because the delay can outlast
        // the views.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    // Load-more and refresh have separate indicators, so the flag picks which one
                    // to stop.
                    if (isPullLoad) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayTime);
    }

}
