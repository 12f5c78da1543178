/*
 * Draws its text itself instead of calling super.onDraw, so that wrapped lines fill the full view
 * width. onDraw walks the lines of the normal layout. Each line except the last that does not end
 * in a newline is drawn one character at a time, with the leftover width shared equally between
 * the gaps. Other lines are drawn as they are. mViewWidth and mLineY are set in onDraw and read by
 * drawScaledText for the current line.
 */
package com.zennerel.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文本控件类
 */

public class AutoLineTextView extends TextView {
    public int mViewWidth;
    public int mLineY;

    public AutoLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false for null, empty, or newline-terminated lines, which end a paragraph and keep
     * their natural spacing; returns true otherwise.
     */
    private boolean needScale(String line) {
        if (line == null || line.length() == 0) {
            return false;
        } else {
            return line.charAt(line.length() - 1) != '\n';
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        mViewWidth = getMeasuredWidth();
        String text = getText().toString();
        mLineY = 0;

        // The first baseline is placed one text size in pixels below the top, with no padding
        // added.
        mLineY += (int) getTextSize();

        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        int lineNum = 0;

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line step is ceil(descent - ascent) times the spacing multiplier plus the extra spacing.
        // For example, 20.4 rounds up to 21, and with a multiplier of 1.2 and no extra spacing
        // 25.2 truncates to 25.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout
                .getSpacingAdd());
        for (lineNum = 0; lineNum < layout.getLineCount(); lineNum++) {
            int lineStart = layout.getLineStart(lineNum);
            int lineEnd = layout.getLineEnd(lineNum);
            // Natural width of this line; drawScaledText spreads the difference between it and the
            // view width.
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            if (lineNum < layout.getLineCount() - 1) {
                if (needScale(line)) {
                    drawScaledText(canvas, lineStart, line, width);
                } else {
                    canvas.drawText(line, 0, mLineY, paint);
                }
            } else {
                canvas.drawText(line, 0, mLineY, paint);
            }

            mLineY += textHeight;
        }
    }

    private void drawScaledText(Canvas canvas, int lineStart, String line, float lineWidth) {
        float x = 0;
        // A line with more than three characters starting with two ASCII spaces has those spaces
        // drawn at natural width and dropped before the rest is spread.
        if (isFirstLineOfParagraph(lineStart, line)) {
            String blanks = "  ";
            canvas.drawText(blanks, x, mLineY, getPaint());
            float bw = StaticLayout.getDesiredWidth(blanks, getPaint());
            x += bw;

            line = line.substring(2);
        }

        // One gap between each pair of neighbouring characters, so an 11-character line has 10
        // gaps.
        int gapCount = line.length() - 1;
        int i = 0;
        // Two leading ideographic spaces are drawn at natural width, and the spreading loop starts
        // after them.
        if (line.length() > 2 && line.charAt(0) == '\u3000'
                && line.charAt(1) == '\u3000') {
            String remove = line.substring(0, 2);
            float cw = StaticLayout.getDesiredWidth(remove, getPaint());
            canvas.drawText(remove, x, mLineY, getPaint());
            x += cw;
            i = 2;
        }

        // Extra space added after each character; for example, a 300 px view with a 280 px line of
        // 11 characters adds 20 / 10 = 2 px per gap.
        float d = (mViewWidth - lineWidth) / gapCount;
        for (; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, mLineY, getPaint());
            x += cw + d;
        }
    }

    /**
     * Treats a line as a paragraph start when it has more than three characters and begins with
     * two ASCII spaces.
     */
    private boolean isFirstLineOfParagraph(int lineStart, String line) {
        return line.length() > 3 && line.charAt(0) == ' '
                && line.charAt(1) == ' ';
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
