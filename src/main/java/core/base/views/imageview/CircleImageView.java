/*
 * Draws the image clipped to a circle centred in the padded content area, with a diameter equal to
 * the smaller content side. Each draw rebuilds the circle in the reused clipPath, clips the canvas
 * to it while the superclass draws, then restores the canvas.
 */
package core.base.views.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn inside the largest circle that fits its content area.
 */
public class CircleImageView extends AppCompatImageView {

    public final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Padding is excluded from the size; e.g. a 100x60 view with padding 10 gives 80x40, so
        // the circle has radius 20 and is centred at (50,30).
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        clipPath.reset();
        clipPath.addCircle(getPaddingLeft() + w / 2, getPaddingTop() + h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from affecting anything drawn later on the
        // same canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
