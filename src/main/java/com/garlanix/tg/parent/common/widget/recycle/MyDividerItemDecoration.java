/*
 * Vertical-list item decoration that paints dividers in the page background colour and reserves
 * dividerHeight pixels under every item except the last. Each constructor stores the context
 * before calling applyDividerDrawable, which needs it to read the colour resource.
 */
package com.garlanix.tg.parent.common.widget.recycle;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;

public class MyDividerItemDecoration extends DividerItemDecoration {
    private Context context;
    /**
     * Gap in pixels that getItemOffsets uses when no height is passed; it stays at 1.
     */
    private int dividerHeight = 1;


    public MyDividerItemDecoration(Context context) {
        super(context, DividerItemDecoration.VERTICAL);
        this.context = context;
        applyDividerDrawable();
    }

    /**
     * @param context
     * @param dividerHeight 分隔符的高度
     */
    public MyDividerItemDecoration(Context context, int dividerHeight) {
        super(context, DividerItemDecoration.VERTICAL);
        this.context = context;
        this.dividerHeight = dividerHeight;
        applyDividerDrawable();
    }

    /**
     * @param context
     * @param orientation   DividerItemDecoration.*
     * @param dividerHeight 分隔符高度
     */
    public MyDividerItemDecoration(Context context, int orientation, int dividerHeight) {
        super(context, orientation);
        this.context = context;
        this.dividerHeight = dividerHeight;
        applyDividerDrawable();
    }

    /**
     * Uses the page background colour as the divider drawable
     */
    private void applyDividerDrawable() {
        Drawable drawable = new ColorDrawable(context.getResources().getColor(R.color.bg_common_page));
        setDrawable(drawable);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The count comes from the layout manager, so the check compares against all adapter
        // items, not only the attached children.
        int totalCount = ((LinearLayoutManager) parent.getLayoutManager()).getItemCount();
        int index = parent.getChildAdapterPosition(view);
        // Only the last position gets no gap. With 5 items, positions 0 to 3 get a bottom offset
        // of dividerHeight and position 4 gets none. A view with no adapter position (-1) still
        // gets the gap unless the count is 0.
        if (index == totalCount - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }
}
