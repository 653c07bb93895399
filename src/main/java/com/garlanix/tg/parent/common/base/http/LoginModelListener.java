/*
 * Stateless Function1 singleton, created once in the static block, that forwards every received
 * model to ReLoginOperator.onLoginModel and returns null.
 */
package com.garlanix.tg.parent.common.base.http;

import kotlin.jvm.functions.Function1;

public final  class LoginModelListener implements Function1 {
    public static final LoginModelListener instance;

    private LoginModelListener() {
    }

    @Override
    public final Object invoke(Object model) {
        ReLoginOperator.onLoginModel(model);
        return null;
    }

    static {
        LoginModelListener listener = new LoginModelListener();
        instance = listener;
    }
}
