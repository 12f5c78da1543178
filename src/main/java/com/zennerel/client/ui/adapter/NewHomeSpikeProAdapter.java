/*
 * Binds flash-sale items into cells whose width is forced to one third of the screen minus 40dp.
 * Each cell gets package and direct labels, a cover, a struck-through original price, a promotion
 * price formatted by PriceUtil, a discount and a sales line. The sales line depends on openStatus,
 * which the caller sets through setOpenStatus. Rows bound before a change keep their old text
 * until they are bound again. Exceptions during binding are printed and leave the cell partly
 * filled.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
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
import com.zennerel.client.model.net.seckill.SecKillListResp;
import com.zennerel.client.util.PriceUtil;

import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

public class NewHomeSpikeProAdapter extends BaseQuickAdapter<SecKillListResp, BaseViewHolder> {

    /**
     * Used for screen metrics, price formatting and width measuring on every bind, so it must be
     * non-null before the first row is bound.
     */
    public Context context;

    /**
     * Defaults to 0. Only the value 2 switches the sales line from a sold percentage to a sales
     * limit.
     */
    public int openStatus;

    /**
     * The custom layout must contain every view id that convert reads. Otherwise a lookup yields
     * no view, and binding stops at the catch.
     */
    public NewHomeSpikeProAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<SecKillListResp> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public NewHomeSpikeProAdapter(Context context, @Nullable List<SecKillListResp> data) {
        super(R.layout.item_home_spike_project, data);
        this.context = context;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    @Override
    public void convert(BaseViewHolder helper, SecKillListResp item) {
        try {
            View linearRootView = helper.getView(R.id.linear_item_root_view);
            // The width is reapplied on each bind, so recycled cells always get the one-third
            // width.
            measureItemWidth(context, linearRootView);
            ImageView imgProIcon = helper.getView(R.id.home_project_IvImg);
            ImageView ivDirectLabel = helper.getView(R.id.iv_home_direct_label);
            TextView tvProName = helper.getView(R.id.home_project_TvName);
            TextView tvOldPrice = helper.getView(R.id.home_project_TvOldPrice);
            TextView tvNewPrice = helper.getView(R.id.home_project_TvPrice);
            TextView tvPackageLabel = helper.getView(R.id.tv_home_service_TvPackTag);
            TextView tvDiscount = helper.getView(R.id.tv_discount_text);
            TextView tvPercentage = helper.getView(R.id.tv_sold);

            tvPackageLabel.setVisibility(item.isPackageProject() ? View.VISIBLE : View.GONE);
            ivDirectLabel.setVisibility(item.isDirectProject() ? View.VISIBLE : View.GONE);

            PhotoLoader.loadRoundedWithSize(imgProIcon, item.getServiceCover(), 4, R.mipmap.ic_loading_def);
            tvProName.setText(item.getServiceName());
            // String.concat throws on a null argument, so a missing original price aborts the rest
            // of this bind through the catch.
            tvOldPrice.setText("¥".concat(item.getOriginalPrice()));
            // setFlags replaces all paint flags with strike-through alone, which drops
            // anti-aliasing. The next line turns it back on.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvOldPrice.getPaint().setAntiAlias(true); // 设置中划线并加清晰
            PriceUtil.setPriceText(context, tvNewPrice, "¥".concat(item.getPormotionPrice()));
            // A discount of "8.5" is shown as "8.5折".
            tvDiscount.setText(String.format("%s折", item.getDiscount()));
            // When openStatus is 2 the cell shows the limit, for example "限售10". Otherwise it
            // shows the sold percentage, and an empty or null percent shows as "已售0%".
            if (openStatus == 2) {
                tvPercentage.setText(String.format("限售%s", item.getLimitNum()));
            } else {
                String percent = item.getPercent();
                tvPercentage.setText(String.format("已售%s%%", TextUtils.isEmpty(percent) ? "0" : percent));
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * After the next layout pass, hides the TextView when its full text, measured with its own
     * paint, is wider than the view's laid-out width. It shows the view otherwise.
     */
    private void checkTextViewAutoRow(final TextView textView) {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the check one-shot. Without it, the
                        // visibility change would trigger another layout and fire the check again.
                        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this); //这行代码必须有
                        double tvWidth = textView.getPaint().measureText(textView.getText().toString());
                        double mTvWidth = textView.getWidth(), mTvHeight = textView.getHeight();

                        if (tvWidth > mTvWidth) {
                            textView.setVisibility(View.GONE);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /*计算百分比*/
    private String getPercentage(String consumer, String totalNum) {
        // Divides the two parsed integers as floats and formats the ratio as a whole percent,
        // rounding half up. For example, 5 of 8 gives 0.625, which becomes 62.5 and then "63%".
        // Non-numeric input throws NumberFormatException. A total of 0 yields float infinity or
        // NaN rather than an exception.
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        numberFormat.setMaximumFractionDigits(0);
        return numberFormat.format((float) Integer.valueOf(consumer) / Integer.valueOf(totalNum));
    }

    private void measureItemWidth(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Subtracts 40dp from the screen width and splits the rest in three with integer division.
        // For example, a 1080px screen at density 3 gives (1080 - 120) / 3 = 320px.
        params.width = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 40)) / 3;
        view.setLayoutParams(params);
    }

}
