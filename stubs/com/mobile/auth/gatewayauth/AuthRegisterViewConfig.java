// Stand-in for Aliyun one-tap login (com.mobile.auth.gatewayauth.AuthRegisterViewConfig), not
// published to Maven: a view added to the auth page, where it goes, and its click handler.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {

    public static class RootViewId {
        public static final int ROOT_VIEW_ID_TITLE_BAR = 0;
        public static final int ROOT_VIEW_ID_BODY = 1;
        public static final int ROOT_VIEW_ID_NUMBER = 2;
    }

    private final View view;
    private final int rootViewId;
    private final CustomInterface customInterface;

    private AuthRegisterViewConfig(View view, int rootViewId, CustomInterface customInterface) {
        this.view = view;
        this.rootViewId = rootViewId;
        this.customInterface = customInterface;
    }

    public View getView() {
        return view;
    }

    public int getRootViewId() {
        return rootViewId;
    }

    public CustomInterface getCustomInterface() {
        return customInterface;
    }

    public static class Builder {
        private View view;
        private int rootViewId;
        private CustomInterface customInterface;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            this.customInterface = customInterface;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(view, rootViewId, customInterface);
        }
    }
}
