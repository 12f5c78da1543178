/*
 * Binds each AddressEntity to an li_addr row showing receiver, phone and a full address joined
 * from province, city, district and street parts. The isEdit flag switches every row between two
 * modes. In display mode the default address gets a colored tag prefix. In edit mode an edit block
 * with edit, delete and set-default views appears, and the default marker becomes a left icon.
 * convert reads the flag only when a row is bound, so a change made through setEdit reaches rows
 * only as they are rebound.
 */
package com.zennerel.client.ui.adapter.healthwalking;

import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.AddressEntity;

import core.base.utils.DensityUtil;
import core.base.utils.TextEffectUtils;

public class AddressListAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    /**
     * Read by convert on every bind. It is public, so it can also be changed directly without
     * going through setEdit.
     */
    public boolean isEdit = false;
    public AddressListAdapter() {
        super(R.layout.li_addr);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public void convert(BaseViewHolder helper, AddressEntity item) {
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getReceiver());
        ((TextView) helper.getView(R.id.tv_phone)).setText(item.getTelphone());
        TextView tvAddr = helper.getView(R.id.tv_addr);
        // The parts are joined with no separator between them.
        String value = item.getProvinceName() + item.getCityName() + item.getDistrictName() + item.getAddress();
        TextView textView = ((TextView) helper.getView(R.id.tv_default_addr));
        // There are three row states: the default address in display mode, the default address in
        // edit mode, and any non-default address in either mode.
        if (item.isFirstAddr()) {
            if (!isEdit) {
                String str = tvAddr.getContext().getResources().getString(R.string.txt_default_addr_tag);
                // The span runs from 0 to str.length(), so only the tag is colored. With a
                // 4-character tag, characters 0–3 take the accent color and the address after them
                // keeps the normal color.
                tvAddr.setText(TextEffectUtils.getColorSpanText(str + value, tvAddr.getContext().getResources().getColor(R.color.c_f04877), 0, str.length()));
            } else {
                Drawable drawable = textView.getContext().getResources().getDrawable(R.mipmap.icon_pay_choose);
                // setCompoundDrawables draws nothing unless bounds are set, so the bounds are
                // taken from the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                tvAddr.setText(value);
            }
        } else {
            Drawable drawable = textView.getContext().getResources().getDrawable(R.mipmap.icon_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            tvAddr.setText(value);
        }
        ConstraintLayout editBlock = (ConstraintLayout) helper.getView(R.id.cl_edit_block);
        if (isEdit) {
            // These child clicks are delivered through the base adapter's item-child click
            // listener, keyed by view id. They are registered only while editing.
            helper.addOnClickListener(R.id.tv_edit)
                    .addOnClickListener(R.id.tv_del).addOnClickListener(R.id.tv_default_addr);
            editBlock.setVisibility(View.VISIBLE);
        } else {
            editBlock.setVisibility(View.GONE);
        }

        View dividerLine = helper.getView(R.id.divider_line);
        // indexOf scans the list, so its cost grows with list size. It returns the first entry
        // that is equal to the item, so a later entry equal to an earlier one gets the earlier
        // index.
        int index = getData().indexOf(item);
        // In display mode the last row hides its divider and gets 15dp of bottom padding instead.
        // Every other case shows the divider and resets the padding to zero, which matters because
        // rows are recycled.
        if (index == getData().size() - 1 && !isEdit) {
            dividerLine.setVisibility(View.GONE);
            tvAddr.setPadding(0,0,0, DensityUtil.dip2px(mContext,15f));
        } else {
            dividerLine.setVisibility(View.VISIBLE);
            tvAddr.setPadding(0,0,0,0);
        }
    }
}
