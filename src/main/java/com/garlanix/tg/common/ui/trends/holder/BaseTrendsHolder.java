/*
 * Binds one trend post (TrendsModel) into a recycled item view and turns user taps into calls on
 * an OnTrendsActionListener. bind runs five steps in order: the header (sender name, time,
 * avatar); the text, meal, rank and score content; the like and comment lists with their buttons;
 * the images and video; and the live block. Most views are set in both branches of their checks,
 * so a recycled row keeps little of an earlier post. Taps pass the model or a CommentConfig to the
 * listener. The liked flag and lastClickTime are shared between the like button and the popup's
 * like item.
 */
package com.garlanix.tg.common.ui.trends.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;
import com.garlanix.tg.parent.common.utils.image.ThumbnailUtils;
import app.statusbar.ImageLoadUtils;
import com.garlanix.tg.im.loader.ImageLoader2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.common.ui.trends.enums.CommentType;
import com.garlanix.tg.common.ui.trends.enums.SubjectType;
import com.garlanix.tg.common.ui.trends.model.ActionItem;
import com.garlanix.tg.common.ui.trends.model.ChildModel;
import com.garlanix.tg.common.ui.trends.model.CommentConfig;
import com.garlanix.tg.common.ui.trends.model.CommentModel;
import com.garlanix.tg.common.ui.trends.model.ImageModel;
import com.garlanix.tg.common.ui.trends.model.MultimediaModelList;
import com.garlanix.tg.common.ui.trends.model.ScoreModel;
import com.garlanix.tg.common.ui.trends.model.TrendsModel;
import com.garlanix.tg.parent.ui.child.circle.widgets.CommentListView;
import com.garlanix.tg.common.ui.trends.widget.NineGridImageViewAdapter;
import com.garlanix.tg.common.ui.trends.widget.PraiseListView;
import com.garlanix.tg.common.ui.trends.widget.SnsPopupWindow;
import com.garlanix.tg.common.ui.trends.widget.WarpLinearLayout;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.child.circle.activity.CircleDetailActivity;
import com.garlanix.tg.parent.ui.child.circle.utils.UrlUtils;
import com.garlanix.tg.parent.ui.newstore.adapter.KeAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseTrendsHolder extends ItemViewHolder {

    private int widthNinth;

    private int widthEighth;

    private int widthSeventh;

    private int widthTenth;

    /**
     * Decides whether btn_link sends praise true or false. bindActions only ever sets it to true,
     * for a liked post when more is 0; setLiked can change it either way.
     */
    private boolean liked;

    /**
     * Time of the last accepted like tap, in milliseconds. Both the like button and the popup's
     * like item ignore taps within 700 ms of it.
     */
    private long lastClickTime;

    private int columnCount = 3;

    private int imageWidth;

    private int imageSpacing;

    private OnTrendsActionListener listener;

    private int contentWidth;

    public BaseTrendsHolder(Context context, View convertView) {
        super(context, convertView);
        // All sizes are derived from the screen once, when the holder is built.
        int horizontalMargin = ImageLoadUtils.dpToPx(78);
        imageSpacing = ImageLoadUtils.dpToPx(2);
        // Three columns share the screen width minus the margin and two gaps. Example: on a 1080
        // px screen where 78 dp is 234 px and 2 dp is 6 px, (1080 - 234 - 12) / 3 = 278.
        imageWidth = (int) ((ImageLoadUtils.getScreenWidth(context) - horizontalMargin - imageSpacing * (columnCount - 1) * 1.0F) / columnCount);
        int screenWidth = DensityUtils.getScreenWidth();
        widthTenth = screenWidth / 10;
        widthNinth = screenWidth / 9;
        widthEighth = screenWidth / 8;
        widthSeventh = screenWidth / 7;
        contentWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(30);
    }

    /**
     * A null model returns at once and leaves the view as the previous bind left it.
     */
    public void bind(final TrendsModel model) {
        if (model == null) {
            return;
        }
        bindHeader(model);
        bindContent(model);
        bindActions(model);
        bindImages(model);
        bindLive(model);
    }


    private void bindLive(TrendsModel model) {
        // Buzz type 9 marks a live post. rl_live is then filled with the content, the jump logo
        // and the title, and a tap calls onLive. For any other type the block is hidden.
        boolean lived = model.getBuzzType() == 9;
        setVisible(R.id.rl_live, lived);

        if (lived) {
            setText(R.id.tv_content_live, model.getContent());
            ImageLoader2.loadObject((ImageView) findView(R.id.iv_head_portrait), model.getJumpUrlLogo());
            setText(R.id.tv_title, model.getJumpUrlTitle());
            setOnClickListener(R.id.rl_live, v -> onLiveClick(model, v));
        }
    }

    private void onLiveClick(TrendsModel model, View v) {
        if (listener != null) {
            listener.onLive(model);
        }
    }

    protected void bindImages(final TrendsModel model) {
        final List<ImageModel> imgModelList = model.getImgModelList();
        GridView gridView = findView(R.id.grid_image);
        ImageView singleImage = findView(R.id.single_image);

        RecyclerView recyclerView = findView(R.id.rv_iv);

        // urls keeps only the non-null entries, so it can be shorter than imageCount.
        int imageCount = ImageLoadUtils.sizeOf(imgModelList);
        if (imageCount > 0) {
            final ArrayList<String> urls = new ArrayList<>();
            for (ImageModel iv : imgModelList) {
                if (iv != null) {
                    urls.add(iv.getLink());
                }
            }
            // With two or more images, a new three-column grid layout manager and a new image
            // adapter are attached on every bind.
            if (imageCount > 1) {//显示多张图片
                gridView.setVisibility(View.GONE);
                singleImage.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

                // This resolves to the image adapter in this package, not the list adapter of the
                // same name. It gets the post's more value as its mode.
                TrendsAdapter adapter = new TrendsAdapter(imgModelList, model.getMore());
                adapter.setImageListener(new TrendsAdapter.IImageListener() {
                    @Override
                    public void onClick(int position) {
                        if (listener != null) {
                            // The viewer receives thumbnail URLs for the transition, the full
                            // URLs, and the index of the tapped tile.
                            listener.onImageClick(ThumbnailUtils.toThumbnailUrls(urls), urls, position);
                        }
                    }

                    @Override
                    public void onMore() {
                        if (model.getMore() == 1) {//如果从圈子主页进入 点击更多 跳转到圈子详情页面
                            context.startActivity(CircleDetailActivity.getIntent(context, model.getId()));
                        } else {//如果从圈子详情页面进入 点击更多 加载全部图片
                            adapter.setValue();
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
            } else {//显示单张图片
                // Exactly one image: the single image view shows it, and a tap opens the viewer at
                // position 0.
                final ImageModel image = imgModelList.get(0);

                gridView.setVisibility(View.GONE);
                singleImage.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                image.getWidth();
                image.getHeight();

                ImageLoader2.loadAdaptive(singleImage, image.getLink());

                singleImage.setOnClickListener(v -> onImageGroupClick(urls, v));
            }
        } else {
            // No images hides all three image views, so a recycled row drops the earlier post's
            // pictures.
            gridView.setVisibility(View.GONE);
            singleImage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        List<MultimediaModelList> list = model.getMultimediaModelList();

        ImageView ivPlayer = findView(R.id.list_player);
        FrameLayout fl = findView(R.id.fl_video);
        TextView tvVideoDuration = findView(R.id.tv_video_duration);

        // Only the first multimedia entry is looked at, and only when its type is 1. Its cover and
        // duration text are shown, and a tap calls onMultimediaPlay with the cover and the link.
        if (ImageLoadUtils.sizeOf(list) > 0 && list.get(0).getType() == 1) {
            ivPlayer.setVisibility(View.VISIBLE);
            fl.setVisibility(View.VISIBLE);

            MultimediaModelList item = list.get(0);

            ImageLoader2.loadAdaptive(ivPlayer, item.getCoverUrl());

            setOnClickListener(R.id.list_player, v -> onMultimediaClick(item, v));
            tvVideoDuration.setText(item.getVideoDurationDesc());
        } else {
            ivPlayer.setVisibility(View.GONE);
            fl.setVisibility(View.GONE);
        }

    }

    /**
     * Single-image case: the same list is passed as both transition and full URLs, and the
     * position is always 0.
     */
    private void onImageGroupClick(ArrayList<String> urls, View v) {
        if (listener != null) {
            listener.onImageClick(urls, urls, 0);
        }
    }

    /**
     * 视频播放
     */
    private void onMultimediaClick(MultimediaModelList item, View v) {
        if (listener != null) {
            listener.onMultimediaPlay(item.getCoverUrl(), item.getLink());
        }
    }


    protected void bindContent(TrendsModel model) {
        // tv_content is hidden for empty or live items and shown again otherwise, so a recycled
        // view does not keep it hidden.
        if (TextUtils.isEmpty(model.getContent()) || model.getBuzzType() == 9) {
            setVisible(R.id.tv_content, false);
        } else {
            setVisible(R.id.tv_content, true);
            setText(R.id.tv_content, UrlUtils.formatUrlString(context, model.getContent()));
        }
        // Buzz type 11 hides the time and shows the meal description when it has text. Every other
        // type shows the time and hides the meal line.
        if (model.getBuzzType() == 11) {
            setVisible(R.id.time_tv, false);
            if (!TextUtils.isEmpty(model.getMealDescription())) {
                setVisible(R.id.tv_meal_push, true);
                setText(R.id.tv_meal_push, UrlUtils.formatUrlString(context, model.getMealDescription()));
            } else {
                setVisible(R.id.tv_meal_push, false);
            }
        } else {
            setVisible(R.id.time_tv, true);
            setVisible(R.id.tv_meal_push, false);
        }
        // The rank label is shown for any non-zero level, but the switch below sets its text only
        // for levels 1 to 3.
        setVisible(R.id.tv_rank_content, !StringUtils.isEmpty(model.getRankContent()))
                .setVisible(R.id.tv_rank_level, model.getRankLevel() != 0)
                .setText(R.id.tv_rank_content, UrlUtils.formatUrlString(context, model.getRankContent()));
        switch (model.getRankLevel()) {
            // Each rank string must contain ':', because the bold span runs from index 0 up to the
            // colon. For a label "X:Y", only "X" is bold.
            case 1:
                SpannableString generalLabel = new SpannableString(context.getString(R.string.dynamics_evaluation_general));
                generalLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, context.getString(R.string.dynamics_evaluation_general).indexOf(":"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(R.id.tv_rank_level, generalLabel);
                break;
            case 2:
                SpannableString goodLabel = new SpannableString(context.getString(R.string.dynamics_evaluation_good));
                goodLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, context.getString(R.string.dynamics_evaluation_good).indexOf(":"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(R.id.tv_rank_level, goodLabel);
                break;
            case 3:
                SpannableString fineLabel = new SpannableString(context.getString(R.string.dynamics_evaluation_fine));
                fineLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, context.getString(R.string.dynamics_evaluation_fine).indexOf(":"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(R.id.tv_rank_level, fineLabel);
                break;
        }
        WarpLinearLayout warpLinearLayout = findView(R.id.warp_linear_layout);
        if (ImageLoadUtils.sizeOf(model.getScoreModelList()) > 0) {
            // Old score views are removed first, so a rebind does not add duplicates. One TextView
            // is then added per ScoreModel.
            warpLinearLayout.removeAllViews();
            warpLinearLayout.setVisibility(View.VISIBLE);
            for (ScoreModel scoreModel : model.getScoreModelList()) {
                TextView textView = new TextView(context);
                textView.setTextColor(Color.parseColor("#101010"));
                textView.setTextSize(15.0F);
                // Example: catalog id 2 with a score of 95 shows the maths name, "：", the score as
                // formatNumber renders it, and "分". An unknown id shows the Chinese subject name.
                textView.setText(SubjectType.getSubjectTypeName(scoreModel.getCatalogId()) + "：" + ImageLoadUtils.formatNumber(scoreModel.getScore()) + "分");
                warpLinearLayout.addView(textView);
            }
        } else {
            warpLinearLayout.setVisibility(View.GONE);
        }
    }

    protected void bindHeader(final TrendsModel model) {
        final int childCount = ImageLoadUtils.sizeOf(model.getChildModelList());
        // Names, time, shop name and the avatar are only set when the item has at least one child;
        // otherwise they are cleared, so a recycled row keeps nothing of the previous item.
        if (childCount > 0) {
            StringBuilder builder = new StringBuilder();
            for (ChildModel child : model.getChildModelList()) {
                builder.append(child.getName() + "，");
            }
            if (builder.length() > 0) {
                String childNames = builder.toString().substring(0, builder.toString().length() - 1);
            }
            // The header takes the sender's user name, the creation time formatted by KeAdapter,
            // and the sender name from ImageLoadUtils.
            setText(R.id.name_tv, model.getSenderModel().getUserName())
                    .setText(R.id.time_tv, KeAdapter.getTimeFormatText(model.getDateCreated()))
                    .setText(R.id.shop_name_tv, ImageLoadUtils.getSenderName(model.getSenderModel()));
            List<String> groupImage = new ArrayList<>();
            int len = childCount;
            // At most nine child logos are collected; with 12 children, only the first 9 are used.
            if (len > 9) {
                len = 9;
            }
            for (int i = 0; i < len; i++) {
                groupImage.add(model.getChildModelList().get(i).getLogo());
            }
            //孩子头像
            NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {

                @Override
                protected void onDisplayImage(Context context, ImageView imageView, String url) {
                    // Loads with the holder's context rather than the one passed in, and shows the
                    // default avatar both while loading and on error.
                    Glide.with(BaseTrendsHolder.this.context)
                            .load(url)
                            .error(R.mipmap.ic_morentouxiang)
                            .placeholder(R.mipmap.ic_morentouxiang)
                            .into(imageView);
                }

                @Override
                protected ImageView generateImageView(Context context) {
                    return super.generateImageView(context);
                }
            };
            //老师、家长头像
            Glide.with(context)
                    .load(model.getSenderModel().getLogo())
                    .placeholder(R.mipmap.ic_default_logo)
                    .error(R.mipmap.ic_default_logo)
                    .transform(new CenterCrop(), new GlideRoundTransform(context, 33))
                    .into((ImageView) findView(R.id.iv_head));
        } else {
            setText(R.id.name_tv, "")
                    .setText(R.id.time_tv, "")
                    .setText(R.id.shop_name_tv, "");
            // Glide's clear cancels any pending load into iv_head and drops its image, so a
            // recycled row shows no stale avatar.
            Glide.with(context).clear((ImageView) findView(R.id.iv_head));
        }

    }

    protected void bindActions(final TrendsModel model) {
        boolean hasLikeData = ImageLoadUtils.hasLikes(model);
        boolean hasCommentData = ImageLoadUtils.hasComments(model);

        final LinearLayout digCommentBody = findView(R.id.dig_comment_body);

        //如果点赞人列表与评论列表都为空，则隐藏点赞评论Body
        if (!hasLikeData && !hasCommentData) {
            digCommentBody.setVisibility(View.GONE);
        } else {
            PraiseListView praiseListView = findView(R.id.praise_listView);
            if (hasLikeData) {
                praiseListView.setOnItemClickListener(position -> {

                });
                praiseListView.setDatas(model.getLikeModelList());
                praiseListView.setVisibility(View.VISIBLE);

            } else {
                praiseListView.setVisibility(View.GONE);
            }

            CommentListView commentListView = findView(R.id.comment_list);
            if (hasCommentData) {
                final List<CommentModel> commentList = model.getCommentModelList();
                // When more is 0, iv_comment_no is shown if comments exist and hidden otherwise.
                // It is not touched when the whole body is hidden.
                if (model.getMore() == 0) {
                    findView(R.id.iv_comment_no).setVisibility(View.VISIBLE);
                }
                // Tapping a comment starts a reply to its author through onReplyClick.
                commentListView.setOnItemClickListener(position -> onReplyClick(commentList, model, position));

                commentListView.setOnItemLongClickListener(position -> {

                });
                commentListView.setDatas(commentList);
                commentListView.setVisibility(View.VISIBLE);
            } else {
                commentListView.setVisibility(View.GONE);
                if (model.getMore() == 0) {
                    findView(R.id.iv_comment_no).setVisibility(View.GONE);
                }
            }
            digCommentBody.setVisibility(View.VISIBLE);
        }

        View digDivider = findView(R.id.lin_dig);
        // The divider shows only when both the like list and the comment list are present.
        if (hasLikeData && hasCommentData) {
            digDivider.setVisibility(View.VISIBLE);
        } else {
            digDivider.setVisibility(View.GONE);
        }

        // A new popup is built on each bind. Its first item's title is set from whether the
        // current user liked the post, and onSnsItemSelected reads that title back to choose
        // praise or unpraise, so the two strings must match.
        final SnsPopupWindow snsPopupWindow = new SnsPopupWindow(context);
        if (ImageLoadUtils.isLikedByCurrentUser(model)) {
            snsPopupWindow.getItems().get(0).mTitle = "已赞";
            if (model.getMore() == 0) {
                liked = true;
            }
        } else {
            snsPopupWindow.getItems().get(0).mTitle = "赞";
        }
        snsPopupWindow.update();
        snsPopupWindow.setOnItemSelectedListener((item, position) -> onSnsItemSelected(model, item, position));

        final ImageView snsBtn = findView(R.id.sns_btn);
        // With more = 1, the button opens the popup with its like and comment items. Otherwise the
        // button opens a public comment box directly, and btn_link sends the like or unlike.
        if (model.getMore() == 1) {
            snsBtn.setOnClickListener(v -> snsPopupWindow.show(v));
        } else {
            snsBtn.setOnClickListener(v -> onCommentButtonClick(model, v));

            findView(R.id.btn_link).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap within 700 ms of the last accepted like is dropped. For example, a
                    // second tap 300 ms later does nothing and does not move lastClickTime.
                    if (System.currentTimeMillis() - lastClickTime < 700) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    if (listener != null) {
                        // liked false sends praise true; liked true sends praise false.
                        if (!liked) {
                            listener.onPraise(model, true);
                        } else {
                            listener.onPraise(model, false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the same PUBLIC comment config for this post as the popup's comment item does.
     */
    private void onCommentButtonClick(TrendsModel model, View v) {
        if (listener != null) {
            CommentConfig config = new CommentConfig();
            config.commentType = CommentType.PUBLIC;
            config.id = model.getId();
            config.hintMsg = "评论...";
            listener.onComment(config);
        }
    }

    private void onSnsItemSelected(TrendsModel model, ActionItem item, int position) {
        switch (position) {
            case 0://点赞
                // Shares lastClickTime with btn_link, so a like from either path blocks the other
                // for 700 ms.
                if (System.currentTimeMillis() - lastClickTime < 700) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (listener != null) {
                    // The title "赞" means the post is not yet liked, so the tap sends praise true;
                    // "已赞" sends false.
                    if ("赞".equals(item.mTitle.toString())) {
                        listener.onPraise(model, true);
                    } else {
                        listener.onPraise(model, false);
                    }
                }
                break;

            case 1://评论
                if (listener != null) {
                    CommentConfig config = new CommentConfig();
                    config.commentType = CommentType.PUBLIC;
                    config.id = model.getId();
                    config.hintMsg = "评论...";
                    listener.onComment(config);
                }
                break;
        }

    }

    /**
     * Starts a reply to the comment at the given index in the post's comment list.
     */
    private void onReplyClick(List<CommentModel> commentList, TrendsModel model, int position) {
        CommentModel commentModel = commentList.get(position);
        // Comments by the current user are skipped, so tapping your own comment does nothing.
        if (ImageLoadUtils.isCurrentUser(commentModel.getUserId())) {
            return;
        }
        CommentConfig config = new CommentConfig();
        config.commentPosition = position;
        config.commentType = CommentType.REPLY;
        config.replyUserId = commentModel.getUserId();
        config.replyUserName = commentModel.getUserName();
        // parentId is the tapped comment's id, id is the post id and commentPosition is the
        // comment's index. The hint becomes "回复" followed by the author's name.
        config.parentId = commentModel.getId();
        config.id = model.getId();
        config.hintMsg = "回复" + commentModel.getUserName();
        if (listener != null) {
            listener.onComment(config);
        }
    }

    /**
     * Receives every action the holder handles. Each call is made only when a listener is set, so
     * taps are ignored without one.
     */
    public interface OnTrendsActionListener {
        void onPraise(TrendsModel model, boolean praise);

        void onMultimediaPlay(String pic, String link);

        void onComment(CommentConfig config);

        void onLive(TrendsModel model);

        /**
         * transitionUrls holds thumbnails in the multi-image case and the same full URLs for a
         * single image.
         */
        void onImageClick(List<String> transitionUrls, List<String> urls, int position);
    }

    public void setActionListener(OnTrendsActionListener actionListener) {
        this.listener = actionListener;

    }

    /**
     * Overrides liked from outside; bindActions itself only sets it to true, never false.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

}
