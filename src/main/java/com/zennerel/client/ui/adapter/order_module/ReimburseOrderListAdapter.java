/*
 * Fills one reimbursement order row per list item. Store name, status text, title and price are
 * copied from the item, with fixed placeholder text when a value is blank, and the cover is loaded
 * with rounded corners. The order's status code then sets the operation button's label and whether
 * the divider and status block are shown. The button's click is registered on the holder, so the
 * list owner receives it through the adapter's child-click listener.
 */
package com.zennerel.client.ui.adapter.order_module;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.order_module.RedPackageOrderListItemEntity;

import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * @ClassName ReimburseOrderListAdapter
 * @Description 报销订单列表适配器
 */
public class ReimburseOrderListAdapter extends BaseQuickAdapter<RedPackageOrderListItemEntity, BaseViewHolder> {

    /**
     * Status codes arrive as strings and are matched exactly in showPayStatus; any other code,
     * such as "3", matches no case and leaves the recycled row's button and visibility as they
     * were.
     */
    public static final String ORDER_STATUS_PAY = "0"; // 待支付
    public static final String ORDER_STATUS_PAY_SUCCESS = "1"; // 支付成功
    public static final String ORDER_STATUS_PAY_TIMEOUT = "5"; // 支付超时

    public ReimburseOrderListAdapter(@Nullable List<RedPackageOrderListItemEntity> data) {
        super(R.layout.item_reimburse_goods_order, data);
    }

    /**
     * For "0" and "1" the divider and status block are shown; for "1" a queued order gets 查看排队 and
     * any other gets 申请报销.
     */
    private void showPayStatus(boolean isQueue, String status, Button btnPay, View line, LinearLayout linearStatus) {
        switch (status) {
            case ORDER_STATUS_PAY:
                btnPay.setText("立即支付");
                line.setVisibility(View.VISIBLE);
                linearStatus.setVisibility(View.VISIBLE);
                break;
            case ORDER_STATUS_PAY_SUCCESS:
                btnPay.setText(isQueue ? "查看排队" : "申请报销");
                line.setVisibility(View.VISIBLE);
                linearStatus.setVisibility(View.VISIBLE);
                break;
            // The button text is not changed here, so only the hidden block keeps it off screen.
            case ORDER_STATUS_PAY_TIMEOUT:
                line.setVisibility(View.GONE);
                linearStatus.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, RedPackageOrderListItemEntity item) {
        TextView tvStoreName = helper.getView(R.id.tv_order_store_name);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        ImageView ivGoods = helper.getView(R.id.iv_order_goods_cover);
        TextView tvGoodsTitle = helper.getView(R.id.tv_goods_goods_name);
        TextView tvGoodsPrice = helper.getView(R.id.tv_total_price_value);
        Button btnPay = helper.getView(R.id.btn_order_operation);
        View line = helper.getView(R.id.order_divider_line);
        LinearLayout linearStatus = helper.getView(R.id.linear_status);


        // 门店名称
        String storeName = item.getStoreName();
        tvStoreName.setText(TextUtils.isEmpty(storeName) ? "未知店铺" : storeName);

        // 订单状态
        String statusText = item.getStatusText();
        tvOrderStatus.setText(TextUtils.isEmpty(statusText) ? "未知状态" : statusText);

        // 图片
        PhotoLoader.loadRoundedWithRadius(ivGoods, item.getImg(), 3);

        //标题
        String title = item.getTitle();
        tvGoodsTitle.setText(TextUtils.isEmpty(title) ? "未知商品名称" : title);

        //价格
        String money = item.getMoney();
        // A blank amount shows as ¥0; otherwise the string is shown as given, so "12.5" becomes
        // ¥12.5.
        tvGoodsPrice.setText(String.format("¥%s", TextUtils.isEmpty(money) ? "0" : money));

        String status = item.getStatus();
        // A missing status is treated as "0" (待支付), so such a row still shows the pay button.
        if (TextUtils.isEmpty(status)) {
            status = "0";
        }
        showPayStatus(item.isQueue(), status, btnPay, line, linearStatus);

        helper.addOnClickListener(R.id.btn_order_operation);

    }
}
