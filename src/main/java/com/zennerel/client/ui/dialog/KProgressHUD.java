/*
 * Shows a centered loading panel in a dialog, optionally after a delay. The panel holds a spinner
 * or a custom progress view, three text lines and a background drawn by BackgroundLayout.
 * KProgressHUD is a front end with chained setters. Some settings stay in its own fields and are
 * read by the inner ProgressDialog when its views are built in onCreate. Label, size and view
 * settings go straight to the dialog, which stores them and applies them to its views whenever
 * those views exist. show2 displays the dialog at once or after graceTime milliseconds through a
 * Handler, dismiss2 closes it and cancels a pending delayed show, and the one dialog created in
 * the constructor is reused across shows.
 */
package com.zennerel.client.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.ui.listener.Determinate;
import com.zennerel.client.ui.listener.Indeterminate;

/**
 * loading
 */
public class KProgressHUD
{
    public        Context context;
    public        ProgressDialog       dialog;
    /**
     * Passed to an Indeterminate progress view only when initViews runs, so changing it after the
     * first show does not reach the existing view.
     */
    public        int                  animationSpeed;
    public        Handler              showHandler;
    /**
     * dismiss2 sets this flag and show2 clears it. A delayed show posted by show2 checks it and
     * skips showing once it is true.
     */
    public        boolean              isCancelled;
    /**
     * The background color and cornerRadius are read only in initViews. Like dimAmount, they must
     * therefore be set before the first show.
     */
    public        int                  color;
    public        float                cornerRadius;
    public        boolean              autoDismiss;
    public        int                  graceTime;
    /**
     * The screen density, cached by dpToPx on its first call. A value of 0 means it has not been
     * read yet.
     */
    public        float                density;
    public        float                dimAmount;
    /**
     * The upper bound handed to a Determinate view and compared against progress for auto-dismiss.
     * It stays 0 unless setMaxProgress is called.
     */
    public        int                  maxProgress;

    public KProgressHUD(Context context)
    {
        this.context        = context;
        // The dialog must be built after context is assigned, because the ProgressDialog
        // constructor reads KProgressHUD.this.context to get its cancel color.
        this.dialog         = new ProgressDialog(context);
        this.dimAmount      = 0;
        this.color          = context.getResources().getColor(R.color.kprogresshud_default_color);
        this.animationSpeed = 1;
        this.cornerRadius   = 10;
        this.autoDismiss    = true;
        this.graceTime      = 0;
        this.isCancelled    = false;
        // A spinner without a label is installed by default, so a HUD created without a style
        // still shows a progress view.
        this.setStyle(Style.SPIN_INDETERMINATE,false);
    }

    /******************************************************************** 静态构造方法  ********************************************************************/

    public static KProgressHUD create(Context context){
        return new KProgressHUD(context);
    }

    public static KProgressHUD create(Context context, Style style)
    {
        return new KProgressHUD(context).setStyle(style,false);
    }

    /******************************************************************** 设置属性  ********************************************************************/

    /**
     * 设置详情标签，带颜色
     * @param details 标签
     * @param color   颜色
     */
    public KProgressHUD setDetailsLabelWithColor(String details, int color)
    {
        dialog.setDetailsLabelWithColor(details, color);
        return this;
    }

    /**
     * Specify the dimAmount to use for the dialog. This defaults to 0 (no dim).
     *
     * @param dimAmount May be from 0.0 to 1.0 inclusive.
     */
    public KProgressHUD setDimAmount(float dimAmount)
    {
        // Values outside 0 to 1 are ignored and the previous amount stays; for example, 1.5 leaves
        // the default 0. The amount reaches the window only in onCreate, so it counts only if set
        // before the first show.
        if (dimAmount >= 0 && dimAmount <= 1)
        {
            this.dimAmount = dimAmount;
        }
        return this;
    }

    /**
     * 设置圆形进度条样式，其他样式不设置进度视图
     *
     * @param style             style.SPIN_INDETERMINATE
     * @param hasLabelTextView  传给SpinView
     * @return This object to allow method call chaining
     */
    public KProgressHUD setStyle(Style style, boolean hasLabelTextView)
    {
        SpinView spinView;
        // Only SPIN_INDETERMINATE produces a view; every other style gives null.
        // ProgressDialog.setView ignores null, so the view set earlier stays in place, by default
        // the constructor's spinner.
        switch (style)
        {
            case SPIN_INDETERMINATE:
                spinView =  new SpinView(context, hasLabelTextView);
                break;
            default:
                spinView = null;
                break;
        }
        dialog.setView(spinView);
        return this;
    }

    /**
     * 设置圆形进度条样式，其他样式不设置进度视图
     *
     * @param style style
     * @param stroke             描边宽度
     * @return This object to allow method call chaining
     */
    public KProgressHUD setStyleWithStrokeWidth(Style style, boolean indeterminate, int stroke)
    {
        // Follows the same style rule as setStyle. Here the boolean and the stroke width both go
        // to SpinView's three-argument constructor.
        SpinView spinView;
        switch (style)
        {
            case SPIN_INDETERMINATE:
                spinView =  new SpinView(context, indeterminate, stroke);
                break;
            default:
                spinView = null;
                break;
        }
        dialog.setView(spinView);
        return this;
    }

    /**
     * 设置背景颜色
     * @param color 颜色
     */
    @Deprecated
    public KProgressHUD setColor(int color)
    {
        this.color = color;
        return this;
    }

    /**
     * 设置背景颜色
     * @param color 颜色
     */
    public KProgressHUD setBackgroundColor(int color)
    {
        this.color = color;
        return this;
    }

    /**
     * Specify the maximum value for the progress bars.
     * @param max     最大进度
     */
    public KProgressHUD setMaxProgress(int max){
        // The value is only stored here. It reaches a Determinate view in initViews, while
        // setProgress compares against the current value on every call.
        this.maxProgress = max;
        return this;
    }

    /**
     * 设置进度
     * @param progress 进度
     */
    public void setProgress(int progress)
    {
        // Ignored unless the current progress view is a Determinate. With autoDismiss on, reaching
        // maxProgress closes the dialog.
        dialog.setProgress(progress);
    }

    /**
     * 设置最顶部的 label (文本)
     * @param label text
     * @return This object to allow method call chaining
     */
    public KProgressHUD setLabel(String label)
    {
        dialog.setLabel(label);
        return this;
    }

    /**
     * 设置最顶部的 label (文本)，带颜色
     *
     * @param label text
     * @return This object to allow method call chaining
     */
    public KProgressHUD setLabelWithColor(String label, int textColor)
    {
        dialog.setLabelWithColor(label, textColor);
        return this;
    }

    /**
     * Specify a dialog grace time in milliseconds to delay the appearance.
     * If the dialog is dismissed before the grace time elapses, it won't be presented at all.
     * @param graceTimeMs     A time in milliseconds, where 0 means no grace time.
     */
    public KProgressHUD setGraceTime(int graceTimeMs){
        // A value of 0 makes show2 display the dialog immediately. Any other value delays the show
        // by that many milliseconds.
        this.graceTime = graceTimeMs;
        return this;
    }

    /**
     * 设置外层view尺寸
     * @param width 宽
     * @param height 高
     */
    public KProgressHUD setSize(int width, int height)
    {
        // The values are in dp and are converted to pixels when applied; for example, 150 x 100 at
        // density 2 gives 300 x 200 pixels.
        dialog.setSize(width, height);
        return this;
    }

    /**
     * Set the speed of the progress spin of the progress HUD.
     * Default speed is 1.
     */
    public KProgressHUD setAnimationSpeed(int speed){
        this.animationSpeed = speed;
        return this;
    }

    /**
     * Set the corner radius of the HUD.
     * Default value is 10.
     */
    public KProgressHUD setCornerRadius(float radius){
        this.cornerRadius = radius;
        return this;
    }

    /**
     * 设置进度达到最大值时是否自动关闭，默认true
     */
    public KProgressHUD setAutoDismiss(boolean autoDismiss){
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * 设置取消按钮文字
     * @param label text
     */
    public KProgressHUD setCancelLabel(String label)
    {
        dialog.setCancelLabel(label);
        return this;
    }

    /**
     * 设置取消按钮文字，带颜色
     * @param label text
     */
    public KProgressHUD setCancelLabelWithColor(String label, int textColor)
    {
        dialog.setCancelLabelWithColor(label, textColor);
        return this;
    }

    /**
     * 设置取消按钮点击事件
     */
    public KProgressHUD setCancelClickListener(View.OnClickListener listener){

        // Before the first show the listener is stored and applied once the dialog's views exist. A null
        // listener is ignored and any earlier one stays.
        if (listener != null){
            dialog.cancelClickListener = listener;
            if (dialog.cancelLabel != null){
                dialog.cancelLabel.setOnClickListener(listener);
            }
        }
        return this;
    }

    /**
     * 设置取消回调，传入null时不可取消
     *
     * @param onCancelListener The {@link DialogInterface.OnCancelListener} to use.
     */
    public KProgressHUD setOnCancelListener(DialogInterface.OnCancelListener onCancelListener)
    {
        // Passing null also makes the dialog non-cancelable, so the back key no longer closes it.
        // Touches outside the panel are already disabled in onCreate.
        dialog.setCancelable(onCancelListener != null);
        dialog.setOnCancelListener(onCancelListener);
        return this;
    }

    /**
     * 设置是否可以取消，同时清除取消回调
     * @param cancelable true表示可以取消，false表示不能取消
     */
    public KProgressHUD setCancelable(boolean cancelable)
    {
        // This always clears the cancel listener, so calling it after setOnCancelListener drops
        // that listener. When both are needed, call this one first.
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(null);
        return this;
    }

    /**
     * Specify the details label text.
     */
    public KProgressHUD setDetailsLabel(String detailsLabel){
        dialog.setDetailsLabel(detailsLabel);
        return this;
    }

    /**
     * 自定义view，不能为null
     * @param view 进度视图
     */
    public KProgressHUD setCustomView(View view){
        // Replaces the current progress view. A view that implements Determinate or Indeterminate
        // also becomes the target for progress or for animation speed.
        if(view == null) {
            throw new RuntimeException("Custom view must not be null!");
        }
        dialog.setView(view);
        return this;
    }

    /**
     * Display the progress HUD.
     * If the grace time is set this will show the progress HUD after it elapsed (if not dismissed before).
     * @return     A reference to this instance.
     */
    public KProgressHUD show2()
    {
        if (!isShowing3())
        {
            // Resetting the flag lets a HUD that was dismissed earlier be shown again.
            this.isCancelled = false;
            if (this.graceTime == 0)
            {
                this.dialog.show();
            }
            else
            {
                // The no-argument Handler binds to the calling thread's Looper, so a delayed show2
                // must be called from a thread that has one, such as the main thread.
                this.showHandler = new Handler();
                this.showHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Skips the show when dismiss2 ran during the delay.
                        if (dialog != null && !isCancelled)
                        {
                            dialog.show();
                        }
                    }
                }, graceTime);
            }
        }
        return this;
    }

    /**
     * 关闭
     */
    public void dismiss2()
    {
        // Setting the flag first stops a delayed show that has not run yet. Removing the handler's
        // callbacks also takes it out of the queue.
        isCancelled = true;
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
        if (showHandler != null)
        {
            showHandler.removeCallbacksAndMessages(null);
            showHandler = null;
        }
    }

    /**
     * The three determinate values produce no view in either style setter.
     */
    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE
    }

    /******************************************************************** ProgressDialog ********************************************************************/

    public class ProgressDialog extends Dialog
    {
        /**
         * These view references are null until onCreate runs. Each setter below stores its value
         * in the matching text or color field and touches the view only when it exists, and
         * initViews replays the stored values.
         */
        public TextView   cancelLabel;
        public TextView   detailsLabel;
        public FrameLayout   container;
        public TextView   label;
        public Indeterminate indeterminate;
        public Determinate   determinate;

        public BackgroundLayout background;
        /**
         * The progress view set before onCreate. addCustomView places it in the container once the
         * views are built.
         */
        public View             customView;
        public View.OnClickListener cancelClickListener;

        public String cancelText;
        public String  detailsText;
        public String  labelText;
        public int width;
        public int height;
        public int cancelColor;
        public int detailsColor;
        public int labelColor;

        public ProgressDialog(Context context)
        {
            super(context);
            labelColor   = Color.WHITE;
            detailsColor = Color.WHITE;
            cancelColor  = ContextCompat.getColor(KProgressHUD.this.context,R.color.text_content_color_d1);
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // requestWindowFeature must come before setContentView, or the framework throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.kprogresshud_hud);

            Window window = getWindow();
            // The transparent window background leaves only the rounded BackgroundLayout visible.
            // FLAG_DIM_BEHIND combined with the default dimAmount of 0 gives no visible dimming.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = dimAmount;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            setCanceledOnTouchOutside(false);
            initViews();
        }

        /**
         * The order matters here. The container must be found before addCustomView runs, and each
         * label view must be found before its setter, which would otherwise only store the text.
         */
        private void initViews()
        {
            background = (BackgroundLayout) findViewById(R.id.background);
            background.setBaseColor(color);
            background.setCornerRadius(cornerRadius);
            // A width of 0 means no size was requested, so the layout keeps its own size.
            if (width != 0)
            {
                updateBackgroundSize();
            }
            container = (FrameLayout) findViewById(R.id.container);
            addCustomView(customView);
            if (determinate != null)
            {
                determinate.setMax(maxProgress);
            }
            if (indeterminate != null)
            {
                indeterminate.setAnimationSpeed(animationSpeed);
            }
            label = (TextView) findViewById(R.id.label);
            setLabelWithColor(labelText, labelColor);

            detailsLabel = (TextView) findViewById(R.id.details_label);
            setDetailsLabelWithColor(detailsText, detailsColor);

            cancelLabel = (TextView) findViewById(R.id.cancel_label);
            setCancelLabelWithColor(cancelText, cancelColor);
            if (cancelClickListener != null)
            {
                cancelLabel.setOnClickListener(cancelClickListener);
            }
        }

        /**
         * A null view is skipped and the container stays empty. Otherwise the view is added with
         * wrap-content size.
         */
        private void addCustomView(View customView)
        {
            if (customView == null)
            {
                return;
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(customView,params);
        }

        /**
         * width and height hold dp values and are converted here, so every call starts from the
         * stored dp and never from pixels.
         */
        private void updateBackgroundSize()
        {
            ViewGroup.LayoutParams params = background.getLayoutParams();
            params.width = dpToPx(width, getContext());
            params.height = dpToPx(height, getContext());
            background.setLayoutParams(params);
        }

        /**
         * A null label hides the line with GONE so it takes no space, and a non-null label shows
         * it. The details and main label setters follow the same rule, and the WithColor variants
         * also store and apply the color.
         */
        public void setCancelLabel(String label)
        {
            cancelText = label;
            if (cancelLabel != null)
            {
                if (label != null)
                {
                    cancelLabel.setText(label);
                    cancelLabel.setVisibility(View.VISIBLE);
                }
                else
                {
                    cancelLabel.setVisibility(View.GONE);
                }
            }
        }

        public void setCancelLabelWithColor(String label, int textColor)
        {
            cancelText = label;
            cancelColor = textColor;
            if (cancelLabel != null)
            {
                if (label != null)
                {
                    cancelLabel.setText(label);
                    cancelLabel.setTextColor(textColor);
                    cancelLabel.setVisibility(View.VISIBLE);
                }
                else
                {
                    cancelLabel.setVisibility(View.GONE);
                }
            }
        }

        public void setDetailsLabel(String detailsLabel)
        {
            detailsText = detailsLabel;
            if (this.detailsLabel != null)
            {
                if (detailsLabel != null)
                {
                    this.detailsLabel.setText(detailsLabel);
                    this.detailsLabel.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.detailsLabel.setVisibility(View.GONE);
                }
            }
        }

        public void setDetailsLabelWithColor(String detailsLabel, int textColor)
        {
            detailsText = detailsLabel;
            detailsColor = textColor;
            if (this.detailsLabel != null)
            {
                if (detailsLabel != null)
                {
                    this.detailsLabel.setText(detailsLabel);
                    this.detailsLabel.setTextColor(textColor);
                    this.detailsLabel.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.detailsLabel.setVisibility(View.GONE);
                }
            }
        }

        public void setLabel(String label)
        {
            labelText = label;
            if (this.label != null)
            {
                if (label != null)
                {
                    this.label.setText(label);
                    this.label.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.label.setVisibility(View.GONE);
                }
            }
        }

        public void setLabelWithColor(String label, int textColor)
        {
            labelText = label;
            labelColor = textColor;
            if (this.label != null)
            {
                if (label != null)
                {
                    this.label.setText(label);
                    this.label.setTextColor(textColor);
                    this.label.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.label.setVisibility(View.GONE);
                }
            }
        }

        /**
         * With autoDismiss on, any progress at or above maxProgress closes the dialog; for
         * example, 100 out of a maximum of 100 dismisses it.
         */
        public void setProgress(int progress)
        {
            if (determinate != null)
            {
                determinate.setProgress(progress);
                if (autoDismiss && progress >= maxProgress)
                {
                    dismiss();
                }
            }
        }

        /**
         * Stores the dp values. The panel is resized at once only if the background view already
         * exists; otherwise initViews applies the size later.
         */
        public void setSize(int width, int height)
        {
            this.width = width;
            this.height = height;
            if (background != null)
            {
                updateBackgroundSize();
            }
        }

        /**
         * A view that implements both Determinate and Indeterminate fills both roles. Once the
         * views exist, the container is cleared first, so only the latest view is shown.
         */
        public void setView(View view)
        {
            if (view != null)
            {
                if (view instanceof Determinate)
                {
                    determinate = (Determinate) view;
                }
                if (view instanceof Indeterminate)
                {
                    indeterminate = (Indeterminate) view;
                }
                customView = view;
                if (container != null)
                {
                    container.removeAllViews();
                    addCustomView(view);
                }
            }
        }
    }

    /** Converts dp to real pixels, according to the screen density. */
    public int dpToPx(float dp, Context context) {
        // The density is read once and cached. The int cast truncates; for example, 33 dp at
        // density 1.5 gives 49.5, which becomes 49.
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return (int) (dp * density);
    }

    public ProgressDialog getDialog() {
        return dialog;
    }

    public boolean isShowing3() {
        // Returns false while a grace-time delay is pending, because the dialog has not been shown
        // yet.
        return this.dialog != null && this.dialog.isShowing();
    }
}
