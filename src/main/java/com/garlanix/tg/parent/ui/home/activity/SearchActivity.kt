package com.garlanix.tg.parent.ui.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.garlanix.tg.parent.R
import com.garlanix.tg.parent.common.base.activity.BaseActivity
import com.garlanix.tg.parent.ui.home.adapter.SearchTabAdapter
import com.garlanix.tg.parent.ui.home.fragment.SearchGoodsFragment
import com.garlanix.tg.parent.ui.home.fragment.SearchRecommendFragment
import com.garlanix.tg.parent.ui.home.fragment.SearchUserFragment
import org.greenrobot.eventbus.EventBus

/**
 * Search results of the discover search: the articles, goods and users found for cruxWord, one tab
 * each. A new word typed here searches again: the articles tab reloads first and passes the
 * refresh on to the goods tab, which passes it on to the users tab.
 */
class SearchActivity : BaseActivity() {

    /** The searched word, read by the result tabs. */
    var cruxWord: String = ""
        /**
         * Only this activity changes the word; the tabs only read it.
         */
        private set

    /** Where the search was started from, sent with each search request. */
    var sourceType: Int = 0
        private set

    override fun getLayout(): Int = R.layout.activity_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cruxWord = intent.getStringExtra(EXTRA_CRUX_WORD) ?: ""
        sourceType = intent.getIntExtra(EXTRA_SOURCE_TYPE, 0)
        ActivityCompat.requireViewById<TextView>(this, R.id.tv_back).setOnClickListener { finish() }
        val etSearch = ActivityCompat.requireViewById<EditText>(this, R.id.et_search)
        etSearch.setText(cruxWord)
        // Returns true only for the search action, so other editor actions keep their default
        // handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(etSearch.text.toString())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        ActivityCompat.requireViewById<TextView>(this, R.id.tv_search).setOnClickListener { search(etSearch.text.toString()) }

        val pages = listOf<Pair<String, Fragment>>(
            Pair<String, Fragment>(getString(R.string.home_search_tab_article), SearchRecommendFragment.newInstance()),
            Pair<String, Fragment>(getString(R.string.home_search_tab_goods), SearchGoodsFragment.newInstance()),
            Pair<String, Fragment>(getString(R.string.home_search_tab_user), SearchUserFragment.newInstance())
        )
        val viewPager = ActivityCompat.requireViewById<ViewPager>(this, R.id.view_pager)
        // Keeps all three tabs alive, so each one is there when a new word is searched.
        viewPager.offscreenPageLimit = pages.size
        viewPager.adapter = SearchTabAdapter(supportFragmentManager, pages)
        ActivityCompat.requireViewById<TabLayout>(this, R.id.tab_layout).setupWithViewPager(viewPager)
    }

    private fun search(word: String) {
        val text = word.trim()
        // A blank word or the word already shown is ignored, so no repeat request is made.
        if (text.isEmpty() || text == cruxWord) return
        // Set before the event is posted, since the tabs read cruxWord when they reload.
        cruxWord = text
        // The event does not carry the word itself; the receivers take it from cruxWord.
        EventBus.getDefault().post("搜索推荐刷新")
    }

    companion object {
        const val EXTRA_CRUX_WORD = "cruxWord"
        const val EXTRA_SOURCE_TYPE = "sourceType"

        @JvmStatic
        fun getIntent(context: Context?, cruxWord: String?, sourceType: Int): Intent =
            Intent(context, SearchActivity::class.java)
                .putExtra(EXTRA_CRUX_WORD, cruxWord)
                .putExtra(EXTRA_SOURCE_TYPE, sourceType)
    }
}
