/*
 * Shows a paged list of payback records for one payback type, either the grand total ("1") or
 * pending ("2"), which start passes in as an extra. initViews reads the type and builds the
 * adapter and listeners, then loadData fetches page 1 through sendNewRetailPaybackListReq.
 * Pull-to-refresh resets to page 1 and replaces the rows, while load-more asks for page + 1 and
 * appends them. The shared page field holds the last page that loaded, and the subscriber's
 * onFinish hands off to delayCompleted to stop the matching spinner. Once the server reports no
 * next page, load-more is disabled and one end-of-list footer is appended.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.NewRetailPaybackResp;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.member.MemberPresentRecordResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.NewRetailPaybackListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 回款明细（总回款或待回款）
 */
public class NewRetailPaybackListActivity extends TitleBarAty {

    public static final String EXTRA_TYPE = "extra_type";
    public static final String TYPE_GRAND_TOTAL = "1";//总回款
    public static final String TYPE_WAIT_PAYBACK = "2";//待回款

    /**
     * Sent unchanged as the first argument of HttpUtil.getTurnoverList; it is null when the
     * activity was started without the extra.
     */
    public String paybackType;//回款类型
    /**
     * Changes only when a load-more succeeds (set to the requested page) or on refresh (back to
     * 1), so a failed load-more leaves it alone and the next attempt asks for the same page again.
     */
    public int page = 1; // 代表从第一页开始加载数据

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvPresentRecordList;
    /**
     * Created in initAdapter around the swipe layout; on first load and refresh it switches the
     * screen between loading, content, empty and error states.
     */
    public LoadViewHelper viewHelper;

    public NewRetailPaybackListAdapter adapter;

    /**
     * 启动此界面
     *
     * @param context 上下文
     * @param type    类型
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, NewRetailPaybackListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Read before setContentView and initAdapter, so the first loadData already has the type
        // to request.
        paybackType = getIntent().getStringExtra(EXTRA_TYPE);
        setContentView(R.layout.activity_new_retail_payback_list, "回款明细");

        initAdapter();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Covers the list with the loading state; a later onSuccess, onError or timeout replaces
        // it with content, empty or error.
        viewHelper.showLoading();
        sendNewRetailPaybackListReq(page, paybackType, false);
    }


    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        adapter = new NewRetailPaybackListAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPresentRecordList.setLayoutManager(manager);
        rvPresentRecordList.setAdapter(adapter);

        viewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        viewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                viewHelper.showLoading();
                // loadData requests the current value of page, which is 1 unless a load-more has
                // succeeded.
                loadData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {

                    // Any exception raised while reading the tapped row or opening the next screen
                    // is caught below and only printed.
                    MemberPresentRecordResp item = (MemberPresentRecordResp) ((ArrayList) adapter.getData()).get(position);
                    String id = item.id;
                    String type = item.type;
                    // Both id and type must be non-empty to open WithdrawProgressDetailActivity;
                    // otherwise a toast names the missing value and nothing opens.
                    if (TextUtils.isEmpty(id)) {
                        showToast("id cannot be null");
                        return;
                    }

                    if (TextUtils.isEmpty(type)) {
                        showToast("type cannot be null");
                        return;
                    }
                    WithdrawProgressDetailActivity.start(view.getContext(), id, type);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The footer is removed only when more than the first page had been loaded; with
                // page at 1 an existing footer stays.
                if (adapter.getFooterLayoutCount() >= 1 && page >= 2) {
                    adapter.removeAllFooterView(); //移除尾
                }
                mSwipeToLoadLayout.setLoadingMore(true);
                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                // Reset before the request, so a successful refresh leaves page at 1 and the next
                // load-more asks for page 2.
                page = 1;
                sendNewRetailPaybackListReq(page, paybackType, false);
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with page 2 loaded this requests page 3, and page becomes 3 only in
                // onSuccess.
                int pageNum = page + 1;
                sendNewRetailPaybackListReq(pageNum, paybackType, true);
            }
        });
    }

    /**
     * 首次加载延迟放下刷新动画持续时间
     */
    public static final int REFRESH_MIN_TIME = 1500;

    /**
     * 延迟刷新加载完成状态（加载更多立即完成，刷新则延迟 {@link #REFRESH_MIN_TIME}）
     */
    private void delayCompleted(boolean loadMore) {
        // Load-more stops its spinner at once, while a refresh keeps its spinner for
        // REFRESH_MIN_TIME after the response: a reply at 200 ms stops the spinner about 1700 ms
        // after the pull.
        if (loadMore) {
            refreshCompleted(loadMore, 0);
        } else {
            refreshCompleted(loadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * 刷新加载完成状态
     *
     * @param delay 延迟时间
     */
    private void refreshCompleted(final boolean loadMore, long delay) {
        // The binding's unbind sets this field to null, and the delay can outlast the binding, so
        // the check is repeated inside the Runnable.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    if (loadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    /**
     * 请求回款明细列表
     */
    private void sendNewRetailPaybackListReq(final int pageNum, String paybackType, final boolean loadMore) {
        // Results are observed on the Android main thread because each callback below touches
        // views and the adapter.
        HttpUtil.getTurnoverList(paybackType, pageNum).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<NewRetailPaybackResp>>>() {
                    @Override
                    public void onFinish(int actionId, String msg, BaseEntity<LoadMoreListResp<NewRetailPaybackResp>> rspEntity) {
                        super.onFinish(actionId, msg, rspEntity);
                        delayCompleted(loadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A timeout during load-more keeps the rows and only shows a toast; on
                        // first load or refresh it shows the error state, whose retry button calls
                        // loadData.
                        if (loadMore) {
                            showSystemMessageToast(msg);
                        } else {
                            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int actionId, String errorMsg, String error) {
                        super.onError(actionId, errorMsg, error);
                        // On first load or refresh, other failures show the empty state rather
                        // than the error state used for timeouts.
                        if (loadMore) {
                            showSystemMessageToast(errorMsg, actionId);
                        } else {
                            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<NewRetailPaybackResp>> obj) {
                        // A null data body or null list throws in here and is printed; the list
                        // keeps its current rows, and a first load or refresh shows the state view.
                        try {
                            LoadMoreListResp<NewRetailPaybackResp> rspData = obj.getData();
                            List<NewRetailPaybackResp> list = rspData.getDataList();
                            boolean hasNextPage = rspData.hasNextPage();

                            if (loadMore) {
                                // Recorded before the list is examined, so even an empty page
                                // counts as loaded.
                                page = pageNum;

                                // An empty page ends paging: the spinner stops, load-more is
                                // disabled, and a footer is added only if none exists, so repeated
                                // ends never stack footers.
                                if (list.size() <= 0) {
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        //添加到底部提示语
                                        FooterViewUtil.getInstance().addFooterView(mContext, rvPresentRecordList, adapter);
                                    }
                                } else {
                                    adapter.addData(list);
                                    // A non-empty last page is appended first, then paging is
                                    // closed the same way as for an empty page.
                                    if (hasNextPage == false) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            //添加到底部提示语
                                            FooterViewUtil.getInstance().addFooterView(mContext, rvPresentRecordList, adapter);
                                        }
                                    }
                                }

                            } else {
                                // setNewData replaces any earlier rows, so a refresh never mixes
                                // old and new pages.
                                if (list != null && list.size() > 0) {
                                    LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    adapter.setNewData(list);
                                    // If the first page is already the last, load-more is turned
                                    // off at once; the next refresh turns it back on.
                                    if (hasNextPage == false) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            //添加到底部提示语
                                            FooterViewUtil.getInstance().addFooterView(mContext, rvPresentRecordList, adapter);
                                        }
                                    }
                                } else {
                                    // An empty first page shows the empty state and disables
                                    // load-more until a refresh enables it again.
                                    LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!loadMore) {
                                LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        }


                    }
                });
    }

}
