/*
 * Converts dp and sp to whole pixels through TypedValue.applyDimension and reads the screen size
 * from a context's display metrics. Every dp overload funnels into dp2px(DisplayMetrics, float);
 * the one-argument form uses the system metrics rather than a context's. adapt rewrites an
 * activity's DisplayMetrics in place, so later conversions through that activity's resources use
 * the scaled density.
 */
package core.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * dp/sp to pixel conversion and screen size. Results are rounded to the nearest pixel.
 */
public class DensityUtil {

    /**
     * Width of the design drafts in dp; adapt() scales the density so that it fills the screen.
     */
    public static final float DESIGN_WIDTH_DP = 375f;

    public static int dp2px(int dp) {
        return dp2px(Resources.getSystem().getDisplayMetrics(), dp);
    }

    public static int dp2px(DisplayMetrics dm, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 is 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dp2px(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPixel(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int floatDpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Scales the activity's density so that DESIGN_WIDTH_DP dp is the screen width.
     */
    public static void adapt(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Example: a 1080-pixel-wide screen gives 1080 / 375 = 2.88 pixels per dp.
        float density = dm.widthPixels / DESIGN_WIDTH_DP;
        // The font-scale ratio is read before density is overwritten so sp text keeps it:
        // scaledDensity 3.3 over density 3.0 gives 1.1.
        float scale = dm.scaledDensity / dm.density;
        dm.density = density;
        dm.scaledDensity = density * scale;
        // DENSITY_DEFAULT is 160, so density 2.88 gives 460.8, truncated to densityDpi 460.
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    public static void adaptDensity(Activity activity) {
        adapt(activity);
    }
}
