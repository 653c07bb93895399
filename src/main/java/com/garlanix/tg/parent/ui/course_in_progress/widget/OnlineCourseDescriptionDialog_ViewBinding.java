/*
 * Fills OnlineCourseDescriptionDialog's tvIKnow field by looking it up in a view tree, and clears
 * it again on unbind. The one-argument constructor uses the dialog window's decor view as that
 * tree, so it only works once the dialog's content view has been set.
 */
package com.garlanix.tg.parent.ui.course_in_progress.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class OnlineCourseDescriptionDialog_ViewBinding implements Unbinder {
    private OnlineCourseDescriptionDialog target;

    @UiThread
    public OnlineCourseDescriptionDialog_ViewBinding(OnlineCourseDescriptionDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlineCourseDescriptionDialog_ViewBinding(OnlineCourseDescriptionDialog target, View source) {
        this.target = target;

        // Fails with an error naming tvIKnow if the id is absent from source or the view is not a
        // TextView.
        target.tvIKnow = Utils.findRequiredViewAsType(source, R.id.tv_i_know, "field 'tvIKnow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineCourseDescriptionDialog target = this.target;
        // The target is cleared before its field, so a second unbind call always reaches this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIKnow = null;
    }
}
