/*
 * Kotlin no-argument callback. When invoked, it asks the list activity to confirm a renewal
 * payment using the dialog and renew bean captured at construction, then returns null as its
 * result.
 */
package com.garlanix.tg.parent.ui.course_in_progress.activity;

import com.garlanix.tg.parent.common.widget.dialog.ConfirmDialog;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ComboRenewBean;

import kotlin.jvm.functions.Function0;

public final class RenewConfirmAction implements Function0 {
    public final CourseInProgressListActivity activity;
    public final ConfirmDialog dialog;
    public final ComboRenewBean renewBean;

    public RenewConfirmAction(CourseInProgressListActivity activity, ConfirmDialog dialog, ComboRenewBean renewBean) {
        this.activity = activity;
        this.dialog = dialog;
        this.renewBean = renewBean;
    }

    @Override
    public final Object invoke() {
        activity.confirmRenewPayment(dialog, renewBean);
        return null;
    }
}
