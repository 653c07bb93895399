/*
 * Dagger module that binds the Dialog given to its constructor and returns that same object for
 * injection in the dialog scope.
 */
package com.garlanix.tg.parent.di.module;

import android.app.Dialog;

import com.garlanix.tg.parent.common.di.scope.DialogScope;

import dagger.Module;
import dagger.Provides;

@Module
public class DialogModule {

    private Dialog dialog;

    public DialogModule(Dialog dialog) {
        this.dialog = dialog;
    }

    @DialogScope
    @Provides
    public Dialog provideDialog() {
        return dialog;
    }
}
