/*
 * Lets the user pick one entry from a paged list fetched for the current city area and location,
 * and returns it to the caller. startForResult passes the id chosen earlier, and initVariables
 * gives it to the adapter while it creates the adapter and load helper. loadData, the retry
 * action, onRefresh and onLoadMore all call sendBeautyListDataRequest. That method replaces the
 * list for a first page, appends for load-more, and steps page back when a load-more fails.
 * Tapping a row puts its entity into the result intent with RESULT_OK and finishes the screen.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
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
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.seniority_module.SeniorityBeatyListEntity;
import com.zennerel.client.model.net.seniority_module.SeniorityBeautyEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.beautyadapter.ChooseBeautyListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ChooseBeautyListAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvBeautyList;//布局view控件


    /**
     * Created in initAdapter around the swipe layout, so it exists only after initVariables has
     * run.
     */
    public LoadViewHelper viewHelper;//加载布局
    public ChooseBeautyListAdapter beautyListAdapter;//美容师列表适配器
    public static final String EXTRA_BEAUTY_ID = "beauty_id";
    public static final int REQ_CODE = 1001;
    /**
     * Result extra holding the selected SeniorityBeautyEntity. It is passed to putExtra as an
     * object, so the type must be Serializable or Parcelable.
     */
    public static final String EXTRA_BEAUTY_DETAIL = "BeautyDetail";
    /**
     * Page being requested or shown. onLoadMore increases it before the request, and the error
     * callbacks step it back.
     */
    public int page = 1;
    /**
     * Milliseconds a refresh spinner is kept after the request finishes. Load-more uses no delay.
     */
    public static final int REFRESH_MIN_TIME = 1500;

    /**
     * The caller chooses the request code and reads EXTRA_BEAUTY_DETAIL from the returned intent.
     */
    public static void startForResult(Activity activity, String beautyId, int reqCode) {
        Intent intent = new Intent(activity, ChooseBeautyListAty.class);
        intent.putExtra(EXTRA_BEAUTY_ID, beautyId);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        String beautyId = getIntent().getStringExtra(EXTRA_BEAUTY_ID);
        // initAdapter uses rvBeautyList and mSwipeToLoadLayout, so both must already be bound when
        // initVariables runs.
        initAdapter(beautyId);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.aty_choose_beauty_list, "选择门店");
        //设置刷新回调
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void loadData() {
        super.loadData();

        // The first request uses whatever page currently holds, which is 1 unless a refresh or
        // load-more has changed it.
        viewHelper.showLoading();
        sendBeautyListDataRequest(LoginController.getCityAreaId(), LoginController.getLongitude(), LoginController.getLatitude(), page, false);

    }

    @Override
    public void onLoadMore() {
        // page is increased before the request, and the request reads this field, so the increase
        // is what selects the next page. Example: page 1 becomes 2, page 2 is requested, and a
        // failure sets it back to 1.
        page++;
        sendBeautyListDataRequest(LoginController.getCityAreaId(), LoginController.getLongitude(), LoginController.getLatitude(), page, true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Footers left by an earlier end of paging are removed, and load-more is turned on again
        // before page 1 is fetched.
        beautyListAdapter.removeAllFooterView();
        mSwipeToLoadLayout.setLoadingMore(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        sendBeautyListDataRequest(LoginController.getCityAreaId(), LoginController.getLongitude(), LoginController.getLatitude(), page, false);
    }


    /**
     * 初始化美容师列表适配器
     *
     * @param beautyId 已选美容师id
     */
    private void initAdapter(String beautyId) {
        // Starts empty; rows arrive later through setNewData or addData.
        beautyListAdapter = new ChooseBeautyListAdapter(new ArrayList<>());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBeautyList.setLayoutManager(manager);//设置布局管理者
        // The id comes straight from the intent and is null when the caller passed none.
        beautyListAdapter.setBeautyId(beautyId);
        rvBeautyList.setAdapter(beautyListAdapter);
        //加载布局
        viewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        // Retry resets to page 1 and repeats the first-page request, which replaces the list.
        viewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                page=1;
                String areaId=LoginController.getCityAreaId();
                String longitude=LoginController.getLongitude();
                String latitude=LoginController.getLatitude();
                sendBeautyListDataRequest(areaId,longitude,latitude,page,false);
            }
        });
        beautyListAadapterListener();
    }

    private void beautyListAadapterListener() {
        beautyListAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // The cast expects SeniorityBeautyEntity rows. Any exception is printed, and the
                // screen stays open without a result.
                SeniorityBeautyEntity seniorityBeautyData = (SeniorityBeautyEntity) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra(EXTRA_BEAUTY_DETAIL, seniorityBeautyData);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();

            }
        });
    }


    /**
     * 网络请求返回的延时策略
     */
    private void delayCompleted(boolean isLoadMore) {
        // 加载更多立即结束，刷新延迟结束
        if (isLoadMore) {
            // Example: a load-more spinner clears at once, and a refresh spinner clears 1500 ms
            // after onFinish.
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * 刷新结束状态
     */
    private void refreshCompleted(boolean isLoadMore, long delay) {
        ViewGroup viewById = mSwipeToLoadLayout;
        // Nothing is posted after unbinding. The runnable checks again because the field can be
        // cleared during the delay.
        if (viewById == null) return;
        viewById.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    if (isLoadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    public void sendBeautyListDataRequest(String areaId, String longitude, String latitude, int pageIndex, boolean isLoadMore) {
        // The page sent is the page field as a string, not pageIndex. Every caller sets page to
        // the wanted value first, so the two match.
        HttpUtil.getSeniorityBeautyList2(areaId, longitude, latitude, String.valueOf(page)).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<SeniorityBeatyListEntity>>() {
            @Override
            public void onSuccess(BaseEntity<SeniorityBeatyListEntity> data) {
                try {
                    SeniorityBeatyListEntity seniorityBeautyListData = data.getData();
                    List<SeniorityBeautyEntity> beautyModelList = seniorityBeautyListData.getSeniorityBeautyList();

                    // hasNextPage lets a non-empty page also end paging, so no extra empty request
                    // is needed to find the end.
                    boolean hasNextPage = seniorityBeautyListData.hasNextPage();

                    if (isLoadMore) {
                        // Keeps page equal to the page that was just loaded.
                        page = pageIndex;
                        if (beautyModelList.size() <= 0) { //没有数据
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            addNoMoreFooterView(ChooseBeautyListAty.this, rvBeautyList, beautyListAdapter);
                        } else {
                            beautyListAdapter.addData(beautyModelList);
                            if (!hasNextPage) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                addNoMoreFooterView(ChooseBeautyListAty.this, rvBeautyList, beautyListAdapter);
                            }
                        }
                    } else {
                        //刷新开始
                        if (beautyModelList == null) {
                            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            return;
                        }

                        // Content is shown first and then replaced by the empty state when the
                        // list has no rows.
                        LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_CONTENT);

                        if (beautyModelList.size() <= 0) {
                            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        } else {
                            //刷新成功
                            beautyListAdapter.setNewData(beautyModelList);
                            // A first page that is also the last turns load-more off straight away
                            // and adds the no-more footer.
                            if (!hasNextPage) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                addNoMoreFooterView(ChooseBeautyListAty.this, rvBeautyList, beautyListAdapter);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                if (isLoadMore) {
                    // A failed load-more steps page back so the next attempt asks for the same
                    // page; for example, pageIndex 3 leaves page at 2. The error state is shown
                    // for both kinds of request.
                    page = pageIndex - 1;
                }
                showToast(msg);
                LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_ERROR);

            }

            @Override
            public void onFinish(int stateCode, String msg, BaseEntity<SeniorityBeatyListEntity> data) {
                super.onFinish(stateCode, msg, data);
                // Spinners are stopped here rather than in each outcome, so any outcome that
                // reaches onFinish ends the animation.
                delayCompleted(isLoadMore);
            }

            @Override
            public void onError(int err, String errmsg, String errdetail) {
                super.onError(err, errmsg, errdetail);
                // A failed load-more keeps the rows and only shows the message; a refresh shows the
                // same state with no text for every error code.
                if (isLoadMore) {
                    page = pageIndex - 1;
                    showToast(errmsg);
                } else {
                    LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                }

            }


        });
    }

    private void addNoMoreFooterView(Context context, RecyclerView recyclerView, ChooseBeautyListAdapter baseQuickAdapter) {
        // Inflated against the RecyclerView's parent only for layout params. The adapter holds the
        // footer, and onRefresh's removeAllFooterView clears it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) recyclerView.getParent(), false);
        baseQuickAdapter.addFooterView(view);
    }
}
