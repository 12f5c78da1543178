/*
 * Pull-to-refresh header for SwipeToLoadLayout that updates a tip text and a loading image as the
 * layout reports swipe states. After inflation it finds its two child views and records its own
 * height once laid out. onSwipe compares the drag distance with that height to choose between the
 * pull and release tips, onRefresh shows an animated GIF, and onReset hides it and restores the
 * pull tip.
 */
package com.zennerel.client.view.SwipeToLoad.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zennerel.client.R;

/**
 * SwipeToLoadLayout 下拉刷新 HeaderView
 *
 */
public class RefreshHeaderView extends SwipeRefreshHeaderLayout {
    public int mHeaderHeight;//视图高度
    /**
     * 页面上下文
     */
    public Context mContext;
    /**
     * 进度条动画
     */
    public ImageView mIvProgress;
    /**
     * 刷新状态文字提示
     */
    public TextView mTvTips;

    public RefreshHeaderView(Context context) {
        super(context);
        mContext = context;
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both views are looked up once here and reused by every later callback.
        mIvProgress = (ImageView) findViewById(R.id.refresh_header_IvProgress);
        mTvTips = (TextView) findViewById(R.id.refresh_header_TvTips);

        // Height is 0 before layout, so it is read in a posted runnable; until that runs
        // mHeaderHeight stays 0 and any positive drag shows the release tip.
        post(() -> mHeaderHeight = getHeight());
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        String tips = mContext.getString(R.string.text_pull_down_refresh);
        mTvTips.setText(tips);
    }

    @Override
    public void onRelease() {
        super.onRelease();

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mTvTips.setText(getResources().getString(R.string.refreshing));//提示文字的更新
        // Loads the GIF resource into the image view, caching the source data on disk.
        Glide.with(mContext)
                .load(R.mipmap.ic_refresh_loading)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mIvProgress);
        mIvProgress.setVisibility(VISIBLE);
    }

    @Override
    public void onReset() {
        super.onReset();
        String tips = mContext.getString(R.string.text_pull_down_refresh);
        mTvTips.setText(tips);
        mIvProgress.setVisibility(GONE);
    }

    @Override
    public void onSwipe(int dy, boolean isComplete) {
        super.onSwipe(dy, isComplete);
        // Tips change only while the swipe is still in progress; with a 120 px header, dy 150
        // selects the release tip and dy 80 the pull tip.
        if (!isComplete) {
            String tips;
            if (dy > mHeaderHeight) {
                tips = mContext.getString(R.string.text_release_refresh);
            } else {
                tips = mContext.getString(R.string.text_pull_down_refresh);
            }
            mTvTips.setText(tips);
        }
    }

    @Override
    public void complete() {
        super.complete();
    }

}
