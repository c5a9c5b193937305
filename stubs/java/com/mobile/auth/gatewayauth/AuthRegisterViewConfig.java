/*
 * Stand-in for the Aliyun number-auth SDK (not served by any registry here): a view the app adds
 * to the auth page (or to its privacy alert), with the id of the part of the page it belongs to
 * and an optional tap callback.
 */
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {

    private final View view;
    private final int rootViewId;
    private final CustomInterface customInterface;

    private AuthRegisterViewConfig(Builder builder) {
        this.view = builder.view;
        this.rootViewId = builder.rootViewId;
        this.customInterface = builder.customInterface;
    }

    View getView() {
        return view;
    }

    int getRootViewId() {
        return rootViewId;
    }

    CustomInterface getCustomInterface() {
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
            if (view == null) {
                throw new IllegalStateException("AuthRegisterViewConfig needs a view");
            }
            return new AuthRegisterViewConfig(this);
        }
    }
}
