/*
 * Shows the store from a ChooseScanWayResp passed in the intent and lets the user choose between
 * direct buy and recharge pay. Both choices open ToMerchantPayAty with the store id and seat,
 * passing "1" for direct buy and "2" for recharge pay. initVariables reads dataModel, and loadData
 * and every click branch use it. loadData fills the cover, name, seat and up to five description
 * lines. Direct buy goes ahead only when isCanBuy is true and otherwise shows a member prompt
 * dialog. The more-description button fetches the activity explanation list and shows it in a
 * bottom popup anchored to that button.
 */
package com.zennerel.client.ui.activity.scanmodule.consumer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.agentmodule.ActivityExplainResp;
import com.zennerel.client.model.net.scan_module.ChooseScanWayResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.scanmodule.ToMerchantPayAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.scan.ActivityExplainListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.holder.MemberPrivilegesHolder;
import com.zennerel.client.ui.popwindow.PopUtil;

import core.base.utils.CommonUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 扫码后选择支付方式: 直购或充值支付
 */

public class ScanQRCodeChooseActivity extends TitleBarAty {

    /**
     * Key for the serialized response; start writes it and initVariables reads it back with
     * getSerializableExtra.
     */
    public static final String EXTRA_DATA = "extra_data";
    @BindView(R.id.fl_header_view)
    public FrameLayout headerView;
    @BindView(R.id.tv_desc_first)
    public TextView tvFirstDesc;
    @BindView(R.id.tv_desc_two)
    public TextView tvTwoDesc;
    @BindView(R.id.tv_desc_three)
    public TextView tvThreeDesc;
    @BindView(R.id.tv_desc_four)
    public TextView tvFourDesc;
    @BindView(R.id.tv_desc_five)
    public TextView tvFiveDesc;
    @BindView(R.id.iv_more_desc)
    public ImageView ivMoreDesc;
    @BindView(R.id.linear_desc_list)
    public LinearLayout descListLinear;
    @BindView(R.id.iv_store_cover)
    public ImageView storeCover;
    @BindView(R.id.tv_store_name)
    public TextView tvStoreName;
    @BindView(R.id.tv_table_number)
    public TextView tvTableNumber;
    /**
     * Set once in initVariables from the intent and read by loadData and by each click branch.
     */
    public ChooseScanWayResp dataModel;

    /**
     * The response travels as a Serializable extra, so it is a copy that initVariables casts back
     * to ChooseScanWayResp.
     */
    public static void start(Context context, ChooseScanWayResp resp) {
        Intent intent = new Intent(context, ScanQRCodeChooseActivity.class);
        intent.putExtra(EXTRA_DATA, resp);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        dataModel = (ChooseScanWayResp) getIntent().getSerializableExtra(EXTRA_DATA);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode_chosse);
        MddStatusBarUtils.setStatusBarColor3(this, R.color.c_ed2d41);
        MddStatusBarUtils.setStatusBarDarkMode(false, this);
    }

    @Override
    public void loadData() {
        super.loadData();
        PhotoLoader.loadRoundedWithSize(storeCover, dataModel.picInfo, 3, R.mipmap.ic_loading_def);
        tvStoreName.setText(dataModel.name);
        // An empty or null seat hides the row; a seat of "A3" shows "桌号：A3".
        if (!TextUtils.isEmpty(dataModel.seat)) {
            tvTableNumber.setVisibility(View.VISIBLE);
            tvTableNumber.setText(String.format("桌号：%s", dataModel.seat));
        } else {
            tvTableNumber.setVisibility(View.GONE);
        }
        // Fills at most five fixed text views in order, and entries after the fifth are not shown.
        // With three entries, the first three views are made visible and the fourth and fifth keep
        // their layout visibility.
        List<String> descList = dataModel.descList;
        if (descList != null && descList.size() > 0) {
            descListLinear.setVisibility(View.VISIBLE);
            if (descList.size() > 0) {
                tvFirstDesc.setVisibility(View.VISIBLE);
                tvFirstDesc.setText(descList.get(0));
            }
            if (descList.size() > 1) {
                tvTwoDesc.setVisibility(View.VISIBLE);
                tvTwoDesc.setText(descList.get(1));
            }
            if (descList.size() > 2) {
                tvThreeDesc.setVisibility(View.VISIBLE);
                tvThreeDesc.setText(descList.get(2));
            }
            if (descList.size() > 3) {
                tvFourDesc.setVisibility(View.VISIBLE);
                tvFourDesc.setText(descList.get(3));
            }
            if (descList.size() > 4) {
                tvFiveDesc.setVisibility(View.VISIBLE);
                tvFiveDesc.setText(descList.get(4));
            }
        } else {
            descListLinear.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves all five clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_direct_buy, R.id.iv_back_nav, R.id.tv_recharge_pay, R.id.tv_use_desc, R.id.iv_more_desc})
    public void onClickAction(View view) {
        switch (view.getId()) {
            case R.id.iv_back_nav:
                finish();
                break;
            case R.id.btn_direct_buy: //直购
                if (dataModel == null) {
                    showToast("data cannot be null");
                    return;
                }
                // When isCanBuy is true, direct buy opens the payment screen with type "1";
                // otherwise the member prompt dialog is shown instead.
                if (dataModel.isCanBuy()) { //能够直购
                    ToMerchantPayAty.start(this, dataModel.storeId, "", "1", dataModel.seat);
                } else {
                    showMemberPromptDialog(this);
                }
                break;
            case R.id.tv_recharge_pay: //充值支付
                // Recharge pay opens the same payment screen with type "2" and performs no
                // isCanBuy check.
                ToMerchantPayAty.start(this, dataModel.storeId, "", "2", dataModel.seat);
                break;
            case R.id.tv_use_desc: //使用说明
                String url = dataModel.explainUrl;
                // A null or empty explain URL is passed to the web screen as "".
                if (TextUtils.isEmpty(url)) url = "";
                NoTitleWebAty.start(view.getContext(), url, true);
                break;
            case R.id.iv_more_desc: //活动说明
                // The throttle and network guards return without any message, as in the other
                // screens.
                if (!CommonUtil.canClick()) return;
                if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
                if (dataModel == null) {
                    showToast("data cannot be null");
                    return;
                }
                sendActivityExplainListReq(dataModel.storeId, this, view);
                break;
        }
    }

    /*----------------------------------------Star 逻辑请求----------------------------------------*/
    //活动说明
    private void sendActivityExplainListReq(String storeId, Activity activity, View relyView) {
        showLoadingDialog("");
        // The loading dialog is closed first in every callback, before any toast or popup.
        HttpUtil.fetchActivityExplain(storeId).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<List<ActivityExplainResp>>>() {

            @Override
            public void onConnectionTimeout(String errorMessage) {
                super.onConnectionTimeout(errorMessage);
                dismissLoadingDialog();
                showToast(errorMessage);
            }

            @Override
            public void onError(int code, String msg, String fromUrl) {
                super.onError(code, msg, fromUrl);
                dismissLoadingDialog();
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<List<ActivityExplainResp>> model) {
                dismissLoadingDialog();
                try {
                    List<ActivityExplainResp> data = model.getData();
                    // Only a null list is rejected; an empty list still opens the popup with no
                    // rows.
                    if (data == null) {
                        showToast("data cannot be null");
                        return;
                    }
                    showActivityExplainBottomDialog(activity, relyView, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /*----------------------------------------End 逻辑请求----------------------------------------*/


    /*----------------------------------------Star 逻辑处理----------------------------------------*/
    private void showActivityExplainBottomDialog(Activity activity, View relyView, List<ActivityExplainResp> data) {
        // Inflates the popup layout anchored to the tapped view; the close button and list are
        // looked up in its content view.
        PopupWindow popupWindow = PopUtil.createBottomPopup(activity, R.layout.pop_activity_explain, relyView);
        View contentView = popupWindow.getContentView();
        ImageView closeImg = contentView.findViewById(R.id.iv_close);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_activity_list);
        // The adapter starts with an empty list and receives the response through setNewData
        // before it is attached.
        ActivityExplainListAdapter actExplainAdapter = new ActivityExplainListAdapter(new ArrayList<ActivityExplainResp>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        actExplainAdapter.setNewData(data);
        recyclerView.setAdapter(actExplainAdapter);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check makes repeated taps on close harmless.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setAnimationStyle(R.style.BottomDialog_Animation);
        // Shown below the anchor view, using the bottom slide animation set just before.
        popupWindow.showAsDropDown(relyView);
    }

    /**
     * Builds a custom StyledDialog around MemberPrivilegesHolder, which loads a fixed web page.
     * The width is forced to 0.75 of the screen and both cancel flags are set to true.
     */
    private void showMemberPromptDialog(Activity activity) {
        MemberPrivilegesHolder holder = new MemberPrivilegesHolder(activity);
        holder.setUrl("http://o2o.example/index.php/v1.1.0/Index/webCommonModel?Identification=promptMemberWindow");
        ConfigBean config = StyledDialog.buildCustom(holder);
        holder.assingDatasAndEvents(activity, config);
        config.setForceWidthPercent(0.75f);
        config.setCancelable(true, true);
        config.show();
    }

/*----------------------------------------End 逻辑处理----------------------------------------*/
}
