/*
 * Fills in the presenter of SelectChildDialog, taking the ChildApi from a parent AppComponent. The
 * builder must be given that AppComponent; the DialogModule setter only checks for null and keeps
 * nothing. Each injection builds its own ChildListPresenter.
 */
package com.garlanix.tg.parent.di.component;

import com.garlanix.tg.parent.common.base.dialog.BaseMVPDialogMembersInjector;
import com.garlanix.tg.parent.di.module.DialogModule;
import com.garlanix.tg.parent.ui.child.presenter.ChildListPresenter;
import com.garlanix.tg.parent.ui.mooc.dialog.SelectChildDialog;

import dagger.internal.Preconditions;

public final class DialogComponentImpl implements DialogComponent {
    private final AppComponent appComponent;

    private DialogComponentImpl(AppComponent appComponentParam) {

        this.appComponent = appComponentParam;

    }

    public static DialogComponentBuilder builder() {
        return new DialogComponentImpl.DialogComponentBuilder();
    }


    private ChildListPresenter createChildListPresenter() {
        // The presenter depends on the AppComponent's ChildApi; if that getter returns null,
        // checkNotNull throws with the given message before any presenter is made.
        return new ChildListPresenter(Preconditions.checkNotNull(appComponent.getChildApi(), "Cannot return null from a non-@Nullable component method"));
    }

    private SelectChildDialog injectSelectChildDialog2(SelectChildDialog instance) {
        // Goes through the shared dialog base-class injector, so the presenter lands in the field
        // that BaseMVPDialog declares.
        BaseMVPDialogMembersInjector.injectPresenter(instance, createChildListPresenter());
        return instance;
    }

    @Override
    public void injectSelectChildDialog(SelectChildDialog selectChildDialog) {
        injectSelectChildDialog2(selectChildDialog);
    }


    public static final class DialogComponentBuilder {


        private AppComponent appComponent;

        private DialogComponentBuilder() {
        }


        public DialogComponent build() {
            // Only the AppComponent is required, since every dependency this component hands out
            // comes through it.
            if (appComponent == null) {
                throw new IllegalStateException(com.garlanix.tg.parent.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new com.garlanix.tg.parent.di.component.DialogComponentImpl(appComponent);
        }

        @Deprecated
        public DialogComponentBuilder dialogModule(DialogModule dialogModule) {
            // The module is checked for null and then dropped; nothing in this component reads it.
            Preconditions.checkNotNull(dialogModule);
            return this;
        }

        public DialogComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
