/*
 * Binds each privilege entity to a navigation item: its icon string goes to PhotoLoader for the
 * image view, and its title and subtitle go to the two text views through ABTextUtil.
 */
package com.zennerel.client.ui.adapter.beautyhui_module;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.mlf_module.MLFPrivilegeResp;

import core.base.utils.ABTextUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * Goddess - Privilege navigation Icons List Adapter.
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
 */
public class MeiLiFangPrivilegeListAdapter extends BaseQuickAdapter<MLFPrivilegeResp.PrivilegeEntity, BaseViewHolder> {
    public MeiLiFangPrivilegeListAdapter(@Nullable List<MLFPrivilegeResp.PrivilegeEntity> data) {
        super(R.layout.item_privilege_nav, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MLFPrivilegeResp.PrivilegeEntity bean) {
        try {
            // Fields are read into locals first, so a null bean throws here, before any view is
            // touched, and the catch prints it.
            String title = bean.title;
            String subTitle = bean.subtitle;
            String icon = bean.icon;

            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_sub_title = helper.getView(R.id.tv_sub_title);

            ImageView iv_icon = helper.getView(R.id.iv_icon);
            // The image load starts before the texts are set, so a throw from the loader leaves
            // both text views as the recycled row had them.
            PhotoLoader.loadCenterCropCrossFade(iv_icon, icon);

            ABTextUtil.setText(tv_title, title);
            ABTextUtil.setText(tv_sub_title, subTitle);

        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
