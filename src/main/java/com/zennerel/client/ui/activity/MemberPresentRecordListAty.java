/*
 * Shows a paged list of withdrawal or recharge records, selecting the request method from the
 * integer type in the launching intent. start puts the type in the intent. initVariables copies it
 * into the type field and then builds the adapter and LoadViewHelper. initViews sets the layout
 * and title and registers this activity for pull-to-refresh and load-more. loadData shows the
 * loading view and requests the current page. Three request methods share the adapter, viewHelper
 * and page fields. Results from the red-envelope and recharge endpoints pass through
 * covertDataList, so a single adapter of MemberPresentRecordResp rows serves every type.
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
import com.zennerel.client.model.net.member.MemberPresentRecordResp;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeWithdrawRecordEntity;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeWithdrawRecordResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.member.MemberPresentRecordListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MemberPresentRecordListAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Delay in milliseconds that refreshCompleted waits after a refresh request finishes before it
     * hides the refresh indicator, so a quick response still leaves the spinner up for 1.5 s;
     * load-more uses no delay.
     */
    public static final int REFRESH_MIN_TIME = 1500;

    /**
     * Intent extra key for the record type; when it is absent, both initVariables and initViews
     * fall back to 1.
     */
    public static final String EXTRA_TYPE = "type";

    /**
     * Selects the endpoint: 12 to 16 use the red-envelope request, 18 uses the recharge request,
     * and any other value uses the present-record request; covertDataList also uses it to pick row
     * labels.
     */
    public int type;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvPresentRecordList;

    /**
     * Holds MemberPresentRecordResp rows for every type; results from the red-envelope and
     * recharge endpoints are converted into this type before they are added.
     */
    public MemberPresentRecordListAdapter adapter;
    /**
     * Wraps the swipe layout so that loading, empty, error and content views can replace it; the
     * page field below is the last page loaded and starts at 1.
     */
    public LoadViewHelper viewHelper;
    //第一页
    public int page = 1;

    /**
     * Entry point for other screens; the type passed here is the value initVariables reads back.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MemberPresentRecordListAty.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();

        // Defaults to 1 when the extra is missing.
        int iType = getIntent().getIntExtra(EXTRA_TYPE, 1);
        MDDLogUtil.e("type -> " + iType);
        // Every value is kept unchanged except 5, which becomes 4, so an extra of 4 or 5 both end
        // up as type 4. For example, 12 falls to the last branch and stays 12.
        if (iType == 1) {
            this.type = 1;
        } else if (iType == 2) {
            this.type = 2;
        } else if (iType == 3) {
            this.type = 3;
        } else if (iType == 5) {
            this.type = 4;
        } else if (iType == 6) {
            this.type = 6;
        } else if (iType == 7) {
            this.type = 7;
        } else if (iType == 8) {
            this.type = 8;
        } else if (iType == 9) {
            this.type = 9;
        } else if (iType == 18) {
            this.type = iType;
        } else {
            this.type = iType;
        }

        // Runs after type is set because initAdapter attaches the item click listener only when
        // type is not 18; it also uses the bound views, so binding must already have happened.
        initAdapter();
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);


        // The title is taken from the raw extra rather than the type field; this gives the same
        // result because 18 maps to itself.
        if (getIntent().getIntExtra(EXTRA_TYPE, 1) == 18) {
            setContentView(R.layout.aty_member_present_record_list,"D币充值记录");
        } else {
            setContentView(R.layout.aty_member_present_record_list, "提现记录");
        }

        // The activity itself answers both gestures through onRefresh and onLoadMore.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }


    @Override
    public void loadData() {
        super.loadData();
        // The loading view covers the list until a callback switches to content, empty or error.
        viewHelper.showLoading();
        // This routing by type is repeated in onLoadMore and onRefresh; a change to the type
        // ranges has to be made in all three places.
        if (type == 12 || type == 13 || type == 14 || type == 15 || type == 16) {
            sendQueueRedEnvelopeRecordReq(type, page, false);
        } else if (type == 18) {
            sendSubsidyBilllDcoinRechargeRecordReq(type, page, false);
        } else {
            sendHttpPresentRecordRequest(type, page, false);
        }
    }

    private void initAdapter() {
        // Starts empty and is filled by setNewData on a first load or refresh, and by addData on
        // load-more.
        adapter = new MemberPresentRecordListAdapter(new ArrayList<MemberPresentRecordResp>());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPresentRecordList.setLayoutManager(mLayoutManager);
        rvPresentRecordList.setAdapter(adapter);

        // The helper wraps the swipe layout, so its empty and error views take the place of the
        // whole list area.
        viewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        // Retry resets page to 1 and goes through loadData, so it always starts again from the
        // first page.
        viewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                viewHelper.showLoading();
                page = 1;
                loadData();
            }
        });

        // 类型18的记录不响应点击
        if (type != 18) {
            // A tap opens the detail screen for that row, using the row's own id and type strings.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        // The cast assumes the adapter's data is an ArrayList; any failure here,
                        // including a bad position, is caught below and only printed.
                        ArrayList<MemberPresentRecordResp> data = (ArrayList<MemberPresentRecordResp>) adapter.getData();
                        MemberPresentRecordResp item = data.get(position);
                        String id = item.id;
                        // This local is the row's string type and hides the activity's int type
                        // field inside this method.
                        String type = item.type;
                        // Rows with no id or type show a toast and open nothing.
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
        }
    }

    /**
     * Loads records for every type outside 12–16 and 18. The server returns
     * MemberPresentRecordResp rows directly, so no conversion is needed. pageNum is the page
     * requested; the page field changes only after a non-empty load-more.
     */
    private void sendHttpPresentRecordRequest(final int type, final int pageNum, final boolean isLoadMore) {
        HttpUtil.getMemberPresentRecords(type, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<MemberPresentRecordResp>>>() {
                    @Override
                    public void onFinish(int code, String message, BaseEntity<List<MemberPresentRecordResp>> httpResult) {
                        super.onFinish(code, message, httpResult);
                        // Stops the refresh or load-more indicator on every outcome: after 1500 ms
                        // for a refresh and right away for load-more.
                        delayCompleted(System.currentTimeMillis(), isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // Shows the error view, whose retry button reloads from page 1.
                        viewHelper.showError();
                    }

                    @Override
                    public void onError(int errorType, String errorCode, String message) {
                        super.onError(errorType, errorCode, message);
                        //1001-没有更多数据
                        if (errorType == 1001) {
                            // During load-more, 1001 stops and disables further loading and
                            // appends the end-of-list footer; on a first load or refresh it shows
                            // the empty state instead.
                            if (isLoadMore) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                FooterViewUtil.getInstance().addFooterView(mContext, rvPresentRecordList, adapter);
                            } else {
                                viewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(),
                                        R.id.tv_empty_text, getString(R.string.text_no_data));
                            }
                        } else {
                            // Any other error shows a toast; outside load-more it also replaces
                            // the list with the empty state.
                            showToast(errorCode);
                            if (isLoadMore) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                            } else {
                                viewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(),
                                        R.id.tv_empty_text, getString(R.string.text_no_data));
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<MemberPresentRecordResp>> httpResult) {
                        //返回的数据
                        try {
                            List<MemberPresentRecordResp> memberPresentRecordRespList = httpResult.getData();
                            // A null list shows the empty state whether or not this was a
                            // load-more request.
                            if (memberPresentRecordRespList == null) {
                                viewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(),
                                        R.id.tv_empty_text, getString(R.string.text_no_data));
                                return;
                            }

                            //有返回数据
                            if (memberPresentRecordRespList.size() > 0) {
                                //加载更多
                                if (isLoadMore) {
                                    // The page advances only here. For example, with page 2,
                                    // onLoadMore requests 3 and a non-empty reply sets page to 3;
                                    // an empty or failed reply leaves page at 2, so the next pull
                                    // requests 3 again.
                                    page = pageNum;
                                    adapter.addData(memberPresentRecordRespList);
                                } else {
                                    viewHelper.showContent();
                                    // A first load or refresh replaces the whole list.
                                    adapter.setNewData(memberPresentRecordRespList);
                                }
                            } else {
                                // An empty list ends paging during load-more; on refresh it
                                // shows the empty state.
                                if (isLoadMore) {
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                    // The count check stops a second end-of-list footer from being
                                    // added on repeated empty pages.
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooterView(mContext, rvPresentRecordList, adapter);
                                    }
                                } else {
                                    viewHelper.showEmpty();
                                    LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(),
                                            R.id.tv_empty_text, getString(R.string.text_no_data));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 延迟结束刷新状态
     *
     * @param startTime
     * @param isLoadMore
     */
    private void delayCompleted(long startTime, final boolean isLoadMore) {
        // Load-more ends at once, while a refresh waits REFRESH_MIN_TIME.
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0L);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    private void refreshCompleted(final boolean isLoadMore, long delayed) {
        // The views are set to null by unbind, so nothing is scheduled once the screen has been
        // unbound.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the runnable runs later, after up to 1500 ms, when the
                // view may already have been unbound.
                if (mSwipeToLoadLayout != null) {
                    if (isLoadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayed);
    }

    //======================================================================

    /**
     * 获取排队红包记录
     *
     * @param requestType
     * @param pageNum
     * @param isLoadMore
     */
    private void sendQueueRedEnvelopeRecordReq(final int requestType, final int pageNum, final boolean isLoadMore) {
        // Used for types 12 to 16. The type is sent as a string, and the reply holds a record list
        // together with a next-page flag.
        HttpUtil.fetchRedEnvelopeWithdrawRecordList(String.valueOf(requestType), pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<RedEnvelopeWithdrawRecordResp>>() {
                    @Override
                    public void onFinish(int code, String message, BaseEntity<RedEnvelopeWithdrawRecordResp> result) {
                        super.onFinish(code, message, result);
                        delayCompleted(System.currentTimeMillis(), isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // A timeout shows the error state with no custom text.
                        LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int errorType, String errorCode, String message) {
                        super.onError(errorType, errorCode, message);
                        // Unlike the present-record request, every error shows the empty state
                        // here, with no toast and no special case for code 1001.
                        LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<RedEnvelopeWithdrawRecordResp> httpResult) {
                        //返回的数据
                        try {
                            RedEnvelopeWithdrawRecordResp entity = httpResult.getData();
                            // If the data or, during load-more, the list is null, the call throws.
                            // The catch below prints it and shows the error state, or ends paging
                            // during load-more; the spinner is still stopped by onFinish.
                            List<RedEnvelopeWithdrawRecordEntity> dataList = entity.getDataList();
                            //是否有下一页
                            boolean hasNextPage = entity.isNextPage();

                            //上拉加载更多
                            if (isLoadMore) {
                                // Here page advances before the size check, so an empty load-more
                                // reply still moves it forward. For example, with page 2, a
                                // request for page 3 that returns nothing sets page to 3 and turns
                                // load-more off.
                                page = pageNum;
                                if (dataList.size() > 0) {
                                    //上拉加载更多数据
                                    covertDataList(dataList, adapter, true);
                                    // A false next-page flag closes paging even when this page had
                                    // rows.
                                    if (!hasNextPage) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, rvPresentRecordList, adapter);
                                        }
                                    }
                                } else {
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooterView(mContext, rvPresentRecordList, adapter);
                                    }
                                }
                            } else {
                                //有返回数据
                                if (dataList != null && dataList.size() > 0) {
                                    // Content is shown before the converted rows replace the
                                    // adapter data.
                                    LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    covertDataList(dataList, adapter, false);
                                    if (!hasNextPage) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);

                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, rvPresentRecordList, adapter);
                                        }
                                    }
                                } else {
                                    // An empty first page also turns load-more off; only onRefresh
                                    // turns it back on.
                                    LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // When parsing fails during load-more, paging stops; on a first load
                            // or refresh, the empty state is shown.
                            if (isLoadMore) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            } else {
                                LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        }
                    }
                });
    }


    /**
     * Used for type 18 and works the same way as the red-envelope request, but calls the
     * recharge-record endpoint; the resulting rows get their labels from the type 18 branch of
     * covertDataList.
     */
    private void sendSubsidyBilllDcoinRechargeRecordReq(final int requestType, final int pageNum, final boolean isLoadMore) {
        HttpUtil.getSubsidyRechargeRecordList(String.valueOf(requestType), pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<RedEnvelopeWithdrawRecordResp>>() {
                    @Override
                    public void onFinish(int code, String message, BaseEntity<RedEnvelopeWithdrawRecordResp> result) {
                        super.onFinish(code, message, result);
                        // Ends the refresh or load-more indicator for every outcome.
                        delayCompleted(System.currentTimeMillis(), isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // A timeout shows the error state, and its retry reloads from page 1.
                        LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int errorType, String errorCode, String message) {
                        super.onError(errorType, errorCode, message);
                        LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<RedEnvelopeWithdrawRecordResp> httpResult) {
                        //返回的数据
                        try {
                            RedEnvelopeWithdrawRecordResp entity = httpResult.getData();
                            // If the reply's data is null, this line throws and the catch below
                            // handles it.
                            List<RedEnvelopeWithdrawRecordEntity> dataList = entity.getDataList();
                            //是否有下一页
                            boolean hasNextPage = entity.isNextPage();

                            //上拉加载更多
                            if (isLoadMore) {
                                // Set before the size check, as in the red-envelope request, so an
                                // empty page still moves page forward.
                                page = pageNum;
                                if (dataList.size() > 0) {
                                    //上拉加载更多数据
                                    covertDataList(dataList, adapter, true);
                                    if (!hasNextPage) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, rvPresentRecordList, adapter);
                                        }
                                    }
                                } else {
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooterView(mContext, rvPresentRecordList, adapter);
                                    }
                                }
                            } else {
                                //有返回数据
                                if (dataList != null && dataList.size() > 0) {
                                    LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    covertDataList(dataList, adapter, false);
                                    // When there is no next page after a first load, load-more is
                                    // turned off and the end footer is added at once.
                                    if (!hasNextPage) {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);

                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, rvPresentRecordList, adapter);
                                        }
                                    }
                                } else {
                                    LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    mSwipeToLoadLayout.setLoadingMore(false);
                                    mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (isLoadMore) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            } else {
                                LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        }
                    }
                });
    }


    /**
     * Maps each server entity to a MemberPresentRecordResp row so the shared adapter can show it.
     * The label depends on the activity's type field, not on the entity. isAdd decides whether the
     * rows are appended or replace the list.
     */
    private void covertDataList(List<RedEnvelopeWithdrawRecordEntity> dataList, MemberPresentRecordListAdapter adapter, boolean isAdd) {
        List<MemberPresentRecordResp> convertList = new ArrayList<>();
        for (RedEnvelopeWithdrawRecordEntity item : dataList) {
            final MemberPresentRecordResp resp = new MemberPresentRecordResp();
            resp.stateStr = item.getFormatStatus();
            resp.id = item.getId();
            resp.type = item.getType();
            resp.amount = item.getApplyMoney();
            resp.createTime = item.getApplyTime();
            // Types 13 to 16 get fixed labels, type 18 takes several fields from the entity, and
            // every other type, such as 12, gets the default label.
            if (type == 13) {
                resp.withdrawStr = "悦享汇用户提现";
            } else if (type == 14) {
                resp.withdrawStr = "新零售收货款提现";
            } else if (type == 15) {
                resp.withdrawStr = "零售批发商城回款提现";
            } else if (type == 16) {
                resp.withdrawStr = "代理收益提现";
            } else if (type == 18) {
                // For type 18 the label, amount, time and state come from different entity fields,
                // and the row type is forced to "1", which replaces the values set above.
                resp.withdrawStr = item.typeStr;
                resp.type = "1";
                resp.amount = item.getActualMoney();
                resp.createTime = item.add_time;
                resp.stateStr = item.title;
            } else {
                resp.withdrawStr = "排队红包提现";
            }
            // Stores the activity type on each row next to the row's own string type.
            resp.recordType = type;
            convertList.add(resp);
        }
        // Load-more appends to the existing rows; a first load or refresh replaces them.
        if (isAdd) {
            adapter.addData(convertList);
        } else {
            adapter.setNewData(convertList);
        }

    }

    //======================================================
    //下拉刷新,上拉加载
    @Override
    public void onLoadMore() {
        // Requests the page after the last one recorded without changing page; the success
        // handlers update page. For example, page 1 leads to a request for 2.
        int nextPage = page + 1;
        if (type == 12 || type == 13 || type == 14 || type == 15 || type == 16) {
            sendQueueRedEnvelopeRecordReq(type, nextPage, true);
        } else if (type == 18) {
            sendSubsidyBilllDcoinRechargeRecordReq(type, nextPage, true);
        } else {
            sendHttpPresentRecordRequest(type, nextPage, true);
        }
    }

    @Override
    public void onRefresh() {
        // Any end footer is dropped before the list reloads.
        if (adapter.getFooterLayoutCount() >= 1) {
            // Removes any end-of-list footer added by an earlier last page, because the list is
            // about to reload.
            adapter.removeAllFooterView();
        }
        mSwipeToLoadLayout.setLoadingMore(true);
        // Turns load-more back on after an end-of-list or empty result turned it off.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        // Resets paging so that the next onLoadMore asks for page 2.
        page = 1;
        if (type == 12 || type == 13 || type == 14 || type == 15 || type == 16) {
            sendQueueRedEnvelopeRecordReq(type, page, false);
        } else if (type == 18) {
            sendSubsidyBilllDcoinRechargeRecordReq(type, page, false);
        } else {
            // Passes the literal 1, which equals page after the reset above.
            sendHttpPresentRecordRequest(type, 1, false);
        }
    }


}
