/*
 * Shows a paged, pull-to-refresh list of friends filtered by one of three levels. The level is
 * picked from a drop-down list that slides in over the page behind a mask. initVariables builds
 * the three filter entries and both adapters. loadData fetches page 1 for the current type,
 * onRefresh fetches page 1 again, onLoadMore fetches page + 1, and picking a filter resets the
 * page, sets the type and fetches again. Each request stops its spinner after a minimum delay, and
 * a reply whose type no longer matches the selected filter is dropped.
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
import com.zennerel.client.model.net.GoddessFriendsBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.ServicersListAdapter;
import com.zennerel.client.ui.adapter.beautyhui_module.GoddessFriendListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;
import core.base.utils.UIUtils;
import core.base.views.recyclerview.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @className：GoddessFriendListAty
 * @description：女神的朋友列表页面
 */
public class GoddessFriendListAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener, ServicersListAdapter.OnItemClickListener<FriendLevel> {

    /**
     * Used here only as the log tag when a filter is picked.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * Request type values for filter positions 1 and 2 (and any later position); position 0 sends
     * an empty type.
     */
    public static final String SECOND_LEVEL_AGENT = "two";
    public static final String THREE_LEVEL_AGENT = "three";

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_target)
    public RecyclerView rvGoddessFriendList;

    @BindView(R.id.rv_servicers_list)
    public RecyclerView rvServiceList;

    @BindView(R.id.iv_icon_tips)
    public ImageView ivIconTips;

    @BindView(R.id.tv_selected_item)
    public TextView tvSelectedItem;

    @BindView(R.id.mask_popup_list)
    public View maskPopupList;

    public ServicersListAdapter servicersListAdapter;

    public GoddessFriendListAdapter adapter;

    /**
     * Static, so one value is shared by every instance of this screen; initVariables resets it to
     * false, and the show and hide methods flip it as soon as their animation starts.
     */
    public static boolean isShowPopupList = false;

    /**
     * Filter entries in display order, built by initLevelListData; the index is the position that
     * onDrawerItemClick maps to a request type.
     */
    public List<FriendLevel> levelList = new ArrayList<>();

    /**
     * Current filter type, sent with every request and compared in onSuccess so that replies for
     * an older filter are dropped; empty means the first level.
     */
    public String type = "";
    /**
     * Last page loaded; onLoadMore asks for page + 1, and the value only advances when a load-more
     * returns rows.
     */
    public int page = 1;

    /**
     * Milliseconds used by delayCompleted to hold the spinner on a fast reply.
     */
    public static final int REFRESH_MIN_TIME = 1500;

    /**
     * 适配器初始化
     */
    private void initAdapter() {
        // The filter adapter keeps this screen as its listener, so a tap on an entry calls
        // onDrawerItemClick.
        servicersListAdapter = new ServicersListAdapter(mContext, levelList);
        servicersListAdapter.setListener(this);
        rvServiceList.setAdapter(servicersListAdapter);
        rvServiceList.setLayoutManager(new LinearLayoutManager(mContext));
        rvServiceList.addItemDecoration(new MyDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));

        // The friend list starts empty; onSuccess fills it through setNewData or addData.
        adapter = new GoddessFriendListAdapter(new ArrayList<GoddessFriendsBean.DataGoddessFriendBean>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoddessFriendList.setLayoutManager(manager);
        // A blank full-width footer 20 dp tall, leaving space after the last row.
        View view = new View(this);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 20));
        view.setLayoutParams(params);
        adapter.setFooterView(view);
        rvGoddessFriendList.setAdapter(adapter);
        // The empty layout is set after the adapter is bound to the RecyclerView; its text view is
        // then looked up inside it to set the no-data text.
        adapter.bindToRecyclerView(rvGoddessFriendList);
        adapter.setEmptyView(R.layout.layout_empty_data);
        TextView emptyTv = adapter.getEmptyView().findViewById(R.id.tv_empty_text);
        emptyTv.setText(R.string.text_no_data);
    }

    /**
     * 开启动画，筛选item
     */
    public void showPopupList() {
        // Slides the list down from above and ends at 0, its natural place. With three entries the
        // start offset is -3 × 88 dp = -264 dp.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rvServiceList, "translationY",
                -UIUtils.dp2px(mContext, 88) * levelList.size(), 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
            }
        });
        // Made visible before the animation starts so the slide can be seen; the mask behind it
        // closes the list when tapped.
        rvServiceList.setVisibility(View.VISIBLE);
        maskPopupList.setVisibility(View.VISIBLE);
        animator.start();
        ivIconTips.setImageResource(R.mipmap.ic_ready_to_hide);
        // Set at once rather than on animation end, so a second tap on the toggle during the slide
        // calls hidePopupList, which starts from the current offset.
        isShowPopupList = true;
    }

    /**
     * 开启动画，收起筛选listview
     */
    public void hidePopupList() {
        // Runs from wherever the list is now, possibly mid-slide, up to the same -88 dp per entry
        // offset that showPopupList starts from.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rvServiceList, "translationY",
                rvServiceList.getTranslationY(), -UIUtils.dp2px(mContext, 88) * levelList.size());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hidden only after the slide ends, so the list stays drawn while it moves up.
                rvServiceList.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The mask goes at the start so it stops catching taps while the list slides away.
                maskPopupList.setVisibility(View.GONE);
            }
        });
        animator.start();
        ivIconTips.setImageResource(R.mipmap.ic_ready_to_show);
        isShowPopupList = false;
    }

    /**
     * 设置筛选的items
     */
    private void initLevelListData() {
        // The first entry starts selected, matching the empty initial type and this label.
        tvSelectedItem.setText("一级好友");

        // Entries are appended, so this must run only once; a second call would give six entries
        // and a larger slide offset.
        FriendLevel level = new FriendLevel();
        level.setShow(true);
        level.setType("一级好友");
        levelList.add(level);

        FriendLevel level2 = new FriendLevel();
        level2.setShow(false);
        level2.setType("二级好友");
        levelList.add(level2);

        FriendLevel level3 = new FriendLevel();
        level3.setShow(false);
        level3.setType("三级好友");
        levelList.add(level3);
    }

    /**
     * @param context 上下文
     * @return void
     * @description 页面跳转
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GoddessFriendListAty.class);
        context.startActivity(intent);
    }

    /**
     * @return void
     * @description 控件点击事件
     */
    @OnClick({R.id.ll_back, R.id.ll_is_show_popup_window, R.id.mask_popup_list,})
    public void clickEvent(View view) {
        // The toggle opens or closes the popup based on the static flag; a tap on the mask only
        // closes it.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_is_show_popup_window:
                if (isShowPopupList) {
                    hidePopupList();
                } else {
                    showPopupList();
                }
                break;
            case R.id.mask_popup_list:
                hidePopupList();
                break;
        }
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Reset because the static flag may still be true from an earlier instance. The filter
        // entries are built before initAdapter so the filter adapter receives the filled list.
        isShowPopupList = false;
        initLevelListData();
        initAdapter();
    }

    /**
     * @return void
     * @description 视图初始化
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_member_friend_list);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first fetch uses the current field values, which is page 1 of the first level unless
        // a filter was already picked.
        sendDataRequest(type, page, false);
    }

    /**
     * Type and page are captured per request, so a late reply is checked against the type it was
     * sent for. The page field is set from pageNum only on a successful load-more.
     */
    private void sendDataRequest(final String type, final int pageNum, final boolean isLoadMore) {
        final long requestStartMillis = System.currentTimeMillis();
        // Replies arrive on the main thread, so the callbacks below touch views and adapters
        // directly.
        HttpUtil.getGoddessFriends(type, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessFriendsBean>>() {
                    @Override
                    public void onFinish(int code, String message, BaseEntity<GoddessFriendsBean> baseEntity) {
                        super.onFinish(code, message, baseEntity);
                        // Stops whichever spinner this request started, after the minimum delay.
                        delayCompleted(requestStartMillis, isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String type, String msg) {
                        super.onError(code, type, msg);
                        executeLoadMore(code, isLoadMore, type);
                    }

                    @Override
                    public void onSuccess(BaseEntity<GoddessFriendsBean> baseEntity) {
                        // Here type is the request's own and the field is the screen's current
                        // one. A slow reply for an earlier filter cannot overwrite the new
                        // filter's list.
                        if (!type.equals(GoddessFriendListAty.this.type)) {
                            return;
                        }
                        // An empty or null page turns off both refresh and load-more. A first
                        // page empties the list; a load-more keeps whatever it showed before.
                        List<GoddessFriendsBean.DataGoddessFriendBean> beans = baseEntity.getData().getList();
                        if (beans != null && beans.size() > 0) {
                            mSwipeToLoadLayout.setRefreshEnabled(true);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(true);
                            if (isLoadMore) {
                                // The page advances only here; an error reply leaves it unchanged.
                                page = pageNum;
                                adapter.addData(beans);
                            } else {
                                // A first page or refresh replaces every row.
                                adapter.setNewData(beans);
                            }
                        } else {
                            mSwipeToLoadLayout.setRefreshEnabled(false);
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            if (!isLoadMore) {
                                adapter.setNewData(beans);
                            }
                        }
                    }
                });
    }

    /**
     * @param isLoadMore 加载更多
     * @param type       错误类型
     * @return void
     * @description 根据加载结果和加载类型 , 来执行不同的操作
     */
    private void executeLoadMore(int code, boolean isLoadMore, String type) {
        // On a first-page request the rows are cleared in place and the adapter notified, so the
        // empty view shows. A load-more only stops its spinner and keeps the rows.
        if (code == 1001) { // 已经到了最后一页了 , 没有数据了
            if (isLoadMore) {
                mSwipeToLoadLayout.setLoadingMore(false);
            } else {
                List<GoddessFriendsBean.DataGoddessFriendBean> beans = adapter.getData();
                if (beans.size() > 0) {
                    beans.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Any other code is logged together with its type, and the type string is shown as a
            // toast.
            le(code + type);
            showToast(type);
        }
    }

    /**
     * @return void
     * @description 延迟刷新完成
     */
    private void delayCompleted(long refreshStartMillis, final boolean isLoadMore) {
        // A reply after 400 ms stops the spinner 1500 ms later, about 1900 ms after the request; a
        // reply after 2000 ms stops it at once.
        long millisTime = System.currentTimeMillis() - refreshStartMillis;
        if (millisTime < REFRESH_MIN_TIME) {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    /**
     * @return void
     * @description 刷新完成
     */
    private void refreshCompleted(final boolean isLoadMore, long delayTime) {
        // unbind sets this field to null, so it is checked now and again when the delayed task
        // runs, which may be after the screen is gone.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(() -> {
            if (mSwipeToLoadLayout != null) {
                if (isLoadMore) {
                    mSwipeToLoadLayout.setLoadingMore(false);
                } else {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
            }
        }, delayTime);
    }

    /**
     * @return void
     * @description 加载当前页后续页面的列表数据
     */
    @Override
    public void onLoadMore() {
        // page itself is not advanced here; onSuccess sets it to this number only if rows come
        // back.
        sendDataRequest(type, page + 1, true);
    }

    /**
     * @return void
     * @description 重新刷新列表
     */
    @Override
    public void onRefresh() {
        // Reset before the request, so a later load-more continues from page 2.
        page = 1;
        sendDataRequest(type, page, false);
    }

    /**
     * @description 更新adapter
     */
    private void setDrawerItem(int position) {
        // With no entries there is nothing to select; otherwise position must be within the list,
        // or get throws.
        if (levelList == null || levelList.size() == 0) {
            return;
        }
        // Clears every entry and then sets one, so exactly one shows as selected, and the header
        // label takes that entry's text.
        for (FriendLevel servicersBean : levelList) {
            servicersBean.setShow(false);
        }
        levelList.get(position).setShow(true);
        tvSelectedItem.setText(levelList.get(position).getType());
        servicersListAdapter.notifyDataSetChanged();
    }

    /**
     * @return void
     * @description 选择筛选条件
     */
    @Override
    public void onDrawerItemClick(View view, int position, FriendLevel li) {
        setDrawerItem(position);
        page = 1;
        MDDLogUtil.v(EXTRA_TYPE, position + 1);
        // A tap on the second entry, for example, sends type "two" with page 1, and any position
        // of 2 or more sends THREE_LEVEL_AGENT.
        if (position == 0) {
            type = "";
        } else if (position == 1) {
            type = SECOND_LEVEL_AGENT;
        } else {
            type = THREE_LEVEL_AGENT;
        }
        // A non-load-more request, so its reply replaces the list; the popup starts closing as the
        // request goes out.
        sendDataRequest(type, page, false);
        hidePopupList();
    }
}
