/*
 * Shows a bottom sheet with the likes and comments of one list item and lets the user like it,
 * comment on it or reply to a comment. The constructor builds the sheet from the passed bean,
 * attaches a presenter and wires the taps; comment taps open KeEditCommentDialog, whose callback
 * hands a new comment model to the presenter, and a like tap calls the presenter directly. The
 * presenter answers through addCommentModelFinished and addLikeModelFinished, which change the
 * bean's lists as well as the count views and icon passed in by the caller. The presenter is
 * attached in the constructor and detached in dismiss.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;
import app.common.util.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.mvp.MvpViewUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.newstore.adapter.KeCommentAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean;
import com.garlanix.tg.parent.ui.newstore.contract.KeCommentContract;
import com.garlanix.tg.parent.ui.newstore.presenter.KeCommentPresenter;

public class KeCommentDialog extends BottomSheetDialog implements KeCommentContract.View {
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_list)
    TextView tvLikeList;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View rootView;
    private Context mContext;

    private KeCommentPresenter mKeCommentPresenter;
    /**
     * The caller's bean object itself, so additions made by the finished callbacks change it in
     * place.
     */
    private HomeKeListBean mHomeKeListBean;

    private KeCommentAdapter keCommentAdapter;

    @Override
    public void showLoadingDialog(String msg) {
        MvpViewUtils.showLoadingMessage(this, msg);
    }

    @Override
    public void showToast(String data) {

    }

    @Override
    public void dismissLoadingDialog() {
        MvpViewUtils.dismissLoading(this);
    }

    /**
     * commentId is the target of addCommentModel and the parent id of replies; tvCommentCount,
     * icon and count are the caller's views, which the finished callbacks update. The bean's like
     * list must be non-null, since its size is read before the emptiness check.
     */
    public KeCommentDialog(@NonNull Context context, Long commentId, TextView tvCommentCount, HomeKeListBean homeKeListBean, ImageView icon, TextView count) {
        super(context);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_ke_comment, null);
        this.setContentView(rootView);
        ButterKnife.bind(this, rootView);

        mKeCommentPresenter = new KeCommentPresenter();
        mKeCommentPresenter.attachView(this);

        mHomeKeListBean = homeKeListBean;

        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        // Multiplying first avoids integer truncation: a 2000 px screen gives 2000*7/10 = 1400,
        // whereas 7/10 alone would be 0.
        int height = DensityUtils.getScreenHeight()*7/10;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        layoutParams.height = height;

        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // Peek height equals the sheet height and the state is expanded, so the sheet opens at the
        // full 70 percent rather than a partial peek.
        behavior.setPeekHeight(height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Transparent, so only the inflated layout's own background is seen.
        getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The keyboard neither resizes nor pans this window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        StringBuilder stringBuilder = new StringBuilder();
        // Joins user names with a full-width comma and none after the last: names A, B, C give
        // A，B，C, and a single name gives just that name. An empty list leaves the text empty, and
        // the row is then hidden below.
        for (int i = 0; i < homeKeListBean.getLikeModelList().size(); i++) {
            if (homeKeListBean.getLikeModelList().size() == 1) {
                stringBuilder.append(homeKeListBean.getLikeModelList().get(i).getUserName());
            } else {
                if (i < homeKeListBean.getLikeModelList().size() - 1) {
                    stringBuilder.append(homeKeListBean.getLikeModelList().get(i).getUserName() + "，");
                } else {
                    stringBuilder.append(homeKeListBean.getLikeModelList().get(i).getUserName());
                }
            }

        }

        // Only the liked case changes the icon; otherwise the layout's icon stays.
        if (homeKeListBean.isLike()) {
            ivLike.setImageResource(R.mipmap.ic_dialog_like_yes);
        }

        tvLikeList.setText(stringBuilder);
        // Hidden here; addLikeModelFinished shows them again on the first like.
        if (ListUtils.isListEmpty(homeKeListBean.getLikeModelList())) {
            llLike.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        keCommentAdapter = new KeCommentAdapter(homeKeListBean.getCommentModelList());
        //初始化placeHolder
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_page_empty, null);
        TextView tv = (TextView) emptyView.findViewById(R.id.tv_empty_msg);
        ImageView iv = (ImageView) emptyView.findViewById(R.id.iv_empty);
        iv.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        tv.setText("暂无评论");

        keCommentAdapter.setEmptyView(emptyView);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_end_view, null);
        keCommentAdapter.setEndView(view);
        // Load more is off because the whole comment list comes from the bean.
        keCommentAdapter.setEnableLoadMore(false);

        keCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped comment is passed as the reply target.
                KeEditCommentDialog keEditCommentDialog = new KeEditCommentDialog(context, keCommentAdapter.getItem(i), mHomeKeListBean);
                keEditCommentDialog.setListener(new KeEditCommentDialog.ICommentListener() {
                    @Override
                    public void comment(String content, HomeKeListBean.CommentModelBean commentModelBean, HomeKeListBean homeKeListBean) {
                        // A reply needs the tapped comment; without it nothing is sent.
                        if (commentModelBean == null) {
                            return;
                        }
                        if (mKeCommentPresenter != null) {
                            HomeKeListBean.CommentModelBean commentModel = new HomeKeListBean.CommentModelBean();
                            commentModel.setContent(content);
                            // The reply names the tapped comment's author as its referenced user
                            // and the logged-in user as its author; its parent id is commentId as
                            // text, so 42 gives "42".
                            commentModel.setRefUserId(commentModelBean.getUserId());
                            commentModel.setRefUserName(commentModelBean.getUserName());
                            commentModel.setUserId("" + UserLoginManager.getInstance().getUserId());
                            commentModel.setUserName(UserLoginManager.getInstance().getLoginInfo().getName());
                            commentModel.setParentId(commentId + "");
                            // The item type is sent as a string by concatenating it with an empty
                            // string.
                            mKeCommentPresenter.addCommentModel(commentId, tvCommentCount, (homeKeListBean.getItemType()) + "", commentModel);
                        }
                    }
                });
                keEditCommentDialog.show();
            }
        });

        recyclerView.setAdapter(keCommentAdapter);

        if (ListUtils.isListEmpty(homeKeListBean.getCommentModelList())) {
            ivComment.setVisibility(View.GONE);
        } else {
            ivComment.setVisibility(View.VISIBLE);
        }

        // 弹出软键盘
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no reply target, this path posts a top-level comment with only its content
                // set, unlike the reply path.
                KeEditCommentDialog keEditCommentDialog = new KeEditCommentDialog(mContext, null, mHomeKeListBean);
                keEditCommentDialog.setListener(new KeEditCommentDialog.ICommentListener() {
                    @Override
                    public void comment(String content, HomeKeListBean.CommentModelBean commentModelBean, HomeKeListBean homeKeListBean) {
                        if (homeKeListBean == null) {
                            return;
                        }
                        if (mKeCommentPresenter != null) {
                            HomeKeListBean.CommentModelBean commentModel = new HomeKeListBean.CommentModelBean();
                            commentModel.setContent(content);
                            mKeCommentPresenter.addCommentModel(commentId, tvCommentCount, (homeKeListBean.getItemType()) + "", commentModel);
                        }
                    }
                });
                keEditCommentDialog.show();
            }
        });

        // 点赞
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the bean's like flag, which addLikeModelFinished sets to true on this same
                // bean, so a tap after a successful like shows the already-liked toast instead of
                // calling the presenter.
                if (mHomeKeListBean.isLike()) {
                    ToastHelper.showToast("您已赞过此条动态啦");
                } else {
                    // icon and count are the caller's views, passed through the presenter back to
                    // addLikeModelFinished.
                    mKeCommentPresenter.addLikeModel(commentId, icon, count, homeKeListBean);
                }

            }
        });
    }

    @Override
    public void dismiss() {
        // Detaches the presenter attached in the constructor before the dialog closes.
        if (mKeCommentPresenter != null) {
            mKeCommentPresenter.detachView();
        }
        super.dismiss();
    }

    @Override
    public void addCommentModelFinished(boolean isSuccess, TextView tv, HomeKeListBean.CommentModelBean commentModelBean, String msg) {
        if (isSuccess) {
            // The count view must hold a plain integer: text "3" becomes "4", and non-numeric text
            // throws NumberFormatException.
            int num = Integer.parseInt(tv.getText().toString().trim());
            tv.setText(String.valueOf(num + 1));
            // The comment is added to the bean's list, then the adapter is told to redraw from its
            // data.
            mHomeKeListBean.getCommentModelList().add(commentModelBean);
            keCommentAdapter.notifyDataSetChanged();
            showToast("评论成功");
            // The first comment on an item makes the comment icon visible, since the constructor
            // hid it when the list was empty.
            if (ivComment.getVisibility() == View.GONE) {
                ivComment.setVisibility(View.VISIBLE);
            }
        } else {
            showToast("评论失败");
        }
    }

    @Override
    public void addLikeModelFinished(boolean isSuccess, ImageView like, TextView count, HomeKeListBean homeKeListBean, HomeKeListBean.LikeModelListBean likeModelListBean, String msg) {
        if (isSuccess) {
            homeKeListBean.getLikeModelList().add(likeModelListBean);
            int num = Integer.parseInt(count.getText().toString().trim());
            count.setText(String.valueOf(num + 1));

            homeKeListBean.setLike(true);
            ivLike.setImageResource(R.mipmap.ic_new_ke_link_yes);
            like.setImageResource(R.mipmap.ic_new_ke_link_yes);

            // A size of 1 means this is the first like, so the row hidden in the constructor is
            // shown with just this name; otherwise the name is added after a full-width comma,
            // turning A，B into A，B，C.
            if (homeKeListBean.getLikeModelList().size() == 1) {
                llLike.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvLikeList.setText(likeModelListBean.getUserName());
            } else {
                tvLikeList.setText(tvLikeList.getText().toString() + "，" + likeModelListBean.getUserName());
            }
        }
    }

}
