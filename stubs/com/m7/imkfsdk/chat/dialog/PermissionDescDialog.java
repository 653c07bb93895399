// Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk): com.github.7moor-tech:7moor_visitorIm_sdk
// is not served (it is a customer-service IM service). The dialog that explains why a permission is asked: a title and a text.
package com.m7.imkfsdk.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionDescDialog extends Dialog {
    private final String title;
    private final String content;

    public PermissionDescDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        TextView contentView = new TextView(getContext());
        contentView.setText(content);
        root.addView(titleView);
        root.addView(contentView);
        setContentView(root);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
