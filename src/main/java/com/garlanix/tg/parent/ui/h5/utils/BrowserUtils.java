/*
 * Turns share settings that web pages send into native social shares and builds the layout of the
 * vote-invite poster image. Platform names from the page pass through convert or
 * getSupportPlatform to become SocialType values. The validity checks decide whether a page name
 * has a usable share config. A share call goes through getShareAction, which picks the thumbnail
 * and media kind, and is then dispatched to a platform, a QR dialog or nothing. All members are
 * static and share no state, so the methods can be called in any order.
 */
package com.garlanix.tg.parent.ui.h5.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.base.config.ApiConfig;
import com.garlanix.tg.parent.common.palette.element.impl.RoundRectElement;
import com.garlanix.tg.parent.common.palette.PaletteOptions;
import com.garlanix.tg.parent.common.palette.element.impl.TextElement;
import com.garlanix.tg.parent.common.palette.element.impl.NetworkImageElement;
import com.garlanix.tg.parent.common.palette.utils.BitmapLoader;
import com.garlanix.tg.parent.common.social.QRCodeDialog;
import com.garlanix.tg.parent.common.social.SocialType;
import com.garlanix.tg.parent.common.social.SocialShareItem;
import com.garlanix.tg.parent.common.utils.CacheDirManager;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.h5.model.WebPageConfig;
import com.garlanix.tg.parent.ui.h5.model.WebPageShare;
import com.garlanix.tg.parent.utils.CodeUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers only; the private constructor keeps it from being instantiated.
 */
public class BrowserUtils {
    private BrowserUtils() {
    }

    private static String adjustNumber(String number) {
        DecimalFormat df = new DecimalFormat("#.##");
        double data = NumberUtils.toDouble(number);
        return df.format(data);

    }

    /**
     * Maps the platform names used by web pages to SocialType. An empty or unrecognised name
     * returns null, which callers treat as an unsupported type. "FaceToFace" maps to QRCODE and
     * "VoteCircleShare" to VOTE_CIRCLE.
     */
    public static SocialType convert(String webSocialType) {
        if (TextUtils.isEmpty(webSocialType)) {
            return null;
        }

        // A string switch throws on null, so the isEmpty check above must stay before it.
        switch (webSocialType) {
            case "WeiXinShare":
                return SocialType.WECHAT;
            case "FriendsCircleShare":
                return SocialType.CIRCLE;
            case "QQShare":
                return SocialType.QQ;
            case "QQZone":
                return SocialType.QZONE;
            case "WeiBoShare":
                return SocialType.SINA;
            case "FaceToFace":
                return SocialType.QRCODE;
            case "VoteCircleShare":
                return SocialType.VOTE_CIRCLE;
        }
        return null;
    }

    /**
     * Flattens page data to strings for the String-map overload, skipping entries whose key is
     * empty or whose value is null. shareUrl is stored as "link" after the copy, so it replaces
     * any "link" the data carried.
     */
    public static PaletteOptions getInviteVoteOptions(Map<String, Object> data, String shareUrl) {
        Map<String, String> temp = new HashMap<>();
        if (data != null && !data.isEmpty()) {
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String k = e.getKey();
                Object v = e.getValue();
                if (StringUtils.isEmpty(k) || v == null) {
                    continue;
                }

                // Values become their toString form, so a Double vote count of 12.0 arrives as
                // "12.0", which adjustNumber later prints as "12".
                temp.put(k, v.toString());
            }
        }

        temp.put("link", shareUrl);
        return getInviteVoteOptions(temp);
    }

    /**
     * Builds the media for one share and returns null only when shareInfo is null. The order of
     * checks matters: the thumbnail is resolved first, and an image-only share comes before any
     * platform-specific media.
     */
    private static ShareAction getShareAction(Activity context, WebPageShare shareInfo,
                                              SocialType socialType, int isTutor) {
        if (shareInfo == null) {
            return null;
        }

        UMImage image;
        if (StringUtils.isEmpty(shareInfo.getThumb())) {
            image = new UMImage(context, R.mipmap.ic_logo);
        } else {
            String imagePath = StringUtils.isEmpty(shareInfo.getLocalThumb()) ?
                    shareInfo.getThumb() : shareInfo.getLocalThumb();
            if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                image = new UMImage(context, ImageHelper.getThumbnail(imagePath, 100, 100));
            } else {
                image = new UMImage(context, new File(imagePath));
            }
        }

        // A missing title or URL makes this a plain image share for every platform, so neither the
        // mini program branch nor the Weibo text branch is reached.
        if (StringUtils.isEmpty(shareInfo.getTitle()) || StringUtils.isEmpty(shareInfo.getUrl())) {
            return new ShareAction(context).withMedia(image);
        }

        // 微信分享小程序
        if (socialType == SocialType.WECHAT) {
            // WeChat gets a mini program card only when the share carries a non-empty path.
            // Without one it falls through to the web card below. The card's URL comes from
            // getLink, not getUrl.
            if (isSupportWeMinProgram(shareInfo)) {
                UMMin umMin = new UMMin(shareInfo.getLink());
                umMin.setThumb(image);
                umMin.setTitle(shareInfo.getTitle());
                umMin.setDescription(shareInfo.getContent());
                umMin.setPath(shareInfo.getPath());
                // Only isTutor equal to 1 selects the tutor user name; 0, which the four-argument
                // share passes, and any other value select the default.
                if (isTutor == 1) {
                    umMin.setUserName("MINI_PROGRAM_ID_TUTOR");
                } else {
                    umMin.setUserName("MINI_PROGRAM_ID_DEFAULT");
                }
                return new ShareAction(context).withMedia(umMin);
            }
        } else if (socialType == SocialType.SINA) {
            // Weibo receives the image with the title and URL joined directly, with no separator
            // between them.
            return new ShareAction(context).withMedia(image)
                    .withText(shareInfo.getTitle() + shareInfo.getUrl());
        }

        // All other platforms, and WeChat without a mini program path, get a web card with title,
        // description and thumbnail.
        UMWeb web = new UMWeb(shareInfo.getUrl());
        web.setTitle(shareInfo.getTitle());
        web.setThumb(image);
        web.setDescription(shareInfo.getContent());
        return new ShareAction(context).withMedia(web);
    }

    /**
     * Only CIRCLE, QQ and QZONE map here. WECHAT and SINA are set directly by the share methods,
     * and every other type returns null, so nothing is shared for it.
     */
    public static SHARE_MEDIA getShareMediaFromSocialType(SocialType type) {
        if (type == SocialType.CIRCLE) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (type == SocialType.QQ) {
            return SHARE_MEDIA.QQ;
        } else if (type == SocialType.QZONE) {
            return SHARE_MEDIA.QZONE;
        }

        return null;
    }

    /**
     * Builds the share menu. With no config, or an empty platform list, it offers WeChat friends
     * and Moments. Otherwise items follow the config order, duplicates are kept and unknown names
     * are skipped.
     */
    public static List<SocialShareItem> getSupportPlatform(WebPageConfig config) {
        List<SocialShareItem> result = new ArrayList<>();
        if (config == null || config.getSupportPlatform() == null || config.getSupportPlatform().length == 0) {
            result.add(new SocialShareItem("微信好友", R.drawable.weixin, SocialType.WECHAT));
            result.add(new SocialShareItem("微信朋友圈", R.drawable.pengyouquan, SocialType.CIRCLE));
        } else {
            for (int i = 0; i < config.getSupportPlatform().length; i++) {
                String platform = config.getSupportPlatform()[i];
                if ("WeiXinShare".equals(platform)) {
                    result.add(new SocialShareItem("微信好友", R.drawable.weixin, SocialType.WECHAT));
                } else if ("FriendsCircleShare".equals(platform)) {
                    result.add(new SocialShareItem("微信朋友圈", R.drawable.pengyouquan, SocialType.CIRCLE));
                } else if ("QQShare".equals(platform)) {
                    result.add(new SocialShareItem("QQ好友", R.drawable.qq, SocialType.QQ));
                } else if ("QQZone".equals(platform)) {
                    result.add(new SocialShareItem("QQ空间", R.drawable.kongjian, SocialType.QZONE));
                } else if ("WeiBoShare".equals(platform)) {
                    result.add(new SocialShareItem("新浪微博", R.drawable.weibo, SocialType.SINA));
                } else if ("FaceToFace".equals(platform)) {
                    result.add(new SocialShareItem("面对面", R.drawable.erweima, SocialType.QRCODE));
                } else if ("VoteCircleShare".equals(platform)) {
                    // The vote-circle entry is shown with the Moments label and icon and carries
                    // CIRCLE, not VOTE_CIRCLE.
                    result.add(new SocialShareItem("朋友圈", R.drawable.pengyouquan, SocialType.CIRCLE));
                }
            }
        }

        return result;
    }

    /**
     * 是否是图片分享
     */
    public static boolean isImageShare(WebPageShare shareInfo) {
        if (shareInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(shareInfo.getThumb())) {
            return false;
        }
        // For example, a thumb with an empty title and empty content is an image share. A thumb
        // plus a title is not.
        return TextUtils.isEmpty(shareInfo.getTitle()) &&
                TextUtils.isEmpty(shareInfo.getContent());
    }

    /**
     * 是否支持投票圈
     */
    public static boolean isSupportVoteShare(WebPageConfig config) {
        if (config == null || config.getSupportPlatform() == null ||
                config.getSupportPlatform().length == 0) {
            return false;
        }
        // True as soon as any configured platform equals "VoteCircleShare".
        for (int i = 0; i < config.getSupportPlatform().length; i++) {
            String platform = config.getSupportPlatform()[i];
            if (StringUtils.isEqual("VoteCircleShare", platform)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isSupportWeMinProgram(String pageName, Map<String, WebPageConfig> config) {

        // The page's share info is read only after the validity check, so a null or unknown page
        // gives false instead of throwing.
        if (isValidPageShareInfo(pageName, config)) {
            return isSupportWeMinProgram(config.get(pageName).getPageShareInfo());
        }

        return false;
    }

    public static boolean isSupportWeMinProgram(WebPageShare shareInfo) {
        // Having a mini program path is the only test, and shareInfo must be non-null.
        return !TextUtils.isEmpty(shareInfo.getPath());
    }

    /**
     * 是否存在有效的配置
     */
    public static boolean isValidConfig(String pageName, Map<String, WebPageConfig> config) {
        if (TextUtils.isEmpty(pageName)) {
            return false;
        }
        if (config == null || config.isEmpty()) {
            return false;
        }

        // An empty page name or an empty map short-circuits to false before the lookup.
        return config.get(pageName) != null;
    }

    /**
     * 是否存在有效的分享配置
     */
    public static boolean isValidPageShareInfo(String pageName, Map<String, WebPageConfig> config) {
        if (!isValidConfig(pageName, config)) {
            return false;
        }
        WebPageConfig webPageConfig = config.get(pageName);
        if (webPageConfig.getPageShareInfo() == null) {
            return false;
        }
        WebPageShare temp = webPageConfig.getPageShareInfo();

        // Valid when title and content are both set, or when a thumb is set. A thumb alone passes,
        // while a title without content and without a thumb fails.
        return (!TextUtils.isEmpty(temp.getTitle()) && !TextUtils.isEmpty(temp.getContent()))
                || !TextUtils.isEmpty(temp.getThumb());

    }

    /**
     * Entry point for string platform names. It returns silently when there is no share info or no
     * type, and shows a toast for a name convert does not know.
     */
    public static void share(Activity activity, UMShareListener listener, String socialType,
                             WebPageShare shareInfo, int isTutor) {
        if (shareInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(socialType)) {
            return;
        }
        UMImage image = new UMImage(activity, shareInfo.getThumb());
        UMWeb web = new UMWeb(shareInfo.getUrl());
        web.setTitle(shareInfo.getTitle());
        web.setThumb(image);
        web.setDescription(shareInfo.getContent());

        SocialType type = BrowserUtils.convert(socialType);
        if (type == null) {
            ToastHelper.showToast(com.blankj.utilcode.util.StringUtils.getString(R.string.not_support_share_type));
            return;
        }

        // Delegates to the SocialType overload with the same isTutor, which rebuilds the media
        // through getShareAction.
        share(activity, listener, type, shareInfo, isTutor);
    }

    public static PaletteOptions getInviteVoteOptions(Map<String, String> data) {
        final Context context = BaseApplication.getInstance();
        String name = data.get("voteUser");
        // Names longer than five characters keep four plus an ellipsis, so "ABCDEFG" becomes
        // "ABCD...". A five-character name is kept whole.
        if (name.length() > 5) {
            name = name.substring(0, 4) + "...";
        }

        String voteCount = adjustNumber(data.get("voteCount"));
        float nameWidth = BitmapLoader.measureTextWidth(name, 36.0f);
        // The name starts at x 191, so the vote count starts 20 pixels after the measured name
        // width, and "票" is placed after the measured width of the count.
        float voteCountX = nameWidth + 211;


        // The QR code encodes the applet-code URL with voteId as the scene parameter.
        final String shareUrl = AppSettings.getBaseUrl() + "/wechat-applet-code/vote?scene=" + data.get("voteId");


        return new PaletteOptions
                .Builder()
                .addElement(new RoundRectElement(0f, 0f, 640f, 995f, Color.WHITE, 12))
                .addElement(new TextElement(name, 36.0f, Color.parseColor("#000000"), 191f, 664f) {
                    // Bold is set only for this draw and reset to the default typeface afterwards,
                    // so the Paint passed in is not left bold for the next element drawn with it.
                    @Override
                    public void draw(Canvas canvas, Paint Paint) {
                        Paint.setTypeface(Typeface.DEFAULT_BOLD);
                        super.draw(canvas, Paint);
                        Paint.setTypeface(Typeface.DEFAULT);
                    }
                })
                .addElement(new TextElement(voteCount, 36.0f, Color.parseColor("#FF5962"), voteCountX, 666f))
                .addElement(new TextElement("票", 24.0f, Color.parseColor("#4C4C4C"), voteCountX + BitmapLoader.measureTextWidth(voteCount, 36.0f), 678f))
                .addElement(new TextElement("我在星桥APP上参与了“晒出微笑赢", 24.0f, Color.parseColor("#666666"), 191f, 712f, 419f))
                .addElement(new TextElement("取好礼”活动，", 24.0f, Color.parseColor("#666666"), 191f, 740f))
                .addElement(new TextElement("请扫码为我最美的笑容", 24.0f, Color.parseColor("#3E3E3E"), BitmapLoader.measureTextWidth("取好礼”活动，", 24.0f) + 191f, 740f) {
                    @Override
                    public void draw(Canvas canvas, Paint Paint) {
                        Paint.setTypeface(Typeface.DEFAULT_BOLD);
                        super.draw(canvas, Paint);
                        Paint.setTypeface(Typeface.DEFAULT);
                    }
                })
                .addElement(new TextElement("投上一票吧！", 24.0f, Color.parseColor("#3E3E3E"), 191f, 768f, 419f) {
                    @Override
                    public void draw(Canvas canvas, Paint Paint) {
                        Paint.setTypeface(Typeface.DEFAULT_BOLD);
                        super.draw(canvas, Paint);
                        Paint.setTypeface(Typeface.DEFAULT);
                    }
                })
                .addElement(new NetworkImageElement(data.get("banner"), 20f, 833f, 600, 144) {

                    @Override
                    protected Bitmap generalBitmap() throws Exception {
                        // The banner is centre-cropped and rounded at all corners to 600 by 144.
                        // get() blocks until Glide finishes, so this must run off the main thread.
                        return Glide.with(context)
                                .asBitmap()
                                .load(data.get("banner"))
                                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                        new GlideRoundTransform(context, 10, 0, GlideRoundTransform.CornerType.ALL, true)
                                )
                                .submit(600, 144).get();
                    }
                })
                .addElement(new NetworkImageElement(shareUrl, 20f, 662f, 150, 150) {
                    @Override
                    protected Bitmap generalBitmap() throws Exception {

                        // Generates the QR bitmap locally at the element's width and height
                        // instead of downloading it.
                        return CodeUtils.createQRCode(shareUrl, width, height, null);
                    }
                })
                .addElement(new NetworkImageElement(data.get("voteImg"), 0f, 0f, 640, 640) {

                    @Override
                    protected Bitmap generalBitmap() throws Exception {
                        // The vote photo fills the top 640 by 640 area and is rounded only on its
                        // top corners, matching the card's top edge. It blocks in the same way as
                        // the banner.
                        return Glide.with(context)
                                .asBitmap()
                                .load(data.get("voteImg"))
                                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                        new GlideRoundTransform(context, 12, 0, GlideRoundTransform.CornerType.TOP, true)
                                )
                                .submit(640, 640).get();

                    }
                })
                .setFileName(System.currentTimeMillis() + ".jpg")
                .setOutputFolder(CacheDirManager.getInstance().getCacheDir())
                .setSize(640, 995)
                .build();
    }

    public static void share(Activity activity, UMShareListener listener, SocialType socialType,
                             WebPageShare shareInfo) {
        // Uses isTutor 0, which selects the default mini program.
        share(activity, listener, socialType, shareInfo, 0);
    }

    public static void share(Activity activity, UMShareListener listener, SocialType socialType,
                             WebPageShare shareInfo, int isTutor) {
        // A null action means there was no share info, so nothing happens.
        ShareAction shareAction = getShareAction(activity, shareInfo, socialType, isTutor);
        if (shareAction == null) {
            return;
        }

        if (socialType == SocialType.WECHAT) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(listener)
                    .share();
        } else if (socialType == SocialType.SINA) {
            shareAction.setPlatform(SHARE_MEDIA.SINA)
                    .setCallback(listener)
                    .share();
        } else if (socialType == SocialType.QRCODE) {
            QRCodeDialog dialog = new QRCodeDialog(activity, shareInfo.getUrl());
            dialog.show();
        } else {
            // Types with no mapping, such as VOTE_CIRCLE, end here without sharing.
            SHARE_MEDIA platForm = getShareMediaFromSocialType(socialType);
            if (platForm != null) {
                shareAction.setPlatform(platForm)
                        .setCallback(listener)
                        .share();
            }
        }
    }

    /**
     * Sends an action the caller already built. Only WECHAT, CIRCLE, QQ and QZONE reach a platform
     * here; other types that convert accepts, SINA included, return without sharing.
     */
    public static void share(UMShareListener listener, String socialType, ShareAction shareAction) {
        if (shareAction == null) {
            return;
        }

        SocialType type = BrowserUtils.convert(socialType);
        if (type == null) {
            ToastHelper.showToast("不支持的分享类型");
            return;
        }

        if (type == SocialType.WECHAT) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(listener)
                    .share();
        } else {
            SHARE_MEDIA platForm = getShareMediaFromSocialType(type);
            if (platForm != null) {
                shareAction.setPlatform(platForm)
                        .setCallback(listener)
                        .share();
            }
        }
    }

    public static String transformMallLink(Context context, int id) {
        // The resource text is appended to the mall base URL as is, so it must carry any path
        // separator it needs.
        return ApiConfig.MALL_BASE_URL +
                context.getString(id);
    }


}
