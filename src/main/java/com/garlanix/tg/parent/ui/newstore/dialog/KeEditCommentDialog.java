/*
 * Shows a full-window, bottom-gravity comment editor that opens the soft keyboard shortly after
 * construction. When send is tapped, it hands the trimmed text, plus the two beans it was built
 * with, to an ICommentListener. The dialog's lifetime follows the keyboard: a global-layout
 * listener on the content view dismisses it once the keyboard is no longer shown, but only after a
 * delayed flag arms that check. dismiss cancels pending posts, unregisters the layout listener and
 * closes the keyboard before the base dismissal. Call setListener before the user taps send, or
 * the tap is ignored.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.keyboard.EmoticonEditText;
import com.garlanix.tg.parent.common.widget.keyboard.FuncLayout;
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean;
import com.garlanix.tg.parent.ui.video.utils.KeybordUtils;

public class KeEditCommentDialog extends Dialog implements ViewTreeObserver.OnGlobalLayoutListener {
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
    private View rootView;
    private Window mWindow;
    /**
     * Runs the delayed keyboard-open and arming posts; set to null in dismiss after its pending
     * callbacks are removed.
     */
    private Handler mHanlder;
    private HomeKeListBean.CommentModelBean mVideoCommentListBean;
    private HomeKeListBean mHomeKeListBean;
    private ICommentListener listener;
    /**
     * Gate for onGlobalLayout: while false, a layout pass that finds no keyboard does not dismiss
     * the dialog. It turns true about 900 ms after construction (100 ms to open plus 800 ms).
     */
    private boolean isShowKeyboard = false;
    private View mView;


    /**
     * Receives the trimmed text and the same two beans passed to the constructor; either bean may
     * be null.
     */
    public interface ICommentListener {
        void comment(String comment, HomeKeListBean.CommentModelBean videoCommentListBean, HomeKeListBean homeKeListBean);
    }

    public KeEditCommentDialog(Context context, HomeKeListBean.CommentModelBean videoCommentListBean, HomeKeListBean homeKeListBean) {
        super(context);
        mContext = context;
        mWindow = getWindow();
        mHanlder = new Handler();
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_video_rich_keyboard, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);

        if (mWindow != null) {
            mWindow.setGravity(Gravity.BOTTOM); //此处设置dialog显示的位置为底部
            mWindow.getDecorView().setPadding(0, 0, 0, 0); //消除边距
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度全屏
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;//设置横向边距为0
            mWindow.setAttributes(lp);
            mWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            mWindow.setWindowAnimations(0); // 去除dialog默认的进入退出的动画效果
        }
        mVideoCommentListBean = videoCommentListBean;
        mHomeKeListBean = homeKeListBean;
        // The reply hint wins when a comment bean is given; with both beans null the layout's own
        // hint is kept.
        if (null != videoCommentListBean) {
            etEditor.setHint("回复@" + videoCommentListBean.getUserName());
        } else if (null != homeKeListBean) {
            etEditor.setHint("快来说点什么吧");
        }
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Empty text or no listener means the tap does nothing and the dialog stays
                    // open.
                    if (!TextUtils.isEmpty(etEditor.getText().toString())) {
                        listener.comment(etEditor.getText().toString().trim(), mVideoCommentListBean, mHomeKeListBean);
                        dismiss();
                    }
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
                if (null != s && s.length() > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
                // The toast fires only when an edit leaves the length at exactly 100, not for
                // every edit above it.
                if (null != s && s.length() == 100) {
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

        // Listening on the window's content view makes each layout change, such as the keyboard
        // appearing or hiding, run onGlobalLayout.
        mView = mWindow.getDecorView().findViewById(android.R.id.content);
        mView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // The keyboard is requested 100 ms after construction and isShowKeyboard is armed 800 ms
        // after that, so layout passes while the keyboard is still appearing cannot dismiss the
        // dialog.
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
     * Floating-point ratio: the keyboard reads as shown when the view bottom lies below the
     * visible-frame bottom. For example, 2000 / 1200 = 1.67 gives true, while 2000 / 2000 = 1 gives
     * false.
     */
    private boolean isKeyboardShown(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        return (float) rootView.getBottom() / r.bottom > 1;
    }

    @Override
    public void dismiss() {
        // Removing every pending callback stops the keyboard-open and arming posts from running
        // after dismissal; nulling the handler makes a second dismiss skip this block.
        if (null != mHanlder) {
            mHanlder.removeCallbacksAndMessages(null);
            mHanlder = null;
        }
        // The listener is removed before the keyboard is closed, so the layout change that closing
        // causes does not call dismiss again.
        if (mView != null) {
            if (mView.getViewTreeObserver() != null) {
                mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
        KeybordUtils.closeKeybord(etEditor, mContext);

        super.dismiss();
    }


    @Override
    public void onGlobalLayout() {
        // Once armed, a layout pass with the keyboard hidden, for example after the user closes
        // it, dismisses the dialog.
        boolean isKeyboardShown = isKeyboardShown(mView);
        if (!isKeyboardShown && isShowKeyboard) {
            dismiss();
        }
    }

    /**
     * Replaces any earlier listener; null turns the send button into a no-op.
     */
    public void setListener(ICommentListener listener) {
        this.listener = listener;
    }
}
