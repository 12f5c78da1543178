/*
 * Drives an order-confirmation screen for a single group-buy item. On start it reads the order
 * type from the launch extras and posts all extras to one of two "show" endpoints. The returned
 * bean is bound into the address, product and price views. A numeric invite code typed into the
 * edit text is checked with the server, and a verified code and mobile are stored back on the same
 * bean. An address picked in another activity is written into that bean and re-bound. The pay
 * button posts the bean's id, invite code and address id to a create-order endpoint, then opens
 * either a success page or the payment page. The edit text's tag is -1 until the first cart load
 * succeeds and 1 after it, and it gates invite-code clearing and verification.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupCartBean;
import com.zennerel.client.market.beauty.activity.BeautyWholeSaleGoodsPaySucceedActivity;
import com.zennerel.client.mine.address.SelectAddressActivity;
import com.zennerel.client.model.AddressEntity;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.view.ClearEditText;

import core.base.log.ToastUtil;
import core.base.utils.image.PhotoLoader;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ShoppingEarnGroupCartActivity extends BaseRootActivity {
    @BindView(R.id.ll_loadingView)
    public LinearLayout llLoadingView; //loadingView
    @BindView(R.id.ll_op_bottom_content)
    public RelativeLayout llOpBottomContent; //底部控件
    @BindView(R.id.iv_shopping_earn_group_cover)
    public ImageView ivShoppingEarnGroupCover;
    @BindView(R.id.ll_shopping_earn_group_cart_content)
    public LinearLayout llShoppingEarnGroupCartContent; //内容框
    @BindView(R.id.et_shopping_earn_group_invite_code)
    public ClearEditText etShoppingEarnGroupInviteCode;
    @BindView(R.id.ll_input)
    public LinearLayout llInput;
    @BindView(R.id.rel_input)
    public RelativeLayout relInput;
    @BindView(R.id.txv_shopping_earn_group_price_value)
    public TextView txvShoppingEarnGroupPriceValue;
    @BindView(R.id.shopping_earn_group_address_info_content)
    public LinearLayout shoppingEarnGroupAddressInfoContent;
    @BindView(R.id.tv_shopping_earn_group_address_receiver)
    public TextView tvShoppingEarnGroupAddressReceiver;
    @BindView(R.id.tv_shopping_earn_group_address_mobile)
    public TextView tvShoppingEarnGroupAddressMobile;
    @BindView(R.id.tv_shopping_earn_group_address_detail)
    public TextView tvShoppingEarnGroupAddressDetail;
    @BindView(R.id.ll_shopping_earn_group_address_content)
    public LinearLayout llShoppingEarnGroupAddressContent;

    @BindView(R.id.tv_shopping_earn_group_store_name)
    public TextView tvShoppingEarnGroupStoreName;
    @BindView(R.id.tv_shopping_earn_group_name)
    public TextView tvShoppingEarnGroupName;

    @BindView(R.id.tv_shopping_earn_group_total_price)
    public TextView tvShoppingEarnGroupTotalPrice;

    @BindView(R.id.tx_shopping_earn_group_inviter_mobile)
    public TextView txShoppingEarnGroupInviterMobile;


    /**
     * data
     */
    public ShoppingEarnGroupCartBean earnGroupCartBean = new ShoppingEarnGroupCartBean();


    /**
     * Chooses the endpoint family: 0 selects the "rb" URLs and 1 the "ex" URLs. Any other value
     * leaves the request URL as an empty string. It stays 0 when the "p_orderType" extra is
     * missing or not an integer string.
     */
    public int orderType;

    /**
     * 上一次记录的窗口高度差（用于判断软键盘弹出）
     */
    public int oldDiff = 0;

    /**
     * Builds the screen, then wires two listeners on the invite-code field before the first load.
     * The text watcher verifies long numeric input. The layout listener wipes the field whenever
     * the soft keyboard opens.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_shopping_earn_group_cart, "确认订单");
        setFinishedRoot(true);
        setLoadViewHelperForView(llLoadingView);
        // -1 marks "cart not loaded yet". Text set programmatically before loading finishes then
        // neither clears the stored invite data nor triggers verification.
        etShoppingEarnGroupInviteCode.setTag(-1);
        try {
            // The extra is cast to String, so a non-string value also lands in the empty catch and
            // keeps the default 0.
            orderType = Integer.parseInt((String) getExtraParameterForKey("p_orderType"));
        } catch (Exception e) {
        }


        loadHelperShowLoading("正在加载...");
        etShoppingEarnGroupInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Once the cart has loaded, any edit drops the previously verified code and
                    // mobile. Only a fresh verification can fill them again.
                    if ((Integer) etShoppingEarnGroupInviteCode.getTag() > 0) {
                        earnGroupCartBean.invite_code = "";
                        earnGroupCartBean.invite_mobile = "";
                    }
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    // Input ending in a decimal point, such as "12.", returns early. Text without
                    // a dot gives -1, which cannot equal length-1 because empty text is filtered
                    // out above. Non-numeric text fails in the BigDecimal constructor and also
                    // returns.
                    int inviteLenght = s.toString().indexOf(".");
                    BigDecimal check_amount;
                    try {
                        if (inviteLenght == s.length() - 1)
                            return;
                        check_amount = new BigDecimal(s.toString());
                    } catch (Exception e) {
                        return;
                    }
                    // Only values above this bound are sent for checking. For example, "12345678"
                    // (eight digits) passes, while "1234567" does not.
                    BigDecimal max_amount = new BigDecimal(9999999.9);

                    //输入值超过该上限时才去核实邀请码
                    if (check_amount.compareTo(max_amount) > 0) {

                        // The normalised BigDecimal text is sent rather than the raw input. For
                        // example, typing "012345678" sends "12345678".
                        String input = "" + check_amount.toString();
                        String goodsId = "" + earnGroupCartBean.id;
                        int isCheckAble = 0;
                        try {
                            isCheckAble = (Integer) etShoppingEarnGroupInviteCode.getTag();
                        } catch (Exception e) {
                        }
                        // Verification runs only after the tag has become 1, that is, after a
                        // successful cart load.
                        if (isCheckAble > 0) {
                            checkInvateCode(input, goodsId);
                        }

                        // Hiding the keyboard shrinks the measured height difference. The layout
                        // listener below then just records the new diff and does not clear the
                        // field.
                        ShoppingEarnGroupCartActivity.this.hintKeyBoard();

                    }
                }
            }
        });

        {
            final View decorView = getWindow().getDecorView();
            // A null decor view returns from initViews here, before the listener is added and
            // before loadCartData runs.
            if (decorView == null) {
                return;
            }
            etShoppingEarnGroupInviteCode.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        private final Rect visibleFrame = new Rect();

                        @Override
                        public void onGlobalLayout() {
                            // Fills the reused Rect with the visible window area. The root view
                            // height minus this height is treated as the keyboard height.
                            decorView.getWindowVisibleDisplayFrame(visibleFrame);
                            // decorView的高度会等于全屏模式下视图的高度。然而，visibleFrame会发生变化。
                            // decorView的高度与visibleFrame的差值就是弹出输入面板的高度。
                            int diff = decorView.getRootView().getHeight() - visibleFrame.height();
                            // A difference above 200 pixels counts as the keyboard being open.
                            boolean isOpen = (diff > 200);
                            // Acting only on a changed difference means repeated layout passes
                            // with the keyboard still open do not clear the field again.
                            if (diff != ShoppingEarnGroupCartActivity.this.oldDiff) {
                                ShoppingEarnGroupCartActivity.this.oldDiff = diff;
                                if (isOpen) {                   // keyboard pop up
                                    // Clearing the text fires afterTextChanged with empty input.
                                    // After loading, that also empties the bean's invite code and
                                    // mobile, so opening the keyboard always discards a verified
                                    // code.
                                    ShoppingEarnGroupCartActivity.this.etShoppingEarnGroupInviteCode.setText("");
                                    ShoppingEarnGroupCartActivity.this.txShoppingEarnGroupInviterMobile.setText("------");
                                }
                            }
                        }
                    });
        }
        // Starts the cart request. The result arrives asynchronously in the callbacks inside
        // loadCartData.
        loadCartData();
    }

    /**
     * 绑定数据
     */
    private void boundingData(ShoppingEarnGroupCartBean cdmInfoBean) {

        /**
         * 地址
         */
        String receiver = "";
        String mobie = "";
        String address = "";
        boolean isShowAddress = false;
        // Each section sits in its own try block. A null bean or null address therefore leaves
        // that section's defaults and lets the later sections still render. With a null address,
        // the texts are set to empty strings and the address block is hidden.
        try {
            loadHelperShowFinish();

            if (!TextUtils.isEmpty(cdmInfoBean.address.name)) {
                receiver = "收货人：" + cdmInfoBean.address.name;
            }
            if (!TextUtils.isEmpty(cdmInfoBean.address.phone)) {
                mobie = cdmInfoBean.address.phone ;
            }
            if (!TextUtils.isEmpty(cdmInfoBean.address.address)) {
                address = cdmInfoBean.address.address;
                isShowAddress = true;
            }

        } catch (Exception e) {

        }

        tvShoppingEarnGroupAddressReceiver.setText(receiver);
        tvShoppingEarnGroupAddressMobile.setText(mobie);
        tvShoppingEarnGroupAddressDetail.setText(address);

        // The address details are shown only when the address text itself is non-empty. A name or
        // phone alone does not show the block.
        if (isShowAddress) {
            shoppingEarnGroupAddressInfoContent.setVisibility(View.VISIBLE);
        } else {
            shoppingEarnGroupAddressInfoContent.setVisibility(View.GONE);
        }


        /**
         * 顶部是否显示
         */
        try {
            String service_type = cdmInfoBean.service_type;
            // A null service_type throws into the catch and leaves the address row's visibility as
            // it was. Only "1" shows the row.
            if (service_type.equals("1")) {
                llShoppingEarnGroupAddressContent.setVisibility(View.VISIBLE);
            } else {
                llShoppingEarnGroupAddressContent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


        /**
         * 商品信息
         */

        String store_name = "";
        String title = "";
        // Both the unit price and the total come from the same price field. The total just adds
        // the yen prefix, so a price of "59.90" shows "59.90" and "¥ 59.90".
        String price = "\u0030\u002E\u0030\u0030"; //"0.00"
        String total_price = "\u00A5 0.00";
        String imgUrl = "";
        try {
            loadHelperShowFinish();

            if (!TextUtils.isEmpty(cdmInfoBean.store_name)) {
                store_name = cdmInfoBean.store_name;
            }
            if (!TextUtils.isEmpty(cdmInfoBean.title)) {
                title = cdmInfoBean.title ;
            }

            if (!TextUtils.isEmpty(cdmInfoBean.price)) {
                price = cdmInfoBean.price ;
            }

            if (!TextUtils.isEmpty(cdmInfoBean.price)) {
                total_price =  "\u00A5 "+cdmInfoBean.price;
            }


            if (!TextUtils.isEmpty(cdmInfoBean.img)) {
                imgUrl = cdmInfoBean.img;
            }


        } catch (Exception e) {

        }

        // These setters run outside the try blocks, so they always overwrite the views, even with
        // defaults.
        tvShoppingEarnGroupStoreName.setText(store_name);
        tvShoppingEarnGroupName.setText(title);
        txvShoppingEarnGroupPriceValue.setText(price);
        tvShoppingEarnGroupTotalPrice.setText(total_price);


        // An empty URL still goes through the loader, which shows the placeholder image.
        PhotoLoader.loadWithPlaceholder(ivShoppingEarnGroupCover, imgUrl, R.mipmap.ic_placeholder_map);


    }

    /*验证邀请码*/
    private void checkInvateCode(String invite_code, String goodsId) {
        // Sends the entered number as invite_code together with the product id, omitting either
        // when empty.
        showToast("正在为您核实邀请码...");

        LinkedHashMap<String, String> extra = new LinkedHashMap<>();

        try {
            if (!TextUtils.isEmpty(invite_code)) {
                extra.put("invite_code", invite_code);
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(goodsId)) {
                extra.put("id", goodsId);
            }
        } catch (Exception e) {
        }

        // Always uses the "rb" check endpoint, whatever orderType is.
        NetRequestManager.getInstance().postFormBean("app.php?c=rb&m=order_buy&a=check_invite_code", extra, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onFailure(final NetRequestResponseBean<Object> respException, @NotNull Exception exception) {


                String mobie = "邀请码有误";
                try {
                    if (!TextUtils.isEmpty(respException.respContent)) {
                        mobie = respException.respContent;
                    }
                } catch (Exception e) {
                }
                Integer delayMillis = 1500;
                final String finalMobie = mobie;
                // The failure message appears 1.5 seconds later. The stored code, mobile and label
                // are reset immediately below.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ShoppingEarnGroupCartActivity.this.showToast(finalMobie);

                    }
                }, delayMillis);

                // Clearing both fields makes creatShoppingEarnGroupPayOrderInfo refuse to create
                // an order while the field still holds text.
                ShoppingEarnGroupCartActivity.this.earnGroupCartBean.invite_code = "";
                ShoppingEarnGroupCartActivity.this.earnGroupCartBean.invite_mobile = "";

                ShoppingEarnGroupCartActivity.this.txShoppingEarnGroupInviterMobile.setText("------");


            }

            @Override
            public void onSuccess(NetRequestResponseBean<Object> respSuccess) {


                String mobie = "";
                String invite_code = "";
                try {
                    // If either field is missing, the exception leaves both strings as they were.
                    // Only invite_mobile decides the outcome below.
                    invite_code = NetGson.getJsonField(respSuccess.data, "invite_code").toString();
                    mobie = NetGson.getJsonField(respSuccess.data, "invite_mobile").toString();
                } catch (Exception e) {
                }

                Integer delayMillis = 1500;


                final String finalMobie = mobie ;
                final String finalInvite_code = invite_code ;

                // The bean is updated only when this runnable fires 1.5 seconds later. Until then
                // the invite code and mobile stay empty, so paying in that window with text in the
                // field is rejected.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A success response without a mobile is treated as a wrong code, and the
                        // same reset as onFailure is applied.
                        if(!TextUtils.isEmpty(finalMobie)) {
                            ShoppingEarnGroupCartActivity.this.showToast("验证成功");
                            ShoppingEarnGroupCartActivity.this.earnGroupCartBean.invite_code = finalInvite_code ;
                            ShoppingEarnGroupCartActivity.this.earnGroupCartBean.invite_mobile = finalMobie;
                            ShoppingEarnGroupCartActivity.this.txShoppingEarnGroupInviterMobile.setText(finalMobie);
                        }else{
                            ShoppingEarnGroupCartActivity.this.showToast("邀请码有误");
                            ShoppingEarnGroupCartActivity.this.earnGroupCartBean.invite_code = "";
                            ShoppingEarnGroupCartActivity.this.earnGroupCartBean.invite_mobile = "";
                            ShoppingEarnGroupCartActivity.this.txShoppingEarnGroupInviterMobile.setText("------");

                        }

                    }
                }, delayMillis);



            }
        });
    }

    /*获取购物车信息*/
    public void loadCartData() {
        // The id key is inserted first, as an empty string, so it stays first in the
        // LinkedHashMap's order even when the extras later overwrite it.
        LinkedHashMap<String, String> extra = new LinkedHashMap<>();

        String goodsId = "";
        // If the "id" extra is missing, toString throws and "id" is sent as "".
        extra.put("id", goodsId);

        try {
            goodsId = getExtraParameterForKey("id").toString();
            extra.put("id", goodsId);
        } catch (Exception e) {
        }
        try {

            // Every launch extra is forwarded as a form field. A null value is sent as "", and an
            // existing key such as "id" keeps its position but takes the extra's value.
            for (Map.Entry entry : getAllExtraParameter().entrySet()) {
                String key = (String) entry.getKey();
                String value = "";
                try {
                    value = entry.getValue().toString();
                } catch (Exception e) {
                }

                extra.put(key, value);

            }


        } catch (Exception e) {
        }

        try {

            // Putting the same keys again leaves both the values and their first-insertion order
            // unchanged.
            for (Map.Entry entry : getAllExtraParameter().entrySet()) {
                String key = (String) entry.getKey();
                String value = "";
                try {
                    value = entry.getValue().toString();
                } catch (Exception e) {
                }

                extra.put(key, value);

            }

        } catch (Exception e) {
        }

        String url = "";
        try {
            // orderType 0 gives the "rb" show URL and 1 gives the "ex" one.
            if (orderType == 0) {
                url = "app.php?c=rb&m=order_buy&a=show";
            } else if (orderType == 1) {
                url = "app.php?c=ex&m=order_buy&a=show";
            }
        } catch (Exception e) {

        }

        // Success replaces the whole bean with the server's, including any address chosen earlier.
        NetRequestManager.getInstance().postFormBean(url, extra, new NetRequestResponseBeanCallBack<ShoppingEarnGroupCartBean>() {
            @Override
            public void onFailure(final NetRequestResponseBean<ShoppingEarnGroupCartBean> respException, @NotNull Exception exception) {

                PrintLog.debug("===");
                // The fail view appears only before any successful load, while the tag is still
                // not 1. A later failed reload keeps the screen as it was.
                if (earnGroupCartBean == null || !Integer.valueOf(1).equals(etShoppingEarnGroupInviteCode.getTag())) {


                    ShoppingEarnGroupCartActivity.this.loadHelperShowFail();
                }
            }

            @Override
            public void onSuccess(final NetRequestResponseBean<ShoppingEarnGroupCartBean> respSuccess) {
                try {
                    // A null dataBean makes boundingData fall back to defaults. The invite_mobile
                    // read below then throws into the catch, and the tag is still set to 1.
                    earnGroupCartBean = respSuccess.dataBean;
                    //load网络成功
                    boundingData(respSuccess.dataBean);


                    if (!TextUtils.isEmpty(ShoppingEarnGroupCartActivity.this.earnGroupCartBean.invite_mobile)) {
                        ShoppingEarnGroupCartActivity.this.txShoppingEarnGroupInviterMobile.setText(ShoppingEarnGroupCartActivity.this.earnGroupCartBean.invite_mobile);
                        // This setText triggers the text watcher while the tag is still -1. The
                        // just-loaded invite code and mobile therefore survive, and no
                        // verification request is sent.
                        ShoppingEarnGroupCartActivity.this.etShoppingEarnGroupInviteCode.setText(ShoppingEarnGroupCartActivity.this.earnGroupCartBean.invite_code);

                    } else {
                        ShoppingEarnGroupCartActivity.this.txShoppingEarnGroupInviterMobile.setText("------");
                    }


                } catch (Exception e) {
                }
                // From here on, edits clear the stored invite data and long numbers get verified.
                ShoppingEarnGroupCartActivity.this.etShoppingEarnGroupInviteCode.setTag(1);

            }
        });

    }


    /**
     * 创建赚赚拼团商品订单信息
     */
    private void creatShoppingEarnGroupPayOrderInfo() {

        // The order is built from the bean, not from the views: its id, its verified invite code
        // and its address id.
        LinkedHashMap<String, String> extra = new LinkedHashMap<>();

        try {
            extra.put("id", earnGroupCartBean.id);
        } catch (Exception e) {
        }
        try {
            // Text in the field without a stored verified code and mobile stops the order here
            // with an error toast. Empty text simply sends no invite_code.
            if (!TextUtils.isEmpty(etShoppingEarnGroupInviteCode.getText().toString().trim())) {
                if(TextUtils.isEmpty(earnGroupCartBean.invite_code) || TextUtils.isEmpty(earnGroupCartBean.invite_mobile)) {
                    showToast("邀请码有误");
                    return;
                }else{
                    extra.put("invite_code", earnGroupCartBean.invite_code);

                }
            }
        } catch (Exception e) {
        }

        try {
            // A null address throws into the catch, and the order is sent without an aid.
            if (!TextUtils.isEmpty(earnGroupCartBean.address.aid)) {
                extra.put("aid", earnGroupCartBean.address.aid);
            }
        } catch (Exception e) {
        }

        // The loading dialog shown here is dismissed in both callbacks below.
        showLoadingMassage("正在生成订单...");


        // Mirrors loadCartData's choice: the "rb" create URL for 0, "ex" for 1, and an empty URL
        // otherwise.
        String url = "";
        try {
            if (orderType == 0) {
                url = "app.php?c=rb&m=order_buy&a=create_order";
            } else if (orderType == 1) {
                url = "app.php?c=ex&m=order_buy&a=create_order";
            }
        } catch (Exception e) {

        }

        NetRequestManager.getInstance().postFormBean(url, extra, new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<NetRequestPayInfoBean> respException, @NotNull Exception exception) {
                //load失败

                try {
                    ShoppingEarnGroupCartActivity.this.dismissLoading();
                } catch (Exception e) {
                }


                // respContent replaces this default only when it is non-empty.
                String commentString = "生成失败，请稍后再试~";
                try {
                    if (!TextUtils.isEmpty(respException.respContent)) {
                        commentString = respException.respContent;
                    }
                } catch (Exception e) {
                }
                // respContent replaces the default message only when it is not empty.
                ToastUtil.showToast(mContext, commentString, 3000);
            }

            @Override
            public void onSuccess(NetRequestResponseBean<NetRequestPayInfoBean> respSuccess) {
                //load成功

                //end loading
                try {
                    ShoppingEarnGroupCartActivity.this.dismissLoading();
                } catch (Exception e) {
                }


                try {


                    String oid = respSuccess.dataBean.oid;
                    String orderno = respSuccess.dataBean.orderNo;
                    String payNum = respSuccess.dataBean.money;

                    // A missing amount is read as "0", which routes to the success page.
                    if (TextUtils.isEmpty(payNum)) {
                        payNum = "0";
                    }

                    // A non-numeric amount throws here and falls to the catch, which shows the
                    // response content as a toast.
                    BigDecimal payNumBigDecimal_minum = new BigDecimal(payNum);
                    int compareResult = payNumBigDecimal_minum.compareTo(new BigDecimal(0));

                    //需要支付的金额小于0或等于0，跳转到支付成功页
                    if (compareResult <= 0) {
                        // A zero or negative amount skips payment and opens the success page with
                        // no extras.
                        BaseRootActivity
                                .start(mContext, null, BeautyWholeSaleGoodsPaySucceedActivity.class);
                        //start去支付
                    } else {
                        // A positive amount hands the order id and order number to the payment
                        // screen.
                        PayOrderAty.start(mContext, oid, orderno, "13",
                                35, 35);
                    }
                } catch (Exception e) {
                    // The default message is overwritten with respContent even when that is empty
                    // or null.
                    String commentString = "生成失败，请稍后再试~";
                    try {
                        commentString = respSuccess.respContent;
                    } catch (Exception ee) {
                    }
                    ToastUtil.showToast(mContext, commentString, 3000);
                }
            }
        });
    }

    /**
     * Hides the keyboard for whichever view holds focus. It does nothing when no view is focused
     * or the focused view has no window token.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The pay button requires a chosen address only when service_type is "1". A null bean or null
     * service_type throws into the outer catch, and nothing happens. The address row opens the
     * address picker with the request code that onActivityResult checks for.
     */
    @OnClick({R.id.btn_shopping_earn_group_op_pay, R.id.ll_shopping_earn_group_address_content})
    public void onClick(View v) {
        int id = v.getId();
        try {
            if (id == R.id.btn_shopping_earn_group_op_pay) {
                // Any other service_type creates the order without checking for an address.
                if (earnGroupCartBean.service_type.equals("1")) {
                    Boolean flag = false;
                    try {
                        if (!TextUtils.isEmpty(earnGroupCartBean.address.aid)) {
                            flag = true;
                        }

                    } catch (Exception e) {
                    }

                    if (flag) {
                        creatShoppingEarnGroupPayOrderInfo();
                    } else {
                        showMsg("亲，请选择收货地址~");
                    }
                } else {
                    creatShoppingEarnGroupPayOrderInfo();

                }
            } else if (id == R.id.ll_shopping_earn_group_address_content) {


                /**
                 * 修改地址
                 */
                SelectAddressActivity.start(ShoppingEarnGroupCartActivity.this, 0x3E9);


            }
        } catch (Exception e) {

        }

    }


    //选择收货地址返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the address-picker request code changes state. Other
        // results are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x3E9) {

                //获取会员地址ID
                AddressEntity addressEntity = (AddressEntity) data.getSerializableExtra("address");

                if (addressEntity != null) {

                    String aid = "";
                    try {
                        // The fallback to getAid() is taken only when getId() renders as an empty
                        // string. A null id renders as the text "null", which is not empty.
                        aid = "" + addressEntity.getId();
                        if (TextUtils.isEmpty(aid)) {
                            aid = "" + addressEntity.getAid();
                        }
                    } catch (Exception e) {
                    }

                    try {
                        // A null address on the bean throws here, and the catch drops the whole
                        // selection.
                        earnGroupCartBean.address.aid = aid;

                        String name = "";
                        try {
                            // The same rule applies to the name: getName() is used only when
                            // getReceiver() renders as an empty string.
                            name = "" + addressEntity.getReceiver();
                            if (TextUtils.isEmpty(name)) {
                                name = "" + addressEntity.getName();
                            }
                        } catch (Exception e) {
                        }
                        earnGroupCartBean.address.name = name;


                        String phone = "";
                        try {
                            // The phone likewise falls back to getPhone() only when getTelphone()
                            // renders as an empty string.
                            phone = "" + addressEntity.getTelphone();
                            if (TextUtils.isEmpty(phone)) {
                                phone = "" + addressEntity.getPhone();
                            }
                        } catch (Exception e) {
                        }
                        earnGroupCartBean.address.phone = phone;


                        String addressText = "";
                        try {
                            // Province, city, district and street are joined with no separators.
                            // If any getter throws, the address text stays empty, which hides the
                            // address block on re-bind.
                            addressText = addressEntity.getProvinceName() + addressEntity.getCityName() +
                                    addressEntity.getDistrictName() + addressEntity.getAddress();
                        } catch (Exception e) {
                        }


                        // After this, boundingData re-renders every section of the screen from the
                        // modified bean, not just the address.
                        earnGroupCartBean.address.address = addressText;

                        //刷新地址显示
                        boundingData(earnGroupCartBean);

                    } catch (Exception e) {
                    }


                }
            }
        }

    }




}
