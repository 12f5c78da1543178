/*
 * Touch listener for TextViews that treats a ClickableSpan under the finger as a link. A press on
 * a span sets a selection over the span's range and schedules a long-press check. A release on a
 * span cancels that check and calls the span's onClick. A press or release off every span clears
 * the check and the selection. A single shared instance is handed out by getInstance, and the
 * pending long-press runnable lives in a field between the down and up events.
 */
package com.zennerel.client.utils.sliding.wight;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * 文本处理类
 */


public class LinkMovement implements View.OnTouchListener {

    /**
     * Pending long-press runnable; stays null until a press lands on a link on a long-clickable
     * view.
     */
    public CheckForLongPress longPressChecker;
    public static LinkMovement instance;

    /**
     * Schedules performLongClick after the system long-press timeout minus delay ms; views that
     * are not long-clickable get nothing. The runnable is built once and reused until
     * cancelLongPressCheck drops it.
     */
    private void postLongPressCheck(View view, int delay) {
        if (!view.isLongClickable()) {
            return;
        }
        if (this.longPressChecker == null) {
            this.longPressChecker = new CheckForLongPress(view);
        }
        int time = ViewConfiguration.getLongPressTimeout();
        // With a 500 ms timeout and a delay of 0, the long click fires 500 ms after the press
        // unless it is cancelled first.
        view.postDelayed(this.longPressChecker, (long) (time - delay));
    }

    public static LinkMovement getInstance() {
        if (instance == null) {
            instance = new LinkMovement();
        }
        return instance;
    }

    /**
     * Removes the pending runnable from the view's queue and nulls the field, so the next press
     * builds a new one for the view it is given.
     */
    private void cancelLongPressCheck(View view) {
        if (this.longPressChecker != null) {
            view.removeCallbacks(this.longPressChecker);
            this.longPressChecker = null;
        }
    }

    /**
     * Returns true only when a down or up event lands on a ClickableSpan. Every other case returns
     * false, so the view's own touch handling still runs.
     */
    public boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof TextView)) {
            return false;
        }
        TextView tv = (TextView) view;
        Object text = Spannable.Factory.getInstance().newSpannable(tv.getText());
        ClickableSpan[] link = null;
        boolean handled;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Turns the touch point into layout coordinates by removing the padding and adding
                // the scroll offset. For example, x=40 with 16 px left padding and no scroll looks
                // up layout x=24.
                x -= tv.getTotalPaddingLeft();
                y -= tv.getTotalPaddingTop();
                x += tv.getScrollX();
                y += tv.getScrollY();
                Layout layout = tv.getLayout();
                // y is reused here to hold the character offset under the finger, and the spans
                // are then looked up at that single offset.
                y = layout.getOffsetForHorizontal(layout.getLineForVertical(y), (float) x);
                link = ((Spannable) text).getSpans(y, y, ClickableSpan.class);
                if (link.length == 0) {
                    cancelLongPressCheck(view);
                    Selection.removeSelection((Spannable) text);
                    handled = false;
                } else {
                    // The long-press check is cancelled before onClick, so a tap released inside
                    // the timeout does not also fire a long click.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        cancelLongPressCheck(view);
                        link[0].onClick(tv);
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection((Spannable) text, ((Spannable) text).getSpanStart(link[0]),
                                ((Spannable) text).getSpanEnd(link[0]));
                        postLongPressCheck(view, 0);
                    }
                    handled = true;
                }
                return handled;
            // A move leaves any pending long-press check in place.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelLongPressCheck(view);
                break;
        }
        return false;


    }

    /**
     * Runnable that performs a long click on the view it was built with.
     */
    public final class CheckForLongPress implements Runnable {
        public View view;

        public CheckForLongPress(View view) {
            this.view = view;
        }

        public void run() {
            this.view.performLongClick();
        }
    }
}
