package core.base.views.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import core.base.utils.ABAppUtil;

/**
 * Immersive status bar: the content is laid out under a transparent status bar, and the top views
 * get padding or height for it. "Dark mode" means dark status bar icons, for light title bars.
 */
public class MddStatusBarUtils {

    /**
     * Tint over the content when the status bar is not fully transparent.
     */
    public static final int TRANSLUCENT_COLOR = 0x33000000;

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * @param darkIcons   dark icons (for a light title bar) instead of white ones
     * @param transparent fully transparent; else TRANSLUCENT_COLOR
     */
    public static void setStatusBarLightMode(Activity activity, boolean darkIcons, boolean transparent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(transparent ? Color.TRANSPARENT : TRANSLUCENT_COLOR);
        ABAppUtil.setWindowStatusBarLightMode(window, darkIcons);
    }

    public static void setStatusBarMode(Activity activity, boolean darkIcons, boolean transparent) {
        setStatusBarLightMode(activity, darkIcons, transparent);
    }

    public static void setStatusBarDarkMode(boolean darkIcons, Activity activity) {
        setStatusBarLightMode(activity, darkIcons, true);
    }

    public static void setStatusBarMode(boolean darkIcons, Activity activity) {
        setStatusBarDarkMode(darkIcons, activity);
    }

    /**
     * A plain status bar of the colour resource colorRes.
     */
    public static void setStatusBarColor3(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Top padding of view becomes the status bar height plus extra pixels, so its content starts
     * below the status bar.
     */
    public static void setPaddingForStatusBar(Activity activity, View view, int extra) {
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(activity) + extra,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setTitleBarPadding(Activity activity, View view, int extra) {
        setPaddingForStatusBar(activity, view, extra);
    }

    /**
     * Makes view taller by the status bar height and pads its top by as much.
     */
    public static void increaseHeightByStatusBar(Context context, View view) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * view (a placeholder under the status bar) gets the status bar's height.
     */
    public static void setStatusBarViewHeight(Context context, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = getStatusBarHeight(context);
        view.setLayoutParams(lp);
    }
}
