/*
 * Shows a paged list of direct-push agents fetched with HttpUtil.getDirectPushAgentList2, with
 * pull-to-refresh, load-more, an edit mode with row checkboxes and a bottom bar, and a review
 * screen opened per row. loadData, onRefresh and onLoadMore all go through
 * sendDirectPushAgentListReq. Its subscriber fills the adapter, switches the placeholder between
 * loading, empty and content states, and closes the swipe indicator. currentPage, dataList and the
 * checked flags on the entries are the state these paths share. Coming back from the review screen
 * with RESULT_OK reloads from page 1.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zennerel.client.model.event.AgentBottomEvent;
import com.zennerel.client.model.net.agentmodule.AgentDetailEntity;
import com.zennerel.client.model.net.agentmodule.DirectPushAgentResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.agentmodule.DirectPushAgentListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 直推代理
 */
public class DirectPushAgentActivity extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener
{
    /**
     * Container handed to LoadHelperUtils in initViews; the loading, empty and content states are
     * switched on it.
     */
    @BindView(R.id.rel_load_place_holder)
    public RelativeLayout loadPlaceHolderRel;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    /**
     * Holds the select-all checkbox and the action button; shown in edit mode or when an
     * AgentBottomEvent asks for it.
     */
    @BindView(R.id.linear_bottom_option)
    public LinearLayout bottomOptionLinear;
    @BindView(R.id.cb_all_check)
    public CheckBox cbAllCheck;
    @BindView(R.id.tv_disable)
    public TextView tvDisable;

    /**
     * Starts empty in initVariables; setNewData replaces its rows for page 1 and addData appends
     * later pages.
     */
    public DirectPushAgentListAdapter adapter;
    public LoadViewHelper loadViewHelper;
    public CommonDialog commonDialog;
    /**
     * List from the most recent successful response, assigned before its null check; doCheckedAll
     * and the action button read this list, not the adapter's data.
     */
    public ArrayList<AgentDetailEntity> dataList;
    /**
     * Tracks which label the title button shows; only that button's click handler changes it.
     */
    public boolean isEdit = false;
    /**
     * Milliseconds to wait before closing the pull-to-refresh indicator; load-more closes with no
     * delay.
     */
    public final static int REFRESH_MIN_TIME = 1000;
    /**
     * Checked state keyed by numeric agent id, read by resetCheckedState and cleared in onDestroy.
     */
    public Map<Integer, Boolean> checkedStateMap = new HashMap<>();
    /**
     * Number of checked rows with status "1", recomputed by calculate.
     */
    public int checkedSize = 0;
    /**
     * Last page that was loaded, starting at 1. onRefresh and loadData reset it to 1, and a load-more response
     * that carries a non-null list moves it forward.
     */
    public int currentPage = 1;
    /**
     * Request code for AgentReviewActivity; onActivityResult reloads only when the result carries
     * it together with RESULT_OK.
     */
    public final static int REQ_CODE = 1000;

    /**
     * Starts the screen with a plain Intent and no extras.
     */
    public static void start( Context context )
    {
        Intent it = new Intent(context, DirectPushAgentActivity.class);
        context.startActivity(it);
    }

    @Override
    public void initVariables()
    {
        super.initVariables();

        // The adapter starts with no rows; they arrive from sendDirectPushAgentListReq.
        adapter = new DirectPushAgentListAdapter(new ArrayList<AgentDetailEntity>());
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        // Clicks read the adapter's own data, so position indexes every page loaded so far. An
        // empty id is sent as "0", and any exception, such as a position outside the list, is
        // printed and the click is ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick( BaseQuickAdapter adapter,View view,int position )
            {
                try
                {
                    ArrayList<AgentDetailEntity> dataList = (ArrayList<AgentDetailEntity>) adapter.getData();
                    AgentDetailEntity result = dataList.get(position);
                    String id = result.getId();
                    if ( TextUtils.isEmpty(id) )
                    {
                        id = "0";
                    }
                    AgentReviewActivity.start(DirectPushAgentActivity.this,REQ_CODE,id);
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets up the right title text as an edit/done toggle; it starts hidden with View.GONE.
     */
    private void initTitleBar(TitleBar titleBar)
    {
        if ( titleBar != null )
        {
            final TextView tvRight = titleBar.getTvRight();
            tvRight.setVisibility(View.GONE);
            tvRight.setText("编辑  ");
            tvRight.setTextColor(ContextCompat.getColor(this,R.color.c_333333));
            titleBar.setRightTxtClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick( View v )
                {
                    // Each click flips isEdit and applies the matching label, bottom-bar
                    // visibility and checkbox display; notifyDataSetChanged redraws every row so
                    // the checkboxes appear or vanish together.
                    if ( isEdit )
                    {
                        isEdit = false;
                        tvRight.setText("编辑  ");
                        bottomOptionLinear.setVisibility(View.GONE);
                        adapter.setShowCheckBox(false);
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        isEdit = true;
                        tvRight.setText("完成  ");
                        bottomOptionLinear.setVisibility(View.VISIBLE);
                        adapter.setShowCheckBox(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void initViews( Bundle savedInstanceState )
    {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_direct_push_agent, "直推代理");
        TitleBar titleBar = getTitleBar();
        initTitleBar(titleBar);
        // A default dialog exists from the start; operation replaces it with a built one before
        // showing.
        commonDialog = new CommonDialog(mContext);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Retry on the placeholder runs loadData, which restarts from page 1.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadPlaceHolderRel, new OnLoadViewListener()
        {
            @Override
            public void onRetryClick()
            {
                loadData();
            }
        });
    }

    @Override
    public void loadData()
    {
        super.loadData();
        // Requests page 1 as a fresh list and restarts paging from there.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        // Reset before the request so that a later onLoadMore asks for page 2.
        currentPage = 1;
        sendDirectPushAgentListReq(currentPage, false);
    }

    /**
     * Picks the delay for closing the indicator. For example, a refresh waits REFRESH_MIN_TIME
     * (1000 ms) after the response, while a load-more closes at once.
     */
    private void delayCompleted(final long now, final boolean isLoadMore)
    {
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }


    /**
     * Returns at once when the layout field is null, which is what the view binding's unbind
     * leaves it as.
     */
    private void refreshCompleted(final boolean isLoadMore, long delay) {
        if (swipeToLoadLayout == null)
        {
            return;
        }
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the Runnable because up to REFRESH_MIN_TIME can pass before
                // it runs, and the field can be cleared in the meantime.
                if (swipeToLoadLayout != null) {
                    if (isLoadMore) {
                        swipeToLoadLayout.setLoadingMore(false);
                    } else {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    /**
     * Fetches one page and routes the reply by isLoadMore: false replaces the list, true appends.
     * page is the page requested, and currentPage moves to it only on a load-more success with a
     * non-null list. So with currentPage 3, a failed request for page 4 keeps 3, and the next pull
     * asks for 4 again.
     */
    private void sendDirectPushAgentListReq( final int page, final boolean isLoadMore )
    {
        // Results are observed on the Android main thread, so the callbacks below can touch views.
        HttpUtil.getDirectPushAgentList2(page).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<DirectPushAgentResp>>()
        {
            @Override
            public void onFinish(int code, String msg ,BaseEntity<DirectPushAgentResp> result)
            {
                super.onFinish(code ,msg ,result);
                long now = System.currentTimeMillis();
                // Closes whichever indicator started this request: refresh or load-more.
                delayCompleted(now,isLoadMore);
            }

            @Override
            public void onConnectionTimeout( String msg )
            {
                super.onConnectionTimeout(msg);
                // A timeout shows the same empty state as an error or an empty first page.
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }

            @Override
            public void onError( int code,String msg,String displayMsg )
            {
                super.onError(code ,msg ,displayMsg);
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }

            @Override
            public void onSuccess( BaseEntity<DirectPushAgentResp> result )
            {
                // A null payload throws on getAgentList and is caught, which shows the error
                // state.
                try
                {
                    DirectPushAgentResp data = result.getData();
                    dataList = data.getAgentList();
                    // A null list ends here without touching the adapter or the load-more switch,
                    // and currentPage stays unchanged.
                    if (dataList == null)
                    {
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        return;
                    }
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                    boolean hasMore = data.hasNextPage();
                    if ( isLoadMore )
                    {
                        currentPage = page;
                        // An empty page means the end: load-more is turned off and the
                        // no-more-data footer is added; onRefresh turns load-more back on.
                        if (dataList.size() <= 0)
                        {
                            swipeToLoadLayout.setLoadingMore(false);
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                            FooterViewUtil.getInstance().addNoMoreDataFooter(mContext, recyclerView, adapter);
                        }
                        else
                        {
                            adapter.addData(dataList);
                            // A non-empty page that reports no next page is also the end and is
                            // handled the same way, after its rows are appended.
                            if (!hasMore)
                            {
                                swipeToLoadLayout.setLoadingMore(false);
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                                FooterViewUtil.getInstance().addNoMoreDataFooter(mContext, recyclerView, adapter);
                            }
                        }
                    }
                    else
                    {
                        // An empty first page shows the empty state and leaves the adapter's rows
                        // as they were.
                        if (dataList.size() <= 0)
                        {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                        else
                        {
                            // setNewData replaces all rows, so a refresh drops the pages loaded
                            // before it.
                            adapter.setNewData(dataList);
                            if (!hasMore)
                            {
                                swipeToLoadLayout.setLoadingMore(false);
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                                FooterViewUtil.getInstance().addNoMoreDataFooter(mContext ,recyclerView ,adapter);
                            }
                        }
                    }
                }
                catch ( Exception e )
                {
                    // Any exception thrown in the block above, not only one from a null payload,
                    // ends in the empty state.
                    e.printStackTrace();
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded. For example, with currentPage 2 it requests
        // 3, and currentPage becomes 3 only if that response has a list.
        int nextPage = currentPage + 1;
        sendDirectPushAgentListReq(nextPage, true);
    }

    @Override
    public void onRefresh()
    {
        // Offline, the indicator closes right away and the current rows stay.
        if ( !NetWorkUtil.isNetworkAvailable(mContext) )
        {
            refreshCompleted(false, 0);
            return;
        }
        // Undoes an earlier end-of-list: load-more is enabled again and the no-more-data footer is
        // removed before page 1 is reloaded.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        adapter.removeAllFooterView();
        currentPage = 1;
        sendDirectPushAgentListReq(currentPage, false);
    }

    /**
     * Shows or hides the bottom bar and the row checkboxes from an event; isEdit and the title
     * label are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread( AgentBottomEvent event )
    {
        if ( event.visible )
        {
            bottomOptionLinear.setVisibility(View.VISIBLE);
            adapter.setShowCheckBox(true);
            adapter.notifyDataSetChanged();
        }
        else
        {
            bottomOptionLinear.setVisibility(View.GONE);
            adapter.setShowCheckBox(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the review screen started with REQ_CODE reloads. The footer is
        // removed first because loadData itself does not remove it.
        if (resultCode == Activity.RESULT_OK )
        {
            if (requestCode == REQ_CODE)
            {
                MDDLogUtil.v("onActivityResult","refresh data ok.");
                if (adapter != null)
                {
                    adapter.removeAllFooterView();
                }
                loadData();
            }
        }
    }

    /**
     * Copies checked states from checkedStateMap onto entries whose numeric id matches a key,
     * scanning the whole map for each entry. Integer.valueOf throws NumberFormatException for an
     * id that is not a decimal integer.
     */
    private void resetCheckedState( ArrayList<AgentDetailEntity> dataList )
    {
        for ( int i = 0; i < dataList.size(); i++ )
        {
            AgentDetailEntity result = dataList.get(i);
            int id = Integer.valueOf(result.getId());
            if ( checkedStateMap != null )
            {
                for ( Map.Entry<Integer,Boolean> entry : checkedStateMap.entrySet() )
                {
                    int otherId = entry.getKey();
                    boolean isChecked = entry.getValue();
                    if ( id == otherId )
                    {
                        result.setChecked(isChecked);
                    }
                }
            }
        }
    }

    /**
     * True when every row with status "1" is checked. Rows with other statuses are ignored, so an
     * empty list, or one without such rows, gives true. The loop stops at the first unchecked
     * status "1" row.
     */
    private boolean isCheckedAll( ArrayList<AgentDetailEntity> dataList )
    {
        boolean isCheckAll = true;
        for ( AgentDetailEntity result : dataList )
        {
            String status = result.getStatus();
            boolean isChecked = result.isChecked();
            if ( TextUtils.equals(status , "1") && !isChecked )
            {
                isCheckAll = false;
                break;
            }
        }
        return isCheckAll;
    }

    /**
     * Counts checked rows with status "1" into checkedSize and enables the action button only when
     * there is at least one. For example, statuses "1", "1" and "0", all checked, give 2.
     */
    private void calculate( ArrayList<AgentDetailEntity> dataList )
    {
        checkedSize = 0;
        for ( int i = 0; i < dataList.size(); i++ )
        {
            AgentDetailEntity result = dataList.get(i);
            String status = result.getStatus();
            boolean checked = result.isChecked();
            if ( TextUtils.equals(status, "1") && checked)
            {
                checkedSize += 1;
            }
        }
        tvDisable.setEnabled( checkedSize!= 0 );
    }

    /**
     * Copies the select-all checkbox's new state onto every entry in dataList, whatever its
     * status, then redraws and recounts. Does nothing before a successful response has set
     * dataList.
     */
    private void doCheckedAll()
    {
        ArrayList<AgentDetailEntity> dataList = this.dataList;
        if ( dataList != null )
        {
            for ( AgentDetailEntity result : dataList )
            {
                result.setChecked(cbAllCheck.isChecked());
            }
            adapter.notifyDataSetChanged();
            calculate(dataList);
        }
    }

    @OnClick({R.id.cb_all_check, R.id.tv_disable})
    public void onClickView( View view )
    {
        switch ( view.getId() )
        {
            case R.id.cb_all_check:
                doCheckedAll();
                break;
            case R.id.tv_disable:
                // Logs the id and name of each checked row with status "1", the same rule
                // calculate counts by.
                for ( AgentDetailEntity result : dataList )
                {
                    String status = result.getStatus();
                    boolean isChecked = result.isChecked();
                    if ( ( TextUtils.equals(status, "1") ) && isChecked )
                    {
                        String id = result.getId();
                        String realName = result.getRealName();
                        MDDLogUtil.v("onClickView", "id=" + id + ",name=" + realName);
                    }
                }
                break;
        }
    }

    /**
     * Builds a non-cancelable dialog and stores it in commonDialog before showing it, so the
     * button listeners can reach it through that field.
     */
    private void operation( Context context,String title,String content, String left,final View.OnClickListener leftListener, String right,final View.OnClickListener rightListener )
    {
        commonDialog = new CommonDialog.Builder(context)
        .setLeftButton(left, leftListener)
        .setRightButton(right, rightListener)
        .setTitle(title)
        .setContent(content)
        .setCancelable(false).create();
        commonDialog.show();
    }

    private void showAgentDialog(String title ,String content)
    {
        // Both buttons only dismiss. They read commonDialog when clicked, and by then it holds the
        // dialog built here.
        operation(mContext, title, content, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(commonDialog);
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(commonDialog);
            }
        });
    }

    /**
     * Skips a null dialog or one that is not showing, so a second call does nothing.
     */
    private void dismissDialog( Dialog dialog )
    {
        if ( dialog != null && dialog.isShowing() )
        {
            dialog.dismiss();
        }
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops the checked states held for this screen.
        if ( checkedStateMap != null )
        {
            checkedStateMap.clear();
        }
    }
}
