/*
 * Draws a horizontal rounded-rectangle progress bar: a full-width background, a filled bar whose
 * width is the progress percentage of the measured width, and a label reading either
 * "actual/complete" or a percentage. XML attributes set the colors and fraction mode at
 * construction, and onMeasure derives the corner radius from the height before onDraw uses it.
 * setProgress clamps the value and requests a redraw. The animation methods call setProgress from
 * a Timer thread every 15 ms, sharing the value field.
 */
package com.zennerel.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zennerel.client.R;

import core.base.log.MDDLogUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 圆角矩形进度条 view
 *
 */
public class RoundedRectProgressBar extends View {

    /**
     * setProgress overwrites this with "0" for a negative value. After that, the guarded
     * animation starters return at once, and onDraw pins the text to x = 0.
     */
    public String actualPlan;//实际完成
    public String completePlan;//计划完成


    public boolean isFractionNumber;//是否需要分数显示，例如4/5
    /**
     * The three colors stay 0, a fully transparent color, when the matching attribute is absent,
     * because the constructor sets them only for attributes present in the set.
     */
    public int backColor;//进度条背景
    public int barColor;//进度条颜色
    public int textColor;//进度条字体颜色
    public float radius;// 圆角半径


    /**
     * One paint is reused for the background, bar and label, so onDraw sets the color and style
     * before each shape.
     */
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int progress = 0;//进度

    public String getActualPlan() {
        return actualPlan;
    }

    public String getCompletePlan() {
        return completePlan;
    }

    public boolean isFractionNumber() {
        return isFractionNumber;
    }

    public void setActualPlan(String actualPlan) {
        this.actualPlan = actualPlan;
    }

    public void setCompletePlan(String completePlan) {
        this.completePlan = completePlan;
    }

    public void setFractionNumber(boolean fractionNumber) {
        isFractionNumber = fractionNumber;
    }

    public RoundedRectProgressBar(Context context) {
        this(context, null);
    }

    public RoundedRectProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedRectProgressBar, defStyleAttr, 0);
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            // getIndex returns a position within the RoundedRectProgressBar styleable array, so
            // the cases pick attributes by their place in that array.
            int attr = ta.getIndex(i);
            switch (attr) {
                case 0:
                    backColor = ta.getColor(attr, Color.GRAY);
                    break;
                case 1:
                    barColor = ta.getColor(attr, Color.GREEN);
                    break;
                case 2:
                    textColor = ta.getColor(attr, Color.WHITE);
                    break;
                case 3:
                    isFractionNumber = ta.getBoolean(attr, false);
                    break;
            }
        }
        // Returns the TypedArray to the system; it must not be read after this.
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(backColor);//背景颜色
        mPaint.setStyle(Paint.Style.FILL);//设置填充
        RectF storkRectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(storkRectF, radius, radius, mPaint);

        mPaint.setColor(barColor);//进度条颜色
        mPaint.setStyle(Paint.Style.FILL);//设置填充
        // In fraction mode with an actual count of "0", an empty rectangle is drawn, so no bar
        // shows even if progress is above 0.
        if (isFractionNumber && !TextUtils.isEmpty(actualPlan) && actualPlan.equals("0")) {
            RectF wakeuRrectF = new RectF(0, 0, 0, 0);
            canvas.drawRoundRect(wakeuRrectF, radius, radius, mPaint);
        } else {
            MDDLogUtil.v("progress", radius);
            MDDLogUtil.v("progress", progress);
            MDDLogUtil.v("progress--MeasuredWidth", (getMeasuredWidth() * progress / 100.0f));
            // Bar width is the progress percent of the width: a 200 px view at 45 gives 90 px.
            RectF wakeuRrectF = new RectF(0, 0, ((getMeasuredWidth() * progress / 100.0f)), getMeasuredHeight());

            canvas.drawRoundRect(wakeuRrectF, radius, radius, mPaint);
        }

        mPaint.setColor(textColor);//文字颜色
        mPaint.setTextSize((getMeasuredHeight()) / (1.2f));

        String st = null;
        if (isFractionNumber) {
            st = actualPlan + File.separator + completePlan;
        } else {
            st = "完成" + progress + "%";
        }

        // 文字宽度
        float textWidth = mPaint.measureText(st);


        float markderX = 0;
        // Below 30 percent the two text widths cancel, leaving the label 10 px right of the bar
        // end; otherwise it ends 10 px inside the bar. The integer math truncates: at 200 px and
        // 45 the bar ends at 90, so the label starts at 80 minus its width.
        if (progress < 30) {
            markderX = (getMeasuredWidth() * progress / 100) - mPaint.measureText(st) + (textWidth + 10);

        } else {
            markderX = (getMeasuredWidth() * progress / 100) - mPaint.measureText(st) - 10;

        }

        // Centres the text vertically: ascent is negative, so subtracting half of ascent plus
        // descent moves the baseline down by half the glyph box.
        float markerY = (getMeasuredHeight()) / 2.0f - mPaint.getFontMetrics().ascent / 2 - mPaint.getFontMetrics().descent / 2;
        if (getActualPlan() != null && getActualPlan().equals("0")) {
            markderX = 0;
        }


        canvas.drawText(st, markderX, markerY, mPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division: a 48 px height gives 9 + 10 = 19 px radius.
        radius = (getMeasuredHeight() / 5) + 10;//按高度计算圆角半径
    }

    public void setProgress(int progress) {
        if (progress > 100) {
            this.progress = 100;
        } else if (progress < 0) {
            this.progress = 0;
            // A negative value marks the actual count as "0", which hides the fraction-mode bar,
            // pins the label to the left and makes the guarded animations return early.
            setActualPlan("0");
        } else {
            this.progress = progress;
        }
        // postInvalidate may be called off the UI thread, which the Timer tasks below rely on.
        postInvalidate();
    }

    /**
     * Next value the running animation passes to setProgress; written by the start methods and by
     * the timer thread.
     */
    public int value = 0;

    private Timer mTimer;

    /**
     * Cancels the running animation, if any, so only one timer steps the shared value field.
     */
    private Timer restartTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        return mTimer;
    }

    public void startAnimProgress(int startProgress, int endValue) {
        if (getActualPlan() != null && getActualPlan().equals("0")) {
            return;
        }
        final Timer timer = restartTimer();
        this.value = startProgress;
        // Runs at once, then every 15 ms on the Timer thread; endValue itself is drawn before the
        // cancel, so 0 to 3 sets 0, 1, 2, 3.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //设置当前值
                setProgress(value);
                value++;
                if (value > endValue) {
                    timer.cancel();
                }

            }
        }, 0, 15);
    }


    public void startAnimProgressWithFloat(int startProgress, final float endValue) {
        if (getActualPlan() != null && getActualPlan().equals("0")) {
            return;
        }
        final Timer timer = restartTimer();
        this.value = startProgress;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //设置当前值
                setProgress(value);
                value++;
                // An int is compared with a float end: from 0 to 2.5 it sets 0, 1, 2 and stops
                // when value reaches 3.
                if (value > endValue) {
                    timer.cancel();
                }

            }
        }, 0, 15);
    }

    /**
     * Same stepping as the float variant but without the actual "0" check, so it still runs after
     * a negative progress.
     */
    public void startAnimProgressWithFloatNotListView(int startProgress, final float endValue) {
        final Timer timer = restartTimer();
        this.value = startProgress;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //设置当前值
                setProgress(value);
                value++;
                if (value > endValue) {
                    timer.cancel();
                }

            }
        }, 0, 15);
    }


}
