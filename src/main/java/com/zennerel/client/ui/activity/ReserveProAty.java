/*
 * Lets the user pick the services offered for one beautician from a two-column grid and returns
 * the picks to the caller. mSelectedData holds the picks and is passed to both the grid adapter
 * and the selection pop-up. Taps toggle items by service id, and a package cannot be mixed with
 * plain services. The bottom bar shows the pick count and total time. Confirm writes both into the
 * launching intent and finishes with RESULT_OK. On create, page 0 of the service list is fetched.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.ReserveProGridAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.popwindow.ReserveProSelectedPop;

import core.base.log.ToastUtil;
import core.base.utils.StringUtil;
import core.base.views.recyclerview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ReserveProAty extends TitleBarAty implements View.OnClickListener {

    /**
     * Extra keys written by start and read back in initData.
     */
    public static final String BUNDLE_BEAUTY_ID = "beautyId";
    public static final String BUNDLE_SELECTED_DATA = "selectedData";
    public static final String BUNDLE_SERVICE_TIME = "serviceTimeTotal";

    @BindView(R.id.reserve_pro_RvData)
    public RecyclerView mRvData;
    @BindView(R.id.reserve_pro_IvArrow)
    public ImageView mIvArrow;
    @BindView(R.id.reserve_pro_TvReserveCount)
    public TextView mTvReserveCount;
    @BindView(R.id.reserve_pro_TvReserveTimeCount)
    public TextView mTvReserveTimeCount;
    @BindView(R.id.reserve_pro_BtnConfirm)
    public Button mBtnConfirm;
    @BindView(R.id.reserve_pro_LlBottom)
    public LinearLayout mLlBottom;

    /**
     * Backing list given to the adapter. Network results reach it through replaceData or addData.
     */
    public List<ServiceInfoResp<ServiceInfoResp.ActiveBean>> mData;
    public String mBeautyId;

    // 选中的预约项目数据
    public ArrayList<ServiceInfoResp<ServiceInfoResp.ActiveBean>> mSelectedData = new ArrayList<>();
    /**
     * Built with the same mSelectedData list object, so adds and removes made here are seen by the
     * adapter.
     */
    public ReserveProGridAdapter mServiceAdapter;
    public ReserveProSelectedPop mProSelectedPop;
    /**
     * Total time passed in as text by the caller. It is read only when a previous selection was
     * also passed.
     */
    public String mServiceTimeTotal;

    /**
     * selectedData travels as a Serializable extra and is read back in initData.
     */
    public static void start(Activity activity,
                             String beautyId,
                             ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> selectedData,
                             String serviceTime,
                             int requestCode) {
        Intent intent = new Intent(activity, ReserveProAty.class);
        intent.putExtra(BUNDLE_BEAUTY_ID, beautyId);
        intent.putExtra(BUNDLE_SELECTED_DATA, selectedData);
        intent.putExtra(BUNDLE_SERVICE_TIME, serviceTime);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_reserve_pro, "预约项目");
        // initData runs first, so the adapter built in initRv and the texts set in setupUI already
        // see the preselected items.
        initData();
        initView();
        setupUI();
        sendRequest();
    }

    private void initData() {
        mBeautyId = getIntent().getStringExtra(BUNDLE_BEAUTY_ID);
        // With no extra, nothing is preselected and mServiceTimeTotal stays null. setupUI then
        // shows "0". Given 2 items and "90", the bar shows 2 and 90.
        ArrayList selectedList = (ArrayList) getIntent().getSerializableExtra(BUNDLE_SELECTED_DATA);
        if (selectedList != null) {
            mServiceTimeTotal = getIntent().getStringExtra(BUNDLE_SERVICE_TIME);
            mSelectedData.addAll(selectedList);
        }
    }

    private void initView() {
        initRv();
        initPop();
    }

    private void initRv() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvData.setLayoutManager(layoutManager);
        int spacing = getResources().getDimensionPixelSize(R.dimen.m_5);
        mRvData.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        // The grid starts empty and fills when the request returns.
        mData = new ArrayList<>();
        mServiceAdapter = new ReserveProGridAdapter(mData, mSelectedData);
        mServiceAdapter.setOnItemClickListener(getItemClickListener());
        mRvData.setAdapter(mServiceAdapter);
    }

    private void initPop() {
        mProSelectedPop = new ReserveProSelectedPop(this);
    }

    /**
     * 改变数据与UI
     */
    private void setupUI() {
        updateStr(String.valueOf(mSelectedData.size()), mServiceTimeTotal == null ? "0" : mServiceTimeTotal);
    }

    private void sendRequest() {
        // Only page 0 is requested, so the result replaces the grid data.
        getShopService(0);
    }


    @OnClick({R.id.reserve_pro_IvArrow,
            R.id.reserve_pro_BtnConfirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reserve_pro_IvArrow:
                // The pop-up is anchored to the bottom bar.
                showPop(mLlBottom);
                break;
            case R.id.reserve_pro_BtnConfirm:
                // With nothing selected, a toast is shown and the screen stays open.
                if (mSelectedData.size() <= 0) {
                    ToastUtil.showToast(this, "请选择一个服务项目!");
                    return;
                }
                // The result goes into the intent that started this screen. Its keys, serviceList
                // and serviceTime, differ from the BUNDLE_ keys used for input.
                Intent intent = getIntent();
                intent.putExtra("serviceList", mSelectedData);
                // Time comes from the shown text, so it matches whatever updateStr last wrote,
                // including values reported by the pop-up.
                intent.putExtra("serviceTime", mTvReserveTimeCount.getText().toString());
                this.setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private BaseQuickAdapter.OnItemClickListener getItemClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceInfoResp itemData = (ServiceInfoResp) adapter.getData().get(position);
                if (itemData != null) {
                    ReserveProAty activity = ReserveProAty.this;
                    // Matching by service id, not by object, lets a tapped item match a
                    // preselected item that arrived through the intent as a separate object.
                    int clickIndex = activity.getClickItem(itemData);
                    if (clickIndex != -1) {
                        mSelectedData.remove(clickIndex);
                        updateBottom(adapter, position);
                    } else if (ReserveProAty.this.canAdd(itemData)) {
                        mSelectedData.add(itemData);
                        updateBottom(adapter, position);
                    }
                }
            }
        };
    }

    /**
     * Returns the index of the first selected item with the same service id, or -1 when none
     * matches.
     */
    private int getClickItem(ServiceInfoResp<ServiceInfoResp.ActiveBean> itemData) {
        for (int i = 0, size = mSelectedData.size(); i < size; i++) {
            if (mSelectedData.get(i).getServiceId().equals(itemData.getServiceId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Packages and plain services are never mixed. With [haircut] selected, tapping a package sets
     * selectedPack and is refused. With [package A] selected, tapping a plain service sets
     * selectedProj. With [package A] selected, tapping package B sets neither flag, so it is
     * added.
     */
    private boolean canAdd(ServiceInfoResp<ServiceInfoResp.ActiveBean> bean) {
        boolean notNull = bean != null;

        boolean selectedPack = (bean.isPackage() && mSelectedData.size() > 0 && !packageCheck());
        boolean selectedProj = mSelectedData.size() > 0 && packageCheck() && !bean.isPackage();

        if (selectedPack || selectedProj) {
            ToastUtil.showToast(this.getApplicationContext(), "套餐无法与项目同时选择");
            return false;
        }
        return notNull;
    }

    /**
     * 判断选中的项目中是否有套餐
     */
    private boolean packageCheck() {
        // Returns true at the first package found. An empty selection gives false.
        for (ServiceInfoResp<ServiceInfoResp.ActiveBean> data : mSelectedData) {
            if (data.isPackage())
                return true;
        }
        return false;
    }

    /**
     * dismiss restores the down arrow. update copies the pop-up's texts to the bottom bar and
     * refreshes every grid cell, since no position is given.
     */
    private ReserveProSelectedPop.PopListener getPopListener() {
        return new ReserveProSelectedPop.PopListener() {
            @Override
            public void dismiss() {
                mIvArrow.setImageResource(R.mipmap.ic_arrow_down_gray);
            }

            @Override
            public void update(CharSequence reserveCount, CharSequence reserveTime) {
                updateStr(reserveCount, reserveTime);
                mServiceAdapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * 显示或关闭弹窗
     */
    private void showPop(View view) {
        // A second tap on the arrow closes an open pop-up.
        if (mProSelectedPop.isShowing()) {
            mProSelectedPop.dismiss();
        } else {
            // The pop-up opens only when at least one item is selected.
            if (mSelectedData.size() == 0) {
                ToastUtil.showToast(this.getApplicationContext(), "请选择预约项目");
                return;
            }

            mIvArrow.setImageResource(R.mipmap.ic_arrow_up_gray);
            // Passes the shared selection list and the current bottom texts, with a new listener
            // each time it opens.
            mProSelectedPop.show(view,
                    mSelectedData,
                    mTvReserveCount.getText(),
                    mTvReserveTimeCount.getText(),
                    getPopListener(),
                    this);
        }
    }

    /**
     * 更新底部的已选项目数与总时长文字
     */
    private void updateBottom(RecyclerView.Adapter adapter, int position) {
        // Count and time are recomputed from the whole selection, then only the tapped cell is
        // redrawn.
        updateStr(String.valueOf(mSelectedData.size()),
                String.valueOf(getSelectedTimeTotal()));
        adapter.notifyItemChanged(position);
    }

    private void updateStr(CharSequence reserveCount, CharSequence reserveTime) {
        mTvReserveCount.setText(reserveCount);
        mTvReserveTimeCount.setText(reserveTime);
    }

    /**
     * Sums each selected item's serviceTime parsed with StringUtil.toInt. For items of "30" and
     * "45" the total is 75. A null list gives 0.
     */
    public int getSelectedTimeTotal() {
        int time = 0;
        if (mSelectedData == null)
            return time;
        for (ServiceInfoResp<ServiceInfoResp.ActiveBean> data : mSelectedData) {
            time += StringUtil.toInt(data.getServiceTime());
        }

        return time;
    }

    private void getShopService(int page) {
        // Results are observed on the main thread because onSuccess changes the adapter.
        HttpUtil.fetchShopServices(mBeautyId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>>>() {
                    @Override
                    public void onError(int code, String message, String info) {
                        // Errors show the server message as a toast and leave the grid unchanged.
                        ToastUtil.showToast(ReserveProAty.this.getApplicationContext(), message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>> bean) {
                        // Null data leaves the grid as it is. Page 0 replaces the data and later
                        // pages append to it.
                        if (bean.getData() != null) {
                            if (page == 0)
                                mServiceAdapter.replaceData(bean.getData());
                            else
                                mServiceAdapter.addData(bean.getData());
                        }
                    }
                });
    }
}
