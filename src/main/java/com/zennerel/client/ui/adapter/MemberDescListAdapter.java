/*
 * Fills one event row per entry with the title and description, hiding the description view when
 * its text is empty. The caller's type, set through setType, controls the dot: for types 3 and 4
 * it is hidden on the first row and shown on every other row. Exceptions while binding are
 * printed.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.member.MemberOneCardResp;

import java.util.List;

public class MemberDescListAdapter extends BaseQuickAdapter<MemberOneCardResp.EventBean, BaseViewHolder> {

    /**
     * Only the values 3 and 4 change rendering; for any other value the dot's visibility is not
     * touched, so a recycled view keeps its previous state.
     */
    public int type;

    public MemberDescListAdapter(@Nullable List<MemberOneCardResp.EventBean> data) {
        super(R.layout.item_member_desc_list, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, final MemberOneCardResp.EventBean item) {
        try {
            helper.setText(R.id.tv_event_title, item.title);
            ImageView ivDot = helper.getView(R.id.iv_dot);
            TextView tvEventDesc = helper.getView(R.id.tv_event_desc);
            String content = item.content;
            // The description view is shown or hidden on every bind, so recycled rows do not carry
            // over the previous visibility.
            if (!TextUtils.isEmpty(content)) {
                tvEventDesc.setVisibility(View.VISIBLE);
                tvEventDesc.setText(content);
            } else {
                tvEventDesc.setVisibility(View.GONE);
            }

            int layoutPosition = helper.getLayoutPosition();
            if (type == 3 || type == 4) {
                // Layout position 0 hides the dot; every later position shows it.
                ivDot.setVisibility(layoutPosition == 0 ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
