/*
 * LinearLayoutManager whose vertical and horizontal scrolling are each fixed at construction,
 * because RecyclerView checks the two canScroll methods before it scrolls.
 */
package com.garlanix.tg.parent.common.widget.recycle;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling in each direction can be switched off.
 */

public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    private boolean canScrollVertically;
    private boolean canScrollHorizontally;
    /**
     * Leaves both flags at their default false, so this manager scrolls in neither direction.
     */
    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }


    public NoScrollLinearLayoutManager(Context context,boolean canScrollVertically,boolean canScrollHorizontally) {
        super(context);
        this.canScrollVertically=canScrollVertically;
        this.canScrollHorizontally=canScrollHorizontally;
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertically;
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontally;
    }
}
