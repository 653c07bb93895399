/*
 * Shows a centered, untitled dialog on a transparent background with two buttons. One button only
 * closes the dialog; the other passes the stored activity to CustomerHelper.login and then closes.
 * The context goes to the Dialog superclass, and the activity is used only for the
 * customer-service call. Both buttons are found with findViewById after the layout is set.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;

/**
 * des 关联提示
 */
public class RelationTipDialog extends Dialog {
  private Context context;
  private Activity activity;

  public RelationTipDialog(@NonNull Context context, Activity activity) {
    super(context);
    this.context = context;
    this.activity = activity;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Has to run before setContentView, or the window rejects the feature request.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    getWindow().setGravity(Gravity.CENTER);
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    setContentView(R.layout.dialog_relation_tip);
    setCancelable(true);

    ButterKnife.bind(this);
    findViewById(R.id.tv_no_being).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    findViewById(R.id.tv_contact_customer_service).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The login starts before dismiss, so the dialog is still showing while the
        // customer-service flow begins.
        CustomerHelper.login(activity);
        dismiss();
      }
    });
  }


}
