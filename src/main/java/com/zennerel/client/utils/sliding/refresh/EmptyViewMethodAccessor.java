package com.zennerel.client.utils.sliding.refresh;

import android.view.View;

/**
 * Simple Interface to allow for passing of EmptyView Calls.
 */
public interface EmptyViewMethodAccessor {

	/**
	 * This is where the Call to setEmptyView methods should be forwarded
	 */
	public void setEmptyView(View emptyView);

	/**
	 * This is where the Call to setEmptyViewInternal methods should be
	 * forwarded
	 */
	public void setEmptyViewInternal(View emptyView);
}
