/*
 * Shows a bottom action sheet for one comment in the attention feed, offering reply, copy, delete
 * and cancel. The constructor inflates and binds the layout, styles the window, decides whether
 * delete is visible, and wires each action. Reply and copy go straight to the
 * IUserCommentListener, while delete goes through AttentionDeleteClickListener and a confirmation
 * before reaching onDelete. The listener is read at click time, so it can be set with
 * setOnIUserCommentListener after construction, but no action has any effect until it is set.
 */
package com.garlanix.tg.parent.ui.video.widght;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.video.adapter.AttentionItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.AttentionCommentBean;

public class AttentionUserCommentDialog extends Dialog {
    private View rootView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Package-private so AttentionDeleteConfirmListener can reach it through the sheet. While it
     * is null, reply, copy and confirmed delete do nothing.
     */
    IUserCommentListener listener;

    public AttentionUserCommentDialog(@NonNull Context context,
                                      String content, final int position,
                                      final AttentionCommentBean commentBean,
                                      final AttentionCommentBean.ChildrenBean childBean,
                                      final AttentionItemCommentAdapter commentAdapter,
                                      final RecyclerView recyclerView,
                                      final TextView tvMore,
                                      boolean isExternal,
                                      int type) {
        super(context, R.style.dialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_user_comment, null);
        setContentView(rootView);
        // Fills the @BindView fields from rootView. Every tv field is null until this runs, so it
        // must come before the text and listener setup below.
        ButterKnife.bind(this, rootView);

        // Anchors the sheet to the bottom of the screen at full width with no decor padding, and
        // clears the decor background so only the layout's own background shows.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;

        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        tvContent.setText("回复评论：" + content);
        // A type of 1 means the sheet targets a top-level comment and checks commentBean's
        // creator; any other type checks childBean's creator, so the bean matching the chosen type
        // must be non-null. Delete is shown only when that creator equals the logged-in user id.
        if (type == 1) {
            if (commentBean.getCreateUser() == UserLoginManager.getInstance().getUserId()) {//评论作者是本人才能删除
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
        } else {
            if (childBean.getCreateUser() == UserLoginManager.getInstance().getUserId()) {//评论作者是本人才能删除
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
        }

        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reply and copy leave this sheet open; the callback receives the sheet as its
                    // first argument and may dismiss it.
                    listener.onReplay(AttentionUserCommentDialog.this, position,commentBean, childBean, commentAdapter, recyclerView);
                }
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCopy(AttentionUserCommentDialog.this, position, content);
                }
            }
        });
        // Delete receives the full context, including tvMore and isExternal, which only onDelete
        // gets. The listener asks for confirmation before anything reaches onDelete.
        tvDelete.setOnClickListener(new AttentionDeleteClickListener(this,context,position,commentBean, childBean, commentAdapter, recyclerView,tvMore,isExternal));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AttentionUserCommentDialog.this.dismiss();
            }
        });
    }




    /**
     * Callbacks for the sheet's actions. Each one gets the sheet itself plus the position and
     * beans passed to the constructor.
     */
    public interface IUserCommentListener {
        void onDelete(AttentionUserCommentDialog dialog, int position,
                      AttentionCommentBean commentBean,
                      AttentionCommentBean.ChildrenBean childBean,
                      AttentionItemCommentAdapter commentAdapter,
                      RecyclerView recyclerView,
                      TextView tvMore,
                      boolean isExternal);
        void onReplay(AttentionUserCommentDialog dialog, int position,
                      AttentionCommentBean commentBean,
                      AttentionCommentBean.ChildrenBean childBean,
                      AttentionItemCommentAdapter commentAdapter,
                      RecyclerView recyclerView);
        void onCopy(AttentionUserCommentDialog dialog, int position, String content);
    }

    public void setOnIUserCommentListener(IUserCommentListener listener) {
        this.listener = listener;
    }

}
