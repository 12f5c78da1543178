/*
 * Binds one service card in the horizontal list of a home section, sized to a third of the usable
 * screen width. convert sets the card width first, then shows the package and direct labels from
 * the entity's flags, loads a rounded cover, and writes the name and a ¥-prefixed price through
 * PriceUtil; the old price, discount and sold views end up hidden. The context passed in at
 * construction drives both the width calculation and the price styling.
 */
package com.zennerel.client.ui.adapter.beautyadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.homepage_module.beauty_module.BeautyEntity;
import com.zennerel.client.util.PriceUtil;

import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

public class BeautyHomeNavigateItemAdapter extends BaseQuickAdapter<BeautyEntity, BaseViewHolder> {

    public int openStatus;
    public Context context;

    public BeautyHomeNavigateItemAdapter(Context context, @Nullable List<BeautyEntity> data) {
        super(R.layout.item_home_spike_project, data);
        this.context = context;
    }

    /**
     * Waits for the next layout pass, then hides the view whenever its text, measured with the
     * view's own paint, is wider than the view, and shows it otherwise.
     */
    private void checkTextViewAutoRow(final TextView product_price) {
        ViewTreeObserver vto = product_price.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the check run once per call instead of on
                // every later layout.
                product_price.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int textViewHeight = product_price.getHeight();
                int hh = product_price.getWidth();
                double textLength = product_price.getPaint().measureText(product_price.getText().toString());
                if (textLength > hh) {
                    product_price.setVisibility(View.GONE);
                } else {
                    product_price.setVisibility(View.VISIBLE );
                }
            }
        });

    }

    /**
     * 获取百分数
     *
     */
    private String getPercentage(String p1, String p2) {
        // Parses both strings as ints and formats their float ratio as a whole percent rounded
        // half up, e.g. "2" and "3" give 0.6667 and "67%"; a non-integer string throws
        // NumberFormatException, while a zero divisor throws nothing because the division is in
        // float.
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        // 设置保留位数
        numberFormat.setMaximumFractionDigits(0);
        int i1 = Integer.valueOf(p1).intValue();
        int i2 = Integer.valueOf(p2).intValue();
        float percent = (float) i1 / (float) i2;
        String s = numberFormat.format(percent);
        return s;
    }

    // Item width: a third of the screen width minus a 40dp margin
    private void measureItemHeight(Context context, View line_content) {
        ViewGroup.LayoutParams layoutParams;
        layoutParams = line_content.getLayoutParams();
        // For example, a screen width of 1080 with the margin converting to 120 gives (1080 - 120)
        // / 3 = 320; the integer division drops any remainder.
        int screenW = (DensityUtil.getScreenWidth(context)  - DensityUtil.dip2px(context, 40)) / 3;
        // Only the width is changed; the height in the existing layout params is kept.
        layoutParams.width = screenW;
        line_content.setLayoutParams(layoutParams);
    }

    public void setOpenStatus(int status) {
        this.openStatus = status;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BeautyEntity baseEntity) {
        try {
            View line_content = baseViewHolder.getView(R.id.linear_item_root_view);
            measureItemHeight(context,line_content);

            ImageView ivHomeProjectIvImg = baseViewHolder.getView(R.id.home_project_IvImg);
            ImageView iv_home_direct_label = baseViewHolder.getView(R.id.iv_home_direct_label);
            TextView home_project_TvName = baseViewHolder.getView(R.id.home_project_TvName);
            TextView home_project_TvOldPrice = baseViewHolder.getView(R.id.home_project_TvOldPrice);
            TextView home_project_TvPrice = baseViewHolder.getView(R.id.home_project_TvPrice);

            TextView tv_home_service_TvPackTag = baseViewHolder.getView(R.id.tv_home_service_TvPackTag);

            TextView tv_discount_text = baseViewHolder.getView(R.id.tv_discount_text);
            TextView tv_sold = baseViewHolder.getView(R.id.tv_sold);

            tv_home_service_TvPackTag.setVisibility(baseEntity.isPackageProject() ? View.VISIBLE : View.GONE);
            iv_home_direct_label.setVisibility(baseEntity.isDirectProject() ? View.VISIBLE : View.GONE);

            PhotoLoader.loadRoundedWithSize(ivHomeProjectIvImg, baseEntity.getServiceCover(), 3,R.mipmap.ic_loading_def);
            home_project_TvName.setText(baseEntity.getServiceName());
            // The ¥ sign is added only when an original price exists, but the view is hidden on
            // the next line either way.
            home_project_TvOldPrice.setText(TextUtils.isEmpty(baseEntity.getOriginalPrice()) ? "" : "¥".concat(baseEntity.getOriginalPrice()));
            home_project_TvOldPrice.setVisibility(View.GONE);
            String price = baseEntity.getPrice();
            // An empty or null price is shown as ¥0 rather than a bare sign.
            if (TextUtils.isEmpty(price)) price = "0";
            PriceUtil.setMoneyStyle1And2(context, home_project_TvPrice, "¥" + price);

            tv_discount_text.setVisibility(View.GONE);
            tv_sold.setVisibility(View.GONE);
        } catch (Exception e) {
            // An exception is printed and ends the bind, so later views keep whatever a recycled
            // row last showed.
            e.printStackTrace();
        }

    }
}
