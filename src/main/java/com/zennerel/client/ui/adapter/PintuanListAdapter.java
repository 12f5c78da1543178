/*
 * Binds one group-buy item per row. Each row gets a cover image, a booking count, a group size,
 * the promotion price and the struck-through original price. The package label and the
 * direct-project badge depend on the item's flags. Direct projects show "多店" in place of the
 * distance text.
 */
package com.zennerel.client.ui.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.PintuanListBean;

import core.base.utils.image.PhotoLoader;

/**
 * 拼团列表适配器
 */
public class PintuanListAdapter extends BaseQuickAdapter<PintuanListBean.ItemPintuanBean, BaseViewHolder> {
    public PintuanListAdapter() {
        // Rows inflate this layout; items come later through the base adapter's data methods.
        super(R.layout.li_pintuan_item);
    }

    @Override
    public void convert(BaseViewHolder helper, PintuanListBean.ItemPintuanBean item) {
        // Null count and price fields are bound as empty text. If binding still fails, the catch
        // stops it, and the rest of this row keeps its recycled values.
        try {
            //封面
            ImageView imageView = helper.getView(R.id.iv_item_intro);
            // The cover is loaded without caching.
            PhotoLoader.loadWebpNoCache(imageView, item.getServiceCover());

            //预约人数
            TextView textNum = helper.getView(R.id.tv_count_of_book);
            String num = item.getSaleNum() == null ? "" : item.getSaleNum();
            // A sale count of "12" becomes "12人预约"; a null count becomes just "人预约".
            String numWithDescription = num.concat("人").concat("预约");
            textNum.setText(numWithDescription);

            //拼团几人成团
            TextView tvTypeofPintuan = helper.getView(R.id.tv_type_of_pintuan);
            String type = item.getLimitNum() == null ? "" : item.getLimitNum();
            // A limit of "3" becomes "3人成团"; a null limit becomes "人成团".
            String typeWithDescription = type.concat("人").concat("成团");
            tvTypeofPintuan.setText(typeWithDescription);

            //描述
            TextView textView = helper.getView(R.id.tv_item_intro);
            textView.setText(item.getServiceName());

            //真实价格
            TextView realPriceTextView = helper.getView(R.id.tv_real_price);
            // The ¥ sign is always added, so a null promotion price shows as "¥" alone.
            String realPrice = "¥".concat(item.getPormotionPrice() == null ? "" : item.getPormotionPrice());
            realPriceTextView.setText(realPrice);

            //假的价格
            TextView fakePriceTextView = helper.getView(R.id.tv_fake_price);
            String fakePrice = "¥".concat(item.getOriginalPrice() == null ? "" : item.getOriginalPrice());
            fakePriceTextView.setText(fakePrice);
            TextPaint deleteLine = fakePriceTextView.getPaint();
            // Strike-through is added to the paint's existing flags, keeping the others.
            deleteLine.setFlags(deleteLine.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            TextView packageName = helper.getView(R.id.tv_package_label);
            // Both branches set the visibility, because a recycled row may still hold the previous
            // item's state.
            if (item.isPackageProject()) {
                packageName.setVisibility(View.VISIBLE);
            } else {
                packageName.setVisibility(View.GONE);
            }


            //店长直推角标
            ImageView cornerView = helper.getView(R.id.iv_corner_view);
            TextView locationRangeView = helper.getView(R.id.tv_location);

            locationRangeView.setText(item.getRange());
            // A direct project shows the corner badge and replaces the range text with "多店"; other
            // projects hide the badge and show their range.
            if (item.isDirectProject() == true) {
                cornerView.setVisibility(View.VISIBLE);
                locationRangeView.setText("多店");
            } else {
                cornerView.setVisibility(View.GONE);
                locationRangeView.setText(item.getRange());
            }
        } catch (Exception ex
                ) {
            ex.printStackTrace();
        }
    }
}
