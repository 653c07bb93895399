package com.garlanix.tg.parent.common.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.common.loading.LoadingDialogHelper;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of every screen: sets the content view from getLayout() when it is given, colours the status
 * bar, sets up the toolbar with a back arrow and shows the loading dialog.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Kept for getToolbar(). It is null until setToolBar is called.
     */
    private Toolbar mToolbar;

    private LoadingDialogHelper mLoadingDialogHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getLayout() returns 0 this step is skipped, and the subclass must set its content
        // view itself.
        if (getLayout() != 0) {
            setContentView(getLayout());
        }
        initImmersionBar();
    }

    /**
     * The layout set as content view in onCreate; 0 means the subclass sets its own.
     */
    protected int getLayout() {
        return 0;
    }

    protected int getStatusBarBackground() {
        // A colour resource id. Override it together with getStatusBarDark, so the icons stay
        // readable against the background.
        return android.R.color.white;
    }

    /**
     * True for dark status bar icons, for a light status bar background.
     */
    protected boolean getStatusBarDark() {
        return true;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(getStatusBarBackground())
                .statusBarDarkFont(getStatusBarDark())
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Makes the toolbar the action bar with the given title; its back arrow acts as the back key.
     */
    public void setToolBar(Toolbar toolbar, String title) {
        mToolbar = toolbar;
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Set after setSupportActionBar, which installs its own navigation listener on the
        // toolbar. Set any earlier, this listener would be replaced.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void showLoadingDialog(String message) {
        // The helper is created on first use and then reused. Calling dismissLoadingDialog before
        // any show does nothing.
        if (mLoadingDialogHelper == null) {
            mLoadingDialogHelper = new LoadingDialogHelper(this);
        }
        mLoadingDialogHelper.showWithMessage(message);
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialogHelper != null) {
            mLoadingDialogHelper.dismiss();
        }
    }
}
