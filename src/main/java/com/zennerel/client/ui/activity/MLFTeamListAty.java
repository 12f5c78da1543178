/*
 * Shows a paged list of team members and switches between two levels through a menu that slides
 * down from the top. initVariables builds the two-entry level list and both adapters. initViews
 * sets the layout and the swipe listeners, and loadData sends the first request. Refresh, load
 * more and menu picks all go through sendDataRequest with the current type string and a page
 * number. On success the list is either replaced or extended, and the code decides whether
 * pull-to-refresh and load more stay on and whether the end footer is shown. onFinish keeps the
 * spinner up for a while, based on REFRESH_MIN_TIME. The shared state is page, type and the static
 * isShowPopupList.
 */
package com.zennerel.client.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.FriendLevel;
import com.zennerel.client.model.net.mlf_module.MLFTeamResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.ServicersListAdapter;
import com.zennerel.client.ui.adapter.beautyhui_module.MLFTeamListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.FooterViewUtil;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.UIUtils;
import core.base.views.recyclerview.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MLFTeamListAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener, ServicersListAdapter.OnItemClickListener<FriendLevel> {
    public static final String EXTRA_TYPE = "type";
    /**
     * The time in milliseconds that delayCompleted compares against; it is also the delay used
     * when a response comes back sooner.
     */
    public static final int REFRESH_MIN_TIME = 1500;
    public static final String SECOND_LEVEL_AGENT = "two";
    public static final String THREE_LEVEL_AGENT = "three";
    /**
     * Static, so the popup state is shared by all instances and outlives the activity. initViews
     * resets it for each new instance.
     */
    public static boolean isShowPopupList = false;
    @BindView(R.id.iv_icon_tips)
    public ImageView ivIconTips;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    public MLFTeamListAdapter adapter;
    @BindView(R.id.mask_popup_list)
    public View maskPopupList;
    /**
     * This holds the last page that loaded. Load more asks for page + 1, and page moves forward
     * only when that response succeeds.
     */
    public int page = 1;
    /**
     * This is the level as a 1-based string. onDrawerItemClick sets it from the menu position plus
     * one, and it is sent with each request.
     */
    public String type = "1";
    @BindView(R.id.swipe_target)
    public RecyclerView rvGoddessFriendList;
    @BindView(R.id.rv_servicers_list)
    public RecyclerView rvServiceList;
    public List<FriendLevel> levelList = new ArrayList<>();
    public ServicersListAdapter servicersListAdapter;
    @BindView(R.id.tv_friend_number)
    public TextView tvFriendNumber;
    @BindView(R.id.tv_selected_item)
    public TextView tvSelectedItem;

    private void delayCompleted(long startTime, boolean isLoadMore) {
        // If the response comes quickly, the full REFRESH_MIN_TIME is used as the delay, not what
        // remains of it. For example, a reply at 400 ms stops the spinner about 1900 ms after
        // sending; a reply at 2000 ms stops it at once.
        if (System.currentTimeMillis() - startTime < REFRESH_MIN_TIME) {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    private void initAdapter() {
        // levelList is passed in directly, so setDrawerItem changes its entries in place and then
        // only needs notifyDataSetChanged.
        servicersListAdapter = new ServicersListAdapter(mContext, levelList);
        servicersListAdapter.setListener(this);
        rvServiceList.setAdapter(servicersListAdapter);
        rvServiceList.setLayoutManager(new LinearLayoutManager(mContext));
        rvServiceList.addItemDecoration(new MyDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));

        // The team list starts empty and is filled by setNewData or addData when responses come
        // in.
        adapter = new MLFTeamListAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoddessFriendList.setLayoutManager(layoutManager);
        View footerView = new View(this);
        // This spacer is the footer present from the start, and the later footerLayoutCount
        // checks compare against it.
        footerView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 20.0F)));
        // It is set before the adapter is attached, so the first layout already includes the
        // spacer.
        adapter.setFooterView(footerView);
        rvGoddessFriendList.setAdapter(adapter);
        adapter.bindToRecyclerView(rvGoddessFriendList);
        /*空布局*/
        adapter.setEmptyView(R.layout.layout_empty_data);
        // getEmptyView is read right after setEmptyView, so the empty layout must be set first for
        // tv_empty_text to be found.
        TextView emptyTextView = adapter.getEmptyView().findViewById(R.id.tv_empty_text);
        emptyTextView.setText(R.string.text_no_data);
    }

    private void initLevelListData() {
        tvSelectedItem.setText("直推好友");
        // The order sets the type: index 0 becomes type "1" and index 1 becomes type "2" in
        // onDrawerItemClick. The first entry starts selected to match the label set above.
        FriendLevel agent1 = new FriendLevel();
        agent1.setShow(true);
        agent1.setType("直推好友");
        levelList.add(agent1);

        FriendLevel agent2 = new FriendLevel();
        agent2.setShow(false);
        agent2.setType("间推好友");
        levelList.add(agent2);
    }

    private void initRecommendNumber(String type, String secondLevelTotal) {
        // Both an empty total and "0" hide the line, so no count is shown for a level with no
        // members.
        if (TextUtils.isEmpty(secondLevelTotal) || TextUtils.equals(secondLevelTotal, "0")) {
            tvFriendNumber.setVisibility(View.GONE);
        } else {
            tvFriendNumber.setVisibility(View.VISIBLE);
            if (TextUtils.equals(type, "1")) {
                // setText replaces any earlier text before the count is appended, so repeated
                // refreshes do not stack counts. For example, type "2" with total "5" shows the
                // second label followed by "5人".
                tvFriendNumber.setText("直推好友人数:");
            } else {
                tvFriendNumber.setText("间推好友人数:");
            }
            CharSequence recommendNumber = FontColorUtils.getColorText(mContext, R.color.txt_tip, secondLevelTotal + "人");
            tvFriendNumber.append(recommendNumber);
        }

    }

    private void refreshCompleted(final boolean isLoadMore, long delay) {
        // The null check happens before posting and again inside the runnable, because the
        // runnable may run up to delay ms later.
        if (mSwipeToLoadLayout == null) return;
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    // Only the spinner that matches the request kind is stopped: load more or
                    // pull-to-refresh.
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
     * The parameter typeNumber is the page number sent to the server, not a level. Callbacks are
     * moved to the main thread because every handler here touches views.
     */
    private void sendDataRequest(final String type, final int typeNumber, final boolean isLoadMore) {
        final long startTime = System.currentTimeMillis();
        HttpUtil.getMlfTeamList(type, typeNumber).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MLFTeamResp>>() {

                    @Override
                    public void onFinish(int resultCode, String responseDes, BaseEntity<MLFTeamResp> baseEntity) {
                        super.onFinish(resultCode, responseDes, baseEntity);
                        // startTime is taken when the request is sent, so the elapsed time covers
                        // the whole request.
                        MLFTeamListAty.this.delayCompleted(startTime, isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String responseDes) {
                        super.onConnectionTimeout(responseDes);
                        LoadingDialog.getInstance().dismiss();
                        MLFTeamListAty.this.showToast(responseDes);
                        // After a timeout or error, load more is off and pull-to-refresh stays on
                        // so the user can retry.
                        mSwipeToLoadLayout.setRefreshEnabled(true);
                        // Load more is stopped and then disabled, so it stays off until onRefresh
                        // or a menu pick turns it back on.
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                    }

                    @Override
                    public void onError(int resultCode, String responseDes, String serverResultCode) {
                        super.onError(resultCode, responseDes, serverResultCode);
                        LoadingDialog.getInstance().dismiss();
                        MLFTeamListAty.this.showToast(responseDes);
                        mSwipeToLoadLayout.setRefreshEnabled(true);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);

                    }

                    @Override
                    public void onSuccess(BaseEntity<MLFTeamResp> baseEntity) {
                        // The dialog is dismissed first, so it also closes when the data is null
                        // and the method returns early.
                        LoadingDialog.getInstance().dismiss();
                        /*成功*/
                        try {
                            MLFTeamResp mlfTeamResp = baseEntity.getData();
                            if (null == mlfTeamResp) return;
                            List<MLFTeamResp.MLFTeamEntity> list = mlfTeamResp.dataList; //美丽友好列表数据
                            boolean isHasNextPage = mlfTeamResp.hasNextPage();

                            if (null != list) {
                                // 设置数据
                                if (isLoadMore) {
                                    // page is committed only here, after a load-more reply
                                    // arrives. For example, with page 1, onLoadMore asks for 2; if
                                    // the reply succeeds page becomes 2, and if it fails page
                                    // stays 1 and the next attempt asks for 2 again.
                                    MLFTeamListAty.this.page = typeNumber;
                                    //加载更多
                                    if (list.size() <= 0) {
                                        //无数据项，隐藏下拉加载更多
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        int footerLayoutCount = adapter.getFooterLayoutCount();
                                        // At most one footer means only the spacer, so the footers
                                        // are replaced by FooterViewUtil's footer. A larger count
                                        // is taken to mean the end footer is already there, which
                                        // keeps it from being added twice.
                                        if (footerLayoutCount <= 1) {
                                            adapter.removeAllFooterView();
                                            FooterViewUtil.getInstance().addFooterView(mContext, rvGoddessFriendList, adapter);
                                        }
                                    } else {
                                        // addData appends to the list, unlike setNewData on
                                        // refresh, which replaces it.
                                        adapter.addData(list);
                                        if (!isHasNextPage) {
                                            mSwipeToLoadLayout.setLoadingMore(false);
                                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                            int footerLayoutCount = adapter.getFooterLayoutCount();
                                            if (footerLayoutCount <= 1) {
                                                adapter.removeAllFooterView();
                                                FooterViewUtil.getInstance().addFooterView(mContext, rvGoddessFriendList, adapter);
                                            }
                                        }
                                    }
                                } else {
                                    //刷新
                                    String secondLevelTotal = mlfTeamResp.totalFans;
                                    // The total is read only on refresh, so load-more pages never
                                    // change the member count line.
                                    initRecommendNumber(type, secondLevelTotal); //推荐用户的总人数
                                    adapter.setNewData(list);
                                    if (list.size() <= 0) {
                                        //无数据项，隐藏上拉，下拉
                                        mSwipeToLoadLayout.setRefreshEnabled(false);
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        int footerLayoutCount = adapter.getFooterLayoutCount();
                                        MDDLogUtil.v("footerLayoutCount", footerLayoutCount);
                                        if (footerLayoutCount <= 1) {
                                            adapter.removeAllFooterView();
                                            FooterViewUtil.getInstance().addFooterView(mContext, rvGoddessFriendList, adapter);
                                        }
                                    } else {
                                        //有数据项，显示下拉刷新
                                        mSwipeToLoadLayout.setRefreshEnabled(true);

                                        if (!isHasNextPage) {
                                            mSwipeToLoadLayout.setLoadingMore(false);
                                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                            int footerLayoutCount = adapter.getFooterLayoutCount();
                                            MDDLogUtil.v("footerLayoutCount", footerLayoutCount);
                                            if (footerLayoutCount <= 1) {
                                                adapter.removeAllFooterView();
                                                FooterViewUtil.getInstance().addFooterView(mContext, rvGoddessFriendList, adapter);
                                            }
                                        } else {
                                            // When more pages remain and only one footer is
                                            // present, that footer, the spacer, is removed so the
                                            // load-more footer of the swipe layout is not padded.
                                            int footerLayoutCount = adapter.getFooterLayoutCount();
                                            if (footerLayoutCount <= 1) {
                                                adapter.removeAllFooterView();
                                            }
                                        }
                                    }
                                }
                            } else {
                                //数据为空

                                showToast(getString(R.string.text_no_data));

                                // A null list gives a locked state: no refresh and no load more.
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                                // The list is locked here, with no refresh and no load more.
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setDrawerItem(int selectedPosition) {
        // The guard covers an empty list only. A position outside levelList would still throw in
        // get.
        if (levelList == null || levelList.size() == 0){
            return;
        }

        // All flags are cleared before one is set, so exactly one entry shows as selected.
        for (FriendLevel drawer : levelList) {
            drawer.setShow(false); // 不选中
        }
        levelList.get(selectedPosition).setShow(true);
        tvSelectedItem.setText(levelList.get(selectedPosition).getType());

        servicersListAdapter.notifyDataSetChanged(); // set UI
    }

    /**
     * No extras are put on the intent, so type and page always start from their field defaults.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MLFTeamListAty.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_is_show_popup_window, R.id.mask_popup_list, R.id.ll_back})
    public void clickEvent(View v) {
        int resId = v.getId();
        if (resId == R.id.ll_back) {
            finish();
        } else if (resId == R.id.ll_is_show_popup_window) {
            // The toggle follows the static flag, not the menu's visibility, which is why
            // initViews resets the flag.
            if (isShowPopupList) {
                hidePopupList();
            } else {
                showPopupList();
            }
        } else if (resId == R.id.mask_popup_list) {
            hidePopupList();
        }
    }

    /**
     * 隐藏列表菜单
     */
    public void hidePopupList() {
        // The menu slides up from wherever it is now to 88 dp per level above its place; with two
        // levels that is -176 dp. The mask hides as the animation starts, and the list becomes
        // GONE only when it ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rvServiceList, "translationY", rvServiceList.getTranslationY(), -UIUtils.dp2px(mContext, 88.0F) * levelList.size());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rvServiceList.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                maskPopupList.setVisibility(View.GONE);
            }

        });
        animator.start();
        ivIconTips.setImageResource(R.mipmap.ic_ready_to_show);
        // The flag flips as soon as the animation starts, not when it ends, so a quick second tap
        // starts showPopupList while the menu is still moving.
        isShowPopupList = false;
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // The level list is filled before initAdapter, so the menu adapter gets both entries from
        // the start.
        initLevelListData(); // init mlf team data
        initAdapter(); // init用户列表 adapter
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // setContentView is called before the swipe listeners are set, since mSwipeToLoadLayout is
        // a view from this layout.
        setContentView(R.layout.aty_mlf_team_list);
        isShowPopupList = false;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        sendDataRequest(type, page, false);
    }

    @Override
    public void onLoadMore() {
        // page is not changed here; the success handler commits newPage only when the data
        // arrives.
        int newPage = page + 1;
        sendDataRequest(type, newPage, true);
    }

    @Override
    public void onRefresh() {
        // The page goes back to 1 before the footer check and before the request, so the reply
        // replaces the list instead of adding to it.
        page = 1;
        int footerLayoutCount = this.adapter.getFooterLayoutCount();
        // Load more is enabled again only when the adapter has at most one footer, the same check
        // that onSuccess uses.
        if (footerLayoutCount <= 1) {
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
        }
        sendDataRequest(type, page, false);
    }

    /**
     * 显示列表菜单
     */
    public void showPopupList() {
        // The menu always slides in from fully above, -88 dp per level, down to 0, wherever it was
        // before.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rvServiceList, "translationY", -UIUtils.dp2px(mContext, 88.0F) * levelList.size(), 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });

        // The menu and mask are made visible before the animation starts, so the menu can be seen
        // while it slides in.
        rvServiceList.setVisibility(View.VISIBLE);
        maskPopupList.setVisibility(View.VISIBLE);
        animator.start();
        ivIconTips.setImageResource(R.mipmap.ic_ready_to_hide);
        isShowPopupList = true;
    }

    @Override
    public void onDrawerItemClick(View view, int position, FriendLevel data) {
        //selected item
        setDrawerItem(position); //set select item
        page = 1;
        // Menu positions are 0-based and the server type is 1-based: position 0 sends "1" and
        // position 1 sends "2".
        int typeNumber = position + 1;
        type = String.valueOf(typeNumber);
        MDDLogUtil.v("type", typeNumber);

        // The dimmed dialog is closed in onSuccess, onError or onConnectionTimeout.
        LoadingDialog.getInstance().showDimmed(mContext, "", false);

        int footerLayoutCount = adapter.getFooterLayoutCount();
        if (footerLayoutCount <= 1) {
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
        }

        // The request goes out before the menu starts to close. Both use the type and selection
        // already updated above.
        sendDataRequest(type, page, false); // request data

        hidePopupList(); // 隐藏菜单顶部
    }

}
