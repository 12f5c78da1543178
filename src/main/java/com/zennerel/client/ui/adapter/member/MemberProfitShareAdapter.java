/*
 * Binds shareable items for a list whose type code picks the data fields and buttons: "1" and "3"
 * are service projects and "7" is a goods item. convert registers four child click targets.
 * initSimilarView then fills the name, cover, labels and struck-through original price, and
 * initDifferBlock fills the price and the buttons for the type, showing member-only buttons when
 * isMember is set. Errors in either step are logged and swallowed.
 */
package com.zennerel.client.ui.adapter.member;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.member.MemberShareEarnBean;

import core.base.utils.image.PhotoLoader;

public class MemberProfitShareAdapter extends BaseQuickAdapter<MemberShareEarnBean.ServiceBean, BaseViewHolder> {

    /**
     * Type code fixed at construction. Any value other than "1", "3" or "7" leaves the name blank
     * and the original price as just "¥".
     */
    public String type;
    /**
     * Gates the purchase and share buttons for type "3" and the D-value button for type "1". The
     * one-argument constructor leaves it false.
     */
    public boolean isMember;

    public MemberProfitShareAdapter(String type, boolean isMember) {
        super(R.layout.item_member_share_project);
        this.type = type;
        this.isMember = isMember;
    }

    public MemberProfitShareAdapter(String type) {
        super(R.layout.item_member_share_project);
        this.type = type;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    /**
     * Puts the base adapter's load-more footer into its failed state.
     */
    public void showCheckMore() {
        loadMoreFail();
    }

    @Override
    public void convert(BaseViewHolder helper, MemberShareEarnBean.ServiceBean item) {
        // These are registered before the try block, so taps still reach the adapter's child click
        // listener even if binding below fails. The handler must tell the four buttons apart by
        // view id.
        helper.addOnClickListener(R.id.tv_deecoin_purchase)
                .addOnClickListener(R.id.tv_purchase)
                .addOnClickListener(R.id.tv_change_with_integral)
                .addOnClickListener(R.id.tv_share_to_earn);

        try {

            initSimilarView(helper, item);

            initDifferBlock(helper, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSimilarView(BaseViewHolder helper, MemberShareEarnBean.ServiceBean item) {
        String serviceName = "";
        String serviceImage = "";
        String originalPrice = "";

        //项目名称
        TextView mTvShareProjectName = helper.getView(R.id.tv_share_project_name);

        //服务封面
        ImageView mSericeImg = helper.getView(R.id.mine_collection_service_IvSericeImg);

        //直定标签
        ImageView ivDirectLabel = helper.getView(R.id.iv_direct_label);

        //套餐标签
        TextView tvServicePackageLabel = helper.getView(R.id.tv_service_package_label);

        //原价
        TextView mOriginalPrice = helper.getView(R.id.mine_collection_service_TvOriginalPrice);

        int directLabelVisibility = View.GONE;

        int packageLabelVisibility = View.GONE;

        // Types "1" and "3" read service fields and may show the direct and package labels; "7"
        // reads goods fields and keeps both labels hidden.
        switch (type) {
            case "1":
            case "3":
                //服务项目
                serviceName = item.getServiceName();
                serviceImage = item.getServiceCover();
                originalPrice = item.getOriginalPrice();
                directLabelVisibility = item.isDirectProject() ? View.VISIBLE : View.GONE;
                packageLabelVisibility = item.isPackageProject() ? View.VISIBLE : View.GONE;
                break;
            case "7":
                //商品
                serviceName = item.getGoods_name();
                serviceImage = item.getThumb();
                originalPrice = item.getMarket_price();
                break;
        }

        mTvShareProjectName.setText(serviceName);
        //图片
        PhotoLoader.loadWebpNoCache(mSericeImg,serviceImage);

        ivDirectLabel.setVisibility(directLabelVisibility);
        tvServicePackageLabel.setVisibility(packageLabelVisibility);

        mOriginalPrice.setText("¥" + originalPrice);
        //中划线
        TextPaint textPaint = mOriginalPrice.getPaint();
        // OR-ing the flag keeps the paint's other flags and makes repeated binds harmless; for
        // example, original price "199" shows as a struck-through "¥199".
        textPaint.setFlags(textPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void initDifferBlock(BaseViewHolder helper, MemberShareEarnBean.ServiceBean item) {
        //购买
        TextView mTvPurchase = helper.getView(R.id.tv_purchase);
        //分享赚
        TextView mTvShareToEarn = helper.getView(R.id.tv_share_to_earn);
        //D值购买
        TextView mTvDcoinPurchase = helper.getView(R.id.tv_deecoin_purchase);
        //积分购买
        TextView mTvIntegral = helper.getView(R.id.tv_change_with_integral);
        //价格
        TextView mTvPrice = helper.getView(R.id.mine_collection_service_TvPrice);
        //原价/市场价
        TextView mTvMarketPrice = helper.getView(R.id.tv_txt_original_price);

        // This method only makes buttons visible. For type "1", a member sees the D-value button
        // and the price reads like "50 D值" from getDcoin. Type "7" always shows the buy-now
        // button, with the shop price and a market price caption.
        switch (type) {
            case "3":
                if (isMember) {
                    mTvPurchase.setVisibility(View.VISIBLE);
                    mTvShareToEarn.setVisibility(View.VISIBLE);
                }
                mTvPrice.setText("¥" + item.getPrice());
                mTvMarketPrice.setText("原价:");
                break;
            case "1":
                //d值购买
                if (isMember) {
                    mTvDcoinPurchase.setVisibility(View.VISIBLE);
                    mTvDcoinPurchase.setText("D值购买");
                }
                String dValue = item.getDcoin();
                mTvPrice.setText(dValue + " D值");
                mTvMarketPrice.setText("原价:");
                break;
            case "7":
                mTvIntegral.setVisibility(View.VISIBLE);
                mTvIntegral.setText("立即购买");
                mTvPrice.setText("¥" + item.getShop_price());
                mTvMarketPrice.setText("市场价:");
                break;
        }
    }
}
