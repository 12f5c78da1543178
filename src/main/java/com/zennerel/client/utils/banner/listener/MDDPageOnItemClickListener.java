/*
 * Callback that receives the position of the clicked banner item.
 */
package com.zennerel.client.utils.banner.listener;

public interface MDDPageOnItemClickListener
{
    void onItemClick(int position);
}
