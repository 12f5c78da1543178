/*
 * Static helpers that let an activity's layout draw under the status bar and tint that bar across
 * Android versions. The version-checked methods do nothing below API 19. On 19–20 they set
 * FLAG_TRANSLUCENT_STATUS and place a View of status-bar height into the hierarchy to show a
 * colour or a black overlay, while on 21+ some set the window's status bar colour directly.
 * Content and DrawerLayout variants then adjust fitsSystemWindows, clipToPadding and top padding
 * so views line up under the bar. The drawer methods expect the DrawerLayout's child 0 to be the
 * main content ViewGroup and child 1 the drawer ViewGroup.
 */
package core.base.system;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import core.base.utils.ABAppUtil;

public class StatusBarUtil
{
    /**
     * Overlay alpha out of 255 used by the default methods; 112 draws black at about 44% opacity.
     */
    public static final int DEFAULT_ALPHA = 112;
    public static final int KITKAT_API_LEVEL = 19;
    public StatusBarUtil()
    {
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels. If the resource is missing,
     * getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException. Every
     * status bar view created here uses this height.
     */
    public static int getStatusBarHeight(Context context)
    {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    /**
     * Does the same lookup but returns -1 instead of throwing when the dimension is absent;
     * callers add that value as it is.
     */
    public static int getStatusBarHeightIfPresent(Context context)
    {
        Resources resources = context.getResources();
        int id_status_bar_height = resources.getIdentifier("status_bar_height", "dimen", "android");
        if(id_status_bar_height > 0)
            return resources.getDimensionPixelSize(id_status_bar_height);
        else
            return -1;
    }

    /**
     * Acts on the first child of android.R.id.content, which is the root of the layout passed to
     * setContentView. It must therefore run after setContentView, otherwise getChildAt(0) is null
     * and the next call throws NullPointerException. With true, the root is padded by the system
     * window insets and does not draw under the bar.
     */
    public static void setContentFitsSystemWindows(Activity activity, boolean useDefaultStatusBarColor)
    {
        ViewGroup contentViewGroup = (ViewGroup)activity.findViewById(android.R.id.content);
        ViewGroup v = (ViewGroup)contentViewGroup.getChildAt(0);
        v.setFitsSystemWindows(useDefaultStatusBarColor);
        v.setClipToPadding(useDefaultStatusBarColor);
    }

    public static void setTranslucentStatusBarDefault(Activity activity)
    {
        setTranslucentWithAlphaView(activity, DEFAULT_ALPHA);
    }

    // 将状态栏颜色置为半透明灰色
    public static void setTranslucentWithAlphaView(Activity activity, int alpha)
    {
        // Makes the bar translucent and the content fit below it, then lays a black overlay of the
        // given alpha over the status bar area.
        if (Build.VERSION.SDK_INT < KITKAT_API_LEVEL) {
            return;
        }

        setTranslucent(activity);
        // 给状态栏上色
        addAlphaStatusBarView(activity, alpha);

        return;
    }

    public static void setTranslucentStatusBarLayout(Activity activity, boolean useDefaultStatusBarColor)
    {
        if (Build.VERSION.SDK_INT < KITKAT_API_LEVEL) {
            return;
        }
        // Unlike setTranslucent, the caller chooses whether the content fits system windows; false
        // lets the layout draw under the bar.
        setTranslucentFlags(activity);
        setContentFitsSystemWindows(activity, useDefaultStatusBarColor);

        return;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentFlags(Activity activity)
    {
        // On 21+ the translucent-status flag is cleared, the window draws its own bar background
        // in fully transparent colour, and translucent navigation is also requested. Otherwise
        // only FLAG_TRANSLUCENT_STATUS is set, and this method checks no lower version bound
        // itself.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); // 导航栏设置为半透明
            window.setStatusBarColor(0x00000000); // 指定状态栏颜色
        } else
        {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        return;
    }

    public static void setTranslucent(Activity activity)
    {
        if(Build.VERSION.SDK_INT >= KITKAT_API_LEVEL)
        {
            setTranslucentFlags(activity);
            enableContentFitsSystemWindows(activity);
        }
        return;
    }

    public static void setTranslucentFlagAndContent(Activity activity)
    {
        if(Build.VERSION.SDK_INT >= KITKAT_API_LEVEL)
        {
            // Sets only the translucent-status flag, even on 21+, whereas setTranslucent goes
            // through setTranslucentFlags.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            enableContentFitsSystemWindows(activity);
        }
    }
    public static void enableContentFitsSystemWindows(Activity activity)
    {
        setContentFitsSystemWindows(activity, true);
    }
    public static void setTranslucentForDrawerDefault(Activity activity, DrawerLayout drawerLayout)
    {
        setTranslucentForDrawerWithAlphaView(activity, drawerLayout, DEFAULT_ALPHA);
    }

    /**
     * Drawer counterpart of setTranslucentWithAlphaView; the overlay goes onto the activity's
     * content container, not into the DrawerLayout.
     */
    public static void setTranslucentForDrawerWithAlphaView(Activity activity, DrawerLayout drawerLayout, int alpha)
    {
        // 小于4.4的系统版本不设置沉浸式
        if (Build.VERSION.SDK_INT < KITKAT_API_LEVEL) {
            return;
        }
        // 大于或者等于4.4的系统版本设置沉浸式
        setTranslucentForDrawer(activity, drawerLayout);
        // 给状态栏上色
        addAlphaStatusBarView(activity, alpha);

        return;
    }

    public static void setTranslucentForDrawer(Activity activity, DrawerLayout drawerLayout)
    {
        // Makes the bar transparent (21+) or translucent (19–20), then turns off fitsSystemWindows
        // on the DrawerLayout, its content root and its drawer so that all of them draw under the
        // bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            //针对5.0以上版本的手机，直接修改状态栏颜色
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else
            {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            ViewGroup rootView = (ViewGroup)drawerLayout.getChildAt(0);
            // If the content root is not a LinearLayout and has a second child, that child gets
            // top padding equal to the bar height, and its other padding is reset to 0.
            if((rootView instanceof LinearLayout) || rootView.getChildAt(1) == null)
            {
                //DO nothing
            } else
            {
                View ll_container = rootView.getChildAt(1);
                ll_container.setPadding(0, getStatusBarHeight(activity), 0, 0);
            }
            ViewGroup drawer = (ViewGroup)drawerLayout.getChildAt(1);
            drawerLayout.setFitsSystemWindows(false);
            rootView.setFitsSystemWindows(false);
            rootView.setClipToPadding(true);
            drawer.setFitsSystemWindows(false);
        }
    }

    public static void setTranslucentForDrawerContentFitsSystemWindows(Activity activity, DrawerLayout drawerLayout)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Here the content root keeps fitsSystemWindows so it pads itself below the bar, while
            // the drawer and the DrawerLayout draw under it.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup rootView = (ViewGroup)drawerLayout.getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
            ViewGroup drawer = (ViewGroup)drawerLayout.getChildAt(1);
            drawer.setFitsSystemWindows(false);
            drawerLayout.setFitsSystemWindows(false);
        }
    }

    public static void addAlphaStatusBarView(Activity activity, int alpha)
    {
        // If the content container already has a second child, that child is removed before the
        // new overlay is appended, so repeated calls leave a single overlay. A second child of any
        // other kind is removed as well.
        ViewGroup contentView = (ViewGroup)activity.findViewById(android.R.id.content);
        if(contentView.getChildCount() > 1)
            contentView.removeViewAt(1);
        contentView.addView(createAlphaStatusBarView(activity, alpha));
    }

    //计算状态栏颜色
    public static int blendColor(int color, int alpha)
    {
        // Scales each RGB channel by 1 - alpha/255, rounds to the nearest value, and ORs in
        // 0xFF000000 so the result is opaque; the input's own alpha is ignored. For 0xFF8040 with
        // alpha 112 the factor is 143/255, which gives 143, 72 and 36, that is 0xFF8F4824. Alpha 0
        // keeps the colour and alpha 255 gives black.
        float b = 1.0F - (float)alpha / 255F;
        int r = 0xff & color >> 16;
        int g = 0xff & color >> 8;
        int b1 = 0xff & color >> 0;
        double coefficient = r * b;
        int r1 = (int)(0.5D + coefficient);
        coefficient = g * b;
        int g1 = (int)(coefficient + 0.5D);
        coefficient = b1 * b;
        int b2 = (int)(coefficient + 0.5D);
        return -16777216 | r1 << 16 | g1 << 8 | b2;
    }

    // 创建半透明矩形
    public static View createAlphaStatusBarView(Activity activity, int alpha)
    {
        // Creates a black rectangle with the given alpha, full width and status-bar height; it
        // uses LinearLayout params whatever the parent turns out to be.
        View alphaView = new View(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        alphaView.setLayoutParams(lp);
        alphaView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));

        return alphaView;
    }


    //创建矩形，即半透明效果
    public static View createBlendedStatusBarView(Activity activity, int color, int alpha)
    {
        // Same size, filled with the opaque colour that blendColor computes.
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(blendColor(color, alpha));
        return statusBarView;
    }

    //创建纯色矩形
    public static View createStatusBarView(Activity activity, int color)
    {
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }


    // 给状态栏上色
    public static void setStatusBarColor2(Activity activity, int statusColor)
    {
        // This local value shadows the class constant and has the same value, 112.
        int DEFAULT_ALPHA = 112;
        setStatusBarColorWithAlpha(activity,statusColor,DEFAULT_ALPHA);

        return;
    }

    // 给状态栏上色, 并且带上一层半透明色，
    public static void setStatusBarColorWithAlpha(Activity activity, int statusColor, int alpha)
    {
        //针对5.0以上版本的手机，直接修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On 21+ the window itself draws the bar in the blended colour, and no view is added.
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(blendColor(statusColor, alpha));
        }
        // 大于或者等于4.4的系统版本设置沉浸式
        else if(Build.VERSION.SDK_INT >= KITKAT_API_LEVEL)
        {
            // On 19–20 a blended view is appended to the decor view, and the content is made to
            // fit system windows so it starts below that view. Each call adds another view and
            // removes none of the earlier ones.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createBlendedStatusBarView(activity, statusColor, alpha);
            ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
            decorView.addView(statusBarView);
            enableContentFitsSystemWindows(activity);
        }

        return;
    }

    // 半透明状态栏上添加一层纯色矩形
    public static void setTranslucentStatusBarColor(Activity activity, int statusColor)
    {
        // Works like the 19–20 path of setStatusBarColorWithAlpha but uses the plain colour
        // without blending, and it runs on 21+ as well, there also using only the translucent
        // flag.
        if (Build.VERSION.SDK_INT < KITKAT_API_LEVEL) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View statusBarView = createStatusBarView(activity, statusColor);
        ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
        decorView.addView(statusBarView);
        enableContentFitsSystemWindows(activity);
    }

    public static void setStatusBarColorForDrawer(Activity activity, DrawerLayout drawerLayout, int statusColor)
    {
        int DEFAULT_ALPHA = 112;
        setStatusBarColorForDrawerWithAlpha(activity,drawerLayout, statusColor, DEFAULT_ALPHA);
        return;
    }

    /**
     * Inserts a plain colour view at index 0 of the DrawerLayout's content root, then also adds
     * the alpha overlay to the activity content, so the colour appears darkened by alpha.
     */
    public static void setStatusBarColorForDrawerWithAlpha(Activity activity, DrawerLayout drawerLayout, int statusColor, int alpha)
    {
        // 小于4.4的系统版本不设置沉浸式
        if (Build.VERSION.SDK_INT < KITKAT_API_LEVEL) {
            return;
        }
        //针对5.0以上版本的手机，直接修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(0x00000000);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // 给状态栏上色
        View statusBarView = createStatusBarView(activity, statusColor);
        ViewGroup rootView = (ViewGroup)drawerLayout.getChildAt(0);
        rootView.addView(statusBarView, 0);

        // After the insertion at index 0, child 1 is the root's original first child. It is padded
        // down by the bar height unless the root is a LinearLayout, where the inserted view
        // already takes space ahead of it.
        if((rootView instanceof LinearLayout) || rootView.getChildAt(1) == null)
        {
            //DO nothing
        } else
        {
            View ll_container = rootView.getChildAt(1);
            ll_container.setPadding(0, getStatusBarHeight(activity), 0, 0);
        }
        ViewGroup drawer = (ViewGroup)drawerLayout.getChildAt(1);
        drawerLayout.setFitsSystemWindows(false);
        rootView.setFitsSystemWindows(false);
        rootView.setClipToPadding(true);
        drawer.setFitsSystemWindows(false);
        addAlphaStatusBarView(activity, alpha);

        return;
    }

    public static void setDrawerStatusBarColor(Activity activity, DrawerLayout drawerLayout, int statusColor)
    {

        // 小于4.4的系统版本不设置沉浸式
        if (Build.VERSION.SDK_INT < KITKAT_API_LEVEL) {
            return;
        }
        // This check is always true after the early return. The layout changes match
        // setStatusBarColorForDrawerWithAlpha, but this version always uses the translucent flag
        // and adds no alpha overlay.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createStatusBarView(activity, statusColor);
            ViewGroup rootView = (ViewGroup)drawerLayout.getChildAt(0);
            rootView.addView(statusBarView, 0);
            if((rootView instanceof LinearLayout) || rootView.getChildAt(1) == null)
            {
                //DO nothing
            } else
            {
                View ll_container = rootView.getChildAt(1);
                ll_container.setPadding(0, getStatusBarHeight(activity), 0, 0);
            }
            ViewGroup drawer = (ViewGroup)drawerLayout.getChildAt(1);
            drawerLayout.setFitsSystemWindows(false);
            rootView.setFitsSystemWindows(false);
            rootView.setClipToPadding(true);
            drawer.setFitsSystemWindows(false);
        }

        return;
    }

    public static void setDrawerStatusBarColorOpaque(Activity activity, DrawerLayout drawerLayout, int statusColor)
    {
        // Alpha 0 makes the overlay that setStatusBarColorForDrawerWithAlpha adds fully
        // transparent, so the plain colour shows unchanged.
        int DEFAULT_ALPHA = 0;
        setStatusBarColorForDrawerWithAlpha(activity, drawerLayout, statusColor, DEFAULT_ALPHA);
        return;
    }

    /**
     * 设置状态栏颜色，textColorLight 为 true 时先切换状态栏字色模式
     *
     * @param activity -
     * @param statusColor -
     * @param textColorLight -
     */
    public static void setStatusBarColorLightMode(Activity activity, int statusColor, boolean textColorLight)
    {
        // The two ABAppUtil calls run only when textColorLight is true, and no version is checked
        // here. Alpha 0 makes blendColor return statusColor unchanged apart from being forced
        // opaque.
        if (textColorLight) {
            ABAppUtil.setStatusBarLightMode(true, activity);
            ABAppUtil.setWindowStatusBarLightMode(activity.getWindow(), true);
        }
        int DEFAULT_ALPHA = 0;
        setStatusBarColorWithAlpha(activity, statusColor, DEFAULT_ALPHA);
    }

    /**
     * 设置paddingTop ： 针对写入布局中的元素划到状态栏
     *
     * @param c
     * @param view
     */
    public static void addStatusBarPadding(Context c, View view)
    {
        // 只兼容 sdk >= 19
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
        {
            // Only a fixed positive height grows; MATCH_PARENT (-1) and WRAP_CONTENT (-2) stay as
            // they are, and null params skip this step. Padding is added to the current value, so
            // two calls add the bar height twice.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height > 0)
            {
                params.height = params.height + getStatusBarHeight(c);
            }

            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(c),
                    view.getPaddingRight(), view.getPaddingBottom());
        }

        return;
    }


    /**
     * 按状态栏高度增加 view 的高度和顶部 padding
     *
     * @param c
     * @param view
     */
    public static void addStatusBarOffset(Context c, View view)
    {
        // 只兼容 sdk >= 19
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
        {
            // Works like addStatusBarPadding, but the layout params must be non-null
            // MarginLayoutParams or the cast or field access throws. A missing status bar
            // dimension makes the offset -1, which is added as it is.
            int statusBarOffset = getStatusBarHeightIfPresent(c);
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (lp.height > 0)
                lp.height += statusBarOffset;
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop() + statusBarOffset,
                    view.getPaddingRight(),
                    view.getPaddingBottom());
        }
    }


}
