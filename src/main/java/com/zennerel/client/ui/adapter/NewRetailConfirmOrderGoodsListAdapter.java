/*
 * Lists the goods on the new-retail order confirmation screen. Each row shows a rounded cover, a
 * retail or wholesale label, the name, the price and a fixed quantity of one. The row also has a
 * divider, which is hidden under the last row. Unlike the other adapters here, it has no
 * try/catch, so binding errors propagate.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.NewRetailGoodsInfo;

import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class NewRetailConfirmOrderGoodsListAdapter extends BaseQuickAdapter<NewRetailGoodsInfo, BaseViewHolder> {

    /**
     * Needed by showGoodsLabelByType to load the label backgrounds.
     */
    public Context mContext;

    public NewRetailConfirmOrderGoodsListAdapter(Context context, @Nullable List<NewRetailGoodsInfo> data) {
        super(R.layout.item_new_retail_goods_confirm_order, data);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, NewRetailGoodsInfo item) {
        ImageView ivGoodsCover = helper.getView(R.id.iv_goods_cover);
        TextView tvGoodsTypeLabel = helper.getView(R.id.tv_goods_type_label);

        PhotoLoader.loadRoundedWithSize(ivGoodsCover, item.img, 3, R.mipmap.ic_loading_def);
        //显示商品标签（零售：1 批发：2）
        showGoodsLabelByType(StringUtil.toInt(item.tagType), tvGoodsTypeLabel);

        helper.setText(R.id.tv_goods_name, item.name);
        helper.setText(R.id.tv_goods_price, "¥" + item.price);
        // Every item is shown with quantity "x1", whatever the item holds.
        helper.setText(R.id.tv_goods_num, "x1");

        View dividerLine = helper.getView(R.id.divider_line);
        // A divider shows under each row except the last. With 3 items, positions 0 and 1 get a
        // divider and position 2 does not. A pending position of -1 never equals the last index,
        // so such a row shows its divider.
        int layoutPosition = helper.getAdapterPosition();
        dividerLine.setVisibility(getData().size() - 1 != layoutPosition ? View.VISIBLE : View.GONE);
    }

    /**
     * Type 1 shows "零售" on the project-style background, and type 2 shows "批发" on the
     * package-style background. Any other value, including one that StringUtil.toInt could not
     * parse, hides the label.
     */
    private void showGoodsLabelByType(int type, TextView tvGoodsTypeLabel) {
        if (type == 1) {
            tvGoodsTypeLabel.setVisibility(View.VISIBLE);
            tvGoodsTypeLabel.setText("零售");
            tvGoodsTypeLabel.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_label_project_shape));
        } else if (type == 2) {
            tvGoodsTypeLabel.setVisibility(View.VISIBLE);
            tvGoodsTypeLabel.setText("批发");
            tvGoodsTypeLabel.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_label_package_shape));
        } else {
            tvGoodsTypeLabel.setVisibility(View.GONE);
        }
    }
}
