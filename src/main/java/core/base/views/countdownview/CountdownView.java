/*
 * Shows a countdown as a row of text blocks, one per time unit, each followed by a suffix view.
 * start cancels any running timer, draws the full time, then lets a CountDownTimer redraw through
 * updateShow on each tick until onFinish draws zero and tells the listener. updateShow stores the
 * time in remainTime first, because getHour, getMinute and getSecond read that field rather than
 * an argument. The show flags drive both updateVisibility and the hour formula; dynamicShow
 * changes them and reapplies visibility before restyling the views.
 */
package core.base.views.countdownview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Countdown shown as "HH:mm:ss" (days and milliseconds optional), one text block per unit with
 * ":" suffixes between them. start(ms) runs it; the listener hears when it reaches zero.
 */
public class CountdownView extends LinearLayout {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    /**
     * Unit sizes in milliseconds; updateShow and the getters split a time into units by division
     * and remainder with these.
     */
    public static final long MS_SECOND = 1000;
    public static final long MS_MINUTE = 60 * MS_SECOND;
    public static final long MS_HOUR = 60 * MS_MINUTE;
    public static final long MS_DAY = 24 * MS_HOUR;

    public TextView dayView, hourView, minuteView, secondView, millisecondView;
    public TextView daySuffix, hourSuffix, minuteSuffix, secondSuffix;
    /**
     * By default only hours, minutes and seconds are visible; getHour also reads showDay to decide
     * whether days fold into hours.
     */
    public boolean showDay, showHour = true, showMinute = true, showSecond = true, showMillisecond;
    /**
     * Last time drawn, in milliseconds; the getters derive their values from it.
     */
    public long remainTime;
    public CountDownTimer timer;
    public OnCountdownEndListener onCountdownEndListener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Views are added in display order, so each unit's suffix sits right after it.
        dayView = addTimeView();
        daySuffix = addSuffixView("天");
        hourView = addTimeView();
        hourSuffix = addSuffixView(":");
        minuteView = addTimeView();
        minuteSuffix = addSuffixView(":");
        secondView = addTimeView();
        secondSuffix = addSuffixView(".");
        millisecondView = addTimeView();
        // Applies the default flags and shows zeros until start is called.
        updateVisibility();
        updateShow(0);
    }

    public TextView addTimeView() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        addView(view);
        return view;
    }

    public TextView addSuffixView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.BLACK);
        addView(view);
        return view;
    }

    public void updateVisibility() {
        dayView.setVisibility(showDay ? VISIBLE : GONE);
        daySuffix.setVisibility(showDay ? VISIBLE : GONE);
        hourView.setVisibility(showHour ? VISIBLE : GONE);
        // A separator is shown only when a later unit is visible, so none dangles at the end;
        // hours and seconds without minutes still get one colon.
        hourSuffix.setVisibility(showHour && (showMinute || showSecond) ? VISIBLE : GONE);
        minuteView.setVisibility(showMinute ? VISIBLE : GONE);
        minuteSuffix.setVisibility(showMinute && showSecond ? VISIBLE : GONE);
        secondView.setVisibility(showSecond ? VISIBLE : GONE);
        secondSuffix.setVisibility(showSecond && showMillisecond ? VISIBLE : GONE);
        millisecondView.setVisibility(showMillisecond ? VISIBLE : GONE);
    }

    /**
     * Counts down from ms milliseconds. A value of 0 or less shows zero and ends at once.
     */
    public void start(long ms) {
        // Cancels any earlier timer first so two timers never update the same views.
        stop();
        if (ms <= 0) {
            allShowZero();
            if (onCountdownEndListener != null) {
                onCountdownEndListener.onEnd(this);
            }
            return;
        }
        updateShow(ms);
        // Ticks every 10 ms when milliseconds are shown so the hundredths field moves, otherwise
        // every second; the interval is fixed for this timer, so a later flag change takes effect
        // at the next start.
        timer = new CountDownTimer(ms, showMillisecond ? 10 : MS_SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // allShowZero also cancels and clears this finished timer, so timer is null by the
                // time the end is reported.
                allShowZero();
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void allShowZero() {
        stop();
        updateShow(0);
    }

    public void updateShow(long ms) {
        // Must come first: the getters below read remainTime.
        remainTime = ms;
        // Days are not zero-padded, so 3 days show as "3".
        dayView.setText(String.valueOf(ms / MS_DAY));
        hourView.setText(twoDigits(getHour()));
        minuteView.setText(twoDigits(getMinute()));
        secondView.setText(twoDigits(getSecond()));
        // Hundredths of a second: 1234 ms gives 234 / 10 = 23, shown as "23".
        millisecondView.setText(twoDigits((int) (ms % MS_SECOND / 10)));
    }

    public static String twoDigits(int value) {
        // Locale.US keeps ASCII digits whatever the device locale; values over 99, such as 120
        // hours, print in full.
        return String.format(Locale.US, "%02d", value);
    }

    public long getRemainTime() {
        return remainTime;
    }

    /**
     * Hours left; whole days count in when days are not shown.
     */
    public int getHour() {
        long hours = remainTime / MS_HOUR;
        // Example: 90,061,000 ms is 25 whole hours; with days shown this gives 1 (the day view
        // shows 1), otherwise 25.
        return (int) (showDay ? hours % 24 : hours);
    }

    public int getMinute() {
        // Remainder within the hour, then whole minutes: 90,061,000 % 3,600,000 = 61,000, which
        // gives 1.
        return (int) (remainTime % MS_HOUR / MS_MINUTE);
    }

    public int getSecond() {
        return (int) (remainTime % MS_MINUTE / MS_SECOND);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        onCountdownEndListener = listener;
    }

    public void dynamicShow(DynamicConfig config) {
        if (config.showDay != null) {
            showDay = config.showDay;
        }
        if (config.showHour != null) {
            showHour = config.showHour;
        }
        if (config.showMinute != null) {
            showMinute = config.showMinute;
        }
        if (config.showSecond != null) {
            showSecond = config.showSecond;
        }
        if (config.showMillisecond != null) {
            showMillisecond = config.showMillisecond;
        }
        // Visibility is reapplied on every call, even when no flag was set.
        updateVisibility();
        TextView[] times = {dayView, hourView, minuteView, secondView, millisecondView};
        TextView[] suffixes = {daySuffix, hourSuffix, minuteSuffix, secondSuffix};
        for (TextView view : times) {
            if (config.timeTextSize != null) {
                // Sizes are in sp, so they follow the user's font scale.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.timeTextSize);
            }
            if (config.timeTextColor != null) {
                view.setTextColor(config.timeTextColor);
            }
            if (config.backgroundInfo != null) {
                // Backgrounds go only on the time blocks, never on the suffixes.
                applyBackground(view, config.backgroundInfo);
            }
        }
        for (TextView view : suffixes) {
            if (config.suffixTextSize != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.suffixTextSize);
            }
            if (config.suffixTextColor != null) {
                view.setTextColor(config.suffixTextColor);
            }
        }
    }

    public void applyBackground(TextView view, DynamicConfig.BackgroundInfo info) {
        // dp values in info are scaled by density; for example radius 4 at density 2 gives 8 px
        // corners.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        if (info.color != null) {
            bg.setColor(info.color);
        }
        if (info.radius != null) {
            bg.setCornerRadius(info.radius * density);
        }
        // A border needs showTimeBgBorder to be TRUE and a line colour; its width defaults to 1 dp
        // and is never under 1 px.
        if (Boolean.TRUE.equals(info.showTimeBgBorder) && info.divisionLineColor != null) {
            float line = info.divisionLineSize == null ? 1 : info.divisionLineSize;
            bg.setStroke(Math.max(1, (int) (line * density)), info.divisionLineColor);
        }
        view.setBackground(bg);
        if (info.size != null) {
            // size 20 at density 3 gives a 60 px minimum square and 12 px of side padding.
            int pad = (int) (info.size * density / 5);
            view.setPadding(pad, 0, pad, 0);
            view.setMinWidth((int) (info.size * density));
            view.setMinHeight((int) (info.size * density));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the timer so it stops updating views and calling the listener once the view
        // leaves the window.
        stop();
        super.onDetachedFromWindow();
    }
}
