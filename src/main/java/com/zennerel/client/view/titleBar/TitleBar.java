/*
 * Builds a fixed title bar entirely in code. It holds a back icon on the left and a centred
 * single-line title. A horizontal strip on the right holds, from left to right, a second icon with
 * an unread badge, a first icon and a text item. A 1 px line runs along the bottom. The right-hand
 * items start hidden, and each setter that gives one content also shows it. onMeasure forces the
 * height to 48 dp plus padding unless a height is fixed, and attach or Builder.build lay the bar
 * over an Activity's content frame, pushing the existing children down.
 */
package com.zennerel.client.view.titleBar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerel.client.R;

/**
 *   desc   : 通用标题栏：左侧返回图标、居中标题、右侧文字和两个图标（第二个带未读角标）、底部分割线
 */
public class TitleBar extends RelativeLayout {

    /**
     * 标题位置
     */
    public enum Gravity {
        /**
         * LEFT puts the title just right of the back icon, vertically centred; CENTER centres it
         * in the bar; setTitleGravity applies the choice.
         */
        LEFT, CENTER
    }

    /**
     * Bar height in dp; onMeasure adds padding to it, while attach uses it alone for both the bar
     * and the content offset.
     */
    public static final int BAR_HEIGHT_DP = 48;

    /**
     * Each view field is created in initView during construction and is not reassigned anywhere in
     * this class.
     */
    public ImageView ivLeft;
    public TextView tvTitle;
    public TextView tvRight;
    public ImageView ivRight;
    public FrameLayout rlRight02;
    public ImageView ivRight2;
    public TextView tvRight02Unread;
    public View bottomLine;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView has to run first, since the attribute below is applied through views it
        // creates.
        initView(context);
        // a layout names the second right icon (app:right2Img), shown as setIvRight2Img shows it
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // The value is read only when the layout sets it, so the 0 default is never applied.
        if (a.hasValue(R.styleable.TitleBar_right2Img)) {
            setIvRight2Img(a.getResourceId(R.styleable.TitleBar_right2Img, 0));
        }
        // A TypedArray must be recycled once its values are read.
        a.recycle();
    }

    private int dp(float value) {
        // applyDimension returns a float and the cast truncates, e.g. 12 dp at density 2.625 is
        // 31.5 and becomes 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initView(final Context context) {
        // A background set in the layout has already been applied by the super constructor, so
        // white is only the fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int padding = dp(12);

        ivLeft = new ImageView(context);
        // A generated id lets setTitleGravity anchor the title to this icon with RIGHT_OF.
        ivLeft.setId(View.generateViewId());
        ivLeft.setPadding(padding, 0, padding, 0);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER);
        ivLeft.setImageResource(R.mipmap.ic_nav_back);
        // 默认点击返回：关闭所在的 Activity
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the context is not an Activity, the default click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(ivLeft, leftParams);

        // Children keep their add order, so the second icon sits leftmost and the text rightmost;
        // all three start GONE, so an empty strip takes no width.
        LinearLayout rightLayout = new LinearLayout(context);
        rightLayout.setId(View.generateViewId());
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(android.view.Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);

        // 右侧第二个图标（带未读数角标）
        rlRight02 = new FrameLayout(context);
        rlRight02.setVisibility(GONE);
        ivRight2 = new ImageView(context);
        ivRight2.setPadding(padding / 2, 0, padding / 2, 0);
        ivRight2.setScaleType(ImageView.ScaleType.CENTER);
        rlRight02.addView(ivRight2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        tvRight02Unread = new TextView(context);
        tvRight02Unread.setTextColor(Color.WHITE);
        tvRight02Unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvRight02Unread.setGravity(android.view.Gravity.CENTER);
        // A minimum width and a height of 14 dp, with a 7 dp corner radius, make a circle for one
        // digit and a wider pill for 99+.
        tvRight02Unread.setMinWidth(dp(14));
        tvRight02Unread.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#ff3846"));
        badge.setCornerRadius(dp(7));
        tvRight02Unread.setBackgroundDrawable(badge);
        tvRight02Unread.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(14));
        // Pinned to the top-right of the icon frame, 8 dp down from its top.
        badgeParams.gravity = android.view.Gravity.TOP | android.view.Gravity.RIGHT;
        badgeParams.topMargin = dp(8);
        rlRight02.addView(tvRight02Unread, badgeParams);
        rightLayout.addView(rlRight02, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        ivRight = new ImageView(context);
        ivRight.setPadding(padding / 2, 0, padding, 0);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        ivRight.setVisibility(GONE);
        rightLayout.addView(ivRight, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        tvRight = new TextView(context);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRight.setGravity(android.view.Gravity.CENTER);
        tvRight.setPadding(padding / 2, 0, padding / 2, 0);
        tvRight.setVisibility(GONE);
        rightLayout.addView(tvRight, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(android.view.Gravity.CENTER);
        // Centred in the whole bar rather than between the side items; the 60 dp side margins
        // leave room for them, and a longer title is cut off at the end.
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = dp(60);
        titleParams.rightMargin = dp(60);
        addView(tvTitle, titleParams);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.parseColor("#e1e1e1"));
        // Height is 1 raw pixel, not dp, and the line stays visible until hideBottomLine.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLine, lineParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 布局里写 wrap_content 时使用标准标题栏高度（加上为状态栏留出的上边距）
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Any mode other than EXACTLY becomes an exact height, e.g. at density 3 with 72 px
            // top padding: 144 + 72 = 216 px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(BAR_HEIGHT_DP) + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 放到 Activity 内容区的顶部，内容整体下移一个标题栏的高度；已在顶部时不重复添加
     */
    public void attach(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Also returns when the Activity has no content view; only this early return keeps the
        // margins from being set again.
        if (content == null || getParent() == content) {
            return;
        }
        // A view can have only one parent, so it is detached from any previous one first.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        int barHeight = dp(BAR_HEIGHT_DP);
        // Each existing child with margin params has its top margin replaced by the bar height,
        // not added to; children without margin params are not moved.
        for (int i = 0; i < content.getChildCount(); i++) {
            ViewGroup.LayoutParams params = content.getChildAt(i).getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                ((MarginLayoutParams) params).topMargin = barHeight;
                content.getChildAt(i).setLayoutParams(params);
            }
        }
        // Added last with an exact 48 dp height, so it draws above the shifted content and
        // onMeasure keeps that height.
        content.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, barHeight));
    }

    /*============================ 标题 ===================================*/
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTitle(@StringRes int titleId) {
        tvTitle.setText(titleId);
    }

    public void setTitleGravity(Gravity gravity) {
        LayoutParams params = (LayoutParams) tvTitle.getLayoutParams();
        if (gravity == Gravity.LEFT) {
            // Passing 0 to addRule removes a rule, so centring is cleared before the title is
            // anchored to the back icon; the 60 dp right margin stays.
            params.addRule(CENTER_IN_PARENT, 0);
            params.addRule(CENTER_VERTICAL);
            params.addRule(RIGHT_OF, ivLeft.getId());
            params.leftMargin = 0;
        } else {
            // Undoes the LEFT rules and restores the 60 dp left margin; CENTER_VERTICAL may stay
            // set but agrees with centring.
            params.addRule(RIGHT_OF, 0);
            params.addRule(CENTER_IN_PARENT);
            params.leftMargin = dp(60);
        }
        // Setting the params again requests a layout so the rule changes take effect.
        tvTitle.setLayoutParams(params);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    /*============================ 左侧 ===================================*/
    public void setLeftImg(@DrawableRes int resId) {
        ivLeft.setImageResource(resId);
        // Also shows the icon again after setLeftVisibility hid it.
        ivLeft.setVisibility(VISIBLE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        // Replaces the default listener that finishes the Activity.
        ivLeft.setOnClickListener(listener);
    }

    public void setLeftVisibility(int visibility) {
        ivLeft.setVisibility(visibility);
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    /*============================ 右侧文字 ===================================*/
    public void setRightTxt(CharSequence text) {
        tvRight.setText(text);
        // Giving text always shows the item, the same pattern as setRightImg and setIvRight2Img.
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightTxtClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setTvRightVisibility(int visibility) {
        tvRight.setVisibility(visibility);
    }

    public TextView getTvRight() {
        return tvRight;
    }

    /*============================ 右侧图标 01 ===================================*/
    public void setRightImg(@DrawableRes int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setRight01Visibility(int visibility) {
        ivRight.setVisibility(visibility);
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    /*============================ 右侧图标 02 ===================================*/
    public void setIvRight2Img(@DrawableRes int resId) {
        ivRight2.setImageResource(resId);
        rlRight02.setVisibility(VISIBLE);
    }

    public void setIvRight2ClickListener(OnClickListener listener) {
        // Set on the whole frame, so taps on the badge count too.
        rlRight02.setOnClickListener(listener);
    }

    public void setRight02Visibility(int visibility) {
        rlRight02.setVisibility(visibility);
    }

    public View getRlRight02() {
        return rlRight02;
    }

    /**
     * 未读数角标：0 及以下隐藏，超过 99 显示 99+
     */
    public void showRight02Unread(int count) {
        if (count <= 0) {
            clearRight02Unread();
            return;
        }
        // 99 still shows as 99; 100 is the first count shown as 99+.
        tvRight02Unread.setText(count > 99 ? "99+" : String.valueOf(count));
        tvRight02Unread.setVisibility(VISIBLE);
    }

    public void clearRight02Unread() {
        tvRight02Unread.setText("");
        tvRight02Unread.setVisibility(GONE);
    }

    /*============================ 分割线 ===================================*/
    public void showBottomLine() {
        bottomLine.setVisibility(VISIBLE);
    }

    public void hideBottomLine() {
        bottomLine.setVisibility(GONE);
    }

    /**
     * 构建标题栏；上下文是 Activity 时 build() 把标题栏放到它的顶部
     */
    public static class Builder {
        public Context context;
        public TitleBar titleBar;

        /**
         * The TitleBar is created here, so each setter acts on it at once and returns this for
         * chaining.
         */
        public Builder(Context context) {
            this.context = context;
            this.titleBar = new TitleBar(context);
        }

        public Builder setTitle(CharSequence title) {
            titleBar.setTitle(title);
            return this;
        }

        public Builder setTitle(@StringRes int titleId) {
            titleBar.setTitle(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title, Gravity gravity) {
            titleBar.setTitle(title);
            titleBar.setTitleGravity(gravity);
            return this;
        }

        public Builder setTitle(@StringRes int titleId, Gravity gravity) {
            titleBar.setTitle(titleId);
            titleBar.setTitleGravity(gravity);
            return this;
        }

        public Builder setLeftIcon(@DrawableRes int resId) {
            titleBar.setLeftImg(resId);
            return this;
        }

        public Builder setLeftIcon(@DrawableRes int resId, OnClickListener listener) {
            titleBar.setLeftImg(resId);
            titleBar.setLeftClickListener(listener);
            return this;
        }

        public Builder setRightText(CharSequence text, OnClickListener listener) {
            titleBar.setRightTxt(text);
            titleBar.setRightTxtClickListener(listener);
            return this;
        }

        /**
         * Same as setRightText; there is only one text item, so a second call replaces the text
         * and listener.
         */
        public Builder addRightText(CharSequence text, OnClickListener listener) {
            return setRightText(text, listener);
        }

        public Builder setRightImage(@DrawableRes int resId, OnClickListener listener) {
            titleBar.setRightImg(resId);
            titleBar.setRightClickListener(listener);
            return this;
        }

        /**
         * Same as setRightImage; a second call replaces the icon and listener.
         */
        public Builder setRightImg(@DrawableRes int resId, OnClickListener listener) {
            return setRightImage(resId, listener);
        }

        public Builder setRightSecondImage(@DrawableRes int resId, OnClickListener listener) {
            titleBar.setIvRight2Img(resId);
            titleBar.setIvRight2ClickListener(listener);
            return this;
        }

        /**
         * 右侧文字和图标整体显示或隐藏
         */
        public Builder setRightVisible(boolean visible) {
            // Showing makes all three right items visible even when none has content, since only
            // visibility is set.
            int visibility = visible ? VISIBLE : GONE;
            titleBar.setTvRightVisibility(visibility);
            titleBar.setRight01Visibility(visibility);
            titleBar.setRight02Visibility(visibility);
            return this;
        }

        public Builder setShowDivider(boolean show) {
            if (show) {
                titleBar.showBottomLine();
            } else {
                titleBar.hideBottomLine();
            }
            return this;
        }

        public TitleBar build() {
            // For any other context nothing is added, and the caller has to place the returned
            // bar.
            if (context instanceof Activity) {
                titleBar.attach((Activity) context);
            }
            return titleBar;
        }
    }
}
