/*
 * Binds the home feed's HomeKeListBean entries to list rows and routes taps on those rows. Rows of
 * view type TYPE_4 use their own layout and are filled in convert; every other type shares
 * item_home_ke and is filled by otherconvert. otherconvert sets up the textbook or meal panels,
 * sender, relative time, like and comment counts, rating, top or recommend tags, the current
 * user's like state, and a media area that shows nothing, a video cover, an image grid or one
 * image sized by its aspect ratio. Taps either open screens directly (a Flutter textbook route,
 * circle detail, a parsed route or an image preview) or go to the IKeClickListener. A listener
 * must be set through setiKeClickListener before those callbacks fire. Each bind also reports a
 * statistics event, and attached holders are recorded in mSMap by adapter position until clear is
 * called.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;
import com.garlanix.tg.im.loader.ImageLoader2;
import app.statusbar.ImageLoadUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.BuryingPointUtils;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.video.activity.VideoPreviewActivity;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.child.circle.activity.CircleDetailActivity;
import com.garlanix.tg.parent.ui.home.bean.ExpItem;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.newstore.utils.DateUtils;
import com.garlanix.tg.parent.ui.newstore.widget.RecyclerMarginClickHelper;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.utils.ViewBackgroundKt;
import com.makeramen.roundedimageview.RoundedImageView;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class KeAdapter extends BaseMultipleAdapter<HomeKeListBean> {
    private static final long year = 32140800000L;
    private static final long month = 2678400000L;
    /**
     * Lengths in milliseconds; getTimeFormatText compares the age of a post against day, hour and
     * minute.
     */
    private static final long day = 86400000L;
    private static final long hour = 3600000L;
    private static final long minute = 60000L;

    /**
     * The activity is kept because Flutter, route and circle-detail screens are started from it
     * rather than from mContext. The base adapter starts with no data.
     */
    public KeAdapter(Activity activity) {
        super(null);
        this.activity = activity;
        // totalWidth is the screen width less 123dp, the widest a single image may be. For
        // example, a 1080 px screen at density 3 gives 1080 - 369 = 711 px.
        totalWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(123.0F);

        int mTotalWidth = DensityUtils.getScreenWidth();
        // Integer slices of the full screen width used as portrait-image thresholds in
        // otherconvert. On a 1080 px screen mSpaceA is 108, mSpaceB is 120 and mSpaceC is 135.
        mSpaceA = mTotalWidth / 10;
        mSpaceB = mTotalWidth / 9;
        mSpaceC = mTotalWidth / 8;
        mSpaceD = mTotalWidth / 7;

        // Registers view types 1 through 10. Only type 4 gets item_home_ke_4; the other nine share
        // item_home_ke, so otherconvert must show or hide every optional view on each bind.
        for (int i = 1; i < 11; i++) {
            if (i == 4) {
                addItemType(TYPE_4, R.layout.item_home_ke_4);
            } else {
                addItemType(i, R.layout.item_home_ke);
            }

        }

    }
    Activity activity;

    private int mSpaceA;
    private int mSpaceB;
    private int mSpaceC;
    private int mSpaceD;
    private int totalWidth;
    /**
     * Receives row, like and comment taps. While it is null those taps do nothing, except the
     * textbook route and the image and video previews, which do not use it.
     */
    public IKeClickListener iKeClickListener;

    public void setiKeClickListener(IKeClickListener listener) {
        this.iKeClickListener = listener;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder holder, HomeKeListBean keListBean) {
        if (null == keListBean.getCommentModelList()) {
            keListBean.setCommentModelList(new ArrayList<>());
        }
        if (null == keListBean.getLikeModelList()) {
            keListBean.setLikeModelList(new ArrayList<>());
        }

        int type = holder.getItemViewType();

        // The TYPE_4 card shows the sender, the recommended tag, the first image, the content and
        // the VIP price. It has no time, counts or like handling.
        if (type == TYPE_4) {

            RoundedImageView imageView = ((RoundedImageView) holder.getView(R.id.iv_head));
            Glide.with(mContext).load(keListBean.getSenderModel().getLogo())
                    .placeholder(R.mipmap.ic_default_logo).error(R.mipmap.ic_default_logo).into(imageView);


            holder.setText(R.id.tv_name, keListBean.getSenderModel().getUserName());

            holder.setText(R.id.tv_recommend, keListBean.getRecommendedTag());
            // The recommended tag gets a rounded background in a fixed light grey.
            ViewBackgroundKt.applyRoundedBackgroundPx(holder.getView(R.id.tv_recommend), ColorUtils.getColor(R.color.color_f4f4f4), 1);
            ImageView ivImg = holder.getView(R.id.iv_img);

            // Only the first image is loaded. Tapping it opens the full-screen preview with a
            // one-element list at index 0. With no images, a placeholder is shown and no image
            // click listener is set here.
            if(ListUtils.isNotEmpty(keListBean.getImgModelList())){
                String imageTetx=keListBean.getImgModelList().get(0).getLink();
                ImageLoader2.loadWithPlaceholder(ivImg,imageTetx, R.mipmap.jpg_morentupian);

                ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent fullScreenPreview = new Intent(mContext, PreviewActivity.class);
                        Bundle previewBundle = new Bundle();
                        ArrayList<String> previewImageList = new ArrayList<>();

                        previewImageList.add(imageTetx);

                        previewBundle.putStringArrayList("IMAGE_INFO", previewImageList);
                        previewBundle.putInt("CURRENT_ITEM", 0);
                        fullScreenPreview.putExtras(previewBundle);
                        mContext.startActivity(fullScreenPreview);


                    }

                });
            }else{
                ImageLoader2.loadObject(ivImg,R.mipmap.jpg_morentupian);
            }

            holder.setText(R.id.tv_content, keListBean.getContent());

            holder.setText(R.id.tv_price, keListBean.getVipPrice() );

            // This card's tap follows the same rules as the row tap in otherconvert. A top item is
            // reported first. Buzz type 10 opens the Flutter textbook page; anything else goes to
            // the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //如果这条动态是置顶的，就上报埋点
                    if (keListBean.isTop() == 1) {
                        buryingPoint(keListBean);
                    }
                    if (keListBean.getBuzzType() == 10) {
                        HashMap<String, Object> funParams = new HashMap<>();
                        //传递给Flutter的参数
                        String id = keListBean.getJumpUrl();
                        if (id != null && id.length() > 0) {
                            // Takes the id out of the jump URL. For example,
                            // "x?a=1&id=42&title=Foo" splits on "&id=" into "42&title=Foo", and
                            // splitting on "&title" then leaves "42". A URL without "&id=" gives
                            // "", and a null URL leaves id null in funParams.
                            if (id.split("&id=") != null && id.split("&id=").length > 1) {
                                id = id.split("&id=")[1];
                            } else {
                                id = "";
                            }
                            if (id != null && id.length() > 0) {
                                id = id.split("&title")[0];
                            }
                        }

                        funParams.put("id", id);
                        funParams.put("title", keListBean.getTeachingMaterial() + ""); //教材名称

                        String initialRoute = TGFlutterActivity.buildInitialRoute("/textbookDownload", funParams);
                        // Request code 2 means the Flutter page's result comes back to the host
                        // activity's onActivityResult.
                        activity.startActivityForResult(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                                .initialRoute(initialRoute).build(activity), 2);
                    } else if (iKeClickListener != null) {
                        iKeClickListener.onClick(holder.getAdapterPosition(), keListBean.getId(), (ImageView) holder.getView(R.id.iv_link), (TextView) holder.getView(R.id.tv_like_num), (TextView) holder.getView(R.id.tv_comment_num), keListBean);
                    }
                }
            });
        }else {
            otherconvert(holder, keListBean);
        }

        // Runs after every bind of either layout, so the statistics call fires each time a row is
        // rebound.
        dynamicBurryPoint(holder.itemView, keListBean);

    }
    //上报动态统计事件
    void dynamicBurryPoint(View itemview, HomeKeListBean keListBean){
        if (keListBean.getItemType() == TYPE_4) {
            BaiduStatService.onEventAdvertising(itemview, keListBean.getId(), keListBean.getContent());
        }else {
            List<HomeKeListBean.ChildModelListBean> childModelList = keListBean.getChildModelList();
            if(!ListUtils.isNotEmpty(childModelList)){
                return;
            }
            HomeKeListBean.ChildModelListBean childModel = childModelList.get(0);
            BaiduStatService.onEventDynamicList(itemview, keListBean.getId() + "", childModel.getId() + "",
                    childModel.getName(), keListBean.getBatchId());
        }

    }


    /**
     * Records, by adapter position, the holders that onViewAttachedToWindow saw with view type 0.
     * Callers read it through getMap, and clear empties it.
     */
    private SparseArray<ExpItem> mSMap = new SparseArray<>();

    public SparseArray<ExpItem> getMap() {
        return mSMap;
    }

    /**
     * 其他item布局设置
     *
     * @param holder
     */

    protected void otherconvert(@NonNull MyBaseViewHolder holder, final HomeKeListBean item) {
        //教材推送
        if (item.getBuzzType() == 10) {
            holder.setVisible(R.id.ll_others, false);
            holder.setVisible(R.id.ll_teaching_material, true);

            if (null == item.getKppContent() || item.getKppContent().equals("")) {
                // tv_kppContent is hidden when there is no content and shown again when there is.
                holder.setVisible(R.id.tv_kppContent, false);
            } else {
                holder.setVisible(R.id.tv_kppContent, true);
                // kppContent is treated as HTML, so markup in it is rendered as styled text.
                holder.setText(R.id.tv_kppContent, Html.fromHtml(item.getKppContent()));
            }
            if (null != item.getTeachingMaterial() && !item.getTeachingMaterial().equals("")) {
                holder.setVisible(R.id.ll_teaching_material_2, true);
                holder.setText(R.id.tv_teaching_material, item.getTeachingMaterial());
            } else {
                holder.setVisible(R.id.ll_teaching_material_2, false);
            }
            if (null != item.getChapter() && !item.getChapter().equals("")) {
                holder.setVisible(R.id.ll_chapter, true);
                holder.setText(R.id.tv_chapter, item.getChapter());
            } else {
                holder.setVisible(R.id.ll_chapter, false);
            }

            holder.setVisible(R.id.tv_meal_push, false);
        } else if (item.getBuzzType() == 11) {//点餐推送
            holder.setVisible(R.id.ll_teaching_material, false);

            if (null != item.getMealDescription() && !item.getMealDescription().equals("")) {
                holder.setVisible(R.id.tv_meal_push, true);
                holder.setText(R.id.tv_meal_push, item.getMealDescription()+"");
            } else {
                holder.setVisible(R.id.tv_meal_push, false);
            }


        } else {
            holder.setVisible(R.id.tv_meal_push, false);
            holder.setVisible(R.id.ll_others, true);
            holder.setVisible(R.id.ll_teaching_material, false);
        }

        // Like and comment counts are list sizes. The rating text is shown only when non-empty,
        // and the rating level only when it is non-zero.
        holder.setText(R.id.tv_name, item.getSenderModel().getUserName()).
                setText(R.id.tv_time, getTimeFormatText(item.getDateCreated())).setText(R.id.tv_like_num, (ListUtils.isEmpty(item.getLikeModelList()) ? 0 : item.getLikeModelList().size()) + "").
                setText(R.id.tv_comment_num, (ListUtils.isEmpty(item.getCommentModelList()) ? 0 : item.getCommentModelList().size()) + "")
                .setVisible(R.id.tv_rank_content, !StringUtils.isEmpty(item.getRankContent()))
                .setVisible(R.id.tv_rank_level, item.getRankLevel() != 0)
                .setText(R.id.tv_rank_content, item.getRankContent());//评价内容

        if (TextUtils.isEmpty(item.getContent())) {
            holder.setVisible(R.id.tv_content, false);
        } else {
            holder.setText(R.id.tv_content, item.getContent());
            holder.setVisible(R.id.tv_content, true);
        }

        RoundedImageView imageView = ((RoundedImageView) holder.getView(R.id.iv_head));
        Glide.with(mContext).load(item.getSenderModel().getLogo()).
                placeholder(R.mipmap.ic_default_logo).error(R.mipmap.ic_default_logo).into(imageView);
        //周星老师专属标识
        if (null != item.getSenderModel().getTitle() && !item.getSenderModel().getTitle().equals("")) {
            holder.setText(R.id.tv_dynamics_title, "周星老师");
            holder.setVisible(R.id.ll_dynamics_title, true);
        } else {
            holder.setVisible(R.id.ll_dynamics_title, false);

        }


        //xiangqing
        if (item.getBuzzType() == 10) {
            holder.setVisible(R.id.tv_details, true);
        } else {
            holder.setVisible(R.id.tv_details, false);
        }
        switch (item.getItemType()) {
            case TYPE_1:
                if (TextUtils.isEmpty(item.getJumpUrl())) {
                    holder.setVisible(R.id.tv_details, false);
                } else {
                    holder.setVisible(R.id.tv_details, true);
                    holder.getView(R.id.tv_details).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (item.getJumpUrl().contains("NewsDetails")) {

                                // News detail links get "&sourceType=3" appended, which assumes
                                // the URL already has a query. For example, "…NewsDetails?id=5"
                                // becomes "…NewsDetails?id=5&sourceType=3".
                                String url = item.getJumpUrl() + "&sourceType=3";
                                RouteParseUtils.parseRequest(activity, url);
                            } else {

                                RouteParseUtils.parseRequest(activity, item.getJumpUrl());
                            }


                        }
                    });
                }

                break;
            case TYPE_2:
            case TYPE_3:
            case TYPE_4:
                holder.setVisible(R.id.tv_details, true);
                // Registers tv_details as a child click with the base adapter. The
                // setOnClickListener further down may still replace the view's listener.
                holder.addOnClickListener(R.id.tv_details);
                break;
            default:
                break;
        }
        int rankLevel = item.getRankLevel();//评论等级 1：一般，2：好，3：好评
        switch (rankLevel) {
            case 1:
                // The bold run covers the resource text from its start up to the first ':'. Each
                // rating string must therefore contain ':', because indexOf gives the end of the
                // span. Other rating values leave the previous text in place; tv_rank_level is
                // already hidden when the level is 0.
                SpannableString spannableStringGeneral = new SpannableString(mContext.getString(R.string.dynamics_evaluation_general));
                spannableStringGeneral.setSpan(new StyleSpan(Typeface.BOLD), 0, mContext.getString(R.string.dynamics_evaluation_general).indexOf(":"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_rank_level, spannableStringGeneral);
                break;
            case 2:
                SpannableString spannableStringGood = new SpannableString(mContext.getString(R.string.dynamics_evaluation_good));
                spannableStringGood.setSpan(new StyleSpan(Typeface.BOLD), 0, mContext.getString(R.string.dynamics_evaluation_good).indexOf(":"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_rank_level, spannableStringGood);
                break;
            case 3:
                SpannableString spannableStringFine = new SpannableString(mContext.getString(R.string.dynamics_evaluation_fine));
                spannableStringFine.setSpan(new StyleSpan(Typeface.BOLD), 0, mContext.getString(R.string.dynamics_evaluation_fine).indexOf(":"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_rank_level, spannableStringFine);
                break;
        }


        // A top item shows its tag in tv_top and hides tv_recommend. Any other item shows the tag
        // in tv_recommend with tv_top invisible. With no tag, both are invisible. INVISIBLE keeps
        // the views' space in the layout.
        if (item.isTop() == 1) {
            holder.setVisible(R.id.tv_recommend, false);
            TextView tv_top = (TextView) holder.getView(R.id.tv_top);
            if(!TextUtils.isEmpty(item.getRecommendedTag())) {
                tv_top.setText(item.getRecommendedTag());
                tv_top.setVisibility(View.VISIBLE);
            }else {
                tv_top.setVisibility(View.INVISIBLE);
            }

        } else {
            if(TextUtils.isEmpty(item.getRecommendedTag())) {
                TextView tv_top = (TextView) holder.getView(R.id.tv_recommend);
                TextView  tv_top2 =  (TextView) holder.getView(R.id.tv_top);
                tv_top.setVisibility(View.INVISIBLE);
                tv_top2.setVisibility(View.INVISIBLE);
            }else {
                holder.setVisible(R.id.tv_recommend, true);
                holder.setText(R.id.tv_recommend, item.getRecommendedTag());
                TextView  tv_top2 =  (TextView) holder.getView(R.id.tv_top);
                tv_top2.setVisibility(View.INVISIBLE);

            }

        }

        // The icon is reset to "not liked" first because the holder may be recycled from a liked
        // row. It switches to "liked" only when a logged-in user's id is in the like list.
        // setLike(true) is never undone here, so an item stays liked once it is marked.
        ImageView iv_link = (ImageView) holder.getView(R.id.iv_link);
        iv_link.setImageResource(R.mipmap.ic_new_kelike);
        //已登录时标记当前用户是否点过赞
        if (UserLoginManager.getInstance().isLogin()) {
            if (null == item.getLikeModelList()) {
                item.setLikeModelList(new ArrayList<>());
                iv_link.setImageResource(R.mipmap.ic_new_kelike);
            } else if (item.getLikeModelList().size() == 0) {
                iv_link.setImageResource(R.mipmap.ic_new_kelike);
            } else {
                for (int i = 0; i < item.getLikeModelList().size(); i++) {
                    if (item.getLikeModelList().get(i).getUserId() == UserLoginManager.getInstance().getUserId()) {
                        iv_link.setImageResource(R.mipmap.ic_new_ke_link_yes);
                        item.setLike(true);
                    }
                }
            }
        }


        // Row tap order: a top item is reported first. A textbook push then opens Flutter.
        // Non-TYPE_1 rows go to the listener. TYPE_1 rows open circle detail when the image list
        // is null or holds more than one image. Otherwise they follow the jump URL, or open circle
        // detail when there is none. The TYPE_1 branch runs only when a listener is set, although
        // it never calls the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //如果这条动态是置顶的，就上报埋点
                if (item.isTop() == 1) {
                    buryingPoint(item);
                }
                //上报代码结束
                if (item.getBuzzType() == 10) {
                    HashMap<String, Object> funParams = new HashMap<>();
                    //传递给Flutter的参数
                    String id = item.getJumpUrl();
                    if (id != null && id.length() > 0) {
                        if (id.split("&id=") != null && id.split("&id=").length > 1) {
                            id = id.split("&id=")[1];
                        } else {
                            id = "";
                        }
                        if (id != null && id.length() > 0) {
                            id = id.split("&title")[0];
                        }
                    }

                    funParams.put("id", id);
                    funParams.put("title", item.getTeachingMaterial() + ""); //教材名称

                    String initialRoute = TGFlutterActivity.buildInitialRoute("/textbookDownload", funParams);
                    activity.startActivityForResult(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                            .initialRoute(initialRoute).build(activity), 2);
                } else if (iKeClickListener != null && item.getItemType() != TYPE_1) {
                    iKeClickListener.onClick(holder.getAdapterPosition(), item.getId(), (ImageView) holder.getView(R.id.iv_link), (TextView) holder.getView(R.id.tv_like_num), (TextView) holder.getView(R.id.tv_comment_num), item);
                } else if (iKeClickListener != null && item.getItemType() == TYPE_1) {
                    if (item == null || item.getImgModelList() == null || item.getImgModelList().size() > 1) {
                        Intent intent = CircleDetailActivity.getIntent(activity, item.getId(), true);
                        activity.startActivity(intent);
                        return;
                    }
                    if (!TextUtils.isEmpty(item.getJumpUrl())) {

                        if (item.getJumpUrl().contains("NewsDetails")) {

                            String url = item.getJumpUrl() + "&sourceType=3";
                            RouteParseUtils.parseRequest(activity, url);
                        } else {

                            RouteParseUtils.parseRequest(activity, item.getJumpUrl());
                        }

                    } else {
                        Intent intent = CircleDetailActivity.getIntent(activity, item.getId(), true);
                        activity.startActivity(intent);

                    }

                }

            }


        });

        // Overrides the listener set on tv_details earlier in the switch, except for a type 1 row
        // with a jump link that is not a textbook push, which keeps its route handler.
        if (item.getItemType() != TYPE_1 || item.getBuzzType() == 10 || TextUtils.isEmpty(item.getJumpUrl())) {
        // This tap handler follows the same rules as the row tap, except that TYPE_1 rows also go
        // to the listener here.
        holder.setOnClickListener(R.id.tv_details, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果这条动态是置顶的，就上报埋点
                if (item.isTop() == 1) {
                    buryingPoint(item);
                }
                //上报代码结束
                if (item.getBuzzType() == 10) {
                    HashMap<String, Object> funParams = new HashMap<>();

                    //传递给Flutter的参数
                    String id = item.getJumpUrl();
                    if (id != null && id.length() > 0) {
                        if (id.split("&id=") != null && id.split("&id=").length > 1) {
                            id = id.split("&id=")[1];
                        } else {
                            id = "";
                        }
                        if (id != null && id.length() > 0) {
                            id = id.split("&title")[0];
                        }

                    }

                    funParams.put("id", id);
                    funParams.put("title", item.getTeachingMaterial() + ""); //教材名称

                    String initialRoute = TGFlutterActivity.buildInitialRoute("/textbookDownload", funParams);
                    activity.startActivityForResult(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                            .initialRoute(initialRoute).build(activity), 2);

                } else if (iKeClickListener != null) {
                    iKeClickListener.onClick(holder.getAdapterPosition(), item.getId(), (ImageView) holder.getView(R.id.iv_link), (TextView) holder.getView(R.id.tv_like_num), (TextView) holder.getView(R.id.tv_comment_num), item);
                }
            }
        });
        }
        // The like area asks the listener to like only when the item is not yet liked. A second
        // tap shows a toast instead, because isLike was set during bind or by the listener.
        holder.setOnClickListener(R.id.ll_like, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iKeClickListener != null) {
                    if (item.isLike()) {
                        ToastHelper.showToast("您已赞过此条动态啦");
                    } else {
                        iKeClickListener.onLikeClick(item.getId(), (ImageView) holder.getView(R.id.iv_link), (TextView) holder.getView(R.id.tv_like_num), item);
                    }
                }
            }
        });
        holder.setOnClickListener(R.id.ll_comment, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iKeClickListener != null) {
                    iKeClickListener.onComment(item.getId(), (ImageView) holder.getView(R.id.iv_link), (TextView) holder.getView(R.id.tv_like_num), (TextView) holder.getView(R.id.tv_comment_num), item);
                }

            }
        });


        // Media area. With no images, the first multimedia entry is shown as a video only when its
        // type is "1"; with no multimedia at all, everything is hidden. Two or more images use the
        // grid, and exactly one image uses the sized single view.
        if (ListUtils.isEmpty(item.getImgModelList())) {
            if (ListUtils.isEmpty(item.getMultimediaModelList())) {
                holder.getView(R.id.fl_video).setVisibility(View.GONE);
                holder.getView(R.id.iv_one).setVisibility(View.GONE);
                holder.getView(R.id.fl_iv_one).setVisibility(View.GONE);
                holder.getView(R.id.fl_rv).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.iv_one).setVisibility(View.GONE);
                holder.getView(R.id.fl_iv_one).setVisibility(View.GONE);
                holder.getView(R.id.fl_rv).setVisibility(View.GONE);
                TextView tv_video_duration = (TextView) holder.getView(R.id.tv_video_duration);
                HomeKeListBean.MultimediaModelBean bean = item.getMultimediaModelList().get(0);

                if ("1".equals(bean.getType())) {
                    holder.getView(R.id.fl_video).setVisibility(View.VISIBLE);
                    ImageLoadUtils.loadCoverImage(mContext, (ImageView) holder.getView(R.id.iv_post_cover), bean.getCoverUrl());
                    ImageLoader2.loadAdaptive((ImageView) holder.getView(R.id.iv_post_cover),
                            bean.getCoverUrl());
                    holder.getView(R.id.iv_post_cover).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The video preview gets the media link, plus the same link
                                    // with ".jpg" appended as its cover address.
                                    mContext.startActivity(VideoPreviewActivity.getIntent(mContext, bean.getLink(), bean.getLink() + ".jpg"));
                                }
                            });
                    tv_video_duration.setText(bean.getVideoDurationDesc());
                } else {
                    holder.getView(R.id.fl_video).setVisibility(View.GONE);
                }
            }
        } else if (item.getImgModelList().size() != 1) {
            // A three-column grid with a new KeItemAdapter on every bind. Tapping an image
            // previews the whole list, starting at that image's position. onMore opens circle
            // detail. Taps on the grid's empty margin are forwarded like a row tap.
            RecyclerView recyclerView = holder.getView(R.id.rv_iv);
            holder.getView(R.id.iv_one).setVisibility(View.GONE);
            holder.getView(R.id.fl_video).setVisibility(View.GONE);
            holder.getView(R.id.fl_rv).setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            KeItemAdapter keItemAdapter = new KeItemAdapter(item.getImgModelList());
            keItemAdapter.setOnListener(new KeItemAdapter.IImageListener() {
                @Override
                public void onItemClick(int pos, List<String> imageList) {
                    Intent fullScreenPreview = new Intent(mContext, PreviewActivity.class);
                    Bundle previewBundle = new Bundle();
                    previewBundle.putStringArrayList("IMAGE_INFO", (ArrayList<String>) imageList);
                    previewBundle.putInt("CURRENT_ITEM", pos);
                    fullScreenPreview.putExtras(previewBundle);
                    mContext.startActivity(fullScreenPreview);
                }

                @Override
                public void onMore() {
                    Intent intent = CircleDetailActivity.getIntent(mContext, item.getId());
                    mContext.startActivity(intent);
                }
            });
            recyclerView.setAdapter(keItemAdapter);
            RecyclerMarginClickHelper.setOnMarginClickListener(recyclerView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iKeClickListener != null) {
                        iKeClickListener.onClick(holder.getAdapterPosition(), item.getId(), (ImageView) holder.getView(R.id.iv_link), (TextView) holder.getView(R.id.tv_like_num), (TextView) holder.getView(R.id.tv_comment_num), item);
                    }
                }
            });
        } else {
            holder.getView(R.id.fl_video).setVisibility(View.GONE);
            holder.getView(R.id.fl_rv).setVisibility(View.GONE);
            ImageView oneImageView = (ImageView) holder.getView(R.id.iv_one);
            holder.getView(R.id.fl_iv_one).setVisibility(View.VISIBLE);

            oneImageView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) oneImageView.getLayoutParams();
            // Buzz type 15 uses a fixed 184 × 257.6 dp box and shows the "see detail" bar,
            // whatever the image's own size.
            if (item.getBuzzType()==15){
                holder.getView(R.id.ll_see_detail).setVisibility(View.VISIBLE);
                layoutParams.width = SizeUtils.dp2px(184);
                layoutParams.height = SizeUtils.dp2px(257.6f);

            }else {
                holder.getView(R.id.ll_see_detail).setVisibility(View.GONE);
                HomeKeListBean.ImgModeBean bean = item.getImgModelList().get(0);
                int width = (int) bean.getWidth();
                int height = (int) bean.getHeight();
                // Sizes the single image from its reported pixel size, with totalWidth = 711 and
                // mSpaceA/B/C = 108/120/135. A square becomes 497 × 497. A 1000×900 image is
                // near-square landscape: 900 > 800, so it becomes 568 × 511. A 1000×500 image
                // becomes 711 × 355.
                if (width > 0 && height > 0) {
                    if (width == height) {
                        layoutParams.width = (int) (totalWidth * 0.7);
                        layoutParams.height = (int) (totalWidth * 0.7);
                    } else if (width > height) {
                        if (height > (width * 0.8)) {
                            layoutParams.width = (int) (totalWidth * 0.8);
                            layoutParams.height = layoutParams.width * height / width;
                        } else {
                            layoutParams.width = totalWidth;
                            layoutParams.height = layoutParams.width * height / width;
                        }
                    } else if (width < height) {
                        // Portrait images get narrower as they get taller. A 600×700 image has 700
                        // < 708, so it becomes 497 × 579. A 600×1000 image misses all three
                        // thresholds and is not over 3.5:1, so it becomes 284 × 473. A 200×800
                        // image is over 3.5:1, so it is clamped to 213 × 639, a fixed 1:3 box.
                        if (width + mSpaceA > height) {
                            layoutParams.width = (int) (totalWidth * 0.7);
                            layoutParams.height = layoutParams.width * height / width;
                        } else if (width + mSpaceB > height) {
                            layoutParams.width = (int) (totalWidth * 0.65);
                            layoutParams.height = layoutParams.width * height / width;
                        } else if (width + mSpaceC > height) {
                            layoutParams.width = (int) (totalWidth * 0.6);
                            layoutParams.height = layoutParams.width * height / width;
                        } else if (height > (width * 3.5)) {
                            layoutParams.width = (int) (totalWidth * 0.3);
                            layoutParams.height = layoutParams.width * 3;
                        } else {
                            layoutParams.width = (int) (totalWidth * 0.4);
                            layoutParams.height = layoutParams.width * height / width;
                        }
                    }
                } else {
                    // A missing or non-positive size falls back to full width at 250:141, for
                    // example 711 × 401.
                    layoutParams.width = totalWidth;
                    layoutParams.height = layoutParams.width * 141 / 250;
                }
            }

            oneImageView.setLayoutParams(layoutParams);
            // Glide is asked for exactly the computed box size, so the bitmap matches the layout.
            Glide.with(mContext).load(item.getImgModelList().get(0).getLink()).override(layoutParams.width, layoutParams.height).into(oneImageView);

            // A tap on the single image opens the preview only when both the content and the
            // details views are GONE at this point. Otherwise the listener is cleared and the
            // image is made non-clickable, so the tap goes to the row.
            if (((TextView) holder.getView(R.id.tv_content)).getVisibility() == View.GONE && holder.getView(R.id.tv_details).getVisibility() == View.GONE) {
                holder.setOnClickListener(R.id.iv_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent fullScreenPreview = new Intent(mContext, PreviewActivity.class);
                        Bundle previewBundle = new Bundle();
                        ArrayList<String> previewImageList = new ArrayList<>();
                        previewImageList.add(item.getImgModelList().get(0).getLink());
                        previewBundle.putStringArrayList("IMAGE_INFO", previewImageList);
                        previewBundle.putInt("CURRENT_ITEM", 0);
                        fullScreenPreview.putExtras(previewBundle);
                        mContext.startActivity(fullScreenPreview);
                    }
                });
            } else {
                oneImageView.setOnClickListener(null);
                oneImageView.setClickable(false);
            }
        }

    }

    /**
     * Turns a millisecond timestamp into a relative label. Zero or negative input gives "". An age
     * of seven days or more gives a formatted date. Otherwise the age is shown as whole days,
     * hours or minutes ago, or "刚刚". For example, an age of 5,400,000 ms (90 minutes) gives
     * "1个小时前". An age of exactly one day is not greater than day, so it shows "24个小时前". A future
     * time has a negative age and gives "刚刚".
     */
    public static String getTimeFormatText(long time) {
        if (time <= 0) {
            return "";
        }
        long diff = new Date().getTime() - time;
        long r;
        if (diff >= 7 * day) {
            return DateUtils.formateDate(new Date(time));
        }
        if (diff > day) {
            r = (diff / day);
            return r + "天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            return r + "个小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }

    /**
     * View types; the constructor registers 1 through 10.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;

    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;

    /**
     * Each callback receives the row's like icon and count views, so the listener can update them
     * in place after a network result.
     */
    public interface IKeClickListener {

        //动态点击item跳转详情,重点是id  TYPE_4式广告 查看教材
        void onClick(int pos, Long id, ImageView iv_link, TextView tv_like_num, TextView tv_comment_num, HomeKeListBean item);

        void onLikeClick(Long id, ImageView iv_link, TextView tv_like_num, HomeKeListBean item);

        void onComment(Long iid, ImageView iv_link, TextView tv_like_num, TextView tv_comment_num, HomeKeListBean item);

    }

    /**
     * 清除下缓存集
     */
    @Override
    public void clear() {
        mSMap.clear();
        getData().clear();
        removeAllFooterView();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyBaseViewHolder holder) {
        // Records a holder only for view type 0 and only the first time its position is seen.
        // Rebinding a position keeps the first ExpItem and its itemView.
        if (holder.getItemViewType() == 0 && mSMap.get(holder.getAdapterPosition()) == null) {
            ExpItem bean = new ExpItem();
            bean.position = holder.getAdapterPosition();
            bean.itemView = holder.itemView;

            mSMap.put(holder.getAdapterPosition(), bean);
        }

        super.onViewAttachedToWindow(holder);
    }
    //点击数埋点上报
    private void buryingPoint(HomeKeListBean homeKeListBean){
        if(!TextUtils.isEmpty(homeKeListBean.getRecommendedTag())) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("dynamicId", homeKeListBean.getId());
            map.put("dynamicType", homeKeListBean.getBuzzType());
            map.put("eventCode", "classroom-top-dynamic-clicking-event");
            map.put("currentPageCode", "01_HomePage");
            BuryingPointUtils.INSTANCE.buryingPointUserAnalysis((LifecycleOwner) ActivityStackUtils.getTopActivity(), map);
        }
    }
}
