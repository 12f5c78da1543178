/*
 * Lets the user pick a district within a province and city and bind it. start passes the province
 * and city ids and waits for a result, and loadData fetches that area's districts into the
 * ListView. Tapping a row stores the district id in areaId, and the title bar's right button asks
 * for confirmation before sending areaId to the server. On a successful bind the page sets
 * RESULT_OK and finishes, and the caller receives it under CHANGE_DISTRICT_REQUEST.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.DistrictResp;
import com.zennerel.client.model.ProxyAreaResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.DistrictAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BindCityAty extends TitleBarAty implements AdapterView.OnItemClickListener {
    /** 业绩绑定城市和区县 */
    public static final int CHANGE_DISTRICT_REQUEST = 101;
    /**
     * Intent extra keys that are read back in initVariables.
     */
    public static final String PROVINCE_ID = "province-id";
    public static final String CITY_ID = "city-id";
    @BindView(R.id.tv_distric) public TextView tvDistric;
    @BindView(R.id.lv_district_list) public ListView lvDistrictList;
    public String provinceId;// 省份id
    public String cityId;// 城市id
    public String areaId;// 区县:确认绑定时传
    /**
     * Holds the rows shown in the list so onItemClick can map a position to a district. It is
     * replaced, not filled, when data arrives.
     */
    public List<DistrictResp> mList = new ArrayList<DistrictResp>();
    public DistrictAdapter districtAdapter;
    /**
     * The confirmation dialog that is currently built, kept so its buttons can dismiss it.
     */
    public CommonDialog commonDialog;

    /**
     * Shows the province and city names joined with no separator, so province "A" and city "B"
     * give "AB". It then installs a new adapter over the response's district list.
     */
    private void bindListView(ProxyAreaResp result) {
        if (result == null) {
            return;
        }

        tvDistric.setText(String.format("%s%s", result.getProvince(), result.getCity()));
        // mList must be the same list the adapter shows, because onItemClick indexes into it with
        // the ListView position.
        mList = result.getList();
        districtAdapter = new DistrictAdapter(mContext, mList, R.layout.item_district_list);
        lvDistrictList.setAdapter(districtAdapter);
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void operation(Context context, String title, String content, String left, View.OnClickListener leftL, String right, View.OnClickListener rightL) {
        // The dialog cannot be cancelled, so it closes only through one of its two button
        // handlers.
        commonDialog = new CommonDialog.Builder(context).setLeftButton(left, leftL).setRightButton(right, rightL).setTitle(title).setContent(content).setCancelable(false).create();
        commonDialog.show();
    }

    private void showConfirmDialog() {
        operation(
                this, "确认选择", "确认后，身份将永久锁定该地区所产生的收益，不可修改", "取消", new View.OnClickListener() {

                    @Override public void onClick(View v) { dismissDialog(commonDialog); }
                }, "确认", new View.OnClickListener() {

                    // Confirm closes the dialog first, then sends the bind request, which may
                    // finish the page.
                    @Override public void onClick(View v) {
                        dismissDialog(commonDialog);
                        uploadData();
                    }

                });
    }

    /**
     * context must be an Activity, because the cast is needed for startActivityForResult; any
     * other Context throws ClassCastException.
     */
    public static void start(Context context, String provinceId, String cityId) {
        Intent intent = new Intent(context, BindCityAty.class);
        intent.putExtra(PROVINCE_ID, provinceId);
        intent.putExtra(CITY_ID, cityId);
        ((Activity) context).startActivityForResult(intent, CHANGE_DISTRICT_REQUEST);
    }

    private void uploadData() {
        // Sends the district tapped last. The title bar button reaches this only after checking
        // that areaId is not empty.
        HttpUtil.bindCity(areaId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List>>() {
                    // On failure the page stays open with the server message shown, so the user
                    // can confirm again.
                    @Override public void onError(int code, String msg, String detail) {
                        super.onError(code, msg, detail);
                        showToast(msg);
                    }

                    @Override public void onSuccess(BaseEntity<List> result) {
                        BindCityAty.this.setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Builds a title bar whose right-hand text acts as the confirm button.
     */
    public TitleBar createTitleBar(String title, View.OnClickListener onClickListener) {
        return new TitleBar.Builder(this).setRightText("确认  ", onClickListener)//右边标题
                .setTitle(title)//中间标题
                .build();
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        provinceId = intent.getStringExtra(PROVINCE_ID);
        cityId = intent.getStringExtra(CITY_ID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_bind_city, createTitleBar("绑定城市", new View.OnClickListener() {

            @Override public void onClick(View v) {
                // Nothing is sent until a district row has been tapped, because areaId starts as
                // null.
                if (TextUtils.isEmpty(areaId)) {
                    ToastUtil.showToast(mContext, "请选择区县");
                } else {
                    showConfirmDialog();
                }
            }
        }));
        lvDistrictList.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // provinceId and cityId come from initVariables and are null if the page was opened
        // without those extras.
        HttpUtil.getProxyCityList(provinceId, cityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ProxyAreaResp>>() {

                    @Override
                    public void onError(int state, String msg, String detail) {
                        super.onError(state, msg, detail);
                        le(state + msg);//打印日志
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<ProxyAreaResp> result) {
                        ProxyAreaResp proxyAreaResp = result.getData();
                        // Missing data shows a generic failure toast and leaves the list as it
                        // was.
                        if (proxyAreaResp == null) {
                            showToast(getString(R.string.text_operating_fail));
                            return;
                        }
                        bindListView(proxyAreaResp);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap only records the selection; areaId keeps the row tapped last, and binding waits
        // for the title bar button.
        areaId = mList.get(position).getId(); // ListView的Item点击监听
    }

}
