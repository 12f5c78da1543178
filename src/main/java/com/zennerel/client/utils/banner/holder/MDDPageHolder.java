/*
 * Page holder contract: createView builds the view, then UpdateUI fills it with one item.
 */
package com.zennerel.client.utils.banner.holder;

import android.content.Context;
import android.view.View;

public interface MDDPageHolder<T>
{
    void UpdateUI(Context context, int position, T data, int width, int height);

    View createView(Context context);
}
