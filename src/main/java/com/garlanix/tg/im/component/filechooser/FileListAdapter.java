/*
 * Feeds a list widget from a FileData2: the row count and the items come from its fileInfos list.
 * Each row view is an SDCardFileItem, given its FileInfo together with the shared list of selected
 * files. updateData swaps both references and calls notifyDataSetChanged so the widget asks for
 * its rows again.
 */
package com.garlanix.tg.im.component.filechooser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.List;

public class FileListAdapter extends BaseAdapter {
    private static final String TAG = FileListAdapter.class.getSimpleName();
    private Context context;
    private FileData2 fileData;
    private List<SelectedFile> selectedFileList;

    public FileListAdapter(@NonNull Context context, @NonNull FileData2 fileData, @NonNull List<SelectedFile>
            selectedFileList) {
        // @NonNull is not enforced at runtime, so nulls are rejected here.
        if (context == null || fileData == null || selectedFileList == null) {
            throw new IllegalArgumentException("invalid arguments on " + TAG);
        }

        this.context = context;
        this.fileData = fileData;
        this.selectedFileList = selectedFileList;
    }

    public void updateData(FileData2 fileData, List<SelectedFile> selectedFileList) {
        this.fileData = fileData;
        this.selectedFileList = selectedFileList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fileData.fileInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return fileData.fileInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are created only here, so any recycled convertView is an SDCardFileItem and
        // the cast below holds.
        if (convertView == null) {
            convertView = new SDCardFileItem(context);
        }

        ((SDCardFileItem) convertView).setFileInfo(fileData.fileInfos.get(position), selectedFileList);

        return convertView;
    }


}
