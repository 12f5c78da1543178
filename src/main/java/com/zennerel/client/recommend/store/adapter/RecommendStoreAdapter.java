/*
 * Drives the recommended-store list: a RecyclerView adapter whose rows come from the groups of a
 * RecommendStoreBean, each group carrying a kind (header, item, footer, empty), a numeric tag and
 * a name. getItemViewType turns each position and its group into a cached view type,
 * onCreateViewHolder maps that type back to a position and builds a holder from the group's kind
 * and tag, and onBindViewHolder fills it from the bean's nav, store, sharing and banner data.
 * Missing data or failures fall back to load-fail, empty or placeholder rows instead of crashing.
 * Click listeners are kept on the adapter and forwarded from rows, the nested sharing adapter and
 * the banner.
 */
package com.zennerel.client.recommend.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRecyclerBannerHolder;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.base.fragment.BaseRecyclerViewEmptyHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewLoadFailHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRecyclerViewPlaceHolder;
import com.zennerel.client.market.RestaurantSharing.adapter.RestaurantSharingAdapter;
import com.zennerel.client.market.RestaurantSharing.bean.RestaurantSharingBean;
import com.zennerel.client.recommend.store.bean.RecommendStoreBean;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.utils.image.PhotoLoader;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate every row layout and to resolve colors for the holders built here.
     */
    public Context mContext;

    /**
     * Source of all rows; it may be null, which makes the list show a single load-fail row.
     * Replace it through setStoreBean so the list refreshes.
     */
    public RecommendStoreBean storeBean;

    /**
     * Handed to the nav row's inner adapter when that row is created, so it must be set before the
     * row is built to reach it.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener opNavItemClickListener;

    /**
     * Read at the moment a store row is clicked, so it may be set at any time.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener opStoreItemClickListener;

    /**
     * Read when a banner page is clicked; it receives a null view and the page position.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener opBannerItemClickListener;

    /**
     * Copied into each sharing row's nested adapter when that row is created.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onRestaurantShareItemClickListener;

    /**
     * Read when the 更多 text of a tag-3 header is clicked; it receives position -2 and null.
     */
    public BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener onRestaurantShareMoreItemClickListener;

    /**
     * Distinct view-type keys; a view type is the index of its key in this list.
     */
    private final List<String> viewTypeKeys = new ArrayList<>();

    /**
     * Parallel to viewTypeKeys: the adapter position at which each key was first seen, used to
     * find the group again when a holder is created.
     */
    private final List<Integer> viewTypePositions = new ArrayList<>();


    /**
     * Keeps the context and bean without building anything; a null bean is allowed and later
     * yields a load-fail row.
     */
    public RecommendStoreAdapter(Context context, final RecommendStoreBean mRecommendStoreBean) {
        this.mContext = context;
        try {
            this.storeBean = mRecommendStoreBean;
        } catch (Exception e) {
            PrintLog.debug("====");
        }

        PrintLog.debug("====");
    }

    @Override
    public int getItemCount() {
        // Starts at 1 so that a null bean or null group list still shows one row, which
        // onCreateViewHolder turns into a load-fail or placeholder holder.
        int itemCount = 1;
        try {
            itemCount = this.storeBean.getGroups().size();
        } catch (Exception e) {
            PrintLog.debug("===");
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Each view type stands for one position together with the content built there, so
        // onCreateViewHolder can look up the position for a viewType. It also means holders
        // are only reused for the same position and the same content.
        String key;
        try {
            BaseRecyclerItemGroup group = this.storeBean.getGroups().get(position);
            // For example, a group at position 2 with tag 3 gives a key starting with "2:", then
            // its kind, 3 and its name; any change in kind, tag or name yields a new key.
            key = position + ":" + group.groupEnum + ":" + group.tag + ":" + group.name;
        } catch (Exception e) {
            // With no group available, the key records whether the bean itself is missing, so the
            // fail row and the no-data row get different types.
            key = position + ":" + (this.storeBean == null ? "fail" : "none");
        }
        // Linear search: the first new key gets 0, the next 1, and so on. Keys are kept for the
        // adapter's lifetime, so returning to earlier content reuses its old type.
        int viewType = viewTypeKeys.indexOf(key);
        if (viewType < 0) {
            viewTypeKeys.add(key);
            viewTypePositions.add(position);
            viewType = viewTypeKeys.size() - 1;
        }
        return viewType;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        try {
            // Maps the view type back to the position where its key was first seen and reads that
            // group from the current bean.
            BaseRecyclerItemGroup group = this.storeBean.getGroups().get(viewTypePositions.get(viewType));
            if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.HEADERVIEW) {
                viewHolder = headerViewHolder(parent, group);
            } else if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.ITEMVIEW) {
                viewHolder = itemViewHolder(parent, group);
            } else if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW) {
                viewHolder = footerViewHolder(parent, group);
            } else if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.EMPTYVIEW) {
                viewHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent);
            }
        } catch (Exception e) {
            PrintLog.debug("===");
            // A null bean gives a load-fail row; any other failure, such as a missing group,
            // leaves the holder null.
            try {
                if (this.storeBean == null) {
                    viewHolder = BaseRecyclerViewLoadFailHolder.newHolder(mContext, parent);
                }
            } catch (Exception e1) {
                // Reached only if building the load-fail row itself throws.
                viewHolder = BaseRecyclerViewEmptyHolder.newHolder(mContext, parent);
            }

        }
        // RecyclerView needs a non-null holder, so unknown kinds or tags and failed lookups all
        // end up as a plain placeholder.
        if (viewHolder == null) {
            return BaseRecyclerViewPlaceHolder.newHolder(mContext, parent);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Empty-view groups get no binding, and any failure here is swallowed without logging.
        try {
            // Binding reads the group at the current position; because the view type includes
            // position, kind, tag and name, this is the same group that built the holder as long
            // as bean changes go through setStoreBean.
            BaseRecyclerItemGroup group = this.storeBean.getGroups().get(position);
            if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.HEADERVIEW) {
                onBindHeaderViewHolder(holder, group);
            } else if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.ITEMVIEW) {
                onBindItemViewHolder(holder, group);
            } else if (group.groupEnum == BaseRecyclerItemGroup.GroupEnum.FOOTERVIEW) {
                onBindFooterViewHolder(holder, group);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Builds header rows by tag: 1 a white placeholder built with 10, 2 a plain title row, 3 a
     * title row with a 更多 link, 4 a grey placeholder built with 1; other tags return null, which
     * onCreateViewHolder replaces with a default placeholder.
     */
    public RecyclerView.ViewHolder headerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup group) {
        RecyclerView.ViewHolder viewHolder = null;
        int tag = group.tag;
        if (tag == 1) {
            viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 10, Color.parseColor("#ffffff"));
        } else if (tag == 2) {
            BaseRecyclerViewItemHolder recyclerViewItemHolder = BaseRecyclerViewItemHolder.newHolder(mContext, parent);
            // The title is set at creation rather than at bind time; this holds because the
            // group's name is part of its view type, so the holder is reused only for the same
            // name.
            recyclerViewItemHolder.tvBaseRecycleTitleTextView.setText(group.name);
            recyclerViewItemHolder.tvBaseRecycleTitleTextView.setTextSize(16);
            recyclerViewItemHolder.baseRecycleBottomDivider.setVisibility(View.GONE);
            recyclerViewItemHolder.tvBaseRecycleRightTextView.setVisibility(View.GONE);
            viewHolder = recyclerViewItemHolder;
        } else if (tag == 3) {
            BaseRecyclerViewItemHolder recyclerViewItemHolder = BaseRecyclerViewItemHolder.newHolder(mContext, parent);
            recyclerViewItemHolder.tvBaseRecycleTitleTextView.setText(group.name);
            recyclerViewItemHolder.tvBaseRecycleTitleTextView.setTextSize(16);
            recyclerViewItemHolder.tvBaseRecycleRightTextView.setText("更多");
            recyclerViewItemHolder.tvBaseRecycleRightTextView.setTextSize(14);
            recyclerViewItemHolder.tvBaseRecycleRightTextView.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
            recyclerViewItemHolder.tvBaseRecycleRightTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after this row
                    // exists is still used.
                    if (onRestaurantShareMoreItemClickListener != null) {
                        onRestaurantShareMoreItemClickListener.onItemClick(v, -2, null);
                    }
                }
            });
            recyclerViewItemHolder.baseRecycleBottomDivider.setVisibility(View.GONE);
            viewHolder = recyclerViewItemHolder;
        } else if (tag == 4) {
            viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 1, Color.parseColor("#f6f6f6"));
        }
        return viewHolder;
    }


    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, BaseRecyclerItemGroup group) {

        try {
            if (group.tag != 1) {
                int tag = group.tag;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Every known tag gives a grey placeholder, built with 10 for tags 1 to 3 and with 1 for tag
     * 4; other tags return null and become a default placeholder.
     */
    public RecyclerView.ViewHolder footerViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup group) {

        RecyclerView.ViewHolder viewHolder = null;
        int tag = group.tag;
        if (tag == 1) {
            viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 10, Color.parseColor("#f6f6f6"));
        } else if (tag == 2) {
            viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 10, Color.parseColor("#f6f6f6"));
        } else if (tag == 3) {
            viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 10, Color.parseColor("#f6f6f6"));
        } else if (tag == 4) {
            viewHolder = BaseRecyclerViewPlaceHolder.newHolder(mContext, parent, 1, Color.parseColor("#f6f6f6"));
        }
        return viewHolder;
    }


    public void onBindFooterViewHolder(@NonNull RecyclerView.ViewHolder holder, final BaseRecyclerItemGroup group) {
    }


    /**
     * Builds item rows by tag: 1 a nav row, 2 a store card, 3 the restaurant-sharing list, 4 the
     * banner; other tags return null.
     */
    public RecyclerView.ViewHolder itemViewHolder(@NonNull ViewGroup parent, BaseRecyclerItemGroup group) {

        RecyclerView.ViewHolder viewHolder = null;
        int tag = group.tag;
        if (tag == 1) {
            BaseRecyclerViewNavOpItemHolder recyclerOpViewItemHolder = BaseRecyclerViewNavOpItemHolder.newHolder(mContext, parent, null, 5, 10, 10);
            // The listener is copied now, so changing opNavItemClickListener later does not reach
            // rows already created.
            recyclerOpViewItemHolder.opAdapter.setOnItemClickListener(this.opNavItemClickListener);
            viewHolder = recyclerOpViewItemHolder;
        } else if (tag == 2) {
            viewHolder = StoreInfoHolder.newHolder(mContext, parent);
        } else if (tag == 3) {
            RestaurantSharingInfoHolder restaurantSharingInfoHolder = RestaurantSharingInfoHolder.newHolder(mContext, parent);
            // Same rule as the nav row: the nested adapter keeps the listener that was set when
            // this row was built.
            restaurantSharingInfoHolder.restaurantSharingAdapter.setOnItemClickListener(this.onRestaurantShareItemClickListener);
            viewHolder = restaurantSharingInfoHolder;
        } else if (tag == 4) {
            viewHolder = RecommendBannerInfoHolder.newHolder(mContext, parent);
        }
        return viewHolder;
    }

    /**
     * Casts the holder to the type itemViewHolder built for the same tag; a mismatch throws and is
     * only logged by the outer catch.
     */
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, final BaseRecyclerItemGroup group) {

        try {
            int tag = group.tag;
            if (tag == 1) {
                BaseRecyclerViewNavOpItemHolder recycleOpViewHolder = (BaseRecyclerViewNavOpItemHolder) holder;
                NetRequestWildcardInfoBean wildcardInfoBean = new NetRequestWildcardInfoBean();
                // Only the data field of the nav bean is carried over into a fresh wildcard bean.
                wildcardInfoBean.data = storeBean.getNavItemBean().data;
                recycleOpViewHolder.setNavItemBean(wildcardInfoBean);
            } else if (tag == 2) {
                StoreInfoHolder holder1 = (StoreInfoHolder) holder;
                // itemPosition indexes the bean's store list, not the adapter position.
                RecommendStoreBean.StoreInfoBean bean = storeBean.list.get(group.itemPosition);
                holder1.tvStoreName.setText(bean.getStore_name());
                holder1.tvStoreDistance.setText(bean.getDistance());
                holder1.tvAreaName.setText(bean.getArea());
                // The three category parts are joined with no separator.
                holder1.tvStoreIndustryType.setText(bean.getC1() + bean.getC2() + bean.getC3());
                PhotoLoader.loadWithPlaceholder(holder1.ivStoreCover, bean.getStore_img(), R.mipmap.ic_placeholder_map);
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (opStoreItemClickListener != null) {
                            // The clicked view's tag is set to -1 before the callback, and the
                            // store's list index is passed as the position.
                            v.setTag(Integer.valueOf(-1));
                            opStoreItemClickListener.onItemClick(v, group.itemPosition, null);
                        }
                    }
                });
            } else if (tag == 3) {
                RestaurantSharingInfoHolder holder1 = (RestaurantSharingInfoHolder) holder;
                List list0 = storeBean.list_ptm;
                RestaurantSharingBean restaurantSharingBean = new RestaurantSharingBean();
                restaurantSharingBean.list = new ArrayList<>();
                // Only the first four entries are shown
                int index = 0;
                // index keeps counting past 4 but nothing more is added; for example, six entries
                // give entries 0 to 3.
                for (Object bean : list0) {
                    if (index < 4) {
                        ((List) restaurantSharingBean.list).add(bean);
                    }
                    index++;
                }
                // The trimmed bean is regrouped before it reaches the nested adapter, replacing
                // the empty bean that adapter was created with.
                RestaurantSharingBean groupedBean = RestaurantSharingBean.configurationGroup(restaurantSharingBean);
                holder1.restaurantSharingAdapter.setSharingBean(groupedBean);
            } else if (tag == 4) {
                RecommendBannerInfoHolder holder1 = (RecommendBannerInfoHolder) holder;
                try {
                    // A null banner bean or null data throws here and is swallowed by the inner
                    // catch, leaving the banner as it was.
                    final int viewctl = storeBean.getBannerItemBean().data.mapinfos.size() > 0 ? View.VISIBLE : View.GONE;
                    // Pages and the click handler are set only when there is at least one entry;
                    // an empty list leaves the banner untouched.
                    if (viewctl == View.VISIBLE) {
                        holder1.vbRecommendStoreBanner.
                                setPages(new CBViewHolderCreator<BaseRecyclerBannerHolder>() {
                                    @Override
                                    public BaseRecyclerBannerHolder createHolder() {
                                        return new BaseRecyclerBannerHolder();
                                    }
                                }, storeBean.getBannerItemBean().data.mapinfos)
                                .setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        if (opBannerItemClickListener != null) {
                                            // Passes a null view and the banner page position.
                                            opBannerItemClickListener.onItemClick(null, position, null);
                                        }
                                    }
                                });
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            PrintLog.debug(e.getMessage());
        }
    }


    public void setStoreBean(RecommendStoreBean storeBean) {
        this.storeBean = storeBean;
        // notifyDataSetChanged makes RecyclerView ask again for count, view types and bindings
        // against the new groups; assigning the field directly skips this.
        notifyDataSetChanged();
    }


    public void setOpNavItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener opNavItemClickListener) {
        this.opNavItemClickListener = opNavItemClickListener;
    }

    public void setOpStoreItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener opStoreItemClickListener) {
        this.opStoreItemClickListener = opStoreItemClickListener;
    }

    public void setOpBannerItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener opBannerItemClickListener) {
        this.opBannerItemClickListener = opBannerItemClickListener;
    }


    public void setOnRestaurantShareItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener listener) {
        this.onRestaurantShareItemClickListener = listener;
    }

    public void setOnRestaurantShareMoreItemClickListener(BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener listener) {
        this.onRestaurantShareMoreItemClickListener = listener;
    }


    /**
     * Row wrapping the ConvenientBanner; its pages are set in onBindItemViewHolder for item tag 4.
     */
    public static class RecommendBannerInfoHolder extends RecyclerView.ViewHolder {

        @butterknife.BindView(R.id.vb_recommend_store_banner)
        public ConvenientBanner vbRecommendStoreBanner;

        public RecommendBannerInfoHolder(@NonNull Context context, @NonNull View itemView) {
            super(itemView);
            // Fills the annotated field from itemView; this must run before the banner is used.
            ButterKnife.bind(this, itemView);
        }

        public static RecommendBannerInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_recommend_store_banner, parent, false);
            RecommendBannerInfoHolder recommendBannerInfoHolder = new RecommendBannerInfoHolder(context, viewGroup);
            return recommendBannerInfoHolder;
        }
    }

    /**
     * Row holding a nested list of restaurant-sharing entries with its own adapter, filled for
     * item tag 3.
     */
    public static class RestaurantSharingInfoHolder extends RecyclerView.ViewHolder {

        @butterknife.BindView(R.id.rcv_restaurant_sharing_recycleView)
        public RecyclerView rcvRestaurantSharingRecycleView;

        public RestaurantSharingAdapter restaurantSharingAdapter;

        public RestaurantSharingInfoHolder(@NonNull Context context, @NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // LinearLayoutManager defaults to a vertical list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rcvRestaurantSharingRecycleView.setLayoutManager(linearLayoutManager);
            RestaurantSharingBean restaurantSharingBean = new RestaurantSharingBean();
            // Starts with an empty bean; onBindItemViewHolder later supplies the first four
            // entries through setSharingBean.
            restaurantSharingAdapter = new RestaurantSharingAdapter(context, restaurantSharingBean);
            rcvRestaurantSharingRecycleView.setAdapter(restaurantSharingAdapter);
        }

        public static RestaurantSharingInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_recommend_store_restaurant_sharing, parent, false);
            RestaurantSharingInfoHolder restaurantSharingInfoHolder = new RestaurantSharingInfoHolder(context, viewGroup);
            return restaurantSharingInfoHolder;
        }
    }

    /**
     * Store card with cover, name, area, category and distance, filled by onBindItemViewHolder for
     * item tag 2.
     */
    public static class StoreInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_store_cover)
        public ImageView ivStoreCover;

        @BindView(R.id.tv_store_name)
        public TextView tvStoreName;

        @BindView(R.id.tv_area_name)
        public TextView tvAreaName;

        @BindView(R.id.tv_store_industry_type)
        public TextView tvStoreIndustryType;

        @BindView(R.id.tv_store_distance)
        public TextView tvStoreDistance;


        public StoreInfoHolder(@NonNull Context context, @NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static StoreInfoHolder newHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            // Inflated against the parent for its layout params but not attached, as RecyclerView
            // adds the row.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_recommend_store, parent, false);
            StoreInfoHolder storeInfoHolder = new StoreInfoHolder(context, viewGroup);
            return storeInfoHolder;
        }
    }
}
