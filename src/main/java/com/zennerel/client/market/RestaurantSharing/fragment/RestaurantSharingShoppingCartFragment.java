/*
 * Shows the confirm-order screen for a restaurant group deal and submits the order. initView
 * creates a RestaurantSharingShoppingCartPresenter, gives it the screen's extra parameters, and
 * asks it to load the order preview for the "id" extra. The presenter answers through setData or
 * onError, and setData keeps the returned bean in shoppingCartBean. Pressing the generate-order
 * button posts a create-order form built from that bean and the same extras. It then opens the
 * success screen when the returned amount is zero or less, and the payment screen otherwise. The
 * bean and the presenter's extras are the state shared between loading and submitting.
 */
package com.zennerel.client.market.RestaurantSharing.fragment;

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
import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingShoppingCartBean;
import com.zennerel.client.market.RestaurantSharing.presenter.RestaurantSharingShoppingCartMvp;
import com.zennerel.client.market.RestaurantSharing.presenter.RestaurantSharingShoppingCartPresenter;
import com.zennerel.client.market.beauty.activity.BeautyWholeSaleGoodsPaySucceedActivity;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import core.base.log.ToastUtil;
import core.base.utils.image.PhotoLoader;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 外卖拼团确认订单
 */

public class RestaurantSharingShoppingCartFragment extends BaseRootFragment implements RestaurantSharingShoppingCartMvp.View {

    /**
     * Each view field is filled by the generated binding class when the view is bound, and set
     * back to null by its unbind.
     */
    @BindView(R.id.tv_restaurant_sharing_store_name)
    public TextView tvRestaurantSharingStoreName;
    @BindView(R.id.iv_restaurant_sharing_cover)
    public ImageView ivRestaurantSharingCover;
    @BindView(R.id.tv_restaurant_sharing_name)
    public TextView tvRestaurantSharingName;
    @BindView(R.id.txv_restaurant_sharing_price_value)
    public TextView txvRestaurantSharingPriceValue;
    @BindView(R.id.tv_restaurant_sharing_total_price)
    public TextView tvRestaurantSharingTotalPrice;
    @BindView(R.id.ll_restaurant_sharing_shopping_cart_content)
    public LinearLayout llRestaurantSharingShoppingCartContent;

    /**
     * Null until the first setData that gets a response; shoppingCommitAction does nothing while
     * it stays null.
     */
    public RestaurantSharingShoppingCartBean shoppingCartBean;
    /**
     * Created in initView; its extraParams map is read again when the order is submitted.
     */
    public RestaurantSharingShoppingCartPresenter presenter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_restaurant_sharing_shopping_cart;
    }

    @Override
    public void initView() {
        this.presenter = new RestaurantSharingShoppingCartPresenter(this);
        // The same map is reused by shoppingCommitAction, so the extras reach both the preview
        // request and the create-order request. If it is null, both request builders fail inside
        // their try and send only their fixed keys.
        this.presenter.extraParams = getExParameter();
        setLoadViewHelperForView(llRestaurantSharingShoppingCartContent);
        // This loading state covers the content layout until setData or onError calls
        // loadHelperShowFinish.
        loadHelperShowLoading("正在加载...");
        // The extra must be a String or the cast throws; the presenter posts a null id as the text
        // "null".
        String id = (String) getExtraParameterForKey("id");
        Map<String, Object> extraParams = new LinkedHashMap<>();
        presenter.loadData(id);
    }


    @OnClick(R.id.btn_generate_order)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_generate_order:
                //提交订单
                shoppingCommitAction();
                break;
        }
    }


    /**
     * A failed detail request finishes the loading state and changes nothing else on screen.
     */
    @Override
    public void onError(NetRequestResponseBean<RestaurantSharingShoppingCartBean> netRequestResponseBean) {
        this.loadHelperShowFinish();
    }

    @Override
    public void setData(NetRequestResponseBean<RestaurantSharingShoppingCartBean> netRequestResponseBean) {
        try {
            // The loader is finished first, so it is dismissed even when the bean below is null
            // and the rest of the method throws into the empty catch.
            this.loadHelperShowFinish();
            shoppingCartBean = netRequestResponseBean.dataBean;
            //商品价格
            String priceTTString = "0.00";
            if (!TextUtils.isEmpty(shoppingCartBean.price)) {
                try {
                    priceTTString = shoppingCartBean.price + "";
                } catch (Exception ex) {

                }
            }
            txvRestaurantSharingPriceValue.setText(priceTTString);
            tvRestaurantSharingTotalPrice.setText(priceTTString);
            // A missing title or store name is shown as a single space.
            String title = !TextUtils.isEmpty(shoppingCartBean.title) ? shoppingCartBean.title : " ";
            tvRestaurantSharingName.setText(title);
            String store_name = !TextUtils.isEmpty(shoppingCartBean.store_name) ? shoppingCartBean.store_name : " ";
            tvRestaurantSharingStoreName.setText(store_name);
            PhotoLoader.loadFitCenterNoFade(ivRestaurantSharingCover, shoppingCartBean.img);
        } catch (Exception ex) {

        }
    }

    /**
     * Builds the create-order form from the loaded cart plus the extras. If the cart never loaded,
     * nothing is sent.
     */
    public void shoppingCommitAction() {
        if (shoppingCartBean == null) {
            return;
        }
        // Insertion order is kept, so the form sends id, buy_type and group_id first. An extra
        // with one of those keys replaces that value in place.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try {
            params.put("id", shoppingCartBean.id);
            // buy_type and group_id start empty and are filled only if the extras carry those
            // keys.
            params.put("buy_type", "");
            params.put("group_id", "");
        } catch (Exception ex) {

        }
        try {
            Set<Map.Entry<String, Object>> set = presenter.extraParams.entrySet();
            Iterator<Map.Entry<String, Object>> entries = set.iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Object> entry = entries.next();
                String key = entry.getKey();
                // A null extra value makes toString throw, which leaves the value as an empty
                // string instead of dropping the key.
                String value = "";
                try {
                    value = entry.getValue().toString();
                } catch (Exception ex) {
                }

                params.put(key, value);
            }

        } catch (Exception ex) {
        }

        ((BaseRootActivity) getActivity()).showLoadingMassage("正在生成订单...");
        NetRequestManager.getInstance().postFormBean("app.php?c=ptm&m=order&a=create_order",
                params,
                new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>() {
                    @Override
                    public void onSuccess(NetRequestResponseBean<NetRequestPayInfoBean> respBean) {
                        try {
                            ((BaseRootActivity) getActivity()).dismissLoading();
                        } catch (Exception ex) {
                        }
                        try {
                            // A null dataBean, or a money string that BigDecimal cannot parse,
                            // lands in the catch below and shows the server's message instead of
                            // navigating.
                            String oid = respBean.dataBean.oid;
                            String orderNo = respBean.dataBean.orderNo;
                            String money = respBean.dataBean.money;
                            // Empty money counts as free: "" becomes "0", compareTo gives 0, and
                            // the success screen opens. A money of "9.90" compares as 1 and opens
                            // the payment screen with the order id and order number.
                            if (TextUtils.isEmpty(money)) {
                                money = "0";
                            }
                            BigDecimal priceTT = new BigDecimal(money);
                            if (priceTT.compareTo(new BigDecimal(0)) <= 0) {
                                //免费
                                BaseRootActivity.start(mContext, null, BeautyWholeSaleGoodsPaySucceedActivity.class);
                            } else {
                                PayOrderAty.start(mContext, oid, orderNo, "13", 34, 34);
                            }
                        } catch (Exception ex) {
                            String errMsg = "";
                            // If respBean itself is null, reading respContent throws and the fixed
                            // retry message is used.
                            try {
                                errMsg = respBean.respContent;
                            } catch (Exception ex1) {
                                errMsg = "生成失败，请稍后再试~";
                            }
                            ToastUtil.showToast(mContext, errMsg, 3000);
                        }
                    }

                    @Override
                    public void onFailure(NetRequestResponseBean<NetRequestPayInfoBean> respBean, @NotNull Exception e) {
                        try {
                            ((BaseRootActivity) getActivity()).dismissLoading();
                        } catch (Exception ex) {
                        }
                        String errMsg = "";
                        // The message is chosen as in onSuccess: the server's respContent, or the
                        // fixed text when respBean is null.
                        try {
                            errMsg = respBean.respContent;
                        } catch (Exception ex1) {
                            errMsg = "生成失败，请稍后再试~";
                        }
                        ToastUtil.showToast(mContext, errMsg, 3000);
                    }
                });
    }
}
