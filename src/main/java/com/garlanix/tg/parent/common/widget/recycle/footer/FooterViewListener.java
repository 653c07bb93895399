/*
 * Callbacks that tell a list footer which loading state to show.
 */
package com.garlanix.tg.parent.common.widget.recycle.footer;

public interface FooterViewListener {
    public void onNetChange(boolean hasMore);

    public void onLoadingMore();

    void onNoMore(CharSequence message);

    void onError(CharSequence message);

    void showNothing();
}
