/*
 * Lists earn-group orders as rows showing store, status, title, order and paid amounts, freight, a
 * cover image and optional pay and delete buttons, and shows one full-height empty row when there
 * are no orders. Item count, view type and holder creation share one rule: an empty or unreadable
 * list becomes a single item of type -1, built as the empty holder. Binding fills text with
 * placeholders for missing values, picks button visibility from isdelete and status, and stores
 * each row's position in view tags so that the click callbacks can report it.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupOrderBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;

import core.base.utils.image.PhotoLoader;

public class ShoppingEarnGroupOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context mContext;
    /**
     * This is the source of every row and is replaced through setOrderBean. A null bean or a null
     * list sends each method into its catch path.
     */
    public ShoppingEarnGroupOrderBean orderBean;

    /**
     * Called with the row view and its position when the whole row is clicked. The pay and delete
     * listeners get the button view and the position instead. All three receive null as the third
     * argument.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onPayClickListener;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onDeleteClickListener;

    public static class ShoppingEarnGroupOrderHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_shopping_earn_group_order_store_name)
        public TextView tvShoppingEarnGroupOrderStoreName;
        @BindView(R.id.tv_shopping_earn_group_order_status)
        public TextView tvShoppingEarnGroupOrderStatus;

        @BindView(R.id.imgv_shopping_earn_group_order_cover)
        public ImageView imgvShoppingEarnGroupOrderCover;
        @BindView(R.id.tv_shopping_earn_group_order_name)
        public TextView tvShoppingEarnGroupOrderName;
        @BindView(R.id.tv_shopping_earn_group_order_price)
        public TextView tvShoppingEarnGroupOrderPrice;
        @BindView(R.id.tv_shopping_earn_group_pay_price)
        public TextView tvShoppingEarnGroupPayPrice;
        @BindView(R.id.tv_shopping_earn_group_order_freight)
        public TextView tvShoppingEarnGroupOrderFreight;

        @BindView(R.id.ll_op_content)
        public LinearLayout llOpContent;
        @BindView(R.id.btn_shopping_earn_group_order_pay)
        public Button btnShoppingEarnGroupOrderPay;
        @BindView(R.id.btn_shopping_earn_group_order_delete)
        public Button btnShoppingEarnGroupOrderDelete;

        public ShoppingEarnGroupOrderHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Inflates the order row without attaching it, because the RecyclerView attaches the
         * returned holder's itemView itself.
         */
        public static ShoppingEarnGroupOrderHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent)
        {
            ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_shopping_earn_group_order, parent, false);

            return new ShoppingEarnGroupOrderHolder(view);
        }
    }

    //------------------------------------------------------------------------------------
    public ShoppingEarnGroupOrderAdapter(Context mContext, ShoppingEarnGroupOrderBean orderBean)
    {
        this.mContext = mContext;
        this.orderBean = orderBean;
    }

    @Override
    public int getItemCount()
    {
        // Reports at least one item: 0 orders give 1 so that the empty row shows, 4 orders give 4,
        // and a missing bean or list also gives 1.
        try
        {
            int itemCount = orderBean.list.size();
            if(itemCount == 0)
                itemCount = 1;

            return itemCount;
        }
        catch(Exception e)
        {
        }

        return 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        try
        {
            // Position doubles as the view type for real rows (position 1 of 4 returns 1). This
            // lets onCreateViewHolder tell data rows from the padded empty row, which gets -1.
            int itemCount = orderBean.list.size();
            if(itemCount <= 0 || position >= itemCount)
                return -1;

            return position;
        }
        catch(Exception e)
        {
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        try
        {
            // For the empty holder this cast throws, and the outer catch skips binding entirely.
            ShoppingEarnGroupOrderHolder oHolder = (ShoppingEarnGroupOrderHolder) holder;
            ShoppingEarnGroupOrderBean.OrderInfoBean orderInfo = orderBean.list.get(position);

            // Each text field has its own try, so a failure in one leaves the others bound. Store
            // name, status and title fall back to a single space when they are null or empty.
            String storeName = " ";
            try
            {
                if(!TextUtils.isEmpty(orderInfo.storeName))
                {
                    storeName = "" + orderInfo.storeName;
                }
            }
            catch(Exception e)
            {
            }
            oHolder.tvShoppingEarnGroupOrderStoreName.setText(storeName);

            String orderStatus = " ";
            try
            {
                if(!TextUtils.isEmpty(orderInfo.fmt_status))
                {
                    orderStatus = "" + orderInfo.fmt_status;
                }
            }
            catch(Exception e)
            {
            }
            oHolder.tvShoppingEarnGroupOrderStatus.setText(orderStatus);

            String orderName = " ";
            try
            {
                if(!TextUtils.isEmpty(orderInfo.order_title))
                {
                    orderName = "" + orderInfo.order_title;
                }
            }
            catch(Exception e)
            {
            }
            oHolder.tvShoppingEarnGroupOrderName.setText(orderName);

            // Amounts show the raw string after the yuan sign, so money "25.80" gives "¥ 25.80". A
            // null or empty value shows "¥ 0.00".
            String orderPrice = "¥ 0.00";
            try
            {
                if(!TextUtils.isEmpty(orderInfo.money))
                {
                    orderPrice = "¥ " + orderInfo.money;
                }
            }
            catch(Exception e)
            {
            }
            oHolder.tvShoppingEarnGroupOrderPrice.setText(orderPrice);

            String payPrice = "¥ 0.00";
            try
            {
                if(!TextUtils.isEmpty(orderInfo.actual_money))
                {
                    payPrice = "¥ " + orderInfo.actual_money;
                }
            }
            catch(Exception e)
            {
            }
            oHolder.tvShoppingEarnGroupPayPrice.setText(payPrice);

            // Freight text appears only when freight is non-empty and MathCalculate.isGreaterThan
            // reports it above "0.00". For example, freight "8.00" gives "(含运费8.00元)"; otherwise
            // the line is set to empty.
            String orderFreight = "";
            try
            {
                if(!TextUtils.isEmpty(orderInfo.freight) && MathCalculate.isGreaterThan(orderInfo.freight, "0.00"))
                {
                    orderFreight = "(含运费" + orderInfo.freight + "元)";
                }
            }
            catch(Exception e)
            {
            }
            oHolder.tvShoppingEarnGroupOrderFreight.setText(orderFreight);

            // The container and both buttons are hidden before the rules below apply, so each bind
            // starts from a hidden state whatever the holder showed before. An exception partway
            // through, such as from a null status, leaves whatever visibility was set up to that
            // point.
            try
            {
                //覆盖图
                PhotoLoader.loadCenterCropNoCache(oHolder.imgvShoppingEarnGroupOrderCover, orderInfo.order_img);

                //操作隐藏
                oHolder.llOpContent.setVisibility(View.GONE);

                // A non-empty isdelete rules on delete by itself: "1" shows delete and status "0"
                // shows pay, and each of these makes the container visible. For example, isdelete
                // "1" with status "0" shows both buttons, and isdelete "0" with status "2" shows
                // none.
                boolean isDeleteEmptyValue = TextTool.valueOrDefault(orderInfo.isdelete, "").equals("");
                if (!isDeleteEmptyValue)
                {
                    oHolder.btnShoppingEarnGroupOrderDelete.setVisibility(View.GONE);
                    oHolder.btnShoppingEarnGroupOrderPay.setVisibility(View.GONE);

                    if (orderInfo.isdelete.equals("1"))
                    {
                        oHolder.llOpContent.setVisibility(View.VISIBLE);
                        oHolder.btnShoppingEarnGroupOrderDelete.setVisibility(View.VISIBLE);
                    }

                    if (orderInfo.status.equals("0"))
                    {
                        oHolder.llOpContent.setVisibility(View.VISIBLE);
                        oHolder.btnShoppingEarnGroupOrderPay.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    // When isdelete is empty, status alone picks the button: "0" shows pay, and
                    // "2" and "5" show delete. "1", "3" and any other value keep the whole
                    // operation area hidden.
                    oHolder.btnShoppingEarnGroupOrderDelete.setVisibility(View.GONE);
                    oHolder.btnShoppingEarnGroupOrderPay.setVisibility(View.GONE);
                    if(orderInfo.status.equals("0"))
                    {
                        oHolder.llOpContent.setVisibility(View.VISIBLE);
                        oHolder.btnShoppingEarnGroupOrderPay.setVisibility(View.VISIBLE);
                    }
                    else if(orderInfo.status.equals("1"))
                    {
                    }
                    else if(orderInfo.status.equals("2"))
                    {
                        oHolder.llOpContent.setVisibility(View.VISIBLE);
                        oHolder.btnShoppingEarnGroupOrderDelete.setVisibility(View.VISIBLE);
                    }
                    else if(orderInfo.status.equals("3"))
                    {
                    }
                    else if(orderInfo.status.equals("5"))
                    {
                        oHolder.llOpContent.setVisibility(View.VISIBLE);
                        oHolder.btnShoppingEarnGroupOrderDelete.setVisibility(View.VISIBLE);
                    }
                }
            }
            catch(Exception e)
            {

            }

            // The position goes into the tag at bind time and is read back on click, so each
            // callback reports the row that the view was last bound to.
            try
            {
                //每个项绑定对应的索引值
                oHolder.itemView.setTag(position);
                oHolder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        try
                        {
                            // A null listener makes this call throw, and the catch turns the click
                            // into a no-op. The same holds for the pay and delete handlers.
                            int position = (int) view.getTag();
                            onItemClickListener.onItemClick(view, position, null);
                        }
                        catch(Exception e)
                        {
                        }
                    }
                });

                //支付
                oHolder.btnShoppingEarnGroupOrderPay.setTag(position);
                oHolder.btnShoppingEarnGroupOrderPay.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        try
                        {
                            int position = (int) view.getTag();
                            onPayClickListener.onItemClick(view, position, null);
                        }
                        catch(Exception e)
                        {
                        }
                    }
                });

                //删除订单
                oHolder.btnShoppingEarnGroupOrderDelete.setTag(position);
                oHolder.btnShoppingEarnGroupOrderDelete.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        try
                        {
                            int position = (int) view.getTag();
                            onDeleteClickListener.onItemClick(view, position, null);
                        }
                        catch(Exception e)
                        {

                        }
                    }
                });
            }
            catch(Exception e)
            {
            }
        }
        catch(Exception e)
        {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        try
        {
            // Any type outside 0..size-1, including the -1 from getItemViewType, builds the empty
            // holder, sized to the screen height minus the pixel value of 150dp. Otherwise a new
            // order row is inflated.
            if(viewType < 0 || viewType >= orderBean.list.size())
            {
                int paddingTop = MathCalculate.dpToPx(mContext, 150.0F);
                int holderHeight = MathCalculate.getScreenHeight(mContext) - paddingTop;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, holderHeight);
            }
            else
            {
                holder = ShoppingEarnGroupOrderHolder.newHolder(mContext, parent);
            }
        }
        catch(Exception e)
        {
            // A null bean or list lands here and gets the same empty holder.
            int paddingTop = MathCalculate.dpToPx(mContext, 150.0F);
            int holderHeight = MathCalculate.getScreenHeight(mContext) - paddingTop;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, holderHeight);
        }

        // This final check builds the empty holder if neither branch assigned one.
        if(holder == null)
        {
            int paddingTop = MathCalculate.dpToPx(mContext, 150.0F);
            int holderHeight = MathCalculate.getScreenHeight(mContext) - paddingTop;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, holderHeight);
        }

        return holder;
    }

    //------------------------------------------------------------------------------------
    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener)
    {
        // Listeners can be set before or after data is bound, because the click handlers read
        // these fields only when a click happens.
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPayClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onPayClickListener)
    {
        this.onPayClickListener = onPayClickListener;
    }

    public void setOnDeleteClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onDeleteClickListener)
    {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOrderBean(ShoppingEarnGroupOrderBean orderBean)
    {
        // notifyDataSetChanged rebinds every row, which recomputes the count, the view types and
        // the position tags used by the click handlers.
        this.orderBean = orderBean;
        notifyDataSetChanged();
    }
}
