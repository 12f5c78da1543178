/*
 * Shows a page where the user picks a reservation day and time for the record passed in as a
 * BtcInfoResp. start packs the launch extras, initVariables reads them back and fills the header,
 * and loadData asks checkWorkTime2 for the working days. The reply fills a horizontal day strip
 * whose adapter, item click listener and scroll listener are built in initRv. Choosing a day swaps
 * in a ReserveDateTimeFragment for that day's timestamp. The chosen time comes back through
 * updateSelectedDate into mSelectedDate, and the confirm button returns it to the caller as the
 * activity result.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BtcInfoResp;
import com.zennerel.client.model.net.CheckWorkTimeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.ReserveDateDayAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.ReserveDateTimeFragment;
import com.zennerel.client.ui.listener.ReserveTimeSelectedListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import core.base.utils.ABAppUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.CircleImageView;
import core.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ReserveDateAty extends TitleBarAty implements ReserveTimeSelectedListener {
    public static final String BUNDLE_BTC_DATA = "btcData";
    public static final String BUNDLE_BEAUTY_ID = "beautyId";
    public static final String BUNDLE_SELECTED_TIME = "selectedTime";
    /**
     * Number of days shown across the screen at once; it sets each day cell's width and decides
     * whether the next arrow is needed.
     */
    public static final int WEEK_COUNT = 7;

    public ReserveDateDayAdapter mDayAdapter;
    /* 数据 */
    public BtcInfoResp mBtcInfo;
    public String mBeautyId;
    /**
     * Picked reservation time; -1 when the launch intent did not carry one, and overwritten by
     * updateSelectedDate.
     */
    public long mSelectedDate;

    /* 控件 */
    @BindView(R.id.item_reserve_beautician_TlTag)        //标签布局
    public TagFlowLayout mTlTag;
    @BindView(R.id.reserve_date_RvDate)                  //日期
    public RecyclerView mRvDate;
    @BindView(R.id.reserve_date_FlContent)               //时间帧布局
    public FrameLayout mFlContent;
    @BindView(R.id.reserve_beautician_CivHead)           //美容师头像
    public CircleImageView mCivHead;
    @BindView(R.id.reserve_beautician_TvName)           //美容师姓名
    public TextView mTvName;
    @BindView(R.id.reserve_beautician_RbScore)          //美容师评分
    public RatingBar mRbScore;
    @BindView(R.id.reserve_date_IvNext)                 //下一页
    public ImageView mIvNext;
    @BindView(R.id.item_reserve_beautician_TvBpName)
    public TextView mTvBpName;

    /**
     * 加载美容师信息
     */
    private void bingBtcInfo(BtcInfoResp data) {
        // A null record is skipped, so the header views keep their layout defaults.
        if (data == null) {
            return;
        }
        PhotoLoader.loadWebpNoCache(mCivHead, data.getHeadpic());
        mTvName.setText(data.getName());
        // The score arrives as a string and is parsed to a float before it is applied to the
        // rating bar.
        mRbScore.setRating(StringUtil.parseFloat(data.getStoreScore()));
        mTvBpName.setVisibility(View.VISIBLE);
        mTvBpName.setText(data.getBeautyName());
        // On this page the BpName text is shown and the tag row is hidden.
        mTlTag.setVisibility(View.GONE);
    }

    private void bingView(List<CheckWorkTimeResp> data) {
        if (data == null) {
            return;
        }
        // The arrow shows only when there are more days than fit on screen: 8 days gives VISIBLE,
        // 7 gives GONE.
        mIvNext.setVisibility(data.size() > WEEK_COUNT ? View.VISIBLE : View.GONE);
        if (data.size() > 0) {
            // Opens the time list for the first day, so times are shown before any day is clicked.
            replaceFrag(data.get(0).getTimeStamp());
        }
    }

    private BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != null) {
                    ReserveDateDayAdapter reserveDateDayAdapter = (ReserveDateDayAdapter) adapter;
                    /* 更新当前选择 */
                    int oldSelectedPos = reserveDateDayAdapter.getSelectedPos();
                    reserveDateDayAdapter.setSelectedPos(position);
                    adapter.notifyItemChanged(oldSelectedPos);
                    adapter.notifyItemChanged(position);
                    /* 获取选择数据 */
                    CheckWorkTimeResp checkWorkTimeResp = (CheckWorkTimeResp)
                            adapter.getData().get(position);
                    // Every click replaces the time fragment, even when the same day is clicked
                    // again.
                    replaceFrag(checkWorkTimeResp.getTimeStamp());
                }
            }
        };
    }

    private RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Checked only once scrolling stops, so the arrow does not flicker during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动到了最后一个item
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        mIvNext.setVisibility(View.GONE);
                    } else {
                        mIvNext.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    /**
     * 获取预约日期
     */
    private void getWorkDay() {
        // mBtcInfo must be non-null here because its id is read without a check, and on this page
        // the third argument is null. Results are observed on the main thread because onSuccess
        // updates views.
        HttpUtil.checkWorkTime2(mBtcInfo.getId(),
                mBeautyId, null).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<CheckWorkTimeResp>>>() {

                    @Override
                    public void onError(int resultCode, String errorMsg, String errorEntity) {
                        le(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<CheckWorkTimeResp>> t) {
                        // A null data list leaves the strip and the time pane as they were.
                        if (t.getData() != null) {
                            // setNewData replaces the adapter's list, which the item listener and
                            // onClick later read by position.
                            mDayAdapter.setNewData(t.getData());
                            bingView(t.getData());
                        }
                    }
                });
    }

    private void initRv() {
        /* 初始化 */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvDate.setLayoutManager(layoutManager);
        /* 适配器 */
        int itemW = ABAppUtil.getScreenWidth(this) / WEEK_COUNT;
        mDayAdapter = new ReserveDateDayAdapter(itemW, new ArrayList<CheckWorkTimeResp>());
        mDayAdapter.setOnItemClickListener(getOnItemClickListener());
        /* 滑动监听 */
        mRvDate.addOnScrollListener(getScrollListener());
        /* 设置 */
        mRvDate.setAdapter(mDayAdapter);
    }

    private void initView() {
        initRv();
    }

    /**
     * 判断RecyclerView是否滑动到底部
     *
     * @param recycler 当前列表视图
     */
    public static boolean isSlideToBottom(RecyclerView recycler) {
        // Uses vertical scroll metrics, so it only applies to vertical lists. For example, extent
        // 500 plus offset 1500 against range 2000 returns true, and a null list returns false.
        if (recycler == null) return false;
        if (recycler.computeVerticalScrollExtent() + recycler.computeVerticalScrollOffset()
                >= recycler.computeVerticalScrollRange())
            return true;
        return false;
    }

    private void replaceFrag(long date) {
        // Without the record there is no id to build the fragment with, so the time pane is left
        // unchanged.
        if (mBtcInfo == null) {
            return;
        }
        // replace drops whatever fragment the frame held, so only one day's time list exists at a
        // time. mSelectedDate is passed along so the new list receives the current pick.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.reserve_date_FlContent,
                        ReserveDateTimeFragment.newInstance(mBtcInfo.getId(), mBeautyId, date, mSelectedDate))
                .commit();
    }

    /**
     * The extras use the BUNDLE keys that initVariables reads back, and the result reaches the
     * caller's onActivityResult under requestCode.
     */
    public static void start(Activity ctx, String beautyId, BtcInfoResp data, long selectedTime, int requestCode) {
        Intent intent = new Intent(ctx, ReserveDateAty.class);
        intent.putExtra(BUNDLE_BTC_DATA, data);
        intent.putExtra(BUNDLE_BEAUTY_ID, beautyId);
        intent.putExtra(BUNDLE_SELECTED_TIME, selectedTime);
        ctx.startActivityForResult(intent, requestCode);
    }

    /* 基类 */
    @Override
    public void initVariables() {
        super.initVariables();
        mBtcInfo = (BtcInfoResp) getIntent().getSerializableExtra(BUNDLE_BTC_DATA);
        mBeautyId = getIntent().getStringExtra(BUNDLE_BEAUTY_ID);
        // -1 marks "no earlier selection" when the extra is absent.
        mSelectedDate = getIntent().getLongExtra(BUNDLE_SELECTED_TIME, -1);
        /* 更新控件 */
        bingBtcInfo(mBtcInfo);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_reserve_date, "预约时间");
        initView();
    }

    @Override
    public void loadData() {
        super.loadData();
        /* 加载时间 */
        getWorkDay();
    }

    /* 点击 */
    @OnClick({R.id.reserve_date_BtnConfirmBottom, R.id.reserve_date_IvNext})
    public void onClick(View v) {
        int vId = v.getId();
        // 底部：预约按钮
        if (vId == R.id.reserve_date_BtnConfirmBottom) {
            Intent intent = getIntent();
            // Returns whatever mSelectedDate holds, including -1 when nothing was picked, under
            // the "reserveDate" key on the reused launch intent.
            intent.putExtra("reserveDate", mSelectedDate);
            setResult(RESULT_OK, intent);
            finish();
            // 下一天
        } else if (vId == R.id.reserve_date_IvNext) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRvDate.getLayoutManager();
            // Scrolls one day past the last visible one, clamped to the last index: with days 0 to
            // 6 visible out of 10, min(7, 9) scrolls to 7.
            mRvDate.smoothScrollToPosition(Math.min(
                    layoutManager.findLastVisibleItemPosition() + 1,
                    mDayAdapter.getData().size() - 1));
        }
    }

    @Override
    public void updateSelectedDate(long date) {
        // Listener callback that only stores the value; the confirm button returns it later.
        mSelectedDate = date;
    }

}
