/*
 * Butter Knife binding for HomeVideoActivity: it finds the back and share image views, stores them
 * in the activity's fields, and routes clicks on both to the activity's single onViewClicked,
 * which must tell them apart by the view it receives. unbind reverses all of this.
 */
package com.garlanix.tg.parent.ui.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class HomeVideoActivity_ViewBinding implements Unbinder {
    private HomeVideoActivity target;

    private View viewIvBack;

    private View viewIvShare;

    @UiThread
    public HomeVideoActivity_ViewBinding(HomeVideoActivity target) {
        // The window's decor view is used as the root for finding the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeVideoActivity_ViewBinding(final HomeVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, naming the field and method in the
        // message; the debouncing listener drops clicks that arrive too close together.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The views are kept here so unbind can detach their listeners after the activity's fields
        // are cleared.
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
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
        HomeVideoActivity target = this.target;
        // A second unbind fails here, since the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivShare = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
    }
}
