/*
 * RecyclerView adapter for the home page project cards. onCreateViewHolder inflates each card and
 * sets its width to a third of the screen width minus 40dp. onBindViewHolder then fills the card
 * and attaches a click handler. mActivity serves both as the Context for that sizing and as the
 * screen the click navigations start from, so setActivity has to be called before the list lays
 * out. A click opens the item's url in O2OLifeAty when one is set, and otherwise opens
 * ServiceDetailAty with a shared-element transition.
 */
package com.zennerel.client.ui.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.net.IndexResp;
import com.zennerel.client.ui.activity.ServiceDetailAty;
import com.zennerel.client.ui.activity.web.O2OLifeAty;
import com.zennerel.client.ui.adapter.itemViewHolder.BaseItemViewHolder;
import com.zennerel.client.ui.dialog.holder.MemberPrivilegesHolder;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.util.PriceUtil;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 首页-项目适配器
 */
public class HomeProAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null list shows zero items, and the list must be refreshed after it changes.
     */
    public List<IndexResp.ServiceBean.ItemBean> mData;
    /**
     * Set through setActivity. Sizing and every click handler read it.
     */
    public Activity mActivity;

    public HomeProAdapter(List<IndexResp.ServiceBean.ItemBean> data) {
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //item尺寸计算
        View view = BaseItemViewHolder.createView(parent, ItemViewHolder.RES_LAYOUT);
        measureItemWidth(mActivity, view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = ((ItemViewHolder) holder);
        // The click handler is re-attached on each bind, so a recycled card always opens the item
        // it currently shows.
        viewHolder.bindData(mData.get(position));
        viewHolder.setOnClick(mActivity, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Splits the screen width minus 40dp into three equal parts, and integer division drops any
     * remainder. For example, a 1080px screen where 40dp is 120px gives 960 / 3 = 320px per card.
     */
    private void measureItemWidth(Context context, View view){
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(context);
        int subtractWidth = DensityUtil.dip2px(context, 40);
        int resultWidth = screenWidth - subtractWidth;
        MDDLogUtil.v("screenWidth=", screenWidth + ",itemWidth=" + subtractWidth + ",resultWidth=" + resultWidth);
        layoutParams.width = resultWidth / 3;
        view.setLayoutParams(layoutParams);
    }

    public static class ItemViewHolder extends BaseItemViewHolder {
        public static final int RES_LAYOUT = R.layout.item_home_project;
        @BindView(R.id.home_project_IvImg)
        public ImageView ivImg;
        @BindView(R.id.home_project_TvName)
        public TextView tvName;
        @BindView(R.id.home_project_TvOldPrice)
        public TextView tvOldPrice;
        @BindView(R.id.home_project_TvPrice)
        public TextView tvPrice;
        @BindView(R.id.home_project_TvActTag)
        public TextView tvActTag;
        @BindView(R.id.tv_home_service_TvPackTag)
        public TextView packageTag;
        @BindView(R.id.iv_act_area)
        public ImageView ivActArea;
        @BindView(R.id.iv_home_direct_label)
        public ImageView ivHomeDirectLabel;

        /**
         * The card's root view; it supplies the Context, takes the clicks and is the shared
         * element of the detail transition.
         */
        public View connView;

        public ItemViewHolder(View contentView) {
            super(contentView);
            connView = contentView;
            // Fills the @BindView fields through the generated binding class. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, connView);
        }

        private void bindData(final IndexResp.ServiceBean.ItemBean bean) {
            if (bean == null) return;
            Context context = connView.getContext();
            PhotoLoader.loadRoundedWithSize(ivImg, bean.getServiceCover(), 4, R.mipmap.ic_loading_def);

            String productDesc = bean.getServiceName();
            // An empty name falls back to the loading text string.
            if (TextUtils.isEmpty(productDesc)) {
                productDesc = context.getString(R.string.text_loading);
            }

            tvName.setText(productDesc);
            // setFlags replaces all paint flags with strike-through only, which is why
            // anti-aliasing is switched back on in the next line.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvOldPrice.getPaint().setAntiAlias(true); //去除锯齿
            String oldPrice = bean.getOriginalPrice();
            //原始价格
            if (TextUtils.isEmpty(oldPrice)) {
                tvOldPrice.setVisibility(View.GONE);
            } else {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText("¥".concat(oldPrice));
            }
            //现价
            String price = bean.getPrice();
            // An empty price is shown as "¥0" instead of leaving the price blank.
            if (TextUtils.isEmpty(price)) {
                price = "0";
            }
            PriceUtil.setPriceText(context, tvPrice, "¥".concat(price));

            //活动标签
            String actTag = bean.getItemTag();
            if (TextUtils.isEmpty(actTag)) {
                tvActTag.setVisibility(View.GONE);
            } else {
                tvActTag.setVisibility(View.VISIBLE);
                tvActTag.setText(actTag);
            }
            //套餐标签显示
            packageTag.setVisibility(bean.isPackageProject() ? View.VISIBLE : View.GONE);
            //直营项目

            ivHomeDirectLabel.setVisibility(bean.isDirectProject() ? View.VISIBLE : View.GONE);

            //活动类型
            String serviceType = bean.getServiceType();
            // serviceType "3" shows the spell badge and "9" the low badge; any other value,
            // including null, hides it.
            if (TextUtils.equals(serviceType, "3")) {
                ivActArea.setVisibility(View.VISIBLE);
                ivActArea.setBackgroundResource(R.mipmap.icon_spell);
            } else if (TextUtils.equals(serviceType, "9")){
                ivActArea.setVisibility(View.VISIBLE);
                ivActArea.setBackgroundResource(R.mipmap.icon_low);
            } else {
                ivActArea.setVisibility(View.GONE);
            }

        }

        private void setOnClick(final Activity activity, final IndexResp.ServiceBean.ItemBean projectBean) {
            connView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    String serviceType = projectBean.getServiceType();
                    // A missing service type is sent to the detail screen as "1".
                    if (TextUtils.isEmpty(serviceType)) {
                        serviceType = "1";
                    }
                    // A non-empty url takes priority over the detail screen, whatever the service
                    // type.
                    if (TextUtils.isEmpty(projectBean.getUrl())) {
                        toAnimTargetActivity(activity, projectBean.getId(), serviceType);
                    } else {
                        O2OLifeAty.start(activity, projectBean.getUrl());
                    }
                }
            });
        }

        /**
         * Builds a custom StyledDialog around a MemberPrivilegesHolder loaded with the member
         * description url. The dialog closes on back press and on an outside tap.
         */
        private void showMemberPromptDialog(Context context) {
            MemberPrivilegesHolder holder = new MemberPrivilegesHolder(context);
            holder.setUrl(LoginController.getMemberDescUrl());
            ConfigBean buildCustom = StyledDialog.buildCustom(holder);
            holder.assingDatasAndEvents(context, buildCustom);
            buildCustom.setCancelable(true, true);
            buildCustom.show();
        }

        /**
         * 动画页面跳转
         */
        private void toAnimTargetActivity(Activity activity, String productId, String serviceType) {
            Intent intent = new Intent(activity, ServiceDetailAty.class);
            intent.putExtra("serviceId", productId);
            intent.putExtra("serviceType", serviceType);
            // Only API 21 and above, where makeSceneTransitionAnimation exists, animate the whole
            // card as the "transitionImg" shared element. The detail screen has to use the same
            // transition name for the animation to link up.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(
                        activity, connView, "transitionImg");
                // 有共享元素
                activity.startActivity(intent, activityOptions.toBundle());
            }else {
                // 没有共享元素
                activity.startActivity(intent);
            }
        }
    }
}
