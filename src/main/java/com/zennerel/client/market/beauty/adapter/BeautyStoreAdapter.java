/*
 * Feeds a RecyclerView with one row per store in the bean's list, or with a single placeholder row
 * saying there is no data when the list is empty or cannot be read. The item count and view type
 * decide which rows exist, and onCreateViewHolder picks a holder from the view type.
 * onBindViewHolder fills store rows and routes clicks to the listener, and setStoreBean swaps the
 * data and redraws.
 */
package com.zennerel.client.market.beauty.adapter;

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

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.market.beauty.bean.BeautyStoreBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.log.PrintLog;

import core.base.utils.image.PhotoLoader;

public class BeautyStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

	public Context                                              mContext;
	public BeautyStoreBean                                      storeBean;
	public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener opStoreItemClickListener;

	public BeautyStoreAdapter(Context context, BeautyStoreBean storeBean)
	{
		this.mContext = context;
		try
		{
			this.storeBean = storeBean;
		}
		catch (Exception e)
		{
			PrintLog.debug("====");
		}

		PrintLog.debug("====");
	}

	@Override public int getItemCount()
	{
		try
		{
			// A null bean or list throws here, and the catch falls through to a count of 1, which
			// gives the same single placeholder row as an empty list.
			int size = storeBean.list.size();
			if (size == 0)
			{
				size = 1;
			}
			return size;
		}
		catch (Exception e)
		{

		}
		return 1;//加载失败
	}

	@Override public int getItemViewType(int position)
	{
		try
		{
			int size = storeBean.list.size();
			// Store rows use their position as the view type, so three stores give types 0, 1 and
			// 2. Every other case, including position 0 of an empty list, gets -1.
			if (size > 0 && position < size)
			{
				return position;
			}
		}
		catch (Exception e)
		{

		}
		return -1;
	}

	@Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
	{
		try
		{
			// The placeholder's holder is not a StoreInfoHolder, so this cast throws and the empty
			// catch leaves that row untouched.
			StoreInfoHolder storeInfoHolder = (StoreInfoHolder) holder;
			BeautyStoreBean.StoreInfoBean storeInfoBean = storeBean.list.get(position);
			storeInfoHolder.tvStoreName.setText(storeInfoBean.getStore_name());
			storeInfoHolder.tvStoreDistance.setText(storeInfoBean.getDistance());
			storeInfoHolder.tvAreaName.setText(storeInfoBean.getArea());
			storeInfoHolder.tvStoreIndustryType.setText(storeInfoBean.getC1() + storeInfoBean.getC2() + storeInfoBean.getC3());

			PhotoLoader.loadWithPlaceholder(storeInfoHolder.ivStoreCover, storeInfoBean.getStore_img(), R.mipmap.ic_placeholder_map);
			storeInfoHolder.itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View v)
				{
					if (null != opStoreItemClickListener)
					{
						// The listener is read at click time, so a listener set after binding
						// still receives clicks. The view is tagged -1, and the position passed on
						// is the one captured when the row was bound.
						v.setTag(-1);
						opStoreItemClickListener.onItemClick(v, position, null);
					}
				}
			});
		}
		catch (Exception e)
		{

		}
	}

	@NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder holder = null;
		try
		{
			// Mirrors getItemViewType: only a type from 0 to the list size minus one yields a
			// store row.
			if (viewType >= 0 && viewType < storeBean.list.size())
			{
				holder = StoreInfoHolder.newHolder(mContext, parent);
			}
			else
			{
				// The placeholder's height is the screen height minus 400dp. For example, if 400dp
				// is 1200px on a 1920px screen, the placeholder is 720px tall.
				int height = MathCalculate.dpToPx(mContext, 400.0F);
				int realHeight = MathCalculate.getScreenHeight(mContext) - height;
				holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, realHeight);
				((BaseRecyclerViewEmptyHolder) holder).tvDataEmptyText.setText("暂无数据，请切换其他城市");
			}
		}
		catch (Exception e)
		{
			// Reached when the bean or list is null, so a missing bean still produces the
			// placeholder instead of a crash.
			int height = MathCalculate.dpToPx(mContext, 400.0F);
			//计算实际高度
			int realHeight = MathCalculate.getScreenHeight(mContext) - height;
			holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, realHeight);
			((BaseRecyclerViewEmptyHolder) holder).tvDataEmptyText.setText("暂无数据，请切换其他城市");
		}
		if (null == holder)
		{
			int height = MathCalculate.dpToPx(mContext, 400.0F);
			//计算实际高度
			int realHeight = MathCalculate.getScreenHeight(mContext) - height;
			holder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, realHeight);
			((BaseRecyclerViewEmptyHolder) holder).tvDataEmptyText.setText("暂无数据，请切换其他城市");
		}
		return holder;
	}

	public static class StoreInfoHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.iv_store_cover) public ImageView ivStoreCover;
		@BindView(R.id.tv_store_name) public TextView   tvStoreName;
		@BindView(R.id.tv_area_name) public TextView    tvAreaName;
		@BindView(R.id.tv_store_industry_type) public TextView tvStoreIndustryType;
		@BindView(R.id.tv_store_distance) public TextView      tvStoreDistance;


		public StoreInfoHolder(@NonNull Context context, @NonNull View itemView)
		{
			super(itemView);
			ButterKnife.bind(this,itemView);

		}

		public static StoreInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent)
		{
			// The view is inflated with attachToRoot false because RecyclerView adds the row view
			// itself.
			ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_recommend_store, parent, false);
			return new StoreInfoHolder(context, view);
		}
	}

	public void setOpStoreItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener listener)
	{
		opStoreItemClickListener = listener;
	}

	/**
	 * Replaces the whole data set and redraws every row, switching between store rows and the
	 * placeholder as the new list requires.
	 */
	public void setStoreBean(BeautyStoreBean storeBean)
	{
		this.storeBean = storeBean;
		notifyDataSetChanged();
	}
}
