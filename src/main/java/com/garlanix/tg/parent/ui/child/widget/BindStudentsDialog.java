/*
 * Modal confirm/cancel dialog whose body shows styled text given at construction. The layout is
 * inflated and its views are bound in onCreate. Each button reports through the optional OnClicks
 * callback and then dismisses the dialog.
 */
package com.garlanix.tg.parent.ui.child.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;

/**
 * description:绑定学生的对话框
 */
public class BindStudentsDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Optional listener; it can be set through this field or setOnClicks, and it only needs to be
     * in place before a button is tapped.
     */
    public OnClicks onClicks;

    /**
     * Styled text kept until onCreate, because the views do not exist before the layout is
     * inflated.
     */
    private Spanned fromHtml=null;

    public BindStudentsDialog(@NonNull Context context,Spanned setText) {
        super(context);
        this.fromHtml=setText;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.bind_students_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        tvContent.setText(fromHtml);
        // Called after setCanceledOnTouchOutside, so neither the back key nor an outside touch
        // closes the dialog; only the two buttons do.
        setCancelable(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional, but the dialog closes either way.
                if(onClicks!=null){
                  onClicks.onCancel();
                }
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClicks!=null){
                    onClicks.onConfirm();
                }
                dismiss();

            }
        });
    }


    /**
     * Receives which button closed the dialog; each tap fires exactly one of these methods, once.
     */
    public interface OnClicks{

       void onConfirm();

       void onCancel();

    }


    public void setOnClicks(OnClicks oNClicks) {
        this.onClicks = oNClicks;
    }
}
