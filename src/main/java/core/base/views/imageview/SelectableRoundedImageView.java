/*
 * Clips the image to a rounded rectangle over the padded content area, with a separate radius for
 * each corner. The constructor sets all four corners to DEFAULT_RADIUS_DP in pixels.
 * setCornerRadii fills the shared radii array and requests a redraw. onDraw builds the clip path
 * from that array on every draw, then restores the canvas once the superclass has drawn.
 */
package core.base.views.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView with rounded corners; each corner's radius can be set on its own (pixels).
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    /**
     * In dp; the constructor multiplies it by screen density, e.g. 4 dp at density 2.0 gives 8 px
     * per corner.
     */
    public static final float DEFAULT_RADIUS_DP = 4;

    /**
     * Radii x/y of the corners: top left, top right, bottom right, bottom left.
     */
    public final float[] radii = new float[8];
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float r = DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        setCornerRadii(r, r, r, r);
    }

    /**
     * Arguments are pixels. Each radius is written twice, as x and y, so every corner is a
     * circular arc; e.g. rightTop lands in radii[2] and radii[3].
     */
    public void setCornerRadii(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        float[] r = {leftTop, rightTop, rightBottom, leftBottom};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = r[i];
            radii[2 * i + 1] = r[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clipPath.reset();
        // The rectangle is recomputed here, so padding or size changes take effect on the next
        // draw without other calls.
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
