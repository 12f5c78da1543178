/*
 * Shows one day's time slots in a grid, loaded from the server by btcId, beautyId and day, and
 * lets the user pick a slot. A slot can be picked only if it is reservable and not yet past, and
 * the pick goes to the host activity when that activity implements ReserveTimeSelectedListener.
 * newInstance packs the arguments and initData reads them back. onCreateView builds the grid
 * behind a loading view, onViewCreated starts the request, and the loading view is hidden when the
 * request finishes or the view goes away.
 */
package com.zennerel.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.CheckWorkTimeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.ReserveDateTimeGridAdapter;
import com.zennerel.client.ui.base.LoadingFragment;
import com.zennerel.client.ui.listener.ReserveTimeSelectedListener;

import core.base.log.ToastUtil;
import core.base.views.grid.GridLayoutList;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 服务时间表
 */
public class ReserveDateTimeFragment extends LoadingFragment {
    /**
     * These keys are shared by newInstance and initData and must stay in step.
     */
    public static final String BUNDLE_BEAUTY_ID = "beautyId";
    public static final String BUNDLE_BTC_ID = "btcId";
    public static final String BUNDLE_DAY = "day";
    public static final String BUNDLE_SELECTED_TIME = "selectedTime";
    @BindView(R.id.reserve_date_time_GllData)
    public GridLayoutList mGllData;
    public ReserveDateTimeGridAdapter mTimeAdapter;
    public ReserveTimeSelectedListener mListener;
    public String mBtcId;
    public String mBeautyId;
    public long mCurrentDay;
    public long mSelectedTime;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_reserve_date_time);
        // When the activity does not implement the listener, selections still update the grid but
        // are reported nowhere.
        if (getActivity() instanceof ReserveTimeSelectedListener) {
            mListener = (ReserveTimeSelectedListener) getActivity();
        }
        // initData must run before setupUI, because initGrid reads mSelectedTime.
        initData();
        setupUI();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        mBeautyId = arguments.getString(BUNDLE_BEAUTY_ID);
        mBtcId = arguments.getString(BUNDLE_BTC_ID);
        // Both longs default to -1 when the key is absent.
        mCurrentDay = arguments.getLong(BUNDLE_DAY, -1);
        mSelectedTime = arguments.getLong(BUNDLE_SELECTED_TIME, -1);
    }

    private void setupUI() {
        showLoadingView();
        initGrid();
    }

    private void loadData() {
        getWorkTime();
    }

    private void initGrid() {
        mTimeAdapter = new ReserveDateTimeGridAdapter(new ArrayList<>());
        mGllData.setAdapter(mTimeAdapter);
        // The -1 default, and any value that is not positive, leaves the grid with no preselected
        // slot.
        if (mSelectedTime > 0) {
            mTimeAdapter.setSelectedTime(mSelectedTime);
        }
        mGllData.setOnItemClickListener(getOnItemClickListener());
    }

    private GridLayoutList.OnItemClickListener getOnItemClickListener() {
        return new GridLayoutList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mTimeAdapter == null) {
                    return;
                }

                // 如果不能预约
                if (!mTimeAdapter.getTimeBeans().get(position).canReserve()) {
                    return;
                }

                // 已过期
                if (isExpiration(mTimeAdapter.getTimeBeans().get(position).getTimes())) {
                    return;
                }

                mTimeAdapter.setSelectedTime(mTimeAdapter.getTimeBeans().get(position).getTimes());
                mTimeAdapter.notifyDataSetChanged(false);
                if (mListener != null) {
                    mListener.updateSelectedDate(mTimeAdapter.getTimeBeans().get(position).getTimes());
                }
            }
        };
    }

    /**
     * 时间是否已经过期，不可选中
     */
    private boolean isExpiration(long mSelectTime) {
        // 将当前时间转化成秒
        long currentSeconds = System.currentTimeMillis() / 1000;
        // Example: at 5,500 ms the current time is 5 s, so a slot at 4 is expired and a slot at 5
        // can still be picked, because the test is strict.
        return currentSeconds > mSelectTime;
    }

    private void getWorkTime() {
        // onError shows the message as a toast; null data leaves the grid with its empty starting
        // list.
        HttpUtil.getWorkTime2(mBtcId, mBeautyId, mCurrentDay)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<CheckWorkTimeResp.TimeBean>>>() {

                    @Override
                    public void onFinish(int code, String msg, BaseEntity<List<CheckWorkTimeResp.TimeBean>> response) {
                        super.onFinish(code, msg, response);
                        // onFinish hides the loading view whatever the result.
                        hideLoadingView();
                    }

                    @Override
                    public void onError(int code, String msg, String result) {
                        ToastUtil.showToast(getApplicationContext(), msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<CheckWorkTimeResp.TimeBean>> baseEntity) {
                        if (baseEntity.getData() != null) {
                            mTimeAdapter.replaceTimeBeans(baseEntity.getData());
                        }
                    }
                });
    }

    /**
     * selectedDate is stored as the day to query, and mSelectedTime as the slot to preselect.
     */
    public static ReserveDateTimeFragment newInstance(String btcId, String beautyId, long selectedDate, long mSelectedTime) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_BTC_ID, btcId);
        args.putString(BUNDLE_BEAUTY_ID, beautyId);
        args.putLong(BUNDLE_DAY, selectedDate);
        args.putLong(BUNDLE_SELECTED_TIME, mSelectedTime);

        ReserveDateTimeFragment fragment = new ReserveDateTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        // The loading view is hidden on both detach and view destruction, so it cannot outlive the
        // fragment's view.
        hideLoadingView();
        super.onDetach();
    }


    @Override
    public void onDestroyView() {
        hideLoadingView();
        super.onDestroyView();
    }

}
