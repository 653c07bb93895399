/*
 * Shows a title-less, transparent-background dialog with a message given to the constructor, and
 * closes it when tvIKnow is tapped. The message is held in a field and written to tvContent only
 * in onCreate, after ButterKnife has bound the views.
 */
package com.garlanix.tg.parent.ui.course_in_progress.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;

public class OrderFailDialog extends Dialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_i_know)
    TextView tvIKnow;
    private String content;

    /**
     * The content is only stored here, because the views do not exist until onCreate runs.
     */
    public OrderFailDialog(@NonNull Context context,String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.order_fail_dialog);
        ButterKnife.bind(this);
        // Concatenating with "" means a null content is displayed as the text "null" rather than
        // passed as null.
        tvContent.setText(content+"");
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
