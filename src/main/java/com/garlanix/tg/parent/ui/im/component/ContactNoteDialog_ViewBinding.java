/*
 * Binds a ContactNoteDialog's views with ButterKnife. It looks up the close layout, note field and
 * save button under a root view and stores the first two on the dialog. Clicks on the close layout
 * and the save button go to the dialog's onViewClicked through debouncing listeners. unbind undoes
 * this once.
 */
package com.garlanix.tg.parent.ui.im.component;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ContactNoteDialog_ViewBinding implements Unbinder {
    private ContactNoteDialog target;

    private View view7f0a0522;

    private View view7f0a00e7;

    @UiThread
    public ContactNoteDialog_ViewBinding(ContactNoteDialog target) {
        // With no explicit root, views are looked up under the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactNoteDialog_ViewBinding(final ContactNoteDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing.
        view = Utils.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onViewClicked'");
        target.layoutClose = Utils.castView(view, R.id.layout_close, "field 'layoutClose'", LinearLayout.class);
        view7f0a0522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
        // The save button gets no field on the dialog and is kept here only so unbind can detach
        // its listener.
        view = Utils.findRequiredView(source, R.id.btn_save_price, "method 'onViewClicked'");
        view7f0a00e7 = view;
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
        ContactNoteDialog target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutClose = null;
        target.editNote = null;

        view7f0a0522.setOnClickListener(null);
        view7f0a0522 = null;
        view7f0a00e7.setOnClickListener(null);
        view7f0a00e7 = null;
    }
}
