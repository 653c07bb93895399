// Stand-in for Aliyun one-tap login's custom-layout delegate
// (com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate), not published to Maven. The SDK inflates
// the registered layout and hands its root to onViewCreated.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
