/*
 * Shows a list of images and, unless mStatus is 2, one extra trailing add tile. getItemCount and
 * getItemViewType agree on this layout: positions 0 to size-1 are images and position size is the
 * footer. onCreateViewHolder picks the layout by view type, and the holder finds only that
 * layout's views. onBindViewHolder then wires image taps to preview, the delete icon to removal
 * and the footer to adding, through listeners set beforehand.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.ui.child.model.RecyclerImage;

import java.util.List;

/*
mStatus为2时，不能进行添加，删除，只能进行图片预览查看
 */
public class RecyclerImageAdapter extends RecyclerView.Adapter<RecyclerImageAdapter.PictureViewHolder> {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOT = 1;

    private Context mContext;
    private List<RecyclerImage> mImageList;
    private OnAddClickListener mAddListener;
    private OnDelClickListener mDelListener;
    private OnPreClickListener mPreListener;
    /**
     * A value of 2 means preview only, with no add tile and the delete icon hidden; any other
     * value allows adding and deleting.
     */
    private int mStatus;

    public RecyclerImageAdapter(Context context, List<RecyclerImage> imageList,int status) {
        mContext = context;
        mImageList = imageList;
        mStatus = status;
    }

    @Override
    public int getItemCount() {
        if (mStatus == 2) {
            return mImageList.size();
        } else {
            // For example, three images give four rows, and the fourth is the add tile.
            return mImageList.size()+1 ;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mStatus == 2) {
            return TYPE_NORMAL;
        }
        // With three images the footer sits at position 3, just past the last image index.
        if (position ==  mImageList.size() ) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }


    public void setOnAddClickListener(OnAddClickListener listener) {
        mAddListener = listener;
    }

    public void setOnDelClickListener(OnDelClickListener listener) {
        mDelListener = listener;
    }

    /**
     * 设置点击listener
     *
     * @param listener 监听
     */
    public void setOnPreClickListener(OnPreClickListener listener) {
        mPreListener = listener;
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            ImageHelper.loadImage(mContext,mImageList.get(position).getImgUrl(),holder.imageIv);

            // The position is read once at bind time and captured by both click lambdas below.
            final int p = holder.getLayoutPosition();
            if (mPreListener != null) {//单击监听
                holder.imageIv.setOnClickListener((view) -> {
                    mPreListener.onPreClick(view, p);
                });
            }

            // In preview mode the delete icon is hidden. Otherwise its click handler is attached
            // only when a delete listener exists.
            if (mStatus == 2){
                holder.deleteIv.setVisibility(View.GONE);
            } else if (mDelListener != null) { //item删除监听
                holder.deleteIv.setOnClickListener((view) -> {
                    mDelListener.onDelClick(p);
                });
            }

        }else if(viewType == TYPE_FOOT){
            // The footer tap calls mAddListener directly, relying on setOnAddClickListener having
            // been called whenever status is not 2.
            holder.addIv.setOnClickListener((view) -> {
                mAddListener.onAddClick();
            });
        }
    }

   @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View fview =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_create_image,viewGroup,false);
        View Lview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_image,viewGroup,false);
        // Only one of the two inflated views is used, chosen by view type.
        if (viewType == TYPE_NORMAL) {
            return new PictureViewHolder(fview, viewType);
        } else {
            return new PictureViewHolder(Lview, viewType);
        }



    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {

        ImageView imageIv;

        ImageView deleteIv;
        ImageView addIv;

        /**
         * Only the views of the matching layout are looked up and the others stay null, so callers
         * must check the view type before touching them.
         */
        public PictureViewHolder(View itemView, int ViewType) {
            super(itemView);
            if (ViewType == TYPE_NORMAL) {
                deleteIv = (ImageView) itemView.findViewById(R.id.img_del);
                imageIv = (ImageView) itemView.findViewById(R.id.img_view);
            }else {
                addIv = (ImageView) itemView.findViewById(R.id.img_add);
            }

        }
    }

    /**
     * 添加图片监听
     */
    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * 删除监听
     */
    public interface OnDelClickListener {
        void onDelClick(int position);
    }

    public interface OnPreClickListener {
        void onPreClick(View view, int position);
    }

}
