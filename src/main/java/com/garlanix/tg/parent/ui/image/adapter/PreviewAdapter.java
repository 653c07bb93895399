/*
 * Builds one ImageView per URL when the pager asks for a page and loads it with Glide. It keeps
 * the live pages in a list so deleteFile can cancel their loads. A tap calls the activity's
 * finish(-1) and a long press hands that page's URL to checkPermission.
 */
package com.garlanix.tg.parent.ui.image.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the full-screen gallery: each image from its URL (its thumbnail, when given, shows
 * first); a tap closes the gallery and a long press offers to save the image.
 */
public class PreviewAdapter extends PagerAdapter {

    private final PreviewActivity mActivity;
    private final List<String> mUriList;
    private final List<String> mThumbList;
    /**
     * Pages now attached to the pager; instantiateItem adds each page here and destroyItem removes
     * it.
     */
    private final List<ImageView> mPages = new ArrayList<>();

    public PreviewAdapter(PreviewActivity activity, List<String> uriList, List<String> thumbList) {
        mActivity = activity;
        // A null list becomes empty, so getCount is 0 and no page is ever asked for.
        mUriList = uriList == null ? new ArrayList<>() : uriList;
        // May be null or shorter than the URL list; instantiateItem checks both before reading it.
        mThumbList = thumbList;
    }

    @Override
    public int getCount() {
        return mUriList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its ImageView itself, so the identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final String url = mUriList.get(position);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A thumbnail is read only when one exists at this index, e.g. 3 URLs with 1 thumbnail
        // gives page 0 a thumbnail and pages 1 and 2 none.
        String thumb = mThumbList != null && position < mThumbList.size() ? mThumbList.get(position) : null;
        if (thumb != null && !thumb.isEmpty()) {
            // The thumbnail request loads next to the full image and shows until the full one is
            // ready.
            Glide.with(mActivity).load(url).thumbnail(Glide.with(mActivity).load(thumb)).into(imageView);
        } else {
            Glide.with(mActivity).load(url).into(imageView);
        }
        imageView.setOnClickListener(v -> mActivity.finish(-1));
        imageView.setOnLongClickListener(v -> {
            mActivity.checkPermission(url);
            // Returning true consumes the long press, so no tap, and so no finish, follows it.
            return true;
        });
        container.addView(imageView);
        mPages.add(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Dropped from the list so deleteFile does not touch a page the pager has already removed.
        mPages.remove(object);
    }

    /**
     * The adapter writes no files itself; it stops the page images still loading into memory.
     */
    public void deleteFile() {
        for (ImageView page : mPages) {
            // Clearing by view cancels that page's pending request and frees what Glide loaded
            // into it.
            Glide.with(mActivity.getApplicationContext()).clear(page);
        }
        mPages.clear();
    }
}
