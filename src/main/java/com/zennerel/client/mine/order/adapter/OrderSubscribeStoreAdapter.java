/*
 * Lists store appointment orders in a RecyclerView, one row for each entry of storeBean.list. When
 * the bean or its list is missing or empty, it shows a single screen-tall placeholder instead.
 * getItemCount and getItemViewType both read the list size, and onCreateViewHolder uses the view
 * type to choose between a row and the placeholder. For real rows the view type equals the row
 * position. Taps on a row's header or details area go to two listener fields, and setStoreBean
 * swaps the data and refreshes the list.
 */
package com.zennerel.client.mine.order.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.mine.order.bean.OrderSubscribeStoreBean;
import com.zennerel.client.utils.Math.MathCalculate;

import core.base.utils.image.PhotoLoader;

public class OrderSubscribeStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context mContext;
    /**
     * May be null or hold a null list. Every reader catches the resulting exception and falls back
     * to the placeholder.
     */
    public OrderSubscribeStoreBean storeBean;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemHeaderClickListener;

    public OrderSubscribeStoreAdapter(Context context, OrderSubscribeStoreBean storeBean){
        this.mContext = context;
        this.storeBean = storeBean;
    }

    @Override
    public int getItemCount(){
        int count;
        // A null bean or list throws here and is caught. That case and an empty list both give 1,
        // so the placeholder row appears. Example: 3 stores give 3, and 0 stores give 1.
        try{
            count = storeBean.list.size();
            if(count == 0) count = 1;
        }catch(Exception e){
            count = 1;
        }
        return count;
    }

    // Each store item uses its position as view type; -1 means the empty placeholder.
    @Override
    public int getItemViewType(int position){
        int viewType;
        try{
            int count = storeBean.list.size();
            // Each row gets its own type, so holders are never reused across positions. This is
            // what lets the click listeners in onCreateViewHolder treat viewType as the row
            // position. Example: with 2 stores the types are 0 and 1, and with an empty list
            // position 0 gives -1.
            if(count > 0 && position < count) viewType = position;
            else viewType = -1;
        }catch(Exception e){
            viewType = -1;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        try{
            // On the placeholder row, either the get throws or the cast to the row holder fails.
            // The catch then leaves that row unbound.
            OrderSubscribeStoreBean.StoreInfoBean item = storeBean.list.get(position);
            OrderSubscribeStoreHolder subHolder = (OrderSubscribeStoreHolder) holder;

            subHolder.tvOrderStoreName.setText(item.store_name + ">");
            subHolder.tvOrderStatus.setText(item.state_name);
            subHolder.tvOrderIndustryName.setText(item.type_name);
            subHolder.tvOrderSubscribeTime.setText(item.appt_ymd);
            subHolder.tvStoreLocation.setText(item.store_address);
            // A null image URL becomes an empty string, so the loader always gets a non-null value
            // along with the map placeholder resource.
            String storeImg = item.store_img != null ? item.store_img : "";

            PhotoLoader.loadWithPlaceholder(subHolder.ivOrderStoreCover, storeImg,
                    R.mipmap.ic_placeholder_map);
        }catch(Exception ignored){
        }
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        RecyclerView.ViewHolder holder = null;
        try{
            int count = storeBean.list.size();
            // Negative or out-of-range types get the placeholder, sized to the screen height minus
            // 150 dp. Example: if dpToPx returns 450 and the screen is 1920 px tall, the
            // placeholder is 1470 px high.
            if(viewType < 0 || viewType >= count){
                int offset = MathCalculate.dpToPx(mContext, 150.0F);
                int screenHeight = MathCalculate.getScreenHeight(mContext);
                int itemHeight = screenHeight - offset;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, itemHeight);
            }else{
                OrderSubscribeStoreHolder subHolder = OrderSubscribeStoreHolder.newHolder(mContext, parent);
                subHolder.rlOrderStoreHeader.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        if(onItemHeaderClickListener != null){
                            // Tag -1 marks a header tap and tag 1 a details tap, so a shared
                            // listener can tell the two areas apart. viewType is passed as the
                            // position, which is valid only because it equals the row position.
                            v.setTag(-1);
                            onItemHeaderClickListener.onItemClick(v, viewType, null);
                        }
                    }
                });

                subHolder.relSubscribeInfo.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        if(onItemClickListener != null){
                            v.setTag(1);
                            onItemClickListener.onItemClick(v, viewType, null);
                        }
                    }
                });
                holder = subHolder;
            }
        }catch(Exception e){
            int offset = MathCalculate.dpToPx(mContext, 150.0F);
            int screenHeight = MathCalculate.getScreenHeight(mContext);
            int itemHeight = screenHeight - offset;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, itemHeight);
        }
        // Final guard that keeps the @NonNull return if neither branch above assigned a holder.
        if(holder == null){
            int offset = MathCalculate.dpToPx(mContext, 150.0F);
            int screenHeight = MathCalculate.getScreenHeight(mContext);
            int itemHeight = screenHeight - offset;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, itemHeight);
        }
        return holder;
    }

    /**
     * Both listener fields are read inside each click callback, so setting one after rows exist
     * still takes effect.
     */
    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemHeaderClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemHeaderClickListener){
        this.onItemHeaderClickListener = onItemHeaderClickListener;
    }

    /**
     * Refreshes the whole list, because the item count and every view type come from the new list.
     */
    public void setStoreBean(OrderSubscribeStoreBean storeBean){
        this.storeBean = storeBean;
        notifyDataSetChanged();
    }

    public static class OrderSubscribeStoreHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_order_store_name)
        public TextView tvOrderStoreName;
        @BindView(R.id.tv_order_status)
        public TextView tvOrderStatus;
        @BindView(R.id.iv_order_store_cover)
        public ImageView ivOrderStoreCover;
        @BindView(R.id.tv_order_industry_name)
        public TextView tvOrderIndustryName;
        @BindView(R.id.tv_order_subscribe_time)
        public TextView tvOrderSubscribeTime;
        @BindView(R.id.tv_store_location)
        public TextView tvStoreLocation;
        @BindView(R.id.rl_order_store_header)
        public RelativeLayout rlOrderStoreHeader;
        @BindView(R.id.rel_subscribe_info)
        public RelativeLayout relSubscribeInfo;

        public OrderSubscribeStoreHolder(@NonNull View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static OrderSubscribeStoreHolder newHolder(@NonNull Context context, @NonNull ViewGroup rootView){
            // attachToRoot is false because RecyclerView adds the row to the parent itself. The
            // parent is still passed so the row's layout params are applied.
            ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_order_subscribe_store, rootView, false);
            OrderSubscribeStoreHolder storeHolder = new OrderSubscribeStoreHolder(view);
            BitmapFactory.Options opts1 = new BitmapFactory.Options();
            // Decoding fills outWidth and outHeight with the icon's pixel size, which is used only
            // for its aspect ratio.
            BitmapFactory.decodeResource(context.getResources(), R.drawable.tip_store_v1, opts1);
            int oheight = opts1.outHeight;
            int owidth = opts1.outWidth;
            Drawable drawable = context.getResources().getDrawable(R.drawable.tip_store_v1);
            // The ratio is width over height. createPoint turns it and the 23 dp target height
            // into the drawable bounds. Example: a 46x23 px icon gives a rate of 2.0.
            Double rate = MathCalculate.divide((double) owidth, (double) oheight);
            int height = MathCalculate.dpToPx(context, 23.0F);
            Point points = MathCalculate.createPoint(rate, height);
            drawable.setBounds(0, 0, points.x, points.y);
            // setCompoundDrawables uses the bounds set above, not the drawable's intrinsic size.
            // This is why setBounds must come first.
            storeHolder.tvOrderStoreName.setCompoundDrawables(drawable, null, null, null);

            // Same sizing for the location icon at a 15 dp target height, placed left of the
            // address text.
            BitmapFactory.Options opts2 = new BitmapFactory.Options();
            BitmapFactory.decodeResource(context.getResources(), R.drawable.tip_location_v1, opts2);
            int height2 = opts2.outHeight;
            int width = opts2.outWidth;
            Drawable drawable2 = context.getResources().getDrawable(R.drawable.tip_location_v1);
            Double rate2 = MathCalculate.divide((double) width, (double) height2);
            int height3 = MathCalculate.dpToPx(context, 15.0F);
            Point points2 = MathCalculate.createPoint(rate2, height3);
            drawable2.setBounds(0, 0, points2.x, points2.y);
            storeHolder.tvStoreLocation.setCompoundDrawables(drawable2, null, null, null);
            return storeHolder;
        }
    }
}
