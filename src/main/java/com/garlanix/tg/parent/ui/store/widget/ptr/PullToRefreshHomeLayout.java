/*
 * A pull-to-refresh list that inflates its own include_ptr_home layout, supplies no
 * SwipeRefreshLayout and turns off nested scrolling on its RecyclerView. Once setNestedScrollView
 * is called, an outer NestedScrollView drives load-more: its scroll listener sets mScrollBottom
 * and calls onLoadMore. From then on, onLoadMore passes to the superclass only while that flag,
 * the adapter's hasMore and isSuccess are all true and isLoadMore is false.
 */
package com.garlanix.tg.parent.ui.store.widget.ptr;

import android.content.Context;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garlanix.tg.parent.R;

public class PullToRefreshHomeLayout extends PullToRefreshListView {

    public PullToRefreshHomeLayout(Context context) {
        super(context);
    }

    public PullToRefreshHomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        RecyclerView recyclerView = super.getRecyclerView();
        // Keeps the list out of nested scrolling, leaving the scrolling to the outer scroll view.
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

    @Override
    protected void onLayoutInflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_ptr_home, this, true);
    }

    private boolean mScrollBottom;
    private boolean mAttach;

    public void setNestedScrollView(final NestedScrollView scrollView, final int height) {
        // From here on onLoadMore is gated by the bottom check, and mAttach is never reset.
        mAttach = true;
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // load more once the outer scroll view reaches its bottom (offset by height)
                if(scrollY == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight() + height) {
                    // This fires only at exactly this offset. For a child 2000 tall, a viewport of
                    // 800 and height 100, that is 1300; scrollY of 1299 or 1301 clears the flag.
                    mScrollBottom = true;
                    onLoadMore();
                }else{
                    mScrollBottom = false;
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        if(mAttach){
            if(mScrollBottom && getAdapter().hasMore() && !isLoadMore() && isSuccess){
                super.onLoadMore();
                // Cleared so the next load needs a fresh scroll event at the bottom.
                mScrollBottom = false;
            }
        }else{
            super.onLoadMore();
        }
    }
}
