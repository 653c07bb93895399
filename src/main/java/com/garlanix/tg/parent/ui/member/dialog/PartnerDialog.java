/*
 * Builds and shows a partner sign-up dialog whose text, buttons and click handling come from a
 * Builder. Callers chain setters that only store values. create() then inflates dialog_partner,
 * fills the address and protocol views, wires each listener kind that is set, turns the protocol
 * phrase into a link to an H5 page and sizes the window to 80% of screen width. It shows the
 * dialog unless isShow(false) was called. The setter pairs share the left and right text fields,
 * so the last setter to write a field wins. In two-button mode, the left button goes ahead only
 * once the agreement checkbox is ticked.
 */
package com.garlanix.tg.parent.ui.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;

/**
 * Has no behaviour of its own; the one-argument constructor applies the dialog style that
 * Builder.create uses.
 */
public class PartnerDialog extends Dialog {

    public PartnerDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public PartnerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PartnerDialog(@NonNull Context context, boolean cancelable,
                            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Keeps settings until create(), and also keeps the built dialog and its views in fields.
     * Click listeners read the dialog field when tapped, so they pass the dialog built by the
     * latest create() call.
     */
    public static class Builder {
        private PartnerDialog dialog;
        private Context context;

        private String mTitle;
        private String mContent;
        /**
         * Defaults to true, so create() shows the dialog unless isShow(false) is called.
         */
        private boolean mIsShow = true;
        private boolean mTitleShow = false;
        private RightAble rightAble;
        private LeftAble leftAble;
        private LeftAndRightAble leftAndRightAble;
        private String mLeft;
        private String mRight;
        private String mAddress;
        private TextView tvAddress;
        private TextView tvLeft;
        private TextView tvRight;
        private TextView tvPartnerProtocol;
        private OneAble oneAble;
        /**
         * Affects only cancelling with the back key; create() always turns off cancelling by an
         * outside touch.
         */
        private boolean isCancel = true;
        private CheckBox cbAgree;

        public Builder(Context context) {
            this.context = context;
        }

        /*****
         * 标题
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /***** 内容
         * @param content
         * @return
         */
        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        /*****
         * 1个按钮
         * @return
         */
        public Builder setOneButton(String one,OneAble listener) {
            // Shares mRight with the right-button setters: the single button is the right one, and
            // create() hides the left one.
            mRight=one;
            oneAble = listener;
            return this;
        }

        /*****
         * 2个按钮
         * @param left
         * @param right   // 界面两按钮
         * @param listener // 界面按钮监听
         * @return
         */
        public Builder setLeftAndRight(String left, String right, LeftAndRightAble listener) {
            //左右按钮
            mLeft = left;
            // Both mLeft and mRight are overwritten here, which replaces text stored earlier by
            // setLeftButton, setRightButton or setOneButton.
            mRight = right;
            leftAndRightAble = listener;
            return this;
        }

        /*****
         * 显示 右侧按钮
         * @param right
         * @param listener
         * @return
         */
        public Builder setRightButton(String right, RightAble listener) {
            mRight = right;
            rightAble = listener;
            return this;
        }


        /*****
         * 是否能取消
         * @param b
         * @return
         */
        public Builder isCancel(boolean b) {
            isCancel = b;
            return this;
        }

        /*****
         * 显示 左侧按钮
         * @param left
         * @param listener
         * @return
         */
        public Builder setLeftButton(String left, LeftAble listener) {
            mLeft = left;
            leftAble = listener;
            return this;
        }

        /*****
         * 是否显示
         * @param boo
         * @return
         */
        public Builder isShow(boolean boo) {
            mIsShow = boo;
            return this;
        }

        /*****
         * 是否显示标题
         * @param isShow
         * @return
         */
        public Builder isTitleShow(boolean isShow) {
            mTitleShow = isShow;
            return this;
        }

        /*****
         * 地址
         * @param address
         * @return
         */
        public Builder setAddress(String address) {
            // The address goes into the same view as the title and is written after it, so a
            // non-empty address replaces the title.
            mAddress = address;
            return this;
        }


        /*****
         * 2个按钮
         * @param listener // 界面按钮监听
         * @return
         */
        public Builder setLeftAndRight(LeftAndRightAble listener) {
            // Sets only the listener; the button texts keep earlier values or the layout defaults.
            leftAndRightAble = listener;
            return this;
        }

        public Builder setLeftButton(LeftAble listener) {
            leftAble = listener;
            return this;
        }

        public Builder setRightButton(RightAble listener) {
            rightAble = listener;
            return this;
        }

        public Builder setOneButton(OneAble listener) {
            oneAble = listener;
            return this;
        }

        /**
         * Used in two-button mode, where a left click needs the agreement checkbox and the address
         * view also becomes clickable.
         */
        public interface LeftAndRightAble {
            void onLeftClick(PartnerDialog dialog);

            void onRightClick(PartnerDialog dialog);

            //地址链接
            void onAddressClick(PartnerDialog dialog);

        }

        public interface LeftAble {
            void onClick(PartnerDialog dialog);
        }

        public interface OneAble {
            void onClick(PartnerDialog dialog);
        }

        public interface RightAble {
            void onClick(PartnerDialog dialog);
        }

        /**
         * The listener blocks run in a fixed order: left, right, two-button, one-button. Each
         * later block replaces the click listeners an earlier one set on the same view. For
         * example, with both setRightButton and setOneButton set, a tap on the right button calls
         * oneAble, not rightAble.
         */
        public PartnerDialog create() {
            dialog = new PartnerDialog(context);
            dialog.setContentView(R.layout.dialog_partner);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(isCancel);
            tvAddress = (TextView) dialog.findViewById(R.id.tv_address);
            tvPartnerProtocol = (TextView) dialog.findViewById(R.id.tv_partner_protocol);
            cbAgree=dialog.findViewById(R.id.checkbox_agree);
            // Title and address both go to tv_address; null or empty values leave the text from
            // the layout.
            if (!TextUtils.isEmpty(mTitle)) {
                tvAddress.setText(mTitle);
            }
            if (!TextUtils.isEmpty(mContent)) {
                tvPartnerProtocol.setText(mContent);
            }
            if (!TextUtils.isEmpty(mAddress)) {
                tvAddress.setText(mAddress);
            }


            // 找到相关的按钮，显示对应的名称
            tvLeft = (TextView) dialog.findViewById(R.id.tv_define);
            // In this code tv_define acts as the left button and tv_cancel as the right button.
            tvRight = (TextView) dialog.findViewById(R.id.tv_cancel);

            // 左方按钮
            if (leftAble != null) {
                if(!TextUtils.isEmpty(mLeft)){
                    tvLeft.setText(mLeft);
                }
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        leftAble.onClick(dialog);
                    }
                });
            }
            // 右方按钮
            if (rightAble != null) {
                if(!TextUtils.isEmpty(mRight)){
                    tvRight.setText(mRight);
                }
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rightAble.onClick(dialog);
                    }
                });
            }
            if (leftAndRightAble != null) {
                if(!TextUtils.isEmpty(mLeft)){
                    tvLeft.setText(mLeft);
                }
                if(!TextUtils.isEmpty(mRight)){
                    tvRight.setText(mRight);
                }
                tvLeft.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // onLeftClick runs only when the agreement box is ticked; otherwise a
                        // toast asks the user to read and agree to the protocol.
                        if (!cbAgree.isChecked()){
                            ToastHelper.showToast("请阅读并同意今托管合伙人协议");
                        }else {
                            leftAndRightAble.onLeftClick(dialog);
                        }

                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Right and address clicks do not check the agreement box.
                        if (leftAndRightAble != null)
                            leftAndRightAble.onRightClick(dialog);
                    }
                });

                tvAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (leftAndRightAble != null)
                            leftAndRightAble.onAddressClick(dialog);
                    }
                });
            }
            //监听仅有按钮 一个的回掉
            if (oneAble != null) {
                if(!TextUtils.isEmpty(mRight)){
                    tvRight.setText(mRight);
                }
                // One-button mode hides the left button completely, even when a left listener was
                // set.
                tvLeft.setVisibility(View.GONE);
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        oneAble.onClick(dialog);
                    }
                });
            }


            String partnerProtocol = ResourceUtils.getString(R.string.user_partner_protocol);

            SpannableString  spannableString= new SpannableString(partnerProtocol);
            // The span starts at this index and covers exactly the phrase's length, so the string
            // resource must contain the phrase.
            int start=partnerProtocol.indexOf("今托管合伙人协议");
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ActivityUtils.startActivity(CommonH5ParentActivity.getBrowserIntent(context,ResourceUtils.getString(R.string.link_member_partner_protocol), true));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Sets the paint flags to underline only, so the link text is drawn
                    // underlined.
                    ds.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            },start,start+"今托管合伙人协议".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvPartnerProtocol.setText(spannableString);
            // LinkMovementMethod is needed for the clickable span to receive taps.
            tvPartnerProtocol.setMovementMethod(LinkMovementMethod.getInstance());



            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 80% of the screen width, truncated to an int; for example, 1080 px
            // gives 864.
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
            // After isShow(false), the caller has to call show() on the returned dialog.
            if (mIsShow) {
                dialog.show();
            }
            return dialog;
        }

    }
}
