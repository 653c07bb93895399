/*
 * Fills one store row of a list with its name, address and distance text, a row of trust-type tags
 * built from the course type list, a star rating with its score label, and the store logo. Each
 * convert call reads only the given item and writes into views the holder finds by id, so the
 * layout passed to the constructor must contain every id used here.
 */
package com.garlanix.tg.parent.ui.store.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.store.StoreInfoItem;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.ui.store.component.StoreHelper;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class StoreInfoAdapter extends BaseAdapter<StoreInfoItem> {

    public StoreInfoAdapter(int layoutResId) {
        // Passes no initial data list to the base adapter.
        super(layoutResId, null);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param holder A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(MyBaseViewHolder holder, StoreInfoItem item) {
        holder.setText(R.id.tv_store_name, item.getStoreName());
        holder.setText(R.id.tv_store_address,item.getStoreAddress());
        holder.setText(R.id.tv_store_distance, item.getStoreDistance());
        LinearLayout trustType = holder.getView(R.id.ll_store_trust_type);
        StoreHelper.handleTrustType(trustType, item.getCourseTypeList());
        MaterialRatingBar ratingBar = holder.getView(R.id.rating_bar);
        TextView textView = holder.getView(R.id.tv_store_score);
        StoreHelper.setStoreRank(item.getStoreRank(), ratingBar, textView);
        // This runs after the plain text was set on the same view a few lines above, so whatever
        // StoreHelper.setDistance writes there is what finally shows.
        StoreHelper.setDistance(item.getStoreDistance(),(TextView) holder.getView(R.id.tv_store_distance));
        // Loads the logo with the application context rather than a view's. The image is
        // center-cropped, then given corners rounded by 4, and cross-faded in. The store_logo
        // drawable shows both while loading and on failure.
        Glide.with(BaseApplication.getAppContext()).load(item.getStoreLogo()).transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getAppContext(), 4)).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.store_logo).error(R.drawable.store_logo).into((ImageView) holder.getView(R.id.store_logo));
    }
}
