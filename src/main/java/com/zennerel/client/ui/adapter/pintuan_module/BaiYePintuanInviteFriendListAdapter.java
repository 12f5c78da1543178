/*
 * Draws the avatars of a pintuan group in a BaseQuickAdapter list and marks the group leader or
 * the current user with a badge. A string starting with surplus_user_ shows an unknown-user
 * placeholder, and one starting with more_user_ turns the cell into a small ellipsis icon. Rows
 * are recycled, so the ellipsis case stores the view's original layout params, scale type and
 * background in a tag. restoreAvatarStyle puts them back at the start of each bind, which returns
 * a reused cell to the normal avatar style.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanUsersEntity;

import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class BaiYePintuanInviteFriendListAdapter extends BaseQuickAdapter<BaiYePintuanUsersEntity, BaseViewHolder> {

    public static final String IMG_PREFIX_NAME = "surplus_user_";  //占位

    public static final String IMG_PREFIX_MORE = "more_user_";    //更多 标识

    public Context context;


    public BaiYePintuanInviteFriendListAdapter(Context context, @Nullable List<BaiYePintuanUsersEntity> data) {
        super(R.layout.item_baiye_invite_friend, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BaiYePintuanUsersEntity item) {
        try {
            // 头像
            ImageView iv_pintuan_user = helper.getView(R.id.iv_pintuan_user);
            // 角标
            ImageView tv_pintuan_sponsor = helper.getView(R.id.tv_pintuan_sponsor);

            String headImg = item.getAvatar();

            //设置角标
            if (item.isPintuanMaster()) {
                // The leader badge takes precedence over the self badge when both flags are set.
                tv_pintuan_sponsor.setVisibility(View.VISIBLE);
                tv_pintuan_sponsor.setImageResource(R.mipmap.icon_label_fight);
            } else if (item.isMySelf()) {
                tv_pintuan_sponsor.setVisibility(View.VISIBLE);
                tv_pintuan_sponsor.setImageResource(R.mipmap.icon_label_me);
            } else {
                // The badge is hidden explicitly, since a recycled view may still show one from an
                // earlier row.
                tv_pintuan_sponsor.setVisibility(View.GONE);
            }
            //设置头像
            restoreAvatarStyle(iv_pintuan_user);
            // restoreAvatarStyle has already undone any ellipsis styling, so each branch below
            // starts from the original style. An empty avatar gets the default user image.
            if (TextUtils.isEmpty(headImg)) {
                PhotoLoader.loadResource(iv_pintuan_user, R.mipmap.icon_def_user);
            } else if (headImg.startsWith(IMG_PREFIX_NAME)) {
                PhotoLoader.loadResource(iv_pintuan_user, R.mipmap.icon_user_pintuan_unknown);
            } else if (headImg.startsWith(IMG_PREFIX_MORE)) {//更多
                // Saves the original params, scale type and background, keyed by the view's own
                // id. This must happen before the params are replaced below, so that
                // restoreAvatarStyle can undo the 20dp ellipsis style when the view is rebound to
                // a normal user.
                iv_pintuan_user.setTag(R.id.iv_pintuan_user, new Object[]{iv_pintuan_user.getLayoutParams(), iv_pintuan_user.getScaleType(), iv_pintuan_user.getBackground()});
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 20), DensityUtil.dp2px(mContext, 20));
                iv_pintuan_user.setLayoutParams(params);
                iv_pintuan_user.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Reads back the params just set. LinearLayout.LayoutParams is a
                // MarginLayoutParams, so the cast holds and the margins go onto the new 20dp
                // params.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) iv_pintuan_user.getLayoutParams();
                marginLayoutParams.setMargins(0, DensityUtil.toPixels(mContext, 10), 15, 0);
                // Clearing the drawable leaves only the ellipsis background visible.
                iv_pintuan_user.setImageDrawable(null);
                iv_pintuan_user.setBackgroundResource(R.mipmap.icon_ellipsis);
            } else {//默认
                PhotoLoader.loadCircleBorder(iv_pintuan_user, headImg, 0, R.color.white, R.mipmap.icon_def_user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreAvatarStyle(ImageView view) {
        Object[] saved = (Object[]) view.getTag(R.id.iv_pintuan_user);
        // No tag means this view never took the ellipsis style, so it is left as it is.
        if (saved == null) {
            return;
        }
        // The tag is cleared first, so each ellipsis style is restored only once.
        view.setTag(R.id.iv_pintuan_user, null);
        view.setLayoutParams((ViewGroup.LayoutParams) saved[0]);
        view.setScaleType((ImageView.ScaleType) saved[1]);
        view.setBackground((Drawable) saved[2]);
    }

    private void setItemLeftAndRightMargin(LinearLayout mLinearLayout) {
        ViewGroup.LayoutParams params = mLinearLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
        }

        //左右边距
        marginLayoutParams.setMarginStart(15);
        marginLayoutParams.setMarginEnd(15);

        mLinearLayout.setLayoutParams(marginLayoutParams);
    }

}
