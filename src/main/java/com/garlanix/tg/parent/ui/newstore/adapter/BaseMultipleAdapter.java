/*
 * Maps each item type to a layout: subclasses register pairs with addItemType, getDefItemViewType
 * reads the type from the item at that position, and onCreateDefViewHolder inflates the layout
 * registered for it. Types must be registered before rows are created, because SparseIntArray.get
 * returns 0 for a type that was never put.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;

import java.util.List;

/**
 * A MyBaseQuickAdapter whose rows pick their layout by the item's type, as registered with
 * addItemType.
 */
public abstract class BaseMultipleAdapter<T extends MultiItemEntity> extends MyBaseQuickAdapter<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultipleAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected MyBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
