/*
 * Binds one BItem card with the same layout BeautyHomeNavigateItemAdapter uses, sized to a third
 * of the usable screen width. convert sets the width, toggles the package and direct labels from
 * the item's flags, loads the cover with a placeholder but no rounding, and writes the name and a
 * ¥-prefixed price through PriceUtil, leaving the old price, discount and sold views hidden. The
 * constructor's context feeds both the width and the price styling.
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
import com.zennerel.client.model.net.homepage_module.BItem;
import com.zennerel.client.util.PriceUtil;

import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

public class BeautyIllustruteUnitAdapter extends BaseQuickAdapter<BItem, BaseViewHolder> {

    public int openStatus;
    public Context context;

    public BeautyIllustruteUnitAdapter(Context context, @Nullable List<BItem> data) {
        super(R.layout.item_home_spike_project, data);
        this.context = context;
    }

    /**
     * After the next layout pass, hides the view when its text measured with the view's paint is
     * wider than the view, and shows it otherwise.
     */
    private void checkTextViewAutoRow(final TextView product_price) {
        ViewTreeObserver vto = product_price.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Detaching here keeps the check to a single run per call.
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
        // Example: "1" and "3" give 0.3333, formatted with no fraction digits as "33%"; "1" and
        // "2" give 0.5, which rounds half up to "50%". Strings that are not integers throw
        // NumberFormatException.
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
        // With a screen width of 720 and a margin of 80, the width is (720 - 80) / 3 = 213, with
        // the remainder discarded.
        int screenW = (DensityUtil.getScreenWidth(context)  - DensityUtil.dip2px(context, 40)) / 3;
        layoutParams.width = screenW;
        line_content.setLayoutParams(layoutParams);
    }

    public void setOpenStatus(int status) {
        this.openStatus = status;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BItem serveItem) {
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

            tv_home_service_TvPackTag.setVisibility(serveItem.isPackageProject() ? View.VISIBLE : View.GONE);
            iv_home_direct_label.setVisibility(serveItem.isDirectProject() ? View.VISIBLE : View.GONE);

            PhotoLoader.loadWithPlaceholder(ivHomeProjectIvImg, serveItem.getServiceCover(), R.mipmap.ic_loading_def);
            home_project_TvName.setText(serveItem.getServiceName());
            // Unlike the entity-based adapter, the ¥ sign is always prepended, so an empty
            // original price yields a lone ¥; the view is hidden just below.
            home_project_TvOldPrice.setText("¥".concat(TextUtils.isEmpty(serveItem.getOriginalPrice()) ? "" : serveItem.getOriginalPrice()));
            home_project_TvOldPrice.setVisibility(View.GONE);
            String price = serveItem.getPrice();
            // A missing price falls back to ¥0 rather than an empty label.
            if (TextUtils.isEmpty(price)) price = "0";
            PriceUtil.setMoneyStyle1And2(context, home_project_TvPrice, "¥" + price);

            tv_discount_text.setVisibility(View.GONE);
            tv_sold.setVisibility(View.GONE);
        } catch (Exception e) {
            // Printing and swallowing the exception leaves the remaining views unbound for this
            // item.
            e.printStackTrace();
        }

    }
}
