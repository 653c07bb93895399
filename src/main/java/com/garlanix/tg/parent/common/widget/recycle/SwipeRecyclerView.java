/*
 * Stacks a vertical RecyclerView inside a SwipeRefreshLayout, with an empty-view container drawn
 * over both, and wraps the caller's adapter in FooterAdapter, which adds the footer row and
 * forwards change notices while keeping the empty view in step. Load-more turns on two flags:
 * loadMoreEnable says whether more pages may be asked for, and loadingMore says one is already
 * being fetched. Each forward scroll and each onLoadingMore call runs checkLoadMore. The check
 * that onLoadingMore makes is skipped while loadingMore is still set, so complete has to come
 * before it.
 */
package com.garlanix.tg.parent.common.widget.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.parent.common.widget.recycle.footer.FooterViewListener;

/**
 * A RecyclerView in a SwipeRefreshLayout with load-more: pulling down calls
 * OnLoadListener.onRefresh; reaching the footer at the end of the list calls onLoadMore once until
 * complete, onNoMore or onError reports the outcome. While the adapter is empty the empty view (if
 * set) is shown in place of the list.
 */
public class SwipeRecyclerView extends FrameLayout {

    /**
     * onRefresh comes from the pull gesture or the widget's own onRefresh; onLoadMore comes only
     * from checkLoadMore and is not sent again until complete, onNoMore or onError clears
     * loadingMore.
     */
    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final FrameLayout emptyContainer;
    private OnLoadListener onLoadListener;
    private View footerView;
    private FooterViewListener footerListener;
    private FooterAdapter footerAdapter;
    /**
     * Starts true; onNoMore and onError clear it so scrolling stops asking for pages, and a
     * refresh or onLoadingMore sets it again.
     */
    private boolean loadMoreEnable = true;
    /**
     * Set when onLoadMore fires; without it every scroll event that still shows the last row would
     * fire onLoadMore again for the same page.
     */
    private boolean loadingMore;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyContainer = new FrameLayout(context);
        emptyContainer.setVisibility(GONE);
        addView(emptyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh turns load-more back on, so a list that hit onNoMore or onError can page
            // again after a pull down.
            loadMoreEnable = true;
            if (onLoadListener != null) {
                onLoadListener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only a forward move (down or right) checks; scrolling back and the 0,0 call
                // RecyclerView makes after a layout pass are ignored, which is why onLoadingMore
                // checks on its own.
                if (dy > 0 || dx > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /** Starts a refresh as if the user had pulled down. */
    public void onRefresh() {
        loadMoreEnable = true;
        if (onLoadListener != null) {
            onLoadListener.onRefresh();
        }
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // RecyclerView sees only the wrapper, where positions 0 to n-1 are the caller's items and
        // n is the footer; the wrapper observes the caller's adapter, so later changes reach the
        // list through it.
        footerAdapter = new FooterAdapter(adapter);
        recyclerView.setAdapter(footerAdapter);
        updateEmptyView();
    }

    /** The view shown at the end of the list; a FooterViewListener also gets the load states. */
    public void setFooterView(View footer) {
        footerView = footer;
        // Only a footer implementing FooterViewListener follows the load states; passing null
        // removes the footer row.
        footerListener = footer instanceof FooterViewListener ? (FooterViewListener) footer : null;
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    /** Shown instead of the list while the adapter has no items. */
    public void setEmptyView(View emptyView) {
        // The container keeps at most one empty view; null leaves it with none, so it stays
        // hidden.
        emptyContainer.removeAllViews();
        if (emptyView != null) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            emptyContainer.addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        updateEmptyView();
    }

    /** Ends the refresh or load-more in progress. */
    public void complete() {
        // Ends either kind of load. It leaves loadMoreEnable as it is and makes no check itself,
        // so the next page is asked for on the next forward scroll or onLoadingMore.
        swipeRefreshLayout.setRefreshing(false);
        loadingMore = false;
        updateEmptyView();
    }

    /** More pages remain: the footer shows loading, and the next page loads when it is reached. */
    public void onLoadingMore() {
        loadMoreEnable = true;
        if (footerListener != null) {
            footerListener.onLoadingMore();
        }
        // Covers a first page too short to scroll: with 3 items and a footer there are 4 rows, the
        // last visible position is 3, which is at least 3, and onLoadMore fires without any
        // scroll.
        checkLoadMore();
    }

    public void onNoMore(CharSequence message) {
        // Frees loadingMore too, but a running refresh spinner keeps turning until complete or
        // setRefreshing(false).
        loadMoreEnable = false;
        loadingMore = false;
        if (footerListener != null) {
            footerListener.onNoMore(message);
        }
    }

    public void onError(CharSequence message) {
        loadMoreEnable = false;
        loadingMore = false;
        if (footerListener != null) {
            footerListener.onError(message);
        }
    }

    /**
     * Returns early when load-more is off, a page or refresh is running, nothing listens, or the
     * caller's list is empty, so an empty list never pages. Otherwise it fires once the last
     * visible position reaches the wrapper's last row: with 10 items and a footer that is position
     * 10, and without a footer it is 9. Only a LinearLayoutManager or a subclass of it is checked.
     */
    private void checkLoadMore() {
        if (!loadMoreEnable || loadingMore || swipeRefreshLayout.isRefreshing() || onLoadListener == null
                || footerAdapter == null || footerAdapter.inner.getItemCount() == 0) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= footerAdapter.getItemCount() - 1) {
            loadingMore = true;
            onLoadListener.onLoadMore();
        }
    }

    private void updateEmptyView() {
        boolean empty = footerAdapter == null || footerAdapter.inner.getItemCount() == 0;
        // With no empty view set the container stays GONE, and an empty list shows as a blank
        // RecyclerView.
        boolean showEmpty = empty && emptyContainer.getChildCount() > 0;
        emptyContainer.setVisibility(showEmpty ? VISIBLE : GONE);
    }

    /** The caller's adapter plus one footer item at the end while a footer view is set. */
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The caller's adapter must not use this view type, or its rows would be created as footer
         * holders.
         */
        private static final int TYPE_FOOTER = Integer.MIN_VALUE;
        @SuppressWarnings("rawtypes")
        final RecyclerView.Adapter inner;

        FooterAdapter(RecyclerView.Adapter<?> inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    updateEmptyView();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // The first items bring the footer row in after them.
                    notifyItemRangeInserted(positionStart, itemCount + (footerView != null && inner.getItemCount() == itemCount ? 1 : 0));
                    updateEmptyView();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    // Removing the last items takes the footer row after them too.
                    notifyItemRangeRemoved(positionStart, itemCount + (footerView != null && inner.getItemCount() == 0 ? 1 : 0));
                    updateEmptyView();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            });
        }

        private boolean hasFooter() {
            return footerView != null && inner.getItemCount() > 0;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + (hasFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // With 5 items, positions 0 to 4 ask the caller's adapter and position 5 is the
            // footer.
            return hasFooter() && position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // One footerView instance backs every footer holder, so it is taken from any
                // parent it still has before a new holder gets it.
                if (footerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footerView.getParent()).removeView(footerView);
                }
                footerView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(footerView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) != TYPE_FOOTER) {
                inner.onBindViewHolder(holder, position);
            }
        }
    }
}
