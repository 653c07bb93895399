/*
 * Base adapter for lists that use one item layout. It inflates layoutId for every row, keeps the
 * rows' data in its own list, and hands each item with its position to the subclass's bindData.
 * setData replaces the data and addData appends to it, and both redraw the whole list.
 */
package com.garlanix.tg.parent.common.widget.recycle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleViewHolder> {
    private List<T> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private int layoutId;
    private int selectPosition = -1;

    public SingleRecycleAdapter(Context context, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public void addData(List<T> list) {
        // Appends after the current items and then refreshes every row, not only the inserted
        // range.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(items)) {
            return 0;
        }
        return items.size();
    }

    public List<T> getItems() {
        // Returns the backing list itself, so edits made through it reach the screen only after a
        // notify call.
        return items;
    }

    public void setData(List<T> list) {
        // An empty or null list clears the adapter.
        items.clear();
        if (!ListUtils.isEmpty(list)) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecycleViewHolder holder, int position) {
        bindData(holder, items.get(position), position);
    }

    @NonNull
    @Override
    public BaseRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View localView = inflater.inflate(layoutId, parent, false);
        return new BaseRecycleViewHolder(localView);
    }

    public abstract void bindData(BaseRecycleViewHolder baseViewHolder, T t, int position);
}
