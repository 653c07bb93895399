/*
 * A bottom-anchored dialog that cannot be cancelled. It asks the user to type the hidden middle
 * four digits of the phone number on the child record it was given, then hands the code and the
 * record to an OnClick callback. onCreate lays out the window, binds the views through ButterKnife
 * and opens the keyboard. It then fills in the child's photo, name, class and masked phone, and
 * wires up the buttons. The verify-code listener keeps verifyCode current, and confirm fires the
 * callback only once at least four characters are typed.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.member.model.ChildSimilarBean;
import com.garlanix.tg.parent.ui.member.widget.VerifyCodeEditText;
import com.garlanix.tg.parent.ui.video.utils.KeybordUtils;

import org.jetbrains.annotations.NotNull;

public class AddChildVerificationDialog extends Dialog {

    /**
     * context loads the image and drives the keyboard. activity is used only to set the soft input
     * mode on its window.
     */
    public AddChildVerificationDialog(@NonNull Context context, Activity activity, ChildSimilarBean childSimilarBean) {
        super(context);
        this.childSimilarBean = childSimilarBean;
        this.context = context;
        this.activity = activity;
    }

    private ChildSimilarBean childSimilarBean;
    private Context context;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView. The window spans the full width
        // at the bottom, with a transparent background so only the layout's own shape shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_add_child_verification);
        // Back presses and outside taps do not close it. Only the close and "no" views, or a
        // dismiss() call from the owner, do.
        setCancelable(false);
        ButterKnife.bind(this);
        // Both keyboard calls use the bound verifyCodeEditText, so they must come after
        // ButterKnife.bind.
        showSoftInputFromWindow();
        KeybordUtils.openKeybord(verifyCodeEditText, context);
        Glide.with(context).load(childSimilarBean.getLogo()).into(imgHead);
        tvName.setText(childSimilarBean.getName() + "");
        tvClassName.setText(childSimilarBean.getGradeName() + childSimilarBean.getClassName());
        tvDesc.setText("请补充手机号" + childSimilarBean.getParentPhone() + "中间4位数进行验证，该号码为添加此小孩的用户账号");
        findViewById(R.id.tv_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
        // The masked number must be 11 characters with four literal asterisks. For example,
        // "123****7890" splits into "123" and "7890". Any other shape leaves both phone fields as
        // the layout set them.
        if (childSimilarBean.getParentPhone() != null && childSimilarBean.getParentPhone().length() == 11) {
            String[] result = childSimilarBean.getParentPhone().split("\\*\\*\\*\\*");
            if (result.length == 2) {
                tvPhoneStart.setText(result[0]);
                tvPhoneEnd.setText(result[1]);
            }
        }
        findViewById(R.id.tv_confirm_no)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();

                    }
                });
        // Both callbacks overwrite verifyCode with the field's full current text, so it mirrors
        // the field after each change.
        verifyCodeEditText.setOnVerifyCodeChangedListener(new VerifyCodeEditText.OnVerifyCodeChangedListener() {
            @Override
            public void onInputCompleted(@NotNull CharSequence charSequence) {
                verifyCode = charSequence.toString();
                Log.d("打印日志", "onInputCompleted");
            }

            @Override
            public void onVerCodeChanged(@NotNull CharSequence s, int start, int before, int count) {
                verifyCode = s.toString();
                Log.d("打印日志", "onVerCodeChanged ->" + start + ";" + before);
                // The confirm button's background switches to the active drawable at three or more
                // characters, and switches back when fewer remain.
                if (verifyCode.length() >= 3) {
                    tvConfirm.setBackgroundResource(R.drawable.bg_contact_customer_service);
                } else {
                    tvConfirm.setBackgroundResource(R.drawable.bg_contact_customer_service_no);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shorter input is ignored without feedback. The keyboard closes before the
                // callback runs, and the dialog stays open for the owner to dismiss.
                if (verifyCode != null && verifyCode.length() >= 4) {
                    KeybordUtils.closeKeybord(verifyCodeEditText, context);
                    if (onClick != null) {
                        onClick.confirm(verifyCode, childSimilarBean);
                    }
                }
            }
        });
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_phone_start)
    TextView tvPhoneStart;
    @BindView(R.id.tv_phone_end)
    TextView tvPhoneEnd;
    /**
     * Starts empty, so confirm does nothing until four characters arrive.
     */
    private String verifyCode = "";

    @BindView(R.id.verifyCode)
    VerifyCodeEditText verifyCodeEditText;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    public OnClick onClick;


    /**
     * Sets the soft input mode on the host activity's window, not on this dialog's, and leaves it
     * set after the dialog closes.
     */
    public void showSoftInputFromWindow() {//这里的editText是你要获取焦点的edittext
        verifyCodeEditText.setFocusable(true);
        verifyCodeEditText.setFocusableInTouchMode(true);
        verifyCodeEditText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * confirm receives the typed digits together with the child record passed to the constructor.
     */
    public interface OnClick {
        void confirm(String verifyCode,ChildSimilarBean childSimilarBean);

        void confirmNo();
    }
}
