/*
 * Fills one avatar cell per group-buy participant. Rows are recycled and the "more" cell rewrites
 * the avatar's layout params, scale type and background. So each bind first restores the originals
 * that were saved in a view tag on that view's first bind. A badge then marks the group leader or
 * the current user. The avatar string chooses between a default icon, an unknown-user icon, a
 * small ellipsis cell or a circular network image. In dialog mode the row root also gets side
 * margins. Any exception is printed and leaves the row partly bound.
 */
package com.zennerel.client.ui.adapter.pintuan_module;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanUsersEntity;

import core.base.utils.DensityUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * @ClassName BaiYeDetailPintuanPeopleListAdapter
 * @Description 拼团人数列表适配器
 */

public class BaiYeDetailPintuanPeopleListAdapter extends BaseQuickAdapter<BaiYePintuanUsersEntity, BaseViewHolder> {

    public static final String IMG_PREFIX_NAME = "surplus_user_";
    public static final String IMG_PREFIX_MORE = "more_user_";
    public Context context;
    /**
     * Read on every bind, so it only affects rows bound after setDialogMode is called.
     */
    public boolean isDialogMode;


    public BaiYeDetailPintuanPeopleListAdapter(Context context, @Nullable List<BaiYePintuanUsersEntity> data) {
        super(R.layout.item_baiye_people_detail_pintuan, data);
        this.context = context;
    }

    public void setDialogMode(boolean dialogMode) {
        isDialogMode = dialogMode;
    }

    @Override
    public void convert(BaseViewHolder helper, BaiYePintuanUsersEntity item) {
        try {
            LinearLayout itemRootView = helper.getView(R.id.linear_item_root_view);
            ImageView ivAvatar = helper.getView(R.id.iv_pintuan_user);
            ImageView tvSponsor = helper.getView(R.id.tv_pintuan_sponsor);
            // The tag is keyed by the avatar's own id and holds the values the view had before
            // this adapter changed it.
            Object[] original = (Object[]) ivAvatar.getTag(R.id.iv_pintuan_user);
            if (original == null) {
                // Array order matters: index 0 layout params, 1 scale type, 2 background, read
                // back by index just below.
                original = new Object[]{ivAvatar.getLayoutParams(), ivAvatar.getScaleType(), ivAvatar.getBackground()};
                ivAvatar.setTag(R.id.iv_pintuan_user, original);
            }
            // Restoring first stops a recycled "more" cell from keeping its 20dp size,
            // CENTER_INSIDE scale and ellipsis background on a normal avatar.
            ivAvatar.setLayoutParams((ViewGroup.LayoutParams) original[0]);
            ivAvatar.setScaleType((ImageView.ScaleType) original[1]);
            ivAvatar.setBackgroundDrawable((Drawable) original[2]);
            if (isDialogMode){
                // 处理margin
                setItemLeftAndRightMargin(itemRootView);
            }
            String avatar = item.getAvatar();
            // The leader test comes first, so a user who is both leader and self gets the leader
            // label.
            if (item.isPintuanMaster()) {
                tvSponsor.setVisibility(View.VISIBLE);
                tvSponsor.setImageResource(R.mipmap.icon_label_fight);
            } else if (item.isMySelf()) {
                tvSponsor.setVisibility(View.VISIBLE);
                tvSponsor.setImageResource(R.mipmap.icon_label_me);

            } else {
                tvSponsor.setVisibility(View.GONE);
            }
            // Cases by avatar value: empty uses the default icon, a "surplus_user_" prefix uses
            // the unknown-user icon, a "more_user_" prefix builds the ellipsis cell, and anything
            // else is loaded as a URL.
            if (TextUtils.isEmpty(avatar)) {
                PhotoLoader.loadResource(ivAvatar, R.mipmap.icon_def_user);
            } else {
                if (avatar.startsWith(IMG_PREFIX_NAME)) {
                    PhotoLoader.loadResource(ivAvatar, R.mipmap.icon_user_pintuan_unknown);
                } else if (avatar.startsWith(IMG_PREFIX_MORE)) {
                    // The size is 20dp converted to pixels, but in the margins set next the top is
                    // 10dp converted while the right is a raw 15 pixels.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(mContext, 20), DensityUtil.dpToPx(mContext, 20));
                    ivAvatar.setLayoutParams(layoutParams);// 代码带入单位是 px(像素)
                    ivAvatar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ((ViewGroup.MarginLayoutParams) ivAvatar.getLayoutParams()).setMargins(0, DensityUtil.floatDpToPx(mContext, 10f),15, 0);
                    // The image is cleared so that only the ellipsis background shows, not an
                    // avatar drawn into this view on an earlier bind.
                    ivAvatar.setImageDrawable(null);
                    ivAvatar.setBackgroundResource(R.mipmap.icon_ellipsis);
                } else {
                    PhotoLoader.loadCircleBorder(ivAvatar, avatar, 0f, R.color.white, R.mipmap.icon_def_user);
                }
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
        // params, so width and height carry over.
        ViewGroup.LayoutParams oriLayoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams relayout;
        if (oriLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            relayout = (ViewGroup.MarginLayoutParams) oriLayoutParams;
        } else {
            relayout = new ViewGroup.MarginLayoutParams(oriLayoutParams);
        }
        // 15 is in raw pixels, not dp, so the gap shrinks visually on denser screens.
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
        // Builds "还差", then the number in the txt_tip color, then "人"; for "3" it shows 还差3人.
        view.setVisibility(View.VISIBLE);
        view.setText("还差");
        view.append(FontColorUtils.getColorText(view.getContext(), R.color.txt_tip, missingNumber));
        view.append("人");
    }
}
