/*
 * Modal dialog that shows the license text with three tappable titles and reports the user's
 * accept or reject choice. onCreate inflates the layout, binds views, makes the message text
 * clickable and installs the spannable built by getDialogMessage. Either button dismisses the
 * dialog before the optional OnProtocolListener is told the choice.
 */
package com.garlanix.tg.parent.ui.splash.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.pay.utils.JumpUtil;

public class UserLicenseDialog extends Dialog {

    /**
     * Kept from the constructor to read the license string resource when the message is built.
     */
    private Context mContext;

    public UserLicenseDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
        mContext = context;
    }

    /**
     * Builds the message by locating each bracketed title in the string resource with indexOf and
     * putting a ClickableSpan over exactly that substring. The resource is expected to contain all
     * three titles. Each span opens its own page through JumpUtil.
     */
    private CharSequence getDialogMessage() {
        String userLicense = mContext.getString(R.string.user_license_agreement);
        SpannableString link = new SpannableString(userLicense);
        //用户协议高亮
        String userProtocol = "《用户服务协议》";
        int userProtocolStartIndex = userLicense.indexOf(userProtocol);
        link.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpUserAgreenment(getContext());
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so the ClickableSpan default underline and link color are
                // replaced by this fixed opaque color alone.
                ds.setColor(0xFF01A1ED);
            }
        }, userProtocolStartIndex, userProtocolStartIndex + userProtocol.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私声明高亮
        String protocol = "《隐私声明》";
        int protocolStartIndex = userLicense.indexOf(protocol);
        link.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpPrivacyPolicy(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF01A1ED);
            }
        }, protocolStartIndex, protocolStartIndex + protocol.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //儿童隐私政策高亮
        String childProtocol = "《儿童隐私政策》";
        int childProtocolStartIndex = userLicense.indexOf(childProtocol);
        link.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpChildAgreenment(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF01A1ED);
            }
        }, childProtocolStartIndex, childProtocolStartIndex + childProtocol.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return link;
    }

    @BindView(R.id.tv_dialog_message)
    TextView mTvDialogMessage;

    @OnClick({R.id.tv_dialog_negative,
            R.id.tv_dialog_positive})
    public void onClick(View view) {
        // The dialog is dismissed before the listener runs, so a listener that finishes the screen
        // or shows another dialog starts from a closed dialog.
        dismiss();
        int id = view.getId();
        if (id == R.id.tv_dialog_negative) {
            if (mOnProtocolListener != null) {
                mOnProtocolListener.reject();
            }
        } else if (id == R.id.tv_dialog_positive) {
            if (mOnProtocolListener != null) {
                mOnProtocolListener.accept();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_license);
        ButterKnife.bind(this);
        // Taps outside do not close the dialog, so the user has to choose one of the two buttons.
        setCanceledOnTouchOutside(false);
        // Without LinkMovementMethod the TextView would not deliver touches to the ClickableSpans,
        // and the titles would not respond.
        mTvDialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDialogMessage.setText(getDialogMessage());
    }

    public void setOnProtocolListener(OnProtocolListener onProtocolListener) {
        mOnProtocolListener = onProtocolListener;
    }

    /**
     * Optional; when it is null, button taps only dismiss the dialog.
     */
    private OnProtocolListener mOnProtocolListener;

    public interface OnProtocolListener {
        void reject();

        void accept();
    }
}
