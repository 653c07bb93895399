package com.garlanix.tg.parent.common.widget.recycle.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of SingleRecycleAdapter: finds child views by id once and keeps them.
 */
public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecycleViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id caches null, so that lookup runs findViewById again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked here; a wrong type shows up as a ClassCastException where the
        // caller uses the result.
        return (T) view;
    }

    /**
     * The view of this id, typed by the class given.
     */
    public <T extends View> T getView(Class<T> viewClass, int viewId) {
        // Class.cast throws ClassCastException right here on a wrong type; null passes through.
        return viewClass.cast(getView(viewId));
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }
}
