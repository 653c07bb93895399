/*
 * Shows a bottom action sheet for a comment the user wrote in the video comment list, with reply,
 * copy, delete and cancel. The constructor inflates and binds the layout, styles the window, then
 * wires each action. Reply and copy call the IUserCommentListener directly, while delete goes
 * through UserCommentDeleteClickListener and a confirmation before onDelete. Delete's visibility
 * is not changed here. The listener is read at click time, so setOnIUserCommentListener can be
 * called after construction.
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
import com.garlanix.tg.parent.ui.video.adapter.ItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;

public class UserCommentDialog extends Dialog {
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
     * Package-private so UserCommentDeleteConfirmListener can reach it through the sheet. While it
     * is null, reply, copy and confirmed delete do nothing.
     */
    IUserCommentListener listener;

    public UserCommentDialog(@NonNull Context context, String content, final int position, final VideoCommentListBean commentBean,
                             final VideoCommentListBean.ChildCommentModelListBean childBean, final ItemCommentAdapter commentAdapter,
                             final RecyclerView recyclerView, final TextView tvMore,boolean isExternal) {
        super(context, R.style.dialog);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_user_comment, null);
        setContentView(rootView);
        // The tv fields stay null until this binds them from rootView, so it must precede the
        // setup below.
        ButterKnife.bind(this, rootView);

        // Anchors the sheet to the bottom at full width with no decor padding, and makes the decor
        // background transparent so only the layout's background shows.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;

        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        tvContent.setText("你的评论：" + content);

        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reply and copy leave the sheet open; the callback gets the sheet as its first
                // argument and may dismiss it.
                if (listener != null) {
                    listener.onReplay(UserCommentDialog.this, position, commentBean, childBean, commentAdapter, recyclerView);
                }
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCopy(UserCommentDialog.this, position, content);
                }
            }
        });
        // Only the delete path carries tvMore and isExternal, and it asks for confirmation before
        // onDelete runs.
        tvDelete.setOnClickListener(new UserCommentDeleteClickListener(this, context, position, commentBean,
                childBean, commentAdapter, recyclerView, tvMore,isExternal));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCommentDialog.this.dismiss();
            }
        });
    }


    /**
     * Callbacks for the sheet's actions. Each one receives the sheet plus the position and beans
     * given to the constructor.
     */
    public interface IUserCommentListener {
        void onDelete(UserCommentDialog dialog, int position,
                      VideoCommentListBean commentBean,
                      VideoCommentListBean.ChildCommentModelListBean childBean,
                      ItemCommentAdapter commentAdapter,
                      RecyclerView recyclerView,
                      TextView tvMore,
                      boolean isExternal);

        void onReplay(UserCommentDialog dialog, int position,
                      VideoCommentListBean commentBean,
                      VideoCommentListBean.ChildCommentModelListBean childBean,
                      ItemCommentAdapter commentAdapter,
                      RecyclerView recyclerView);

        void onCopy(UserCommentDialog dialog, int position, String content);
    }

    public void setOnIUserCommentListener(IUserCommentListener listener) {
        this.listener = listener;
    }

}
