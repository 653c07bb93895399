package com.garlanix.tg.parent.ui.store.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;

import java.util.List;

/**
 * 门店列表的适配器基类：一项一个布局，子类按 BaseViewHolder 绑定数据
 */
public abstract class BaseAdapter<T> extends MyBaseQuickAdapter<T> {

    public BaseAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    @Override
    protected void convert(MyBaseViewHolder helper, T item) {
        convert((BaseViewHolder) helper, item);
    }
}
