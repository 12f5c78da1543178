/*
 * Binds goods entries to list rows. The entry's type decides the label and which price fields
 * show: "1" for bargain, "2" for group buy, "0", or anything else. convert looks up the row's
 * views and hands them to bindDataToView. That method first makes the label and both price
 * captions visible, then hides or relabels them by type. Last, it sets the cover, the name and the
 * original price for every type. setFromFreeStore stores a flag for callers.
 */
package com.zennerel.client.ui.adapter.bargain_module;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.bargain_module.BaiYeGoodsInfoEntity;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 商品列表适配器
 */
public class BaiYeGoodsListMoreAdapter extends BaseQuickAdapter<BaiYeGoodsInfoEntity, BaseViewHolder> {
    public boolean isFromFreeStore;// 是否来自零元购（true:是，false:否/默认）

    public BaiYeGoodsListMoreAdapter(@Nullable List<BaiYeGoodsInfoEntity> data) {
        super(R.layout.item_baiye_more_goods_list, data);
    }

    public void setFromFreeStore(boolean fromFreeStore) {
        isFromFreeStore = fromFreeStore;
    }

    @Override
    public void convert(BaseViewHolder helper, BaiYeGoodsInfoEntity item) {
        try {
            ImageView ivCover = helper.getView(R.id.iv_goods_cover);
            TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
            TextView tvLowestPrice = helper.getView(R.id.tv_lowest_price);
            TextView tvLowestPriceValue = helper.getView(R.id.tv_lowest_price_value);
            TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
            TextView tvOriginalPriceValue = helper.getView(R.id.tv_original_price_value);
            TextView tvGoodsLabel = helper.getView(R.id.tv_goods_label);

            bindDataToView(
                    item
                    , tvGoodsLabel
                    , tvLowestPrice
                    , tvLowestPriceValue
                    , tvOriginalPrice
                    , tvOriginalPriceValue
                    , tvGoodsName
                    , ivCover
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindDataToView(
            BaiYeGoodsInfoEntity item
            , TextView tvGoodsLabel
            , TextView tvLowestPrice
            , TextView tvLowestPriceValue
            , TextView tvOriginalPrice
            , TextView tvOriginalPriceValue
            , TextView tvGoodsName
            , ImageView ivCover
    ) {
        // 商品分类（砍价:1,拼团:2）
        String type = item.type;
        // Visibility is reset first because rows are recycled. The branches below only hide views,
        // so a row last used for type "0" must be restored before it shows a bargain.
        tvGoodsLabel.setVisibility(View.VISIBLE);
        tvLowestPrice.setVisibility(View.VISIBLE);
        tvOriginalPrice.setVisibility(View.VISIBLE);
        // TextUtils.equals accepts a null type, which falls through to the last branch.
        if (TextUtils.equals(type, "1")) {
            tvGoodsLabel.setText("砍价");
            tvLowestPrice.setText("最低价：");
            tvOriginalPrice.setText("原价：");
            ABTextUtil.setPriceOrDefault(tvLowestPriceValue, item.minPrice, "--");
        } else if (TextUtils.equals(type, "2")) {
            tvGoodsLabel.setText("拼团");
            // Ladder groups show a fixed caption. Otherwise the caption names the group size:
            // totalNum "3" reads 3人团：, and an empty value reads 0人团：.
            if (item.isLadder()) {
                tvLowestPrice.setText("阶梯团：");
            } else {
                String totalNum = item.totalNum;
                tvLowestPrice.setText(String.format(
                        "%s人团：",
                        TextUtils.isEmpty(totalNum) ? "0" : totalNum
                ));
            }

            tvOriginalPrice.setText("单买价：");
            // Group buys show ptPrice as the main value, where other types use minPrice.
            ABTextUtil.setPriceOrDefault(tvLowestPriceValue, item.ptPrice, "--");
        } else if (TextUtils.equals(type, "0")) {
            // Type "0" hides the label and the lowest-price caption but keeps the original-price
            // caption, and strikes through its value.
            tvGoodsLabel.setVisibility(View.GONE);
            tvLowestPrice.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            ABTextUtil.setPriceOrDefault(tvLowestPriceValue, item.minPrice, "--");
            tvOriginalPrice.setText("原价：");
            tvOriginalPriceValue.getPaint().setAntiAlias(true);//抗锯齿
            // setFlags replaces the paint's flags with strike-through and anti-alias together.
            tvOriginalPriceValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            // Unknown or null types show only the minPrice value, with no label or captions.
            tvGoodsLabel.setVisibility(View.GONE);
            tvLowestPrice.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
            ABTextUtil.setPriceOrDefault(tvLowestPriceValue, item.minPrice, "--");
        }

        // The cover loads through the shared PhotoLoader instance.
        PhotoLoader.getInstance().loadCachedWebp(ivCover, item.img);
        ABTextUtil.setTextOrDefault(tvGoodsName, item.name, "--");
        // The original price is set after the branches, so every type fills it the same way.
        ABTextUtil.setPriceOrDefault(tvOriginalPriceValue, item.price, "--");
    }
}
