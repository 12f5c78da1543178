/*
 * Lists the beauticians for one service page by page and returns the chosen one to the calling
 * activity. initVariables reads the launch extras, initViews sets up the list and the load-more
 * listener, and loadData fetches page 0. Each load-more fetches mPage + 1 and appends it. Tapping
 * a row's reserve button stores that row in mSelectedItem. For a package the result is returned at
 * once; otherwise a date dialog opens, and onActivityResult returns the beautician together with
 * the chosen time.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BtcInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.ReserveBeauticianAdapter;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.MDDLogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 预约技师
 */
public class ReserveBeauticianAty extends TitleBarAty implements OnLoadMoreListener {

    public static final String BUNDLE_BEAUTY_ID = "beautyId";
    public static final String BUNDLE_BEAUTY_NAME = "beautyName";
    public static final String BUNDLE_SELECTED_SERVICE = "serviceId";
    public static final int REFRESH_MIN_TIME = 2000;
    public static final String BUNDLE_SELECTED_BEAU_DATA = "btcInfo";
    /**
     * 时间选择requestCode
     */
    public static final int REQ_CODE_RESERVE_DATE = 6;
    public static final String BUNDLE_IS_PACK = "isPack";
    public static final String BUNDLE_SELECTED_TIME  = "selectedTime";
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView       mRvData;

    public ReserveBeauticianAdapter mBtcAdapter;
    /**
     * Index of the last page loaded. It is set only when an appended page arrives with non-null
     * data, so after a failed load-more the same page is requested again.
     */
    public int                      mPage          = 0;
    /**
     * -1 when the caller passed no time.
     */
    public long                     mSelectedTime;
    public String                   mBeautyId;
    public String                   mBeautyName;
    public String                   mServiceId;
    /**
     * Beautician chosen earlier, passed in by the caller; null when none was passed.
     */
    public BtcInfoResp              mBtcInfo;
    /**
     * Set on a reserve tap and read again in onActivityResult once the date dialog returns.
     */
    public BtcInfoResp              mSelectedItem;
    public boolean                  mIsPack;

    /**
     * @param act
     * @param serviceId       服务项目id
     * @param beautyId        美容院id
     * @param selectedBeauDat 选择好的技师对象
     */
    public static void start(Activity act, String serviceId, String beautyId, String beautyName,
                             BtcInfoResp selectedBeauDat, long selectedTime, boolean isPack, int reqCode) {
        Intent intent = new Intent(act, ReserveBeauticianAty.class);
        intent.putExtra(BUNDLE_BEAUTY_ID, beautyId);
        intent.putExtra(BUNDLE_BEAUTY_NAME, beautyName);
        intent.putExtra(BUNDLE_SELECTED_SERVICE, serviceId);
        intent.putExtra(BUNDLE_SELECTED_TIME, selectedTime);
        intent.putExtra(BUNDLE_IS_PACK, isPack);
        intent.putExtra(BUNDLE_SELECTED_BEAU_DATA, selectedBeauDat);
        // Opened for a result; the selected beautician travels as a Serializable extra and
        // initVariables reads it back with getSerializableExtra.
        act.startActivityForResult(intent,reqCode);
    }

    /**
     * 查询列表
     *
     * @param page
     * @param isAppend 是否是加载更多
     */
    private void getBtcList(final int page, final boolean isAppend) {
        MDDLogUtil.e("mServiceId="+mServiceId);
        HttpUtil.getBtcServiceList2(mServiceId, page)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new NetSubscriber<BaseEntity<List<BtcInfoResp>>>() {

                    @Override
                    public void onFinish(int code, String msg, BaseEntity<List<BtcInfoResp>> entity) {
                        super.onFinish(code, msg, entity);
                        // Runs after the request ends and closes the loading indicator that
                        // matches isAppend.
                        delayCompleted(System.currentTimeMillis(), isAppend);
                    }

                    @Override
                    public void onError(int code, String msg, String desc) {
                        // A failed load-more stops the footer spinner; a failed first load is only
                        // logged.
                        if (isAppend) {
                            mSwipeToLoadLayout.setLoadingMore(false);
                        } else {
                            MDDLogUtil.v(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<BtcInfoResp>> entity) {
                        try {
                            List<BtcInfoResp> btcInfoResp = entity.getData();
                            // Null data leaves the adapter unchanged; the first load replaces the
                            // list and a load-more appends to it.
                            if (btcInfoResp != null) {
                                if (isAppend) {
                                    mPage = page;
                                    mBtcAdapter.addData(btcInfoResp);
                                } else {
                                    mBtcAdapter.setNewData(btcInfoResp);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 结束刷新或者加载更多
     */
    private void delayCompleted(long start, final boolean isAppend) {
        System.currentTimeMillis();
        // The delay is always 0, so the indicator closes on the next pass of the view's message
        // queue.
        refreshCompleted(isAppend, 0);
    }

    private BaseQuickAdapter.OnItemChildClickListener getOnItemChildClickListener () {
        return new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                // Only the reserve button of a row reacts; taps on other child views do nothing.
                if (view.getId() == R.id.item_reserve_beautician_TvReserve) {
                    mSelectedItem = (BtcInfoResp) adapter1.getData().get(position);
                    String selectedId = null;
                    if(mBtcInfo!=null){
                        selectedId = mBtcInfo.getId();
                    }
                    if(!mIsPack){
                        // The earlier time is passed on only for the same beautician. For example,
                        // if mBtcInfo has id "a", tapping row "a" passes mSelectedTime and tapping
                        // row "b" passes -1; with no mBtcInfo, selectedId is null and -1 is
                        // passed.
                        ReserveDateDialogAty.start(ReserveBeauticianAty.this, mBeautyId, mSelectedItem,mSelectedItem.getId().equals(selectedId) ? mSelectedTime : -1L, REQ_CODE_RESERVE_DATE);
                    }else{
                        // Reuses the launching Intent as the result, so the caller also gets back
                        // its own extras.
                        Intent intent = getIntent();
                        intent.putExtra("beauticianInfo", mSelectedItem);
                        intent.putExtra("reserveDate", 0);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            }
        };
    }

    private void initRv() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvData.setLayoutManager(mLayoutManager);

        String selectedId = null;
        if(mBtcInfo!=null){
            selectedId = mBtcInfo.getId();
        }
        // The adapter gets the previously chosen id and time, which it can use to mark that row.
        mBtcAdapter = new ReserveBeauticianAdapter(new ArrayList<BtcInfoResp>(),selectedId,mSelectedTime);
        mBtcAdapter.setOnItemChildClickListener(getOnItemChildClickListener());
        mRvData.setAdapter(mBtcAdapter);
        // Binding the adapter to the RecyclerView first is needed because setEmptyView with a
        // layout id inflates into that RecyclerView.
        mBtcAdapter.bindToRecyclerView(mRvData);
        mBtcAdapter.setEmptyView(R.layout.layout_empty_data);
        // The empty layout must contain a TextView with id tv_empty_text, or this cast and setText
        // fail.
        TextView tvEmptyText = (TextView) mBtcAdapter.getEmptyView().findViewById(R.id.tv_empty_text);
        tvEmptyText.setText("亲,暂无技师~");
    }

    private void refreshCompleted(final boolean isAppend, long delay) {
        // Checked again inside the Runnable, since the view may be unbound before the delayed post
        // runs.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    if (isAppend) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        try {
            mBeautyId = getIntent().getStringExtra(BUNDLE_BEAUTY_ID);
            mBeautyName = getIntent().getStringExtra(BUNDLE_BEAUTY_NAME);
            mServiceId = getIntent().getStringExtra(BUNDLE_SELECTED_SERVICE);
            // Defaults to -1, the same "no time" value used when the dialog is opened.
            mSelectedTime = getIntent().getLongExtra(BUNDLE_SELECTED_TIME,-1);
            mIsPack = getIntent().getBooleanExtra(BUNDLE_IS_PACK,false);
            Serializable objdata = getIntent().getSerializableExtra(BUNDLE_SELECTED_BEAU_DATA);

            MDDLogUtil.e("===>mBeautyName="+mBeautyName);
            // The salon name goes into the right-hand title text only when it is non-empty.
            if (!TextUtils.isEmpty(mBeautyName)) {
                getTitleBar().setRightTxt(mBeautyName);
            }
            if(objdata!=null){
                mBtcInfo = (BtcInfoResp) objdata;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews(Bundle state) {
        super.initViews(state);
        setContentView(R.layout.aty_reserve_beautician, "预约技师");
        // Only load-more is wired; this screen registers no refresh listener.
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        initRv();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load uses mPage 0 and replaces the list.
        getBtcList(mPage, false);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one loaded; mPage advances only if that page succeeds.
        getBtcList(mPage + 1, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful date dialog result is handled; a cancel keeps this screen open.
        if(REQ_CODE_RESERVE_DATE==requestCode && RESULT_OK==resultCode){
            if(null == data){
                return;
            }
            // -1 when the dialog returned no time.
            long selectedTime = data.getLongExtra(BUNDLE_SELECTED_TIME,-1);
            Intent intent = getIntent();
            intent.putExtra("beauticianInfo", mSelectedItem);
            intent.putExtra("reserveDate", selectedTime);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
