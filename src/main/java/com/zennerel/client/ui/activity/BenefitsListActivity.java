/*
 * Shows the member's benefits as a refreshable list. Both loadData and pull-to-refresh call
 * sendMemberAllBenefitHttpReq, whose main-thread callbacks switch the loading view between error,
 * empty and content states, give the list to the adapter and end the refresh. initViews builds the
 * loading helper and the adapter that loadData and the response callbacks then use, so both must
 * exist before the first request. Tapping a row either opens the row's url in a web page or passes
 * its type and title to toTargetActivity to start the matching member screen.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.member.MemberAllBenefitsResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.BenefitsListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.views.recyclerview.MyDividerItemDecoration;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 会员权益列表
 */

public class BenefitsListActivity extends TitleBarAty implements OnRefreshListener {
    @BindView(R.id.rv_item)
    public RecyclerView rvItem;
    @BindView(R.id.swipe_container)
    public SmartRefreshLayout swipeContainer;
    public BenefitsListAdapter benefitsListAdapter;//会员权益列表适配器
    public LoadViewHelper loadViewHelper;//页面数据状态显示

    /**
     * Sets up the list with a vertical linear layout, a divider drawable between rows and the row
     * click handling; it dereferences rvItem, which must already be bound to the layout.
     */
    private void initAdapter() {
        benefitsListAdapter = new BenefitsListAdapter();
        rvItem.setAdapter(benefitsListAdapter);
        rvItem.setLayoutManager(new LinearLayoutManager(mContext));
        rvItem.addItemDecoration(new MyDividerItemDecoration(mContext, OrientationHelper.VERTICAL, R.drawable.list_divider10_bg));
        benefitsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds because the adapter's data is the List<MemberAllBenefitsResp> given
            // to setNewData.
            MemberAllBenefitsResp model = (MemberAllBenefitsResp) adapter.getData().get(position);
            // Rows whose loadWebView() is true open the web page. Other rows need both a non-empty
            // type and a non-empty title, and a row missing either is ignored with no feedback.
            if (model.loadWebView()) {
                NoTitleWebAty.start(view.getContext(), model.url, true);
            } else {
                String type = model.type;
                if (TextUtils.isEmpty(type)) {
                    return;
                }
                String title = model.title;
                if (TextUtils.isEmpty(title)) {
                    return;
                }
                // Inside the lambda, this is the activity, so it serves as the Context for the
                // next screen.
                toTargetActivity(this, type, title);
            }
        });
    }

    /**
     * Wraps swipeContainer in a LoadViewHelper whose retry action calls loadData again, which
     * shows the loading state and resends the request.
     */
    private void initLoading() {
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(swipeContainer, new OnLoadViewListener() {

            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    /**
     * Fetches all benefits and handles the reply on the main thread. loadData calls it after
     * showing the loading state, while onRefresh calls it with no state change.
     */
    private void sendMemberAllBenefitHttpReq() {
        HttpUtil.getMemberAllBenefits()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<MemberAllBenefitsResp>>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A timeout shows the error state, while the other failures below show the
                        // empty state; both close the refresh unconditionally.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        swipeContainer.finishRefresh();//关闭刷新
                    }

                    @Override
                    public void onError(int code, String msg, String detail) {
                        super.onError(code, msg, detail);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        swipeContainer.finishRefresh();//关闭刷新
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<MemberAllBenefitsResp>> result) {
                        try {
                            List<MemberAllBenefitsResp> memberAllBenefitsRespList = result.getData();
                            // A null list counts as empty. An empty but non-null list still takes
                            // the content path and shows zero rows.
                            if (null == memberAllBenefitsRespList) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                swipeContainer.finishRefresh();//关闭刷新
                                return;
                            }
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            benefitsListAdapter.setNewData(memberAllBenefitsRespList);

                            // Unlike the failure paths, the success path calls finishRefresh only
                            // when the layout reports an opening state.
                            if (swipeContainer.getState().isOpening) {
                                swipeContainer.finishRefresh();//关闭刷新
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BenefitsListActivity.class));
    }

    /**
     * 会员权益跳转到对应界面
     *
     * @param type    权益type
     */
    private void toTargetActivity(Context context, String type, String title) {
        // Maps the benefit type string to a screen. Types "1", "9", "3" and "10" all open
        // MemberSpreeAty, with modes 0, 1, 3 and 4. A type not listed, such as "6", does nothing.
        // The caller has already rejected a null or empty type, so this switch on a string cannot
        // throw on null.
        switch (type) {
            case "1":
                MemberSpreeAty.start(context, title, 0);//企业红包
                break;
            case "9":
                MemberSpreeAty.start(context, title, 1);//会员专享红包
                break;
            case "2":
                // Integer.parseInt turns type "2" into the integer 2.
                MemberOneCardAty.start(context, Integer.parseInt(type));//3选1
                break;
            case "3":
                MemberSpreeAty.start(context, title, 3);//减免消费
                break;
            case "10":
                MemberSpreeAty.start(context, title, 4);//赠送消费
                break;
            case "4":
                PromotionMemberAty.start(context);//赠送推广会员
                break;
            case "5":
                LuckyMoneyEarnActivity.start(mContext);
                break;
            case "7":
                MemberProfitShareAty.start(context, type, title);//分润预览
                break;
        }


    }

    /**
     * Sets the content view under the benefits title, then creates the loading helper and the
     * adapter, then registers this activity as the pull-to-refresh listener.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_benefits_list, getString(R.string.title_member_all_benefits));

        initLoading();
        initAdapter();
        swipeContainer.setOnRefreshListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading state is shown only on this path; onRefresh skips it and leaves progress to
        // the refresh layout.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendMemberAllBenefitHttpReq();//加载数据
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        sendMemberAllBenefitHttpReq();//加载数据
    }
}
