/*
 * Drives a paged RecyclerView list with swipe-to-refresh. Loads and refreshes rewind currentPage
 * to indexPage and call the subclass's loadNext. onLoadingSucceed treats the result as a list,
 * replaces rows on the first page, appends on later pages and then advances the page. A
 * hasAlwaysMore flag can keep load-more on regardless of page size, and setPageSize changes the
 * threshold used to detect the last page. initEventAndData must run first so that the adapter and
 * listeners are attached.
 */
package com.garlanix.tg.parent.common.base.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.utils.isListEmpty
import com.garlanix.tg.parent.common.utils.sizeOf

abstract class BaseBindingLoadMoretFragment<VM : AndroidViewModel, SV : ViewDataBinding> :
    BaseBindingFragment<VM, SV>(), SwipeRefreshLayout.OnRefreshListener {
    protected var mRecyclerView: RecyclerView? = null
    protected var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    open var currentPageSize = 20
    protected var indexPage = 1
    protected var currentPage = 1
    /**
     * When true, notifyDataChangeAfter keeps load-more on even for short or empty pages.
     */
    private var hasAlwaysMore = false

    open val layoutManager: RecyclerView.LayoutManager =
        LinearLayoutManager(context)

    open val emptyView: View?
        get() = LayoutInflater.from(context)
            .inflate(R.layout.layout_page_empty, null, false)


    /**
     * Inflates a new view on every access, so each footer added gets its own instance.
     */
    val endView: View
        get() = LayoutInflater.from(context)
            .inflate(R.layout.layout_end_view, null, false)

    protected fun getHasAlwaysMore(): Boolean {
        return hasAlwaysMore
    }

    override fun initEventAndData() {
        initRefreshLayout()
        mRecyclerView = bindingView.root.findViewById(R.id.recyclerView)
        // Without a RecyclerView in the layout, the adapter and the load-more listener are never
        // attached.
        mRecyclerView ?: return
        mRecyclerView!!.layoutManager = layoutManager
        getAdapter()?.also {
            it.setEmptyView(emptyView)
            mRecyclerView!!.adapter = it
            getAdapter()?.setEnableLoadMore(enableLoadMore())
            // The listener is bound to this RecyclerView and always asks for currentPage.
            getAdapter()?.setOnLoadMoreListener({ loadNext(currentPage) }, mRecyclerView)
        }
    }

    fun initRefreshLayout() {
        mSwipeRefreshLayout = bindingView.root.findViewById(R.id.swipeRefreshLayout)
        mSwipeRefreshLayout ?: return
        mSwipeRefreshLayout!!.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
    }

    public override fun load() {
        reset()
        onLoadingStart()
    }

    /**
     * Short pages end paging unless hasAlwaysMore is set. With a page size of 10, a page of 4
     * items turns load-more off and adds the end footer, but with hasAlwaysMore set, load-more
     * stays enabled.
     */
    fun notifyDataChangeAfter(
        itemList: List<*>?,
        hasMore: Boolean = itemList.sizeOf() >= currentPageSize
    ) {
        val itemList = itemList ?: ArrayList<Any>()
        (getAdapter() as BaseQuickAdapter<Any?, *>?)?.addData(itemList)
        if (hasMore || hasAlwaysMore) {
            getAdapter()!!.setEnableLoadMore(true)
            getAdapter()!!.loadMoreComplete()
        } else {
            getAdapter()!!.setEnableLoadMore(false)
            // An empty final page shows the empty view rather than the end footer.
            if (!itemList.isListEmpty()) {
                getAdapter()!!.addFooterView(endView)
            }

        }
    }

    override fun onLoadingComplete() {
        super.onLoadingComplete()
        mSwipeRefreshLayout?.apply {
            if (isRefreshing) isRefreshing = false
        }
    }

    override fun onLoadingStart() {
        // With the loading layout hidden, progress appears as the swipe spinner after 50 ms.
        // Without a swipe layout, the load runs immediately.
        if (mLoadingLayout?.isVisible == false) {
            mSwipeRefreshLayout?.apply {
                postDelayed({
                    isRefreshing = true
                    loadNext(currentPage)
                }, 50)
            } ?: loadNext(currentPage)

        } else {
            super.onLoadingStart()
            loadNext(currentPage)
        }
    }

    override fun onLoadingSucceed(obj: Any?) {
        if (getAdapter() != null) {
            // The first page clears footers and rows but keeps header views.
            if (currentPage == indexPage) {
                getAdapter()!!.removeAllFooterView()
                getAdapter()!!.data.clear()
            }
            // Any result is cast to a list. A null result reaches notifyDataChangeAfter, where it
            // becomes an empty list.
            notifyDataChangeAfter(obj as List<*>?)


        }
        // The page number advances after every success, so the next load-more asks for the
        // following page.
        currentPage++

    }

    override fun onRefresh() {
        reset()
        loadNext(currentPage)
    }

    fun reset() {
        currentPage = indexPage
    }

    open fun setPageSize(pageSize: Int) {
        currentPageSize = pageSize
    }



    protected fun setHasAlwaysMore(hasAlwaysMore: Boolean) {
        this.hasAlwaysMore = hasAlwaysMore
    }

    /**
     * A null argument leaves the flag unchanged. Only a non-null value overwrites it.
     */
    open fun setHasAlwaysMore(hasAlwaysMore: Boolean?) {
        if (hasAlwaysMore != null) {
            this.hasAlwaysMore = hasAlwaysMore!!
        }
    }

    protected abstract fun getAdapter(): BaseQuickAdapter<*, *>?

    fun enableLoadMore(): Boolean {
        return true
    }

    protected abstract fun loadNext(mCurrentPage: Int)


}
