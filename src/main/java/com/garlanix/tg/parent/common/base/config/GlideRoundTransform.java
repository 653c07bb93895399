/*
 * Rounds a bitmap's corners for Glide. The constructors convert radius and margin to pixels once.
 * transform uses Glide's rounded-corner helper for the plain all-corners case; otherwise it draws
 * the bitmap through a shader into a rounded rectangle inset by the margin, squaring off the
 * bottom for top-only rounding. equals, hashCode and the disk cache key all come from one key
 * string, so Glide's caches tell instances apart by radius, margin and corner type.
 */
package com.garlanix.tg.parent.common.base.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，圆角半径以 dp 给出（或以像素给出）；可只圆上边两个角，可留出外边距
 */
public class GlideRoundTransform extends BitmapTransformation {

    /** Which corners are rounded. */
    public enum CornerType {
        ALL, TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideRoundTransform(Context context, int dp) {
        this(context, dp, 0, CornerType.ALL, false);
    }

    public GlideRoundTransform(Context context, int dp, CornerType cornerType) {
        this(context, dp, 0, cornerType, false);
    }

    /**
     * @param isPx true when radius and margin are pixels, false when they are dp
     */
    public GlideRoundTransform(Context context, int radius, int margin, CornerType cornerType, boolean isPx) {
        float density = isPx ? 1f : context.getResources().getDisplayMetrics().density;
        // Example: 5 dp at density 1.5 is 7.5, and Math.round makes it 8 px; with isPx true the 5
        // stays 5.
        this.radius = Math.round(radius * density);
        this.margin = Math.round(margin * density);
        // A null corner type falls back to ALL.
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Only this case can use the helper, which neither leaves a margin nor rounds just some
        // corners.
        if (cornerType == CornerType.ALL && margin == 0) {
            return TransformationUtils.roundedCorners(pool, toTransform, radius);
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size, not outWidth and outHeight; ARGB_8888 with alpha, from
        // a pool that hands out cleared bitmaps, leaves the cut corners and the margin
        // transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader is not offset, so the inset shape shows the source pixels at their own
        // positions; the margin strip is cut away, not shrunk into.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        if (cornerType == CornerType.TOP) {
            // square off the bottom corners
            canvas.drawRect(new RectF(margin, Math.max(margin, bottom - radius), right, bottom), paint);
        }
        return result;
    }

    private String key() {
        // Example: radius 22, margin 0 and TOP give the class name followed directly by 22-0-TOP.
        return GlideRoundTransform.class.getName() + radius + "-" + margin + "-" + cornerType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}
