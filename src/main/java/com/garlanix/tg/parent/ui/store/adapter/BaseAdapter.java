/*
 * Abstract base for store-list adapters, passing the layout id and the starting data, which may be
 * null, straight to MyBaseQuickAdapter.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;

import java.util.List;

/**
 * 门店列表的适配器基类：一项一个布局
 */
public abstract class BaseAdapter<T> extends MyBaseQuickAdapter<T> {

    public BaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
