/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity, written for this app from its
 * callers: a row of a BaseMultiItemQuickAdapter, whose item type picks the row's layout.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The type registered with BaseMultiItemQuickAdapter.addItemType for this row's layout. */
    int getItemType();
}
