/*
 * Shows a centred prompt after adding a child fails; the back key cannot close it. One button
 * closes the dialog and the other opens customer service for the stored activity. Both
 * constructors store the context and the activity, and the three-argument form also stores text
 * that replaces the title. That text is applied only in onCreate, so it must be given to the
 * constructor before the dialog is first shown.
 */
package com.garlanix.tg.parent.ui.member.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;

/**
 * 添加孩子失败的提示弹窗
 */
public class AddChildFailDialog extends Dialog {
    private Context context;
    private Activity activity;
    private TextView tvTitle;
    private String content="";

    public AddChildFailDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_add_child_fail);
        setCancelable(false);
        ButterKnife.bind(this);
        tvTitle=findViewById(R.id.tv_title);
        // The title is replaced only when the text is non-null and non-empty; the default empty
        // string keeps the title text from the layout.
        if (tvTitle!=null&&content!=null&&content.length()>0){
            Log.d("执行这里吗2",""+content);
            tvTitle.setText(content);
        }
        findViewById(R.id.tv_no_being).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_contact_customer_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog stays open here; unlike the other button, this one does not call
                // dismiss.
                CustomerHelper.login(activity);
            }
        });

    }

    public AddChildFailDialog(@NonNull Context context, Activity activity,String content) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.content=content;
    }

}
