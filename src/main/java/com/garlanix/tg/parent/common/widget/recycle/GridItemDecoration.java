package com.garlanix.tg.parent.common.widget.recycle;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing: a 1dp gap after each cell, on its right and below it, so the cells of a grid read
 * as separate squares.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public GridItemDecoration(Context context) {
        // 1dp in whole pixels, at least 1 px. For example, density 2.75 rounds to 3 px and 0.75
        // rounds to 1 px.
        mSpace = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Every cell gets the gap, including the last column and row, so the grid also has a gap
        // along its right and bottom edges.
        outRect.set(0, 0, mSpace, mSpace);
    }
}
