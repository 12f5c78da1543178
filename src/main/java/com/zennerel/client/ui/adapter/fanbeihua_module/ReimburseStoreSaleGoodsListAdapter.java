/*
 * Binds promotion goods into item_reimburse_store_sale_goods rows and picks the price captions by
 * kind. A non-empty m_type is checked first, then type "1" (bargain) and type "2" (group buy),
 * with a plain fallback for any other type. Each branch fills a main price and a compared price
 * through ABTextUtil. The name is then set, and the divider is hidden on the last row. The adapter
 * starts with no data, which the caller supplies later, and any error thrown while binding is
 * caught and printed.
 */
package com.zennerel.client.ui.adapter.fanbeihua_module;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.fanbeihua_module.PromotionGoods;
import com.zennerel.client.utils.Text.TextTool;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * <pre>
 *     desc   : 返呗华 门店商家销售商品展列表数据适配器
 * </pre>
 */
public class ReimburseStoreSaleGoodsListAdapter extends BaseQuickAdapter<PromotionGoods, BaseViewHolder> {

    /**
     * Only the layout is passed in, so the list stays empty until the caller sets or adds data.
     */
    public ReimburseStoreSaleGoodsListAdapter() {
        super(R.layout.item_reimburse_store_sale_goods);
    }

    @Override
    public void convert(BaseViewHolder helper, PromotionGoods item) {
        try {
            View vDivider = helper.getView(R.id.view_goods_list_divider_line);
            // item_img 商品图
            ImageView mItemImgView = helper.getView(R.id.iv_item_intro);

            // item_intro 商品标题
            TextView mItemIntroView = helper.getView(R.id.tv_item_intro);

            // 商品价格
            TextView mItemPriceView = (TextView) helper.getView(R.id.tv_real_price);

            // 虚拟销售价
            TextView mItemFakePriceView = (TextView) helper.getView(R.id.tv_fake_price);

            TextView mTxtFakePriceView = (TextView) helper.getView(R.id.tv_txt_fake_price);

            TextView mTxtPtPriceView = (TextView) helper.getView(R.id.tv_pingtuan_price);

            //商品标签（砍价，拼团）
            TextView mPackageLabelView = (TextView) helper.getView(R.id.tv_package_label);

            //设置封面图
            PhotoLoader.loadRoundedWithRadius(mItemImgView, item.getImg(), 3);

            String type = item.getType();
            String mType = "";
            // Any exception while reading m_type is swallowed, leaving mType empty so that the
            // type-based branches decide.
            try {
                mType = TextTool.valueOrDefault(item.m_type,"");
            } catch (Exception e) {}

            // A non-empty m_type overrides type: the caption becomes "售价：", the minimum price is
            // shown and the tag is hidden. The compared price ends with empty text, because
            // setText("") runs after setPriceOrDefault.
            if (!mType.equals("")) {
                mTxtPtPriceView.setText("售价：");
                mTxtFakePriceView.setText("");

                ABTextUtil.setPriceOrDefault(mItemPriceView, item.getMinPrice(), "0");
                mPackageLabelView.setVisibility(View.GONE);
                ABTextUtil.setPriceOrDefault(mItemFakePriceView,"","");
                mItemFakePriceView.setText("");
            } else {
                // Every branch sets both captions and the tag's visibility, because a recycled row
                // would otherwise keep the previous item's labels.
                if (TextUtils.equals(type, "1")) {//砍价
                    mPackageLabelView.setText("砍价");
                    mPackageLabelView.setVisibility(View.VISIBLE);

                    mTxtPtPriceView.setText("最低价：");

                    mTxtFakePriceView.setText("原价：");

                    ABTextUtil.setPriceOrDefault(mItemPriceView, item.getMinPrice() ,  "0");
                    ABTextUtil.setPriceOrDefault(mItemFakePriceView , item.getPrice() , "0");
                } else if(TextUtils.equals(type, "2")) {//拼团
                    mPackageLabelView.setText("拼团");
                    mPackageLabelView.setVisibility(View.VISIBLE);

                    // Ladder groups get a fixed caption. Otherwise the group size is shown: a
                    // totalNum of "3" gives "3人团：", and an empty totalNum gives "0人团：".
                    if (item.isLadder()){
                        mTxtPtPriceView.setText("阶梯团：");
                    } else {
                        String totalNum = item.getTotalNum();
                        totalNum = TextUtils.isEmpty(totalNum) ? "0" : totalNum;
                        mTxtPtPriceView.setText(String.format("%s人团：", totalNum));
                    }

                    mTxtFakePriceView.setText("单买价：");

                    // A group buy compares the group price with the single-purchase price.
                    ABTextUtil.setPriceOrDefault(mItemPriceView, item.getPtPrice(),"0");
                    ABTextUtil.setPriceOrDefault(mItemFakePriceView, item.getPrice(), "0");
                }else{
                    // Any other type hides the tag and the captions and shows the minimum price against
                    // the price.
                    mTxtPtPriceView.setText("");
                    mTxtFakePriceView.setText("");
                    ABTextUtil.setPriceOrDefault(mItemPriceView, item.getMinPrice(),"0");
                    mPackageLabelView.setVisibility(View.GONE);
                    ABTextUtil.setPriceOrDefault(mItemFakePriceView, item.getPrice(), "0");
                }
            }

            ABTextUtil.setTextOrDefault(mItemIntroView, item.getName(), "--");

            int postion = helper.getLayoutPosition();
            List<PromotionGoods> products = getData();
            // With 5 products and no header, only layout position 4 hides its divider.
            vDivider.setVisibility((products.size()-1) == postion ? View.GONE : View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
