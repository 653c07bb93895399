/*
 * Extends BaseQuickAdapter with MyBaseViewHolder, item-list helpers and page-wise loading. Callers
 * set the page size with openLoadMore and then pass each loaded page to notifyDataChangeAfter.
 * That method appends the page and then either completes the load or ends loading and adds the end
 * view as a footer. clear() resets the list and footers and re-applies the load-more setting last
 * given to openLoadMore, so a refresh can start again from the first page.
 */
package com.garlanix.tg.parent.common.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.base.view.IAdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapter on BRVAH: item list helpers and page-wise loading. A page shorter than the
 * page size given to openLoadMore ends the list; the end view set with setEndView is then added as
 * a footer.
 */
public abstract class MyBaseQuickAdapter<T> extends BaseQuickAdapter<T, MyBaseViewHolder> {

    /**
     * The page size that decides "has more" in notifyDataChangeAfter. For example, with 20, a page
     * of 20 items keeps loading and a page of 7 ends the list.
     */
    private int mPageSize = IAdapterView.DEFAULT_PAGE_SIZE;
    /**
     * Kept so that clear() can re-apply the load-more setting chosen with openLoadMore; it starts
     * as on.
     */
    private boolean mLoadMoreOpen = true;
    private View mEndView;

    public MyBaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public MyBaseQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected MyBaseViewHolder createBaseViewHolder(View view) {
        // Makes the base class create this app's holder type for every row.
        return new MyBaseViewHolder(view);
    }

    public List<T> getItems() {
        return getData();
    }

    public void setItems(@Nullable List<T> items) {
        if (!(mData instanceof ArrayList)) {
            // the constructor may have been given a fixed-size list (Kotlin listOf, Arrays.asList)
            mData = new ArrayList<>(mData);
        }
        // A null list becomes a new empty list before replaceData.
        replaceData(items == null ? new ArrayList<T>() : items);
    }

    public void addItems(@Nullable List<T> items) {
        // Null or empty pages are skipped, so nothing is added or notified for them.
        if (items != null && !items.isEmpty()) {
            addData(items);
        }
    }

    public void addItem(@NonNull T item) {
        addData(item);
    }

    public void addItem(int position, @NonNull T item) {
        addData(position, item);
    }

    public boolean isEmpty() {
        return getData().isEmpty();
    }

    public int getItemSize() {
        return getData().size();
    }

    /**
     * Empties the list and its footers and arms load-more again for the first page.
     */
    public void clear() {
        if (!(mData instanceof ArrayList)) {
            // the constructor may have been given a fixed-size list (Kotlin listOf, Arrays.asList)
            mData = new ArrayList<>(mData);
        }
        // The data is cleared in place on the ArrayList made above and then passed to setNewData.
        getData().clear();
        removeAllFooterView();
        setNewData(getData());
        setEnableLoadMore(mLoadMoreOpen);
    }

    public void clear(boolean isClearHeaderView) {
        if (isClearHeaderView) {
            removeAllHeaderView();
        }
        clear();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Appends one page; a page shorter than the page size means there is no more.
     */
    public void notifyDataChangeAfter(@Nullable List<T> data) {
        // A null page counts as the last page.
        notifyDataChangeAfter(data, data != null && data.size() >= mPageSize);
    }

    public void notifyDataChangeAfter(@Nullable List<T> data, boolean hasMore) {
        addItems(data);
        if (hasMore) {
            loadMoreComplete();
        } else {
            // With no end view set, only loadMoreEnd is applied and no footer is added.
            loadMoreEnd(true);
            addEndView(mEndView);
        }
    }

    public void setLoadMoreListener(RequestLoadMoreListener listener) {
        setOnLoadMoreListener(listener);
    }

    public void openLoadMore(int pageSize, boolean enable) {
        mPageSize = pageSize;
        // The new size takes effect from the next notifyDataChangeAfter(data) call.
        openLoadMore(enable);
    }

    public void openLoadMore(boolean enable) {
        mLoadMoreOpen = enable;
        setEnableLoadMore(enable);
    }

    /**
     * The view shown below the last item once all pages are loaded.
     */
    public void setEndView(View endView) {
        mEndView = endView;
    }

    public void addEndView(View endView) {
        if (endView != null) {
            addFooterView(endView);
        }
    }
}
