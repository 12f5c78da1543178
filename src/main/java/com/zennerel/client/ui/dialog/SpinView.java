/*
 * An ImageView that spins its image in 30-degree steps about its centre while it is attached to a
 * window, choosing the image from the isNormal flag and the load type. A self-reposting Runnable
 * advances the angle and invalidates the view, and onDraw rotates the canvas by that angle before
 * the image is drawn. Attaching starts the loop, and detaching clears the flag that lets it
 * repost.
 */
package com.zennerel.client.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zennerel.client.R;
import com.zennerel.client.ui.listener.Indeterminate;

@SuppressLint("AppCompatCustomView")
public class SpinView extends ImageView implements Indeterminate {
    /**
     * Current angle, kept in the range 0 up to but not including 360.
     */
    public float mRotateDegrees;
    /**
     * Delay between frames in milliseconds; 1000 / 12 is integer 83, about 12 frames a second.
     */
    public int mFrameTime;
    public boolean mNeedToUpdateView;
    public Runnable mUpdateViewRunnable;

    public static final int LOAD_TYPE_NORMAL = 0;
    public static final int LOAD_TYPE_TAKE_ORDER = 1;

    @SuppressWarnings("unused")
    public SpinView(Context context, AttributeSet attrs, boolean isNormal, int loadType) {
        super(context, attrs);
        init(context, isNormal, loadType);
    }

    public SpinView(Context context, boolean isNormal) {
        super(context);
        init(context, isNormal, LOAD_TYPE_NORMAL);
    }

    public SpinView(Context context, boolean isNormal, int loadType) {
        super(context);
        init(context, isNormal, loadType);
    }

    private void init(Context context, boolean isNormal, int loadType) {
        if (isNormal) {
            setImageResource(R.mipmap.ic_loading_progress);
        } else {
            // Any load type other than LOAD_TYPE_TAKE_ORDER, including LOAD_TYPE_NORMAL, gets the
            // default image.
            switch (loadType) {
                default:
                    setImageResource(R.mipmap.icon_progress_loading_new);
                    break;
                case LOAD_TYPE_TAKE_ORDER:
                    setImageResource(R.mipmap.icon_processing);
                    break;
            }
        }

        mFrameTime = 1000 / 12;

        mUpdateViewRunnable = new Runnable() {
            @Override
            public void run() {
                // At 30 degrees a frame, 12 frames make a full turn, about one second at 83 ms
                // each; 330 + 30 = 360 wraps to 0 on the next line.
                mRotateDegrees += 30f;
                mRotateDegrees = (mRotateDegrees < 360f ? mRotateDegrees : mRotateDegrees - 360f);
                invalidate();
                // Once the view is detached the flag is false, so a frame already queued draws
                // once more and the loop then stops.
                if (mNeedToUpdateView) {
                    postDelayed(this, mFrameTime);
                }
            }
        };
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set before posting so the first run keeps reposting.
        mNeedToUpdateView = true;
        post(mUpdateViewRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        mNeedToUpdateView = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotating before super.onDraw draws the image turned about the view's centre, computed
        // with integer halves of width and height.
        canvas.rotate(mRotateDegrees, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

    @Override
    public void setAnimationSpeed(float scale) {
        // A larger scale shortens the delay: scale 2 gives 83 / 2.0 = 41.5, cast to 41 ms. The new
        // delay takes effect from the next repost.
        mFrameTime = (int) (1000 / 12 / scale);
    }
}
