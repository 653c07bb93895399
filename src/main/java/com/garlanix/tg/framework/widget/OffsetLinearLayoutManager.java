/*
 * Records, after each layout pass, the height of each attached child keyed by its view type, and
 * getItemHeight reads that height back for a type.
 */
package com.garlanix.tg.framework.widget;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 记下每种条目类型已布局的高度，供列表按类型估算内容总高度
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    /**
     * A later child of the same type overwrites the earlier one, so the last child of that type
     * laid out wins.
     */
    private final SparseIntArray mItemHeights = new SparseIntArray();
    private RecyclerView mListView;

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    public OffsetLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Only attached children are visited and no entry is ever removed, so types scrolled out
        // of view keep their older height.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                mItemHeights.put(getItemViewType(child), child.getHeight());
            }
        }
    }

    public void setListView(RecyclerView listView) {
        this.mListView = listView;
    }

    /**
     * 某类型条目最近一次布局的高度；尚未布局过该类型时为 0
     */
    public int getItemHeight(int viewType) {
        return mItemHeights.get(viewType, 0);
    }
}
