/*
 * Shows a paged list of a team's offline shop visits, filtered by one of four customer levels
 * picked from a slide-down list. Every fetch goes through sendHttpOfflistShopRequest: first load,
 * pull-to-refresh and a level pick request page 1, and load-more requests the page after
 * currentPage. The response callbacks switch the LoadViewHelper between loading, content, empty
 * and error, and replace or append adapter data. Whatever the outcome, the refresh or load-more
 * indicator is stopped no sooner than REFRESH_MIN_TIME milliseconds after the request was sent.
 * The level list and its open or closed state are kept in levelList, type and isShowPopupList, and
 * the animators change them together.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.FriendLevel;
import com.zennerel.client.model.net.goddess.GoddessOfflineShopResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.ServicersListAdapter;
import com.zennerel.client.ui.adapter.TeamOfflineShopListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.UIUtils;
import core.base.views.recyclerview.MyDividerItemDecoration;
import core.base.views.recyclerview.swipe.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 团队线下到店
 */

public class TeamOfflineShopListAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener, ServicersListAdapter.OnItemClickListener<FriendLevel>
{
    /**
     * Milliseconds. delayCompleted counts it from the moment the request was sent.
     */
    public static final int REFRESH_MIN_TIME = 1500;
    /**
     * Sent as the request's type for level-list positions 1, 2 and 3. Position 0 sends an empty
     * type instead.
     */
    public static final String SECOND_LEVEL_AGENT = "two";
    public static final String THREE_LEVEL_AGENT = "three";
    public static final String FOUR_LEVEL_AGENT = "four";

    @BindView(R.id.linear_content_view)
    public LinearLayout         contentViewLinear;
    @BindView(R.id.tv_offline_shop_title)
    public TextView             tvOfflineShopTitle;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout    mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView         rvOfflineToShop;
    @BindView(R.id.rv_servicers_list)
    public RecyclerView         rvServiceList;
    @BindView(R.id.iv_icon_tips)
    public ImageView            ivIconTips;
    @BindView(R.id.tv_selected_item)
    public TextView             tvSelectedItem;
    @BindView(R.id.mask_popup_list)
    public View                 maskPopupList;

    /**
     * Wraps mSwipeToLoadLayout so that it can show loading, empty, error or content in its place.
     */
    public LoadViewHelper                viewHelper;
    public TeamOfflineShopListAdapter    adapter;
    public ServicersListAdapter          servicersListAdapter;
    /**
     * True from showPopupList until hidePopupList. It decides whether a tap on the header opens or
     * closes the list.
     */
    public boolean                       isShowPopupList;
    /**
     * The last hide animation started. It is kept so that showPopupList can cancel it.
     */
    private ObjectAnimator               hideAnimator;
    /**
     * Holds the four level entries. servicersListAdapter is given this same list, so changes to
     * setShow appear after notifyDataSetChanged.
     */
    public List<FriendLevel> levelList = new ArrayList<>();

    /**
     * The filter sent with every request. Empty means the first level entry is selected.
     */
    public String type = "";
    /**
     * The last page loaded. Refresh and a level pick reset it to 1, and only a load-more that
     * returns rows moves it forward.
     */
    public int    currentPage = 1;


    public static void start(Context context)
    {
        Intent filter = new Intent(context, TeamOfflineShopListAty.class);
        context.startActivity(filter);
    }

    /**
     * levelList is filled first because initRecyclerViewAndAdapter hands that list to
     * ServicersListAdapter.
     */
    @Override public void initVariables()
    {
        super.initVariables();
        initLevelListData();
        initRecyclerViewAndAdapter(this);
    }

    /**
     * The activity is its own refresh and load-more listener, so swipe gestures land in onRefresh
     * and onLoadMore.
     */
    @Override public void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_team_offline_shop_list);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Shows the loading view, then asks for page currentPage with the current type, not as
     * load-more.
     */
    @Override public void loadData()
    {
        super.loadData();
        viewHelper.showLoading();
        sendHttpOfflistShopRequest(currentPage, 10, type, false);
    }

    /**
     * Requests the next page but leaves currentPage alone. onSuccess raises it only when that page
     * has rows, so a failed load-more asks for the same page again.
     */
    @Override public void onLoadMore()
    {
        sendHttpOfflistShopRequest(currentPage + 1, 10, type, true);
    }

    /**
     * Resets to page 1 before the request, so later load-more calls go on from page 2.
     */
    @Override public void onRefresh()
    {
        currentPage = 1;
        sendHttpOfflistShopRequest(currentPage, 10, type, false);
    }

    @OnClick({R.id.ll_back, R.id.ll_is_show_popup_window, R.id.mask_popup_list})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_is_show_popup_window:
                // The header row toggles the list based on isShowPopupList. A tap on the mask
                // always closes it.
                if (isShowPopupList)
                    hidePopupList();
                else
                    showPopupList();
                break;
            case R.id.mask_popup_list:
                hidePopupList();
                break;
            default:
                break;
        }
    }

    /**
     * 显示popuwindow列表
     */
    public void showPopupList() {
        // The list is assumed to be 88dp per entry. With four entries it slides from -352dp, fully
        // above its spot, down to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rvServiceList, "translationY",
                -UIUtils.dp2px(mContext, 88) * levelList.size(), 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        // Cancelling the hide animator fires its end callback, which sets the list to GONE. This
        // has to happen before the list is made VISIBLE below, or the list would disappear again.
        if (hideAnimator != null) hideAnimator.cancel();
        rvServiceList.setVisibility(View.VISIBLE);
        maskPopupList.setVisibility(View.VISIBLE);
        animator.start();
        ivIconTips.setImageResource(R.mipmap.ic_ready_to_hide);
        isShowPopupList = true;
    }

    /**
     *  隐藏popuwindow列表
     */
    public void hidePopupList() {
        // Starts at the current translation, so closing in the middle of an opening carries on
        // from where the list is, with no jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rvServiceList, "translationY",
                rvServiceList.getTranslationY(), -UIUtils.dp2px(mContext, 88) * levelList.size());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The mask goes away as soon as the slide starts. The list is hidden only when the
                // slide ends, so it stays visible while it moves up.
                maskPopupList.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rvServiceList.setVisibility(View.GONE);
            }
        });
        hideAnimator = animator;
        animator.start();
        ivIconTips.setImageResource(R.mipmap.ic_ready_to_show);
        isShowPopupList = false;
    }


    /**
     * Selects the tapped entry, resets to page 1, fetches with the matching type and closes the
     * list. Any position from 3 up maps to the fourth level; for example, position 2 sends
     * "three".
     */
    @Override public void onDrawerItemClick(View view, int position, FriendLevel item)
    {
        setDrawerItem(position);
        currentPage = 1;
        // Logs the 1-based level number.
        MDDLogUtil.v("type", position + 1);
        if (position == 0)
        {
           type = "";
        }
        else if (position == 1)
        {
            type = SECOND_LEVEL_AGENT;
        }
        else if (position == 2)
        {
            type = THREE_LEVEL_AGENT;
        }
        else {
            type = FOUR_LEVEL_AGENT;
        }
        sendHttpOfflistShopRequest(currentPage, 10, type, false);
        hidePopupList();
    }

    /**
     * 初始化popuwindow数据
     */
    private void initLevelListData() {
        // Four entries are added in the order that onDrawerItemClick maps positions to types. Only
        // the first starts as shown, matching the empty default type.
        FriendLevel level = new FriendLevel();
        level.setShow(true);
        level.setType("一级客户");

        levelList.add(level);

        FriendLevel level1 = new FriendLevel();
        level1.setShow(false);
        level1.setType("二级客户");

        levelList.add(level1);

        FriendLevel level2 = new FriendLevel();
        level2.setShow(false);
        level2.setType("三级客户");

        levelList.add(level2);

        FriendLevel level3 = new FriendLevel();
        level3.setShow(false);
        level3.setType("四级客户");

        levelList.add(level3);
    }

    /**
     * 初始化列表
     * @param context
     */
    private void initRecyclerViewAndAdapter(Context context) {
        // The loading view helper is attached to the swipe layout, so the loading, empty and error
        // states cover the list and its swipe gestures.
        viewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Puts a 10dp gap between shop rows.
        rvOfflineToShop.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this,10f), R.color.c_f6f6f6));
        rvOfflineToShop.setLayoutManager(mLayoutManager);
        adapter = new TeamOfflineShopListAdapter(new ArrayList<GoddessOfflineShopResp.OfflineShop>());
        rvOfflineToShop.setAdapter(adapter);
        // Retry on the error view goes through loadData again, which requests page currentPage
        // with the current type.
        viewHelper.setListener(new OnLoadViewListener() {
            @Override public void onRetryClick()
            {
                viewHelper.showLoading();
                loadData();
            }
        });

        // The level list tells this activity about clicks through onDrawerItemClick.
        servicersListAdapter = new ServicersListAdapter(mContext, levelList);
        servicersListAdapter.setListener(this);
        rvServiceList.setAdapter(servicersListAdapter);
        rvServiceList.setLayoutManager(new LinearLayoutManager(mContext));
        rvServiceList.addItemDecoration(new MyDividerItemDecoration(mContext,
                LinearLayoutManager.VERTICAL));
    }

    /**
     * 设置当前选中的客户
     * @param position
     */
    private void setDrawerItem(int position) {
        // Clears every flag, then marks only the chosen entry and copies its text to the header.
        // position must be below levelList.size().
        if (levelList != null && levelList.size() != 0) {
            for (FriendLevel level : levelList) {
                level.setShow(false);
            }

            levelList.get(position).setShow(true);
            tvSelectedItem.setText(levelList.get(position).getType());
            servicersListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置到店列表头部信息
     * @param context
     * @param data
     */
    private void showHeaderInfo(Context context, GoddessOfflineShopResp data) {
        // Header text is rebuilt on each non-load-more success: a fixed prefix, getRecScale() in
        // the tip colour, then a fixed suffix.
        tvOfflineShopTitle.setVisibility(View.VISIBLE);
        tvOfflineShopTitle.setText("（邀请客户线下到店体验服务，可获得");
        tvOfflineShopTitle.append(FontColorUtils.colorText(context, R.color.txt_tip, data.getRecScale()));
        tvOfflineShopTitle.append("点提成）");
    }

    /**
     * 请求线下到店列表数据
     * @param currentpage
     * @param pagesize
     * @param type
     */
    private void sendHttpOfflistShopRequest(final int currentpage, final int pagesize,
                                             final String type, final boolean isLoadingMore){
          // Taken before the call, so the network time counts toward the minimum indicator time.
          final long startTime = System.currentTimeMillis();
          HttpUtil.getOfflineShopList2(currentpage, pagesize, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessOfflineShopResp>>() {
                    @Override public void onFinish(int code, String errMsg, BaseEntity<GoddessOfflineShopResp> entity)
                    {
                        super.onFinish(code, errMsg, entity);
                        // The start time is taken when the request is sent, so the indicator
                        // stays visible at least REFRESH_MIN_TIME from the request.
                        delayCompleted(startTime, isLoadingMore);
                    }

                    // A timeout stops load-more and shows the error view even during load-more,
                    // unlike onError and onSuccess.
                    @Override public void onConnectionTimeout(String errMsg)
                    {
                        super.onConnectionTimeout(errMsg);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        viewHelper.showError();
                    }

                    @Override public void onError(int code, String msg, String data)
                    {
                        super.onError(code, msg, data);
                        // Code 1001 counts as no data. On load-more it ends paging and adds the
                        // no-more footer; on the first page it shows the empty text. Any other
                        // code shows the message, and outside load-more the error view too.
                        if (code == 1001) {
                            if (isLoadingMore) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                addFooterView(rvOfflineToShop, adapter);
                            } else {
                                viewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text,
                                        getString(R.string.text_no_data));
                            }
                        } else {
                            showToast(msg);
                            if (!isLoadingMore) viewHelper.showError();
                        }

                    }

                    @Override public void onSuccess(BaseEntity<GoddessOfflineShopResp> entity)
                    {
                        // Exceptions here, for example when getData returns null, are printed;
                        // outside load-more the error view is shown.
                        try
                        {
                            GoddessOfflineShopResp data = entity.getData();
                            List<GoddessOfflineShopResp.OfflineShop> offlineShopList = data.getOfflineShopList();
                            // A null list shows the empty view even on load-more, which replaces
                            // rows already shown.
                            if (offlineShopList != null)
                            {
                                if (isLoadingMore)
                                {
                                    if (offlineShopList.size() > 0) {
                                        // currentPage only moves forward when a load-more page
                                        // returns rows. An empty page turns load-more off and adds
                                        // the no-more footer.
                                        currentPage = currentpage;
                                        adapter.addData(offlineShopList);
                                    } else {
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        addFooterView(rvOfflineToShop, adapter);
                                    }
                                }
                                else
                                {
                                    // The header is set before the size check, so it also shows
                                    // when the list is empty.
                                    showHeaderInfo(TeamOfflineShopListAty.this, data);
                                    if (offlineShopList.size() > 0) {
                                        viewHelper.showContent();
                                        adapter.setNewData(offlineShopList);
                                        // A refresh with data removes any no-more footer and turns
                                        // load-more back on, because an earlier empty page may
                                        // have turned it off.
                                        adapter.removeAllFooterView();
                                        mSwipeToLoadLayout.setLoadMoreEnabled(true);
                                    } else {
                                        viewHelper.showEmpty();
                                        LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text,
                                                getString(R.string.text_no_data));
                                    }
                                }
                            }
                            else
                            {
                                viewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(viewHelper.getEmptyView(), R.id.tv_empty_text,
                                        getString(R.string.text_no_data));
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            if (!isLoadingMore) viewHelper.showError();
                        }

                    }
                });
    }

    // 刷新最小间隔时间
    private void delayCompleted(final long startTime, boolean isLoading) {
        // 判断隐藏下拉刷新
        long elapsed = System.currentTimeMillis() - startTime;
        // For example, a reply after 400 ms keeps the indicator for 1100 ms more; a reply after
        // 2000 ms stops it at once.
        if (elapsed < REFRESH_MIN_TIME) {
            refreshCompleted(isLoading, REFRESH_MIN_TIME - elapsed);
        } else {
            refreshCompleted(isLoading, 0);
        }
    }

    /**
     * 延迟 delay 毫秒后结束刷新或加载更多
     */
    private void refreshCompleted(final boolean isLoading, long delay)
    {
        // mSwipeToLoadLayout becomes null after unbind. The runnable checks again because the
        // delay can run out after the view is gone.
        if (mSwipeToLoadLayout == null) return;
        mSwipeToLoadLayout.postDelayed(new Runnable()
        {
            @Override public void run()
            {
                if (mSwipeToLoadLayout != null)
                {
                    // The flag picks which of the two indicators is stopped, so refresh and
                    // load-more are each stopped only by their own request.
                    if (isLoading)
                        mSwipeToLoadLayout.setLoadingMore(false);
                    else
                        mSwipeToLoadLayout.setRefreshing(false);
                }
            }
        }, delay);
    }

    /**
     * The footer is inflated against the list's parent to get layout params, but is not attached
     * there. The adapter shows it below the rows.
     */
    private void addFooterView(RecyclerView mRecyclerView, TeamOfflineShopListAdapter mAdapter) {
        View footView = LayoutInflater.from(this)
                .inflate(R.layout.view_bottom_no_more_data, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.addFooterView(footView);
    }
}
