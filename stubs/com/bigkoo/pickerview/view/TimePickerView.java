// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): TimePickerView.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year/month/day/hour/minute/second wheels within the builder's range, shown over the bottom of
 * the activity; returnData() hands the wheels' time to the OnTimeSelectListener.
 */
public class TimePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final FrameLayout mRootView;
    private final View mContentView;
    private final WheelView[] mWheels = new WheelView[6];
    /** The value shown by item 0 of each wheel. */
    private final int[] mMin = new int[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private Calendar mDate;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        Context context = options.context;
        // Without a given range the stub spans a hundred years either side of now, whereas the
        // library defaults to the years 1900 to 2100.
        mStart = options.startDate != null ? options.startDate : yearsFromNow(-100);
        mEnd = options.endDate != null ? options.endDate : yearsFromNow(100);
        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(0x60000000);
        mRootView.setClickable(true);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (options.layoutRes != 0) {
            mContentView = LayoutInflater.from(context).inflate(options.layoutRes, mRootView, false);
            for (int i = 0; i < 6; i++) {
                int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
                mWheels[i] = id != 0 ? (WheelView) mContentView.findViewById(id) : null;
            }
            if (options.customListener != null) {
                options.customListener.customLayout(mContentView);
            }
        } else {
            mContentView = createDefaultLayout(context);
        }
        mContentView.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        mRootView.addView(mContentView, params);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            final boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel.setCyclic(options.cyclic);
            wheel.setLabel(options.labels[i]);
            wheel.isCenterLabel(options.centerLabel);
            wheel.setDividerColor(options.dividerColor);
            wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    setDate(readWheels());
                }
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar yearsFromNow(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar;
    }

    private View createDefaultLayout(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(40, 30, 40, 30);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(40, 30, 40, 30);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submit.setGravity(Gravity.END);
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            mWheels[i] = new WheelView(context);
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(wheels);
        return content;
    }

    /** Sets the wheels to date, kept within the range. */
    public void setDate(Calendar date) {
        Calendar value = (Calendar) date.clone();
        if (value.before(mStart)) {
            value = (Calendar) mStart.clone();
        } else if (value.after(mEnd)) {
            value = (Calendar) mEnd.clone();
        }
        mDate = value;
        for (int i = 0; i < 6; i++) {
            int min;
            int max;
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= value.get(FIELDS[j]) == mStart.get(FIELDS[j]);
                atEnd &= value.get(FIELDS[j]) == mEnd.get(FIELDS[j]);
            }
            max = value.getActualMaximum(FIELDS[i]);
            min = value.getActualMinimum(FIELDS[i]);
            if (i == 0) {
                min = mStart.get(Calendar.YEAR);
                max = mEnd.get(Calendar.YEAR);
            } else {
                if (atStart) {
                    min = mStart.get(FIELDS[i]);
                }
                if (atEnd) {
                    max = mEnd.get(FIELDS[i]);
                }
            }
            int current = Math.max(min, Math.min(max, value.get(FIELDS[i])));
            if (i < 2) {
                // Year and month change with the day clamped, so 31 Jan never rolls into March.
                int day = value.get(Calendar.DAY_OF_MONTH);
                value.set(Calendar.DAY_OF_MONTH, 1);
                value.set(FIELDS[i], current);
                value.set(Calendar.DAY_OF_MONTH, Math.min(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                value.set(FIELDS[i], current);
            }
            mMin[i] = min;
            WheelView wheel = mWheels[i];
            if (wheel != null) {
                List<String> items = new ArrayList<>();
                int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
                for (int v = min; v <= max; v++) {
                    items.add(String.valueOf(v + offset));
                }
                wheel.setItems(items);
                wheel.setCurrentItem(current - min);
            }
        }
    }

    private Calendar readWheels() {
        Calendar calendar = (Calendar) mDate.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] != null && mWheels[i].getVisibility() == View.VISIBLE) {
                int value = mMin[i] + mWheels[i].getCurrentItem();
                if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                    value = Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
                calendar.set(FIELDS[i], value);
            } else if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                calendar.set(FIELDS[i], Math.min(mDate.get(Calendar.DAY_OF_MONTH),
                        calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        }
        return calendar;
    }

    /** Hands the wheels' time to the listener. */
    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            // Passes the content view as v, whereas the library passes the view that was given to
            // show(View).
            mOptions.timeSelectListener.onTimeSelect(readWheels().getTime(), mContentView);
        }
    }

    /** Shows the picker over the bottom of the activity's content. */
    public void show() {
        if (isShowing() || !(mOptions.context instanceof Activity)) {
            return;
        }
        // Adds the picker to the activity's content view with no animation, whereas the library
        // slides it into the window's decor view.
        ViewGroup decor = ((Activity) mOptions.context).findViewById(android.R.id.content);
        decor.addView(mRootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    /**
     * Removes the picker at once, with none of the library's exit animation.
     */
    public void dismiss() {
        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }
}
