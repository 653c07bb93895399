/*
 * Callback a loading view calls when the user asks to reload.
 */
package com.garlanix.tg.parent.ui.store.widget.loading;

/**
 * <p>
 * 重新加载接口
 */

public interface IReloadListener {
    void reload();
}
