/*
 * Hosts the news tab bar and its pager, building one NewsListFragment per tab once ServerConfig
 * reports the tab list. onCreateView binds the views, sets the host activity's toolbar and then
 * runs initView. initView asks ServerConfig to load tabs and registers a listener; when the
 * listener fires, it builds the fragments, adapter, custom tab views and selection handling.
 * onDestroyView clears that listener and unbinds the views, so ServerConfig no longer holds this
 * fragment's listener once its view is gone. The separate button opens PriseNewsListActivity.
 */
package com.garlanix.tg.parent.ui.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseFragment;
import com.garlanix.tg.parent.common.config.ServerConfig;
import com.garlanix.tg.parent.common.utils.UiUtils;
import com.garlanix.tg.parent.ui.news.activity.NewsTabActivity;
import com.garlanix.tg.parent.ui.news.activity.PriseNewsListActivity;
import com.garlanix.tg.parent.ui.news.adapter.NewsTabAdapter;
import com.garlanix.tg.parent.ui.news.bean.NewsTab;

import java.util.ArrayList;
import java.util.List;

public class NewsMainFragment extends BaseFragment {
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder mUnBinder;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.news_tab)
    TabLayout mNewsTab;

    @BindView(R.id.news_pager)
    ViewPager mNewsPager;

    @BindView(R.id.tv_btn_prise)
    TextView tvBtnPrise;

    public static NewsMainFragment newInstance() {
        NewsMainFragment fragment = new NewsMainFragment();
        return fragment;
    }

    @Override
    protected void load() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_main, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        ((NewsTabActivity) getActivity()).setToolBar(mToolbar, "课堂");
        initView();
        return view;
    }

    private void initView() {
        // Final so the listener can capture it; the listener adds one fragment per tab to it.
        final List<NewsListFragment> fragments = new ArrayList<NewsListFragment>();
        ServerConfig.getInstance().loadNewsTabs();
        // The tab list arrives only through this callback, so all pager, adapter and tab setup
        // waits for it.
        ServerConfig.getInstance().setRefreshListener(new ServerConfig.RefreshData() {
            @Override
            public void onNewsTabsChanged(List<NewsTab> mNewsTabList) {
                for (NewsTab tab : mNewsTabList) {
                    Bundle bundle = new Bundle();
                    // Each list fragment reads this "tab" key in getMenuId to find its menu id.
                    bundle.putParcelable("tab", tab);
                    fragments.add(NewsListFragment.newInstance(bundle));
                }
                NewsTabAdapter adapter = new NewsTabAdapter(getChildFragmentManager(), getActivity(), fragments, mNewsTabList);
                mNewsPager.setAdapter(adapter);
                // Keeps every tab's page alive, so switching tabs does not rebuild pages; with 5
                // tabs the limit is 5.
                mNewsPager.setOffscreenPageLimit(fragments.size());
                mNewsTab.setupWithViewPager(mNewsPager);
                // setupWithViewPager creates the tabs from the adapter, so tab index i matches the
                // adapter's tab view at position i.
                for(int i=0;i<mNewsTab.getTabCount();i++) {
                    TabLayout.Tab tabAt = mNewsTab.getTabAt(i);
                    if (tabAt != null) {
                        tabAt.setCustomView(adapter.getTabView(i));
                    }
                }
                UiUtils.adjustTabTextPadding(mNewsTab);

                // Marks the tab that is already selected, because the listener added next reacts
                // only to later selection changes.
                updateTabTextView(mNewsTab.getTabAt(mNewsTab.getSelectedTabPosition()), true);
                mNewsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        updateTabTextView(tab, true);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        updateTabTextView(tab, false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });


            }
        });


    }

    private void updateTabTextView(TabLayout.Tab tab, boolean flag) {
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServerConfig.getInstance().setRefreshListener(null);
        mUnBinder.unbind();
    }

    @OnClick(R.id.tv_btn_prise)
    public void onViewClicked() {
        startActivity(PriseNewsListActivity.getIntent(getContext()));
    }
}
