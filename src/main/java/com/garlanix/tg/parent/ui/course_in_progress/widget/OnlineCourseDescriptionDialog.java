/*
 * Shows a title-less dialog with a transparent window background, built from the
 * online_course_description_dialog layout. ButterKnife binds tvIKnow inside onCreate, and tapping
 * that view closes the dialog.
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

public class OnlineCourseDescriptionDialog extends Dialog {
    @BindView(R.id.tv_i_know)
    TextView tvIKnow;

    public OnlineCourseDescriptionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so this call
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.online_course_description_dialog);
        // Binding must follow setContentView so that the views it looks up already exist in the
        // window.
        ButterKnife.bind(this);
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
