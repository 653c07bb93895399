/*
 * Shows a full-screen, bottom-anchored comment input that opens the soft keyboard by itself and
 * closes once the keyboard goes away. The constructor inflates and binds the layout, sets up the
 * window, picks the reply hint, and wires the send button, the text watcher and the outside-tap
 * dismissal. It then listens for global layout changes; after a delayed task has set
 * isShowKeyboard, a layout pass that finds the keyboard hidden calls dismiss. dismiss undoes that
 * setup, hands any unsent text back through ICommentListener.edText and closes the keyboard, while
 * a sent comment goes out through ICommentListener.comment.
 */
package com.garlanix.tg.parent.ui.video.widght;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.keyboard.EmoticonEditText;
import com.garlanix.tg.parent.common.widget.keyboard.FuncLayout;
import com.garlanix.tg.parent.ui.video.adapter.AttentionItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.AttentionCommentBean;
import com.garlanix.tg.parent.ui.video.utils.KeybordUtils;

public class AttentionCommentDialog extends Dialog implements ViewTreeObserver.OnGlobalLayoutListener {
    @BindView(R.id.et_editor)
    EmoticonEditText etEditor;
    @BindView(R.id.attach_emoji)
    ImageButton attachEmoji;
    @BindView(R.id.fl_emoji)
    FrameLayout flEmoji;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.menu_container)
    FuncLayout menuContainer;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Runs the delayed keyboard tasks; dismiss clears it and sets it to null, so pending tasks are
     * dropped.
     */
    private Handler mHanlder;
    private View mView;
    /**
     * Stays false until about 900 ms after construction, so layout passes that happen before the
     * keyboard appears cannot trigger dismiss.
     */
    private boolean isShowKeyboard = false;

    private View rootView;
    private Context mContext;
    private Window mWindow;
    private ICommentListener listener;
    private AttentionCommentBean mVideoCommentListBean;

    /**
     * comment receives the trimmed text plus the constructor's values passed on unchanged; edText
     * receives the unsent text when the dialog closes.
     */
    public interface ICommentListener {
        void comment(String comment, int position, TextView countView, AttentionItemCommentAdapter adapter,
                     AttentionCommentBean videoCommentListBean, RecyclerView rcyclerView, boolean isChildComment);

        void edText(String text);
    }

    public AttentionCommentDialog(AppCompatActivity context,
                                  int position, TextView countView,
                                  AttentionItemCommentAdapter commentAdapter,
                                  AttentionCommentBean croterCommentBean,
                                  AttentionCommentBean.ChildrenBean currentCommentBean,
                                  RecyclerView rcyclerView,
                                  boolean isChildComment, String edStr) {
        super(context, R.style.dialog);
        mContext = context;
        mWindow = getWindow();
        mHanlder = new Handler();
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_video_rich_keyboard, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        etEditor = rootView.findViewById(R.id.et_editor);
        // Restores a previous draft and places the cursor after it; for a draft of "hello" the
        // selection is set to 5.
        if (!TextUtils.isEmpty(edStr)) {
            etEditor.setText(edStr);
            etEditor.setSelection(edStr.length());
        }
        // Makes the dialog fill the screen, aligned to the bottom, with no padding, margin,
        // background color or window animation.
        if (mWindow != null) {
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            mWindow.setAttributes(lp);
            mWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            mWindow.setWindowAnimations(0);
        }
        mVideoCommentListBean = croterCommentBean;
        // The hint names the user being replied to and prefers croterCommentBean over
        // currentCommentBean; when both are null the layout's own hint stays.
        if (croterCommentBean != null) {
            etEditor.setHint("回复@" + croterCommentBean.getUserName());
        } else {
            if (currentCommentBean != null) {
                etEditor.setHint("回复@" + currentCommentBean.getUserName());
            }
        }
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs a listener and non-empty text; the text is trimmed before it is
                // handed over.
                if (listener != null && !TextUtils.isEmpty(etEditor.getText().toString())) {
                    listener.comment(etEditor.getText().toString().trim(),
                            position, countView, commentAdapter, croterCommentBean, rcyclerView, isChildComment);
                    // The field is cleared before dismiss so the sent text is not handed back as a
                    // draft, because dismiss calls edText only when the field is non-blank.
                    etEditor.setText("");
                    dismiss();
                }
            }
        });
        etEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled only while the field holds text, and the toast
                // appears only when the length is exactly 100, not above it.
                if (s != null && s.length() > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
                if (s != null && s.length() == 100) {
                    ToastHelper.showToast("已到达最大评论字数");
                }
            }
        });
        // Taps on the outer container close the dialog, which also saves any draft through
        // dismiss.
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //监听键盘是否弹出
        mView = mWindow.getDecorView().findViewById(android.R.id.content);
        // This layout listener lets the dialog close when the keyboard is hidden; dismiss removes
        // it.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // The keyboard opens 100 ms after construction and the flag is set 800 ms after that,
        // which gives the keyboard time to show before its absence can close the dialog.
        mHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeybordUtils.openKeybord(etEditor, mContext);
                mHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShowKeyboard = true;
                    }
                }, 800);
            }
        }, 100);

    }

    /**
     * 判断键盘是否显示
     */
    private boolean isKeyboardShown(View rootView) {
        // Worked example: with a root bottom of 2000 and a visible frame bottom of 1200 the ratio
        // is about 1.67, so the keyboard counts as shown; with both at 2000 the ratio is 1 and it
        // counts as hidden.
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // The ratio is above 1 only when the visible bottom sits above the root bottom, which is
        // when the keyboard covers part of the window.
        double heightDiff = (double) rootView.getBottom() / r.bottom;
        return (heightDiff > 1);
    }

    @Override
    public void dismiss() {
        if (mHanlder != null) {
            // Dropping all pending callbacks stops a delayed task from reopening the keyboard or
            // setting the flag after the dialog is gone; setting the field to null makes a second
            // dismiss skip this step.
            mHanlder.removeCallbacksAndMessages(null);
            mHanlder = null;
        }
        if (mView != null && mView.getViewTreeObserver() != null) {
            // Removing the listener stops onGlobalLayout, which itself calls dismiss, from firing
            // again while or after the dialog closes.
            mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (listener != null && !TextUtils.isEmpty(etEditor.getText().toString().trim())) {
            // The draft is passed untrimmed, although the check above uses the trimmed text.
            listener.edText(etEditor.getText().toString());
        }
        // Hides the keyboard before the base class removes the window.
        KeybordUtils.closeKeybord(etEditor, mContext);
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onGlobalLayout() {
        isKeyboardShown(mView);
        // Closes the dialog when the keyboard is hidden, but only after isShowKeyboard has been
        // set, so the first layouts without a keyboard are ignored.
        if (!isKeyboardShown(mView) && isShowKeyboard) {
            dismiss();
        }
    }

    /**
     * Without a listener the send button does nothing and drafts are not reported.
     */
    public void setListener(ICommentListener iCommentListener) {
        listener = iCommentListener;
    }
}
