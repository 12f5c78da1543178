/*
 * Shows a StoreFiltrateBean's store list in a RecyclerView. Each store gets a row with name,
 * distance, area, categories and an image; an empty or missing list yields one tall empty-state
 * row instead. getItemCount always reports at least one item. getItemViewType uses a row's
 * position as its view type, or -1 for the empty row, and onCreateViewHolder chooses the holder
 * from that type. Row clicks report the position to the listener set through
 * setOnItemClickListener, and setStoreBean swaps the data and redraws every row.
 */
package com.zennerel.client.market.store.adapter;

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
import com.zennerel.client.market.store.bean.StoreFiltrateBean;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.qiniu.QNImagProcessTool;

import core.base.utils.image.PhotoLoader;

public class StoreFiltrateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

       //**** 父组件环境
       public Context mContext;

       //**** 门店数据
       public StoreFiltrateBean storeBean;

       //**** 点击
       public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener;

       //////////////////////////////////

       public StoreFiltrateAdapter(Context mContext, StoreFiltrateBean storeBean) {
              this.mContext = mContext;
              // storeBean may be null; every read of it is wrapped in a try, so a null bean just
              // yields the empty row.
              this.storeBean = storeBean;
       }

       @Override
       @NonNull
       public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
              // Starts null so that any failure below falls through to the empty holder built
              // after the try.
              RecyclerView.ViewHolder holder = null;

              try {

                     // The view type is the row position, so a type inside the list range means a
                     // store row. With 3 stores, types 0 to 2 get store holders, while -1 from an
                     // empty list gets the empty holder.
                     if (viewType >= 0 && viewType < storeBean.list.size()) {

                            holder = StoreFiltrateHolder.newHolder(mContext, parent);
                     } else {
                            //**** 数据显示：空
                            //一个顶部为nav_bar，占到底的空Holder
                            int diff = MathCalculate.dpToPx(mContext, 150.0F);
                            // The empty row is the screen height minus dpToPx(150): if that gives
                            // 450 on a 1920 screen, the row is 1470 tall.
                            int screenH = MathCalculate.getScreenHeight(mContext) - diff;
                            BaseRecyclerViewEmptyHolder tempHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, screenH);
                            tempHolder.tvDataEmptyText.setText("亲，暂无数据，请尝试其他城市");
                            holder = tempHolder;
                     }
              } catch (Exception ignored) {
              }

              //**** 数据显示：空
              //一个顶部为nav_bar，占到底的空Holder
              if (holder == null) {
                     // Reached when storeBean or its list is null, or holder creation throws, so
                     // onCreateViewHolder never returns null.
                     int diff = MathCalculate.dpToPx(mContext, 150.0F);
                     int screenH = MathCalculate.getScreenHeight(mContext) - diff;
                     BaseRecyclerViewEmptyHolder tempHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent, screenH);
                     tempHolder.tvDataEmptyText.setText("亲，暂无数据，请尝试其他城市");
                     holder = tempHolder;
              }

              //////////////////////////////////

              return holder;
       }

       @Override
       public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

              // The whole bind is guarded: the empty-state holder fails the cast below and is left
              // unbound, as is any row whose data is missing.
              try {
                     /*
                      * Holder为StoreFiltrateHolder
                      */
                     StoreFiltrateHolder storeFiltrateHolder = (StoreFiltrateHolder) holder;
                     StoreFiltrateBean.StoreInfoBean storeInfoBean = storeBean.list.get(position);

                     //**** 门店名称
                     String storeName = TextTool.orDefault(storeInfoBean.store_name, " ");
                     storeFiltrateHolder.tvStoreFiltrateName.setText(storeName);

                     //**** 距离
                     String distance = TextTool.orDefault(storeInfoBean.distance, "");
                     // A value that already contains m, which also covers km, is shown unchanged;
                     // otherwise km is appended, so 3.5 becomes 3.5km.
                     if (!distance.contains("m") && !distance.contains("km")) {
                            distance += "km";
                     }
                     storeFiltrateHolder.tvStoreFiltrateDistance.setText(distance);

                     //**** 区域
                     String area = TextTool.orDefault(storeInfoBean.area, " ");
                     storeFiltrateHolder.tvAreaName.setText(area);

                     //**** 门店种类
                     String cat1 = TextTool.orDefault(storeInfoBean.c1, "");
                     String cat2 = TextTool.orDefault(storeInfoBean.c2, "");
                     String cat3 = TextTool.orDefault(storeInfoBean.c3, "");
                     // Categories are joined with no separator, and missing ones count as empty,
                     // so A, null and B give AB.
                     String type = cat1 + cat2 + cat3;
                     storeFiltrateHolder.tvStoreFiltrateType.setText(type);

                     //**** 图像
                     try {
                            // The image step has its own try, so a bad URL or loader error still
                            // leaves the text fields filled.
                            int imgHeight = 200;
                            String storeImgUrl = QNImagProcessTool.buildImageUrl(storeInfoBean.store_img, "0.7", imgHeight, true);
                            PhotoLoader.loadFitCenterNoFade(storeFiltrateHolder.imgvStoreFiltrateIcon, storeImgUrl);
                     } catch (Exception ignored) {
                     }

                     //**** 点击事件
                     storeFiltrateHolder.itemView.setTag(position);
                     // The position is stored as a tag at bind time and read back on click. The
                     // listener is checked at click time, so one set after binding still receives
                     // clicks.
                     storeFiltrateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                   if (onItemClickListener != null) {
                                          int position = (Integer) v.getTag();
                                          // The third argument is always null for store rows.
                                          onItemClickListener.onItemClick(v, position, null);
                                   }
                            }
                     });

              } catch (Exception ignored) {
              }
       }

       @Override
       public int getItemCount() {
              //一个顶部为nav_bar，占到底的空Holder
              int cnt = 1;
              try {
                     // A null storeBean or list throws here and leaves the count at 1. A list of 5
                     // gives 5, and an empty list gives 1 for the empty-state row.
                     cnt = storeBean.list.size();
                     cnt = (cnt == 0 ? 1 : cnt);
              } catch (Exception ignored) {
              }
              return cnt;
       }

       @Override
       public int getItemViewType(int position) {

              int type = -1;

              try {
                     int size = storeBean.list.size();
                     // An empty list, or a position past the end, keeps -1, which
                     // onCreateViewHolder turns into the empty holder. Since each store row has
                     // its own type, RecyclerView only reuses a holder for the same position.
                     if (size > 0 && position < size) {
                            type = position;
                     }
              } catch (Exception ignored) {
              }

              return type;
       }

       /////////////////////////////////

       public void setOnItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onItemClickListener) {
              this.onItemClickListener = onItemClickListener;
       }

       //////////////////////////////

       public void setStoreBean(StoreFiltrateBean storeBean) {
              // A null or empty bean is allowed and produces the single empty row after the full
              // redraw.
              this.storeBean = storeBean;
              notifyDataSetChanged();
       }

       /////////////////////////////

       public static class StoreFiltrateHolder extends RecyclerView.ViewHolder {

              @BindView(R.id.imgv_store_filtrate_icon)
              public ImageView imgvStoreFiltrateIcon;
              @BindView(R.id.tv_store_filtrate_name)
              public TextView tvStoreFiltrateName;
              @BindView(R.id.tv_area_name)
              public TextView tvAreaName;
              @BindView(R.id.tv_store_filtrate_type)
              public TextView tvStoreFiltrateType;
              @BindView(R.id.tv_store_filtrate_distance)
              public TextView tvStoreFiltrateDistance;

              public StoreFiltrateHolder(@NonNull View itemView) {
                     super(itemView);
                     // Fills the @BindView fields through the generated binding class, which
                     // throws if a view is missing from item_store_filtrate.
                     ButterKnife.bind(this, itemView);
              }

              /**
               * 创建一个holder
               */
              public static StoreFiltrateHolder newHolder(@NonNull Context mContext, @NonNull ViewGroup parent) {

                     //**** 根布局
                     ViewGroup rootView = (ViewGroup) LayoutInflater.from(mContext)
                             .inflate(R.layout.item_store_filtrate, parent, false);

                     //**** 整体布局
                     StoreFiltrateHolder holder = new StoreFiltrateHolder(rootView);
                     // The row is inflated against parent without attaching it, so it takes the
                     // parent's layout params and RecyclerView adds it itself.
                     return holder;
              }
       }
}
