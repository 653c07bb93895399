/*
 * Single callback a loading view calls to ask its owner to load again.
 */
package com.garlanix.tg.parent.ui.store.widget.ptr.loading;

public interface IReloadListener {
    void reload();
}
