/*
 * Builds a guide page from an ordered list of item groups held by a FifthGenGuideBean. Each
 * position's view type is its own index, and onCreateViewHolder and onBindViewHolder both fetch
 * the group at that index. They dispatch on its groupType (6000 header, 6001 item, 6002 footer)
 * and then on its tag, where only tag 1 produces a real holder. The footer row shows the bean's
 * title and an optional share image, and clicks on that image go to the listener given through
 * setOnItemClickListener. Any group that yields no holder, or whose data is missing, gets a
 * placeholder row rather than an exception.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenGuideBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.log.PrintLog;

import core.base.utils.image.PhotoLoader;

public class FifthGenGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 页面注入
     */
    public Context                   mContext;
    /**
     * Supplies the groups, the footer title and the share image. When it is null the row count is
     * 0.
     */
    public FifthGenGuideBean         guideBean;

    /**
     * Read at click time rather than captured when the holder is made, so a listener set or
     * replaced after the rows exist still receives clicks; it may be null.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    public FifthGenGuideAdapter(Context mContext, FifthGenGuideBean guideBean) {
        this.mContext = mContext;
        try {
            this.guideBean = guideBean;
        } catch (Exception e) {
            PrintLog.debug("====");
        }
        PrintLog.debug("====");
    }

    @Override
    public int getItemCount() {
        // A null bean or group list gives zero rows. No empty-state row is added here.
        int mDataCount = 0;
        try {
            mDataCount = guideBean.getGroups().size();
        } catch (Exception e) {
            PrintLog.debug("===");
        }
        return mDataCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as an index into the group list in onCreateViewHolder. The type is
        // never negative here, so every row goes through the group lookup.
        return position;
    }

    /**
     * Swaps the bean and redraws all rows, rebuilding holders and rebinding the title and image.
     */
    public void setGuideBean(FifthGenGuideBean guideBean) {
        this.guideBean = guideBean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // groupType values other than 6000 to 6002 bind nothing. An index error or a holder of
            // the wrong class is swallowed, leaving the row as it was created.
            BaseRecyclerItemGroup mItemGroup = guideBean.getGroups().get(position);
            int groupType = mItemGroup.groupType;
            if (groupType == 6000) {
                onBindHeaderViewHolder(holder, mItemGroup);
            } else if (groupType == 6001) {
                onBindItemViewHolder(holder, mItemGroup);
            } else if (groupType == 6002) {
                onBindFooterViewHolder(holder, mItemGroup);
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder mCustomHolder = null;
        // The holder stays null for an unknown groupType, a tag other than 1, or a failed lookup,
        // and the placeholder below then fills in.
        if (viewType >= 0) {
            try {
                BaseRecyclerItemGroup mItemGroup = guideBean.getGroups().get(viewType);
                int groupType = mItemGroup.groupType;
                if (groupType == 6000) {
                    mCustomHolder = headerViewHolder(viewGroup, mItemGroup);
                } else if (groupType == 6001) {
                    mCustomHolder = itemViewHolder(viewGroup, mItemGroup);
                } else if (groupType == 6002) {
                    mCustomHolder = footerViewHolder(viewGroup, mItemGroup);
                }
            } catch (Exception e) {
            }
        } else {
            // A negative type would get an empty holder as tall as the screen less 340dp.
            int emptyHeight = MathCalculate.dpToPx(mContext, 340f);
            emptyHeight = MathCalculate.getScreenHeight(mContext) - emptyHeight;
            mCustomHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, viewGroup, emptyHeight);
        }
        //默认不出现错误
        if (mCustomHolder == null) {
            // Ensures a non-null holder even when no group matched, as the @NonNull return
            // requires.
            mCustomHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, viewGroup);
        }
        return mCustomHolder;
    }


    /**
     * Only tag 1 yields a holder, an info row. Any other tag returns null, which
     * onCreateViewHolder turns into a placeholder.
     */
    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup group) {
        RecyclerView.ViewHolder headHolder = null;
        int groupTag = group.tag;
        if (groupTag == 1) {
            headHolder = FifthGenGuideInfoHolder.newHolder(mContext, parent);
        }
        return headHolder;
    }

    /**
     * The footer's click handler is set once here, when the holder is created. The share image
     * and its visibility are set in onBindFooterViewHolder, on each bind, as the pictures may come
     * after the holder.
     */
    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup group) {
        RecyclerView.ViewHolder headHolder = null;
        int groupTag = group.tag;
        if (groupTag == 1) {
            FifthGenGuideLineHolder mHolder = FifthGenGuideLineHolder.newHolder(mContext, parent);
            headHolder = mHolder;
            mHolder.imgvFifthGenerationShareOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Reports position 0 with no data, whatever row the footer sits at, so the
                        // listener can only tell that the share image was tapped.
                        onItemClickListener.onItemClick(view, 0, null);
                    }
                }
            });
        }
        return headHolder;
    }

    /**
     * Item groups with tag 1 reuse the same info layout as header groups.
     */
    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup group) {
        RecyclerView.ViewHolder headHolder = null;
        int groupTag = group.tag;
        if (groupTag == 1) {
            headHolder = FifthGenGuideInfoHolder.newHolder(mContext, parent);
        }
        return headHolder;
    }

    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup group) {
        int groupTag = group.tag;
        if (groupTag == 1) {

        }
    }

    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup group) {
        int groupTag = group.tag;
        if (groupTag == 1) {

        }
    }

    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup group) {
        // The title is set before the image data is read, so it still shows if getImageBean or its
        // share data is null and the resulting exception is caught in onBindViewHolder.
        int groupTag = group.tag;
        if (groupTag == 1) {
            ((FifthGenGuideLineHolder) holder).txvFifthGenAdDesc.setText(guideBean.title);
            FifthGenGuideLineHolder mHolder = (FifthGenGuideLineHolder) holder;
            // Both branches set visibility, so a rebind after setGuideBean shows or hides the
            // image to match the new data.
            if (!guideBean.getImageBean().shareRecommend.opImage.isEmpty()) {
                PhotoLoader.loadFitCenterNoFade(mHolder.imgvFifthGenerationShareOp, guideBean.getImageBean().shareRecommend.opImage);
                mHolder.imgvFifthGenerationShareOp.setVisibility(View.VISIBLE);
            } else {
                mHolder.imgvFifthGenerationShareOp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * May be called before or after the rows are created, because the footer's click handler reads
     * the field on each click.
     */
    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 第五代引导页面
     * 引导信息
     */

    public static class FifthGenGuideInfoHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no view references and skips ButterKnife, as nothing in the info row is changed
         * after inflation.
         */
        public FifthGenGuideInfoHolder(@NonNull View itemView) {
            super(itemView);
        }

        public static FifthGenGuideInfoHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {
            // Inflated without attaching; RecyclerView adds the view to the parent itself.
            ViewGroup mRoot = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_fifth_gen_guide_ad_info, parent, false);
            return new FifthGenGuideInfoHolder(mRoot);
        }
    }

    /**
     * 第五代引导页面
     * 分享引导信息
     */

    public static class FifthGenGuideLineHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are filled by the generated binding class when the constructor calls
         * ButterKnife.bind.
         */
        @BindView(R.id.imgv_fifth_generation_share_op)
        public ImageView  imgvFifthGenerationShareOp;
        @BindView(R.id.txv_fifth_gen_ad_desc)
        public TextView   txvFifthGenAdDesc;
        @BindView(R.id.ll_fifth_gen_guide_line_share)
        public LinearLayout llFifthGenGuideLineShare;

        public FifthGenGuideLineHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before onBindFooterViewHolder reads the text and image fields.
            ButterKnife.bind(this, itemView);
        }

        public static FifthGenGuideLineHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {
            // Inflated with attachToRoot false, so the parent supplies layout params and
            // RecyclerView attaches the view.
            ViewGroup mRoot = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_fifth_gen_guide_line_info, parent, false);
            return new FifthGenGuideLineHolder(mRoot);
        }
    }
}
