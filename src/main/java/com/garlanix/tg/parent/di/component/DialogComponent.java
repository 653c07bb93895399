/*
 * Dagger component for dialogs: it injects SelectChildDialog from DialogModule plus the bindings
 * AppComponent exposes through its getters, caching @DialogScope bindings per component instance.
 */
package com.garlanix.tg.parent.di.component;

import com.garlanix.tg.parent.common.di.scope.DialogScope;
import com.garlanix.tg.parent.di.module.DialogModule;
import com.garlanix.tg.parent.ui.mooc.dialog.SelectChildDialog;

import dagger.Component;

@DialogScope
@Component(dependencies = AppComponent.class, modules = DialogModule.class)
public interface DialogComponent {

    void injectSelectChildDialog(SelectChildDialog selectChildDialog);

}
