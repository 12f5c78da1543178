/*
 * Shows a list of op entries, each as an icon above a title, with an optional red dot and a click
 * callback carrying the entry. The data always lives in wildcardBean.data.mapinfos:
 * setMapinfosBeanList and setDataBean wrap their argument into a new bean so counting and binding
 * read one place. Sizes, margins, colours and font size are applied once, in onCreateViewHolder,
 * so the setters only affect holders created after they are called. Most steps are wrapped in
 * catch-all blocks, so malformed data leaves a view partly bound instead of crashing.
 */
package com.zennerel.client.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.utils.ABAppUtil;
import core.base.utils.image.PhotoLoader;

import java.util.ArrayList;
import java.util.List;

public class BaseWildcardOpItemRCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context mContext;
    public NetRequestWildcardInfoBean wildcardBean;
    public NetRequestWildcardInfoBean.DataBean dataBean;

    /**
     * Used only when it starts with "#FF"; any other text falls back to titleDimenColor or the
     * default.
     */
    public String titleColorHex = "";
    @ColorRes
    public int titleDimenColor;
    /**
     * In sp; 0 keeps the size from the item layout.
     */
    public int titleSpFontSize;
    public String opDimenBgClrHex = "";
    @ColorRes
    public int opDimenBgClr;

    /**
     * Each image size and margin has a dp field and a resource field: a dp value above 0 wins,
     * otherwise a non-zero resource id is used, otherwise a built-in default.
     */
    public int opImageHeight;
    @DimenRes
    public int opImageDimenHeight;
    public int opImageBottomMargin;    //图片的底部距离item底部的距离
    @DimenRes
    public int opImageBottomDimenMargin;
    public int opImageTopMargin;
    @DimenRes
    public int opImageTopDimenMargin;

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener = null;

    public BaseWildcardOpItemRCAdapter(Context context) {
        mContext = context;
    }
    /**
     * Kept for callers only; getItemCount and onBindViewHolder read wildcardBean instead.
     */
    public List<NetRequestWildcardInfoBean.MapinfosBean> mapinfosBeanList = new ArrayList<>();

    /**
     * Builds a fresh wrapper bean around the list, replacing any bean set earlier.
     */
    public void setMapinfosBeanList(List<NetRequestWildcardInfoBean.MapinfosBean> beanList) {
        mapinfosBeanList = beanList;
        NetRequestWildcardInfoBean rqWildcardBean = new NetRequestWildcardInfoBean();
        NetRequestWildcardInfoBean.DataBean dataBean = new NetRequestWildcardInfoBean.DataBean();
        dataBean.mapinfos = beanList;
        rqWildcardBean.data = dataBean;
        this.wildcardBean = rqWildcardBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A bean whose data is null throws inside the try, so the count falls back to 0 instead of
        // crashing.
        int itemCount = 0;
        try {
            if (wildcardBean!=null &&
                    wildcardBean.data.mapinfos!=null){
                itemCount = wildcardBean.data.mapinfos.size();
            }
        } catch (Exception e) {
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rcViewHolder, int i) {
        try {
            BaseWildcardOpItemRCHolder holder = (BaseWildcardOpItemRCHolder) rcViewHolder;
            if (wildcardBean != null &&
                    wildcardBean.data.mapinfos != null && wildcardBean.data.mapinfos.size()>0) {
                NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = wildcardBean.data.mapinfos.get(i);
                // Cleared first because holders are recycled; an entry with a null name would
                // otherwise show the previous entry's title.
                holder.tvOpTextView.setText("");
                if (mapinfosBean.name!=null){
                    holder.tvOpTextView.setText(mapinfosBean.name);
                    try {
                        // A null tag throws here and is caught, so the name stays; the tag "-404"
                        // replaces it with a single space.
                        if (mapinfosBean.tag.equals("-404")) {
                            holder.tvOpTextView.setText(" ");
                        }
                    } catch (Exception e) {
                    }
                }
                // A null URL is passed to the loader as an empty string.
                String iconUrl = "";
                if (mapinfosBean.iconUrl!=null){
                    iconUrl = mapinfosBean.iconUrl;
                }
                PhotoLoader.loadFitCenterNoFade(holder.imgvOpImageView, iconUrl);
                try {
                    // Hidden before the check so a recycled holder loses a dot from an earlier
                    // entry; only the tag "1" shows it, and a null tag leaves it hidden.
                    holder.mIvRedPoint.setVisibility(View.GONE);
                    if (mapinfosBean.tag.equals("1")){
                        holder.mIvRedPoint.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            // The bound position travels in the view tag; the click handler reads it back and
            // falls back to 0 if it is missing.
            rcViewHolder.itemView.setTag(i);
            rcViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = 0;
                    try {
                        adapterPosition = (int) v.getTag();
                    } catch (Exception e) {
                    }
                    try {
                        if (onItemClickListener != null) {
                            NetRequestWildcardInfoBean.MapinfosBean opInfo = null;
                            try {
                                // If the lookup fails, opInfo stays null and the listener is still
                                // called with the position.
                                opInfo = wildcardBean.data.mapinfos.get(adapterPosition);
                            } catch (Exception e) {
                            }
                            onItemClickListener.onItemClick(v, adapterPosition, opInfo);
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Styling happens here, not in onBindViewHolder, so setters called after the list has laid
        // out only reach newly created holders.
        BaseWildcardOpItemRCHolder holder = BaseWildcardOpItemRCHolder.newHolder(mContext, viewGroup);
        // 计算图片高度
        try {
            // Defaults to the 40dp resource; opImageHeight = 50 gives dpToPx(50) instead, and the
            // resource field only counts when opImageHeight <= 0.
            int opImageHt = mContext.getResources().getDimensionPixelSize(R.dimen.dp_40);
            if (opImageHeight > 0) {
                opImageHt = MathCalculate.dpToPx(mContext, opImageHeight);
            } else if (opImageDimenHeight != 0) {
                opImageHt = mContext.getResources().getDimensionPixelSize(opImageDimenHeight);
            }
            RelativeLayout.LayoutParams relativeLayParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    opImageHt);
            relativeLayParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            holder.imgvOpImageView.setLayoutParams(relativeLayParams);
        } catch (Exception e) {
            PrintLog.debug("-==---");
        }
        // 计算图片上下边距
        try {
            // Default spacing is 5dp below the image and 0 above it, each overridable by the
            // dp-then-resource rule.
            int bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
            int topMargin = 0;
            try {
                if (opImageBottomMargin>0){
                    bottomMargin = MathCalculate.dpToPx(mContext, opImageBottomMargin);
                } else if (opImageBottomDimenMargin!=0) {
                    bottomMargin = mContext.getResources().getDimensionPixelSize(opImageBottomDimenMargin);
                }
            } catch (Exception e) {
            }
            try {
                if (opImageTopMargin>0){
                    topMargin = MathCalculate.dpToPx(mContext, opImageTopMargin);
                } else if (opImageTopDimenMargin!=0) {
                    topMargin = mContext.getResources().getDimensionPixelSize(opImageTopDimenMargin);
                }
            } catch (Exception e) {
            }
            RelativeLayout container = holder.llImgContent;
            LinearLayout.LayoutParams llayLp = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Applied to the image container, so the margins move the icon and its red dot
            // together.
            llayLp.setMargins(0, topMargin, 0, bottomMargin);
            container.setLayoutParams(llayLp);
        } catch (Exception e) {
        }

        try{
            // The check is case-sensitive: "#FF333333" is parsed, but "#ff333333" or "#333333"
            // fall through to the colour resource or the dark grey default.
            if (titleColorHex.startsWith("#FF")){
                holder.tvOpTextView.setTextColor(Color.parseColor(titleColorHex));
            } else if (titleDimenColor!=0){
                int dimenColor = ContextCompat.getColor(mContext, titleDimenColor);
                holder.tvOpTextView.setTextColor(dimenColor);
            } else {
                holder.tvOpTextView.setTextColor(Color.parseColor("#FF333333"));
            }
        } catch (Exception e){}
        try{
            // Same prefix rule as the title colour; without a hex or resource the item background
            // is opaque white.
            if (opDimenBgClrHex.startsWith("#FF")){
                holder.itemView.setBackgroundColor(Color.parseColor(opDimenBgClrHex));
            } else if (opDimenBgClr!=0){
                int dimenColor = ContextCompat.getColor(mContext, opDimenBgClr);
                holder.itemView.setBackgroundColor(dimenColor);
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
        } catch (Exception e){}
        try{
            if (titleSpFontSize!=0) {
                holder.tvOpTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSpFontSize);
            }
        } catch (Exception e){}

        return holder;
    }

    /**
     * Replaces the data wholesale; a null bean makes getItemCount return 0.
     */
    public void setWildcardBean(NetRequestWildcardInfoBean wildcardInfoBean) {
        this.wildcardBean = wildcardInfoBean;
        notifyDataSetChanged();
    }

    /**
     * Wraps the data bean the same way setMapinfosBeanList does, discarding any previous bean.
     */
    public void setDataBean(NetRequestWildcardInfoBean.DataBean dataBean) {
        NetRequestWildcardInfoBean wildcardBean = new NetRequestWildcardInfoBean();
        wildcardBean.data = dataBean;
        this.wildcardBean = wildcardBean;
        notifyDataSetChanged();
    }

    public void setTitleColorHex(String titleColorHex) {
        this.titleColorHex = titleColorHex;
    }

    public void setOpDimenBgClrHex(String opDimenBgClrHex) {
        this.opDimenBgClrHex = opDimenBgClrHex;
    }

    public void setTitleDimenColor(int titleDimenColor) {
        this.titleDimenColor = titleDimenColor;
    }

    public void setOpDimenBgClr(int opDimenBgClr) {
        this.opDimenBgClr = opDimenBgClr;
    }

    public void setTitleSpFontSize(int titleSpFontSize) {
        this.titleSpFontSize = titleSpFontSize;
    }

    public void setOpImageHeight(int opImageHeight) {
        this.opImageHeight = opImageHeight;
    }

    public void setOpImageBottomMargin(int opImageBottomMargin) {
        this.opImageBottomMargin = opImageBottomMargin;
    }

    public void setOpImageTopMargin(int opImageTopMargin) {
        this.opImageTopMargin = opImageTopMargin;
    }

    public void setOpImageDimenHeight(int opImageDimenHeight) {
        this.opImageDimenHeight = opImageDimenHeight;
    }

    public void setOpImageBottomDimenMargin(int opImageBottomDimenMargin) {
        this.opImageBottomDimenMargin = opImageBottomDimenMargin;
    }

    public void setOpImageTopDimenMargin(int opImageTopDimenMargin) {
        this.opImageTopDimenMargin = opImageTopDimenMargin;
    }

    /**
     * Counts 1 to 5 are returned unchanged as the span; 6, 7 or 8 give 4 columns; 0, negatives and
     * 9 or more give 5, so 12 items lay out as 5 + 5 + 2.
     */
    public static int gridSpanCountWithOpItemCount(int itemCount){
        if (itemCount<=0 || itemCount >=6 ) {
            if (itemCount>=6 && itemCount<9) {
                itemCount = 4;
            } else {
                itemCount = 5;
            }
        }
        return itemCount;
    }

    /**
     * The four annotated views come from the layout through ButterKnife; the red dot is not in the
     * layout and is built in newHolder.
     */
    public static class BaseWildcardOpItemRCHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_op_imageView) public ImageView imgvOpImageView;
        @BindView(R.id.tv_op_textView) public TextView tvOpTextView;
        @BindView(R.id.ll_op_item_content) public LinearLayout llOpItemContent;
        @BindView(R.id.ll_img_content) public RelativeLayout llImgContent;

        public ImageView mIvRedPoint;       //右上角小红点

        public BaseWildcardOpItemRCHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Inflates against the parent without attaching, then adds a 6dp red dot to the image
         * container, pinned top-right with a 2dp top and 20dp right margin; constructing the
         * holder directly leaves mIvRedPoint null.
         */
        public static BaseWildcardOpItemRCHolder newHolder(@NonNull Context context,
                                                               @NonNull ViewGroup parent) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_base_wildcard_rc_op,
                    parent, false);
            BaseWildcardOpItemRCHolder holder = new BaseWildcardOpItemRCHolder(itemView);
            //红点
            holder.mIvRedPoint = new ImageView(context);
            holder.mIvRedPoint.setImageResource(R.drawable.bg_shape_o_red_small);
            holder.mIvRedPoint.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layParams = new RelativeLayout.LayoutParams(ABAppUtil.dipToPx(context,6),ABAppUtil.dipToPx(context,6));
            layParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layParams.topMargin = ABAppUtil.dipToPx(context,2);
            layParams.rightMargin = ABAppUtil.dipToPx(context,20);
            holder.llImgContent.addView(holder.mIvRedPoint, layParams);

            return holder;
        }
    }
}
