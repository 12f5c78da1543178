/*
 * Shows a gift-claim confirmation screen. On start it posts the launch extras to the confirm path,
 * keeps the returned bean in giftCartBean and fills the address and gift views from it. Tapping
 * the address row opens address selection with request code 1001. onActivityResult copies the
 * picked address into giftCartBean.address and re-renders it through boundingData. Submit goes
 * ahead only when giftCartBean.address.aid is non-empty: it posts id, type and aid to create an
 * order, then opens the success screen when the returned money is zero or less, or the payment
 * screen otherwise.
 */
package com.zennerel.client.market.fifthGeneration.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationGiftCartBean;
import com.zennerel.client.mine.address.SelectAddressActivity;
import com.zennerel.client.model.AddressEntity;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import core.base.log.ToastUtil;
import core.base.utils.image.PhotoLoader;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 第五代礼品-领取确认
 */
public class FifthGenerationGiftCartActivity extends BaseRootActivity {

    @BindView(R.id.tv_fifth_generation_gift_address_tip)
    public TextView tvFifthGenerationGiftAddressTip;
    @BindView(R.id.tv_fifth_generation_gift_address_receiver)
    public TextView tvFifthGenerationGiftAddressReceiver;
    @BindView(R.id.tv_fifth_generation_gift_address_mobile)
    public TextView tvFifthGenerationGiftAddressMobile;
    @BindView(R.id.tv_fifth_generation_gift_address_detail)
    public TextView tvFifthGenerationGiftAddressDetail;
    @BindView(R.id.ll_fifth_generation_gift_info_content)
    public LinearLayout llFifthGenerationGiftInfoContent;//收货信息布局
    @BindView(R.id.ll_fifth_generation_gift_address_content)
    public LinearLayout llFifthGenerationGiftAddressContent;//编辑收货地址布局
    @BindView(R.id.tv_fifth_generation_gift_tip)
    public TextView tvFifthGenerationGiftTip;
    @BindView(R.id.iv_fifth_generation_gift_cover)
    public ImageView ivFifthGenerationGiftCover;
    @BindView(R.id.tv_fifth_generation_gift_name)
    public TextView tvFifthGenerationGiftName;
    @BindView(R.id.rl_fifth_generation_gift_cart)
    public RelativeLayout rlFifthGenerationGiftCart;
    @BindView(R.id.tv_fifth_generation_gift_intro_html)
    public TextView tvFifthGenerationGiftIntroHtml;//html
    @BindView(R.id.ll_fifth_generation_gift_intro_html)
    public LinearLayout llFifthGenerationGiftIntroHtml;//html
    @BindView(R.id.ll_fifth_generation_gift_cart_content)
    public LinearLayout llFifthGenerationGiftCartContent;
    @BindView(R.id.btn_fifth_generation_gift_op_submit)
    public Button btnFifthGenerationGiftOpSubmit;
    @BindView(R.id.ll_op_bottom_content)
    public RelativeLayout llOpBottomContent;//底部操作布局
    @BindView(R.id.ll_loadingView)
    public LinearLayout llLoadingView;//加载布局

    /**
     * Response of the confirm request, null until onSuccess stores it. onActivityResult edits its
     * address in place, and the submit path reads id and address.aid from it, so every later step
     * depends on this one object.
     */
    public FifthGenerationGiftCartBean giftCartBean;

    //初始化UI
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The loading helper is attached to llLoadingView and shown before loadCartData starts the
        // request, so the loading state covers the screen until onSuccess or onFailure replaces
        // it.
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_fifth_generation_gift_cart, "领取确认");
        setFinishedRoot(true);
        setLoadViewHelperForView(llLoadingView);
        loadHelperShowLoading("正在加载...");
        loadCartData();
    }

    //加载购物车数据
    public void loadCartData() {

        // Defaults come first, so id is "" and type is "2" unless a later put replaces them.
        // LinkedHashMap keeps the form fields in insertion order.
        LinkedHashMap<String, String> mapParameter = new LinkedHashMap<>();
        mapParameter.put("id", "");
        mapParameter.put("type", "2");

        try {
            // Any exception while reading the "id" extra is swallowed, leaving id at its empty
            // default rather than failing the screen.
            String id_kk = getExtraParameterForKey("id").toString();
            mapParameter.put("id", id_kk);
        } catch (Exception e) {
        }

        try {
            // Every launch extra is copied in as its string form, so an extra named id or type
            // overwrites the defaults above. A null value makes toString throw, and the inner
            // catch turns that entry into "".
            LinkedHashMap<String, Object> mapEx = this.getAllExtraParameter();
            for (Map.Entry<String, Object> entry : mapEx.entrySet()) {
                String key_kk = entry.getKey();
                String value_kk = "";
                try {
                    value_kk = entry.getValue().toString();
                } catch (Exception vE) {
                }
                mapParameter.put(key_kk, value_kk);
            }
        } catch (Exception e) {
        }
        try {
            LinkedHashMap<String, Object> mapEx = this.getAllExtraParameter();
            for (Map.Entry<String, Object> entry : mapEx.entrySet()) {
                String key_kk = entry.getKey();
                String value_kk = "";
                try {
                    value_kk = entry.getValue().toString();
                } catch (Exception vE) {
                }
                mapParameter.put(key_kk, value_kk);
            }
        } catch (Exception e) {
        }

        // Posts the form to the confirm path. A successful response is stored and rendered, and
        // the loading state is cleared before binding, so the screen is not left loading if
        // binding throws.
        NetRequestManager.getInstance().postFormBean("app.php?c=user&m=vipser&a=confirm", mapParameter, new NetRequestResponseBeanCallBack<FifthGenerationGiftCartBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<FifthGenerationGiftCartBean> result) {
                loadHelperShowFinish();
                try {
                    // The bean is stored before boundingData runs, so the address and submit
                    // handlers can still use it even if rendering fails.
                    giftCartBean = result.dataBean;
                    boundingData(result.dataBean);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<FifthGenerationGiftCartBean> result, @NotNull Exception e) {
                PrintLog.debug("===");
                // The fail state is shown only when no earlier load succeeded, so a failed request
                // after a good one keeps the screen already rendered.
                if (giftCartBean == null) {
                    loadHelperShowFail();
                }
            }
        });
    }

    //绑定数据
    private void boundingData(FifthGenerationGiftCartBean response) {
        // Only a non-empty address line sets this flag. A name or phone alone does not make the
        // delivery block visible.
        Boolean hasData_kk = false;

        String receiverValue_kk = "";
        String mobileValue_kk = "";
        String addressValue_kk = "";
        try {
            loadHelperShowFinish();
            try {
                // Each field read has its own try, so a null address or field leaves just that
                // string empty. Example: name "A", phone null and address "X" give the receiver
                // label plus "A", an empty mobile, the detail "X", and a visible block.
                if (!TextUtils.isEmpty(response.address.name)) {
                    receiverValue_kk = "收货人：" + response.address.name;
                }
            } catch (Exception e) {
            }
            try {
                if (!TextUtils.isEmpty(response.address.phone)) {
                    mobileValue_kk = response.address.phone;
                }
            } catch (Exception e) {
            }
            try {
                if (!TextUtils.isEmpty(response.address.address)) {
                    addressValue_kk = response.address.address;
                    hasData_kk = true;
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        // All three views are written on every bind, even with empty strings, so text from an
        // earlier address is replaced rather than left behind.
        tvFifthGenerationGiftAddressReceiver.setText(receiverValue_kk);
        tvFifthGenerationGiftAddressMobile.setText(mobileValue_kk);
        tvFifthGenerationGiftAddressDetail.setText(addressValue_kk);
        if (hasData_kk) {
            llFifthGenerationGiftInfoContent.setVisibility(View.VISIBLE);
        } else {
            llFifthGenerationGiftInfoContent.setVisibility(View.GONE);
        }

        String nameValue_kk = "";
        String coverValue_kk = "";
        try {
            loadHelperShowFinish();
            try {
                // Name and cover follow the same pattern: each stays "" unless the response value
                // is non-empty, and a null response leaves both empty.
                if (!TextUtils.isEmpty(response.name)) {
                    nameValue_kk = response.name;
                }
            } catch (Exception e) {
            }
            try {
                if (!TextUtils.isEmpty(response.img)) {
                    coverValue_kk = response.img;
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        tvFifthGenerationGiftName.setText(nameValue_kk);
        // The cover URL is passed even when empty, together with ic_placeholder_map as the
        // placeholder resource.
        PhotoLoader.loadWithPlaceholder(ivFifthGenerationGiftCover, coverValue_kk, R.mipmap.ic_placeholder_map);

    }


    //按钮操作回调结果
    @OnClick({R.id.ll_fifth_generation_gift_address_content, R.id.btn_fifth_generation_gift_op_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fifth_generation_gift_address_content:
                //编辑地址
                try {
                    // Request code 1001 must match the check in onActivityResult, or the picked
                    // address is ignored.
                    SelectAddressActivity.start(FifthGenerationGiftCartActivity.this, 1001);
                } catch (Exception e) {
                    PrintLog.debug("====");
                }
                break;
            case R.id.btn_fifth_generation_gift_op_submit:
                //已选收货地址时提交订单
                try {
                    Boolean hasData_kk = false;
                    try {
                        // A null bean or address throws here and is caught, leaving the flag
                        // false, so the user sees the prompt instead of the order request being
                        // sent.
                        if (!TextUtils.isEmpty(giftCartBean.address.aid)) {
                            hasData_kk = true;
                        }
                    } catch (Exception e) {
                    }
                    if (hasData_kk) {
                        creatShoppingEarnGroupPayOrderInfo();
                    } else {
                        showMsg("亲，请选择收货地址~");
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    //生成订单
    private void creatShoppingEarnGroupPayOrderInfo() {

        LinkedHashMap<String, String> mapParameter =
                new LinkedHashMap<>();
        // type is fixed at "2" and id comes from the loaded bean. aid is added only when
        // non-empty, although the submit check has already required it.
        mapParameter.put("type", "2");
        try {
            String sp_id_kk = giftCartBean.id;
            mapParameter.put("id", sp_id_kk);
        } catch (Exception e) {
        }
        try {
            String aid_kk = giftCartBean.address.aid;
            if (!TextUtils.isEmpty(aid_kk)) {
                mapParameter.put("aid", aid_kk);
            }
        } catch (Exception e) {
        }

        // A loading dialog is shown for the request, and both callbacks dismiss it first, each
        // inside its own try.
        showLoadingMassage("正在生成订单...");
        NetRequestManager.getInstance()
                .postFormBean("app.php?c=user&m=vipser&a=appt_submit", mapParameter,
                        new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>() {
                            @Override
                            public void onSuccess(NetRequestResponseBean<NetRequestPayInfoBean> result) {
                                try {
                                    dismissLoading();
                                } catch (Exception e) {
                                }
                                try {
                                    String oid_kk = result.dataBean.oid;
                                    String orderNo_kk = result.dataBean.orderNo;
                                    String money_kk = result.dataBean.money;
                                    // An empty money value is treated as "0", which sends the
                                    // order down the no-payment path.
                                    if (TextUtils.isEmpty(money_kk)) {
                                        money_kk = "0";
                                    }
                                    // BigDecimal compares the decimal value exactly, so "0.00"
                                    // counts as zero and opens the success screen, while "9.90"
                                    // goes to PayOrderAty. A non-numeric money string throws here,
                                    // and the catch below shows a toast instead.
                                    if (new BigDecimal(money_kk).compareTo(new BigDecimal(0)) <= 0) {
                                        //订单不需付款
                                        LinkedHashMap<String, Object> exMap_kk =
                                                new LinkedHashMap<>();
                                        // Only oid and orderNo are forwarded, wrapped in a new
                                        // bean under the "orderInfo" key that the success screen
                                        // receives.
                                        NetRequestPayInfoBean orderInfo_kk = new NetRequestPayInfoBean();
                                        orderInfo_kk.oid = oid_kk;
                                        orderInfo_kk.orderNo = orderNo_kk;
                                        exMap_kk.put("orderInfo", orderInfo_kk);
                                        BaseRootActivity.start(mContext, exMap_kk, FifthGenerationGiftSucceedActivity.class);
                                    } else {
                                        //订单需要付款
                                        PayOrderAty.start(mContext, oid_kk, orderNo_kk, "13", 37, 37);
                                    }
                                } catch (Exception e) {
                                    // The fixed message is replaced by the server's respContent
                                    // whenever the result can be read.
                                    String msgValue_kk = "生成失败，请稍后再试~";
                                    try {
                                        msgValue_kk = result.respContent;
                                    } catch (Exception e2) {
                                    }
                                    ToastUtil.showWithDuration(mContext, msgValue_kk, 3000);
                                }
                            }

                            @Override
                            public void onFailure(NetRequestResponseBean<NetRequestPayInfoBean> result, @NotNull Exception e) {
                                try {
                                    dismissLoading();
                                } catch (Exception e2) {
                                }
                                // The failure path builds the same message, preferring respContent
                                // over the fixed text.
                                String msgValue_kk = "生成失败，请稍后再试~";
                                try {
                                    msgValue_kk = result.respContent;
                                } catch (Exception e2) {
                                }
                                ToastUtil.showWithDuration(mContext, msgValue_kk, 3000);
                            }
                        });
    }

    //监听回调结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1001 is handled. Other results keep the current
        // address.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            //编辑地址回调
            AddressEntity address_kk = (AddressEntity) data.getSerializableExtra("address");
            if (address_kk != null) {
                String aidValue_kk = "";
                try {
                    // The aid is taken from getId, falling back to getAid when that text is empty,
                    // so either id the picker fills in can be used.
                    aidValue_kk = "" + address_kk.getId();
                    if (TextUtils.isEmpty(aidValue_kk)) {
                        aidValue_kk = "" + address_kk.getAid();
                    }
                } catch (Exception e) {
                }
                try {
                    // The picked aid is written into giftCartBean.address in place, which is the
                    // value the submit check reads, so ordering becomes possible without
                    // reloading.
                    giftCartBean.address.aid = aidValue_kk;
                    String nameValue_kk = "";
                    String mobileValue_kk = "";
                    String addressValue_kk = "";
                    try {
                        // Receiver and phone each try one getter first and fall back to the other
                        // when the first yields empty text.
                        nameValue_kk = "" + address_kk.getReceiver();
                        if (TextUtils.isEmpty(nameValue_kk)) {
                            nameValue_kk = "" + address_kk.getName();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        mobileValue_kk = "" + address_kk.getTelphone();
                        if (TextUtils.isEmpty(mobileValue_kk)) {
                            mobileValue_kk = "" + address_kk.getPhone();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        // Province, city, district and street are joined with no separator into
                        // the single detail line.
                        addressValue_kk = address_kk.getProvinceName() + address_kk.getCityName() + address_kk.getDistrictName() + address_kk.getAddress();
                    } catch (Exception e) {
                    }
                    giftCartBean.address.name = nameValue_kk;
                    giftCartBean.address.phone = mobileValue_kk;
                    giftCartBean.address.address = addressValue_kk;
                    // Re-rendering through boundingData shows the delivery block once the joined
                    // address is non-empty.
                    boundingData(giftCartBean);
                } catch (Exception e) {
                }
            }

        }
    }

}
