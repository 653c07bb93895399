/*
 * Wires ChooseTypePopupWindowNew's annotated fields and click handler to views found under a
 * source view, and undoes that wiring in unbind. Each clickable view is looked up, cast into the
 * popup's field, kept in a private field here, and given a debouncing listener that forwards to
 * onViewClicked. unbind first nulls the popup's fields and then detaches and drops those
 * listeners. The popup passes its inflated root as the source.
 */
package com.garlanix.tg.parent.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ChooseTypePopupWindowNew_ViewBinding implements Unbinder {
    private ChooseTypePopupWindowNew target;

    @UiThread
    public ChooseTypePopupWindowNew_ViewBinding(final ChooseTypePopupWindowNew target, View source) {
        this.target = target;

        View view;
        // The single local is reused for each id in turn, and each result is copied into its own
        // field before the next lookup.
        view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onViewClicked'");
        target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        cameraView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo_album, "field 'tvPhotoAlbum' and method 'onViewClicked'");
        target.tvPhotoAlbum = Utils.castView(view, R.id.tv_photo_album, "field 'tvPhotoAlbum'", TextView.class);
        photoAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_str, "field 'tvStr' and method 'onViewClicked'");
        target.tvStr = Utils.castView(view, R.id.tv_str, "field 'tvStr'", TextView.class);
        strView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewBg is bound as a field only, so it gets no listener and no private copy for unbind.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        view = Utils.findRequiredView(source, R.id.view_dismiss, "field 'viewDismiss' and method 'onViewClicked'");
        target.viewDismiss = view;
        // Kept here so unbind can remove the listener even after the popup's viewDismiss field is
        // nulled.
        dismissView = view;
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
        ChooseTypePopupWindowNew target = this.target;
        // Because target is cleared first, calling unbind twice always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCamera = null;
        target.tvPhotoAlbum = null;
        target.tvStr = null;
        target.tvCancel = null;
        target.viewBg = null;
        target.viewDismiss = null;

        // Removing the listeners drops each view's reference back to the popup through target.
        cameraView.setOnClickListener(null);
        cameraView = null;
        photoAlbumView.setOnClickListener(null);
        photoAlbumView = null;
        strView.setOnClickListener(null);
        strView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
    }

    /**
     * Set in the constructor and read only by unbind; each of the five is nulled after its
     * listener is removed.
     */
    private View cameraView;

    private View photoAlbumView;

    private View strView;

    private View cancelView;

    private View dismissView;
}
