/*
 * Shows a post's images as square, rounded tiles in a RecyclerView, one tile for each entry of the
 * list it is given. Taps on a tile, and on the overflow text, go to the IImageListener set by
 * setImageListener. BaseTrendsHolder uses that listener to open the image viewer or to handle
 * "more". setValue advances a page counter and redraws every tile.
 */
package com.garlanix.tg.common.ui.trends.holder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;
import app.statusbar.ImageLoadUtils;

import com.garlanix.tg.common.ui.trends.model.ImageModel;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.widget.SquareImageView;
import com.garlanix.tg.parent.common.widget.SquareRelativeLayout;

import java.util.List;

public class TrendsAdapter extends RecyclerView.Adapter<TrendsAdapter.TrendsHolder> {

    private int itemMargin;
    private List<ImageModel> photos;
    private int imageRadius;
    private IImageListener imageListener;
    private int moreMode;
    private int page = 1;

    public TrendsAdapter(List<ImageModel> photos, int moreMode) {
        this.photos = photos;
        // Both sizes are converted from dp once, at construction: 8 dp for the tile margins and 2
        // dp for the corner radius.
        itemMargin = DensityUtils.dpToPx(8f);

        this.moreMode = moreMode;
        imageRadius = DensityUtils.dpToPx(2f);
    }

    public void setImageListener(IImageListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TrendsHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast to RecyclerView.LayoutParams requires rl_more to be the root of
        // item_iamge_more. The margins are changed in place on that object, before the layout
        // pass.
        RecyclerView.LayoutParams linearLayoutParams = (RecyclerView.LayoutParams) holder.moreLayout.getLayoutParams();
        linearLayoutParams.rightMargin = itemMargin;
        linearLayoutParams.topMargin = itemMargin;
        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageListener != null) {
                    imageListener.onMore();
                }
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageListener != null) {
                    // The position is the one captured at bind time. BaseTrendsHolder passes it to
                    // the viewer as the index into its URL list.
                    imageListener.onClick(position);
                }
            }
        });
        // The load uses the application context rather than the view's own context, with the 2 dp
        // corner radius.
        ImageLoadUtils.loadRoundedImage(BaseApplication.appContext, holder.image, photos.get(position).getLink(), imageRadius);
        // The overflow text is hidden on every bind, so a recycled tile never shows it.
        holder.moreText.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public TrendsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new TrendsHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_iamge_more, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // One tile for every photo in the list.
        return photos.size();
    }

    public void setValue() {
        // Incrementing the page and notifying rebinds all tiles from photos.
        page++;
        notifyDataSetChanged();
    }

    public interface IImageListener {
        void onClick(int position);

        void onMore();
    }

    public static class TrendsHolder extends RecyclerView.ViewHolder {
        private SquareImageView image;
        private SquareRelativeLayout moreLayout;
        private TextView moreText;

        public TrendsHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_trends_image);
            moreLayout = itemView.findViewById(R.id.rl_more);
            moreText = itemView.findViewById(R.id.tv_more);

        }
    }
}
