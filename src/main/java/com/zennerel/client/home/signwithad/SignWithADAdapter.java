/*
 * Binds each RewardVideoBean to an li_sign_with_ad row, setting the title and button text and
 * choosing the button background from the enabled flag.
 */
package com.zennerel.client.home.signwithad;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;

public class SignWithADAdapter extends BaseQuickAdapter<RewardVideoBean, BaseViewHolder> {
    public SignWithADAdapter() {
        super(R.layout.li_sign_with_ad);
    }

    @Override
    public void convert(BaseViewHolder helper, RewardVideoBean item) {
        // Registering the button as a child view routes its taps to the fragment's item-child
        // click listener rather than the row click listener.
        helper.addOnClickListener(R.id.tv_button_name);
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());
        TextView button = ((TextView) helper.getView(R.id.tv_button_name));
        button.setText(item.getButtonText());
        if (item.enabled) {
            button.setBackgroundResource(R.drawable.bg_sign_with_ad);
        } else {
            button.setBackgroundResource(R.drawable.bg_sign_ad_disable);
        }
    }
}
