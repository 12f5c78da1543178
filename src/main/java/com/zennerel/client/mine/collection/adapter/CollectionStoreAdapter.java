/*
 * Shows collected stores as rows, each with an image and a title, and reports row taps to a
 * listener. When the list is empty, or the bean or its list is null, it shows a single filler row
 * whose height is the screen height less 150dp. getItemCount, getItemViewType and
 * onCreateViewHolder agree on that split: a view type from 0 to size-1 means a store row, and -1
 * means the filler.
 */
package com.zennerel.client.mine.collection.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.mine.collection.bean.CollectionStoreBean;
import com.zennerel.client.utils.Math.MathCalculate;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

public class CollectionStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context mContext;
    public CollectionStoreBean storeBean;
    /**
     * Stays null until setOnItemClickListener is called; taps before then throw in the click
     * handler, and the catch drops them.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

    public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    //数据绑定
    public CollectionStoreAdapter(Context mContext, CollectionStoreBean storeBean) {
        this.mContext = mContext;
        this.storeBean = storeBean;
    }

    public void setStoreBean(CollectionStoreBean storeBean)
    {
        this.storeBean = storeBean;
        // Redraws every row, since the count can switch between store rows and the single filler.
        this.notifyDataSetChanged();
    }

    //系统方法
    @Override
    public int getItemCount() {
        // Starts at 1, so a null bean or list, which throws below, still gives the filler row; for
        // example, 3 stores give 3 and no stores give 1.
        int num = 1;

        try
        {
            num = storeBean.list.size();
            if (num==0) num = 1;
        }
        catch (Exception e)
        {
        }

        return num;
    }

    @Override
    public int getItemViewType(int position) {
        int view_type = -1;

        try
        {
            int total = storeBean.list.size();

            if (total<=0)
            {
                view_type = -1;
            }
            else if (position>=total)
            {
                view_type = -1;
            }
            else
            {
                // Each store row gets its own type, equal to its index, so RecyclerView reuses a
                // holder only for the same position; -1 marks the filler.
                view_type = position;
            }
        }
        catch (Exception e)
        {
        }

        return view_type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try
        {
            // The filler holder fails this cast, and the catch leaves it unbound.
            CollectionStoreInfoHolder infoHolder = (CollectionStoreInfoHolder)holder;

            CollectionStoreBean.StoreInfoBean storeInfoBean = storeBean.list.get(position);

            //绑定数据
            String store_name = " ";
            try
            {
                // A null or empty title, or a null item, leaves a single space as the name.
                if (!TextUtils.isEmpty(storeInfoBean.title)) store_name = ""+storeInfoBean.title;
            }
            catch (Exception e)
            {
            }
            infoHolder.tvCollectionStoreName.setText(store_name);
            PhotoLoader.loadCenterCropCrossFade(infoHolder.sriImgCollectionStore,storeInfoBean.img);

            //点击事件
            infoHolder.itemView.setTag(position);
            // The position goes into the view's tag at bind time and is read back on click, so the
            // listener gets the index this row was last bound to, with null as the third argument.
            infoHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        int position = (int)v.getTag();

                        onItemClickListener.onItemClick(v,position,null);
                    }
                    catch (Exception e)
                    {
                    }
                }
            });
        }
        catch (Exception e)
        {
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder useHolder = null;

        try
        {
            // A viewType of -1, or an index no longer in the list, falls through to the filler.
            if (viewType>=0 && viewType<storeBean.list.size())
            {
                //组件创建
                useHolder = CollectionStoreInfoHolder.newHolder(mContext,parent);
            }
            else
            {
                //下面可拖动区域
                int min_top_distance = MathCalculate.dpToPx(mContext, 150f);
                // The filler height is the screen height minus 150dp; for example, a 1920px screen
                // at density 3 gives 1920 - 450 = 1470px.
                int total_height = MathCalculate.getScreenHeight(mContext);

                int posh = total_height - min_top_distance;

                useHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext,parent,posh);
            }
        }
        catch (Exception e)
        {
            //下面可拖动区域
            int min_top_distance = MathCalculate.dpToPx(mContext, 150f);
            // A null bean or list throws in the check above and also ends up with the filler.
            int total_height = MathCalculate.getScreenHeight(mContext);

            int posh = total_height - min_top_distance;

            useHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext,parent,posh);
        }

        //误差处理
        if (useHolder==null)
        {
            //下面可拖动区域
            int min_top_distance = MathCalculate.dpToPx(mContext, 150f);
            // Falls back to the filler if either factory returned null.
            int total_height = MathCalculate.getScreenHeight(mContext);

            int posh = total_height - min_top_distance;

            useHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext,parent,posh);
        }

        return useHolder;
    }

    public static class CollectionStoreInfoHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.sri_img_collection_store)
        public SelectableRoundedImageView sriImgCollectionStore;
        @BindView(R.id.tv_collection_store_name)
        public TextView tvCollectionStoreName;

        public CollectionStoreInfoHolder(@NonNull View itemView)
        {
            super(itemView);

            // Fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this,itemView);
        }

        public static CollectionStoreInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent)
        {
            // Inflates without attaching, since RecyclerView adds the row itself; the cast needs
            // the root of the layout to be a ViewGroup.
            ViewGroup v = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.item_collection_store_info, parent, false);
            return new CollectionStoreInfoHolder(v);
        }
    }
}
