/*
 * A centered dialog that offers reply, delete and cancel for one comment. The CommentBean given to
 * the constructor is passed back to the ActionClickListener on reply or delete. Layout, window
 * size and click wiring are set up in onCreate, so they take effect when the dialog is first
 * shown. Every button dismisses the dialog, whether or not a listener is set.
 */
package com.garlanix.tg.parent.ui.community.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.community.model.CommentBean;

/**
 * <pre>
 *  功能说明：评论点击对话框(回复、删除)
 */

public class CommentDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ActionClickListener mListener;
    private CommentBean mCommentBean;

    public CommentDialog(Context context, CommentBean commentBean) {
        super(context, R.style.comment_dialog);
        mContext = context;
        mCommentBean = commentBean;
    }

    /**
     * Sets the width to 65% of the default display width, truncated to an int; a 1080-pixel
     * display gives 702 pixels.
     */
    private void initWindowParams() {
        Window window = getWindow();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (display.getWidth() * 0.65);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }

    private void initView() {
        findViewById(R.id.tv_reply).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reply and delete notify the listener before dismissing; with no listener the tap only
        // closes the dialog.
        switch (v.getId()) {
            case R.id.tv_reply:
                if (mListener != null) {
                    mListener.clickReply(mCommentBean);
                }
                dismiss();
                break;
            case R.id.tv_delete:
                if (mListener != null) {
                    mListener.clickDelete(mCommentBean);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        initWindowParams();
        initView();
    }

    /**
     * Can be called before or after show, because the listener is read only when a button is
     * clicked.
     */
    public void setActionClickListener(ActionClickListener listener) {
        mListener = listener;
    }

    public interface ActionClickListener {
        void clickReply(CommentBean bean);

        void clickDelete(CommentBean bean);
    }
}
