/*
 * Shows a list of LifeShowResp names in a RecyclerView as a menu of selectable category labels.
 * The owner supplies the list through addData, registers an OnItemClickListener and records the
 * chosen row with setSelectPosition. onBindViewHolder then gives the row whose position equals
 * selectPosition the selected background and pink text, and every other row the normal look. A tap
 * on a row is passed to the listener with that row's position; the adapter itself never changes
 * the selection.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.model.net.LifeShowResp;

import java.util.List;

public class ArticleMenuAdapter extends RecyclerView.Adapter<ArticleMenuAdapter.ArticleViewHolder> {

    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public List<LifeShowResp> mLifeShowList;
    public OnItemClickListener onItemClickListener;
    /**
     * -1 matches no row, so until setSelectPosition is called every row is drawn unselected.
     */
    public int selectPosition = -1;

    @Override
    public int getItemCount() {
        // Reads the list directly, so addData must have supplied a list before the RecyclerView
        // asks for items.
        return mLifeShowList.size();
    }

    //    获取选中的position
    public int getSelectPosition() {
        return selectPosition;
    }

    //    设置监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
    }

    public ArticleMenuAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 添加数据源
     *
     * @param lifeShowList data
     */
    public void addData(List<LifeShowResp> lifeShowList) {
        // Stores the caller's list reference and does not notify the RecyclerView, so the caller
        // decides when to refresh.
        this.mLifeShowList = lifeShowList;
    }


    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_article_menu, parent, false);
        return new ArticleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ArticleViewHolder holder, final int position) {
        LifeShowResp lifeShowResp = mLifeShowList.get(position);
        holder.tvCategoryName.setText(lifeShowResp.getName());

        // The listener captures the position passed to this bind, so a recycled row reports the
        // position it was last bound to.
        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

        // Both branches set the background and the color, so a recycled holder never keeps the
        // selected style from an earlier row.
        if (getSelectPosition() == position) {
            holder.tvCategoryName.setBackgroundResource(R.drawable.bg_shape_article_selected);
            holder.tvCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.c_f04877));
        } else {
            holder.tvCategoryName.setBackgroundResource(R.drawable.bg_shape_article_normal);
            holder.tvCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        }

    }

    public static class ArticleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_name)
        public TextView tvCategoryName;
        public View clickView;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            // The whole item view is the row's click target.
            this.clickView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
