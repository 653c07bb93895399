/*
 * Singleton supplier that creates a new two-column, vertically scrolling staggered grid layout
 * manager per call.
 */
package com.garlanix.tg.parent.ui.home.fragment

import androidx.recyclerview.widget.StaggeredGridLayoutManager

object StaggeredLayoutProvider : () -> StaggeredGridLayoutManager {
    override fun invoke(): StaggeredGridLayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }
}
