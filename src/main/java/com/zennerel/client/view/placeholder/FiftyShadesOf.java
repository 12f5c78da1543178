/*
 * Greys out placeholders over views and brings them back. include, includeIds and exclude build a
 * map from each TextView or ImageView found under the given views to a ViewState; no grey is
 * applied at that point. shade saves each state, then gives each view a grey drawable, and restore
 * or release undoes this. The shaded flag means only the first call in each direction has any
 * effect. The map and flag live on the instance, so one instance covers one shaded set of views.
 */
package com.zennerel.client.view.placeholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerel.client.view.placeholder.viewstate.ImageViewState;
import com.zennerel.client.view.placeholder.viewstate.TextViewState;
import com.zennerel.client.view.placeholder.viewstate.ViewState;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc: 方便灰度化/恢复操作类
 *
 */
public class FiftyShadesOf {
    public final Context context;
    /**
     * Keys are only leaf TextViews and ImageViews, never the containers walked to reach them.
     * Including a view twice replaces its earlier state object.
     */
    public HashMap<View, ViewState> viewStates;
    /**
     * animated takes effect on the next shade, where it is passed to every grey drawable.
     */
    public boolean shaded, animated = true;

    /**
     * Walks containers depth-first and registers leaves. Any other view type is skipped, and so is
     * a null from a failed id lookup, because instanceof is false for null.
     */
    private void shadeView(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            viewStates.put(view, new TextViewState(textView));
        } else if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            viewStates.put(view, new ImageViewState(imageView));
        } else if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // Children turn unclickable at include time, even if shade is never called. Of the
                // two undo methods, only restore makes them clickable again.
                child.setClickable(false);
                shadeView(child);
            }
        }
    }

    public FiftyShadesOf(Context context) {
        this.context = context;
        viewStates = new HashMap<>();
    }

    public static FiftyShadesOf create(Context context) {
        return new FiftyShadesOf(context);
    }

    /**
     * Removes only entries already in the map, so it must follow include or includeIds. Passing a
     * container does nothing, because containers are never keys.
     */
    public FiftyShadesOf exclude(View... views) {
        for (View view : views) {
            viewStates.remove(view);
        }
        return this;
    }

    public FiftyShadesOf setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    /**
     * Ids are resolved through Activity.findViewById. With any other kind of Context, nothing is
     * included.
     */
    public FiftyShadesOf includeIds(int... viewIds) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            for (int id : viewIds) {
                shadeView(activity.findViewById(id));
            }
        }
        return this;
    }

    public FiftyShadesOf include(View... views) {
        for (View view : views) {
            shadeView(view);
        }
        return this;
    }

    /**
     * Makes every registered view clickable, then lets its state put the original look back, faded
     * if the grey drawable is still the background.
     */
    public FiftyShadesOf restore() {
        if (!shaded) {
            return this;
        }
        for (Map.Entry<View, ViewState> viewStateEntry : viewStates.entrySet()) {
            View key = viewStateEntry.getKey();
            ViewState value = viewStateEntry.getValue();
            key.setClickable(true);
            value.restore();
        }
        shaded = false;
        return this;
    }

    /**
     * Does nothing if already shaded or if nothing was included, though the flag still turns true.
     */
    public FiftyShadesOf shade() {
        if (shaded) {
            return this;
        }
        for (ViewState viewState : viewStates.values()) {
            // For ImageViews, saveState also blanks the image, so they go empty before the grey
            // background arrives.
            viewState.saveState();
        }
        shaded = true;
        for (ViewState viewState : viewStates.values()) {
            viewState.applyGrey(animated);
        }
        return this;
    }

    /**
     * Same undo as restore, but clickability is left as include set it.
     */
    public FiftyShadesOf release() {
        if (!shaded) {
            return this;
        }
        for (ViewState viewState : viewStates.values()) {
            viewState.restore();
        }
        shaded = false;
        return this;
    }


}
