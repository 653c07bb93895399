/*
 * Opens PreviewActivity on a tap in a nine-cell picture grid, passing all large and thumbnail URLs
 * and the tapped index.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of a nine-cell grid; a tap opens the large pictures in PreviewActivity at that one.
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        ArrayList<String> bigUrls = new ArrayList<>();
        ArrayList<String> thumbUrls = new ArrayList<>();
        // Both lists are filled in the same loop, so position i in each belongs to the same
        // picture and index points into both.
        for (ImageInfo info : imageInfo) {
            bigUrls.add(info.getBigImageUrl());
            thumbUrls.add(info.getThumbnailUrl());
        }
        Intent intent = new Intent(context, PreviewActivity.class);
        Bundle bundle = new Bundle();
        // These three keys are the only channel to PreviewActivity, so they have to match the
        // names it reads.
        bundle.putStringArrayList("IMAGE_INFO", bigUrls);
        bundle.putStringArrayList("thumb_image_list", thumbUrls);
        bundle.putInt("CURRENT_ITEM", index);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
