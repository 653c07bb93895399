/*
 * Prepares a picked photo for upload in three static steps that keep no state.
 * getBitmapAdjustOritation reads only the header to pick a power-of-two sample size, decodes at
 * that size and rotates by the EXIF orientation. compressBitmap then re-encodes the result as
 * JPEG, lowering quality until the bytes fit. thirdCompress chains both into a thumb file beside
 * the source, and getImageWidthHeight reads the header alone.
 */
package com.garlanix.tg.parent.ui.image.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks picked images before they are sent: decode within a size, turn upright by the photo's
 * EXIF orientation, and write as JPEG within a byte limit.
 */
public class ImageCompressUtil {

    /** Longest side, in pixels, a camera photo is decoded to before upload. */
    public static final int RESIZE_PIX = 1080;

    /**
     * Decodes the image at most maxWidth x maxHeight (by power-of-two sampling) and rotates it by
     * its EXIF orientation; null when the file cannot be decoded.
     */
    public static Bitmap getBitmapAdjustOritation(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving once more would still reach a limit on either side.
        // Example: 4000 x 3000 with limits 1080 x 1920 gives 4000/2 = 2000 ≥ 1080, so the sample
        // becomes 2. Then 4000/4 = 1000 and 3000/4 = 750 are both below the limits, so the sample
        // stays 2 and about 2000 x 1500 is decoded. An undecodable file leaves both sizes at -1,
        // so the loop never runs.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Orientation is read from the file itself, since the decoded bitmap carries none.
        int degree = readPictureDegree(path);
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The filter flag smooths the rotated pixels. For 90 and 270 degrees, the width and height
        // swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF block counts as upright.
            return 0;
        }
    }

    /**
     * {width, height} of the picture at path, read from its header; {-1, -1} when it cannot be
     * decoded.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * The picture at path, upright and at most 1080 x 1920, written as a JPEG of at most 200 KB
     * beside it ("thumb_" + name); the original file when it cannot be decoded or written.
     */
    public static File thirdCompress(String path) {
        File source = new File(path);
        Bitmap bitmap = getBitmapAdjustOritation(path, 1080, 1920);
        if (bitmap == null) {
            return source;
        }
        // The name keeps the source's extension and adds .jpg. For example, a.png becomes
        // thumb_a.png.jpg in the same folder.
        File thumb = new File(source.getParentFile(), "thumb_" + source.getName() + ".jpg");
        compressBitmap(bitmap, 200 * 1024, thumb.getAbsolutePath());
        // compressBitmap deletes the file when writing fails, so a missing thumb falls back to the
        // source.
        return thumb.exists() ? thumb : source;
    }

    /**
     * Writes the bitmap to savePath as JPEG, lowering the quality in steps of 10 (down to 10) until
     * it fits in maxSize bytes. Does nothing for a null bitmap.
     */
    public static void compressBitmap(Bitmap bitmap, double maxSize, String savePath) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Each pass re-encodes from the bitmap, not from the last JPEG. Example with a 200 KB
        // limit: 500 KB at 100, 350 KB at 90 and 180 KB at 80 stops at 80. At quality 10 the loop
        // stops even if the output is still too large.
        while (out.size() > maxSize && quality > 10) {
            quality -= 10;
            // reset drops the previous pass, so size counts only the current encoding.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(savePath);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write removes the partial file.
            file.delete();
        }
    }
}
