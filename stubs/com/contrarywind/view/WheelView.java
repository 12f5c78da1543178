// Stand-in for Android-PickerView 4.x (com.contrarywind.view): WheelView.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the centre row is the selected one. Dragging turns the wheel
 * and it settles on the nearest item, telling its listener.
 */
public class WheelView extends View {

    private static final int VISIBLE_COUNT = 7;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintDivider = new Paint();
    private List<String> mItems = new ArrayList<>();
    private int mCurrentItem;
    private boolean mCyclic;
    private String mLabel;
    private boolean mCenterLabel = true;
    private float mItemHeight;
    private float mOffset;
    private float mLastY;
    private OnItemSelectedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mPaintCenter.setTextSize(textSize);
        mPaintCenter.setTextAlign(Paint.Align.CENTER);
        mPaintCenter.setColor(0xff2a2a2a);
        mPaintOuter.setTextSize(textSize);
        mPaintOuter.setTextAlign(Paint.Align.CENTER);
        mPaintOuter.setColor(0xffa8a8a8);
        mPaintDivider.setColor(0xffd5d5d5);
        mItemHeight = textSize * 2.2f;
    }

    public void setItems(List<String> items) {
        mItems = items != null ? items : new ArrayList<String>();
        if (mCurrentItem >= mItems.size()) {
            mCurrentItem = Math.max(0, mItems.size() - 1);
        }
        invalidate();
    }

    public int getItemsCount() {
        return mItems.size();
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = Math.max(0, Math.min(currentItem, mItems.size() - 1));
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    /** true: the label is drawn by the centre item only; false: by every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        mCenterLabel = isCenterLabel;
    }

    public void setTextColorCenter(int textColorCenter) {
        mPaintCenter.setColor(textColorCenter);
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        mPaintOuter.setColor(textColorOut);
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        mPaintDivider.setColor(dividerColor);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mItemHeight * VISIBLE_COUNT), heightMeasureSpec);
        int width = resolveSize((int) (mPaintCenter.getTextSize() * 4), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mItems.size();
        if (size == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaintDivider);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaintDivider);
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            // Rows are laid out flat at equal spacing, whereas the library's WheelView bends them
            // around a drum, so rows far from the centre are drawn smaller.
            float y = centerY + i * mItemHeight + mOffset;
            boolean center = Math.abs(y - centerY) < mItemHeight / 2;
            Paint paint = center ? mPaintCenter : mPaintOuter;
            String text = mItems.get(index);
            if (mLabel != null && (!mCenterLabel || center)) {
                text += mLabel;
            }
            canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                while (mOffset > mItemHeight / 2 && (mCyclic || mCurrentItem > 0)) {
                    mCurrentItem = (mCurrentItem - 1 + mItems.size()) % mItems.size();
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2 && (mCyclic || mCurrentItem < mItems.size() - 1)) {
                    mCurrentItem = (mCurrentItem + 1) % mItems.size();
                    mOffset += mItemHeight;
                }
                invalidate();
                return true;
            // A release snaps straight back onto the current item and tells the listener at once,
            // with no fling or settle animation, unlike the library's WheelView, which flings and
            // scrolls smoothly to the nearest item before it reports the selection.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onItemSelected(mCurrentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
