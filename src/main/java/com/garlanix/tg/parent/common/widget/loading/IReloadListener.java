/*
 * Callback that a loading view invokes when the user retries after a failed load.
 */
package com.garlanix.tg.parent.common.widget.loading;

public interface IReloadListener {
    void reload();
}
