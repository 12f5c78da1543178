/*
 * Feeds a RecyclerView with the group-buy orders in a PintuanOrderBean: one row per list entry, or
 * a single tall empty-state row when the list is empty or unreadable. getItemCount,
 * getItemViewType and onCreateViewHolder all read the same orderBean.list. The view type is the
 * row's position for real rows and -1 otherwise, so only a type inside the list bounds gets the
 * order layout. onBindViewHolder fills the row's text and cover image and wires the row, delete
 * button and pay button to three optional listeners, each given the row position. setOrderBean
 * replaces the data and redraws every row, and nearly every step swallows exceptions so bad data
 * blanks a row instead of crashing.
 */
package com.zennerel.client.mine.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.zennerel.client.mine.order.bean.PintuanOrderBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.qiniu.QNImagProcessTool;

import core.base.utils.image.PhotoLoader;

public class PintuanOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public PintuanOrderBean orderBean;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onDeleteClickListener;
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onPayClickListener;

    public PintuanOrderAdapter(Context context, PintuanOrderBean bean) {
        this.mContext = context;
        this.orderBean = bean;
    }


    public void setOrderBean(PintuanOrderBean orderBean) {
        this.orderBean = orderBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Starting at 1 means a null bean or null list still yields one row, the empty view; an
        // empty list is also mapped to 1, e.g. size 0 gives 1 and size 3 gives 3.
        int count = 1;
        try {
            count = orderBean.list.size();
            count = count == 0 ? 1 : count;
        } catch (Exception e) {

        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // 有数据时以位置作为类型，否则为空视图类型 -1
        int type_normal = -1;
        try {
            int count = orderBean.list.size();
            if (count > 0 && position < count) {
                // Because every data row has its own type, RecyclerView reuses a holder only for
                // the same position, since its recycled pool is kept per view type.
                type_normal = position;
            }
        } catch (Exception e) {

        }
        return type_normal;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // For the empty-state row this cast fails, and the outer catch leaves that row
            // unbound; a position past the list end ends the same way at the get call.
            PintuanOrderHolder orderHolder = (PintuanOrderHolder) holder;
            PintuanOrderBean.OrderInfoBean infoBean = orderBean.list.get(position);

            String tips = TextTool.valueOrDefault(infoBean.tips, " ");
            orderHolder.tvPtorderStatus.setText(tips);

            // If active or goodsdetail is null the title shows a single space, and the click
            // listeners are still set for this row.
            String title = " ";
            if (infoBean.active != null && infoBean.active.goodsdetail != null) {
                title = TextTool.valueOrDefault(infoBean.active.goodsdetail.title, " ");
            }
            orderHolder.tvPtordername.setText(title);

            String prices = TextTool.valueOrDefault(infoBean.prices, "0.00");
            // The price is shown as the stored string with a yen sign in front and no numeric
            // formatting; "0.00" is only the fallback text passed in.
            orderHolder.tvPtorderPrice.setText("¥" + prices);

            String total = TextTool.valueOrDefault(infoBean.total, "0.00");
            orderHolder.tvPtorderPayPrice.setText("¥" + total);

            // 图片渲染
            try {
                // A null active or goodsdetail throws here, and the surrounding catch skips the
                // image load, leaving whatever the image view already shows.
                String url0 = QNImagProcessTool.buildImageUrl(infoBean.active.goodsdetail.images, "1", 150, true);
                try {
                    url0 = TextTool.isEmpty(url0) ? url0 : (url0.startsWith("http") ? url0 : "http://" + url0);
                } catch (Exception e) {

                }
                PhotoLoader.loadFitCenterNoFade(orderHolder.imgvPtorderCover, url0);
            } catch (Exception e) {

            }
            // 条目点击回调
            orderHolder.itemView.setTag(position);
            // The position is stored as the view's tag and read back on click, so the listener
            // gets the position from the last bind, not a value looked up at click time.
            orderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int position = (int) v.getTag();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position, null);
                        }
                    } catch (Exception e) {

                    }
                }
            });

            // 删除订单回调
            orderHolder.btnPtorderdelete.setTag(position);
            orderHolder.btnPtorderdelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int position = (int) v.getTag();
                        if (onDeleteClickListener != null) {
                            // Delete and pay report through the same callback shape as the item
                            // click, with null as the third argument, so receivers can tell rows
                            // apart only by position.
                            onDeleteClickListener.onItemClick(v, position, null);
                        }
                    } catch (Exception e) {

                    }
                }
            });

            // 支付订单回调
            orderHolder.btnPtorderPay.setTag(position);
            orderHolder.btnPtorderPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int position = (int) v.getTag();
                        if (onPayClickListener != null) {
                            onPayClickListener.onItemClick(v, position, null);
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        try {
            int count = orderBean.list.size();
            // -1 and any type at or beyond the list size fall through to the empty-state holder.
            if (viewType >= 0 && viewType < count) {
                holder = PintuanOrderHolder.newHolder(mContext, parent);
            } else {
                // content_top is the screen height less the pixel value dpToPx gives for 150dp; if
                // that value is 450 on a 1920px-high screen, content_top is 1470.
                int tab_height = MathCalculate.dpToPx(mContext, 150.0F);
                int content_top = MathCalculate.getScreenHeight(mContext) - tab_height;
                holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, content_top);
            }
        } catch (Exception e) {
            // The same fallback covers a null bean or null list, so a holder is still created and
            // the single counted row can show.
            int tab_height = MathCalculate.dpToPx(mContext, 150.0F);
            int content_top = MathCalculate.getScreenHeight(mContext) - tab_height;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, content_top);
        }
        // onCreateViewHolder is declared @NonNull, so a null from either newHolder call is
        // replaced with an empty-state holder here.
        if (holder == null) {
            int tab_height = MathCalculate.dpToPx(mContext, 150.0F);
            int content_top = MathCalculate.getScreenHeight(mContext) - tab_height;
            holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, content_top);
        }
        return holder;
    }

    //---------------------------------------------------- 内部类 ----------------------------------------

    /**
     * 拼团
     */
    public static class PintuanOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ptorder_store_name)
        public TextView tvPtorderStoreName;//门店名称
        @BindView(R.id.tv_ptorder_status)
        public TextView tvPtorderStatus;//拼团状态
        @BindView(R.id.imgv_ptorder_cover)
        public ImageView imgvPtorderCover;//拼团封面
        @BindView(R.id.tv_ptorder_order_name)
        public TextView tvPtordername;// 商品名称
        @BindView(R.id.tv_ptorder_price)
        public TextView tvPtorderPrice;//商品单价
        @BindView(R.id.tv_ptorder_pay_price)
        public TextView tvPtorderPayPrice;//商品总价
        @BindView(R.id.tv_ptorder_pay_freight)
        public TextView tvPtorderPayPreight;//运费
        @BindView(R.id.btn_ptorder_delete)
        public Button btnPtorderdelete;//删除
        @BindView(R.id.btn_ptorder_pay)
        public Button btnPtorderPay;//付款
        @BindView(R.id.ll_op_content)
        public LinearLayout llOpContent;// 操作内容

        public PintuanOrderHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor fills every @BindView field through the matching
            // ViewBinding class before the adapter binds any data.
            ButterKnife.bind(this, itemView);
        }

        public static PintuanOrderHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // attachToRoot is false so RecyclerView adds the row itself, while parent still
            // supplies the layout params.
            ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_ptorder_info, parent, false);
            return new PintuanOrderHolder(view);
        }

    }


    // ===================================================== 公开事件 ==================================
    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener listener) {
        // Listeners can be set before or after rows are bound, because each click reads the field
        // at click time and skips a null listener.
        this.onItemClickListener = listener;
    }

    public void setOnDeleteClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public void setOnPayClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener listener) {
        this.onPayClickListener = listener;
    }

}
