/*
 * A grid cell that inflates a layout holding an image and a checkbox, then shows an ImageItem's
 * picture and selected state. setData refreshes the checkbox on every call. It starts ImageHelper
 * loading the picture only when the path differs from the last item shown, so a recycled cell
 * bound again to the same image is not reloaded.
 */
package com.garlanix.tg.parent.ui.image.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.image.ImageHelper;
import com.garlanix.tg.parent.ui.file.model.ImageItem;

public class ImageSelectItem extends FrameLayout {

    private static final String TAG = ImageSelectItem.class.getSimpleName();
    private CheckBox mSelectBtn;
    private ImageView mImageView;
    private Context mContext;
    private ImageItem imageItem;
    private String uuid;
    private Bitmap bitmap;

    public ImageSelectItem(Context context) {
        super(context);
        this.initView(context);
        mContext = context;
    }

    public ImageSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
        mContext = context;
    }

    public ImageSelectItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
        mContext = context;
    }

    /**
     * Inflating with this as the root attaches the layout as a child and returns this cell, so the
     * lookups below search the new children.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_image_select, this);
        this.mImageView = (ImageView) view.findViewById(R.id.image_item);
        this.mSelectBtn = (CheckBox) view.findViewById(R.id.image_select);
    }

    /**
     * GONE also frees the checkbox's layout space, unlike INVISIBLE.
     */
    public void setCheckBoxUnShow() {
        this.mSelectBtn.setVisibility(View.GONE);
    }

    public void setChecked(boolean check) {
        this.mSelectBtn.setChecked(check);
    }

    public void setData(ImageItem item) {
        if (item == null) {
            return;
        }

        // The checkbox is updated before the same-path early return, so a selection change still
        // shows when the image is unchanged.
        this.mSelectBtn.setChecked(item.isSelected);

        // The path comparison is case-sensitive, and imageItem is null only until the first item
        // is bound.
        if (this.imageItem!=null && this.imageItem.imagePath.equals(item.imagePath)) {
            return;
        }

        this.imageItem = item;
        // Passes 300 and 300 as the size arguments, whatever the cell's actual dimensions are.
        ImageHelper.loadImage(mContext,item.imagePath, mImageView,  300, 300);
    }


}
