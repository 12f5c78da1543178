/*
 * Builds a photo viewer entirely in code: a ViewPager fills the frame and two overlay bars sit on
 * top of it. setData stores the container, sets the comment text and installs an adapter that
 * makes one ImageView per URL; the page listener and setData both call showIndex to keep the
 * counter in step. Back and save clicks are forwarded to the listener, save with the URL of the
 * current page. container is read by the adapter, the counter and the save click, so setData must
 * run before the pager is used.
 */
package core.base.views.gallery;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.base.utils.image.PhotoLoader;

/**
 * Full-screen gallery of a comment's photos: swipe between them; the top bar has back, the page
 * number ("2/5") and save; the comment text is at the bottom.
 */
public class CommentGallery extends FrameLayout {

    public interface OnImageOperationListener {
        void onBack();

        void onDownloadImage(String url);
    }

    public ViewPager viewPager;
    public TextView backView, indexView, downloadView, commentView;
    public CommentGalleryContainer container;
    public OnImageOperationListener listener;

    public CommentGallery(Context context) {
        this(context, null);
    }

    public CommentGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // 12 dp of padding for every bar text.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        viewPager = new ViewPager(context);
        // Added first so the bars added later are drawn over the photos.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backView = barText("返回", pad);
        indexView = barText("", pad);
        indexView.setGravity(Gravity.CENTER);
        downloadView = barText("保存", pad);
        topBar.addView(backView);
        // Weight 1 lets the counter take the space between back and save, centred.
        topBar.addView(indexView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(downloadView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        commentView = barText("", pad);
        // Half-transparent black so the photo shows through behind the comment.
        commentView.setBackgroundColor(0x80000000);
        addView(commentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        });
        downloadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported before setData or for an empty photo list.
                if (listener != null && container != null && !container.photoUrls.isEmpty()) {
                    // The current page index picks the URL; page 1 gives the second photo.
                    listener.onDownloadImage(container.photoUrls.get(viewPager.getCurrentItem()));
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    public TextView barText(String text, int pad) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setImageOperationListener(OnImageOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the container's photos, starting at position.
     */
    public void setData(CommentGalleryContainer container, int position) {
        this.container = container;
        commentView.setText(container.comment);
        // A null or empty comment hides the bottom bar.
        commentView.setVisibility(TextUtils.isEmpty(container.comment) ? GONE : VISIBLE);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per URL; an empty list gives no pages.
                return CommentGallery.this.container.photoUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup parent, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                parent.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                PhotoLoader.loadFitCenter(imageView, CommentGallery.this.container.photoUrls.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup parent, int position, Object object) {
                parent.removeView((View) object);
            }
        });
        // Jumps without animation; showIndex is called directly because onPageSelected fires only
        // when the page changes, so the starting page, such as position 0, may not trigger it.
        viewPager.setCurrentItem(position, false);
        showIndex(position);
    }

    public void showIndex(int position) {
        // Shown 1-based: position 0 of three photos reads "1/3".
        indexView.setText((position + 1) + "/" + container.photoUrls.size());
    }
}
