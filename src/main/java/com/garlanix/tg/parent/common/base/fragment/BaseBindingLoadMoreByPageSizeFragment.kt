/*
 * Drives a paged list screen: a swipe-to-refresh layout and a RecyclerView are looked up by id,
 * and the subclass's adapter and page loader do the work. Each load or refresh rewinds currentPage
 * to indexPage and calls loadNext. Each successful result goes through onLoadingSucceed, which
 * clears old rows on the first page, appends the new rows, decides whether scroll-to-load-more
 * stays on and then advances currentPage. initEventAndData must run before any load, because it
 * sets up the views and the listeners.
 */
package com.garlanix.tg.parent.common.base.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlanix.tg.parent.common.utils.isListEmpty
import com.garlanix.tg.parent.common.utils.sizeOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garlanix.tg.parent.R

abstract class BaseBindingLoadMoreByPageSizeFragment<VM : AndroidViewModel, SV : ViewDataBinding> :
    BaseBindingFragment<VM, SV>(), SwipeRefreshLayout.OnRefreshListener {
    protected var mRecyclerView: RecyclerView? = null
    protected var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * A page with at least this many items is taken to mean more pages may follow.
     */
    open var currentPageSize = 20
    /**
     * First page number: reset rewinds currentPage to it, and onLoadingSucceed compares against it
     * to know when to wipe old rows.
     */
    protected var indexPage = 1
    protected var currentPage = 1

    open val layoutManager: RecyclerView.LayoutManager =
        LinearLayoutManager(context)


    /**
     * A single shared instance. onLoadingSucceed removes all footers on the first page, so the
     * view is detached before it is added again.
     */
    val endView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_end_view, null, false)
    }

    private fun initRefreshLayout() {
        mSwipeRefreshLayout = bindingView.root.findViewById(R.id.swipeRefreshLayout)
        mSwipeRefreshLayout ?: return
        mSwipeRefreshLayout!!.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
    }

    /**
     * Appends one page and sets the load-more state. With currentPageSize 20, a page of 20 items
     * keeps load-more on and ends its spinner. A page of 7 items turns load-more off and shows the
     * end footer.
     */
    fun notifyDataChangeAfter(
            itemList: List<*>?,
            hasMore: Boolean = itemList.sizeOf() >= currentPageSize
    ) {
        @Suppress("NAME_SHADOWING")
        var itemList = itemList
        // A null page becomes an empty list, so addData and the emptiness check always get a list.
        if (itemList == null) itemList = ArrayList<Any>()
        (getAdapter() as BaseQuickAdapter<Any?, *>?)?.addData(itemList)
        Log.e("dataSize:", "-----" + getAdapter()?.data?.size)
        if (hasMore) {
            getAdapter()!!.setEnableLoadMore(true)
            getAdapter()!!.loadMoreComplete()
        } else {
            getAdapter()!!.setEnableLoadMore(false)
            // The end footer is shown only when the last page has rows. An empty page leaves the
            // adapter's empty view visible instead.
            if (!itemList.isListEmpty()) {
                getAdapter()!!.addFooterView(endView)
            }
        }
    }

    open val emptyView: View?
        get() = LayoutInflater.from(context).inflate(R.layout.layout_page_empty, null, false)

    override fun initEventAndData() {
        initRefreshLayout()
        mRecyclerView = bindingView.root.findViewById(R.id.recyclerView)
        mRecyclerView!!.layoutManager = layoutManager
        val adapter = getAdapter()
        emptyView?.let { adapter!!.setEmptyView(it) }
        mRecyclerView!!.adapter = adapter
        // Load-more requests currentPage, which onLoadingSucceed has already moved past the last
        // loaded page.
        adapter!!.setOnLoadMoreListener({ loadNext(currentPage) })
        adapter.setEnableLoadMore(enableLoadMore())
    }

    override fun load() {
        reset()
        onLoadingStart()
    }

    override fun onLoadingComplete() {
        super.onLoadingComplete()
        mSwipeRefreshLayout?.apply {
            if (isRefreshing) isRefreshing = false
        }
    }

    override fun onLoadingStart() {
        // When the full-screen loading layout is hidden, the swipe spinner shows progress instead.
        // Without a swipe layout, the load starts immediately.
        if (mLoadingLayout?.isVisible == false) {
            mSwipeRefreshLayout?.apply {
                // The 50 ms post lets the layout settle before the refreshing state is set.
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
            // First page: the old headers, footers and rows are dropped so the new result replaces
            // them.
            if (currentPage == indexPage) {
                getAdapter()!!.removeAllHeaderView()
                getAdapter()!!.removeAllFooterView()
                getAdapter()!!.data.clear()
            }
            // A null result ends paging: load-more is turned off and the end footer is shown.
            if (obj == null)  {
                getAdapter()!!.setEnableLoadMore(false)
                getAdapter()!!.addFooterView(endView)
            } else if (obj is List<*>) {
                notifyDataChangeAfter(obj)
            }

        }
        getAdapter()!!.notifyDataSetChanged()
        // The page number advances after every success, including a null result.
        currentPage++

    }

    override fun onRefresh() {
        reset()
        loadNext(currentPage)
    }

    fun reset() {
        currentPage = indexPage
    }

    protected abstract fun getAdapter(): BaseQuickAdapter<*, *>?

    fun enableLoadMore(): Boolean {
        return true
    }

    protected abstract fun loadNext(mCurrentPage: Int)


}
