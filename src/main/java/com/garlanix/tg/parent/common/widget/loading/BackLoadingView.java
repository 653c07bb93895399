/*
 * Extends the shared loading overlay so that an API-type error shows a layout with a back button
 * and the error message. A tap on that button goes to an optional OnBackClickListener. A null
 * error or any other error type is passed to the parent's addErrorView, so the reload and
 * network-error handling stay the same.
 */
package com.garlanix.tg.parent.common.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.network.ErrorType;

public class BackLoadingView extends CommonLoadingView {
    private OnBackClickListener backClickListener;

    public BackLoadingView(@NonNull Context context) {
        super(context);
    }

    public BackLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing until setOnBackClickListener has been called, so a tap before then is ignored.
     */
    private void onBackClick(View v) {
        if (backClickListener != null) {
            backClickListener.onBack();
        }
    }

    @Override
    protected void addErrorView(ErrorResponse error) {
        if (error == null || error.getType()!= ErrorType.API) {
            super.addErrorView(error);
        }else{
            // onLoadingFailure empties the error container before calling this, so the inflated
            // view becomes its only child.
            View errorContentView = mLayoutInflater.inflate(R.layout.layout_error_api_back, null);
            errorContentView.findViewById(R.id.btn_back).setOnClickListener((v)->{
                onBackClick(v);
            });
            TextView statusMsg = errorContentView.findViewById(R.id.status_msg);
            statusMsg.setText(error.getMessage());
            mErrorLayout.addView(errorContentView);
        }
    }

    public void setOnBackClickListener(OnBackClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public interface OnBackClickListener {
        void onBack();

    }
}
