package com.garlanix.tg.parent.common.widget.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over one list of items of a single row type; subclasses make the rows in getView.
 */
public abstract class SingleTypeAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mItems = new ArrayList<>();

    public SingleTypeAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Replaces the rows and redraws the list; null clears it.
     */
    public void setData(List<T> items) {
        // The given list is copied, so later changes to it show only after another setData.
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * This is the adapter's own live list; changing it needs notifyDataSetChanged to redraw.
     */
    public List<T> getData() {
        return mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not stay with items across setData.
        return position;
    }
}
