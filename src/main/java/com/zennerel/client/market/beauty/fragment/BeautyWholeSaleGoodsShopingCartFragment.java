/*
 * Shows the cart page for one wholesale beauty item and turns it into an order. initView creates
 * the presenter from the extra parameters, covers the content with a loading state and asks the
 * presenter to load by "id" and "m_type". The presenter answers through setData or onError.
 * setData fills the views and stores the bean in shoppingCartBean, which shoppingCommitAction
 * later reads to post the order form. The amount returned in the reply then picks the
 * paid-succeeded screen or the payment screen.
 */
package com.zennerel.client.market.beauty.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.beauty.activity.BeautyWholeSaleGoodsPaySucceedActivity;
import com.zennerel.client.market.beauty.bean.BeautyWholeSaleGoodsShopingCartBean;
import com.zennerel.client.market.beauty.presenter.BeautyWholeSaleGoodsShopingCartMvp;
import com.zennerel.client.market.beauty.presenter.BeautyWholeSaleGoodsShopingCartPresenter;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.view.ClearEditText;

import core.base.log.ToastUtil;
import core.base.utils.image.PhotoLoader;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public class BeautyWholeSaleGoodsShopingCartFragment extends BaseRootFragment implements BeautyWholeSaleGoodsShopingCartMvp.View {

    @BindView(R.id.tv_beauty_whole_sale_store_name)
    public TextView tvBeautyWholeSaleStoreName;
    @BindView(R.id.iv_beauty_whole_sale_goods_cover)
    public ImageView ivBeautyWholeSaleGoodsCover;
    @BindView(R.id.tv_beauty_whole_sale_goods_name)
    public TextView tvBeautyWholeSaleGoodsName;
    @BindView(R.id.tv_beauty_whole_sale_goods_price)
    public TextView tvBeautyWholeSaleGoodsPrice;
    @BindView(R.id.tv_beauty_whole_sale_goods_total_price)
    public TextView tvBeautyWholeSaleGoodsTotalPrice;
    @BindView(R.id.ll_beauty_whole_sale_goods_shopping_cart_content)
    public LinearLayout llBeautyWholeSaleGoodsShoppingCartContent;
    @BindView(R.id.et_referrer_mobile)
    public ClearEditText etReferrerMobile;
    @BindView(R.id.rel_input)
    public RelativeLayout relInput;

    /**
     * Created in initView and bound to this fragment as its view, so results come back through
     * setData and onError.
     */
    public BeautyWholeSaleGoodsShopingCartPresenter presenter;
    /**
     * Stays null until setData runs. shoppingCommitAction checks it, so tapping the order button
     * before the data arrives only shows the failure toast.
     */
    public BeautyWholeSaleGoodsShopingCartBean shoppingCartBean;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_beauty_whole_sale_goods_shoping_cart;
    }

    @Override
    public void initView() {
        presenter = new BeautyWholeSaleGoodsShopingCartPresenter(this);
        // The extra parameters are handed to the presenter before the load starts.
        presenter.extraParams = getExParameter();
        // The loading state covers the content layout until setData or onError calls
        // loadHelperShowFinish.
        setLoadViewHelperForView(llBeautyWholeSaleGoodsShoppingCartContent);
        loadHelperShowLoading("正在加载...");
        // Both casts need the stored values to be Strings; a value of any other type throws
        // ClassCastException here.
        String id = (String) getExtraParameterForKey("id");
        String mType = (String) getExtraParameterForKey("m_type");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        presenter.loadData(id, mType);
    }

    @OnClick({R.id.btn_generate_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_generate_order:
                // 提交
                String tvMobile = "";
                // If reading the field throws, the mobile stays the empty string and the order is
                // still submitted.
                try {
                    tvMobile = etReferrerMobile.getText().toString();
                } catch (Exception e) {
                }
                shoppingCommitAction(tvMobile);
                break;
        }
    }

    @Override
    public void setData(NetRequestResponseBean<BeautyWholeSaleGoodsShopingCartBean> responseData) {
        // The whole body sits in one try block. If any step fails, for example on a null dataBean,
        // the remaining view updates are skipped silently, although the loading state has already
        // been finished.
        try {
            loadHelperShowFinish();
            shoppingCartBean = responseData.dataBean;
            // The same text goes to both the unit and the total view. A price of "12.50" shows "¥
            // 12.50", and a null or empty price shows "¥ 0.00".
            String price = "¥ 0.00";
            if (!TextUtils.isEmpty(shoppingCartBean.price)) {
                price = "¥ " + shoppingCartBean.price;
            }
            tvBeautyWholeSaleGoodsPrice.setText(price);
            tvBeautyWholeSaleGoodsTotalPrice.setText(price);
            // A missing name falls back to a single space rather than an empty string, and so does
            // the store name below.
            String goodsName = " ";
            if (!TextUtils.isEmpty(shoppingCartBean.title)) {
                goodsName = shoppingCartBean.title;
            }
            tvBeautyWholeSaleGoodsName.setText(goodsName);
            String storeName = " ";
            if (!TextUtils.isEmpty(shoppingCartBean.store_name)) {
                storeName = shoppingCartBean.store_name;
            }
            tvBeautyWholeSaleStoreName.setText(storeName);
            PhotoLoader.loadCenterCropCrossFade(ivBeautyWholeSaleGoodsCover, shoppingCartBean.img);
            // The input row is shown only when input_recommend is exactly "1". If it is null,
            // equals throws, the catch swallows it, and the row keeps its layout visibility.
            if (shoppingCartBean.input_recommend.equals("1")) {
                relInput.setVisibility(View.VISIBLE);
            } else {
                relInput.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    // 提交
    public void shoppingCommitAction(String tvMobile) {
        // A null shoppingCartBean stops the request before anything is posted.
        if (shoppingCartBean == null) {
            ToastUtil.showToast(mContext, "生成失败，请稍后再试~", 3000);
            return;
        }
        // The LinkedHashMap keeps the keys in insertion order: id, m_type, mobile.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try {
            params.put("id", shoppingCartBean.id);
        } catch (Exception e) {
        }
        try {
            params.put("m_type", shoppingCartBean.m_type);
        } catch (Exception e) {
        }
        try {
            params.put("mobile", tvMobile);
        } catch (Exception e) {
        }
        ((BaseRootActivity) getActivity()).showLoadingMassage("正在生成订单...");
        // The reply is parsed as NetRequestPayInfoBean and delivered to exactly one of the two
        // callbacks below.
        NetRequestManager.getInstance().postFormBean("app.php?c=medical&m=order&a=create_order", params, new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<NetRequestPayInfoBean> responseData, @NotNull Exception error) {
                // Dismissing is wrapped so that, if the activity is gone or of another type, the
                // toast below still runs.
                try {
                    ((BaseRootActivity) getActivity()).dismissLoading();
                } catch (Exception e) {
                }
                // The fallback is kept when responseData is null or respContent is empty.
                String message = "生成失败，请稍后再试~";
                try {
                    if (!TextUtils.isEmpty(responseData.respContent)) {
                        message = responseData.respContent;
                    }
                } catch (Exception e) {
                }
                ToastUtil.showToast(mContext, message, 3000);
            }

            @Override
            public void onSuccess(NetRequestResponseBean<NetRequestPayInfoBean> responseData) {
                try {
                    ((BaseRootActivity) getActivity()).dismissLoading();
                } catch (Exception e) {
                }
                try {
                    // A null dataBean throws here and goes to the catch, which shows respContent
                    // instead of navigating.
                    String oid = responseData.dataBean.oid;
                    String orderNo = responseData.dataBean.orderNo;
                    String money = responseData.dataBean.money;

                    // An empty amount is treated as zero, which leads to the succeeded screen.
                    if (TextUtils.isEmpty(money)) {
                        money = "0";
                    }

                    // A non-numeric money string throws NumberFormatException and is handled by
                    // the catch below.
                    BigDecimal moneyDecimal = new BigDecimal(money);
                    BigDecimal zero = new BigDecimal(0);

                    // compareTo ignores scale, so "0" and "0.00" both count as zero, where equals
                    // would tell them apart. For example, "0.00" opens the succeeded screen and
                    // "9.90" opens PayOrderAty.
                    if (moneyDecimal.compareTo(zero) <= 0) {
                        BaseRootActivity.start(mContext, null, BeautyWholeSaleGoodsPaySucceedActivity.class);
                    } else {
                        // Passes the returned oid and orderNo together with fixed arguments.
                        PayOrderAty.start(mContext,oid, orderNo,"13",34,34);
                    }
                } catch (Exception e) {
                    // Unlike onFailure, respContent is assigned here without an emptiness check,
                    // so an empty or null value replaces this fallback text.
                    String message = "生成失败，请稍后再试~";
                    try {
                        message = responseData.respContent;
                    } catch (Exception e1) {
                    }
                    ToastUtil.showToast(mContext, message, 3000);
                }
            }
        });
    }

    @Override
    public void onError(NetRequestResponseBean<BeautyWholeSaleGoodsShopingCartBean> error) {
        // Only ends the loading state. shoppingCartBean stays null, so a later order tap shows the
        // failure toast.
        loadHelperShowFinish();
    }
}
