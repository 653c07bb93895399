/*
 * Callback that fills a view holder from one entity of the given view type.
 */
package com.garlanix.tg.parent.common.widget.recycle.adapter;

import android.content.Context;

public interface DataHolder<T> {

    public abstract void bind(Context context, BaseRecycleViewHolder holder, T entity, int viewType);

}
