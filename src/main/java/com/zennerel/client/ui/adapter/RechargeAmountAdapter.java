/*
 * Shows recharge amounts, each with one of three styles: normal, selected, or disabled when the
 * amount is above needPayAmount. The colors and borders are loaded once in the constructor from
 * the given Context. selectPosition and needPayAmount only take effect on the next bind, because
 * their setters do not redraw.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.util.PriceUtil;

import java.util.List;
import java.util.Locale;

public class RechargeAmountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index 0 is normal text, 1 is selected text and 2 is disabled text.
     */
    public int[] txtColors = new int[3];
    /**
     * Index 0 is the plain border, used for normal and disabled rows; index 1 is the selected
     * border.
     */
    public Drawable[] itemDrawable = new Drawable[2];
    public int selectPosition = -1;
    public String needPayAmount;

    public RechargeAmountAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_recharge_amount_selection_layout, data);
        initStyle(context);
    }

    private void initStyle(Context context) {
        txtColors[0] = ContextCompat.getColor(context, R.color.c_333333);
        txtColors[1] = ContextCompat.getColor(context, R.color.txt_tip);
        txtColors[2] = ContextCompat.getColor(context, R.color.c_line);
        itemDrawable[0] = ContextCompat.getDrawable(context, R.drawable.bg_shape_stroke_line);
        itemDrawable[1] = ContextCompat.getDrawable(context, R.drawable.bg_shape_stroke_f04877);
    }

    private void setSelectedItem(TextView textView, boolean isSelected, boolean isDisabled) {
        // Disabled is checked first, so a selected row whose amount is too large still gets the
        // disabled style.
        if (isDisabled) {
            textView.setTextColor(txtColors[2]);
            textView.setBackground(itemDrawable[0]);
        } else {
            if (isSelected) {
                textView.setTextColor(txtColors[1]);
                textView.setBackground(itemDrawable[1]);
            } else {
                textView.setTextColor(txtColors[0]);
                textView.setBackground(itemDrawable[0]);
            }
        }
    }

    /**
     * Selects the first amount; -1 means none is selected.
     */
    public void initDefaultSelectPosition() {
        selectPosition = 0;
    }

    public void setNeedPayAmount(String needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        try {
            // Compared with selectPosition to decide whether this row is the selected one.
            int position = helper.getLayoutPosition();
            TextView tv_recharge_amount = helper.getView(R.id.tv_recharge_amount);  //充值金额
            // An item "50" is shown as "¥ 50".
            tv_recharge_amount.setText(String.format(Locale.CHINESE, "¥ %s", item));
            double needPayAmountDouble = PriceUtil.roundToDouble(needPayAmount);
            double amountDouble = PriceUtil.roundToDouble(item);
            // Only a strictly larger amount is disabled: with needPayAmount "100", item "200" is
            // greyed out while "100" stays selectable.
            if (amountDouble > needPayAmountDouble) {
                setSelectedItem(tv_recharge_amount, selectPosition == position, true);
            } else {
                setSelectedItem(tv_recharge_amount, selectPosition == position, false);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
