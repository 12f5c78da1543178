/*
 * Binds PreviewArticleAty's single web view field to the wv_preview_article view in its layout and
 * clears it on unbind. A second unbind throws because the target is already cleared.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.mddwebview.X5WebView;

public class PreviewArticleAty_ViewBinding implements Unbinder {
  public PreviewArticleAty targetAty;

  @UiThread
  public PreviewArticleAty_ViewBinding(PreviewArticleAty target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewArticleAty_ViewBinding(PreviewArticleAty target, View source) {
    this.targetAty = target;

    target.wvPreviewArticle = Utils.findRequiredViewAsType(source, R.id.wv_preview_article, "field 'wvPreviewArticle'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewArticleAty target = this.targetAty;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetAty = null;

    target.wvPreviewArticle = null;
  }
}
