package com.garlanix.tg.parent.common.base.fragment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlanix.tg.parent.common.loading.LoadingDialogHelper;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;

/**
 * Base of the app's fragments: toasts, the loading dialog, the toolbar, and page hooks that run
 * when the fragment is both resumed and the visible page.
 */
public class BaseFragment extends Fragment {

    private LoadingDialogHelper mLoadingDialogHelper;

    /**
     * Loads the fragment's data; subclasses decide when it runs.
     */
    protected void load() {
    }

    public void showToast(String message) {
        ToastHelper.showToast(message);
    }

    public void showLongToast(String message) {
        ToastHelper.showShortToast(message);
    }

    public void showLoadingDialog(String message) {
        // A fragment that is not attached shows nothing.
        if (getActivity() == null) {
            return;
        }
        // Made on first show and then reused, so dismiss closes the same dialog.
        if (mLoadingDialogHelper == null) {
            mLoadingDialogHelper = new LoadingDialogHelper(getActivity());
        }
        mLoadingDialogHelper.showWithMessage(message);
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialogHelper != null) {
            mLoadingDialogHelper.dismiss();
        }
    }

    /**
     * Hides the soft keyboard of the given activity.
     */
    public void hideIme(android.app.Activity activity) {
        if (activity != null) {
            com.garlanix.tg.parent.common.utils.KeyboardUtils2.hideKeyboard(activity);
        }
    }

    /**
     * Makes the toolbar the host's action bar with the given title and a back arrow, and lets this
     * fragment add its menu items.
     */
    public void setToolBar(Toolbar toolbar, String title) {
        final FragmentActivity activity = getActivity();
        // Does nothing without a toolbar or when the host is not an AppCompatActivity.
        if (toolbar == null || !(activity instanceof AppCompatActivity)) {
            return;
        }
        toolbar.setTitle(title);
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The back arrow acts like the system back key.
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
        // Needed so this fragment's onCreateOptionsMenu is called.
        setHasOptionsMenu(true);
    }

    /**
     * The fragment became the resumed, visible page.
     */
    protected void onPageResume() {
    }

    /**
     * The fragment stopped being the resumed, visible page.
     */
    protected void onPagePause() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint is true by default, so a fragment outside a pager gets the page hooks
        // on every resume and pause.
        if (getUserVisibleHint()) {
            onPageResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onPagePause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Read before super changes the hint.
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change while resumed fires a hook, and a change while paused waits for onResume.
        if (changed && isResumed()) {
            if (isVisibleToUser) {
                onPageResume();
            } else {
                onPagePause();
            }
        }
    }
}
