/*
 * Adapter for member benefit menu entries, with its data supplied after construction. An entry
 * flagged as a local resource becomes a fixed "all benefits" tile with a bundled icon, and every
 * other entry shows its server title and icon URL.
 */
package com.zennerel.client.ui.adapter.member;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.member.MemberDetailBean;

import core.base.utils.image.PhotoLoader;

/**
 * 描述：会员菜单适配器
 */

public class MemberIntroductionMenuAdapter extends BaseQuickAdapter<MemberDetailBean.MemberModelBean, BaseViewHolder> {

    public MemberIntroductionMenuAdapter() {
        super(R.layout.item_platform_member_menu);
    }

    @Override
    public void convert(BaseViewHolder helper, MemberDetailBean.MemberModelBean item) {
        try {
            TextView mTvMenuTitle = helper.getView(R.id.tv_menu_title);
            ImageView mIvMenuIcon = helper.getView(R.id.iv_icon);

            // The local entry ignores the item's own title and icon fields.
            if (item.isLocalRes()) {
                mTvMenuTitle.setText("全部权益");
                PhotoLoader.loadResource(mIvMenuIcon,R.mipmap.icon_benefit_more);
            } else {
                mTvMenuTitle.setText(item.getTitle());
                PhotoLoader.loadWebpNoCache(mIvMenuIcon, item.getIcon());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
