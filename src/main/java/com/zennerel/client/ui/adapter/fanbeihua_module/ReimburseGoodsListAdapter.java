/*
 * Binds reimbursable goods into item_reimburse_goods rows. It sets the cover, a title with a "--"
 * fallback, and sale and original prices that fall back to "0", with the original price struck
 * through. It also hides the last row's divider and registers tv_buy_goods as a child click
 * target. A failure at any step is caught and printed, so the row may be left partly bound.
 */
package com.zennerel.client.ui.adapter.fanbeihua_module;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.fanbeihua_module.ReimburseGoodsInfoEntity;

import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * <pre>
 *     desc   : 返呗华 返呗请商品展示列表适配器
 * </pre>
 */
public class ReimburseGoodsListAdapter extends BaseQuickAdapter<ReimburseGoodsInfoEntity, BaseViewHolder> {

    public ReimburseGoodsListAdapter(@Nullable List<ReimburseGoodsInfoEntity> goodsList) {
        super(R.layout.item_reimburse_goods, goodsList);
    }

    @Override
    public void convert(BaseViewHolder helper, ReimburseGoodsInfoEntity item) {
        try {
            String coverUrl  = item.getImg();
            String goodsName = item.getTitle();
            // Missing values are replaced before any view is touched, so a goods item with no
            // price still renders "¥0".
            if (TextUtils.isEmpty(goodsName)) {
                goodsName = "--";
            }
            String salesPrice    = item.getPrice();
            if (TextUtils.isEmpty(salesPrice)) {
                salesPrice = "0";
            }
            String originalPrice = item.getOriginalPrice();
            if (TextUtils.isEmpty(originalPrice)) {
                originalPrice = "0";
            }

            //商品封面
            ImageView goodsImageView           = (ImageView) helper.getView(R.id.iv_reimburse_cover);
            //商品标题
            TextView  goodsNameTextView        = (TextView) helper.getView(R.id.tv_reimburse_goods_name);
            //销售价格
            TextView  goodsSalesPriceTextView  = (TextView) helper.getView(R.id.tv_goods_sales_price);
            //原价
            TextView  goodsPriceTextView       = (TextView) helper.getView(R.id.tv_goods_original_price);
            //分割线
            View      goodsDividerLineView     = helper.getView(R.id.view_divider_line);
            //设置封面图
            PhotoLoader.loadRoundedWithSize(goodsImageView, coverUrl, 3, R.mipmap.ic_loading_def);
            goodsNameTextView.setText(goodsName);
            goodsSalesPriceTextView.setText(String.format("¥%s", salesPrice));
            // Example: an original price of "199" renders as "¥199" and is then struck through by
            // the paint flags below.
            goodsPriceTextView.setText(String.format("¥%s", originalPrice));
            TextPaint textPaint = goodsPriceTextView.getPaint();
            textPaint.setAntiAlias(true);//抗锯齿
            // setFlags overwrites the paint's flags entirely, which is why the anti-alias flag is
            // combined with strike-through in the same call.
            textPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            List<ReimburseGoodsInfoEntity> listGoods = getData();
            int postion = helper.getLayoutPosition();
            //判断是否需要显示分割线
            goodsDividerLineView.setVisibility((listGoods.size()-1) == postion ? View.GONE : View.VISIBLE);

            //立即购买
            helper.addOnClickListener(R.id.tv_buy_goods);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
