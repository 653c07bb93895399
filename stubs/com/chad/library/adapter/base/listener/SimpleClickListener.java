// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, served only from JitPack, not
// from Maven Central): an item touch listener that turns a tap on a row, or on one of the child
// views the holder registered with addOnClickListener, into a click callback.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;
    private RecyclerView recyclerView;
    protected BaseQuickAdapter baseQuickAdapter;

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView == null) {
            this.recyclerView = rv;
            this.baseQuickAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
            // Only single taps become callbacks here: unlike the library's listener, which also
            // turns long presses into onItemLongClick or onItemChildLongClick calls, this stub
            // never calls the two long-click methods, so overriding them has no effect.
            mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    return onTap(ev);
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean onTap(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return false;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        baseQuickAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
        if (!(holder instanceof BaseViewHolder) || baseQuickAdapter == null) {
            return false;
        }
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        position -= baseQuickAdapter.getHeaderLayoutCount();
        BaseViewHolder vh = (BaseViewHolder) holder;
        for (int id : vh.getChildClickViewIds()) {
            View view = vh.getView(id);
            if (view != null && view.isShown() && inRangeOfView(view, e)) {
                onItemChildClick(baseQuickAdapter, view, position);
                return true;
            }
        }
        onItemClick(baseQuickAdapter, child, position);
        return true;
    }

    private static boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
