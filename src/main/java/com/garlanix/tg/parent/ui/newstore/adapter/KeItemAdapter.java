/*
 * Shows up to nine image thumbnails of a post in a grid. The constructor copies every image link
 * into mImageStrList. Tapping any cell reports its position and that full list to the
 * IImageListener. When there are more than nine images, the ninth cell shows a "more" label whose
 * taps go to onMore. The listener is read at click time, so setOnListener may be called after
 * binding.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.statusbar.ImageLoadUtils;
import app.common.util.DensityUtils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.widget.SquareImageView;
import com.garlanix.tg.parent.common.widget.SquareRelativeLayout;
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean;

import java.util.ArrayList;
import java.util.List;

public class KeItemAdapter extends RecyclerView.Adapter<KeItemAdapter.KeItemHolder>{
    private List<HomeKeListBean.ImgModeBean> mList;
    private int mRadius;
    private int mSpace;
    /**
     * Changed only by setValue.
     */
    private int mValue=1;
    /**
     * Holds the links of all images, not just the nine shown, so onItemClick receives every link.
     */
    private List<String> mImageStrList;

    public KeItemAdapter(List<HomeKeListBean.ImgModeBean> mList) {
        this.mList = mList;
        // Two dp in pixels, used as each cell's side margins and doubled for its bottom margin.
        mSpace=DensityUtils.dpToPx(2.0F);
        mRadius=0;
        mImageStrList =new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
                mImageStrList.add(mList.get(i).getLink());
        }

    }

    @Override
    public int getItemCount() {
        // Caps the grid at nine cells, e.g. 12 images give 9 items and 4 images give 4.
        return mList.size() <=9 ? mList.size() : 9;
    }

    @NonNull
    @Override
    public KeItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new KeItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ke_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final KeItemHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The layout params are changed in place on every bind. The cast requires mRlMore's params
        // to be RecyclerView.LayoutParams.
        RecyclerView.LayoutParams lp= (RecyclerView.LayoutParams) holder.mRlMore.getLayoutParams();
        lp.rightMargin=mSpace;
        lp.leftMargin=mSpace;
        lp.bottomMargin=mSpace*2;
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更多
                if(listener!=null){
                    listener.onMore();
                }
            }
        });

        holder.mGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(position,mImageStrList);
                }
            }
        });
        ImageLoadUtils.loadRoundedImage(BaseApplication.appContext,holder.mGrid,mList.get(position).getLink(), 0);
        // Index 8 is the last visible cell, so with 12 images the label sits over the ninth image.
        if(position==8&&mList.size()>9){
            //超过9张图
            holder.tvMore.setVisibility(View.VISIBLE);
        }else{
            holder.tvMore.setVisibility(View.GONE);
        }
    }

    public void setOnListener(IImageListener listener){
        this.listener=listener;
    }

    /**
     * Increments the counter and rebinds every cell.
     */
    public void setValue() {
        this.mValue+=1;
        notifyDataSetChanged();
    }

    private IImageListener listener;


    public static class KeItemHolder extends RecyclerView.ViewHolder{
        private SquareImageView mGrid;
        private SquareRelativeLayout mRlMore;
        private TextView tvMore;
        public KeItemHolder(@NonNull View itemView) {
            super(itemView);
            mGrid = (SquareImageView) itemView.findViewById(R.id.iv_image);
            mRlMore = (SquareRelativeLayout) itemView.findViewById(R.id.rl_more);
            tvMore = (TextView) itemView.findViewById(R.id.tv_more);
        }
    }

    public interface IImageListener{
        void onItemClick(int position, List<String> list);
        void onMore();
    }

}
