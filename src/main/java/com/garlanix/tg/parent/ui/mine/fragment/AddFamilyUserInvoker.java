/*
 * Adapts AddFamilyUserFragment to Kotlin's no-argument function type: each invoke() calls
 * refreshManageChildText on the held fragment and returns null.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import kotlin.jvm.functions.Function0;

public final class AddFamilyUserInvoker implements Function0 {
  public final AddFamilyUserFragment fragment;

  public AddFamilyUserInvoker(AddFamilyUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    fragment.refreshManageChildText();
    return null;
  }
}
