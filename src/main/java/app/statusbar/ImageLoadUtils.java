/*
 * Sizes a single image from its original aspect ratio, and loads URLs into ImageViews through an
 * ImageLoader2 builder with placeholder and error drawables from TrendsConfig. It also checks an
 * ITrendsModel's likes and comments against TrendsConfig's current user id. getImageSize guards
 * bad input and passes valid sizes on to computeImageSize. Other helpers format numbers and
 * elapsed time, and clear the platform's TextLine cache through a Field found once at class load.
 * Two statics are shared: that Field and a screen width measured on first use.
 */
package app.statusbar;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.common.ui.trends.model.ITrendsModel;
import com.garlanix.tg.common.ui.trends.model.ImageSize;
import com.garlanix.tg.common.ui.trends.model.LikeModel;
import com.garlanix.tg.common.ui.trends.model.SenderModel;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

public class ImageLoadUtils {
    /**
     * Zero means not yet measured. getScreenWidth fills it once and never refreshes it.
     */
    private static int screenWidth = 0;
    private static final long MINUTE_MILLIS = 60 * 1000;                   /** 1分钟的毫秒数  */
    private static final long HOUR_MILLIS = 60 * 60 * 1000;                /** 1小时的毫秒数  */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000;            /** 1天的毫秒数  */
    /**
     * The L suffix keeps the product in long: 31 days is 2,678,400,000 ms, above
     * Integer.MAX_VALUE. A year here is 12 × 31 = 372 days.
     */
    private static final long MONTH_MILLIS = 31L * 24 * 60 * 60 * 1000;    /** 1个月的毫秒数  */
    private static final long YEAR_MILLIS = 12L * 31 * 24 * 60 * 60 * 1000; /** 1年的毫秒数  */

    /**
     * double转成int型
     */
    public static int toInt(Double value) {
        // A null value throws NullPointerException inside the try and yields 0. Other values
        // truncate toward zero, so 2.9 gives 2.
        try {
            return value.intValue();
        }catch (Exception e){
            e.printStackTrace();
            return  0;
        }
    }

    private static final Field textLineCacheField;

    static {
        // The lookup runs once. If the class or field is absent or cannot be made accessible, the
        // field stays null and clearTextLineCache returns without acting.
        Field declaredField = null;
        try {
            declaredField = Class.forName("android.text.TextLine").getDeclaredField("sCached");
            declaredField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textLineCacheField = declaredField;
    }

    /**
     * 清空 android.text.TextLine 的静态缓存 sCached
     */
    public static void clearTextLineCache() {
        if (textLineCacheField == null) {
            return;
        }
        Object cacheValue = null;
        try {
            // The field is static, so get takes a null receiver.
            cacheValue = textLineCacheField.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cacheValue != null) {
            // Array reflection nulls each slot whatever the array's element type is, which drops
            // every cached object while keeping the array.
            for (int i = 0, size = Array.getLength(cacheValue); i < size; i++) {
                Array.set(cacheValue, i, null);
            }
        }
    }

    /**
     * 图片大小适应
     *
     * @param sizeWidth  图片宽度
     * @param count         图片数量
     * @param originWidth  原始图片宽度
     * @param originHeight 原始图片高度
     */
    public static ImageSize computeImageSize(int sizeWidth, int count, int originWidth, int originHeight, int paddingSize) {

        // Builds two target boxes from cell size and gaps. With sizeWidth 100, count 3 and padding
        // 10, imageWidth is 320 and imageHeight, two cells plus one gap, is 210.
        int imageWidth = sizeWidth * count + (count - 1) * paddingSize;
        int imageHeight = sizeWidth * 2 + paddingSize;

        int width = originWidth;
        int height = originHeight;

        // Width over height. getImageSize rejects zero or negative sides before this point, so
        // division by zero cannot occur there.
        float scale = width * 1.0f / height;

        DebugLog.debug("scale:" + scale + ",width:" + width + ",height:" + height);

        // Wide images are given the 210 width, with the height kept in proportion: 400×200 (scale
        // 2) gives 210×105.
        if (scale >= 1f && scale <= 2.5f) {
            //宽为大图的原图片
            height = (int) (imageHeight * 1.0f / width * height);
            imageWidth = imageHeight;

        } else if (scale > 2.5f && scale <= 3f) {
            // For example, scale 2.8 gives a height of (int)(210 / 2.8) = 75 at width 210.
            height = (int) (imageHeight / scale);
            imageWidth = imageHeight;
        } else if (scale > 3f) {
            // Very wide images keep the 320 width at a third of it as height (106) when the
            // original is wider than 210. Otherwise they get 210×70.
            if (width > imageHeight) {
                height = (int) (imageWidth / 3.0f);
            } else {
                height = (int) (imageHeight / 3.0f);
                imageWidth = imageHeight;
            }
        } else if (scale >= 0.45f && scale <= 0.6f) {
            // When the original height fits within 320, the expression reduces to the original
            // width, and the original height is kept. For 300×600, which is taller, imageHeight
            // becomes (int)(300 / 1.875) = 160, and the result is 160×320.
            if (height <= imageWidth) {
                imageWidth = (int) (width * height * 1.0f / height);
            } else {
                imageHeight = (int) (width / (height * 1.0f / imageWidth));
                height = imageWidth;
                imageWidth = imageHeight;
            }
        } else {
            // A scale between 0.6 and 1 keeps the proportion at width 210: 300×400 gives 210×280.
            // A scale below 0.45 becomes a fixed 210×320 box.
            if (scale > 0.6f && scale < 1.0f) {
                height = (int) (imageHeight * 1.0f / width * height);
            } else {
                height = imageWidth;
            }
            imageWidth = imageHeight;
        }
        DebugLog.debug("imageWidth:" + imageWidth + ",imageHeight:" + height);
        return new ImageSize(imageWidth, height);
    }

    /**
     * 按指定的占位图和错误图加载图片
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeHolder, int error) {
        // Shared by loadAvatar and loadCoverImage, which differ only in the TrendsConfig drawables
        // they pass.
        ImageLoader2.load(context, url)
                .placeholder(placeHolder)
                .error(error)
                .centerCrop()
                .into(imageView);
    }

    /**
     * dp转px
     *
     */
    public static int dpToPx(float dpValue) {
        // Same rounding as the system-density version in DensityUtils: 200dp at density 3.0 gives
        // 600.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static ImageSize getImageSize(int sizeWidth, int count, int originWidth, int originHeight, int paddingSize) {
        ImageSize imageSize;
        // A missing or non-positive size would make the aspect ratio meaningless, so a 200dp
        // square is used instead, for example 600×600 at density 3.0.
        if (originWidth <= 0 || originHeight <= 0 || sizeWidth <= 0) {
            sizeWidth = dpToPx(200);
            imageSize = new ImageSize(sizeWidth, sizeWidth);
        } else {
            imageSize = computeImageSize(sizeWidth, count, originWidth, originHeight, paddingSize);
        }
        return imageSize;
    }

    /**
     * 获取屏幕宽度
     *
     * @return int
     */
    public static int getScreenWidth(Context context) {
        // The context is read only on the first call. Later calls return the cached value, even if
        // the display changes.
        if (screenWidth <= 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        }
        return screenWidth;
    }

    /**
     * 获取点赞函的名字
     *
     */
    public static String getSenderName(SenderModel model) {
        // A null model gives an empty string. A blank eName, including whitespace only, falls back
        // to the course name.
        if (model == null) {
            return "";
        }
        if (isBlank(model.geteName())) {
            return model.getCourseName();
        } else {
            return model.geteName();
        }
    }

    /**
     * A null list counts as size 0.
     */
    public static <V> int sizeOf(List<V> sourceList) {
        if (sourceList == null) {
            return 0;
        }

        return sourceList.size();
    }

    /**
     * A number without a trailing ".0": 95.0 gives "95", 95.5 gives "95.5".
     */
    public static String formatNumber(double value) {
        // Whole values print without ".0" by passing through long. NaN never equals itself, so it
        // prints "NaN". Whole values beyond long's range cast to Long.MAX_VALUE or MIN_VALUE.
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /**
     * The serverDate argument is compared with the current epoch milliseconds. Units are checked
     * from largest to smallest with floor division: 5,400,000 ms is over an hour and gives 1 hour.
     * The comparisons are strict, so exactly one hour still reads as 60 minutes. Future timestamps
     * give a negative difference and fall through to the "just now" text.
     */
    public static String formatTimeAgo(long serverDate) {
        Date currentDate = new Date();
        long time = currentDate.getTime() - serverDate;
        if (time > YEAR_MILLIS) {

            return time / YEAR_MILLIS + "年前";
        } else if (time > MONTH_MILLIS) {
            return time / MONTH_MILLIS + "个月前";
        } else if (time > DAY_MILLIS) {
            return time / DAY_MILLIS + "天前";
        } else if (time > HOUR_MILLIS) {
            return time / HOUR_MILLIS + "个小时前";
        } else if (time > MINUTE_MILLIS) {
            return time / MINUTE_MILLIS + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 是否有评论
     */
    public static boolean hasComments(ITrendsModel trendsModel) {
        if (trendsModel == null) {
            return false;
        }
        // A null comment list counts as no comments.
        return !isListEmpty(trendsModel.getCommentModelList());
    }

    public static boolean hasLikes(ITrendsModel trendsModel) {
        if (trendsModel == null) {
            return false;
        }
        List<LikeModel> likeModelList = trendsModel.getLikeModelList();
        return !isListEmpty(likeModelList);
    }

    public static boolean isBlank(String str) {
        // trim strips leading and trailing characters up to the space character, so tabs and
        // newlines alone also count as blank.
        return str == null || str.trim().equals("");
    }

    public static <V> boolean isListEmpty(List<V> sourceList) {
        return sourceList == null || sourceList.size() == 0;
    }

    /**
     * 当前用户是否点过赞
     */
    public static boolean isLikedByCurrentUser(ITrendsModel trendsModel) {
        if (trendsModel == null) {
            return false;
        }
        // hasLikes rules out a null or empty list before the loop reads it.
        if (hasLikes(trendsModel)) {

            List<LikeModel> likeModelList = trendsModel.getLikeModelList();
            long userTo = TrendsConfig.getCurrentUserId();
            // Returns on the first like whose user id equals the current user's id.
            for (LikeModel likeModel : likeModelList) {
                if (userTo == likeModel.getUserId()) {
                    return true;
                }
            }
        }

        return false;

    }


    public static boolean isCurrentUser(long userId) {
        // Compares against the id TrendsConfig returns at the time of the call.
        long userTo = TrendsConfig.getCurrentUserId();
        return userTo == userId;
    }



    public static void loadAvatar(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url, TrendsConfig.avatarPlaceholder, TrendsConfig.avatarError);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url) {
        ImageLoader2.load(context, url)
                .centerCrop()
                .placeholder(TrendsConfig.imagePlaceholder)
                .error(TrendsConfig.imageError)
                .into(imageView);
    }

    /**
     * The longPx and shortPx values go to override in that order, before the placeholder and error
     * drawables are set.
     */
    public static void loadResizedImage(Context context, ImageView imageView, String url, int longPx, int shortPx) {
        ImageLoader2.load(context, url)
                .centerCrop()
                .override(longPx, shortPx)
                .placeholder(TrendsConfig.imagePlaceholder)
                .error(TrendsConfig.imageError)
                .into(imageView);
    }


    /**
     * The CenterCrop transform runs before the rounding transform.
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, int redius) {
        ImageLoader2.load(context, url)
                .centerCrop()
                .placeholder(TrendsConfig.imagePlaceholder)
                .error(TrendsConfig.imageError)
                .transform(new CenterCrop(), new GlideRoundTransform(context, redius))
                .into(imageView);
    }

    /**
     * Combines the fixed override size of loadResizedImage with the rounding transform of
     * loadRoundedImage.
     */
    public static void loadRoundedResizedImage(Context context, ImageView imageView, String url, int longPx, int shortPx, int redius) {
        ImageLoader2.load(context, url)
                .centerCrop()
                .override(longPx, shortPx)
                .placeholder(TrendsConfig.imagePlaceholder)
                .error(TrendsConfig.imageError)
                .transform(new CenterCrop(), new GlideRoundTransform(context, redius))
                .into(imageView);
    }

    public static void loadCoverImage(Context context, ImageView imageView, String url) {

        // Cover images use their own placeholder and error drawables from TrendsConfig.
        loadImage(context, imageView, url, TrendsConfig.coverPlaceholder, TrendsConfig.coverError);
    }

}
