/*
 * Shows a paged, pull-to-refresh list of member friends whose header, filter options and request
 * all depend on the integer passed as the "type" extra (1, 2, 16 or 17). The start methods put
 * that type and a level string into the intent. initVariables reads them, builds the level filter
 * list and both adapters, and loadData then asks for page 1 through sendDataRequest.
 * sendDataRequest picks the proxy request for type 2 and the paged member request for the others;
 * their subscribers fill the adapter, switch swipe and footer state, and end the spinner through
 * delayCompleted. The fields page, type, level and tempPosition are shared by refresh, load-more
 * and filter selection, and a filter pick resets paging and reloads page 1.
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.FriendLevel;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.member.MemberFriendListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.ServicersListAdapter;
import com.zennerel.client.ui.adapter.member.MemberFriendListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.util.FooterViewUtil;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;
import core.base.utils.UIUtils;
import core.base.views.recyclerview.MyDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 会员好友列表
 * <ul>
 * <li>type = 1  我的好友
 * <li>type = 2  代理人页
 * <li>type = 16 直推好友
 * <li>type = 17 我的团队
 * </ul>
 */
public class MemberFriendListAty extends TitleBarAty implements OnRefreshListener,OnLoadMoreListener,ServicersListAdapter.OnItemClickListener<FriendLevel> {


    /**
     * Outer pull-to-refresh container; its refreshing and load-more states are switched by the
     * request callbacks, and the post-request spinner stop is posted on it.
     */
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView rvMemberFriendList;

    /**
     * 会员好友列表数据
     */
    public MemberFriendListAdapter adapter;
    /**
     * Adapter for the dropdown filter list; it shares levelList, so changing the show flags there
     * and notifying this adapter repaints the selection.
     */
    public ServicersListAdapter servicersListAdapter;
    /**
     * Filter entries, filled only for type 2 or for type 1 with a level other than "0"; list
     * position n maps to request type n + 1 in onDrawerItemClick.
     */
    public List<FriendLevel> levelList = new ArrayList<>();
    /**
     * Hidden unless type 16 shows the referrer button in initRightTitle.
     */
    @BindView(R.id.tv_right_button)
    public TextView tvRightButton;
    @BindView(R.id.tv_selected_item)
    public TextView tvSelectedItem;
    @BindView(R.id.iv_icon_tips)
    public ImageView ivIconTips;
    @BindView(R.id.rv_servicers_list)
    public RecyclerView rvServiceList;
    /**
     * Bound here but not read anywhere in this class.
     */
    @BindView(R.id.view_layout_holder)
    public View viewLayoutHolder;
    /**
     * Dim mask shown behind the dropdown; tapping it closes the dropdown through clickEvent.
     */
    @BindView(R.id.mask_popup_list)
    public View maskPopupList;
    /**
     * Header row that toggles the dropdown; for types 16, 17 and type 1 with level "0" it is made
     * non-clickable and its arrow icon is hidden.
     */
    @BindView(R.id.ll_is_show_popup_window)
    public LinearLayout showPopWindowLienar;

    /**
     * 好友列表类型
     */
    public int incomeType;
    /**
     * 分页数据类型
     */
    public int type = 1;
    /**
     * 刷新结束最小时间
     */
    public static final int REFRESH_MIN_TIME = 1500 ;
    /**
     * 当前页码
     */
    public int page = 1;
    /**
     * 好友筛选级别
     */
    public String level = "0";
    /**
     * 第三方服务列表是否显示
     */
    public static boolean isShowPopupList = false;
    /**
     * 记录上次选中的位置
     */
    public int tempPosition;

    /**
     * Intent key for the list type, also used as the log tag when a filter is picked.
     */
    public static final String EXTRA_TYPE = "type";

    /**
     * Intent key for the level string; initVariables copies it into level, which decides both the
     * header variant and the request type for type 1.
     */
    public static final String EXTRA_LEVEL = "extra_level";

    /**
     * Defaults level to "0", so a type 1 screen opened this way shows the plain friend list with
     * no filter dropdown.
     */
    public static void start(Context context,int type){
        start(context,type,"0");
    }

    /**
     * @param type
     * @param level 筛选级别，"0" 为我的好友
     */
    public static void start(Context context,int type,String level) {
        // Both extras are always written, so a screen opened through these methods always has a
        // non-null level.
        Intent intent = new Intent(context, MemberFriendListAty.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_LEVEL, level);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();

        // The flag is static and shared by every instance, so it is cleared here to keep a screen
        // closed with the dropdown open from making a new screen's first header tap try to hide
        // it.
        isShowPopupList = false;
        Intent intent = getIntent();
        // Falls back to 1, the plain friend list, when no type was passed.
        incomeType = intent.getIntExtra(EXTRA_TYPE, 1);
        // getStringExtra gives null if the key is absent; TextUtils.equals(null, "0") is false, so
        // such a type 1 screen would take the filtered branch.
        level = intent.getStringExtra(EXTRA_LEVEL);
        // The level list must exist before initAdapter, because the filter adapter is built over
        // that same list object.
        initLevelListData(incomeType);
        initAdapter(incomeType);
    }

    /**
     * Sets the header text and filter entries for each screen type; only type 2 and type 1 with a
     * level other than "0" add three entries, the first marked selected so it matches tempPosition
     * 0 and type 1.
     */
    private void initLevelListData(int incomeType) {
        if (incomeType == 2) { //代理人页面
            tvSelectedItem.setText("一级好友");
            FriendLevel mFirstFriend = new FriendLevel();
            mFirstFriend.setShow(true);
            mFirstFriend.setType("一级好友");
            levelList.add(mFirstFriend);
            FriendLevel mSecondFriend = new FriendLevel();
            mSecondFriend.setShow(false);
            mSecondFriend.setType("二级好友");
            levelList.add(mSecondFriend);
            FriendLevel mThirdFriend = new FriendLevel();
            mThirdFriend.setShow(false);
            mThirdFriend.setType("三级好友");
            levelList.add(mThirdFriend);
        } else if(incomeType == 16){
            // Types 16 and 17 have no filter entries, so the header row is disabled to keep the
            // dropdown from opening on an empty list.
            showPopWindowLienar.setFocusable(false);
            showPopWindowLienar.setClickable(false);
            ivIconTips.setVisibility(View.GONE);
            tvSelectedItem.setText("直推好友");
            // Only type 16 gets the top-right referrer button.
            initRightTitle();
        } else if(incomeType == 17){
            showPopWindowLienar.setFocusable(false);
            showPopWindowLienar.setClickable(false);
            ivIconTips.setVisibility(View.GONE);
            tvSelectedItem.setText("我的团队");
        } else {//我的好友
            // Level "0" means the unfiltered friend list; sendDataRequest then also forces request
            // type 3.
            if(TextUtils.equals(level,"0")){
                showPopWindowLienar.setFocusable(false);
                showPopWindowLienar.setClickable(false);
                ivIconTips.setVisibility(View.GONE);
                tvSelectedItem.setText("我的好友");
            } else {
                // Any other level turns the header into a dropdown with three levels, starting on
                // the first.
                showPopWindowLienar.setFocusable(true);
                showPopWindowLienar.setClickable(true);
                ivIconTips.setVisibility(View.VISIBLE);
                tvSelectedItem.setText("粉丝");
                FriendLevel mFirstFriend = new FriendLevel();
                mFirstFriend.setShow(true);
                mFirstFriend.setType("粉丝");
                levelList.add(mFirstFriend);
                FriendLevel mSecondFriend = new FriendLevel();
                mSecondFriend.setShow(false);
                mSecondFriend.setType("社群");
                levelList.add(mSecondFriend);
                FriendLevel mThirdFriend = new FriendLevel();
                mThirdFriend.setShow(false);
                mThirdFriend.setType("准经纪人");
                levelList.add(mThirdFriend);
            }
        }
    }

    /**
     * Builds the filter dropdown adapter and the main friend adapter; the main list starts empty
     * and is filled by the first request.
     */
    private void initAdapter(int incomeType) {
        //第三方筛选列表
        servicersListAdapter = new ServicersListAdapter(mContext, levelList);
        servicersListAdapter.setListener(this);
        rvServiceList.setAdapter(servicersListAdapter);
        rvServiceList.setLayoutManager(new LinearLayoutManager(mContext));
        rvServiceList.addItemDecoration(new MyDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        //会员好友信息
        adapter = new MemberFriendListAdapter(new ArrayList<MemberFriendListResp>());
        // The main list gets a vertical layout manager; the filter list above gets its own
        // vertical manager and a divider.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMemberFriendList.setLayoutManager(mLinearLayoutManager);

        // A 20 dp blank view is added as the first footer, so the list ends in padding; the later
        // footer checks test for at most one footer layout.
        View mView = new View(this);
        RadioGroup.LayoutParams mParam = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 20.0f));
        mView.setLayoutParams(mParam);
        adapter.setFooterView(mView);
        // The field incomeType is passed here, not the parameter, though both hold the same value
        // at this point.
        adapter.setType(this.incomeType);
        rvMemberFriendList.setAdapter(adapter);
        // Binding to the RecyclerView must come before setEmptyView(int), which inflates the empty
        // layout using the bound view as parent.
        adapter.bindToRecyclerView(rvMemberFriendList);
        adapter.setEmptyView(R.layout.layout_empty_data);
        // The empty view comes from layout_empty_data, and its text view is set to the shared "no
        // data" string.
        TextView tvEmptyText = (TextView) adapter.getEmptyView().findViewById(R.id.tv_empty_text);
        tvEmptyText.setText(R.string.text_no_data);
        // Only the agent page (type 2) opens a detail screen on row tap; other types have no item
        // click handler.
        if (incomeType == 2) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position comes from the adapter's click callback and indexes into getData(),
                    // the adapter's own list of rows.
                    List<MemberFriendListResp> mData = adapter.getData();
                    MemberFriendListResp friendListResp = mData.get(position);
                    String memberId = friendListResp.userId;
                    // The tapped friend's userId is handed to the agent order list screen.
                    AgentsOrderListAty.start(view.getContext(), memberId);
                }
            });
        }
    }

    /**
     * 显示右上角我的推荐人
     */
    private void initRightTitle() {
        // Turns the title bar's right button into a link to the referrer screen, with trailing
        // spaces added to the label.
        tvRightButton.setVisibility(View.VISIBLE);
        tvRightButton.setText("我的推荐人" + "  ");
        // NoDoubleClickListener routes taps through onDebouncedClick, so a fast double tap does
        // not open the screen twice.
        tvRightButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ProxyMyReferrerActivity.start(mContext);
            }
        });
    }

    /**
     * Inflates the layout and wires the swipe layout to this activity's onRefresh and onLoadMore.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_member_friend_list);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Sends the first request with the current type and page 1 as a non-load-more request, so its
     * result replaces the adapter data.
     */
    @Override
    public void loadData() {
        super.loadData();
        sendDataRequest(incomeType, type, page, false);
    }


    /**
     * The header row toggles the dropdown by the static flag, the mask always closes it, and the
     * back area finishes the screen.
     */
    @OnClick({R.id.ll_is_show_popup_window, R.id.mask_popup_list,R.id.ll_back})
    public void clickEvent(View view){
        switch (view.getId()) {
            case R.id.ll_is_show_popup_window:
                if(isShowPopupList){
                    hidePopupList();
                } else {
                    showPopupList();
                }
                break;
            case R.id.mask_popup_list:
                hidePopupList();
                break;
                case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * 刷新时间至少显示n毫秒
     * @param startTime 开始时间
     * @param isLoadMore 是否加载更多
     */
    private void delayCompleted(long startTime, boolean isLoadMore) {
        // The elapsed time since the request was sent decides the delay before the spinner stops.
        long diff = System.currentTimeMillis() - startTime;
        // Anything faster than REFRESH_MIN_TIME waits the full 1500 ms more rather than the
        // remainder: a 400 ms response stops the spinner 1500 ms later, about 1900 ms after
        // sending, while a 2000 ms response stops at once.
        if (diff < REFRESH_MIN_TIME) {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    /**
     * Stops either the load-more or the refresh spinner after the delay; the delayed check guards
     * against a swipe layout reference that is null by the time the task runs.
     */
    private void refreshCompleted(final boolean isLoadMore, long time) {
        if(mSwipeToLoadLayout == null)
            return;
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mSwipeToLoadLayout != null){
                    if (isLoadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    }else{
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, time);
    }

    /**
     * Requests the next page without changing page; the field moves forward only in the success
     * callbacks, so a failed load-more retries the same number next time.
     */
    @Override
    public void onLoadMore(){
        sendDataRequest(incomeType, type, page + 1, true);
    }

    @Override
    public void onRefresh() {
        // Refresh always goes back to page 1, and its result replaces the adapter data.
        page = 1;
        // At most one footer layout means load-more is turned back on in case an earlier end of
        // data had disabled it; with more footers the enabled state is left as it is.
        if(adapter.getFooterLayoutCount() <= 1) {
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
        }
        sendDataRequest(incomeType, type, page, false);
    }

    /**
     * 发起会员好友列表请求
     * @param incomeType 好友列表类型
     * @param level 分页数据类型
     * @param page 当前页码
     * @param isLoadMore 是否加载更多
     */
    private void sendDataRequest(int incomeType, int level, int page, boolean isLoadMore) {
        // Type 2 goes to the proxy list, which has no has-next flag; 16 and 17 use their own
        // paths, and any other type uses the community path.
        if (incomeType == 2) {
            sendHttpProxyFriendListRequest(level, page, isLoadMore);
        } else if(incomeType == 16 ){//我的好友，直推
            sendHttpFriendListRequest("https://api.example/app.php?c=s&m=vip&a=vip_friends", level, page, isLoadMore);
        } else if(incomeType == 17 ){//我的好友，团队
            sendHttpFriendListRequest("https://api.example/app.php?c=dm&m=info&a=my_team", level, page, isLoadMore);
        } else {//我的好友
            //筛选级别为"0"时固定请求类型3
            sendHttpFriendListRequest("https://api.example/app.php?c=member&m=index&a=mycommunity", TextUtils.equals(this.level, "0") ? 3 : level, page, isLoadMore);
        }
    }

    /**
     * 代理人好友列表
     * @param type
     * @param pageNum
     */
    private void sendHttpProxyFriendListRequest(final int type, final int pageNum, final boolean isLoadMore) {
        // startTime is taken before sending so delayCompleted measures the full round trip.
        final long startTime = System.currentTimeMillis();
        HttpUtil.getProxyFriendList(type, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<MemberFriendListResp>>>() {

                    @Override
                    public void onSuccess(BaseEntity<List<MemberFriendListResp>> resp) {
                        // The dialog is dismissed on every success, whether or not a filter pick
                        // showed it.
                        LoadingDialog.getInstance().dismiss();
                        try {
                            List<MemberFriendListResp> dataList = resp.getData();
                            // A non-empty page re-enables refresh and load-more; there is no
                            // has-next flag, so the end is found only when a page comes back empty
                            // or with error 1001.
                            if (dataList != null && dataList.size() > 0) {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                                if (isLoadMore) {
                                    // page moves to the requested number only once a load-more
                                    // page with rows has arrived.
                                    page = pageNum;
                                    adapter.addData(dataList);
                                } else {
                                    adapter.setNewData(dataList);
                                }
                            } else {
                                // An empty or null result disables both refresh and load-more; a
                                // load-more keeps the rows already shown, while a first load or
                                // refresh replaces them with the result.
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                if (!isLoadMore) {
                                    adapter.setNewData(dataList);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        LoadingDialog.getInstance().dismiss();
                        // A timeout only shows the message; the spinner still stops if onFinish is
                        // called.
                        showToast(message);
                    }

                    @Override
                    public void onFinish(int CODE, String Message, BaseEntity<List<MemberFriendListResp>> resp) {
                        super.onFinish(CODE, Message, resp);
                        // startTime is taken when the request is sent, so the difference in
                        // delayCompleted covers the whole request.
                        delayCompleted(startTime, isLoadMore);//刷新时间至少显示n毫秒
                    }

                    @Override
                    public void onError(int CODE, String Message, String Detail) {
                        super.onError(CODE, Message, Detail);
                        LoadingDialog.getInstance().dismiss();
                        // Error handling is passed to executeLoadMore, where code 1001 means no
                        // more rows.
                        executeLoadMore(CODE,isLoadMore,Message);
                    }
                });
    }

    /**
     * 会员好友列表
     * @param url
     * @param type
     * @param pageNum
     */
    private void sendHttpFriendListRequest(String url, final int type, final int pageNum, final boolean isLoadMore) {
        // Same timing start as the proxy request, used by onFinish to stop the spinner.
        final long startTime = System.currentTimeMillis();
        HttpUtil.getMemberFriendList(url, type, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<MemberFriendListResp>>>() {

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<MemberFriendListResp>> resp) {
                        LoadingDialog.getInstance().dismiss();
                        try {
                            // A null payload throws here and is caught below, leaving the list
                            // unchanged.
                            LoadMoreListResp<MemberFriendListResp> loadMoreResp = resp.getData();
                            List<MemberFriendListResp> dataList = loadMoreResp.getDataList();
                            boolean hasNextPage = loadMoreResp.hasNextPage();

                            // A null row list only shows the no-data toast; paging and swipe state
                            // stay as they were.
                            if (null != dataList) {
                                if (isLoadMore) {
                                    // For load-more, page advances to the requested number even if
                                    // the page is empty.
                                    page = pageNum;
                                    if (dataList.size() > 0) {
                                        adapter.addData(dataList);
                                        // Last page reached: load-more is turned off, and with at
                                        // most one footer the spacer is swapped for the
                                        // no-more-data footer.
                                        if (hasNextPage == false) {
                                            mSwipeToLoadLayout.setLoadingMore(false);
                                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                            if(adapter.getFooterLayoutCount() <= 1) {
                                                adapter.removeAllFooterView();
                                                FooterViewUtil.getInstance().addNoMoreDataFooter(mContext, rvMemberFriendList, adapter);
                                            }
                                        }
                                    } else {
                                        // An empty load-more page is treated the same as reaching
                                        // the last page.
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        if(adapter.getFooterLayoutCount() <= 1) {
                                            adapter.removeAllFooterView();
                                            FooterViewUtil.getInstance().addNoMoreDataFooter(mContext, rvMemberFriendList, adapter);
                                        }
                                    }
                                } else {
                                    // Refresh or first load always replaces the rows, even with an
                                    // empty list, so the empty view can show.
                                    adapter.setNewData(dataList);
                                    if (dataList.size() > 0) {
                                        mSwipeToLoadLayout.setRefreshEnabled(true);
                                        if (hasNextPage == false) {
                                            mSwipeToLoadLayout.setLoadingMore(false);
                                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                            int footerLayoutCount = adapter.getFooterLayoutCount();
                                            MDDLogUtil.v("footerLayoutCount", footerLayoutCount);
                                            if(footerLayoutCount <= 1) {
                                                adapter.removeAllFooterView();
                                                FooterViewUtil.getInstance().addNoMoreDataFooter(mContext, rvMemberFriendList, adapter);
                                            }
                                        } else {
                                            // More pages remain, so with at most one footer the
                                            // footers are removed, spacer included, leaving room
                                            // for load-more.
                                            if(adapter.getFooterLayoutCount() <= 1){
                                                adapter.removeAllFooterView();
                                            }
                                        }
                                    } else {
                                        // An empty first page disables refresh and load-more and
                                        // adds the no-more-data footer under the empty state.
                                        mSwipeToLoadLayout.setRefreshEnabled(false);
                                        mSwipeToLoadLayout.setLoadingMore(false);
                                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                        int footerLayoutCount = adapter.getFooterLayoutCount();
                                        MDDLogUtil.v("footerLayoutCount", footerLayoutCount);
                                        if(footerLayoutCount <= 1) {
                                            adapter.removeAllFooterView();
                                            FooterViewUtil.getInstance().addNoMoreDataFooter(mContext, rvMemberFriendList, adapter);
                                        }
                                    }
                                }
                            } else {
                                showToast(getString(R.string.text_no_data));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        LoadingDialog.getInstance().dismiss();
                        showToast(message);
                    }

                    @Override
                    public void onError(int CODE, String Message, String Detail) {
                        super.onError(CODE, Message, Detail);
                        LoadingDialog.getInstance().dismiss();
                        // Unlike the proxy path, every error code here only shows its message;
                        // there is no special case for 1001.
                        showToast(Message);
                    }

                    @Override
                    public void onFinish(int CODE, String Message, BaseEntity<LoadMoreListResp<MemberFriendListResp>> resp) {
                        super.onFinish(CODE, Message, resp);
                        // Runs after the other callbacks to stop whichever spinner this request
                        // started.
                        delayCompleted(startTime, isLoadMore);
                    }
                });

    }

    /**
     * 加载更多 处理异常
     * @param CODE
     * @param isLoadMore
     * @param Message 异常信息
     */
    private void executeLoadMore(int CODE, boolean isLoadMore, String Message) {
        // Code 1001 means no rows: on load-more it ends paging and shows "到底啦~"; on a first load
        // or refresh it clears the shown rows so a filter change leaves no stale data.
        if (CODE == 1001) {
            if (isLoadMore) {
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                showToast("到底啦~");
            } else {
                List<MemberFriendListResp> data = adapter.getData();
                if (data.size() > 0) {
                    // The adapter's own data list is cleared in place, so notifyDataSetChanged is
                    // needed to redraw it.
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Any other code is logged with its message and shown to the user.
            le(CODE + Message);
            showToast(Message);
        }
    }

    @Override
    public void onDrawerItemClick(View view, int position, FriendLevel data) {
        // The dropdown closes on every pick, including a tap on the entry already selected.
        hidePopupList();

        // Picking the current entry does nothing; tempPosition starts at 0, matching the first
        // entry marked selected in initLevelListData.
        if (tempPosition == position) {
            return;
        }
        tempPosition = position;
        setDrawerItem(position);

        page = 1;
        // Filter index becomes the request type: picking the third entry (position 2) sends type 3
        // from page 1.
        type = position + 1;
        MDDLogUtil.v(EXTRA_TYPE,type);
        // This dialog is dismissed by the request subscribers on success, timeout or error.
        LoadingDialog.getInstance().showDimmed(mContext, "", false);
        // Load-more is turned back on, in case the previous filter had reached its end, when at
        // most one footer is present.
        if(adapter.getFooterLayoutCount() <= 1) {
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
        }
        // A non-load-more request, so the new filter's rows replace the old ones.
        sendDataRequest(incomeType, type, page, false);
    }

    private void setDrawerItem(int position) {
        // Returns early when there are no filter entries, so an out-of-range get is never reached
        // here.
        if (null == levelList || levelList.size() == 0) {
            return;
        }
        //置空状态
        for (FriendLevel ib : levelList) {
            // Only one entry may be marked shown, so all flags are cleared before the pick is set.
            ib.setShow(false);
        }
        //设置选中状态
        levelList.get(position).setShow(true);
        // The header text follows the picked entry's label.
        tvSelectedItem.setText(levelList.get(position).getType());

        servicersListAdapter.notifyDataSetChanged();
    }

    /**
     * 显示第三方服务列表
     */
    public void showPopupList() {
        // The list slides in from 88 dp per entry above its place down to 0; with three entries it
        // starts at -264 dp.
        ObjectAnimator showPopupListActionAnim =  ObjectAnimator.ofFloat(rvServiceList,"translationY", -UIUtils.dp2px(mContext, 88f)*levelList.size(),0);
        showPopupListActionAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
            }
        });
        // The list and mask are made visible before the animation starts, so the slide can be
        // seen.
        rvServiceList.setVisibility(View.VISIBLE);
        maskPopupList.setVisibility(View.VISIBLE);
        showPopupListActionAnim.start();
        ivIconTips.setImageResource(R.mipmap.ic_ready_to_hide);
        // Records the open state that the header tap reads to choose between show and hide.
        isShowPopupList = true;
    }

    /**
     * 隐藏第三方服务列表
     */
    public void hidePopupList() {
        // Slides from the current offset, so a hide started mid-show does not jump, up to the same
        // 88 dp per entry offset that showPopupList starts from.
        ObjectAnimator hideAction = ObjectAnimator.ofFloat(rvServiceList,"translationY", rvServiceList.getTranslationY(), -UIUtils.dp2px(mContext, 88f)*levelList.size());
        hideAction.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The mask goes at the start so the content can be touched at once, while the list
                // stays visible until the slide ends and is then set GONE.
                maskPopupList.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rvServiceList.setVisibility(View.GONE);
            }
        });

        hideAction.start();
        ivIconTips.setImageResource(R.mipmap.ic_ready_to_show);
        // The flag is cleared at once, not when the animation ends, so a quick second tap starts a
        // show animation.
        isShowPopupList = false;
    } 



}
