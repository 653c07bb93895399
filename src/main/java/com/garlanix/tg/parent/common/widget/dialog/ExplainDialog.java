package com.garlanix.tg.parent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garlanix.tg.parent.R;

/**
 * Shown at the top of the screen while the system asks for a permission, explaining what the
 * permission is for.
 */
public class ExplainDialog extends Dialog {

    public ExplainDialog(Context context, String title, String content) {
        super(context);
        setContentView(R.layout.dialog_explain);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        Window window = getWindow();
        // Top-aligned, full width and as tall as its content; skipped when the dialog has no
        // window.
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
