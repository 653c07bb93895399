/*
 * Supplies the Dialog stored in a DialogModule. get() calls the static proxy, which invokes
 * provideDialog() and throws NullPointerException with a fixed message when the module holds null.
 */
package com.garlanix.tg.parent.di.module;

import android.app.Dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogFactory implements Factory<Dialog> {
  private final DialogModule module;

  public DialogFactory(DialogModule module) {
    this.module = module;
  }

  public static DialogFactory create(DialogModule module) {
    return new DialogFactory(module);
  }

  public static Dialog proxyProvideDialog(DialogModule instance) {
    return Preconditions.checkNotNull(instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public Dialog get() {
    return proxyProvideDialog(module);
  }
}
