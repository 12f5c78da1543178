/*
 * Clips the image to an oval or to a rounded rectangle filling the padded content area. The
 * setters store cornerRadius or oval and invalidate. onDraw rebuilds the clip path from them on
 * every draw, and oval wins over the radius.
 */
package core.base.views.imageview.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView with one corner radius (pixels) on all corners, or an oval.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Pixels, used for both x and y. It starts at 0, which gives square corners until
     * setCornerRadius is called.
     */
    public float cornerRadius;
    public boolean oval;
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clipPath.reset();
        // cornerRadius is ignored here; a content area that is not square yields an ellipse, not a
        // circle.
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
