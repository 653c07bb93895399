/*
 * Shows a list of image URLs as one non-zoomable SubsamplingScaleImageView per row. Each bind asks
 * Glide to download the URL to a local file. When the file arrives, it is recorded in a shared
 * list. If the row still shows that URL, the row's max scale is computed from the decoded bitmap's
 * size against the screen, and the file is handed to the view. The recorded files stay on disk
 * until the owner calls deleteFile, and getFileList returns that same list.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.newstore.utils.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    private List<String> mList;
    private Context mContext;

    /**
     * Gets one entry per completed download, including downloads whose row has since been rebound
     * to another URL.
     */
    private List<File> mFileList = new ArrayList<>();

    public ImageAdapter(List<String> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    /**
     * 删除file缓存文件
     */
    public void deleteFile(){
        if (mFileList != null) {
            for (File mFile : mFileList) {
                mFile.delete();
            }
        }
    }

    public List<File> getFileList() {
        return mFileList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageHolder holder, @SuppressLint("RecyclerView") final int position) {
        final String url = mList.get(position);
        // The tag marks which URL the recycled holder currently wants, so a late callback for an
        // older URL can be recognised and dropped below.
        holder.imageView.setTag(url);
        Glide.with(mContext).load(url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull @NotNull File resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super File> transition) {

                // Recorded before the tag check, so even a file whose row was rebound is tracked
                // for deleteFile.
                mFileList.add(resource);

                if (!url.equals(holder.imageView.getTag())) {
                    return;
                }

                // The max scale comes from getInitImageScale, which decodes the downloaded file
                // again only to read its size.
                holder.imageView.setMaxScale(getInitImageScale(resource.getAbsolutePath()));
                holder.imageView.setZoomEnabled(false);
                holder.imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
            }
        });
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_iv, parent, false);
        return new ImageHolder(view);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder{

        private SubsamplingScaleImageView imageView;

        public ImageHolder(View itemView) {
            super(itemView);
            imageView = (SubsamplingScaleImageView) itemView.findViewById(R.id.iv_v);
        }
    }

    /**
     * Returns screen width divided by bitmap width whenever the bitmap differs from the screen in
     * width, or is smaller or larger on both sides. For example, a 1080x1920 screen with a 540x800
     * image gives 2.0, and with a 2160x3000 image gives 0.5. If decoding fails it returns 1. A
     * bitmap exactly as wide as the screen and no taller falls through every branch and also gets
     * 1.
     */
    public float getInitImageScale(String path) {
        Bitmap bitmap = BitmapUtil.decodeBitmap(path);
        int widthPixels = DensityUtils.getScreenWidth();
        int heightPixels = DensityUtils.getScreenHeight();
        if (bitmap == null) {
            return 1;
        } else {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            float scale = 1;
            if (bitmapWidth > widthPixels && bitmapHeight > heightPixels) {
                scale = widthPixels * 1.0f / bitmapWidth;
            } else if (bitmapWidth < widthPixels && bitmapHeight < heightPixels) {
                scale = widthPixels * 1.0f / bitmapWidth;
            } else if (bitmapWidth <= widthPixels && bitmapHeight > heightPixels) {
                scale = widthPixels * 1.0f / bitmapWidth;
            } else if (bitmapWidth > widthPixels && bitmapHeight <= heightPixels) {
                scale = widthPixels * 1.0f / bitmapWidth;
            }
            // The bitmap is only needed for its size, so it is recycled before returning.
            bitmap.recycle();
            return scale;
        }
    }

}
