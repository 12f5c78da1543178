/*
 * Hosts a nested grid of navigation entries inside one row of an outer list. newHolder inflates
 * the container, sets its padding and builds the holder, whose constructor gives the inner
 * RecyclerView a vertical GridLayoutManager with spanCount columns and an inner BaseOpItemAdapter.
 * setNavItemBean passes the entry data to that adapter, which creates one BaseRecyclerOpItemHolder
 * per element of data.mapinfos, fills its text and icon, and reports taps through
 * BaseOpItemClickListener. newHolder assigns mContext only after construction, and the inner
 * adapter reads it when it creates child rows.
 */
package com.zennerel.client.base.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.base.CloneObjectUtil;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.utils.image.PhotoLoader;

/**
 * Card：负责在 [ 导航 ] 型组件中 ， 放子容器 的 RecyclerView.ViewHolder
 */
public class BaseRecyclerViewNavOpItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rcv_nav_op_recycleView)
    public RecyclerView rcvNavOpRecycleView;

    public BaseOpItemAdapter opAdapter;
    public Context mContext;
    public NetRequestWildcardInfoBean navItemBean;

    public BaseRecyclerViewNavOpItemHolder(@NonNull View itemView, NetRequestWildcardInfoBean bean, int spanCount) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        GridLayoutManager baseRecycleViewLayoutManager = new GridLayoutManager(mContext, spanCount);
        baseRecycleViewLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcvNavOpRecycleView.setHasFixedSize(true);

        // ScrollView 嵌套 RecyclerView 时的处理方法, 配合baseRecycleViewLayoutManager自动计算高度
        rcvNavOpRecycleView.setNestedScrollingEnabled(false);
        baseRecycleViewLayoutManager.setSmoothScrollbarEnabled(true);
        baseRecycleViewLayoutManager.setAutoMeasureEnabled(true);

        rcvNavOpRecycleView.setLayoutManager(baseRecycleViewLayoutManager);

        opAdapter = new BaseOpItemAdapter();
        rcvNavOpRecycleView.setAdapter(opAdapter);
    }

    public static BaseRecyclerViewNavOpItemHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent, NetRequestWildcardInfoBean bean, int spanCount) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_base_recycler_nav_op_container, parent, false);
        // This overload clears any padding the layout file sets, so the grid sits flush with the
        // row edges.
        view.setPadding(0, 0, 0, 0);
        BaseRecyclerViewNavOpItemHolder holder = new BaseRecyclerViewNavOpItemHolder(view, bean, spanCount);
        holder.mContext = context;
        return holder;
    }

    /**
     * @param topPadding    上边距，单位[ dp ]
     * @param bottomPadding 下边距，单位[ dp ]
     */
    public static BaseRecyclerViewNavOpItemHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent, NetRequestWildcardInfoBean bean, int spanCount, int topPadding, int bottomPadding) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_base_recycler_nav_op_container, parent, false);
        // Both paddings start at zero. If the first dpToPx call throws, both stay zero; if only
        // the second throws, top keeps its converted value and bottom is zero.
        int top = 0, bottom = 0;
        try {
            top = MathCalculate.dpToPx(context, topPadding);
            bottom = MathCalculate.dpToPx(context, bottomPadding);
        } catch (Exception e) {
            bottom = 0;
        }
        view.setPadding(0, top, 0, bottom);
        BaseRecyclerViewNavOpItemHolder holder = new BaseRecyclerViewNavOpItemHolder(view, bean, spanCount);
        holder.mContext = context;
        return holder;
    }


    /**
     * 公共，在子容器上独立出来的接口
     * 设置 事件 监听
     * */
    public interface BaseOpItemClickListener {
        void onItemClick(View v, int position, NetRequestWildcardInfoBean.MapinfosBean objectBean);
    }

    public class BaseOpItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Stays null until setOnItemClickListener is called, and taps are ignored while it is
         * null.
         */
        public BaseOpItemClickListener onItemClickListener = null;
        public NetRequestWildcardInfoBean navItemBean;


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // This reads the outer holder's mContext, so newHolder must have set it before the
            // grid lays out any rows.
            return BaseRecyclerOpItemHolder.newHolder(mContext, parent);
        }

        /**
         *
         * 在子容器上独立出来的onBindViewHolder
         * */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // Any exception thrown while binding is swallowed, which leaves the row partly filled.
            try {
                BaseRecyclerOpItemHolder recyclerOpItemHolder = ((BaseRecyclerOpItemHolder) holder);

                NetRequestWildcardInfoBean.MapinfosBean objectBean = null;
                // The row is filled only when the bean holds a non-empty mapinfos list. Otherwise
                // the child keeps whatever it showed before, yet it still gets a click listener
                // carrying a null bean.
                if (navItemBean != null && navItemBean.data.mapinfos != null && navItemBean.data.mapinfos.size() > 0){

                    objectBean = navItemBean.data.mapinfos.get(position);

                    if (objectBean.name != null)
                        recyclerOpItemHolder.tvOpTextView.setText(objectBean.name);

                    String icon = "";
                    if (objectBean.iconUrl != null)
                        icon = objectBean.iconUrl;

                    PhotoLoader.loadFitCenterNoFade(recyclerOpItemHolder.imgvOpImageView, icon);
                }

                // 在子容器上独立出来的接口
                final NetRequestWildcardInfoBean.MapinfosBean clickedBean = objectBean;
                // The position and bean are captured at bind time, so a click reports the values
                // from this row's last bind, for example position 2 together with mapinfos element
                // 2.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position, clickedBean);
                        }
                    }
                });

            } catch (Exception e) {

            }
        }

        @Override
        public int getItemCount() {

            int size = 0;

            try {
                // The count is the mapinfos size, or 0 when the bean or its list is null. A null
                // data field throws inside the try and also yields 0.
                if (navItemBean != null && navItemBean.data.mapinfos != null){

                    size = navItemBean.data.mapinfos.size();

                }
            } catch (Exception e) {

            }

            return size;
        }

        public void setNavItemBean(NetRequestWildcardInfoBean bean) {
            navItemBean = bean;
            // notifyDataSetChanged forces a full rebind, since the whole list may differ.
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(BaseOpItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    public void setNavItemBean(NetRequestWildcardInfoBean bean) {
        // Stores what CloneObjectUtil.deepCopy returns and hands that same object to the adapter,
        // so after this call the holder and the adapter refer to one object.
        navItemBean = CloneObjectUtil.deepCopy(bean);
        opAdapter.setNavItemBean(navItemBean);
    }
}
