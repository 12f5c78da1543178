/*
 * Buys a membership card for a chosen store. loadData fetches the card's banner, name and price
 * and shows them; the store id and name come from the launching intent or later from the store
 * picker's result, and the pay button is enabled only while a store name is set. Tapping pay sends
 * the store and the entered partner phone to create an order, and on success opens PayOrderAty
 * with the new order's id and number. Request failures show a toast and close any loading dialog
 * that was opened.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.seniority_module.OrderEntity;
import com.zennerel.client.model.net.seniority_module.SeniorityBeautyEntity;
import com.zennerel.client.model.net.seniority_module.SeniorityEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.utils.CommonUtil;
import core.base.utils.image.PhotoLoader;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 美业会员
 */
public class PurchaseAmericanMemberActivity extends TitleBarAty {

    /**
     * Intent keys written by start and read back in initVariables.
     */
    public static final String EXTRA_BEAUTY_ID = "extra_beauty_id";
    public static final String EXTRA_BEAUTY_NAME = "extra_beauty_name";
    @BindView(R.id.img_banner)
    public ImageView bannerImg;
    @BindView(R.id.tv_member_card_name)
    public TextView tvMemberCardName;
    @BindView(R.id.tv_amounts_payable)
    public TextView tvAmountsPayable;
    @BindView(R.id.tv_choose_beauty)
    public TextView tvChooseBeauty;
    @BindView(R.id.et_partner_phone)
    public EditText etPartnerPhone;
    @BindView(R.id.btn_member_card_pay)
    public Button btnMemberCardPay;

    public int phoneLength;
    /**
     * The selected store; set from the intent, replaced whenever the store picker returns
     * RESULT_OK, and sent with the order.
     */
    public String beautyId;
    public String beautyName;

    /**
     * An empty or null name shows blank and an empty or null money shows "¥0".
     */
    private void bindDataToView(SeniorityEntity data) {
        // A null data object throws here, and the exception is caught and printed by the calling
        // onSuccess.
        PhotoLoader.loadWebpNoCache(bannerImg, data.getPayBanner());
        String seniorityName = data.getSeniorityName();
        if (TextUtils.isEmpty(seniorityName)) {
            seniorityName = "";
        }
        String money = data.getMoney();
        if (TextUtils.isEmpty(money)) {
            money = "0";
        }
        tvMemberCardName.setText(seniorityName);
        tvAmountsPayable.setText(String.format("¥%s", money));
    }

    private void sendCreateSeniorityCardOrderRequest(String phone, String beautyId, String beautyName) {
        // The dialog opened here is closed in every callback, so it does not stay on screen after
        // the request ends.
        showLoadingDialog(getString(R.string.text_order_committing));
        HttpUtil.createSeniorityCardOrder(phone, beautyId,beautyName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OrderEntity>>() {
                    @Override
                    public void onConnectionTimeout(String e) {
                        super.onConnectionTimeout(e);
                        dismissLoadingDialog();
                        showToast(e);
                    }

                    @Override
                    public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<OrderEntity> data) {
                        dismissLoadingDialog();
                        try {
                            OrderEntity orderInfo = data.getData();
                            // A null body throws here; the exception is only printed and no
                            // payment screen opens, though the dialog is already closed.
                            long orderId = orderInfo.getOrderId();
                            String orderNumber = orderInfo.getOrderNumber();
                            // The numeric order id is turned into text for PayOrderAty; the
                            // remaining arguments are the same for every card purchase from this
                            // screen.
                            PayOrderAty.start(mContext, String.valueOf(orderId), orderNumber, "1", Integer.valueOf("1"), 1, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取支付详情
     */
    private void sendAmericanMemberDataRequest() {
        // Loads the card details; callbacks run on the main thread because onSuccess writes to the
        // views.
        HttpUtil.confirmBuySeniority2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SeniorityEntity>>() {
                    @Override
                    public void onConnectionTimeout(String e) {
                        super.onConnectionTimeout(e);
                        showToast(e);
                    }

                    @Override
                    public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SeniorityEntity> data) {
                        try {
                            SeniorityEntity showingsResp = data.getData();
                            bindDataToView(showingsResp);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void start(Context context, String beautyId, String beautyName) {
        Intent intent = new Intent(context, PurchaseAmericanMemberActivity.class);
        intent.putExtra(EXTRA_BEAUTY_ID, beautyId);
        intent.putExtra(EXTRA_BEAUTY_NAME, beautyName);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        // Both extras may be missing when the screen is opened without a preselected store.
        beautyId = intent.getStringExtra(EXTRA_BEAUTY_ID);
        beautyName = intent.getStringExtra(EXTRA_BEAUTY_NAME);
        // With no store given, the row shows a hint and is set clickable for the picker; with a
        // store given, its drawables are removed and it is set not clickable.
        if (TextUtils.isEmpty(beautyId) || TextUtils.isEmpty(beautyName)) {
            tvChooseBeauty.setHint("请选择门店");
            tvChooseBeauty.setClickable(true);
        } else {
            tvChooseBeauty.setCompoundDrawables(null, null, null, null);
            tvChooseBeauty.setClickable(false);
        }
        // Runs even when the extras are missing: a null or empty name sets the tag false, so pay
        // stays disabled until a store is picked.
        initBeautyData(beautyId, beautyName);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_purchase_american_member, getString(R.string.title_purchase_american_member));
        // Moves the cursor to the end of any text already in the phone field.
        etPartnerPhone.setSelection(etPartnerPhone.getText().length());
        phoneLength = getResources().getInteger(R.integer.phone_max_length);
        initViewState();
    }

    private void initViewState() {
        // The tag on the store row records whether a store is chosen; checkButtonState reads it to
        // enable pay.
        tvChooseBeauty.setTag(false);
    }

    /**
     * 初始化门店选择信息
     *
     * @param beautyid   美容会馆id
     * @param beautyname 美容会馆name
     */
    private void initBeautyData(String beautyid, String beautyname) {
        tvChooseBeauty.setText(beautyname);
        tvChooseBeauty.setTextColor(ContextCompat.getColor(this, R.color.c_333333));
        // Example: a name of "Main Hall" sets the tag true and enables pay, while null or "" sets
        // it false and disables pay.
        tvChooseBeauty.setTag(!TextUtils.isEmpty(beautyname));
        checkButtonState();
    }

    /**
     * 更新支付按钮状态
     */
    private void checkButtonState() {
        // The cast to boolean needs the tag to have been set, which initViewState or
        // initBeautyData does first.
        btnMemberCardPay.setEnabled((boolean) tvChooseBeauty.getTag());
    }

    @Override
    public void loadData() {
        super.loadData();
        sendAmericanMemberDataRequest();
    }

    @OnClick({R.id.tv_choose_beauty, R.id.btn_member_card_pay})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_beauty://选择会馆
                // Taps too close to the previous one are ignored, for both the store row and the
                // pay button.
                if (!CommonUtil.checkClickInterval()) {
                    return;
                }
                // The current store id goes to the picker, whose result comes back through
                // onActivityResult.
                ChooseBeautyListAty.startForResult(this,beautyId,ChooseBeautyListAty.REQ_CODE);
                break;
            case R.id.btn_member_card_pay://立即购买
                if (!CommonUtil.checkClickInterval()) {
                    return;
                }
                // An empty phone is sent as an empty string; its length is not checked here.
                String phone = etPartnerPhone.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    phone = "";
                }
                sendCreateSeniorityCardOrderRequest(phone, beautyId, beautyName);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is treated as a store pick, and a SeniorityBeautyEntity
        // is expected under the "BeautyDetail" extra.
        if (resultCode == RESULT_OK) {
            SeniorityBeautyEntity entity = (SeniorityBeautyEntity) data.getSerializableExtra("BeautyDetail");
            beautyId = entity.getId();
            beautyName = entity.getBeautyName();
            initBeautyData(beautyId, beautyName);
        }
    }
}
