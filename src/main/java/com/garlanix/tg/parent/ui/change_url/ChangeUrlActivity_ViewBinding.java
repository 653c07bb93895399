/*
 * Wires ChangeUrlActivity's fields and click handling to the views in its layout, and undoes that
 * wiring. The constructor looks up each id under a root view, casts it to the field's type and
 * assigns it to the activity. Every clickable row and the OK button get a debouncing listener that
 * forwards to onViewClicked. Those views are kept in private fields so that unbind, which may be
 * called once, can null the activity's fields and detach every listener.
 */
package com.garlanix.tg.parent.ui.change_url;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * Holds the activity from construction until unbind; no other state is shared.
 */
public class ChangeUrlActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private ChangeUrlActivity target;

    /**
     * Views that received click listeners, remembered so unbind can remove those listeners.
     */
    private View btnOkView;
    private View releaseUrlView;
    private View debugUrlView;
    private View preReleaseUrlView;
    private View releaseUrlNoSView;
    private View release03UrlView;
    private View debugUrl1View;
    private View devUrl2View;

    @UiThread
    public ChangeUrlActivity_ViewBinding(ChangeUrlActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeUrlActivity_ViewBinding(final ChangeUrlActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type;
        // the quoted field name goes into that error message.
        target.mImgToolbarLogo = Utils.findRequiredViewAsType(source, R.id.img_toolbar_logo, "field 'mImgToolbarLogo'", ImageView.class);
        target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'mTxtToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Bound as a plain View, so no cast is needed.
        target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
        target.mCkReleaseUrl = Utils.findRequiredViewAsType(source, R.id.ck_release_url, "field 'mCkReleaseUrl'", CheckBox.class);
        target.mCkDebugUrl = Utils.findRequiredViewAsType(source, R.id.ck_debug_url, "field 'mCkDebugUrl'", CheckBox.class);
        target.mCkDebugUrl1 = Utils.findRequiredViewAsType(source, R.id.ck_debug_url1, "field 'mCkDebugUrl1'", CheckBox.class);
        target.ck_release03_url = Utils.findRequiredViewAsType(source, R.id.ck_release03_url, "field 'ck_release03_url'", CheckBox.class);
        target.mCkDevUrl = Utils.findRequiredViewAsType(source, R.id.ck_dev_url, "field 'mCkDevUrl'", CheckBox.class);
        target.mEdCustomUrl = Utils.findRequiredViewAsType(source, R.id.ed_custom_url, "field 'mEdCustomUrl'", EditText.class);
        View view;
        // The OK button is looked up once, cast for the field and also kept as btnOkView for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onViewClicked'");
        target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", TextView.class);
        btnOkView = view;
        // The debouncing listener ignores a click that arrives before the previous click's reset
        // has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_release_url, "field 'mLlReleaseUrl' and method 'onViewClicked'");
        target.mLlReleaseUrl = Utils.castView(view, R.id.ll_release_url, "field 'mLlReleaseUrl'", LinearLayout.class);
        releaseUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_debug_url, "field 'mLlDebugUrl' and method 'onViewClicked'");
        target.mLlDebugUrl = Utils.castView(view, R.id.ll_debug_url, "field 'mLlDebugUrl'", LinearLayout.class);
        debugUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The custom-URL row and the pre-release checkbox are bound to fields only and get no
        // listener.
        target.mLlCustomUrl = Utils.findRequiredViewAsType(source, R.id.ll_custom_url, "field 'mLlCustomUrl'", LinearLayout.class);
        target.ckPreReleaseUrl = Utils.findRequiredViewAsType(source, R.id.ck_pre_release_url, "field 'ckPreReleaseUrl'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_pre_release_url, "field 'llPreReleaseUrl' and method 'onViewClicked'");
        target.llPreReleaseUrl = Utils.castView(view, R.id.ll_pre_release_url, "field 'llPreReleaseUrl'", LinearLayout.class);
        preReleaseUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCkReleaseUrlNoS = Utils.findRequiredViewAsType(source, R.id.ck_release_url_no_s, "field 'mCkReleaseUrlNoS'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_release_url_no_s, "field 'mLlReleaseUrlNoS' and method 'onViewClicked'");
        target.mLlReleaseUrlNoS = Utils.castView(view, R.id.ll_release_url_no_s, "field 'mLlReleaseUrlNoS'", LinearLayout.class);
        releaseUrlNoSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCkDevUrl2 = Utils.findRequiredViewAsType(source, R.id.ck_dev_url2, "field 'mCkDevUrl2'", CheckBox.class);
        // The release03, debug1 and dev2 rows get listeners but no activity field; the checkboxes
        // inside them are bound separately.
        view = Utils.findRequiredView(source, R.id.ll_release03_url, "method 'onViewClicked'");
        release03UrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_debug_url1, "method 'onViewClicked'");
        debugUrl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dev_url2, "method 'onViewClicked'");
        devUrl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeUrlActivity target = this.target;
        // A second unbind call throws instead of running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each injected field drops the activity's references to the view tree.
        target.mImgToolbarLogo = null;
        target.mTxtToolbarTitle = null;
        target.mToolbar = null;
        target.mToolbarDivider = null;
        target.mCkReleaseUrl = null;
        target.mCkDebugUrl = null;
        target.mCkDebugUrl1 = null;
        target.ck_release03_url = null;
        target.mCkDevUrl = null;
        target.mEdCustomUrl = null;
        target.mBtnOk = null;
        target.mLlReleaseUrl = null;
        target.mLlDebugUrl = null;
        target.mLlCustomUrl = null;
        target.ckPreReleaseUrl = null;
        target.llPreReleaseUrl = null;
        target.mCkReleaseUrlNoS = null;
        target.mLlReleaseUrlNoS = null;
        target.mCkDevUrl2 = null;

        // Listeners are removed before the stored views are dropped, so those views no longer call
        // back into the activity after unbinding.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        releaseUrlView.setOnClickListener(null);
        releaseUrlView = null;
        debugUrlView.setOnClickListener(null);
        debugUrlView = null;
        preReleaseUrlView.setOnClickListener(null);
        preReleaseUrlView = null;
        releaseUrlNoSView.setOnClickListener(null);
        releaseUrlNoSView = null;
        release03UrlView.setOnClickListener(null);
        release03UrlView = null;
        debugUrl1View.setOnClickListener(null);
        debugUrl1View = null;
        devUrl2View.setOnClickListener(null);
        devUrl2View = null;
    }
}
