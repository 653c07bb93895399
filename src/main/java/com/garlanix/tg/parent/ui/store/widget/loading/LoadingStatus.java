/*
 * States ProxyLoadingView keeps: loading, showing an error, or done.
 */
package com.garlanix.tg.parent.ui.store.widget.loading;

/**
 * <p>
 * Loading的类型
 */

public enum LoadingStatus {
    LOADING,
    ERROR,
    SUCCESS
}
