/*
 * Reads a serializable image list from its arguments and shows it in a ViewPager built in code,
 * one Glide-loaded page per item. Each page selection, and the first page once the view exists, is
 * reported by index to the host activity when it implements ImageSwitchListener.
 */
package com.garlanix.tg.parent.ui.image.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.image.listener.ImageSwitchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the images of the "current_image_list" argument and tells the host activity
 * (an ImageSwitchListener) which one is on screen.
 */
public class ImagePreviewFragment extends Fragment {

    public static final String TAG = ImagePreviewFragment.class.getSimpleName();

    /**
     * Starts empty, so a fragment with no arguments or no list shows no pages and reports nothing.
     */
    private List<ImageItem> mImageList = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list is replaced only when the argument exists, so onCreateView leaves the empty
        // default in place otherwise.
        if (getArguments() != null && getArguments().getSerializable("current_image_list") != null) {
            mImageList = (List<ImageItem>) getArguments().getSerializable("current_image_list");
        }
        // No layout is inflated; the pager is the fragment's whole view.
        ViewPager pager = new ViewPager(inflater.getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A null item gives a blank page instead of a failed load.
                ImageItem item = mImageList.get(position);
                if (item != null) {
                    Glide.with(imageView).load(item.imagePath).into(imageView);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // onPageSelected does not fire for the page shown first, which is why onViewCreated
        // reports index 0 itself.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifySwitch(position);
            }
        });
        return pager;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no images nothing is reported, so the host never gets an index it cannot use.
        if (!mImageList.isEmpty()) {
            notifySwitch(0);
        }
    }

    private void notifySwitch(int position) {
        // False both when the fragment is detached (getActivity null) and when the host does not
        // implement the listener; either way the switch goes unreported.
        if (getActivity() instanceof ImageSwitchListener) {
            ((ImageSwitchListener) getActivity()).onImageSwitch(position);
        }
    }
}
