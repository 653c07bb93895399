/*
 * Shows a list of image items in a grid and marks each one whose path matches an entry in a
 * separate selected list. The constructor and setImageList store both lists as given and recompute
 * every item's isSelected flag. setImageList also asks the grid to redraw. getView creates or
 * reuses ImageSelectItem cells and hands each one its item; the cell reads the flag to set its
 * checkbox.
 */
package com.garlanix.tg.parent.ui.image.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.tg.parent.ui.file.model.ImageItem;
import com.garlanix.tg.parent.ui.image.component.ImageSelectItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageSelectAdapter extends BaseAdapter {

    private List<ImageItem> mImageList;
    private List<ImageItem> mSelectedList;
    private Context mContext;
    private List<ImageSelectItem> imageSelectItems = new ArrayList<>();
    public static ExecutorService imageExecutorService = Executors.newFixedThreadPool(30);
    private static final String TAG = ImageSelectAdapter.class.getSimpleName();
    public ImageSelectAdapter(Context context, List<ImageItem> allList, List<ImageItem> selectedList) {
        // All three arguments are required, because setSelectedStatus and getCount dereference the
        // lists straight away.
        if (context ==null || allList == null || selectedList == null) {
            throw new IllegalArgumentException("invalid argument on "+TAG );
        }
        this.mContext = context;
        this.mImageList = allList;
        this.mSelectedList = selectedList;
        this.setSelectedStatus();
    }

    /**
     * Compares every item with every selected entry by exact, case-sensitive imagePath and skips
     * nulls on both sides. Each flag is reset to false first, so an item dropped from the
     * selection loses its mark. Example: items [a, b, c] with selected [b] leaves only b flagged.
     */
    private void setSelectedStatus() {
        for (ImageItem item1 : this.mImageList) {
            if (item1 == null) {
                continue;
            }

            item1.isSelected = false;
            for (ImageItem item2 : this.mSelectedList) {
                if (item2 == null) {
                    continue;
                }

                if (item2.imagePath.equals(item1.imagePath)) {
                    item1.isSelected = true;
                    break;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public Object getItem(int position) {
        return mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position, so it changes whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is built only when the grid offers no recycled view, and every new cell is also
        // recorded in imageSelectItems.
        if (convertView ==null) {
            convertView = new ImageSelectItem(mContext);
            imageSelectItems.add((ImageSelectItem) convertView);
        }

        ImageSelectItem item = (ImageSelectItem) convertView;
        // For a position past the end of the list, setData is skipped and a recycled cell keeps
        // whatever it showed before.
        if (position<=mImageList.size()-1) {
            item.setData(mImageList.get(position));
        }

        return convertView;
    }

    public void setImageList(List<ImageItem> newList, List<ImageItem> selectedList) {
        this.mImageList = newList;
        this.mSelectedList = selectedList;
        this.setSelectedStatus();
        this.notifyDataSetChanged();
    }
}
