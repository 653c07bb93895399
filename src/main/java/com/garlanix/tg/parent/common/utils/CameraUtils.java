/*
 * Builds an image-capture intent that writes to a fresh file in the "camera" cache folder, starts
 * it from a fragment or activity, and returns that file's path at once so the caller can keep it
 * until onActivityResult. Every takePhoto, takeCamera and openCamera variant leads to one of the
 * two methods that do the work, one for fragments and one for activities. saveBitmapToFile and
 * deleteCacheFiles work in the same folder.
 */
package com.garlanix.tg.parent.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the camera app for a photo saved under the cache folder "camera" and hands back the
 * photo's path; the result arrives in the caller's onActivityResult (request code 0 unless given).
 */
public class CameraUtils {

    public static final int REQUEST_TAKE_PHOTO = 0;
    private static final String CAMERA_DIR = "camera";

    private static File newPhotoFile() {
        // The name comes from the current millisecond, so two calls in the same millisecond get
        // the same file.
        return new File(CacheDirManager.getInstance().getDirPath(CAMERA_DIR), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private static Intent captureIntent(Context context, File file) {
        Uri uri;
        try {
            // The authority is the package name plus ".fileprovider"; getUriForFile throws
            // IllegalArgumentException when the file lies outside the provider's configured paths,
            // and a plain file Uri is used instead.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public static String takePhoto(Fragment fragment) {
        return takePhoto(fragment, REQUEST_TAKE_PHOTO);
    }

    public static String takePhoto(Fragment fragment, int requestCode) {
        File file = newPhotoFile();
        fragment.startActivityForResult(captureIntent(fragment.requireContext(), file), requestCode);
        // The path is returned before the photo exists; only the camera app writes the file, and
        // it stays absent if the user cancels.
        return file.getAbsolutePath();
    }

    public static String takePhoto(Activity activity) {
        return takePhoto(activity, REQUEST_TAKE_PHOTO);
    }

    public static String takePhoto(Activity activity, int requestCode) {
        File file = newPhotoFile();
        activity.startActivityForResult(captureIntent(activity, file), requestCode);
        return file.getAbsolutePath();
    }

    public static String takeCamera(Fragment fragment) {
        return takePhoto(fragment);
    }

    public static String openCamera(Fragment fragment) {
        return takePhoto(fragment);
    }

    public static String openCamera(Activity activity) {
        return takePhoto(activity);
    }

    public static String openCameraIntent(Fragment fragment) {
        return takePhoto(fragment);
    }

    public static String openCameraForResult(Fragment fragment, int requestCode) {
        return takePhoto(fragment, requestCode);
    }

    public static File toFile(String path) {
        return new File(path);
    }

    public static File toFile(File file) {
        return file;
    }

    public static File createCompressedFile(File file) {
        return toFile(file);
    }

    /** Writes the bitmap as JPEG (quality 90) into the camera folder; null when it fails. */
    public static File saveBitmapToFile(Bitmap bitmap) {
        File file = newPhotoFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes the photos kept in the camera folder. */
    public static void deleteCacheFiles(Context context) {
        // listFiles returns null when the folder cannot be listed, hence the check; a failed
        // delete is ignored and the loop moves on.
        File[] files = new File(CacheDirManager.getInstance().getDirPath(CAMERA_DIR)).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
