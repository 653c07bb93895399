/*
 * Supplies both hooks: each cell's URL is loaded into its ImageView with Glide, and a tap starts
 * PreviewActivity. The tap passes the whole URL list, the tapped index and the three text fields
 * stored on the grid.
 */
package com.garlanix.tg.parent.utils.NineGridImage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.ui.image.activity.PreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Nine-image grid that loads with Glide and opens the tapped image in PreviewActivity, with the
 * author, goods and text set on the grid.
 */
public class NineGridTestLayout extends NineGridLayout {

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void displayImage(ImageView imageView, String url) {
        Glide.with(getContext()).load(url).into(imageView);
    }

    @Override
    protected void onClickImage(int position, String url, List<String> urlList) {
        Intent intent = new Intent(getContext(), PreviewActivity.class);
        Bundle bundle = new Bundle();
        // A new ArrayList because putStringArrayList needs that type; it holds every URL, even
        // those without a shown cell.
        bundle.putStringArrayList(PreviewActivity.IMAGE_INFO, new ArrayList<>(urlList));
        // The index counts in the same list, so it matches the URL that was tapped.
        bundle.putInt(PreviewActivity.CURRENT_ITEM, position);
        intent.putExtras(bundle);
        // Each of these is an empty string when its setter was never called or was given null.
        intent.putExtra("userName", mUserName);
        intent.putExtra("goodsInfo", mGoodsInfo);
        intent.putExtra("textContext", mTextContext);
        getContext().startActivity(intent);
    }
}
