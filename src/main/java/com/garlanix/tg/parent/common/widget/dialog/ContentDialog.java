/*
 * Shows a dialog with a title, a text body and a single confirm button that closes it. The
 * constructor itself calls show(), which runs onCreate to inflate the layout and bind the views.
 * So setTitle and setContent work only after construction, and the dialog is already visible when
 * the constructor returns.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;

public class ContentDialog extends Dialog {
    @BindView(R.id.txt_dialog_title)
    TextView txtDialogTitle;
    @BindView(R.id.txt_dialog_content)
    TextView txtDialogContent;

    public ContentDialog(Context context) {
        this(context, 0);
    }

    public ContentDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Showing here triggers onCreate, so the bound TextViews exist before any setter is
        // called.
        show();
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1); //Must call before setContentView
        setContentView(R.layout.layout_content_dialog);
        ButterKnife.bind(this);
        //内容过高时限制高度并允许滚动
        ViewTreeObserver vto2 = txtDialogContent.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height check runs once, on the first
                // layout pass.
                txtDialogContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int resultHei = txtDialogContent.getHeight();
                // A body 1400 px tall or more is capped to 1400 px and made scrollable. For
                // example, 2000 px becomes a 1400 px scrolling view, while 900 px is left alone.
                if (resultHei >= 1400) {
                    txtDialogContent.setHeight(1400);
                    txtDialogContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                }
            }
        });
    }

    @OnClick(R.id.txt_ensure)
    public void onViewClicked() {
        dismiss();
    }

    public void setTitle(String title) {
        txtDialogTitle.setText(title);
    }


    public void setContent(String content) {
        txtDialogContent.setText(content);
    }
}
