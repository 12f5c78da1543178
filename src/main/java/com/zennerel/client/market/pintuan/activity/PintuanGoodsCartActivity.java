/*
 * Shows a group-buy order confirmation screen. loadCartData picks a join endpoint from the ptWay
 * extra, requests the cart, stores the reply in cartBean and renders it through boundingData.
 * Tapping the address row opens the address picker with request code 1001, and onActivityResult
 * copies the chosen address into cartBean.address and renders again. The pay button checks that
 * express goods (goodstype "1") show an address, then creatPtPayOrderInfo posts the order and
 * passes the returned order id, number and price to PaymentCenterActivity. cartBean is the state
 * these steps share, so each later step reads what the last successful load or address pick left
 * there.
 */
package com.zennerel.client.market.pintuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.pintuan.bean.PintuanGoodsCartBean;
import com.zennerel.client.market.pintuan.bean.PintuanGoodsOrderPayInfoBean;
import com.zennerel.client.mine.address.SelectAddressActivity;
import com.zennerel.client.model.AddressEntity;
import com.zennerel.client.payment.PaymentCenterActivity;
import com.zennerel.client.payment.presenter.PaymentOpResult;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import core.base.utils.image.PhotoLoader;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 拼团商品确认订单界面
 */
public class PintuanGoodsCartActivity extends BaseRootActivity {
    /**
     * PintuanGoodsCartActivity_ViewBinding assigns these public fields from the layout by id and
     * sets them back to null in unbind.
     */
    @BindView(R.id.txv_pintuan_goods_cart_pay_price)
    public TextView txvPintuanGoodsCartPayPrice;
    @BindView(R.id.txv_pintuan_goods_cart_price_value)
    public TextView txvPintuanGoodsCartPriceValue;
    @BindView(R.id.txv_pintuan_goods_cart_name)
    public TextView tvxPintuanGoodsCartName;
    @BindView(R.id.imgv_pintuan_goods_cart_cover)
    public ImageView imgvPintuanGoodsCartCover;
    @BindView(R.id.txv_pintuan_goods_cart_address_detail)
    public TextView tvxPintuanGoodsCartAddressDetail;
    @BindView(R.id.tvx_pintuan_goods_cart_address_mobile)
    public TextView tvxPintuanGoodsCartAddressMobile;
    @BindView(R.id.txv_pintuan_goods_cart_address_receiver)
    public TextView txvPintuanGoodsCartAddressReceiver;
    @BindView(R.id.ll_pintuan_goods_cart_address_info_content)
    public LinearLayout llPintuanGoodsCartAddressInfoContent;
    @BindView(R.id.ll_pintuan_goods_cart_address_content)
    public LinearLayout llPintuanGoodsCartAddressContent;
    @BindView(R.id.txv_pintuan_goods_cart_address_tip)
    public TextView txvPintuanGoodsCartAddressTip;
    @BindView(R.id.ll_pintuan_goods_cart_loadingView)
    public LinearLayout llPintuanGoodsCartLoadingView;

    /**
     * Read from the intent extras goodsid, activeid and ptWay in loadCartData. ptWay 2 selects the
     * share-join endpoint, while 0 or 1 selects the plain join endpoint and is also sent as its
     * type parameter.
     */
    public String goodsID, activityID;
    public int ptWay;
    /**
     * Starts as a fresh bean and is replaced by dataBean on each successful load, which can set it
     * to null. Address picks edit its address fields in place.
     */
    public PintuanGoodsCartBean cartBean = new PintuanGoodsCartBean();
    /**
     * Set true only by a successful load and never reset, so a failure after one success leaves
     * the shown data in place.
     */
    private boolean cartLoaded = false;

    /**
     * 绑定数据
     */
    private void boundingData(PintuanGoodsCartBean data) {
        // Both address areas are hidden first and reopened only as the data allows. The outer
        // catch lets the goods section below still render when address handling throws.
        try {
            // 处理隐藏效果
            {
                // Dismisses the loading view before anything else, so it goes away even if the
                // address logic below throws.
                loadHelperShowFinish();
                llPintuanGoodsCartAddressContent.setVisibility(View.GONE);
                llPintuanGoodsCartAddressInfoContent.setVisibility(View.GONE);
                // 判断处理地址信息
                {
                    // Only goodstype "1" shows the address row, and for any other type both
                    // address areas stay hidden. A null goods or goodstype throws here and skips
                    // the whole address block.
                    boolean isExpressType = data.goods.goodstype.equals("1");
                    if (isExpressType) {
                        llPintuanGoodsCartAddressContent.setVisibility(View.VISIBLE);
                        // With no address id only the outer row is visible, so the user can still
                        // tap it to pick an address.
                        if (!TextTool.isEmpty(data.address.id)) {
                            String receiver = "", phone = "", detailAddress = "";
                            try {
                                // Each field is read in its own try, so a failure on one leaves
                                // only that field empty. The receiver gets the "收货人：" prefix only
                                // when it is present.
                                receiver = !TextUtils.isEmpty(data.address.receiver) ? "收货人：" + data.address.receiver : "";
                            } catch (Exception e) {
                            }
                            try {
                                phone = !TextUtils.isEmpty(data.address.telphone) ? data.address.telphone : "";
                            } catch (Exception e) {
                            }
                            try {
                                detailAddress = !TextUtils.isEmpty(data.address.address) ? data.address.address : "";
                            } catch (Exception e) {
                            }
                            txvPintuanGoodsCartAddressReceiver.setText(receiver);
                            tvxPintuanGoodsCartAddressMobile.setText(phone);
                            tvxPintuanGoodsCartAddressDetail.setText(detailAddress);
                            // Visibility of the detail area follows the receiver text alone: with
                            // a phone and an address but no receiver, the area stays hidden.
                            if (!TextTool.isEmpty(txvPintuanGoodsCartAddressReceiver.getText().toString())) {
                                llPintuanGoodsCartAddressInfoContent.setVisibility(View.VISIBLE);
                            } else {
                                llPintuanGoodsCartAddressInfoContent.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // 数据
        {
            // A missing title, list price or pay price falls back to "" or "0.00", and the pay
            // price is shown with a ¥ prefix. This block is outside the try, so a null data or
            // data.goods throws to the caller.
            String goodsName = TextTool.defaultIfEmpty(data.goods.title, "");
            String priceSta = TextTool.defaultIfEmpty(data.goods.yprices, "0.00");
            String priceVal = TextTool.defaultIfEmpty(data.prices, "0.00");
            String image = "";
            if (!TextTool.isEmpty(data.goods.image)) {
                if (!data.goods.image.startsWith("http")) {
                    image = "http://" + data.goods.image;
                    if (data.goods.image.startsWith("/")) {
                        image = "http:/" + data.goods.image;
                    }
                } else {
                    image = data.goods.image;
                }
            }
            tvxPintuanGoodsCartName.setText(goodsName);
            txvPintuanGoodsCartPriceValue.setText(priceSta);
            txvPintuanGoodsCartPayPrice.setText("¥" + priceVal);
            PhotoLoader.loadWithPlaceholder(imgvPintuanGoodsCartCover, image, R.mipmap.ic_placeholder_map);
        }
    }

    /**
     * Builds the order-pay request from cartBean and the logged-in user, then on success opens
     * PaymentCenterActivity with the server's order details.
     */
    private void creatPtPayOrderInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        String url = "";
        String userName = LoginController.getNickname();
        String mobile = LoginController.getMobile();
        // If cartBean or its goods is null, the catch leaves url empty and params partly filled,
        // and the request below is still sent. A failure while reading the address drops only the
        // address key.
        try {
            String orderID = cartBean.orderid;
            String goodsType = cartBean.goods.goodstype;
            params.put("orderid", orderID);
            params.put("goodstype", goodsType);
            params.put("mobile", mobile);
            params.put("username", userName);
            try {
                String addressString = cartBean.address.getAddressUniversal();
                params.put("address", addressString);
            } catch (Exception e) {
            }
            url = "api/index/orderpay";
        } catch (Exception e) {

        }

        // Both callbacks call hiddenToast before anything else to clear this progress toast.
        showLongToast("正在生成订单...");
        NetRequestManager.getInstance().request(url, params, new NetRequestResponseBeanCallBack<PintuanGoodsOrderPayInfoBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<PintuanGoodsOrderPayInfoBean> bean, @NotNull Exception e) {
                try {
                    hiddenToast();
                } catch (Exception e1) {
                }
                String msg = "生成失败，请稍后再试~";
                try {
                    // The server text replaces the default message. The default stays when the
                    // server text is empty or reading bean throws.
                    msg = TextTool.defaultIfEmpty(bean.respContent, msg);
                } catch (Exception e1) {
                }
                showShortToast(msg);
            }

            @Override
            public void onSuccess(NetRequestResponseBean<PintuanGoodsOrderPayInfoBean> bean) {
                try {
                    hiddenToast();
                } catch (Exception e) {
                }
                try {
                    // Payment parameters come from the server reply, not from cartBean. If
                    // dataBean is null, the catch leaves the map without the p_ keys and the
                    // payment screen still opens. ptWay is passed as 2 here whatever this screen's
                    // ptWay field holds.
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    try {
                        String orderID = bean.dataBean.orderid;
                        String orderNo = bean.dataBean.orderno;
                        String price = bean.dataBean.prices;
                        params.put("p_orderID", orderID);
                        params.put("p_orderNo", orderNo);
                        params.put("p_price", price);
                        params.put("ptWay", 2);
                    } catch (Exception e) {
                    }
                    PaymentCenterActivity.start(mContext, params, new PaymentOpResult() {
                        @Override
                        public void onSuccess() {
                            try {
                                // After payment succeeds, opens the result screen with no extras.
                                // This activity is not finished here.
                                BaseRootActivity.start(mContext, null, PintuanGoodsPayResultActivity.class);
                            } catch (Exception e) {
                            }
                        }

                        // Back and error results from the payment screen do nothing here.
                        @Override
                        public void onBack() {
                        }

                        @Override
                        public void onCancel() {
                            try {
                                // The top activity is cast to the payment screen. If it is some
                                // other activity, the cast throws and the catch skips the give-up
                                // dialog.
                                PaymentCenterActivity lastActivity = (PaymentCenterActivity) getLastActivity();
                                lastActivity.showGiveupToPayDialogTip();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(int code) {

                        }
                    });
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The layout is set and the loading view registered before loadCartData, because the
        // request callbacks finish or fail that loading view.
        setContentView(R.layout.activity_pintuan_goods_cart, "确认订单");
        setFinishedRoot(true);
        setLoadViewHelperForView(llPintuanGoodsCartLoadingView);
        {
            loadCartData();
        }

    }

    /**
     * 加载确认订单数据
     */
    public void loadCartData() {
        // The "id" key is always put first with an empty value. LinkedHashMap keeps insertion
        // order, so it comes before the route-specific keys.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        String url = "";
        {
            String id = "";
            {
                params.put("id", id);
            }
        }
        // The three extras are read in order inside one try. If goodsid comes back null, toString
        // throws and skips activeid and ptWay, leaving them at their previous values (ptWay is 0
        // on a first load). ptWay needs an Integer extra, and any other type throws
        // ClassCastException.
        try {
            goodsID = getExtraParameterForKey("goodsid").toString();
            activityID = getExtraParameterForKey("activeid").toString();
            ptWay = (Integer) getExtraParameterForKey("ptWay");
        } catch (Exception e) {
        }
        {
            LoginController.init();
            String userName = LoginController.getNickname();
            String userID = LoginController.getUserId();
            String avatar = LoginController.getHeaderImg();
            try {
                // For example, ptWay 2 sends activeid plus the user fields to shareajoinactive,
                // and ptWay 1 sends goodsid and type "1" to joinactive. Any other value leaves url
                // empty and params holding only id.
                if (ptWay == 2) {
                    url = "api/index/shareajoinactive";
                    params.put("activeid", activityID);
                    params.put("userid", userID);
                    params.put("username", userName);
                    params.put("avatar", avatar);
                } else if (ptWay == 0 || ptWay == 1) {
                    url = "api/index/joinactive";
                    params.put("goodsid", goodsID);
                    params.put("type", ptWay + "");
                    params.put("userid", userID);
                    params.put("username", userName);
                    params.put("avatar", avatar);
                }
            } catch (Exception e) {
            }
        }
        NetRequestManager.getInstance().request(url, params, new NetRequestResponseBeanCallBack<PintuanGoodsCartBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<PintuanGoodsCartBean> bean, @NotNull Exception e) {
                PrintLog.debug("===");
                // The failure view appears when no cart has loaded yet, or when an earlier
                // success stored a null dataBean.
                if (cartBean == null || !cartLoaded) {
                    loadHelperShowFail();
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<PintuanGoodsCartBean> bean) {
                PrintLog.debug("===");
                try {
                    // cartLoaded is set before rendering, so a render that throws still counts as
                    // loaded, and a later failure will not show the fail view.
                    cartBean = bean.dataBean;
                    cartLoaded = true;
                    boundingData(bean.dataBean);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        {
            // Only RESULT_OK with request code 1001 is handled, which is the code onClick passes
            // to SelectAddressActivity.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 1001:
                        // data must be non-null here, because this read is outside any try.
                        AddressEntity address = (AddressEntity) data.getSerializableExtra("address");
                        if (address != null) {
                            String aId = "";
                            // Each field falls back to an alternate getter only when the first
                            // yields an empty string. Because of the + "" concatenation, a null
                            // getter result becomes the text "null" and does not trigger the
                            // fallback.
                            try {
                                aId = address.getId() + "";
                                if (TextUtils.isEmpty(aId)) {
                                    aId = address.getAid() + "";
                                }
                            } catch (Exception e) {
                            }
                            try {
                                // A null cartBean or cartBean.address makes this assignment throw,
                                // and the outer catch then drops the whole pick without rendering.
                                cartBean.address.id = aId;
                                String receiver = "";
                                try {
                                    receiver = address.getReceiver() + "";
                                    if (TextUtils.isEmpty(receiver)) {
                                        receiver = address.getName() + "";
                                    }
                                } catch (Exception e) {
                                }
                                cartBean.address.receiver = receiver;
                                String phone = "";
                                try {
                                    phone = address.getTelphone() + "";
                                    if (TextUtils.isEmpty(phone)) {
                                        phone = address.getPhone() + "";
                                    }
                                } catch (Exception e) {
                                }
                                cartBean.address.telphone = phone;
                                String addressText = "";
                                try {
                                    // The parts are joined with no separator. For example,
                                    // province "P", city "C", district "D" and street "S" give
                                    // "PCDS".
                                    addressText = address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getAddress();
                                } catch (Exception e) {
                                }
                                cartBean.address.address = addressText;
                                // Rendering again applies the same visibility rules, so the detail
                                // area appears once the receiver is non-empty.
                                boundingData(cartBean);
                            } catch (Exception e) {
                            }
                        }
                        break;
                }
            }
        }
    }

    @OnClick({R.id.ll_pintuan_goods_cart_address_content, R.id.btn_pintuan_goods_cart_op_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pintuan_goods_cart_address_content:
                try {
                    SelectAddressActivity.start(PintuanGoodsCartActivity.this, 1001);
                } catch (Exception e) {
                }
                break;
            case R.id.btn_pintuan_goods_cart_op_pay:
                try {
                    // The check reads the detail text shown on screen, not cartBean, so it
                    // reflects the last render, and non-express goods skip it. When the server's
                    // redirecttip is present, it replaces the default prompt.
                    String address = tvxPintuanGoodsCartAddressDetail.getText().toString();
                    boolean isEDSAddress = cartBean.goods.goodstype.equals("1");
                    if (isEDSAddress && TextTool.isEmpty(address)) {
                        String addressTipText = TextTool.defaultIfEmpty(cartBean.redirecttip, "请填写收货地址");
                        showShortToast(addressTipText);
                        return;
                    }
                    creatPtPayOrderInfo();
                } catch (Exception e) {

                }
                break;
        }
    }
}
