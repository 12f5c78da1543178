package com.zennerel.client;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.zennerel.client.app.controller.AppController;
import com.zennerel.client.app.controller.BaseLocalController;
import com.zennerel.client.util.SharedWrapper;

import backend.Backend;

/** Test helpers: the backend stand-in, starting screens, following the intents they start, and what a screen shows. */
public final class AppRun {

    private AppRun() {
    }

    /** Starts the backend stand-in on a free loopback port and points the app's hosts at it. */
    public static String startBackend() throws IOException {
        String url = Backend.start(0);
        System.setProperty("mdd.backend", url);
        return url;
    }

    /**
     * Each test has a new Application, but the app's statics outlive it: point the local store at
     * the new Application's preferences, as a fresh install.
     */
    public static void freshInstall() {
        Map<?, ?> wrappers = ReflectionHelpers.getStaticField(SharedWrapper.class, "instances");
        wrappers.clear();
        BaseLocalController.sharedWrapper = null;
        BaseLocalController.init();
        // what MddApp.onCreate stored in the store just replaced
        AppController.setApplicationAttachTime(System.currentTimeMillis());
        // a click debounce left closed by the last test's looper, which ends with it
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** A phone on Wi-Fi: the app names the network type in its request headers. */
    public static void wifi() {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** The permissions the app asks for, as a user who granted them on an earlier start. */
    public static void grantPermissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** Runs the main looper and waits for the background HTTP calls, a few rounds. */
    public static void idle() {
        int waited = 0;
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            if (i == 19 && (calling() || !ShadowLooper.shadowMainLooper().isIdle()) && ++waited < 100) {   // a call still on its way (a slow machine), or its answer just posted: up to five seconds more
                i--;
            }
        }
    }

    /** Whether an HTTP call is under way: an OkHttp call thread, or an Rx I/O thread at work or blocked on a lock, such as a class loader's (an idle one waits). */
    private static boolean calling() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http") || (t.getName().startsWith("RxIoScheduler") && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.BLOCKED))) {
                return true;
            }
        }
        return false;
    }

    /** The next activity that {@code from} started, created and resumed. */
    public static Activity follow(Activity from) {
        Intent next;
        do {
            next = Shadows.shadowOf(from).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
            }
        } while (next != null && next.getComponent() == null);
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return open(cls, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Leaves target/NAME.png and target/NAME.txt: the screen and its visible texts. */
    public static void snapshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth();   // as laid out: the screen stays as the user sees it, for the taps after
        int h = root.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target");
        dir.mkdirs();
        try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            txt.println(activity.getClass().getName());
            for (String text : texts(activity)) {
                txt.println(text);
            }
        }
    }

    /**
     * Signs in as the app does: the login screen with the mobile and password, through LoginPresenter and the
     * backend stand-in; LoginController then holds the user. Needs the backend started. The phone is in China (the
     * login screen formats the number for the default locale and removes only spaces). Returns whether it logged in.
     */
    public static boolean login(String mobile, String password) {
        wifi();
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.CHINA);
        com.zennerel.client.ui.activity.usermodule.LoginAty login = open(com.zennerel.client.ui.activity.usermodule.LoginAty.class,
                new Intent(RuntimeEnvironment.getApplication(), com.zennerel.client.ui.activity.usermodule.LoginAty.class));
        type(login.mEtPhone, mobile);
        type(login.mEtPwd, password);
        tap(login.mBtnLogin);
        java.util.Locale.setDefault(locale);
        return com.zennerel.client.app.controller.LoginController.isLogin();
    }

    /**
     * A user's tap: fails unless the view is shown, enabled, has a width and a height, lies in its window once
     * scrolled to (as a user scrolls to it) and shows a word or a picture; then, after the app's click debounce has
     * passed, it clicks and lets the app settle.
     */
    public static void tap(View view) {
        reach(view);
        if (!showsSomething(view)) {
            throw new AssertionError("shows no word or picture: " + name(view));
        }
        core.base.utils.CommonUtil.lastClickTime = 0;
        if (view.getParent() instanceof android.widget.AdapterView && !view.hasOnClickListeners()) {   // a list or grid row: its list hears the tap
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int at = list.getPositionForView(view);
            list.performItemClick(view, at, list.getItemIdAtPosition(at));
        } else {
            view.performClick();
        }
        idle();
    }

    /** Types into a field as a user does: it must be reachable as {@link #tap} requires; then the text is entered. */
    public static void type(TextView field, String text) {
        reach(field);
        field.setText(text);
        idle();
    }

    private static void reach(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + name(view));
        }
        if (!view.isEnabled()) {
            throw new AssertionError("not enabled: " + name(view));
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);   // the scroll laid out; nothing is asked of the network
        android.graphics.Rect seen = new android.graphics.Rect();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("no size (" + view.getWidth() + "x" + view.getHeight() + "): " + name(view));
        }
        if (!view.getGlobalVisibleRect(seen) || seen.width() <= 0 || seen.height() <= 0) {
            throw new AssertionError("outside its window: " + name(view));
        }
        int window = view.getRootView().getHeight();
        if (seen.width() < view.getWidth() || seen.height() < Math.min(view.getHeight(), window)) {   // whole, or a window's height of it
            throw new AssertionError("only " + seen.width() + "x" + seen.height() + " of " + view.getWidth() + "x"
                    + view.getHeight() + " inside its window: " + name(view));
        }
    }

    /** A word, or a picture the view shows itself (an image or an icon beside a word); a background alone is no word. */
    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText() != null && text.getText().toString().trim().length() > 0) {
                return true;
            }
            for (android.graphics.drawable.Drawable d : text.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
        }
        if (view instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) view).getButtonDrawable() != null) {
            return true;   // a check box or radio shows its box
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String name(View view) {
        String id = "id " + view.getId();
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // an id the code made, or none
        }
        return view.getClass().getSimpleName() + " " + id;
    }

    /** Turns the open area picker's three wheels to these names, as a user's fingers would, and confirms. */
    public static void pickArea(String province, String city, String district) {
        com.zennerel.client.view.citypickerview.CityPickerView cities = com.zennerel.client.view.citypickerview.CityPickerView.getInstance();
        spin(cities.provincePicker, province);
        spin(cities.cityPicker, city);
        spin(cities.districtPicker, district);
        ArrayList<View> found = new ArrayList<>();
        cities.popupWindow.getContentView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    /** A wheel turned to the row showing this name: its value changes as a fling changes it, telling its listener. */
    private static void spin(android.widget.NumberPicker wheel, String name) {
        int row = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(name);
        if (row < 0) {
            throw new AssertionError(name + " not in " + java.util.Arrays.toString(wheel.getDisplayedValues()));
        }
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, row), ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    /** Taps the home nav-grid item whose server config names {@code resource}; returns the screen it opens. */
    public static Activity tapHomeNav(com.zennerel.client.ui.activity.MainTabAty main, String resource) {
        com.zennerel.client.home.HomeRootNewFragment home = (com.zennerel.client.home.HomeRootNewFragment)
                main.mFragments[com.zennerel.client.ui.activity.MainTabAty.FRAGMENT_HOME];
        int at = 0;
        while (!resource.equals(home.opWildcardBean.getNavItemBean().data.mapinfos.get(at).getOpItemBean().resource)) {
            at++;
        }
        home.rvNav.scrollToPosition(at);
        idle();
        tap(home.rvNav.findViewHolderForAdapterPosition(at).itemView);
        return follow(main);
    }
}
