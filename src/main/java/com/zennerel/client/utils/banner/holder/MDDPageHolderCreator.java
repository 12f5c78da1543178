/*
 * Holder factory; MDDPageHolder here is a type variable, not the interface.
 */
package com.zennerel.client.utils.banner.holder;

public interface MDDPageHolderCreator<MDDPageHolder>
{
    MDDPageHolder createHolder();
}
