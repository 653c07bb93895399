/*
 * Footer for the paged list whose error state can be tapped to retry, calling back to an
 * OnRetryListener.
 */
package com.garlanix.tg.parent.refresh;

import android.content.Context;
import android.view.View;

import com.garlanix.tg.parent.common.widget.recycle.footer.SimpleFooterView;

public class RefreshRetryFootView extends SimpleFooterView {
    private OnRetryListener retryListener;

    public RefreshRetryFootView(Context context) {
        super(context);
    }

    private void onRetryClicked(View view) {
        retryListener.onRetry();
    }

    public interface OnRetryListener {
        void onRetry();
    }

    @Override
    public void onError(CharSequence text) {
        super.onError(text);
        // The tap handler is attached only when a listener has been set; without one, no retry
        // action is wired to the error text.
        if (retryListener != null) {
            mText.setOnClickListener(v -> onRetryClicked(v));
        }
    }

    public void setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    public RefreshRetryFootView(Context context, OnRetryListener retryListener) {
        super(context);
        this.retryListener = retryListener;
    }
}
