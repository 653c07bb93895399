/*
 * Fills one community post view, either a list card or a detail screen, from a PostDetail and
 * passes its taps to an OnPostActionListener. The constructor looks up child views once according
 * to the post type. bindData then picks the list or detail binders, each filling header, content
 * and footer in that order. The last bound post is kept so click handling and the WebView
 * lifecycle calls act on it. New follows and praises reach the listener only when a user is logged
 * in, otherwise the login screen opens; cancelling skips that check, and avatar taps open the
 * author's profile.
 */
package com.garlanix.tg.parent.ui.community.holder;

import static app.common.util.ListUtils.isListEmpty;
import static app.common.util.ListUtils.sizeOf;
import static com.garlanix.tg.parent.ui.community.utils.SnsHelper.getDetailItemType;
import static com.garlanix.tg.parent.ui.community.utils.SnsHelper.getItemType;
import static com.garlanix.tg.parent.ui.community.utils.SnsHelper.isFollow;
import static com.garlanix.tg.parent.ui.community.utils.SnsHelper.isFormMine;
import static com.garlanix.tg.parent.ui.community.utils.SnsHelper.isHotPost;
import static com.garlanix.tg.parent.ui.community.utils.SnsHelper.isPraise;
import static com.garlanix.tg.parent.ui.community.utils.SnsHelper.loadAvatar;
import static com.garlanix.tg.parent.ui.community.utils.SnsHelper.loadCover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.common.utils.image.ThumbnailUtils;
import app.common.util.ListUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.UiUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.video.activity.VideoPreviewActivity;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.community.activity.UserProfileListActivity;
import com.garlanix.tg.parent.ui.community.adapter.PostGridAdapter;
import com.garlanix.tg.parent.ui.community.model.PostDetail;
import com.garlanix.tg.parent.ui.community.utils.SnsHelper;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.school.components.IconTextSpan;
import com.garlanix.tg.parent.utils.VideoImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The holder registers itself as click listener on the avatar, follow, praise and delete views, so
 * a single onClick dispatches on the tapped view's id.
 */
public class PostHolder implements View.OnClickListener {

  private Context mContext;
  private View mContentView;
  /**
   * Receives follow, praise and delete requests; until it is set, every tap handled by onClick is
   * ignored.
   */
  private OnPostActionListener mOnPostActionListener;

  private TextView tvVisibilityCount;
  private TextView tvTime;
  private ImageView mIvHotPost;
  private TextView mIvPostTags;
  private TextView mIvPostTitle;

  /**
   * Type 1 uses the detail views and binders, any other value the list ones; 3, 4 and 5 also hide
   * the hot badge, and 3 hides follow and allows delete.
   */
  private int mPostType;

  private TextView mTvCommentCount;
  private TextView mIvLikeCount;

  private TextView mTvLastUpdate;
  private ImageView mIvFollowState;
  private LinearLayout mLlFollowContainer;

  private LinearLayout mLlDeleteContainer;

  private ImageView mIvAvatar;
  private TextView mTvName;

  private TextView mTvFollow;

  private TextView mTvPostContent;

  private TextView mTvPraiseCount;
  private ImageView mIvPostPraise;

  /**
   * Last bound post, read by onClick and by onPause, onResume and onDestroy; it starts as the
   * constructor argument and may be null.
   */
  private PostDetail mPostDetail;

  /**
   * Views are looked up at once, so contentView must already hold the ids needed by postType;
   * nothing is displayed until bindData is called.
   */
  public PostHolder(Context context, View contentView, int postType, PostDetail postDetail) {
    mContext = context;
    mContentView = contentView;
    mPostType = postType;
    mPostDetail = postDetail;
    initViews();
  }

  /**
   * Unchecked cast to whatever type the caller assigns to, so a view of another class fails with
   * ClassCastException at the assignment, not inside this method.
   */
  private <T> T findViewById(int resId) {
    return (T) mContentView.findViewById(resId);
  }

  private void initViews() {
    mIvAvatar = findViewById(R.id.iv_avatar);
    mTvName = findViewById(R.id.tv_name);
    mTvLastUpdate = findViewById(R.id.tv_last_update);
    mTvFollow = findViewById(R.id.tv_follow);
    mTvPostContent = findViewById(R.id.tv_post_content);
    mIvHotPost = findViewById(R.id.iv_hot_post);

    mIvFollowState = findViewById(R.id.iv_follow_state);
    mTvCommentCount = findViewById(R.id.tv_comment_count);
    tvVisibilityCount = findViewById(R.id.tv_visibility_count);
    tvTime = findViewById(R.id.tv_time);

    // Type 1 fetches the tag, like count and title views but never the praise or delete views,
    // which stay null; only the detail binders, which bindData uses for type 1, may run on such a
    // holder.
    if (mPostType == 1) {
      mIvPostTags = findViewById(R.id.tv_post_tags);
      mIvLikeCount = findViewById(R.id.tv_like_count);
      mIvPostTitle = findViewById(R.id.tv_post_detail_title);
    } else {
      final LinearLayout llPostPraise = findViewById(R.id.ll_post_praise);
      mIvPostPraise = findViewById(R.id.iv_post_praise);
      mTvPraiseCount = findViewById(R.id.tv_praise_count);
      // Praise and delete taps are wired once here; the follow container gets its listener during
      // binding, and only when it is shown.
      llPostPraise.setOnClickListener(this);

      mLlDeleteContainer = findViewById(R.id.ll_community_delete);
      mLlDeleteContainer.setOnClickListener(this);
    }
    mLlFollowContainer = findViewById(R.id.ll_community_follow);
    mIvAvatar.setOnClickListener(this);
  }

  public void setOnPostActionListener(OnPostActionListener onPostActionListener) {
    this.mOnPostActionListener = onPostActionListener;
  }

  /**
   * The post is stored before binding so later taps refer to it; header, content and footer are
   * then filled in turn by the binders chosen by mPostType.
   */
  public void bindData(PostDetail postDetail) {
    mPostDetail = postDetail;
    if (mPostType == 1) {
      bindDetailPostHeader(postDetail);
      bindDetailPostContent(postDetail);
      bindPostDetailFooter(postDetail);
    } else {
      bindPostHeader(postDetail);
      bindPostContent(postDetail);
      bindPostFooter(postDetail);
    }
  }

  private void bindPostHeader(PostDetail postDetail) {
    loadAvatar(mContext, postDetail.getAvatar(), mIvAvatar);
    mTvName.setText(postDetail.getAuthor());
    // Types 3, 4 and 5 never show the hot badge; every other type shows it exactly when isHotPost
    // holds.
    if (mPostType == 3 || mPostType == 4 || mPostType == 5) {
      mIvHotPost.setVisibility(View.GONE);
    } else {
      if (isHotPost(postDetail)) {
        mIvHotPost.setVisibility(View.VISIBLE);
      } else {
        mIvHotPost.setVisibility(View.GONE);
      }
    }
    mTvLastUpdate.setText(postDetail.getLastUpdateTime());
    tvTime.setText(postDetail.getLastUpdateTime());

    // On posts where isFormMine holds, follow is hidden and delete appears only for type 3; on
    // other posts delete is always hidden and follow is shown unless the type is 3.
    if (isFormMine(postDetail)) {
      mLlFollowContainer.setVisibility(View.GONE);
      if (mPostType != 3) {
        mLlDeleteContainer.setVisibility(View.GONE);
      } else {
        mLlDeleteContainer.setVisibility(View.VISIBLE);
      }
    } else {
      if (mPostType != 3) {
        mLlFollowContainer.setVisibility(View.VISIBLE);
        // Both states set text, icon, background and color, so rebinding the same view never keeps
        // the look of the previous follow state.
        if (isFollow(postDetail)) {
          mTvFollow.setText(R.string.sns_followed);
          mIvFollowState.setImageResource(R.mipmap.ic_community_followed);
          mLlFollowContainer.setBackgroundResource(R.drawable.shape_community_followed);
          mTvFollow.setTextColor(Color.parseColor("#999999"));
        } else {
          mLlFollowContainer.setBackgroundResource(R.drawable.shape_community_follow);
          mIvFollowState.setImageResource(R.mipmap.ic_community_follow);
          mTvFollow.setText(R.string.sns_follow);
          mTvFollow.setTextColor(Color.parseColor("#0064F4"));
        }
        mLlFollowContainer.setOnClickListener(this);
      } else {
        mLlFollowContainer.setVisibility(View.GONE);
      }
      mLlDeleteContainer.setVisibility(View.GONE);
    }
  }

  private void bindPostContent(PostDetail postDetail) {
    // Item type 3 shows one cover image and a category-colored tag; type 2 shows a video cover;
    // any other type shows an image grid or a single picture.
    final int itemType = getItemType(postDetail);
    // 渲染内容和图片
    if (itemType == 3) {
      List<String> images = postDetail.getImages();
      ImageView iv = findViewById(R.id.iv_post_cover);
      // With no images the cover is hidden; otherwise only the first image is loaded, whatever the
      // list size.
      if (isListEmpty(images)) {
        iv.setVisibility(View.GONE);
      } else {
        iv.setVisibility(View.VISIBLE);
        loadCover(mContext, images.get(0), iv);
      }

      String categoryId = postDetail.getCategoryId();
      if (!StringUtils.isEmpty(categoryId)) {
        String tag = postDetail.getTag();
        // Categories 2, 3, 9, 10, 11 and 12 map to opaque blue 0xFF0064F4; any other id leaves
        // bgColor at 0, which is passed unchanged to the tag span.
        int bgColor = 0;
        switch (categoryId) {
          case "2":
            bgColor = 0xFF0064F4;
            break;
          case "3":
            bgColor = 0xFF0064F4;
            break;
          case "9":
            bgColor = 0xFF0064F4;
            break;
          case "10":
            bgColor = 0xFF0064F4;
            break;
          case "11":
            bgColor = 0xFF0064F4;
            break;
          case "12":
            bgColor = 0xFF0064F4;
            break;
          default:
        }
        // Show type 2 displays the post content and any other value the title, both here and in
        // the tagged branch below.
        if (StringUtils.isEmpty(tag)) {
          if (postDetail.getShow_type() == 2) {
            mTvPostContent.setText(postDetail.getContent());
          } else {
            mTvPostContent.setText(postDetail.getTitle());
          }
        } else {
          // Copied into a final local so the anonymous span subclass can read it.
          final int tagBgColor = bgColor;
          // The span draws the tag as a badge with text size 12, corner radius 2, no right margin,
          // height 16 and the category color.
          IconTextSpan span = new IconTextSpan(mContext, tag) {
            @Override
            protected int getTextSize() {
              return 12;
            }

            @Override
            protected int getBgColor() {
              return tagBgColor;
            }

            @Override
            protected int getRadius() {
              return 2;
            }

            @Override
            protected int getRightMargin() {
              return 0;
            }

            @Override
            protected int getHeight() {
              return 16;
            }

          };
          String content;
          if (postDetail.getShow_type() == 2) {
            content = postDetail.getContent();
          } else {
            content = postDetail.getTitle();
          }
          // The leading space gives the badge span one character to sit on, range 0 to 1, and
          // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span; the post text
          // follows the badge.
          SpannableString spannableString = new SpannableString(" " + content);
          spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          mTvPostContent.setText(spannableString);
        }
      }

    } else {
      // Outside item type 3 the tag badge is always blue and no category is consulted.
      if (!TextUtils.isEmpty(postDetail.getTag())) {
        IconTextSpan span = new IconTextSpan(mContext, postDetail.getTag()) {
          @Override
          protected int getTextSize() {
            return 12;
          }

          @Override
          protected int getBgColor() {
            return 0xFF0064F4;
          }

          @Override
          protected int getRadius() {
            return 2;
          }

          @Override
          protected int getRightMargin() {
            return 0;
          }

          @Override
          protected int getHeight() {
            return 16;
          }

        };
        SpannableString spannableString;
        if (postDetail.getShow_type() == 2) {
          spannableString = new SpannableString(" " + postDetail.getContent());
        } else {
          spannableString = new SpannableString(" " + postDetail.getTitle());
        }
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPostContent.setText(spannableString);
      } else {
        if (postDetail.getShow_type() == 2) {
          mTvPostContent.setText(postDetail.getContent());
        } else {
          mTvPostContent.setText(postDetail.getTitle());
        }
      }
      // Item type 2 reuses iv_post_cover for the first video's cover, and a tap opens the video
      // preview with an empty cover argument.
      if (itemType == 2) {
        final List<String> videos = postDetail.getVideos();
        ImageView iv = findViewById(R.id.iv_post_cover);
        if (!videos.isEmpty()) {
          iv.setVisibility(View.VISIBLE);
          VideoImageLoader.INSTANCE
              .loadVideoCover(postDetail.getVideos().get(0), iv);

          iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              mContext.startActivity(VideoPreviewActivity.getIntent(mContext, videos.get(0), ""));
            }
          });
        } else {
          iv.setVisibility(View.GONE);
        }

      } else {
        // Other item types use both the grid and the single cover iv_post_cover_new; when images
        // exist exactly one of the two is visible, and with none both are hidden.
        List<String> images = postDetail.getImages();
        RecyclerView mRecyclerView = (RecyclerView) mContentView
            .findViewById(R.id.gv_post_albums);
        final ImageView imageView = findViewById(R.id.iv_post_cover_new);
        if (ListUtils.sizeOf(images) > 0) {
          List<String> strings = new ArrayList<>();
          // Only show type 2 with two or more images uses the grid; one image, or any other show
          // type, displays the first image alone, e.g. show type 1 with 5 images displays just the
          // first.
          if (postDetail.getShow_type() == 2) {
            if (images.size() == 1) {
              mRecyclerView.setVisibility(View.GONE);
              imageView.setVisibility(View.VISIBLE);
              loadCover(mContext, images.get(0), imageView);
              strings.add(images.get(0));
              // The hidden grid still gets a layout manager here and an adapter below, built over
              // this one-item list.
              int spanCount = SnsHelper.getBestSpanCount(sizeOf(strings));
              mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            } else {
              mRecyclerView.setVisibility(View.VISIBLE);
              imageView.setVisibility(View.GONE);
              strings.addAll(images);
              int spanCount = SnsHelper.getBestSpanCount(sizeOf(strings));
              mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            }
          } else {
            mRecyclerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            loadCover(mContext, images.get(0), imageView);
            strings.add(images.get(0));
            int spanCount = SnsHelper.getBestSpanCount(sizeOf(strings));
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
          }

          // strings, not images, backs the grid, so the preview receives only the URLs chosen
          // above: one in single-image mode, all of them in grid mode.
          BaseQuickAdapter adapter = new PostGridAdapter(strings);
          adapter.setOnItemClickListener(
              new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter,
                    View view, int position) {
                  // The preview gets the URL list under IMAGE_INFO, the derived thumbnail URLs
                  // under thumb_image_list and the tapped index under CURRENT_ITEM, e.g. tapping
                  // the third cell sends 2.
                  Intent intent = new Intent(mContext, PreviewActivity.class);
                  Bundle bundle = new Bundle();
                  // The cast holds because strings is created as an ArrayList above.
                  bundle.putStringArrayList("IMAGE_INFO", (ArrayList<String>) strings);
                  bundle.putStringArrayList("thumb_image_list",
                      ThumbnailUtils
                          .toThumbnailUrls(strings));
                  bundle.putInt("CURRENT_ITEM", position);
                  intent.putExtras(bundle);
                  mContext.startActivity(intent);
                }
              });

          mRecyclerView.setAdapter(adapter);
        } else {
          mRecyclerView.setVisibility(View.GONE);
          imageView.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Only list types reach this method, since mTvPraiseCount and mIvPostPraise are null for type 1;
   * the praise icon switches between focused and normal by isPraise.
   */
  private void bindPostFooter(PostDetail postDetail) {
    mTvCommentCount.setText(String.valueOf(postDetail.getCommentCount()));
    tvVisibilityCount.setText(String.valueOf(postDetail.getViewCount()));
    mTvPraiseCount.setText(String.valueOf(postDetail.getLikeCount()));

    if (isPraise(postDetail)) {
      mIvPostPraise.setImageResource(R.mipmap.ic_community_praise_focus);
    } else {
      mIvPostPraise.setImageResource(R.mipmap.ic_community_praise_normal);
    }
  }

  @Override
  public void onClick(View v) {
    // Taps before a post is bound or a listener is set do nothing, including avatar taps, which
    // otherwise never call the listener.
    if (mPostDetail == null || mOnPostActionListener == null) {
      return;
    }
    if (v.getId() == R.id.ll_community_follow) {
      // Cancelling a follow goes straight to the listener with the author id; a new follow needs a
      // logged-in user, otherwise the login screen opens and the listener is not called.
      if (isFollow(mPostDetail)) {
        mOnPostActionListener.cancelFollow(mPostDetail.getAuthorId());
      } else {
        if (UserLoginManager.getInstance().isLoggedIn()) {
          mOnPostActionListener.follow(mPostDetail.getAuthorId());
        } else {
          mContext.startActivity(LoginActivity.getIntent(mContext));
        }
      }
    } else if (v.getId() == R.id.ll_post_praise) {
      // Praise follows the same rule as follow but is keyed by post id: cancel without a login
      // check, add only when logged in.
      if (isPraise(mPostDetail)) {
        mOnPostActionListener.cancelPraise(mPostDetail.getId());
      } else {
        if (UserLoginManager.getInstance().isLoggedIn()) {
          mOnPostActionListener.addPraise(mPostDetail.getId());
        } else {
          mContext.startActivity(LoginActivity.getIntent(mContext));
        }
      }
    } else if (v.getId() == R.id.iv_avatar) {
      UserProfileListActivity.startActivity(mContext, mPostDetail.getAuthorId());
    } else if (v.getId() == R.id.ll_community_delete) {
      // Delete is forwarded directly by post id; this class shows no confirmation.
      mOnPostActionListener.deletePost(mPostDetail.getId());
    }
  }

  /**
   * These lifecycle calls act only on detail holders whose post has detail item type 3, the one
   * case where iv_post_cover is the WebView loaded by bindDetailPostContent; elsewhere that id may
   * be an ImageView and the cast would fail.
   */
  public void onDestroy() {
    if (mPostType == 1 && getDetailItemType(mPostDetail) == 3) {
      UiUtils.destroyWebView((WebView) findViewById(R.id.iv_post_cover));
    }
  }

  public void onPause() {
    if (mPostType == 1 && getDetailItemType(mPostDetail) == 3) {
      UiUtils.pauseWebView((WebView) findViewById(R.id.iv_post_cover));
    }
  }

  public void onResume() {
    if (mPostType == 1 && getDetailItemType(mPostDetail) == 3) {
      UiUtils.resumeWebView((WebView) findViewById(R.id.iv_post_cover));
    }
  }

  /**
   * Wraps a post body in a full HTML page whose stylesheets come from the app's assets, with a
   * width-fitting, non-zoomable viewport and a white body, e.g. "<p>x</p>" becomes head, body tag,
   * "<p>x</p>", then the closing tags.
   */
  private String getHtmlData(String bodyHTML) {
    String head =
        "<html><head>"
            + "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/admin-bar.min.css\">"
            + "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.min.css\">"
            + "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.css\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
            + "<meta name=\"content-type\" content=\"text/html; charset=utf-8\">"
            + "<meta http-equlv=\"Content-Type\" content=\"text/html;charset=utf-8\">" + "</head>";
    String font = "<body style=\"background-color:#FFFFFF;\">";
    return head + font + bodyHTML + "</body></html>";
  }

  /**
   * Uses the detail item type, where 3 means the body is HTML rendered in a WebView with the title
   * shown in mIvPostTitle; other types use the text, video or grid views.
   */
  public void bindDetailPostContent(PostDetail postDetail) {
    final int detailItemType = getDetailItemType(postDetail);
    // 渲染内容和图片
    if (detailItemType == 3) {
      WebView iv = findViewById(R.id.iv_post_cover);
      // The WebView is made unfocusable so it cannot take focus from the surrounding views.
      iv.setFocusableInTouchMode(false);
      iv.setFocusable(false);

      WebSettings settings = iv.getSettings();
      settings.setDefaultTextEncodingName("utf-8");

      // With the asset base URL, relative links in the body resolve against the app's assets; the
      // data is passed as UTF-8 with no history URL.
      iv.loadDataWithBaseURL("file:///android_asset/",
          getHtmlData(postDetail.getPostContent()), "text/html", "UTF-8", null);
      mIvPostTitle.setText(postDetail.getTitle());
    } else {
      if (!TextUtils.isEmpty(postDetail.getTag())) {
        IconTextSpan span = new IconTextSpan(mContext, postDetail.getTag()) {
          @Override
          protected int getTextSize() {
            return 12;
          }

          @Override
          protected int getBgColor() {
            return 0xFF0064F4;
          }

          @Override
          protected int getRadius() {
            return 2;
          }

          @Override
          protected int getRightMargin() {
            return 0;
          }

          @Override
          protected int getHeight() {
            return 16;
          }
        };
        SpannableString spannableString;
        // Here show type 1 selects the title and any other value the content, the reverse of the
        // list binder, where only show type 2 selects content.
        if (postDetail.getShow_type() == 1) {
          spannableString = new SpannableString(" " + postDetail.getTitle());
        } else {
          spannableString = new SpannableString(" " + postDetail.getContent());
        }
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPostContent.setText(spannableString);
      } else {
        if (postDetail.getShow_type() == 1) {
          mTvPostContent.setText(postDetail.getTitle());
        } else {
          mTvPostContent.setText(postDetail.getContent());
        }
      }

      if (detailItemType == 2) {
        final List<String> videos = postDetail.getVideos();
        ImageView iv = findViewById(R.id.iv_post_cover);
        if (!videos.isEmpty()) {
          iv.setVisibility(View.VISIBLE);
          // The cover URL is the first video URL with ".jpg" appended, and the same URL is passed
          // to the preview as its cover, e.g. "v/1.mp4" gives "v/1.mp4.jpg".
          SnsHelper.loadCover(mContext, videos.get(0) + ".jpg", iv);
          iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              mContext.startActivity(
                  VideoPreviewActivity.getIntent(mContext, videos.get(0),
                      videos.get(0) + ".jpg"));
            }
          });
        } else {
          iv.setVisibility(View.GONE);
        }
      } else {
        final List<String> images = postDetail.getImages();
        RecyclerView mRecyclerView = (RecyclerView) mContentView
            .findViewById(R.id.gv_post_albums);
        // The detail grid always holds every image, even a single one, with its span count taken
        // from getBestSpanCount of the image count; with no images it is hidden.
        if (sizeOf(images) > 0) {
          mRecyclerView.setVisibility(View.VISIBLE);
          int spanCount = SnsHelper.getBestSpanCount(sizeOf(images));
          mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
          BaseQuickAdapter adapter = new PostGridAdapter(images);
          adapter.setOnItemClickListener(
              new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter,
                    View view, int position) {
                  Intent intent = new Intent(mContext, PreviewActivity.class);
                  Bundle bundle = new Bundle();
                  bundle.putStringArrayList("IMAGE_INFO", (ArrayList<String>) images);
                  bundle.putStringArrayList("thumb_image_list",
                      ThumbnailUtils.toThumbnailUrls(images));
                  bundle.putInt("CURRENT_ITEM", position);
                  intent.putExtras(bundle);
                  mContext.startActivity(intent);
                }
              });
          mRecyclerView.setAdapter(adapter);
        } else {
          mRecyclerView.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Sets mPostDetail itself so follow taps work when called directly instead of through bindData;
   * unlike the list header, the hot badge ignores the post type, tvTime is not filled and the
   * delete view is not touched.
   */
  public void bindDetailPostHeader(PostDetail postDetail) {
    mPostDetail = postDetail;
    loadAvatar(mContext, postDetail.getAvatar(), mIvAvatar);
    mTvName.setText(postDetail.getAuthor());
    if (isHotPost(postDetail)) {
      mIvHotPost.setVisibility(View.VISIBLE);
    } else {
      mIvHotPost.setVisibility(View.GONE);
    }
    mTvLastUpdate.setText(postDetail.getLastUpdateTime());

    if (isFormMine(postDetail)) {
      mLlFollowContainer.setVisibility(View.GONE);
    } else {
      mLlFollowContainer.setVisibility(View.VISIBLE);
      if (isFollow(postDetail)) {
        mTvFollow.setText(R.string.sns_followed);
        mIvFollowState.setImageResource(R.mipmap.ic_community_followed);
        mLlFollowContainer.setBackgroundResource(R.drawable.shape_community_followed);
        mTvFollow.setTextColor(Color.parseColor("#999999"));
      } else {
        mLlFollowContainer.setBackgroundResource(R.drawable.shape_community_follow);
        mIvFollowState.setImageResource(R.mipmap.ic_community_follow);
        mTvFollow.setText(R.string.sns_follow);
        mTvFollow.setTextColor(Color.parseColor("#0064F4"));
      }
      mLlFollowContainer.setOnClickListener(this);
    }
  }

  /**
   * Tags are joined as "#tag# " each, e.g. ["math", "art"] gives "#math# #art# "; with no tags the
   * view keeps its earlier text, and the like count text is set but then hidden.
   */
  public void bindPostDetailFooter(PostDetail postDetail) {
    mTvCommentCount.setText("" + postDetail.getViewCount());
    mIvLikeCount.setText(postDetail.getLikeCount() + " 点赞");
    mIvLikeCount.setVisibility(View.GONE);
    if (!postDetail.getTags().isEmpty()) {
      StringBuilder builder = new StringBuilder();
      for (String tag : postDetail.getTags()) {
        builder.append("#" + tag + "# ");
      }
      mIvPostTags.setText(builder.toString());
    }
  }
}
