/*
 * Shows a user's package service items in a grid, each row with a cover image, the name with its
 * duration, the total and remaining use counts, and a checkbox. Before the grid draws, the caller
 * sets the package context through the setters: beauty bean, pack kind, service kind, pack id,
 * order id and usage mode. getView binds each row. On each checkbox click it copies the box state
 * into that item's ChildBean and passes the item, the context and the position to the
 * ServiceCheckedListener. Because the checked state lives on the ChildBean, it is restored on
 * every bind even when a row view is recycled.
 */
package com.zennerel.client.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.BelongBeautyBean;
import com.zennerel.client.model.net.UserPackResp;

import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

/**
 * 选择套餐服务项目（用户套餐）
 */

public class OnlinePackServiceAdapter extends GridLayoutAdapter {

    public BelongBeautyBean beautyBean;
    public String packKind;
    public String serviceKind;
    public String packId;
    public String orderId;

    /**
     * usageMode is read on every bind, so a change only shows on rows bound after it. Until
     * setUsageMode is called it stays 0, so rows render in the non-use state.
     */
    public int usageMode;//0 非使用状态，不设置选中与单选框显示，1可用状态
    /**
     * The list is held by reference. A null list gives a count of zero, so getView is never asked
     * for a row.
     */
    public List<UserPackResp.ChildBean> childItems;
    public interface ServiceCheckedListener{
        void onCheckedListener(UserPackResp.ChildBean  bean, BelongBeautyBean beautyBean, String packKind, String serviceKind, String packId, String orderId, int position, boolean isChecked);
    }

    /**
     * This may be null; the click handler checks it before calling.
     */
    public ServiceCheckedListener checkedListener;

    public void setBeautyBean( BelongBeautyBean beautyBean ) {
        this.beautyBean = beautyBean;
    }

    public void setServiceKind( String  serviceKind ) {
        this.serviceKind = serviceKind;
    }
    public void setPackId( String packId ) {
        this.packId = packId;
    }
    public void setOrderId( String  orderId ) {
        this.orderId = orderId;
    }

    /**
     * 设置套餐使用状态
     * @param usageMode 1可用，其他为非使用状态
     *
     */
    public void setUsageMode( int usageMode ) {
        this.usageMode = usageMode;
    }

    public void setPackKind( String packKind ) {
        this.packKind = packKind;
    }

    /**
     * The context fields stay null until their setters are called. They are read only at click
     * time, so setting them after the grid is drawn still reaches the listener.
     */
    public OnlinePackServiceAdapter(List<UserPackResp.ChildBean> items, ServiceCheckedListener listener) {
        this.childItems = items;
        this.checkedListener = listener;
    }

    @Override
    public int getItemCount() {
        return childItems == null ? 0 : childItems.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final View v;

        if (convertView == null) {
            v = ViewHolder.createView(parent);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            v = convertView;
            holder =(ViewHolder) v.getTag();
        }

        final  UserPackResp.ChildBean childBean = childItems.get(position);
        holder.bind(childBean,usageMode);
        // A new click listener is set on every bind because a recycled view still carries the
        // previous row's listener; this one captures this row's bean and position. It listens for
        // clicks rather than checked changes, so the setChecked call that restores the box below
        // does not fire the callback.
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childBean.setChecked( ((CheckBox)v).isChecked() );

                //选择上的服务项目
                if ( (null != checkedListener ) ){
                    // The outer instance's field values are read at the moment of the click, not
                    // when the row was bound.
                    checkedListener.onCheckedListener( childBean,beautyBean,OnlinePackServiceAdapter.this.packKind, serviceKind,packId,orderId,position,((CheckBox)v).isChecked() );
                }
            }
        });

        //选择按键状态
        holder.cbCheck.setChecked( childBean.isChecked() );
        return v;
    }

    /**
     * Holds the child views of one inflated row; getView stores it as the view's tag and reuses it
     * for recycled rows.
     */
    public static class ViewHolder {
        public LinearLayout itemLayout;
        public View imgHolder;
        public ImageView ivCover;
        public TextView tvServiceName;
        public TextView tvTotalCount;
        public TextView tvCanUseCount;
        public TextView tvNoUseImg;
        public CheckBox cbCheck;

        public static final int LAYOUT_ID = R.layout.item_online_pack_service;

        public ViewHolder(View view) {
            itemLayout = (LinearLayout)view.findViewById(R.id.linear_item_package);
            imgHolder = view.findViewById(R.id.img_holder);
            ivCover = (ImageView)view.findViewById(R.id.item_pack_service_IvImg);
            tvServiceName = (TextView)view.findViewById(R.id.item_pack_service_TvServiceName);
            tvTotalCount = (TextView)view.findViewById(R.id.item_pack_service_TvTotalCount);
            tvCanUseCount = (TextView)view.findViewById(R.id.item_pack_service_TvCanUseCount);
            tvNoUseImg = (TextView)view.findViewById(R.id.item_pack_service_TvNoUseImg);
            cbCheck = (CheckBox)view.findViewById(R.id.item_pack_service_CbCheck);
        }

        /**
         * 设置单选框显示状态及文字颜色
         */
        private void applyState(int checkVisibility, int nameColor, int totalColor, int canUseColor) {
            // Sets the checkbox visibility and the colors of the three texts in one call, so each
            // branch of bind sets all four together.
            cbCheck.setVisibility(checkVisibility);
            tvServiceName.setTextColor(nameColor);
            tvTotalCount.setTextColor(totalColor);
            tvCanUseCount.setTextColor(canUseColor);
        }

        public static View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        }

        public void bind(UserPackResp.ChildBean bean,int usageMode ) {
            try {
                // surplusTotal must parse as an int. A non-numeric value throws, the catch below
                // logs it, and a recycled row keeps the texts from its previous binding.
                int max = Integer.valueOf(bean.getSurplusTotal());
                PhotoLoader.loadWebpNoCache(ivCover, bean.getServiceCover() );
                // For example, name "Facial" with service time 60 gives "Facial(60)分钟".
                tvServiceName.setText(bean.getServiceName()+"("+bean.getServiceTime() + ")分钟");
                tvTotalCount.setText("总共次数:"+bean.getTotal() );
                tvCanUseCount.setText("可用次数:"+ max);
                int defColor = Color.parseColor("#d1d1d1");
                if ( 1 == usageMode ){

                    //无可用次数时不可选
                    if ( max == 0  || (max < 0)  ){
                        // A remaining count of 0 or below, such as "0" or "-1", shows the no-use
                        // marker, hides the checkbox, and draws all three texts in the default
                        // color.
                        tvNoUseImg.setVisibility(View.VISIBLE);
                        applyState(View.GONE, defColor, defColor, defColor);
                    }else{

                        // The marker is hidden explicitly because a recycled row may have shown it
                        // for an exhausted item.
                        tvNoUseImg.setVisibility(View.GONE);
                        Integer selColor = Color.parseColor("#333333");
                        Integer unSelColor = Color.parseColor("#999999");
                        applyState(View.VISIBLE, selColor, unSelColor, unSelColor);
                    }
                }else{
                    //非使用情况

                    imgHolder.setBackgroundResource( R.color.c_gray );
                    // The image holder gets a gray background at 0.8 alpha in the non-use state,
                    // and the checkbox is hidden like an exhausted row.
                    imgHolder.setAlpha( 0.8f );

                    applyState(View.GONE, defColor, defColor, defColor);
                }
            }catch ( Exception e ){
                e.printStackTrace();
            }
        }

        public void setCheckListener(  final ServiceCheckedListener checkedListener ,final UserPackResp.ChildBean  bean, final BelongBeautyBean beautyBean, final String packKind,  final String serviceKind, final String packId,  final int position ){
                if ( null != checkedListener ){
                    cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        }
                    });
                }
        }
    }
}
