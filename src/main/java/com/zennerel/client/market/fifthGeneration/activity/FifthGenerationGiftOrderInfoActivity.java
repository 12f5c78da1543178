/*
 * Shows the details of one gift claim. initViews sets the layout, shows the loading state in
 * llLoadingView and calls loadCartData. loadCartData posts a form with "id", "type" and every
 * extra passed to the activity. On success the response bean is stored in orderInfoBean and
 * boundingData writes the receiver, phone, address, gift name, cover image, appointment time and
 * status into the bound views. On failure the fail state is shown only if no bean has been stored
 * yet. The view fields are set by FifthGenerationGiftOrderInfoActivity_ViewBinding and must be
 * bound before boundingData runs, because it calls setText on them directly.
 */
package com.zennerel.client.market.fifthGeneration.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenerationGiftOrderInfoBean;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import core.base.utils.image.PhotoLoader;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 预约详情页
 */

public class FifthGenerationGiftOrderInfoActivity extends BaseRootActivity {
    @BindView(R.id.tv_fifth_gen_gift_order_express_status)
    public TextView tvFifthGenGiftOrderExpressStatus;
    @BindView(R.id.tv_fifth_gen_gift_order_express_time)
    public TextView tvFifthGenGiftOrderExpressTime;
    @BindView(R.id.tv_fifth_gen_gift_order_address_receiver)
    public TextView tvFifthGenGiftOrderAddressReceiver;
    @BindView(R.id.tv_fifth_gen_gift_order_address_mobile)
    public TextView tvFifthGenGiftOrderAddressMobile;
    @BindView(R.id.tv_fifth_gen_gift_order_address_detail)
    public TextView tvFifthGenGiftOrderAddressDetail;
    @BindView(R.id.tv_fifth_gen_gift_order_gift_tip)
    public TextView tvFifthGenGiftOrderGiftTip;
    @BindView(R.id.iv_fifth_gen_gift_order_cover)
    public ImageView ivFifthGenGiftOrderCover;
    @BindView(R.id.tv_fifth_gen_gift_order_name)
    public TextView tvFifthGenGiftOrderName;
    @BindView(R.id.ll_fifth_generation_gift_cart_content)
    public LinearLayout llFifthGenerationGiftCartContent;
    /**
     * Host for the load helper's loading, fail and finished states; it is registered in initViews.
     */
    @BindView(R.id.ll_loadingView)
    public LinearLayout llLoadingView;


    /**
     * Holds the last successful response and is null until then; onFailure reads it to decide
     * whether to replace the page with the fail state.
     */
    public FifthGenerationGiftOrderInfoBean orderInfoBean;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.activity_fifth_generation_gift_order_info, "领取详情");
        setFinishedRoot(true);

        // The helper needs its host view registered before loadHelperShowLoading can show anything
        // in it.
        setLoadViewHelperForView(llLoadingView);
        loadHelperShowLoading("正在加载...");

        // Called last, so the layout and loading state already exist when a callback fires.
        loadCartData();
    }

    /**
     * 加载领取详情数据
     */
    public void loadCartData() {
        // A LinkedHashMap keeps insertion order, so the form is sent as id, type, then the extras.
        LinkedHashMap<String, String> requestParams = new LinkedHashMap<String, String>();
        // Defaults to an empty string so the key always exists; if the "id" extra is missing or
        // toString fails, the exception is swallowed and "" stays.
        requestParams.put("id", "");
        requestParams.put("type", "2");
        try {
            requestParams.put("id", getExtraParameterForKey("id").toString());
        } catch (Exception ex) {
        }

        //配置其他参数
        try {
            // Every extra is copied in, and a matching key overwrites the earlier value in its
            // original slot. For example, extras {id: 42, type: 5} send id="42" and type="5",
            // replacing the fixed "2".
            Iterator<Map.Entry<String, Object>> entries = getAllExtraParameter().entrySet().iterator();
            String key = "";
            String value = "";
            while (entries.hasNext()) {
                Map.Entry<String, Object> e = entries.next();
                key = e.getKey();
                // Reset for each entry so that a null value, whose toString throws, is sent as ""
                // rather than as the previous entry's value.
                value = "";
                try {
                    value = e.getValue().toString();
                } catch (Exception ex) {
                }
                requestParams.put(key, value);
            }
        } catch (Exception ex) {
        }

        NetRequestManager.getInstance().postFormBean("app.php?c=user&m=vipser&a=appt_detail",
                requestParams,
                new NetRequestResponseBeanCallBack<FifthGenerationGiftOrderInfoBean>() {

                    @Override
                    public void onFailure(NetRequestResponseBean<FifthGenerationGiftOrderInfoBean> netRequestResponseBean, @NotNull Exception error) {
                        PrintLog.debug("===");
                        // A failed reload after a successful load keeps the data already on screen
                        // instead of showing the fail view.
                        if (orderInfoBean == null) {
                            loadHelperShowFail();
                        }
                    }

                    @Override
                    public void onSuccess(NetRequestResponseBean<FifthGenerationGiftOrderInfoBean> netRequestResponseBean) {
                        loadHelperShowFinish();

                        try {
                            // Stored before binding. Any exception from boundingData is swallowed,
                            // so the bean stays stored even if only some views were filled.
                            orderInfoBean = netRequestResponseBean.dataBean;
                            boundingData(netRequestResponseBean.dataBean);
                        } catch (Exception ex) {
                        }
                    }

                });
    }

    /**
     * 更新数据
     */
    private void boundingData(FifthGenerationGiftOrderInfoBean bean) {
        //收货人、收货人电话、收货地址
        String addressReceiverText = "";
        // If bean is null, reading bean.consignee throws and is caught, so all three strings stay
        // "" and the views are cleared.
        String addressMobileText = "";
        String addressDetailText = "";
        try {
            loadHelperShowFinish();
            // Only the receiver gets the label prefix. An empty consignee yields "" rather than a
            // bare label.
            addressReceiverText = !TextUtils.isEmpty(bean.consignee) ? "收货人：" + bean.consignee : "";
            addressMobileText = !TextUtils.isEmpty(bean.consignee_mobile) ? bean.consignee_mobile : "";
            addressDetailText = !TextUtils.isEmpty(bean.address) ? bean.address : "";
        } catch (Exception ex) {
        }
        // These calls sit outside the try so the views are always set, either to values or to "".
        tvFifthGenGiftOrderAddressReceiver.setText(addressReceiverText);
        tvFifthGenGiftOrderAddressMobile.setText(addressMobileText);
        tvFifthGenGiftOrderAddressDetail.setText(addressDetailText);

        //礼物名称、礼物图片
        String giftNameText = "";
        String giftImageText = "";
        try {
            loadHelperShowFinish();
            giftNameText = !TextUtils.isEmpty(bean.name) ? bean.name : "";
            giftImageText = !TextUtils.isEmpty(bean.img) ? bean.img : "";
        } catch (Exception ex) {
        }
        tvFifthGenGiftOrderName.setText(giftNameText);
        // The placeholder resource is handed to PhotoLoader together with the URL, which may be
        // "".
        PhotoLoader.loadWithPlaceholder(ivFifthGenGiftOrderCover, giftImageText, R.mipmap.ic_placeholder_map);

        //预约时间
        String expressTimeText = bean != null ? TextTool.textOrDefault(bean.appt_ymd, "-- : --") : "-- : --";
        // A null bean shows "-- : --". Otherwise TextTool.textOrDefault chooses between appt_ymd
        // and that same default.
        tvFifthGenGiftOrderExpressTime.setText(expressTimeText);

        //预约状态
        String expressStatusText = bean != null ? TextTool.textOrDefault(bean.fmt_status, "等待商家发货") : "等待商家发货";
        // Same pattern as the time: the default is the waiting-for-merchant-shipment text, used
        // when bean is null or when textOrDefault rejects fmt_status.
        tvFifthGenGiftOrderExpressStatus.setText(expressStatusText);
    }
}
