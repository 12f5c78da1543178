// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): MultiItemEntity.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which of its layouts it uses. */
public interface MultiItemEntity {
    int getItemType();
}
