/*
 * Fills one avatar cell per participant of an order's group buy. A badge marks the group leader,
 * or else the current user. The avatar string then picks the default icon when empty, the
 * unknown-user icon for a "surplus_user_" prefix, or a circular network image otherwise. Any
 * exception is printed and leaves that row partly bound.
 */
package com.zennerel.client.ui.adapter.pintuan_module;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.pintuan_module.BaiYeOrderDetailUserEntity;

import core.base.utils.FontColorUtils;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * @ClassName BaiYeOrderDetailPintuanPeopleAdapter
 * @Description 开团人数列表适配器
 */

public class BaiYeOrderDetailPintuanPeopleAdapter extends BaseQuickAdapter<BaiYeOrderDetailUserEntity, BaseViewHolder> {

    /**
     * Prefix checked with startsWith on the avatar value, so "surplus_user_2" takes the
     * unknown-user icon.
     */
    public static final String IMG_PREFIX_NAME = "surplus_user_";
    public Context context;


    public BaiYeOrderDetailPintuanPeopleAdapter(Context context, @Nullable List<BaiYeOrderDetailUserEntity> data) {
        super(R.layout.item_people_detail_pintuan, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BaiYeOrderDetailUserEntity detailPintuanUsersEntity) {
        try {
            LinearLayout itemRootView = helper.getView(R.id.linear_item_root_view);
            ImageView ivAvatar = helper.getView(R.id.iv_pintuan_user);
            ImageView tvSponsor = helper.getView(R.id.tv_pintuan_sponsor);
            // Read from the entity's field directly rather than through a getter.
            String avatar = detailPintuanUsersEntity.avatar;

            // The leader test comes first, so a user who is both leader and self shows the leader
            // label.
            if (detailPintuanUsersEntity.isFightMaster()) {
                tvSponsor.setVisibility(View.VISIBLE);
                tvSponsor.setImageResource(R.mipmap.icon_label_fight);
            } else if (detailPintuanUsersEntity.isMySelf()) {
                tvSponsor.setVisibility(View.VISIBLE);
                tvSponsor.setImageResource(R.mipmap.icon_label_me);
            } else {
                tvSponsor.setVisibility(View.GONE);
            }
            // The branches are exclusive, and each bind sets the image again, so a recycled cell
            // never keeps the previous participant's avatar.
            if (TextUtils.isEmpty(avatar)) {
                PhotoLoader.loadResource(ivAvatar, R.mipmap.icon_def_user);
            } else if (avatar.startsWith(IMG_PREFIX_NAME)) {
                PhotoLoader.loadResource(ivAvatar, R.mipmap.icon_user_pintuan_unknown);
            } else {
                PhotoLoader.loadCircleBorder(ivAvatar, avatar, 0f, R.color.white, R.mipmap.icon_def_user);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 设置每项的左右间距
     *
     * @param view
     */
    private void setItemLeftAndRightMargin(LinearLayout view) {
        // Existing margin params are edited in place; any other params are copied into new margin
        // params, keeping width and height.
        ViewGroup.LayoutParams oriLayoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams relayout;
        if (oriLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            relayout = (ViewGroup.MarginLayoutParams) oriLayoutParams;
        } else {
            relayout = new ViewGroup.MarginLayoutParams(oriLayoutParams);
        }
        // 15 is in raw pixels, not dp.
        relayout.setMarginStart(15);// 左边距
        relayout.setMarginEnd(15);// 右边距
        view.setLayoutParams(relayout);
    }

    /**
     * 设置局部字体颜色
     *
     * @param view
     * @param missingNumber
     */
    private void setPartTextColor(TextView view, String missingNumber) {
        // Makes the view visible, then builds "还差", the number in the txt_tip color, and "人"; for
        // "4" it reads 还差4人.
        view.setVisibility(View.VISIBLE);
        view.setText("还差");
        view.append(FontColorUtils.getColorText(view.getContext(), R.color.txt_tip, missingNumber));
        view.append("人");
    }
}
