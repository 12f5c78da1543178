/*
 * Shows an order-confirmation screen for redeeming a goods item with steps. start() puts a
 * GoodsTakeOrderResp into the intent, initVariables() reads it back, and loadData() fills the
 * address, goods and freight views from it. Picking an address (request code 1001) updates
 * addressId and isGAT, and isGAT decides between the domestic and foreign freight. Pressing pay
 * sends a create-order request, then opens a success page when freight is zero or less, and a
 * payment page otherwise. The fields freight, stepNum, addressId, isGAT and logisticFee are shared
 * state: the display methods write them and the pay path reads them.
 */
package com.zennerel.client.model.net.healthwalking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.mine.address.SelectAddressActivity;
import com.zennerel.client.model.AddressEntity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.GoodsInfoEntity;
import com.zennerel.client.model.LogisticsInfoEntity;
import com.zennerel.client.model.net.OrderInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.successmodule.CommonSuccessAty;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.utils.CommonUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

/**
 * <p> 健步圈之商品立即兑换/确认订单 </p>
 */
public class GoodsConfirmOrderActivity extends TitleBarAty {
    @BindView(R.id.cl_enter_address)
    public ConstraintLayout addAddressConstraint;
    @BindView(R.id.cl_address_info)
    public ConstraintLayout addressInfoConstraint;

    @BindView(R.id.tv_receiver)
    public TextView tvAddressReceiver;
    @BindView(R.id.tv_phone)
    public TextView tvContactPhone;
    @BindView(R.id.tv_detail_address)
    public TextView tvDetailAddress;
    @BindView(R.id.tv_support)
    public TextView tvSupportStore;
    @BindView(R.id.iv_goods_cover)
    public ImageView goodsCover;
    @BindView(R.id.tv_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_steps)
    public TextView tvNeedSteps;
    @BindView(R.id.tv_count)
    public TextView tvGoodsCount;
    @BindView(R.id.tv_steps_pay)
    public TextView tvStepsPay;
    @BindView(R.id.tv_goods_freight)
    public TextView tvGoodsFreight;
    @BindView(R.id.tv_total_desc)
    public TextView tvTotalDesc;
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.tv_total)
    public TextView tvBottomTotal;

    /**
     * Intent extra key shared by start() and initVariables(). Both must use the same key for the
     * order data to arrive.
     */
    public static final String GOODS_TAKE_ORDER = "goods-take-order";
    //商品id
    public int goodsId;
    //邮费
    public String freight;
    //步数
    public String stepNum;
    //地址id
    public String addressId;
    /**
     * Set from the chosen address. When true, it selects the foreign freight over the domestic one
     * and sends address type "2" instead of "1".
     */
    public boolean isGAT;
    //数据信息实体
    public GoodsTakeOrderResp goodsTakeOrderResp;
    /**
     * Kept so the freight can be recomputed in onActivityResult after the user changes the
     * address.
     */
    public LogisticsInfoEntity logisticFee;

    /**
     * Posts the create-order request and observes the result on the main thread, so the callbacks
     * can show toasts and start activities.
     */
    private void sendGenerateOrderHttpReq(String goodsId, String addressId, String addressType) {
        HttpUtil.generateGoodsOrder(goodsId, addressId, addressType).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OrderInfoResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        GoodsConfirmOrderActivity.this.showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String exception) {
                        super.onError(code, msg, exception);
                        GoodsConfirmOrderActivity.this.showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<OrderInfoResp> baseEntity) {
                        try {
                            OrderInfoResp orderInfoResp = baseEntity.getData();
                            int orderId = orderInfoResp.getOrderId();
                            String orderNO = orderInfoResp.getOrderNumber();
                            // Branches on the freight that updateFreightInfo last stored. Zero or
                            // less goes straight to the success page; for example, freight "12"
                            // opens the payment page instead.
                            if (StringUtil.toDouble(freight) <= 0) {
                                CommonSuccessAty.start(mContext, String.valueOf(orderId), orderNO, CommonSuccessAty.TYPE_STEP_COUNT_GOODS_EXCHANGE, "step_count_exchange");
                            } else {
                                PayOrderAty.start(mContext, String.valueOf(orderId), orderNO, "10", Integer.valueOf("10"), 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 更新地址信息
     *
     * @param entity {@link AddressEntity}
     */
    private void showAddressInfo(AddressEntity entity) {
        // A missing address, or one without an id, shows the add-address panel. addressId and
        // isGAT are left unchanged, so an address chosen earlier still counts at pay time.
        if (entity == null || TextUtils.isEmpty(entity.getId())) {
            addressInfoConstraint.setVisibility(View.GONE);
            addAddressConstraint.setVisibility(View.VISIBLE);
        } else {
            addAddressConstraint.setVisibility(View.GONE);
            addressInfoConstraint.setVisibility(View.VISIBLE);
            addressId = entity.getId();
            // isGAT must be set before updateFreightInfo runs, because that method reads it to
            // pick the freight.
            isGAT = entity.isGAT();
            tvAddressReceiver.setText(String.format("收货人：%s", entity.getReceiver()));
            tvContactPhone.setText(entity.getTelphone());
            tvDetailAddress.setText(entity.getAddress());
        }
    }

    /**
     * 更新数据信息
     */
    private void showDataInfo(AddressEntity addressEntity, GoodsInfoEntity goodsInfoEntity) {
        // The address is shown first so that isGAT is already set when updateFreightInfo is called
        // at the end of this method.
        showAddressInfo(addressEntity);
        goodsId = goodsInfoEntity.getId();
        tvSupportStore.setText(String.format("由%s供货", goodsInfoEntity.getShopName()));
        PhotoLoader.loadWebpNoCache(this.goodsCover, goodsInfoEntity.getGoodsImg());
        tvGoodsName.setText(goodsInfoEntity.getGoodsName());

        stepNum = goodsInfoEntity.getStepNum();
        // An empty step count falls back to "0", so the step labels and the total show 0 instead
        // of a blank.
        if (TextUtils.isEmpty(stepNum)) {
            stepNum = "0";
        }
        int num = goodsInfoEntity.getQuantity();
        tvNeedSteps.setText(String.format("%s步", stepNum));
        // Locale.CHINESE fixes the formatting of %d regardless of the device locale.
        tvGoodsCount.setText(String.format(Locale.CHINESE,"x%d", num));

        tvStepsPay.setText(String.format("%s步", stepNum));
        tvTotalDesc.setText("合计（共" + num + "件商品）");
        logisticFee = goodsInfoEntity.getLogisticFee();
        updateFreightInfo(logisticFee, stepNum);
    }

    public static void start(Context context, GoodsTakeOrderResp goodsTakeOrderResp) {
        Intent intent = new Intent(context, GoodsConfirmOrderActivity.class);
        intent.putExtra(GOODS_TAKE_ORDER, goodsTakeOrderResp);
        context.startActivity(intent);
    }

    /**
     * Treats either freight string as "0" when it is empty, stores the one matching isGAT in
     * freight, and builds both total labels. logisticsInfoEntity must not be null, since it is
     * dereferenced at once. Example: domestic "8", stepNum "5000" and isGAT false give freight "8"
     * and a total of "¥8+5000" plus the step unit. With freight "0", the total is just "5000" plus
     * the unit.
     */
    private void updateFreightInfo(LogisticsInfoEntity logisticsInfoEntity, String stepNum) {
        String domestic = logisticsInfoEntity.getDomestic();
        if (TextUtils.isEmpty(domestic)) {
            domestic = "0";
        }
        String foreign = logisticsInfoEntity.getForeign();
        if (TextUtils.isEmpty(foreign)) {
            foreign = "0";
        }
        freight = "0";
        //更新邮费和总价
        if (isGAT) {
            freight = foreign;
            tvGoodsFreight.setText("¥" + foreign);
        } else {
            freight = domestic;
            tvGoodsFreight.setText("¥" + domestic);
        }
        String localFreight = stepNum;
        if (StringUtil.toDouble(freight) != 0) {
            localFreight = "¥" + freight + "+" + localFreight;
        }

        tvTotalCount.setText(localFreight + getResources().getString(R.string.txt_step_unit));
        // setText followed by append keeps the "总计：" prefix plain, while only the amount is tinted
        // with txt_tip.
        tvBottomTotal.setText("总计：");
        tvBottomTotal.append(FontColorUtils.getColoredText(mContext, R.color.txt_tip, localFreight + getResources().getString(R.string.txt_step_unit)));
    }

    @Override
    public void initVariables() {
        super.initVariables();
        goodsTakeOrderResp = (GoodsTakeOrderResp) getIntent().getSerializableExtra(GOODS_TAKE_ORDER);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_goods_confirm_order, R.string.txt_confirm_order);
    }

    @Override
    public void loadData() {
        super.loadData();
        // With no extra in the intent, nothing is filled in and the layout keeps its default text.
        if (goodsTakeOrderResp != null) {
            showDataInfo(goodsTakeOrderResp.getAddress(), goodsTakeOrderResp.getGoodsInfo());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code passed to SelectAddressActivity.start in onClick. Both must
        // match for the chosen address to come back here.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            AddressEntity addressEntity = (AddressEntity) data.getSerializableExtra("address");
            if (addressEntity != null) {
                showAddressInfo(addressEntity);
                // Freight is recomputed because the new address may switch isGAT between the
                // domestic and foreign rates.
                updateFreightInfo(logisticFee, stepNum);
            }
        }
    }


    @OnClick({R.id.cl_enter_address, R.id.cl_address_info, R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_enter_address:
            // Both the empty and the filled address panels open the same address picker.
            case R.id.cl_address_info:
                SelectAddressActivity.start(this, 1001);
                break;
            case R.id.tv_pay: //支付
                // Returns early when CommonUtil.isClickEnabled() reports false, so that tap sends
                // no order request.
                if (!CommonUtil.isClickEnabled()) {
                    return;
                }
                // An order needs an address id. Without one, the user only sees a toast and no
                // request is sent.
                if (TextUtils.isEmpty(addressId)) {
                    showToast(getString(R.string.toast_fill_address_info));
                    return;
                }
                String addressType = isGAT ? "2" : "1";
                sendGenerateOrderHttpReq(String.valueOf(goodsId), addressId, addressType);
                break;
            default:
                break;
        }
    }
}
