/*
 * Contract for a fragment shown as a tab: login need, tab selection, its fragment and name, and
 * not-logged-in handling.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

public interface ITabFragment {

    //是否需要登录才能显示
    boolean isLogin();

    //当选择Tab的时候
    void onTabSelect(TabLayout.Tab tab);

    //获取显示的Fragment
    Fragment getFragment();

    //获取当前的TabName
    String getTab();

    //处理未登陆时没有登录的情况
    void handleLogin();
}
