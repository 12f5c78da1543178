/*
 * Shows a payment screen as a RecyclerView whose rows are the groups of a PaymentCenterBean. Each
 * position is its own view type, so onCreateViewHolder and onBindViewHolder both fetch the group
 * at that index and route it by groupEnum, then by tag, to the header, item or footer helpers. The
 * info row shows the bean's order number and price. Option rows show a name, an icon and a chosen
 * or not-chosen mark, and pass clicks to the listener. A missing bean or an unmatched group falls
 * back to load-fail, empty or placeholder holders.
 */
package com.zennerel.client.payment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewFooterHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewHeaderHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewLoadFailHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.payment.bean.PaymentCenterBean;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;

public class PaymentCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Used to inflate every holder's layout and as the Glide context for icon URLs.
     */
    public  Context                                  mContext;
    /**
     * Supplies the row list through getGroups and the order number and price of the info row; it
     * may be null, and the methods below catch the resulting exceptions.
     */
    public  PaymentCenterBean                                   paymentCenterBean;
    /**
     * Null by default, so option clicks do nothing until setOnItemClickListener is called.
     */
    public  BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener = null;

    public PaymentCenterAdapter(Context context,PaymentCenterBean paymentCenterBean)
    {
        this.mContext = context;
        try
        {
            this.paymentCenterBean = paymentCenterBean;
        }
        catch (Exception e)
        {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Stays null when the group's enum matches no branch or a helper returns null, and the
        // check below then substitutes a placeholder.
        RecyclerView.ViewHolder holder = null;

        try
        {
            // viewType equals the position (see getItemViewType), so this is the same group that
            // onBindViewHolder will bind at that position.
            BaseRecyclerItemGroup group = paymentCenterBean.getGroups().get(viewType);
            if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.HEADERVIEW)
            {
                holder = headerViewHolder(parent, group);
            }
            else if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.ITEMVIEW)
            {
                holder = itemViewHolder(parent, group);
            }
            else if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW)
            {
                holder = footerViewHolder(parent, group);
            }
            else if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.EMPTYVIEW)
            {
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent);
            }
            else
            {
                holder = null;
            }
        }
        catch (Exception e)
        {
            // With no bean the load-fail row is chosen, and an exception while building it falls
            // back to the empty row. Trace: bean null, getItemCount returns 1, viewType 0 throws
            // above, and the load-fail holder is created. Other failures leave holder null.
            PrintLog.debug("===");
            try
            {
                if (paymentCenterBean == null)
                {
                    holder = BaseRecyclerViewLoadFailHolder.newHolder(mContext, parent);
                }
            }
            catch (Exception e1)
            {
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent);
            }

        }
        // RecyclerView requires a non-null holder, so every unmatched or failed case ends as a
        // placeholder row.
        if (holder == null)
        {
            holder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {

        try
        {
            // Dispatch mirrors onCreateViewHolder. EMPTYVIEW and unknown groups get no binding,
            // and any exception leaves the row as it was created.
            BaseRecyclerItemGroup group = paymentCenterBean.getGroups().get(position);
            if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.HEADERVIEW)
            {
                onBindHeaderViewHolder(holder, group);
            }
            else if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.ITEMVIEW)
            {
                onBindItemViewHolder(holder, group);
            }
            else if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW)
            {
                onBindFooterViewHolder(holder, group);
            }
        }
        catch (Exception e)
        {
        }

    }

    @Override
    public int getItemCount()
    {
        try
        {
            return paymentCenterBean.getGroups().size();
        }
        catch (Exception e)
        {
            PrintLog.debug("===");
        }
        // Reached when the bean or its group list is missing. One row is reported, so that
        // onCreateViewHolder can show the load-fail holder at position 0.
        return 1;

    }

    @Override
    public int getItemViewType(int position)
    {
        // Returning the position gives each row its own view type, which lets onCreateViewHolder
        // recover the group from viewType. A holder is therefore reused only at the same position.
        return position;
    }


    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup viewGroup, BaseRecyclerItemGroup group)
    {
        RecyclerView.ViewHolder holder = null;
        // For headers, tag 1 is the order info row, tag 2 uses the option layout, and any other
        // tag gets the shared generic header.
        if (group.tag == 1)
        {
            holder = PaymentCenterInfoHolder.newHolder(mContext, viewGroup);
        }
        else if (group.tag == 2)
        {
            holder = PaymentCenterOptionHolder.newHolder(mContext, viewGroup);
        }
        else
        {
            holder = BaseRecyclerViewHeaderHolder.newHolder(mContext, viewGroup);
        }
        return holder;
    }

    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup group)
    {
        // Only the tag 1 info header is filled in; a tag 2 header keeps its layout's default
        // contents.
        if (group.tag == 1)
        {
            try
            {
                // If the holder is of another type, the cast throws, is caught, and the row is
                // left unchanged.
                PaymentCenterInfoHolder newholder = (PaymentCenterInfoHolder) holder;
                String orderNo = "订单编号:" + TextTool.orDefault(paymentCenterBean.orderNo, "");
                newholder.txvPaymentCenterOrderNo.setText(orderNo);
                String price = TextTool.orDefault(paymentCenterBean.price, "");
                newholder.txvPaymentCenterPrcie.setText(price);

            }
            catch (Exception e)
            {

            }
        }

    }

    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup viewGroup, BaseRecyclerItemGroup group)
    {
        RecyclerView.ViewHolder holder = null;
        // Tags 1 and 2 both give the generic footer. Any other tag returns null and becomes a
        // placeholder in onCreateViewHolder.
        if (group.tag == 1)
        {
            holder = BaseRecyclerViewFooterHolder.newHolder(mContext, viewGroup);
        }
        else if (group.tag == 2)
        {
            holder = BaseRecyclerViewFooterHolder.newHolder(mContext, viewGroup);
        }
        return holder;
    }

    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup group)
    {
    }

    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup viewGroup, BaseRecyclerItemGroup group)
    {
        RecyclerView.ViewHolder holder = null;
        // Tag 1 items reuse the info layout, but onBindItemViewHolder leaves them unfilled. Tags
        // other than 1 and 2 return null and end as placeholders.
        if (group.tag == 1)
        {
            holder = PaymentCenterInfoHolder.newHolder(mContext, viewGroup);
        }
        else if (group.tag == 2)
        {
            holder = PaymentCenterOptionHolder.newHolder(mContext, viewGroup);
            // The group's itemPosition, not the adapter position, is stored on the row view here
            // at creation and read back on click.
            holder.itemView.setTag(group.itemPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // A missing or non-Integer tag throws and the click is dropped; the
                        // listener's third argument is always null.
                        int holder_index = (Integer) v.getTag();
                        if (onItemClickListener != null)
                        {
                            onItemClickListener.onItemClick(v, holder_index, null);
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
        }
        return holder;
    }

    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup group)
    {
        switch (group.tag)
        {
            case 1:

                break;
            case 2:
                try
                {
                    PaymentCenterOptionHolder newholder = (PaymentCenterOptionHolder) holder;
                    newholder.txvPaymentCenterTitle.setText(group.name);
                    try
                    {
                        // exObj holds either a drawable resource id (Integer) or an image URL
                        // string loaded through Glide. Any other type fails the String cast, and
                        // this inner catch lets the selection mark below still be set.
                        if (group.exObj instanceof Integer)

                        {
                            newholder.imgvPaymentCenterIcon.setImageResource((Integer) group.exObj);
                        }
                        else
                        {
                            String url = (String) group.exObj;
                            //加载服务器图片
                            Glide.with(mContext)
                                 .load(url)
                                 .into(newholder.imgvPaymentCenterIcon);

                        }
                    }
                    catch (Exception e)
                    {
                    }
                    // Both branches set an image, so a re-bind after a selection change replaces
                    // the earlier mark.
                    if (group.itemSelected)
                    {
                        newholder.imgvPaymentCenterSelected.setImageResource(R.mipmap.icon_pay_choose);
                    }
                    else
                    {
                        newholder.imgvPaymentCenterSelected.setImageResource(R.mipmap.icon_pay_unchoose);
                    }
                }
                catch (Exception e)
                {

                }

                break;
            default:
                break;
        }

    }


    /**
     * Calls notifyDataSetChanged, so the count, holders and bindings are recomputed from the new
     * groups; passing null leads to the single load-fail row.
     */
    public void setPaymentCenterBean(PaymentCenterBean paymentCenterBean)
    {
        this.paymentCenterBean = paymentCenterBean;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the price and order-number TextViews, which ButterKnife binds in the constructor.
     */
    public static class PaymentCenterInfoHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txv_payment_center_prcie)
        public TextView txvPaymentCenterPrcie;
        @BindView(R.id.txv_payment_center_orcerno)
        public TextView txvPaymentCenterOrderNo;

        public PaymentCenterInfoHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static PaymentCenterInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent)
        {
            // Inflated with the parent for layout params but not attached, since RecyclerView
            // attaches rows itself. The cast requires the layout's root to be a ViewGroup.
            ViewGroup view = (ViewGroup) LayoutInflater.from(context)
                                                       .inflate(R.layout.item_payment_center_info,
                                                                parent,
                                                                false);
            PaymentCenterInfoHolder holder = new PaymentCenterInfoHolder(view);
            return holder;
        }

    }

    /**
     * Holds the title, icon, selection mark and a bottom-line view, which no method here changes
     * after binding.
     */
    public static class PaymentCenterOptionHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.txv_payment_center_title)
        public TextView  txvPaymentCenterTitle;
        @BindView(R.id.imgv_payment_center_icon)
        public ImageView imgvPaymentCenterIcon;
        @BindView(R.id.imgv_payment_center_selected)
        public ImageView imgvPaymentCenterSelected;
        @BindView(R.id.v_payment_center_bottom_line)
        public View      vPaymentCenterBottomLine;

        public PaymentCenterOptionHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static PaymentCenterOptionHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent)
        {
            // Inflated the same way as the info holder, but from the payment-option layout.
            ViewGroup view = (ViewGroup) LayoutInflater.from(context)
                                                       .inflate(R.layout.item_payment_way_option,
                                                                parent,
                                                                false);
            PaymentCenterOptionHolder holder = new PaymentCenterOptionHolder(view);
            return holder;
        }

    }

}
