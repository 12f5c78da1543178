/*
 * Shows an order confirmation screen for one item and submits it as an order. initView creates the
 * presenter, hands it the screen's extra parameters and asks it to load the item by the "id"
 * extra. The presenter answers through setData or onError. setData stores the returned bean, which
 * is the only state the order button depends on. On click, shoppingCommitAction posts the bean's
 * id to create an order, then opens either a payment-succeeded screen or the payment screen
 * depending on the amount still due.
 */
package com.zennerel.client.market.FamousBrandFood.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.FamousBrandFood.bean.FamousBrandFoodShoppingCartBean;
import com.zennerel.client.market.FamousBrandFood.presenter.FamousBrandFoodShoppingCartMvp;
import com.zennerel.client.market.FamousBrandFood.presenter.FamousBrandFoodShoppingCartPresenter;
import com.zennerel.client.market.beauty.activity.BeautyWholeSaleGoodsPaySucceedActivity;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import core.base.log.ToastUtil;
import core.base.utils.image.PhotoLoader;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 名店名品订单确认页
 */
public class FamousBrandFoodShoppingCartFragment extends BaseRootFragment implements FamousBrandFoodShoppingCartMvp.View {

    @BindView(R.id.ll_famous_brand_food_shopping_cart_content)
    public LinearLayout               llFamousBrandFoodShoppingCartContent;
    @BindView(R.id.txv_brand_food_cart_price_value)
    public TextView                   txvBrandFoodCartPriceValue;//原价
    @BindView(R.id.txv_brand_food_cart_member_price_value)
    public TextView                   txvBrandFoodCartMemberPriceValue;//会员价
    public FamousBrandFoodShoppingCartBean        shoppingCartBean;
    public FamousBrandFoodShoppingCartPresenter   presenter;
    @BindView(R.id.tv_famous_brand_food_store_name)
    public TextView                   tvFamousBrandFoodStoreName;
    @BindView(R.id.iv_famous_brand_food_cover)
    public ImageView                  ivFamousBrandFoodCover;
    @BindView(R.id.tv_famous_brand_food_name)
    public TextView                   tvFamousBrandFoodName;
    @BindView(R.id.tv_famous_brand_food_total_price)
    public TextView                   tvFamousBrandFoodTotalPrice;


    /**
     * Must run before any load callback arrives, because setData and onError both dismiss the
     * loading view that is shown here.
     */
    @Override
    public void initView() {

        this.presenter = new FamousBrandFoodShoppingCartPresenter(this);
        // The presenter merges every entry of this map into the request, so all extras passed to
        // the screen reach the server alongside opid.
        this.presenter.params = getExParameter();

        // The loading view stays over the content until setData or onError calls loadHelperShowFinish.
        setLoadViewHelperForView(llFamousBrandFoodShoppingCartContent);
        loadHelperShowLoading("正在加载...");

        String opid = (String) getExtraParameterForKey("id");
        String m_type = (String) getExtraParameterForKey("m_type");
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        this.presenter.loadData(opid);

    }


    @OnClick({R.id.btn_generate_order })
    public void onClick(View view) {
        // Only the generate-order button is bound to this handler, so any other id is ignored.
        int i = view.getId();
        if (i == R.id.btn_generate_order) {
            try {
                // Exceptions from building or sending the order are swallowed, so a failure here
                // shows nothing to the user.
                shoppingCommitAction();
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void setData(NetRequestResponseBean<FamousBrandFoodShoppingCartBean> netRequestResponseBean) {
        // If dataBean is null, the first field read throws and the catch leaves every view
        // unchanged. The loading view is already dismissed at that point, and shoppingCartBean
        // stays null, so the order button does nothing.
        try {
            loadHelperShowFinish();
            // Kept so shoppingCommitAction can read the item id later; it is replaced on every
            // successful load.
            this.shoppingCartBean = netRequestResponseBean.dataBean;
            String total_price = "¥ 0.00";
            String member_price = "¥ 0.00";
            String primary_price = "¥ 0.00";
            if (!TextUtils.isEmpty(shoppingCartBean.price)) {
                try {
                    primary_price = "¥ " + shoppingCartBean.price;
                    // The member price is price minus dis_price as computed by
                    // MathCalculate.subtractString; for example, price 10 and dis_price 2 give a
                    // member price of 8. If the subtraction throws, primary_price is already set
                    // but the member and total prices stay "¥ 0.00".
                    member_price = "¥ " + MathCalculate.subtractString(shoppingCartBean.price, shoppingCartBean.dis_price);

                    //设置合计
                    boolean isMember = shoppingCartBean.is_member.equals("1");
                    // Only an is_member of exactly "1" selects the member price. A null is_member
                    // throws, and the catch leaves the total at "¥ 0.00" while both price lines
                    // are still shown.
                    if (isMember) {//是会员
                        total_price = member_price;
                    } else {
                        total_price = primary_price;
                    }
                } catch (Exception e) {

                }
            }
            // These are set even when price is empty, in which case all three show the "¥ 0.00"
            // defaults.
            txvBrandFoodCartPriceValue.setText(primary_price);
            txvBrandFoodCartMemberPriceValue.setText(member_price);
            tvFamousBrandFoodTotalPrice.setText(total_price);
            //设置商品属性
            String goods_name = " ";
            // An empty or null title falls back to a single space, so the text from a previous
            // load is overwritten.
            if (!TextUtils.isEmpty(shoppingCartBean.title)) {
                goods_name = shoppingCartBean.title;
            }
            tvFamousBrandFoodName.setText(goods_name);
            String store_name = " ";
            if (!TextUtils.isEmpty(shoppingCartBean.store_name)) {
                store_name = shoppingCartBean.store_name;
            }
            tvFamousBrandFoodStoreName.setText(store_name);
            //设置图片
            PhotoLoader.loadFitCenterNoFade(ivFamousBrandFoodCover, shoppingCartBean.img);
        } catch (Exception e) {

        }


    }


    @Override
    public void onError(NetRequestResponseBean<FamousBrandFoodShoppingCartBean> netRequestResponseBean) {
        // Only hides the loading view; shoppingCartBean keeps its previous value, so before any
        // successful load the order button stays inert.
        loadHelperShowFinish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_famous_brand_food_shopping_cart;
    }

    //提交订单事件
    public void shoppingCommitAction() {
        // Guards against a click before setData has stored a bean, for example after a failed
        // load.
        if (shoppingCartBean == null) {
            return;
        }
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        try {
            // The order is keyed by the bean's own id, not the "id" extra read in initView. If the
            // host activity is not a BaseRootActivity, the cast throws and the catch skips the
            // loading dialog, but the request is still sent.
            param.put("opid", shoppingCartBean.id);
            ((BaseRootActivity)getActivity()).showLoadingMassage("正在生成订单...");
        } catch (Exception e) {

        }

        // Both callbacks dismiss the loading dialog first, each inside its own try, so a missing
        // activity cannot stop the result handling that follows.
        NetRequestManager.getInstance()
                .postFormBean("app.php?c=o2o&m=o2odis&a=create_order", param, new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>() {
                    @Override
                    public void onSuccess(NetRequestResponseBean<NetRequestPayInfoBean> respConstant) {
                        try {
                            ((BaseRootActivity)getActivity()).dismissLoading();
                        }catch (Exception e){

                        }

                        try {
                            String oid = respConstant.dataBean.oid;
                            String sn = respConstant.dataBean.orderNo;

                            String amountPay = respConstant.dataBean.money;

                            // An empty or null money is treated as zero and routed to the success
                            // screen. For example, "0.00" compares equal to zero and opens
                            // BeautyWholeSaleGoodsPaySucceedActivity, while "12.50" opens
                            // PayOrderAty with oid and orderNo.
                            if (TextUtils.isEmpty(amountPay)) {
                                amountPay = "0";
                            }
                            BigDecimal bigDecimal2 = new BigDecimal(amountPay);//待支付金额
                            if (bigDecimal2.compareTo(new BigDecimal(0)) <= 0) {//支付为0元直接到支付成功页
                                BaseRootActivity.start(mContext, null, BeautyWholeSaleGoodsPaySucceedActivity.class);
                            } else {
                                PayOrderAty.start(mContext, oid, sn, "13", 34, 34);
                            }

                        } catch (Exception e) {
                            // Reached when dataBean is null or money cannot be parsed by
                            // BigDecimal (for example "abc"). The server's respContent replaces
                            // the default tip whenever reading it does not throw, even if it is
                            // null.
                            String tips = "生成失败，请稍后再试~";
                            try {
                                tips = respConstant.respContent;
                            } catch (Exception e1) {

                            }

                            ToastUtil.show(mContext, tips, 3000);
                        }

                    }

                    @Override
                    public void onFailure(NetRequestResponseBean<NetRequestPayInfoBean> respConstant, @NotNull Exception e) {
                        try {
                            ((BaseRootActivity)getActivity()).dismissLoading();
                        } catch (Exception e1) {

                        }

                        // Uses the same tip rule as the success path: respContent wins unless
                        // reading it throws, and the toast lasts 3000 ms.
                        String tips = "生成失败，请稍后再试~";
                        try {
                            tips = respConstant.respContent;
                        } catch (Exception e1) {

                        }

                        ToastUtil.show(mContext, tips, 3000);
                    }
                });

    }
}
