/*
 * Feeds a ViewPager with banner cards built from a list of cover entities that only grows through
 * addAll. Each page is inflated on demand and sized from the screen width. It shows a loading
 * image when there are no covers; otherwise it loads the cover URL and opens the gallery activity
 * when tapped. Each page object is the inflated view itself, so isViewFromObject compares by
 * identity and destroyItem removes the object as a view.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zennerel.client.R;
import com.zennerel.client.model.net.common_module.BannerCoverEntity;
import com.zennerel.client.ui.activity.CommentGalleryAty;
import com.zennerel.client.utils.Math.MathCalculate;

import core.base.utils.image.PhotoLoader;
import core.base.views.gallery.CommentGalleryContainer;

import java.util.ArrayList;
import java.util.List;

public class ShoppingEarnGroupViewPagerAdapter extends PagerAdapter {
    public final List<BannerCoverEntity> mCoverList = new ArrayList<>();
    public final Context mContext;

    public ShoppingEarnGroupViewPagerAdapter(Context context) {
        mContext = context;
    }

    public void addAll(List<BannerCoverEntity> covers) {
        // Appends to the current covers rather than replacing them; a null list makes
        // ArrayList.addAll throw.
        mCoverList.addAll(covers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager rebuild every page after
        // notifyDataSetChanged, so the placeholder page is replaced once covers arrive.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // With no covers, one page is still reported so the loading image has a place: 0 covers
        // give 1 page, and 3 covers give 3 pages.
        return mCoverList.size() <= 0 ? (mCoverList.size() + 1) : mCoverList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_earn_group_banner_card, null);
        ImageView coverView = itemView.findViewById(R.id.iv_store_cover);
        try {
            CardView cardView = itemView.findViewById(R.id.cv_shopping_earn_group_banner);

            // The card keeps a height of 180 dp if the width-based computation below throws.
            int banner_height = MathCalculate.dpToPx(mContext, 180.0F);
            try {
                String height_ = MathCalculate.divideString("1", "1");
                String wight = Integer.toString(MathCalculate.dpToPx(mContext, 0.0F));
                // The string result is parsed as a float and truncated to an int, so 1080.0 gives
                // 1080.
                banner_height = Float.valueOf(Float.parseFloat(MathCalculate.multiplyString(MathCalculate.subtractString(Integer.toString(MathCalculate.getScreenWidth(mContext)), wight), height_))).intValue();
            } catch (Exception e) {
            }

            RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, banner_height);//宽，高
            cardView.setLayoutParams(linearLayoutParams);
        } catch (Exception e) {
        }
        // An empty list means this is the single placeholder page from getCount, so no list index
        // is read.
        if (mCoverList.size() <= 0) {
            coverView.setBackgroundResource(R.mipmap.ic_loading_def);
        } else {
            String imageUrl = mCoverList.get(position).url;
            PhotoLoader.loadCenterCropCrossFade(coverView, imageUrl);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> imageList = new ArrayList<>();
                    imageList.add(imageUrl);
                    CommentGalleryContainer container = new CommentGalleryContainer(imageList, "");
                    CommentGalleryAty.start(itemView.getContext(), container, 0);
                }
            });
        }
        container.addView(itemView);
        return itemView;
    }
}
