/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseMultiItemQuickAdapter, written for this app
 * from its callers: a BaseQuickAdapter whose rows take the layout registered for their item type.
 */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /** Rows whose getItemType() is type use this layout. */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int dataViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    int layoutFor(int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("No layout added for item type " + viewType);
        }
        return layout;
    }
}
