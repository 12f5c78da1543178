/*
 * Shows a confirm-order screen for a new-user gift item and submits an order for it. initVariables
 * reads the gift from the intent, then loadData asks the server for order detail and bindData
 * fills the product, price and address views from it, or from the intent's gift when the detail is
 * null. bindData and the area picker both write the province, city and district fields and the
 * isChooseArea flag, and the order button checks that flag before it submits. A successful submit
 * opens the payment screen. Leaving by the title bar or the back key goes through a confirm-exit
 * dialog held in commonDialog.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.OrderInfoResp;
import com.zennerel.client.model.net.user.NewUserGiftResp;
import com.zennerel.client.model.net.user.NewUserTakeOrderDetailResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.util.PriceUtil;
import com.zennerel.client.view.citypickerview.CityConfig;
import com.zennerel.client.view.citypickerview.CityPickerView;
import com.zennerel.client.view.citypickerview.bean.CityBean;
import com.zennerel.client.view.citypickerview.bean.DistrictBean;
import com.zennerel.client.view.citypickerview.bean.ProvinceBean;
import com.zennerel.client.view.citypickerview.listener.OnCityItemClickListener;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.utils.image.PhotoLoader;

import rx.android.schedulers.AndroidSchedulers;

/**
 *  确认订单（代下单）
 */
public class NewUserConfirmOrderAty extends TitleBarAty {

    /**
     * The binding class fills these view fields by id. They stay null until binding runs and are
     * set back to null on unbind.
     */
    @BindView(R.id.tv_store_name)
    public TextView tvStoreName;
    @BindView(R.id.iv_project_img)
    public ImageView ivProjectCover;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    public TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_pay_amount)
    public TextView tvGoodsPayAmount;
    @BindView(R.id.tv_express_shipping)
    public TextView tvExpressShipping;
    @BindView(R.id.tv_area_info)
    public TextView tvAreaInfo;
    @BindView(R.id.et_receiver)
    public EditText etReceiver;
    @BindView(R.id.et_consignee_call)
    public EditText etConsigneeCall;
    @BindView(R.id.et_detail_store_address)
    public EditText etDetailStoreAddress;
    @BindView(R.id.tv_total_amount)
    public TextView tvTotalAmount;

    /**
     * start stores the gift under this key and initVariables reads it back, so both sides must use
     * this constant.
     */
    public static final String EXTRA_GOODS_INFO = "key_goods_info";
    /**
     * The gift passed in by start. Its own fields are shown only when the server detail comes back
     * null.
     */
    public NewUserGiftResp newUserGiftResp;
    /**
     * The exit dialog currently in use. operation replaces it each time the dialog is shown, so
     * the instance made in initViews is overwritten the first time the exit dialog appears.
     */
    public CommonDialog commonDialog;

    /**
     * The gift travels as a Serializable extra and is cast back in initVariables.
     */
    public static void start(Context context, NewUserGiftResp newUserGiftResp) {
        Intent intent = new Intent(context, NewUserConfirmOrderAty.class);
        intent.putExtra(EXTRA_GOODS_INFO, newUserGiftResp);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // This is null when the screen was started without the extra.
        newUserGiftResp = (NewUserGiftResp) getIntent().getSerializableExtra(EXTRA_GOODS_INFO);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_new_user_confirm_order, getString(R.string.title_confirm_order));
        commonDialog = new CommonDialog(this);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // The title bar's back arrow goes to the same exit dialog as the back key, so neither
            // path finishes the screen directly.
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toastExistDialog();
                }
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The detail is fetched on every loadData call. It arrives asynchronously and is bound on
        // the main thread.
        sendNewUserTakeOrderHttpRequest();
    }


    /**
     * 绑定数据
     */
    private void bindData(NewUserTakeOrderDetailResp newUserTakeOrderDetailResp) {
        // A null detail skips the address and the total. Only the gift's own fields are shown,
        // with the pay amount forced to 0.00, and isChooseArea keeps its current value.
        if (null != newUserTakeOrderDetailResp) {
            // Arguments match showDataInfo's parameters by position: price goes to the goods
            // price, needPay to the pay amount and freight to the shipping field.
            showDataInfo(newUserTakeOrderDetailResp.supplier, newUserTakeOrderDetailResp.productCover, newUserTakeOrderDetailResp.productName, newUserTakeOrderDetailResp.price, newUserTakeOrderDetailResp.needPay, newUserTakeOrderDetailResp.freight);
            // With no address block, the inputs and the area flag are left untouched, so the user
            // must pick an area before ordering.
            if (null != newUserTakeOrderDetailResp.addressAry) {
                NewUserTakeOrderDetailResp.AddressInfo addressInfo = newUserTakeOrderDetailResp.addressAry;
                province = addressInfo.province;
                city = addressInfo.city;
                district = addressInfo.county;
                // The area counts as unchosen only when all three parts are empty. If any one part
                // is set, the flag becomes true and the format below prints every part as it is,
                // so a null part appears as the text null.
                if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(district)) {
                    isChooseArea = false;
                    tvAreaInfo.setText("请选择地区");
                    tvAreaInfo.setTextColor(ContextCompat.getColor(NewUserConfirmOrderAty.this, R.color.c_999999));
                } else {
                    isChooseArea = true;
                    tvAreaInfo.setText(String.format("%s %s %s", province, city, district));
                    tvAreaInfo.setTextColor(ContextCompat.getColor(NewUserConfirmOrderAty.this, R.color.c_333333));
                }

                etReceiver.setText(addressInfo.name);
                etConsigneeCall.setText(addressInfo.linkPhone);
                etDetailStoreAddress.setText(addressInfo.address);
            }
            // The total is the ¥ sign plus the raw totalPay string, styled by PriceUtil. It is set
            // only on the server-detail path.
            PriceUtil.setMoneyStyle1And2(NewUserConfirmOrderAty.this, tvTotalAmount, "¥" + newUserTakeOrderDetailResp.totalPay);
        } else {
            showDataInfo(newUserGiftResp.supplier, newUserGiftResp.productCover, newUserGiftResp.productName, newUserGiftResp.price, "0.00", newUserGiftResp.freight);
        }

    }


    @OnClick({R.id.linear_choose_area, R.id.btn_take_order})
    public void onClickAction(View view) {
        // Both bound views use this handler, which branches on the view id.
        switch (view.getId()) {
            case R.id.linear_choose_area:
                toastCityPickerView(view.getContext());
                break;
            // Fields are checked in a fixed order: name, phone, area, detail address. The first
            // failure shows its toast and returns without submitting. TextUtils.isEmpty does not
            // trim, so text made only of spaces passes.
            case R.id.btn_take_order:
                //收货人(必填)
                String receiverName = etReceiver.getText().toString();
                //联系电话(必填)
                String consigneePhone = etConsigneeCall.getText().toString();
                //详细地址(必填)
                String detailAddress = etDetailStoreAddress.getText().toString();

                //------------------------------------------------------------------
                //判断
                //------------------------------------------------------------------
                if (TextUtils.isEmpty(receiverName)) {
                    showToast(getString(R.string.check_enter_receiver_name));
                    return;
                }
                if (TextUtils.isEmpty(consigneePhone)) {
                    showToast(getString(R.string.check_enter_receiver_call));
                    return;
                }

                // This check reads only the flag set by bindData or the picker; the province, city
                // and district strings are not checked here.
                if (!isChooseArea) {
                    showToast(getString(R.string.check_choose_area));
                    return;
                }

                if (TextUtils.isEmpty(detailAddress)) {
                    showToast(getString(R.string.check_enter_detail_address));
                    return;
                }

                //下单
                sendSubmitNewUserOrderRequest(receiverName, consigneePhone, province, city,district, detailAddress);
                break;
            default:
                break;
        }
    }

    /**
     * 获取代下单详情
     */
    private void sendNewUserTakeOrderHttpRequest() {
        // Errors and timeouts only show the message as a toast. Nothing is retried and the views
        // keep whatever they last showed.
        HttpUtil.getNewUserTakeOrderDetail()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<NewUserTakeOrderDetailResp>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                NewUserConfirmOrderAty.this.showToast(msg);
            }

            @Override
            public void onError(int ret, String msg, String note) {
                super.onError(ret, msg, note);
                NewUserConfirmOrderAty.this.showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<NewUserTakeOrderDetailResp> model) {
                // Any exception thrown while reading or binding is printed and swallowed, so views
                // bound before that point keep their new values.
                try {
                    //解析数据
                    NewUserTakeOrderDetailResp data = model.getData();
                    bindData(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交代下单
     */
    private void sendSubmitNewUserOrderRequest(String receiverName, String consigneePhone, String province,String city, String district,String detailAddress) {
        // The area parts come from the activity's fields, which the caller passes in explicitly.
        HttpUtil.submitNewUserOrder(receiverName, consigneePhone, province,city,district, detailAddress).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<OrderInfoResp>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                NewUserConfirmOrderAty.this.showToast(msg);
            }

            @Override
            public void onError(int ret, String msg, String note) {
                super.onError(ret, msg, note);
                NewUserConfirmOrderAty.this.showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<OrderInfoResp> model) {
                try {
                    // A null data object throws here and goes to the catch, so the payment screen
                    // does not open.
                    OrderInfoResp data = model.getData();
                    int orderId = data.getOrderId();
                    String orderNumber = data.getOrderNumber();
                    // The order id is passed as text together with the order number and fixed
                    // arguments. This screen is not finished, so it stays beneath the payment
                    // screen.
                    PayOrderAty.start(NewUserConfirmOrderAty.this, String.valueOf(orderId), orderNumber, "6", 12, 12);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示数据信息
     */
    private void showDataInfo(String store, String projectCover, String projectName, String useableExpressAmount, String pay_amount,String original_price) {
        // The parameter names do not match the values bindData passes; check the call sites to see
        // which value lands in each view. Each amount gets a ¥ prefix, so 12.50 shows as ¥12.50.
        tvStoreName.setText(store);
        PhotoLoader.loadRoundedWithSize(ivProjectCover, projectCover, 3, R.mipmap.ic_loading_def);
        tvGoodsName.setText(projectName);
        tvGoodsPrice.setText(String.format("¥%s", useableExpressAmount));
        tvGoodsPayAmount.setText(String.format("¥%s", pay_amount));
        tvExpressShipping.setText(String.format("¥%s", original_price));
    }

    /**
     * The picker shows all three levels. The builder below is given this value twice.
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
    /**
     * These are the current area parts. bindData writes them from the server address, the picker
     * writes them on selection, and submit reads them.
     */
    public String province;
    public String city;
    public String district;

    //标记(选择地区)
    public boolean isChooseArea;

    /**
     * 选择地区
     */
    private void toastCityPickerView(final Context context) {
        //显示城市选择
        CityConfig cityConfig = new CityConfig.Builder(context)
                .title("选择城市")
                .confirmTextSize(16)
                .confirTextColor("#f04877")
                .setCityWheelType(mWheelType)
                .showBackground(true)
                .visibleItemsCount(5)
                .province("广东")
                .city("广州")
                .district("番禺区")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(R.layout.item_pickerview_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();
        // The builder presets the wheels to a fixed default province, city and district and turns
        // off cycling on all three. Config and listener are then set on the instance returned by
        // getInstance, and each call replaces the listener set by an earlier call.
        CityPickerView.getInstance().setConfig(cityConfig);
        //城市选择器点击实现
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                try {
                    //返回的分别是三个级别的选中项
                    StringBuilder stringBuilder = new StringBuilder();
                    // A null level leaves that field with its earlier value. The display joins the
                    // names with no separator, unlike bindData's spaced format, so names A, B and
                    // C show as ABC.
                    if (null != province) {
                        NewUserConfirmOrderAty.this.province = province.getName();
                        stringBuilder.append(NewUserConfirmOrderAty.this.province);
                    }
                    if (null != city) {
                        NewUserConfirmOrderAty.this.city = city.getName();
                        stringBuilder.append(NewUserConfirmOrderAty.this.city);
                    }
                    if (null != district) {
                        NewUserConfirmOrderAty.this.district = district.getName();
                        stringBuilder.append(NewUserConfirmOrderAty.this.district);
                    }
                    String result = stringBuilder.toString();
                    // An all-null selection sets the flag to false but does not clear the shown
                    // text or the stored parts.
                    if (!TextUtils.isEmpty(result)) {
                        isChooseArea = true;
                        tvAreaInfo.setText(result);
                        tvAreaInfo.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
                    } else {
                        isChooseArea = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //显示
        CityPickerView.getInstance().showCityPicker(this);
    }


    @Override
    public void onBackPressed() {
        // the exit dialog decides whether to finish
        toastExistDialog();
    }

    /**
     * The left button finishes the screen without submitting; the right button only closes the
     * dialog.
     */
    private void toastExistDialog() {
        operation(this, "资料未提交，是否确认退出？", "确认退出", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, "继续填写", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(commonDialog);
            }
        });
    }

    /**
     * 提示框
     */
    private void operation(Context context, String message, String leftStr, View.OnClickListener leftListener, String rightStr, View.OnClickListener rightListener) {
        // Each call builds a new dialog and stores it in commonDialog, so the right button's
        // dismissDialog closes this latest one. Because it is not cancelable, only its buttons can
        // close it.
        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(leftStr, leftListener)
                .setRightButton(rightStr, rightListener)
                .setTitle(message)
                .setCancelable(false)
                .create();
        commonDialog.show();
    }

    private void dismissDialog(Dialog dialog) {
        // Skips a null or already hidden dialog, so dismiss is not called on it.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
