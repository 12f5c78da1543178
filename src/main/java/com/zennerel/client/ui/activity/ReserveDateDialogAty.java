/*
 * Presents the same day-and-time reservation picker as a window pinned to the bottom of the screen
 * that closes on a touch outside it. start packs the extras, and initVariables reads them and
 * fills the header, including a tag row. initViews sizes the window and the scroll area, and
 * loadData asks checkWorkTime2 for the working days that fill the horizontal day strip. Picking a
 * day swaps in a ReserveDateTimeFragment, whose chosen time reaches mSelectedDate through
 * updateSelectedDate. The right-hand confirm button returns that time only once it is positive.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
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
import com.zennerel.client.ui.base.BasicAty;
import com.zennerel.client.ui.fragment.ReserveDateTimeFragment;
import com.zennerel.client.ui.listener.ReserveTimeSelectedListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import core.base.log.ToastUtil;
import core.base.utils.ABAppUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.CircleImageView;
import core.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ReserveDateDialogAty extends BasicAty implements ReserveTimeSelectedListener {
    public static final String BUNDLE_BTC_DATA = "btcData";
    public static final String BUNDLE_BEAUTY_ID = "beautyId";
    public static final String BUNDLE_SELECTED_TIME = "selectedTime";
    /**
     * Number of days visible at once; it sets the day cell width and the rule for showing the next
     * arrow.
     */
    public static final int WEEK_COUNT = 7;

    public ReserveDateDayAdapter mDayAdapter;
    /* 数据 */
    public BtcInfoResp mBtcInfo;
    public String mBeautyId;
    /**
     * Stays -1 until a time is chosen if the launch intent carried none; confirm refuses any value
     * of 0 or below.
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
    @BindView(R.id.reserve_date_BtnConfirmRight)        //右侧按钮
    public Button mBtnConfirmRight;
    @BindView(R.id.dialog_reserve_time_MsvMain)
    public ScrollView mMsvMain;

    /**
     * 加载美容师信息
     */
    private void bingBtcInfo(BtcInfoResp data) {
        if (data == null) {
            return;
        }
        // Unlike the full page, this passes a placeholder drawable to the image loader.
        PhotoLoader.loadWithPlaceholder(mCivHead, data.getHeadpic(), R.mipmap.ic_head_beautician_def);
        mTvName.setText(data.getName());
        mRbScore.setRating(StringUtil.parseFloat(data.getStoreScore()));

        // Each string in getBtcTag becomes one tag view, and the adapter is replaced every time
        // this runs.
        mTlTag.setAdapter(new TagAdapter<String>(data.getBtcTag()) {
            @Override
            public View getView(FlowLayout parent, int position, String strings) {
                // attachToRoot is false because the flow layout adds the returned view itself;
                // passing parent still applies the item's layout params.
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_beautician_tag, parent, false);
                TextView tvTag = (TextView) view.findViewById(
                        R.id.item_beautician_tag_TvContent);
                tvTag.setText(strings);
                return view;
            }
        });
    }

    private void bingView(List<CheckWorkTimeResp> data) {
        if (data == null) {
            return;
        }
        // More than seven days shows the arrow: 10 days gives VISIBLE, 7 gives GONE.
        mIvNext.setVisibility(data.size() > WEEK_COUNT ? View.VISIBLE : View.GONE);
        if (data.size() > 0) {
            // Shows the first day's times straight away.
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
                    // Each click rebuilds the time fragment for the tapped day's timestamp.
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
                // Evaluated only when scrolling settles.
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
        // Unlike the full page, this passes "10" as the third argument. mBtcInfo must be set
        // because its id is read without a check, and results are handled on the main thread
        // because they update the adapter and views.
        HttpUtil.checkWorkTime2(mBtcInfo.getId(),
                mBeautyId, "10").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<CheckWorkTimeResp>>>() {

                    @Override
                    public void onError(int resultCode, String errorMsg, String errorEntity) {
                        le(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<CheckWorkTimeResp>> t) {
                        if (t.getData() != null) {
                            // setNewData swaps the list that the click listener and the next arrow
                            // read by position.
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
        //设置 高度
        double height = ABAppUtil.getScreenHeight(this);
        // The cast holds only while the scroll view's parent is a LinearLayout; any other parent
        // type throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMsvMain.getLayoutParams();
        params.height = (int) (height * 0.6);
        mMsvMain.setLayoutParams(params);
        initRv();
        // The dialog hides the score bar and shows its own confirm button on the right.
        mRbScore.setVisibility(View.GONE);
        mBtnConfirmRight.setVisibility(View.VISIBLE);
    }

    private void replaceFrag(long date) {
        // With no record there is no id for the fragment, so the time pane stays as it is.
        if (mBtcInfo == null) {
            return;
        }
        // replace keeps a single time fragment in the frame, and the current mSelectedDate is
        // handed over with the new day.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.reserve_date_FlContent,
                        ReserveDateTimeFragment.newInstance(mBtcInfo.getId(), mBeautyId, date, mSelectedDate))
                .commit();
    }

    /**
     * The extras use the BUNDLE keys read back in initVariables, and the result comes to the
     * caller's onActivityResult with requestCode.
     */
    public static void start(Activity ctx, String beautyId, BtcInfoResp data, long selectedTime, int requestCode) {
        Intent intent = new Intent(ctx, ReserveDateDialogAty.class);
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
        // -1 when the caller passed no earlier time.
        mSelectedDate = getIntent().getLongExtra(BUNDLE_SELECTED_TIME, -1);
        /* 更新控件 */
        setupUI();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // A touch outside the window finishes the activity without setting a result, so the caller
        // sees RESULT_CANCELED.
        setFinishOnTouchOutside(true);
        setContentView(R.layout.aty_dialog_reserve_time);
        // Full width and content height, anchored to the bottom with its own window animation, so
        // the activity appears as a sheet rising from the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.aty_dialog_anim);
        // initView reads the bound scroll view's layout params, so it runs after the layout is
        // set.
        initView();
    }

    private void setupUI() {
        // Fills the header from the record read out of the intent.
        bingBtcInfo(mBtcInfo);
    }

    @Override
    public void loadData() {
        super.loadData();
        /* 加载时间 */
        getWorkDay();
    }

    /* 点击 */
    @OnClick({R.id.reserve_date_BtnConfirmRight, R.id.reserve_date_IvNext})
    public void onClick(View v) {
        int vId = v.getId();
        // 预约按钮
        if (vId == R.id.reserve_date_BtnConfirmRight) {
            // Blocks confirming with no pick: the default -1, or 0, shows a toast and keeps the
            // window open.
            if (mSelectedDate <= 0) {
                ToastUtil.showToast(getApplicationContext(), "请选择预约时间");
                return;
            }
            Intent intent = getIntent();
            // The result goes under "selectedTime", the same string as BUNDLE_SELECTED_TIME, on
            // the reused launch intent.
            intent.putExtra("selectedTime", mSelectedDate);
            setResult(RESULT_OK, intent);
            finish();
            // 下一天
        } else if (vId == R.id.reserve_date_IvNext) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRvDate.getLayoutManager();
            // Scrolls one day past the last visible one, clamped to the last index: with days 0 to
            // 6 visible out of 10, min(7, 9) = 7.
            mRvDate.smoothScrollToPosition(Math.min(
                    layoutManager.findLastVisibleItemPosition() + 1,
                    mDayAdapter.getData().size() - 1));
        }
    }

    @Override
    public void updateSelectedDate(long date) {
        // Listener callback; once the stored time is above zero, the confirm button will accept
        // it.
        mSelectedDate = date;
    }
}
