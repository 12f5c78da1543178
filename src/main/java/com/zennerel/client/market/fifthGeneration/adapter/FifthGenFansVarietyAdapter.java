/*
 * Shows a list of fans, each with an avatar, a nickname with an optional level title and a mobile
 * number, or a single empty-state row when there is nothing to show. getItemCount never reports
 * fewer than one row. getItemViewType gives every data row its own position as its type and the
 * empty row -1, and onCreateViewHolder reads that type back to choose between a fan row and an
 * empty holder. Missing bean or list data is absorbed by catch blocks rather than thrown to
 * RecyclerView, and setVarietyBean swaps the data and redraws every row.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.market.fifthGeneration.bean.FifthGenFansVarietyBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

public class FifthGenFansVarietyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 页面注入
     */
    public Context                  mContext;

    /**
     * Source of the rows; it or its list may be null, which each method survives through its catch
     * block.
     */
    public FifthGenFansVarietyBean  varietyBean;

    public FifthGenFansVarietyAdapter(Context mContext, FifthGenFansVarietyBean varietyBean) {
        this.mContext = mContext;
        this.varietyBean = varietyBean;
    }

    @Override
    public int getItemCount() {
        // Starts at 1 so a null bean or list, whose exception is swallowed below, still yields the
        // one empty row; a list of 0 gives 1 and a list of 5 gives 5.
        int count = 1;
        try {
            int mDataCount = varietyBean.list.size();
            count = mDataCount == 0 ? 1 : mDataCount;
        } catch (Exception e) {
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = -1;
        try {
            int dataSize = varietyBean.list.size();
            // Five fans give types 0 to 4, while the lone row of an empty list (position 0, size
            // 0) gets -1. Because every data position has a distinct type, RecyclerView never
            // reuses a holder from one position at another.
            if (dataSize > 0 && (position < dataSize)) {
                viewType = position;
            } else {
                viewType = -1;
            }
        } catch (Exception e) {

        }
        return viewType;
    }

    /**
     * Replaces the data and redraws everything, so the count and view types are recomputed from
     * the new list.
     */
    public void setVarietyBean(FifthGenFansVarietyBean varietyBean) {
        this.varietyBean = varietyBean;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // For the empty row the cast fails, or list.get goes out of range, and the catch
            // leaves that holder untouched.
            FifthGenFansVarietyHolder varietyHolder = (FifthGenFansVarietyHolder) holder;
            FifthGenFansVarietyBean.FansInfoBean fansInfoBean = varietyBean.list.get(position);

            String str_nickName = TextTool.valueOrDefault(fansInfoBean.nickname, " ");
            String str_levdl_title = TextTool.valueOrDefault(fansInfoBean.level_title, "");
            // The level title is wrapped only when it is non-empty, so nickname "Amy" with level
            // "Gold" shows "Amy(Gold)", and without a level shows just "Amy".
            if (!TextTool.isEmpty(str_levdl_title)) {
                str_levdl_title = "(" + str_levdl_title + ")";
            }

            varietyHolder.txvFifthGenFansNick.setText(str_nickName + str_levdl_title);
            varietyHolder.txvFifthGenFansMoblie.setText(TextTool.valueOrDefault(fansInfoBean.mobile, " "));
            PhotoLoader.loadCenterCropCrossFade(varietyHolder.srvFifthGenFansVarietyAvatar, fansInfoBean.headerimg);
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder mCustomHolder = null;
        try {
            // Only a type that is a valid list index makes a fan row; -1, or a type left over from
            // a longer list, falls to the empty holder.
            if (viewType >= 0 && viewType < varietyBean.list.size()) {
                mCustomHolder = FifthGenFansVarietyHolder.newHolder(mContext, viewGroup);
            } else {
                // The empty row's height is the screen height less 150dp. For example, if 150dp
                // comes to 300px on a 1920px-tall screen, the row is 1620px tall.
                int emptyHeight = MathCalculate.dpToPx(mContext, 150f);
                emptyHeight = MathCalculate.getScreenHeight(mContext) - emptyHeight;
                mCustomHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, viewGroup, emptyHeight);
            }
        } catch (Exception e) {
            // A null bean or list throws in the range check above, and this gives the same empty
            // holder instead.
            int emptyHeight = MathCalculate.dpToPx(mContext, 150f);
            emptyHeight = MathCalculate.getScreenHeight(mContext) - emptyHeight;
            mCustomHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, viewGroup, emptyHeight);
        }

        //默认不出现错误
        if (mCustomHolder == null) {
            // Last fallback, so the method never returns null, as its @NonNull contract requires.
            int emptyHeight = MathCalculate.dpToPx(mContext, 150f);
            emptyHeight = MathCalculate.getScreenHeight(mContext) - emptyHeight;
            mCustomHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, viewGroup, emptyHeight);
        }
        return mCustomHolder;
    }

    /**
     * Row holder whose three view fields are filled by the generated binding class when the
     * constructor runs.
     */
    public static class FifthGenFansVarietyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.srv_fifth_gen_fans_variety_avatar)
        public SelectableRoundedImageView srvFifthGenFansVarietyAvatar;
        @BindView(R.id.txv_fifth_gen_fans_nick)
        public TextView                   txvFifthGenFansNick;
        @BindView(R.id.txv_fifth_gen_fans_moblie)
        public TextView                   txvFifthGenFansMoblie;

        public FifthGenFansVarietyHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before onBindViewHolder writes to the fields, which would otherwise be
            // null.
            ButterKnife.bind(this, itemView);
        }

        public static FifthGenFansVarietyHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {
            // Inflated with attachToRoot false, because RecyclerView attaches item views itself;
            // the parent only supplies the layout params.
            ViewGroup mRoot = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_fifth_gen_fans_variety, parent, false);
            return new FifthGenFansVarietyHolder(mRoot);
        }
    }
}
