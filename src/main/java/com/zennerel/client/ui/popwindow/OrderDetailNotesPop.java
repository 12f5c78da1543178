/*
 * Shows a centered, dimmed dialog-style popup that holds a web view loading a given URL, under a
 * titled header and above a close button. The setters store the title, close text, close
 * background and height option in fields that showWithUrl reads, so they must be called before it.
 * Each call to showWithUrl builds a new PopupWindow and stores it in popupWindow. Page-load
 * callbacks drive a shared loading dialog, and the close button dismisses the popup before it
 * notifies closeListener.
 */
package com.zennerel.client.ui.popwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.ui.activity.web.NoAdWebViewClient;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.view.mddwebview.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;
import core.base.utils.DensityUtil;

/**
 * 显示项目流程
 */
public class OrderDetailNotesPop {
    public PopupWindow popupWindow;
    public Activity activity;
    /**
     * When false, the web view's height is fixed to 400dp once a page finishes loading; when true,
     * the height from the layout is kept.
     */
    public boolean useDefaultHeight=true;
    /**
     * -1 means no custom drawable, so the close button gets common_btn_click_selector instead.
     */
    public int closeBackgroundRes=-1;
    public String closeText;
    public onClickPopwindowListener closeListener;
    public String title;

    public OrderDetailNotesPop(Activity activity) {
        this.activity = activity;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setUseDefaultHeight(boolean useDefaultHeight) {
        this.useDefaultHeight = useDefaultHeight;
    }

    public void setCloseBackgroundRes(int closeBackgroundRes) {
        this.closeBackgroundRes=closeBackgroundRes;
    }

    public void setCloseText(String text){
        this.closeText = text;
    }

    public void setCloseListener(onClickPopwindowListener closeListener) {
        this.closeListener=closeListener;
    }

    public void setTitle(String title){
        this.title=title;
    }

    public void showWithUrl(View view, String url) {
        // The dialog popup is 80% of the screen width and not focusable, and PopUtil.initPopup
        // dims the activity window to 0.7 alpha until it is dismissed.
        popupWindow = PopUtil.createDialogPopup(activity, R.layout.pop_order_deatil_notes, view, true);
        View contentView = popupWindow.getContentView();

        TextView tvTitle= (TextView) contentView.findViewById(R.id.tv_dialog_title);
        // A null or empty title falls back to the default heading.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }else{
            tvTitle.setText("项目流程");
        }

        TextView pop_order_notes_TvClose = (TextView) contentView.findViewById(R.id.pop_order_notes_TvClose);
        if (closeBackgroundRes==-1){
            pop_order_notes_TvClose.setBackground(ContextCompat.getDrawable(view.getContext(),R.drawable.common_btn_click_selector));
        }else{
            pop_order_notes_TvClose.setBackground(ContextCompat.getDrawable(view.getContext(),closeBackgroundRes));
        }
        if (!TextUtils.isEmpty(closeText)){
            pop_order_notes_TvClose.setText(closeText);
        }else {
            pop_order_notes_TvClose.setText("关闭");
        }

        X5WebView wvMain = (X5WebView) contentView.findViewById(R.id.pop_order_notes_WvMain);
        WebSettings webViewSettings = wvMain.getSettings();
        webViewSettings.setDomStorageEnabled(true);
        // Registers this object with page scripts under the name MyApp, so scripts in the loaded
        // page can call into it by that name.
        wvMain.addJavascriptInterface(this, "MyApp");

        pop_order_notes_TvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, which restores the window alpha through the dismiss listener
                // set by PopUtil, and only then notifies the caller.
                if (popupWindow!=null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                if (closeListener!=null){
                    closeListener.onClick();
                }
            }
        });
        wvMain.loadUrl(url);
        wvMain.setWebViewClient(new NoAdWebViewClient(activity, url) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // A loading dialog covers each page start, and onPageFinished dismisses it.
                LoadingDialog.getInstance().showDimmed(activity,"",true);
            }
            @Override
            public void onPageFinished(WebView webView, String url) {
                LoadingDialog.getInstance().dismiss();
                if (!useDefaultHeight){
                    // 400dp converted to pixels, which gives 1200 px at a density of 3.0.
                    int height = DensityUtil.dp2px(activity,400);
                    MDDLogUtil.v("onPageFinished--height",webView.getHeight());
                    //设置WebView大小
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    layoutParams.height=height;
                    webView.setLayoutParams(layoutParams);
                }
                super.onPageFinished(webView, url);
            }
        });

        // Centered on screen with a 6dp vertical offset; the anchor view only supplies the window
        // token.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, ABAppUtil.dip2px(view.getContext(), 6));
    }

    private void applyContentAndWidth(PopupWindow popupWindow, View contentView) {
        popupWindow.setContentView(contentView);
        popupWindow.setWidth((int) (ABAppUtil.getScreenWidth(contentView.getContext()) * 1.8));
    }

    public interface onClickPopwindowListener{
        void onClick();
    }
}
