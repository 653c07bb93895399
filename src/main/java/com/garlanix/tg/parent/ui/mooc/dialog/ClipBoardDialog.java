/*
 * Shows a shared course as a dialog: the constructor only stores the sharer name, course name and
 * cover address, and onCreate fills the views with them when the dialog is first shown. The see
 * button dismisses before calling the listener, so whatever the listener opens starts with this
 * dialog already closing; the close icon only dismisses.
 */
package com.garlanix.tg.parent.ui.mooc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.loader.ImageLoader2;
import com.garlanix.tg.parent.R;

/**
 * A course someone shared by copied text: who shared it, the course name and cover; "see" closes
 * the dialog and hands over to the see listener (which opens the course).
 */
public class ClipBoardDialog extends Dialog {

    private String userName;
    private String className;
    private String coverUrl;
    /**
     * Null until setSeeListener is called; it is read only at click time, so setting it any time
     * before the tap takes effect, and a null listener makes see act like close.
     */
    private SeeListener listener;

    public ClipBoardDialog(@NonNull Context context, String userName, String className, String coverUrl) {
        super(context, R.style.dialog_common);
        this.userName = userName;
        this.className = className;
        this.coverUrl = coverUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clip_board);
        ((TextView) findViewById(R.id.tv_share_name)).setText(userName);
        ((TextView) findViewById(R.id.tv_class_name)).setText(className);
        ImageLoader2.load(getContext(), coverUrl).into((ImageView) findViewById(R.id.iv_cover));
        findViewById(R.id.tv_btn_see).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSee();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    public void setSeeListener(SeeListener listener) {
        this.listener = listener;
    }

    public interface SeeListener {
        void onSee();
    }
}
