/*
 * Shows a full-screen, bottom-anchored input dialog for writing a reply to a video comment, and
 * opens the soft keyboard by itself. The constructor binds the views, restores any draft from
 * edStr, sets a reply hint, wires send and tap-to-close, and registers itself as a global layout
 * listener to watch the keyboard. Two delayed steps open the keyboard after 100 ms and, 800 ms
 * later, arm isShowKeyboard; after that, a hidden keyboard closes the dialog. Every close goes
 * through dismiss(), which tears down the handler and layout listener, reports unsent text through
 * edText, and closes the keyboard.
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
import com.garlanix.tg.parent.ui.video.adapter.ItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;
import com.garlanix.tg.parent.ui.video.utils.KeybordUtils;

public class CommentDialog extends Dialog implements ViewTreeObserver.OnGlobalLayoutListener {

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
    private Context mContext;
    private Window mWindow;
    private View mView;
    /**
     * Carries the two delayed keyboard steps. dismiss() nulls it, so a repeated dismiss skips the
     * handler cleanup.
     */
    private Handler mHanlder;
    private View rootView;
    /**
     * Stays false until about 900 ms after construction, so layout passes that run while the
     * keyboard is still opening cannot close the dialog.
     */
    private boolean isShowKeyboard = false;
    private VideoCommentListBean mVideoCommentListBean;
    private ICommentListener listener;

    public CommentDialog(AppCompatActivity context, final int position,
                         final TextView tvMore,
                         final ItemCommentAdapter commentAdapter,
                         final VideoCommentListBean commentBean,
                         final VideoCommentListBean.ChildCommentModelListBean childCommentModelListBean,
                         final RecyclerView recyclerView,
                         boolean isExternal,String edStr) {
        super(context, R.style.dialog);
        mContext = context;
        mWindow = getWindow();
        mHanlder = new Handler();

        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_video_rich_keyboard,
                null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        etEditor = rootView.findViewById(R.id.et_editor);
        // A draft passed in is put back with the cursor at its end; for example, a 12-character
        // draft leaves the cursor at 12.
        if (!TextUtils.isEmpty(edStr)){
            etEditor.setText(edStr);
            etEditor.setSelection(edStr.length());
        }
        if (null != mWindow) {
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The window fills the screen, and passing 0 to setWindowAnimations turns window
            // transitions off.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            mWindow.setAttributes(lp);
            mWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            mWindow.setWindowAnimations(0);
        }
        mVideoCommentListBean = commentBean;
        // commentBean wins when both beans are given. With neither, the hint is left as the layout
        // set it.
        if (commentBean != null) {
            etEditor.setHint("回复@" + commentBean.getUserName());
        } else if (childCommentModelListBean != null) {
            etEditor.setHint("回复@" + childCommentModelListBean.getUserName());
        }

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending needs a listener and non-empty text; the callback receives the trimmed
                // text along with the list context from the constructor.
                if (listener != null&&!TextUtils.isEmpty(etEditor.getText().toString())) {
                    listener.comment(etEditor.getText().toString().trim(), position, tvMore,
                            commentAdapter, commentBean, recyclerView, isExternal);
                    // Clearing the editor before dismiss() means the text just sent is not
                    // reported again as a draft through edText.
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
                // Send is enabled only while the editor has text. The toast fires whenever the
                // length becomes exactly 100, whether by typing the 100th character or by deleting
                // down from 101.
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

        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The content view's layout changes as the keyboard opens and closes, and onGlobalLayout
        // checks the keyboard on each pass.
        mView = mWindow.getDecorView().findViewById(android.R.id.content);
        mView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // The keyboard is opened 100 ms after construction, and isShowKeyboard is set 800 ms after
        // that. This gives the keyboard time to appear before its absence is treated as a close.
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
     * 判断软键盘是否弹出
     */
    private boolean isKeyboardShown(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // For example, a root bottom of 2340 with a visible bottom of 1500 gives 1.56, so the
        // keyboard counts as shown; equal bottoms give 1.0, so it does not.
        int screenHeight = rootView.getBottom();
        // The ratio is above 1 only when the visible bottom sits above the root bottom, which is
        // when the keyboard covers part of the window.
        double state = (double) screenHeight / r.bottom;
        if (state > 1)
            return true;
        return false;
    }

    @Override
    public void dismiss() {

        if (mHanlder != null) {
            // Removing pending callbacks stops the keyboard from opening, or isShowKeyboard from
            // being set, after the dialog is gone.
            mHanlder.removeCallbacksAndMessages(null);
            mHanlder = null;
        }
        if (mView != null) {
            if (mView.getViewTreeObserver() != null) {
                // Unregistering here keeps onGlobalLayout from calling dismiss again while this
                // one is running.
                mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
        // Non-blank leftover text is reported untrimmed through edText. Passing it back later as
        // edStr restores it in a new dialog.
        if (listener!=null&&!TextUtils.isEmpty(etEditor.getText().toString().trim())){
            listener.edText(etEditor.getText().toString());
        }
        KeybordUtils.closeKeybord(etEditor, mContext);
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }

    @Override
    public void onGlobalLayout() {
        boolean keyboard = isKeyboardShown(mView);

        // The dialog closes only once isShowKeyboard is armed and the keyboard is then seen
        // hidden, so hiding the keyboard after it has opened closes the dialog.
        if (!keyboard && isShowKeyboard) {
            dismiss();
        }
    }

    /**
     * comment receives the trimmed text plus the list context from the constructor; edText
     * receives any unsent text when the dialog is dismissed.
     */
    public interface ICommentListener {
        void comment(String content, int position,
                     TextView tvMore,
                     ItemCommentAdapter commentAdapter,
                     VideoCommentListBean commentBean,
                     RecyclerView recyclerView, boolean isExternal);

        void edText(String text);
    }

    public void setListener(ICommentListener listener) {
        this.listener = listener;
    }
}
