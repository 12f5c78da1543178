/*
 * Connects an ArticleMenuAdapter.ArticleViewHolder to its item layout: the constructor finds the
 * TextView with id tv_category_name inside the source view and stores it in the holder, and unbind
 * clears that field.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ArticleMenuAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  public ArticleMenuAdapter.ArticleViewHolder holder;

  @UiThread
  public ArticleMenuAdapter$ArticleViewHolder_ViewBinding(ArticleMenuAdapter.ArticleViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleMenuAdapter.ArticleViewHolder holder = this.holder;
    // The holder reference serves as the bound flag, so a second unbind throws instead of clearing
    // twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvCategoryName = null;
  }
}
