/*
 * Static helpers for tab fragments that work through ITabFragment. checkLogin asks
 * UserLoginManager whether a user is logged in; if not, it calls the fragment's handleLogin and
 * returns false. openLoginActivity starts LoginActivity only when both the fragment and its
 * activity are present, and selectTab selects a tab unless it is null.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;

public final class TabFragmentHelper {

    public static boolean checkLogin(ITabFragment tabFragment) {
        if (!UserLoginManager.getInstance().isLoggedIn()) {
            tabFragment.handleLogin();
            return false;
        }

        return true;
    }


    public static void openLoginActivity(ITabFragment tabFragment) {
        Fragment fragment = tabFragment.getFragment();
        if (null != fragment) {
            Activity activity = fragment.getActivity();
            if (null != activity) {
                activity.startActivity(LoginActivity.getIntent(activity));
            }
        }
    }

    public static void selectTab(ITabFragment tabFragment, TabLayout.Tab tab) {
        if (null != tab) {
            tab.select();
        }
    }
}
