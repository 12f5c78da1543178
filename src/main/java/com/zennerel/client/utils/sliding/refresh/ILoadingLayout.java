package com.zennerel.client.utils.sliding.refresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Define an ILoadingLayout which is responsible for showing UI elements in
 * Pulling to Refresh.
 */
public interface ILoadingLayout {

	/**
	 * Set label when pull the view.
	 */
	public void setPullLabel(CharSequence pullLabel);

	/**
	 * Set label when the view is refreshing.
	 */
	public void setRefreshingLabel(CharSequence refreshingLabel);

	/**
	 * Set label when release the view.
	 */
	public void setReleaseLabel(CharSequence releaseLabel);

	/**
	 * Set the label showing the last update time.
	 */
	public void setLastUpdatedLabel(CharSequence lastUpdatedLabel);

	/**
	 * Set the Loading Drawable
	 */
	public void setLoadingDrawable(Drawable drawable);

	/**
	 * Set the typeface of pull label, refreshing and last updated label.
	 * 
	 * @param tf
	 *            the typeface for the labels
	 */
	public void setTextTypeface(Typeface tf);
}
