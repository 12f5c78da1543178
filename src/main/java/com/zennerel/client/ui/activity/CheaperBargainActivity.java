/*
 * Shows a paged list of bargain items for the user's current city area, with pull-to-refresh and
 * load-more on a SwipeToLoadLayout. initViews builds the title bar, registers this activity as
 * both swipe listeners, and creates the load-state helper and the adapter. loadData, onRefresh and
 * onLoadMore all go through sendBargainListHttpReq, which replaces the list for page 1 and appends
 * to it for load-more. mPage moves forward only when a load-more answer arrives, so a load-more
 * that fails asks for the same next page again. Tapping a row or a child view in a row opens the
 * detail screen for that row's service id.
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

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.bargain_module.BargainListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.adapter.bargain_module.CheaperBargainAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class CheaperBargainActivity extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout contentRefreshView;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;

    /**
     * Swaps the swipe layout between the loading, empty, error and content states. It is created
     * in initLoading, so it is null until initViews has run.
     */
    public LoadViewHelper loadViewHelper;
    public CheaperBargainAdapter mAdapter;
    /**
     * Minimum time, in milliseconds, that refreshCompleted keeps a spinner showing.
     */
    public static final int REFRESH_MIN_TIME = 1000;
    /**
     * Last page whose data is shown. loadData and onRefresh reset it to 1, and only a successful
     * load-more moves it on, even when that page is empty.
     */
    public int mPage = 1;

    /**
     * Starts the screen with no extras, because the list depends only on the stored city area id.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CheaperBargainActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onRefresh() {
        // An earlier empty load-more may have turned load-more off and added a no-more footer.
        // Both are undone here before page 1 is fetched again.
        contentRefreshView.setLoadMoreEnabled(true);
        mAdapter.removeAllFooterView();
        mPage = 1;
        sendBargainListHttpReq(LoginController.getCityAreaId(), mPage, false);
    }


    @Override
    public void onLoadMore() {
        // With no network, the load-more spinner stops at once and no request is sent, so mPage
        // does not change.
        if (NetWorkUtil.isNetworkAvailable(mContext) == false) {
            contentRefreshView.setLoadingMore(false);
            return;
        }
        // Asks for the next page without touching mPage, which onSuccess updates. Example: with
        // mPage 2, page 3 is fetched, and mPage becomes 3 only when that page arrives.
        int page = mPage + 1;
        sendBargainListHttpReq(LoginController.getCityAreaId(), page, true);
    }

    @Override
    public void loadData() {
        super.loadData();

        // Retry from the load view also comes here, so mPage is reset to 1 before the request.
        // Its result replaces the list.
        LoadHelperUtils.showState(this.loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        mPage = 1;
        String areaid = LoginController.getCityAreaId();
        MDDLogUtil.v("areaid", areaid);
        sendBargainListHttpReq(areaid, mPage, false);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The listener and helper setup below uses contentRefreshView and recyclerView, so the
        // layout is set before it.
        setContentView(R.layout.activity_cheaper_bargain, createTitleBar());
        //设置刷新回调
        contentRefreshView.setOnRefreshListener(this);
        contentRefreshView.setOnLoadMoreListener(this);
        // loadData and the request callbacks use loadViewHelper and mAdapter, which are created by
        // these two calls.
        initLoading();
        initAdapter();
    }

    private TitleBar createTitleBar() {
       return new TitleBar.Builder(mContext)
                .setTitle(getString(R.string.text_bargain_zero_buy))
                .setRightText("我的  ", view ->{
                    if (LoginController.isLogin()){
                        MyBargainListAty.start(mContext);
                    }else {
                        LoginAty.start(mContext);
                    }
                })
                .build();

    }

        private void initAdapter() {
        mAdapter = new CheaperBargainAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Row taps and row-child taps do the same thing. Any exception while reading the row, such
        // as an index outside the data, is printed and ignored.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                List<BargainListResp.BargainModel> model = adapter.getData();
                toDetailAty(model, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                List<BargainListResp.BargainModel> model = adapter.getData();
                toDetailAty(model, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    private void toDetailAty(List<BargainListResp.BargainModel> model, int position) {
        // Only the tapped row's service id is passed on, together with a fixed second argument.
        String bargainServiceId = model.get(position).getServiceId();
        ServiceDetailAty.start(mContext, bargainServiceId, "9");

    }

    private void sendBargainListHttpReq(String areaId, int page, boolean isLoadMore) {
        // Results are handled on the main thread because the callbacks change views and the
        // adapter directly.
        HttpUtil.getBargainList(areaId, page).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<BargainListResp>>() {
            @Override
            public void onSuccess(BaseEntity<BargainListResp> data) {
                try {
                    BargainListResp listResp = data.getData();
                    List<BargainListResp.BargainModel> modelList = listResp.getBargainList();
                    // isLoadMore decides between appending one page and replacing the whole list.
                    if (isLoadMore) {
                        mPage = page;
                        // An empty page ends paging: the spinner stops, load-more is turned off,
                        // and a no-more footer is added.
                        if (modelList.size() <= 0) { //没有数据
                            contentRefreshView.setLoadingMore(false);
                            contentRefreshView.setLoadMoreEnabled(false);
                            addNoMoreFooterView(mContext, recyclerView, mAdapter);
                        } else {
                            mAdapter.addData(modelList);
                        }
                    } else {
                        //刷新开始
                        if (modelList.size() <= 0) {
                            // An empty first page shows the empty state. setNewData is not called,
                            // so the adapter keeps whatever rows it had.
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        } else {
                            //刷新成功
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            mAdapter.setNewData(modelList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int err, String errmsg, String errdetail) {
                super.onError(err, errmsg, errdetail);
                le(err + errmsg);
                // Error code 1001 is treated like an empty page: it ends paging for load-more and
                // shows the plain empty state for a first page. Any other code shows the empty
                // state with error text, during load-more as well.
                if (err == 1001) {
                    if (isLoadMore) {
                        contentRefreshView.setLoadingMore(false);
                        contentRefreshView.setLoadMoreEnabled(false);
                        addNoMoreFooterView(mContext, recyclerView, mAdapter);
                    } else {
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }
                } else {
                    LoadHelperUtils.showState(loadViewHelper, "加载出错啦!", LoadHelperUtils.STATE_EMPTY);
                }
            }

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);

                // A timeout shows the error state. Its retry action runs loadData, which starts
                // again from page 1.
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);

            }

            @Override
            public void onFinish(int stateCode, String msg, BaseEntity<BargainListResp> data) {
                super.onFinish(stateCode, msg, data);
                // spendTime is taken just before delayCompleted, so the measured time is near zero
                // and the spinner is held for the full REFRESH_MIN_TIME.
                long spendTime = System.currentTimeMillis();
                delayCompleted(spendTime, isLoadMore);
            }
        });
    }

    private void initLoading() {
        // The load view's retry action runs loadData again.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(contentRefreshView, () -> {
            loadData();
        });
    }


    /**
     * 网络请求返回的延时策略
     */
    private void delayCompleted(long spendTime, boolean isLoadMore) {
        // 不足最短刷新时间时延迟结束
        if (System.currentTimeMillis() - spendTime < REFRESH_MIN_TIME) {
            // Example: 0 ms elapsed is under 1000, so the spinner clears 1000 ms later; 1200 ms
            // elapsed would clear it at once.
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    /**
     * 刷新结束状态
     */
    private void refreshCompleted(boolean isLoadMore, long delay) {
        ViewGroup viewById = contentRefreshView;
        // Nothing is posted once the layout has been unbound. The runnable checks again because
        // the field can be cleared while the delay runs.
        if (viewById == null) return;
        viewById.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (contentRefreshView != null) {
                    // Only the spinner that matches the kind of request is stopped.
                    if (isLoadMore) {
                        contentRefreshView.setLoadingMore(false);
                    } else {
                        contentRefreshView.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }


    private void addNoMoreFooterView(Context context, RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        // The footer is inflated against the RecyclerView's parent to get layout params, but it is
        // not attached, because the adapter holds it. Each call adds one more footer, and
        // onRefresh's removeAllFooterView clears them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) recyclerView.getParent(), false);
        baseQuickAdapter.addFooterView(view);
    }

    private void checkLoadMore(boolean isLoadMore) {
        if (!isLoadMore) {
            contentRefreshView.setLoadingMore(false);
            contentRefreshView.setLoadMoreEnabled(false);
        }
    }

}
