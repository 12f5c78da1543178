/*
 * Shows the members of a pintuan group on an order detail page as avatar cells in a
 * BaseQuickAdapter list. The first row always gets the leader badge, and any other row whose
 * myself value is "2" gets the self badge. An empty avatar falls back to a default image, and a
 * placeholder string falls back to an unknown-user image. When setDialogMode(true) has been
 * called, each row's root gets 15px start and end margins before it is filled.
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
import com.zennerel.client.model.net.pintuan_module.OrderDetailPintuanModel;

import core.base.utils.FontColorUtils;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 订单详情 拼团 拼团人列表适配器
 */

public class DetailPintuanPeopleListAdapter extends BaseQuickAdapter<OrderDetailPintuanModel.ImageModel, BaseViewHolder> {

    public static final String IMG_PREFIX_NAME = "surplus_user_";  //占位

    public Context context;

    //是否弹窗模式，弹窗模式要做特殊处理
    public boolean isDialogMode = false;

    /**
     * This flag is only read in convert, so changing it affects only rows bound afterwards.
     */
    public void setDialogMode(boolean dialogMode) {
        isDialogMode = dialogMode;
    }

    public DetailPintuanPeopleListAdapter(Context context, @Nullable List<OrderDetailPintuanModel.ImageModel> data) {
        super(R.layout.item_people_detail_pintuan, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailPintuanModel.ImageModel item) {
        try {
            //根布局
            LinearLayout linear_item_root_view = helper.getView(R.id.linear_item_root_view);
            //头像
            ImageView iv_pintuan_user = helper.getView(R.id.iv_pintuan_user);
            //发起拼团，拼主
            ImageView tv_pintuan_sponsor = helper.getView(R.id.tv_pintuan_sponsor);

            //如果是弹窗mode，就再设置一下margin值
            if (isDialogMode) {
                setItemLeftAndRightMargin(linear_item_root_view);
            }

            //头像
            String headImg = item.getHeaderImg();
            //用户标识
            String myself = item.getMyself();

            //首位是拼主，其次判断是否是自己
            if (helper.getLayoutPosition() == 0) {
                // Position 0 is treated as the leader whatever the item's data says, so the list
                // must start with the leader.
                tv_pintuan_sponsor.setVisibility(View.VISIBLE);
                tv_pintuan_sponsor.setImageResource(R.mipmap.icon_label_fight);
            } else if (TextUtils.equals(myself, "2")) {
                tv_pintuan_sponsor.setVisibility(View.VISIBLE);
                tv_pintuan_sponsor.setImageResource(R.mipmap.icon_label_me);
            } else {
                // The badge is hidden explicitly because rows are recycled.
                tv_pintuan_sponsor.setVisibility(View.GONE);
            }

            //设置头像
            if (TextUtils.isEmpty(headImg)) {
                PhotoLoader.loadResource(iv_pintuan_user, R.mipmap.icon_def_user);
            } else if (headImg.startsWith(IMG_PREFIX_NAME)) {
                // A string starting with surplus_user_ is not loaded as a URL but replaced by a
                // local unknown-user image.
                PhotoLoader.loadResource(iv_pintuan_user, R.mipmap.icon_pintuan_unknown_user);
            } else {
                PhotoLoader.loadCircleBorder(iv_pintuan_user, headImg, 0, R.color.white, R.mipmap.icon_def_user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setItemLeftAndRightMargin(LinearLayout mLinearLayout) {
        ViewGroup.LayoutParams params = mLinearLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            // Wrapping params that lack margins in a new MarginLayoutParams keeps their width and
            // height while making margins settable.
            marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
        }

        //左右边距
        marginLayoutParams.setMarginStart(15);
        marginLayoutParams.setMarginEnd(15);

        // Setting the params back makes the root apply the margins. The 15 values are pixels, not
        // dp, so the gap changes with screen density.
        mLinearLayout.setLayoutParams(marginLayoutParams);
    }

    /**
     * 设置部分位置文字颜色
     */
    private void setPartTextColor(TextView textView, String lackCount) {
        // setText clears earlier content before the two appends, and the count is coloured with
        // txt_tip. For example, lackCount "3" gives 还差3人.
        textView.setVisibility(View.VISIBLE);
        textView.setText("还差");
        textView.append(FontColorUtils.getColoredText(textView.getContext(), R.color.txt_tip, lackCount));
        textView.append("人");
    }

}
